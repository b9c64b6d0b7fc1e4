/*
 * Pairs a from operand of type TCloneableOperand with a to operand of the broader TOperand type.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TCopy extends EObject {
    TCloneableOperand getFrom();

    void setFrom(TCloneableOperand value);

    TOperand getTo();

    void setTo(TOperand value);

}
