/*
 * An activity with four independent slots, service, pojo, direct biz and spring; the interface
 * does not make them exclusive. It also carries input and output variables, an invoke-type string,
 * and index and varArgs features, each of which comes with unset and isSet methods.
 */
package com.peldelia.emf.core.process;

public interface TInvoke extends TActivity {
    TService getService();

    void setService(TService value);

    TPojo getPojo();

    void setPojo(TPojo value);

    TDirectBiz getDirectBiz();

    void setDirectBiz(TDirectBiz value);

    TSpring getSpring();

    void setSpring(TSpring value);

    TInputVariables getInputVariables();

    void setInputVariables(TInputVariables value);

    TOutputVariables getOutputVariables();

    void setOutputVariables(TOutputVariables value);

    int getIndex();

    void setIndex(int value);

    void unsetIndex();

    boolean isSetIndex();

    String getInvokeType();

    void setInvokeType(String value);

    boolean isVarArgs();

    void setVarArgs(boolean value);

    void unsetVarArgs();

    boolean isSetVarArgs();

}
