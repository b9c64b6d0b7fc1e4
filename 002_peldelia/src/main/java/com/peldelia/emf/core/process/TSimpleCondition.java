/*
 * Model element for a two-operand comparison: a left and a right TOperand joined by an operator
 * string.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TSimpleCondition extends EObject {
    TOperand getLeftOperand();

    void setLeftOperand(TOperand value);

    TOperand getRightOperand();

    void setRightOperand(TOperand value);

    String getOperator();

    void setOperator(String value);
}
