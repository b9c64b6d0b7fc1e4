/*
 * Action-source state for a view: input parameters, output variables, a URI, a contribution name,
 * a context path, a method, and a flag saying whether the URI is variable.
 */
package com.peldelia.emf.core.process;

public interface TView extends ActionSourceState {
    TInputParameters getInputParameters();

    void setInputParameters(TInputParameters value);

    TOutputVariables getOutputVariables();

    void setOutputVariables(TOutputVariables value);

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

    /**
     * The unset/isSet pair tells a variableUri never assigned apart from one set to false.
     */
    void unsetVariableUri();

    boolean isSetVariableUri();
}
