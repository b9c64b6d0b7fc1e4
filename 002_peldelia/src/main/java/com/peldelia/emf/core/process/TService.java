/*
 * Model element for a service call: a partner operand, instance and interface names, a transaction
 * type and a synchronization flag.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TService extends EObject {
    TOperand getPartner();

    void setPartner(TOperand value);

    String getInstanceName();

    void setInstanceName(String value);

    String getInterfaceName();

    void setInterfaceName(String value);

    boolean isSynchronization();

    void setSynchronization(boolean value);

    /**
     * The unset/isSet pair tells a synchronization flag never assigned apart from one set to
     * false.
     */
    void unsetSynchronization();

    boolean isSetSynchronization();

    String getTransactionType();

    void setTransactionType(String value);
}
