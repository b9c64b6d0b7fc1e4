/*
 * EMF model object that holds a containment list of TVariable parameters. getParameter creates an
 * EObjectContainmentEList lazily, so this object becomes the container of each variable added to
 * it. eInverseRemove lets EMF drop a variable from this list when the containment is broken from
 * the variable's side. The reflective accessors expose the list under its feature ID and delegate
 * any other ID to EObjectImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TInputParameters;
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
 * An implementation of the model object '<em><b>TInput Parameters</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInputParametersImpl#getParameter <em>Parameter</em>}</li>
 * </ul>
 */
public class TInputParametersImpl extends EObjectImpl implements TInputParameters {
	/**
	 * The cached value of the '{@link #getParameter() <em>Parameter</em>}' containment reference list.
	 * @see #getParameter()
	 */
	protected EList parameter;

	protected TInputParametersImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TINPUT_PARAMETERS;
	}

	public EList getParameter() {
		if (parameter == null) {
			// Containment list with element type TVariable: adding a variable makes this object
			// its container, and removing it clears that link.
			parameter = new EObjectContainmentEList(TVariable.class, this, ProcessPackage.TINPUT_PARAMETERS__PARAMETER);
		}
		return parameter;
	}

	/**
	 * EMF calls this during inverse updates, for example when a contained variable is moved to
	 * another container. basicRemove takes it out of the list without starting another inverse
	 * update and adds its notifications to msgs.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TINPUT_PARAMETERS__PARAMETER:
				return ((InternalEList)getParameter()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TINPUT_PARAMETERS__PARAMETER:
				return getParameter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TINPUT_PARAMETERS__PARAMETER:
				// Clearing a containment list also detaches the variables it held, before the new
				// ones are added and become contained here.
				getParameter().clear();
				getParameter().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINPUT_PARAMETERS__PARAMETER:
				getParameter().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINPUT_PARAMETERS__PARAMETER:
				// Checking the field avoids allocating the list just to answer this. A null list
				// and an empty list both count as unset.
				return parameter != null && !parameter.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TInputParametersImpl
