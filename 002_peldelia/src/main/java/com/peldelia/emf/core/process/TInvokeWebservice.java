/*
 * An activity whose string settings are invoke type, location URL, operation, port, service and
 * WSDL location. Its variable features form three input and output pairs: body variables, heads
 * and attachments. The input side of each pair uses TInputVariables and the output side uses
 * TOutputVariables. None of these features has unset or isSet methods.
 */
package com.peldelia.emf.core.process;

public interface TInvokeWebservice extends TActivity {
    TInputVariables getInputVariables();

    void setInputVariables(TInputVariables value);

    TInputVariables getInputHead();

    void setInputHead(TInputVariables value);

    TOutputVariables getOutputHead();

    void setOutputHead(TOutputVariables value);

    TOutputVariables getOutputVariables();

    void setOutputVariables(TOutputVariables value);

    String getInvokeType();

    void setInvokeType(String value);

    String getLocationURL();

    void setLocationURL(String value);

    String getOperation();

    void setOperation(String value);

    String getPort();

    void setPort(String value);

    String getService();

    void setService(String value);

    String getWsdlLocation();

    void setWsdlLocation(String value);

    TInputVariables getInputAttachments();

    void setInputAttachments(TInputVariables value);

    TOutputVariables getOutputAttachments();

    void setOutputAttachments(TOutputVariables value);

}
