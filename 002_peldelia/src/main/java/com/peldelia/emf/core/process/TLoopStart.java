/*
 * Holds a condition, an iterate and a loopType string; the interface does not tie loopType to
 * which of the two is filled.
 */
package com.peldelia.emf.core.process;

public interface TLoopStart extends TScopeActivity {
    TCondition getCondition();

    void setCondition(TCondition value);

    TIterate getIterate();

    void setIterate(TIterate value);

    String getLoopType();

    void setLoopType(String value);

}
