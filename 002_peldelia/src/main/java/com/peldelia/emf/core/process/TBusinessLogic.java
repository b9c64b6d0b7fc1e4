/*
 * Specializes TProcess with inputs, outputs, five numbered extension attribute strings and a
 * boolean transaction type. Only the transaction type has unset and isSet methods, the accessor
 * shape EMF uses for features whose unset state is tracked apart from false.
 */
package com.peldelia.emf.core.process;

public interface TBusinessLogic extends TProcess {
    TInputs getInputs();

    void setInputs(TInputs value);

    TOutputs getOutputs();

    void setOutputs(TOutputs value);

    String getExtAttribute1();

    void setExtAttribute1(String value);

    String getExtAttribute2();

    void setExtAttribute2(String value);

    String getExtAttribute3();

    void setExtAttribute3(String value);

    String getExtAttribute4();

    void setExtAttribute4(String value);

    String getExtAttribute5();

    void setExtAttribute5(String value);

    boolean isTransactionType();

    void setTransactionType(boolean value);

    void unsetTransactionType();

    boolean isSetTransactionType();

}
