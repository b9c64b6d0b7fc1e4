/*
 * Adds one String attribute, the matched name, to the TActivityImpl model object. The attribute
 * can be read and written directly or through EMF's reflective feature-ID dispatch. Each change
 * raises a SET notification for listeners, and feature IDs this class does not own go on to
 * TActivityImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TScopeActivity;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TScope Activity</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TScopeActivityImpl#getMatchedName <em>Matched Name</em>}</li>
 * </ul>
 */
public class TScopeActivityImpl extends TActivityImpl implements TScopeActivity {
	/**
	 * The default value of the '{@link #getMatchedName() <em>Matched Name</em>}' attribute.
	 * @see #getMatchedName()
	 */
	protected static final String MATCHED_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMatchedName() <em>Matched Name</em>}' attribute.
	 * @see #getMatchedName()
	 */
	protected String matchedName = MATCHED_NAME_EDEFAULT;

	protected TScopeActivityImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TSCOPE_ACTIVITY;
	}

	public String getMatchedName() {
		return matchedName;
	}

	/**
	 * Stores the new value even when it equals the old one; the notification is built only when
	 * eNotificationRequired reports a listener, and it carries both the old and the new value.
	 */
	public void setMatchedName(String newMatchedName) {
		String oldMatchedName = matchedName;
		matchedName = newMatchedName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSCOPE_ACTIVITY__MATCHED_NAME, oldMatchedName, matchedName));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TSCOPE_ACTIVITY__MATCHED_NAME:
				return getMatchedName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TSCOPE_ACTIVITY__MATCHED_NAME:
				setMatchedName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSCOPE_ACTIVITY__MATCHED_NAME:
				// Unsetting restores the null default through the setter, so listeners see an
				// ordinary SET notification rather than an UNSET one.
				setMatchedName(MATCHED_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSCOPE_ACTIVITY__MATCHED_NAME:
				// With a null default this reduces to matchedName != null: after
				// setMatchedName("a") it is true, and after eUnset it is false again.
				return MATCHED_NAME_EDEFAULT == null ? matchedName != null : !MATCHED_NAME_EDEFAULT.equals(matchedName);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the inherited text; otherwise the value is appended, giving for
		// example "... (matchedName: null)" when it was never set.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (matchedName: ");
		result.append(matchedName);
		result.append(')');
		return result.toString();
	}

} //TScopeActivityImpl
