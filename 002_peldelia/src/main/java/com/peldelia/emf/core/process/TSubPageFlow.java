/*
 * Action-source state that holds input variables plus string settings for a sub-flow: its ID, its
 * action, a context path and a method.
 */
package com.peldelia.emf.core.process;

public interface TSubPageFlow extends ActionSourceState {
    TInputVariables getInputVariables();

    void setInputVariables(TInputVariables value);

    String getContextPath();

    void setContextPath(String value);

    String getMethod();

    void setMethod(String value);

    String getSubFlowAction();

    void setSubFlowAction(String value);

    String getSubFlowID();

    void setSubFlowID(String value);
}
