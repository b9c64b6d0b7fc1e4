/*
 * Holds an ordered list of TCloneableOperand objects that this object owns through EMF
 * containment, and creates that list the first time it is read. The reflective eGet, eSet, eUnset
 * and eIsSet methods map the list's feature ID to the getter and pass any other ID to EObjectImpl.
 * eInverseRemove is how EMF takes a child out of the list when that child moves to another
 * container.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCloneableOperand;
import com.peldelia.emf.core.process.TInputVariables;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TInput Variables</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInputVariablesImpl#getInputVariable <em>Input Variable</em>}</li>
 * </ul>
 */
public class TInputVariablesImpl extends EObjectImpl implements TInputVariables {
	/**
	 * The cached value of the '{@link #getInputVariable() <em>Input Variable</em>}' containment reference list.
	 * @see #getInputVariable()
	 */
	protected EList inputVariable;

	protected TInputVariablesImpl() {
		super();
	}

	/**
	 * Binds this object to its metaclass in the process package; reflective access and the feature
	 * IDs used below depend on this binding.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TINPUT_VARIABLES;
	}

	public EList getInputVariable() {
		// The list is built on first access, so an object whose list is never read holds none. A
		// containment list makes this object the container of each element added to it and reports
		// adds and removes under the given feature ID.
		if (inputVariable == null) {
			inputVariable = new EObjectContainmentEList(TCloneableOperand.class, this, ProcessPackage.TINPUT_VARIABLES__INPUT_VARIABLE);
		}
		return inputVariable;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TINPUT_VARIABLES__INPUT_VARIABLE:
				// EMF calls this when a contained operand is moved elsewhere. basicRemove drops
				// the operand without calling back into it and returns the chain, which the caller
				// then dispatches.
				return ((InternalEList)getInputVariable()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TINPUT_VARIABLES__INPUT_VARIABLE:
				return getInputVariable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TINPUT_VARIABLES__INPUT_VARIABLE:
				// Replacing is clear then addAll, so a collection of two operands leaves exactly
				// those two, in the collection's order. A null newValue throws from addAll after
				// the list is already empty.
				getInputVariable().clear();
				getInputVariable().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINPUT_VARIABLES__INPUT_VARIABLE:
				getInputVariable().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINPUT_VARIABLES__INPUT_VARIABLE:
				// Reads the field instead of the getter, so this check never creates the list. An
				// existing but empty list counts as unset, which is the state eUnset leaves
				// behind.
				return inputVariable != null && !inputVariable.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TInputVariablesImpl
