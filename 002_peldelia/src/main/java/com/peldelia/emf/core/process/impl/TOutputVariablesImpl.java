/*
 * Keeps an ordered list of TOperand children that this object owns by containment, and exposes it
 * through a typed getter and through the feature-ID switches that EMF's reflective API dispatches
 * to. The list is created on first access in getOutputVariable, and eGet, eSet, eUnset and
 * eInverseRemove all reach it through that getter. eIsSet reads the field directly, so asking
 * whether the feature is set never allocates a list. Feature IDs not handled here fall through to
 * EObjectImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TOutputVariables;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TOutput Variables</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOutputVariablesImpl#getOutputVariable <em>Output Variable</em>}</li>
 * </ul>
 */
public class TOutputVariablesImpl extends EObjectImpl implements TOutputVariables {
	/**
	 * The cached value of the '{@link #getOutputVariable() <em>Output Variable</em>}' containment reference list.
	 * @see #getOutputVariable()
	 */
	protected EList outputVariable;

	protected TOutputVariablesImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TOUTPUT_VARIABLES;
	}

	/**
	 * The list is built lazily on the first call. Because it is a containment list, adding a
	 * TOperand makes this object its container, and EMF first removes it from any previous
	 * container. The feature ID lets the list's change notifications name this feature.
	 */
	public EList getOutputVariable() {
		if (outputVariable == null) {
			outputVariable = new EObjectContainmentEList(TOperand.class, this, ProcessPackage.TOUTPUT_VARIABLES__OUTPUT_VARIABLE);
		}
		return outputVariable;
	}

	/**
	 * EMF calls this when a contained operand is being detached from this object by another
	 * operation. basicRemove drops it from the list without running the inverse bookkeeping again
	 * and appends any notification to msgs, which the caller dispatches.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TOUTPUT_VARIABLES__OUTPUT_VARIABLE:
				return ((InternalEList)getOutputVariable()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TOUTPUT_VARIABLES__OUTPUT_VARIABLE:
				return getOutputVariable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Replaces the whole content. The list is cleared before the cast, so a newValue that is not a
	 * Collection fails with a ClassCastException after the old operands are already gone.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TOUTPUT_VARIABLES__OUTPUT_VARIABLE:
				getOutputVariable().clear();
				getOutputVariable().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TOUTPUT_VARIABLES__OUTPUT_VARIABLE:
				getOutputVariable().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TOUTPUT_VARIABLES__OUTPUT_VARIABLE:
				// An empty list counts as unset, so a list that was filled and then emptied
				// reports the same as one that was never created.
				return outputVariable != null && !outputVariable.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TOutputVariablesImpl
