/*
 * Model element that pairs a partner operand with an instance element, plus a method type, a
 * transaction type and a synchronization flag that can be unset.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TSpring extends EObject {
    TOperand getPartner();

    void setPartner(TOperand value);

    TInstance getInstance();

    void setInstance(TInstance value);

    String getMethodType();

    void setMethodType(String value);

    boolean isSynchronization();

    void setSynchronization(boolean value);

    void unsetSynchronization();

    boolean isSetSynchronization();

    String getTransactionType();

    void setTransactionType(String value);
}
