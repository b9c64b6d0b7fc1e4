/*
 * An activity carrying input variables, returns, context path, contribution name, method and URI
 * strings, and a variable-URI boolean. Only that boolean has unset and isSet methods.
 */
package com.peldelia.emf.core.process;

public interface TEnd extends TActivity {
    TInputVariables getInputVariables();

    void setInputVariables(TInputVariables value);

    TReturns getReturns();

    void setReturns(TReturns value);

    String getContextPath();

    void setContextPath(String value);

    String getContributionName();

    void setContributionName(String value);

    String getMethod();

    void setMethod(String value);

    String getUri();

    void setUri(String value);

    boolean isVariableUri();

    void setVariableUri(boolean value);

    void unsetVariableUri();

    boolean isSetVariableUri();

}
