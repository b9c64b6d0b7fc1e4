/*
 * Holds one model object with three features, addressed by the reflective feature IDs 0 to 2: a
 * partner operand, a synchronization flag and a transaction-type string. Typed setters update the
 * fields and notify listeners, and the eGet, eSet, eUnset and eIsSet methods route each ID to them
 * while other IDs go to the superclass. Setting the partner runs EMF's two-sided handshake: it
 * detaches the old operand, attaches the new one, stores the field in basicSetPartner and
 * dispatches one notification chain.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TDirectBiz;
import com.peldelia.emf.core.process.TOperand;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TDirect Biz</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TDirectBizImpl#getPartner <em>Partner</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TDirectBizImpl#isSynchronization <em>Synchronization</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TDirectBizImpl#getTransactionType <em>Transaction Type</em>}</li>
 * </ul>
 * </p>
 */
public class TDirectBizImpl extends EObjectImpl implements TDirectBiz {
	/**
	 * The cached value of the '{@link #getPartner() <em>Partner</em>}' reference.
	 * @see #getPartner()
	 */
	protected TOperand partner = null;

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
	protected boolean synchronizationESet = false;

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

	protected TDirectBizImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TDIRECT_BIZ;
	}

	public TOperand getPartner() {
		return partner;
	}

	/**
	 * Swaps the field and records a SET notification for ID 0 without touching the other object,
	 * which lets eInverseRemove reuse it. When msgs is null the new notification itself becomes
	 * the chain, since ENotificationImpl is also a NotificationChain.
	 */
	public NotificationChain basicSetPartner(TOperand newPartner, NotificationChain msgs) {
		Object o = msgs;
		TOperand oldPartner = partner;
		partner = newPartner;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					0,
					oldPartner,
					newPartner);
			if (o == null) {
				o = notification;
			} else {
				((NotificationChain) o).add(notification);
			}
		}
		return (NotificationChain) o;
	}

	public void setPartner(TOperand newPartner) {
		// This is an identity check: passing the current partner again skips the handshake and
		// only sends a touch notification whose old and new values are the same object.
		if (newPartner != partner) {
			NotificationChain msgs = null;
			if (partner != null) {
				// In EMF, a negative ID of EOPPOSITE_FEATURE_BASE minus the feature ID marks a
				// link with no opposite feature, so the old operand drops this object as its
				// container.
				msgs = ((InternalEObject) partner).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 0,
						null,
						msgs);
			}
			if (newPartner != null) {
				// The new operand is first taken out of any previous container and then records
				// this object as its container, and both steps add notifications to msgs.
				msgs = ((InternalEObject) newPartner).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 0,
						null,
						msgs);
			}
			// The field changes only after both ends are adjusted, and the whole chain is
			// dispatched at once.
			msgs = basicSetPartner(newPartner, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					0,
					newPartner,
					newPartner));
		}
	}

	public boolean isSynchronization() {
		return synchronization;
	}

	/**
	 * Marks the attribute as set even when the value equals the default true, so
	 * setSynchronization(true) on a fresh object leaves the value true but turns
	 * isSetSynchronization from false to true. The last notification argument is true only on that
	 * first unset-to-set transition.
	 */
	public void setSynchronization(boolean newSynchronization) {
		boolean oldSynchronization = synchronization;
		synchronization = newSynchronization;
		boolean oldSynchronizationESet = synchronizationESet;
		synchronizationESet = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET, 
					1,
					oldSynchronization,
					synchronization,
					!oldSynchronizationESet));
		}
	}

	/**
	 * Restores true and clears the marker, and the UNSET notification reports a set-state change
	 * only if the flag had been set. For example, after setSynchronization(false) it sends old
	 * false and new true.
	 */
	public void unsetSynchronization() {
		boolean oldSynchronization = synchronization;
		boolean oldSynchronizationESet = synchronizationESet;
		synchronization = SYNCHRONIZATION_EDEFAULT;
		synchronizationESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.UNSET,
					1,
					oldSynchronization,
					SYNCHRONIZATION_EDEFAULT,
					oldSynchronizationESet));
		}
	}

	public boolean isSetSynchronization() {
		return synchronizationESet;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String newTransactionType) {
		String oldTransactionType = transactionType;
		transactionType = newTransactionType;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					2,
					oldTransactionType,
					transactionType));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		// Reached when the partner leaves from its side. Only the field is cleared, with no second
		// handshake back to the partner.
		switch (featureID) {
			case 0:
				return basicSetPartner(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getPartner();
			case 1:
				return isSynchronization() ? Boolean.TRUE : Boolean.FALSE;
			case 2:
				return getTransactionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setPartner((TOperand) newValue);
				return;
			case 1:
				// Expects a non-null Boolean, because a null value fails with NullPointerException
				// on unboxing.
				setSynchronization(((Boolean) newValue).booleanValue());
				return;
			case 2:
				setTransactionType((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setPartner((TOperand) null);
				return;
			case 1:
				unsetSynchronization();
				return;
			case 2:
				setTransactionType(TRANSACTION_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return partner != null;
			case 1:
				return isSetSynchronization();
			case 2:
				// With a null default this reduces to transactionType != null, so an empty string
				// counts as set.
				return TRANSACTION_TYPE_EDEFAULT == null ? transactionType != null
						: !TRANSACTION_TYPE_EDEFAULT.equals(transactionType);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (synchronization: ");
		// Prints <unset> while the marker is false, even though the value then reads true. For
		// example, a fresh object ends with "(synchronization: <unset>, transactionType: null)".
		if (synchronizationESet)
			result.append(synchronization);
		else
			result.append("<unset>");
		result.append(", transactionType: ");
		result.append(transactionType);
		result.append(')');
		return result.toString();
	}

}
