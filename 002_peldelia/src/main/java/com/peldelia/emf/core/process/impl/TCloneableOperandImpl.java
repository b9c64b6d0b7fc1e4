/*
 * Operand model object that extends TOperandImpl with one optional string attribute, pattern,
 * which defaults to null. The typed getter and setter hold the value. eGet, eSet, eUnset and
 * eIsSet expose it by its ProcessPackage feature ID and forward every other ID to TOperandImpl, so
 * inherited features keep working through the same reflective calls.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCloneableOperand;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TCloneable Operand</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TCloneableOperandImpl#getPattern <em>Pattern</em>}</li>
 * </ul>
 */
public class TCloneableOperandImpl extends TOperandImpl implements TCloneableOperand {
	/**
	 * The default value of the '{@link #getPattern() <em>Pattern</em>}' attribute.
	 * @see #getPattern()
	 */
	protected static final String PATTERN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPattern() <em>Pattern</em>}' attribute.
	 * @see #getPattern()
	 */
	protected String pattern = PATTERN_EDEFAULT;

	protected TCloneableOperandImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TCLONEABLE_OPERAND;
	}

	public String getPattern() {
		return pattern;
	}

	/**
	 * Stores the value without comparing it to the old one, so whenever adapters listen every call
	 * sends a SET notification, even when the value does not change.
	 */
	public void setPattern(String newPattern) {
		String oldPattern = pattern;
		pattern = newPattern;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCLONEABLE_OPERAND__PATTERN, oldPattern, pattern));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TCLONEABLE_OPERAND__PATTERN:
				return getPattern();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A non-String value fails the cast with ClassCastException before anything is stored.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TCLONEABLE_OPERAND__PATTERN:
				setPattern((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCLONEABLE_OPERAND__PATTERN:
				// Unsetting only writes the null default through the setter, so listeners are
				// notified just as for any other set.
				setPattern(PATTERN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCLONEABLE_OPERAND__PATTERN:
				// Because the default is null, this is pattern != null, and it returns false after
				// eUnset.
				return PATTERN_EDEFAULT == null ? pattern != null : !PATTERN_EDEFAULT.equals(pattern);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (pattern: ");
		result.append(pattern);
		result.append(')');
		return result.toString();
	}

} //TCloneableOperandImpl
