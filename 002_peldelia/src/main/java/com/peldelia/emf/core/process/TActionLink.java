/*
 * Extends TLink with validation rules, input and service parameters that share the
 * TInputParameters type, and action name, action type and data-convert class strings; only the
 * action type has unset and isSet methods.
 */
package com.peldelia.emf.core.process;

public interface TActionLink extends TLink {
    TValidateRules getValidateRules();

    void setValidateRules(TValidateRules value);

    TInputParameters getInputParameters();

    void setInputParameters(TInputParameters value);

    TInputParameters getServiceParameters();

    void setServiceParameters(TInputParameters value);

    String getActionName();

    void setActionName(String value);

    String getActionType();

    void setActionType(String value);

    void unsetActionType();

    boolean isSetActionType();

    String getDataConvertClass();

    void setDataConvertClass(String value);

}
