/*
 * Model object for the start of a transaction that holds one optional string attribute, the
 * transaction type, on top of TTransactionActivityImpl. The setter stores the value and notifies
 * listeners. The reflective methods map that attribute's feature ID to the accessor and defer
 * other IDs to the superclass, and toString appends the value.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TTransactionBegin;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TTransaction Begin</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TTransactionBeginImpl#getTransactionType <em>Transaction Type</em>}</li>
 * </ul>
 */
public class TTransactionBeginImpl extends TTransactionActivityImpl implements TTransactionBegin {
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

	protected TTransactionBeginImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TTRANSACTION_BEGIN;
	}

	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * There is no equality check: setting the same value again still stores it and emits a SET
	 * with equal old and new values.
	 */
	public void setTransactionType(String newTransactionType) {
		String oldTransactionType = transactionType;
		transactionType = newTransactionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TTRANSACTION_BEGIN__TRANSACTION_TYPE, oldTransactionType, transactionType));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TTRANSACTION_BEGIN__TRANSACTION_TYPE:
				return getTransactionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TTRANSACTION_BEGIN__TRANSACTION_TYPE:
				setTransactionType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TTRANSACTION_BEGIN__TRANSACTION_TYPE:
				// Unsetting writes the null default back through the setter, so listeners see a
				// SET notification, not an UNSET.
				setTransactionType(TRANSACTION_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TTRANSACTION_BEGIN__TRANSACTION_TYPE:
				// Because the default is null, any non-null value counts as set, and assigning
				// null makes the attribute read as unset again.
				return TRANSACTION_TYPE_EDEFAULT == null ? transactionType != null : !TRANSACTION_TYPE_EDEFAULT.equals(transactionType);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the inherited form, without the attribute.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (transactionType: ");
		// A null type is appended as the text null.
		result.append(transactionType);
		result.append(')');
		return result.toString();
	}

} //TTransactionBeginImpl
