/*
 * Holds a partner operand, an instance, methodType and transactionType strings, and a
 * synchronization flag. Only the flag has unset and isSet methods, matching TDirectBiz's
 * synchronization feature.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TPojo extends EObject {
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
