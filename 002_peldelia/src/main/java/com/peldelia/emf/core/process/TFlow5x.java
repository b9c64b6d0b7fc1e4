/*
 * Extends TFlow with a single extra operand, the unit ID.
 */
package com.peldelia.emf.core.process;

public interface TFlow5x extends TFlow {
    TOperand getUnitId();

    void setUnitId(TOperand value);

}
