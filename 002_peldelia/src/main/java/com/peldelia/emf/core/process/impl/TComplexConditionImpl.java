package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TComplexCondition;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TComplex Condition</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TComplexConditionImpl#getCode <em>Code</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TComplexConditionImpl#getDebug <em>Debug</em>}</li>
 * </ul>
 */
public class TComplexConditionImpl extends EObjectImpl implements TComplexCondition {
	/**
	 * The default value of the '{@link #getCode() <em>Code</em>}' attribute.
	 * @see #getCode()
	 */
	protected static final String CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCode() <em>Code</em>}' attribute.
	 * @see #getCode()
	 */
	protected String code = CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDebug() <em>Debug</em>}' attribute.
	 * @see #getDebug()
	 */
	protected static final String DEBUG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDebug() <em>Debug</em>}' attribute.
	 * @see #getDebug()
	 */
	protected String debug = DEBUG_EDEFAULT;

	protected TComplexConditionImpl() {
		super();
	}

	/**
	 * Feature IDs in the switches below belong to the TCOMPLEX_CONDITION metaclass.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TCOMPLEX_CONDITION;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Code and debug are independent strings with no validation. Each setter stores its value,
	 * including null, and notifies even when the value is unchanged.
	 */
	public void setCode(String newCode) {
		String oldCode = code;
		code = newCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOMPLEX_CONDITION__CODE, oldCode, code));
	}

	public String getDebug() {
		return debug;
	}

	public void setDebug(String newDebug) {
		String oldDebug = debug;
		debug = newDebug;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOMPLEX_CONDITION__DEBUG, oldDebug, debug));
	}

	/**
	 * Unknown IDs go to the superclass. The resolve and coreType flags do not affect these plain
	 * string attributes.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TCOMPLEX_CONDITION__CODE:
				return getCode();
			case ProcessPackage.TCOMPLEX_CONDITION__DEBUG:
				return getDebug();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A non-String value fails the cast before either field changes.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TCOMPLEX_CONDITION__CODE:
				setCode((String)newValue);
				return;
			case ProcessPackage.TCOMPLEX_CONDITION__DEBUG:
				setDebug((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting writes the null default through the setter, so a SET notification is sent exactly
	 * as for an explicit null.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCOMPLEX_CONDITION__CODE:
				setCode(CODE_EDEFAULT);
				return;
			case ProcessPackage.TCOMPLEX_CONDITION__DEBUG:
				setDebug(DEBUG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCOMPLEX_CONDITION__CODE:
				// Both defaults are null, so a feature counts as set exactly when its field is
				// non-null; an empty string counts as set.
				return CODE_EDEFAULT == null ? code != null : !CODE_EDEFAULT.equals(code);
			case ProcessPackage.TCOMPLEX_CONDITION__DEBUG:
				return DEBUG_EDEFAULT == null ? debug != null : !DEBUG_EDEFAULT.equals(debug);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass text. Otherwise, null fields appear as the word null, so
	 * an unset field and the literal string "null" look the same here.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (code: ");
		result.append(code);
		result.append(", debug: ");
		result.append(debug);
		result.append(')');
		return result.toString();
	}

} //TComplexConditionImpl
