/*
 * Narrower than TInvoke: only a pojo plus input and output variables, with no unsettable features.
 */
package com.peldelia.emf.core.process;

public interface TInvoke5x extends TActivity {
    TPojo getPojo();

    void setPojo(TPojo value);

    TInputVariables getInputVariables();

    void setInputVariables(TInputVariables value);

    TOutputVariables getOutputVariables();

    void setOutputVariables(TOutputVariables value);

}
