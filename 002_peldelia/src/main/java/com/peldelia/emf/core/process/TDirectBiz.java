/*
 * Holds a partner operand, a transaction type string and a boolean synchronization flag; only the
 * flag has unset and isSet methods.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TDirectBiz extends EObject {
    TOperand getPartner();

    void setPartner(TOperand value);

    boolean isSynchronization();

    void setSynchronization(boolean value);

    void unsetSynchronization();

    boolean isSetSynchronization();

    String getTransactionType();

    void setTransactionType(String value);

}
