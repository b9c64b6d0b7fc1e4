/*
 * Adds only a pattern string to everything TOperand declares.
 */
package com.peldelia.emf.core.process;

public interface TCloneableOperand extends TOperand {
    String getPattern();

    void setPattern(String value);

}
