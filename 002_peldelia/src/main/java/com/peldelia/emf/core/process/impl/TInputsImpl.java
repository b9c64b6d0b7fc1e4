/*
 * Models a group of inputs as a contained list of TVariable objects, plus a string pattern and a
 * varArgs flag. varArgs is unsettable: a companion boolean records whether it was ever set, so a
 * default false and an explicit false can be told apart, and unsetVarArgs resets both the value
 * and that record. Each setter stores the value and sends an EMF notification only when
 * eNotificationRequired reports listeners. The reflective methods switch on feature IDs, route to
 * these accessors and leave any other ID to EObjectImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TInputs;
import com.peldelia.emf.core.process.TVariable;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TInputs</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInputsImpl#getInput <em>Input</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInputsImpl#getPattern <em>Pattern</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInputsImpl#isVarArgs <em>Var Args</em>}</li>
 * </ul>
 */
public class TInputsImpl extends EObjectImpl implements TInputs {
	/**
	 * The cached value of the '{@link #getInput() <em>Input</em>}' containment reference list.
	 * @see #getInput()
	 */
	protected EList input;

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

	/**
	 * The default value of the '{@link #isVarArgs() <em>Var Args</em>}' attribute.
	 * @see #isVarArgs()
	 */
	protected static final boolean VAR_ARGS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVarArgs() <em>Var Args</em>}' attribute.
	 * @see #isVarArgs()
	 */
	protected boolean varArgs = VAR_ARGS_EDEFAULT;

	/**
	 * This is true if the Var Args attribute has been set.
	 */
	protected boolean varArgsESet;

	protected TInputsImpl() {
		super();
	}

	protected EClass eStaticClass() {
		// Binds this object to its metaclass so that reflective calls resolve against the TINPUTS
		// feature IDs.
		return ProcessPackage.Literals.TINPUTS;
	}

	public EList getInput() {
		if (input == null) {
			// Created lazily on first access. The containment list makes this object the container
			// of each TVariable added and reports changes under the TINPUTS__INPUT ID.
			input = new EObjectContainmentEList(TVariable.class, this, ProcessPackage.TINPUTS__INPUT);
		}
		return input;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String newPattern) {
		String oldPattern = pattern;
		pattern = newPattern;
		// No equality check is made, so setting the same pattern again still sends a SET
		// notification whose old and new values are equal.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINPUTS__PATTERN, oldPattern, pattern));
	}

	public boolean isVarArgs() {
		return varArgs;
	}

	public void setVarArgs(boolean newVarArgs) {
		boolean oldVarArgs = varArgs;
		varArgs = newVarArgs;
		// The old set record is read before the flag is forced true, so the notification's final
		// argument is true only on the first set. For example, a first setVarArgs(false) on a
		// fresh object sends old false, new false, with that argument true.
		boolean oldVarArgsESet = varArgsESet;
		varArgsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINPUTS__VAR_ARGS, oldVarArgs, varArgs, !oldVarArgsESet));
	}

	public void unsetVarArgs() {
		boolean oldVarArgs = varArgs;
		boolean oldVarArgsESet = varArgsESet;
		// Restores the default false and clears the record. The UNSET notification reports a
		// set-state change only if the flag had been set before.
		varArgs = VAR_ARGS_EDEFAULT;
		varArgsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TINPUTS__VAR_ARGS, oldVarArgs, VAR_ARGS_EDEFAULT, oldVarArgsESet));
	}

	public boolean isSetVarArgs() {
		return varArgsESet;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TINPUTS__INPUT:
				// Called when a contained TVariable leaves for another container; basicRemove
				// drops it without calling back into it.
				return ((InternalEList)getInput()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TINPUTS__INPUT:
				return getInput();
			case ProcessPackage.TINPUTS__PATTERN:
				return getPattern();
			case ProcessPackage.TINPUTS__VAR_ARGS:
				// Boxes the primitive for reflective callers, reusing the shared Boolean
				// constants.
				return isVarArgs() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TINPUTS__INPUT:
				getInput().clear();
				// Clear then addAll: the list ends up holding exactly the given elements, in their
				// order.
				getInput().addAll((Collection)newValue);
				return;
			case ProcessPackage.TINPUTS__PATTERN:
				setPattern((String)newValue);
				return;
			case ProcessPackage.TINPUTS__VAR_ARGS:
				// A null newValue throws during unboxing here; eUnset is the way to clear the
				// flag.
				setVarArgs(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINPUTS__INPUT:
				getInput().clear();
				return;
			case ProcessPackage.TINPUTS__PATTERN:
				// Pattern has no set record, so unsetting it just writes the null default back.
				setPattern(PATTERN_EDEFAULT);
				return;
			case ProcessPackage.TINPUTS__VAR_ARGS:
				unsetVarArgs();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINPUTS__INPUT:
				return input != null && !input.isEmpty();
			case ProcessPackage.TINPUTS__PATTERN:
				// With a null default this reduces to pattern != null. The equals branch would run
				// only with a non-null default.
				return PATTERN_EDEFAULT == null ? pattern != null : !PATTERN_EDEFAULT.equals(pattern);
			case ProcessPackage.TINPUTS__VAR_ARGS:
				// Answers from the set record, not the value, so after setVarArgs(false) the flag
				// counts as set even though false is the default.
				return isSetVarArgs();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the superclass form, without the attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (pattern: ");
		result.append(pattern);
		result.append(", varArgs: ");
		// Prints <unset> when the flag was never set or was unset, so a fresh object shows
		// "varArgs: <unset>" rather than "varArgs: false".
		if (varArgsESet) result.append(varArgs); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TInputsImpl
