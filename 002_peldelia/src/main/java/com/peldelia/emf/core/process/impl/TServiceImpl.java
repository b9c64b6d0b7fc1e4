/*
 * Models a service with one contained TOperand partner and four attributes: instance name,
 * interface name, a boolean synchronization flag and a transaction type. Typed getters and setters
 * keep the fields and raise EMF change notifications. eGet, eSet, eUnset and eIsSet route the same
 * operations by ProcessPackage feature ID and pass unknown IDs to EObjectImpl. The partner is a
 * containment reference, so setting it also moves the operand's container link, and the
 * synchronization flag tracks separately whether it was ever set.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TService;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TService</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TServiceImpl#getPartner <em>Partner</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TServiceImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TServiceImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TServiceImpl#isSynchronization <em>Synchronization</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TServiceImpl#getTransactionType <em>Transaction Type</em>}</li>
 * </ul>
 */
public class TServiceImpl extends EObjectImpl implements TService {
	/**
	 * The cached value of the '{@link #getPartner() <em>Partner</em>}' containment reference.
	 * @see #getPartner()
	 */
	protected TOperand partner;

	/**
	 * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * @see #getInstanceName()
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * @see #getInstanceName()
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * @see #getInterfaceName()
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * @see #getInterfaceName()
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isSynchronization() <em>Synchronization</em>}' attribute.
	 * @see #isSynchronization()
	 */
	protected static final boolean SYNCHRONIZATION_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSynchronization() <em>Synchronization</em>}' attribute.
	 * @see #isSynchronization()
	 */
	protected boolean synchronization = SYNCHRONIZATION_EDEFAULT;

	/**
	 * This is true if the Synchronization attribute has been set.
	 */
	protected boolean synchronizationESet;

	/**
	 * The default value of the '{@link #getTransactionType() <em>Transaction Type</em>}' attribute.
	 * @see #getTransactionType()
	 */
	protected static final String TRANSACTION_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTransactionType() <em>Transaction Type</em>}' attribute.
	 * @see #getTransactionType()
	 */
	protected String transactionType = TRANSACTION_TYPE_EDEFAULT;

	protected TServiceImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TSERVICE;
	}

	public TOperand getPartner() {
		return partner;
	}

	/**
	 * Assigns the partner field without touching either operand's container link; setPartner calls
	 * it after the inverse calls, and eInverseRemove calls it when the operand leaves. A
	 * notification is appended to msgs, or becomes the chain when msgs is null, and the caller
	 * must dispatch the result.
	 */
	public NotificationChain basicSetPartner(TOperand newPartner, NotificationChain msgs) {
		TOperand oldPartner = partner;
		partner = newPartner;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TSERVICE__PARTNER, oldPartner, newPartner);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPartner(TOperand newPartner) {
		// Only a real change updates container links; passing the same operand again, including
		// null when the partner is already null, just sends a touch notification whose old and new
		// values are equal.
		if (newPartner != partner) {
			NotificationChain msgs = null;
			// The old partner is told to drop this object as its container; EOPPOSITE_FEATURE_BASE
			// minus the feature ID is EMF's way of naming a containment that has no opposite
			// feature.
			if (partner != null)
				msgs = ((InternalEObject)partner).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSERVICE__PARTNER, null, msgs);
			// The new partner gets this object as its container, and its notifications are
			// collected in the same chain as those from releasing the old partner.
			if (newPartner != null)
				msgs = ((InternalEObject)newPartner).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSERVICE__PARTNER, null, msgs);
			// The field is assigned only after both inverse calls, and all gathered notifications
			// go out together, so listeners see links and field already consistent.
			msgs = basicSetPartner(newPartner, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSERVICE__PARTNER, newPartner, newPartner));
	}

	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * There is no equality check: every call replaces the value and notifies any listener, even if
	 * the name is unchanged.
	 */
	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSERVICE__INSTANCE_NAME, oldInstanceName, instanceName));
	}

	public String getInterfaceName() {
		return interfaceName;
	}

	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSERVICE__INTERFACE_NAME, oldInterfaceName, interfaceName));
	}

	public boolean isSynchronization() {
		return synchronization;
	}

	/**
	 * Marks the flag as set even when the value stays the same; for example,
	 * setSynchronization(true) on a new object leaves the value true but flips
	 * isSetSynchronization from false to true. The last notification argument tells listeners
	 * whether this call changed that set state.
	 */
	public void setSynchronization(boolean newSynchronization) {
		boolean oldSynchronization = synchronization;
		synchronization = newSynchronization;
		boolean oldSynchronizationESet = synchronizationESet;
		synchronizationESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSERVICE__SYNCHRONIZATION, oldSynchronization, synchronization, !oldSynchronizationESet));
	}

	/**
	 * Restores the default true and clears the set marker, sending an UNSET notification that
	 * records the prior value and whether it had been set.
	 */
	public void unsetSynchronization() {
		boolean oldSynchronization = synchronization;
		boolean oldSynchronizationESet = synchronizationESet;
		synchronization = SYNCHRONIZATION_EDEFAULT;
		synchronizationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TSERVICE__SYNCHRONIZATION, oldSynchronization, SYNCHRONIZATION_EDEFAULT, oldSynchronizationESet));
	}

	/**
	 * Answers from the marker alone, so a value equal to the default still counts as set once
	 * setSynchronization has run.
	 */
	public boolean isSetSynchronization() {
		return synchronizationESet;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String newTransactionType) {
		String oldTransactionType = transactionType;
		transactionType = newTransactionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSERVICE__TRANSACTION_TYPE, oldTransactionType, transactionType));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TSERVICE__PARTNER:
				// Reached when the partner operand is moved elsewhere; only this side's field is
				// cleared, through basicSetPartner, with no further inverse call.
				return basicSetPartner(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TSERVICE__PARTNER:
				return getPartner();
			case ProcessPackage.TSERVICE__INSTANCE_NAME:
				return getInstanceName();
			case ProcessPackage.TSERVICE__INTERFACE_NAME:
				return getInterfaceName();
			case ProcessPackage.TSERVICE__SYNCHRONIZATION:
				// The primitive flag is boxed for the reflective Object result.
				return isSynchronization() ? Boolean.TRUE : Boolean.FALSE;
			case ProcessPackage.TSERVICE__TRANSACTION_TYPE:
				return getTransactionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TSERVICE__PARTNER:
				setPartner((TOperand)newValue);
				return;
			case ProcessPackage.TSERVICE__INSTANCE_NAME:
				setInstanceName((String)newValue);
				return;
			case ProcessPackage.TSERVICE__INTERFACE_NAME:
				setInterfaceName((String)newValue);
				return;
			case ProcessPackage.TSERVICE__SYNCHRONIZATION:
				// newValue must be a non-null Boolean here, since it is cast and unboxed directly.
				setSynchronization(((Boolean)newValue).booleanValue());
				return;
			case ProcessPackage.TSERVICE__TRANSACTION_TYPE:
				setTransactionType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSERVICE__PARTNER:
				// Clearing the partner goes through setPartner, so the old operand's container
				// link is released along with the field.
				setPartner((TOperand)null);
				return;
			case ProcessPackage.TSERVICE__INSTANCE_NAME:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case ProcessPackage.TSERVICE__INTERFACE_NAME:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case ProcessPackage.TSERVICE__SYNCHRONIZATION:
				// The string attributes are just set back to null, but the flag uses
				// unsetSynchronization so that its set marker is cleared too.
				unsetSynchronization();
				return;
			case ProcessPackage.TSERVICE__TRANSACTION_TYPE:
				setTransactionType(TRANSACTION_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSERVICE__PARTNER:
				return partner != null;
			case ProcessPackage.TSERVICE__INSTANCE_NAME:
				// With null defaults, each string check reduces to a non-null test, while the flag
				// reports its set marker instead of comparing values.
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case ProcessPackage.TSERVICE__INTERFACE_NAME:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case ProcessPackage.TSERVICE__SYNCHRONIZATION:
				return isSetSynchronization();
			case ProcessPackage.TSERVICE__TRANSACTION_TYPE:
				return TRANSACTION_TYPE_EDEFAULT == null ? transactionType != null : !TRANSACTION_TYPE_EDEFAULT.equals(transactionType);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (instanceName: ");
		result.append(instanceName);
		result.append(", interfaceName: ");
		result.append(interfaceName);
		result.append(", synchronization: ");
		// Prints "<unset>" in place of the flag until it has been explicitly set, so the default
		// true can be told apart from a true that was set.
		if (synchronizationESet) result.append(synchronization); else result.append("<unset>");
		result.append(", transactionType: ");
		result.append(transactionType);
		result.append(')');
		return result.toString();
	}

} //TServiceImpl
