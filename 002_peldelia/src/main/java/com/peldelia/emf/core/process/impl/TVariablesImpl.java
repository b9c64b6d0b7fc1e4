/*
 * Holds an ordered list of TVariable children as an EMF model object. The reflective eGet, eSet,
 * eUnset, eIsSet and inverse-remove calls for that one feature are routed to the list, and any
 * other feature ID is passed to EObjectImpl. The list is created lazily by getVariable(), so the
 * field stays null until the list is first read or filled.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TVariable;
import com.peldelia.emf.core.process.TVariables;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TVariables</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariablesImpl#getVariable <em>Variable</em>}</li>
 * </ul>
 */
public class TVariablesImpl extends EObjectImpl implements TVariables {
	/**
	 * The cached value of the '{@link #getVariable() <em>Variable</em>}' containment reference list.
	 * @see #getVariable()
	 */
	protected EList variable;

	protected TVariablesImpl() {
		super();
	}

	/**
	 * Binds this object to the TVARIABLES class in ProcessPackage; the feature IDs in the switches
	 * below are numbered against that class.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TVARIABLES;
	}

	public EList getVariable() {
		// The list is created on first access rather than in the constructor; it is typed to
		// TVariable.class and owned by this object, which becomes the container of each variable
		// added to it.
		if (variable == null) {
			variable = new EObjectContainmentEList(TVariable.class, this, ProcessPackage.TVARIABLES__VARIABLE);
		}
		return variable;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TVARIABLES__VARIABLE:
				// Runs when a contained variable is taken away from this container; basicRemove
				// drops it from the list without calling back into the variable, and adds any
				// notification to msgs for the caller to dispatch.
				return ((InternalEList)getVariable()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TVARIABLES__VARIABLE:
				return getVariable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TVARIABLES__VARIABLE:
				// Clearing before addAll makes eSet a replacement: setting a collection of two
				// variables leaves exactly those two, not the old entries plus them. newValue must
				// be a Collection or the cast fails.
				getVariable().clear();
				getVariable().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TVARIABLES__VARIABLE:
				getVariable().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TVARIABLES__VARIABLE:
				// Reads the field instead of calling getVariable() so that the check does not
				// create the list; a list that was never created and an emptied one both count as
				// unset.
				return variable != null && !variable.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TVariablesImpl
