/*
 * Holds an ordered containment list of TVariable children and wires it into EMF's reflective
 * feature-ID dispatch. getOutput creates the list on first use, and every reflective path except
 * eIsSet goes through that getter. eIsSet checks the field directly, so a query never creates a
 * list. Other feature IDs are passed to EObjectImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TOutputs;
import com.peldelia.emf.core.process.TVariable;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TOutputs</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOutputsImpl#getOutput <em>Output</em>}</li>
 * </ul>
 */
public class TOutputsImpl extends EObjectImpl implements TOutputs {
	/**
	 * The cached value of the '{@link #getOutput() <em>Output</em>}' containment reference list.
	 * @see #getOutput()
	 */
	protected EList output;

	protected TOutputsImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TOUTPUTS;
	}

	/**
	 * The list is created on demand. As a containment list it records this object as the container
	 * of each added TVariable and detaches that variable from any earlier container, so adding a
	 * variable here moves it.
	 */
	public EList getOutput() {
		if (output == null) {
			output = new EObjectContainmentEList(TVariable.class, this, ProcessPackage.TOUTPUTS__OUTPUT);
		}
		return output;
	}

	/**
	 * Used when a contained variable leaves this object through another operation. basicRemove
	 * takes it out of the list without repeating the inverse step and adds the resulting
	 * notification to the caller's chain.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TOUTPUTS__OUTPUT:
				return ((InternalEList)getOutput()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TOUTPUTS__OUTPUT:
				return getOutput();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Clears the list and then copies in the given collection. Because the cast comes after the
	 * clear, a non-Collection value leaves the list empty when it throws.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TOUTPUTS__OUTPUT:
				getOutput().clear();
				getOutput().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TOUTPUTS__OUTPUT:
				getOutput().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TOUTPUTS__OUTPUT:
				// A null field and an empty list are both reported as unset.
				return output != null && !output.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TOutputsImpl
