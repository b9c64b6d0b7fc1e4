/*
 * Holds an ordered list of TOperand children under the Return feature. The list is reachable
 * through getReturn and through EMF's reflective eGet, eSet, eUnset and eIsSet, which switch on
 * the ProcessPackage feature ID and hand any other ID to EObjectImpl. The list is built lazily on
 * first access and is a containment list, so each operand added gets this object as its container.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TReturns;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TReturns</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TReturnsImpl#getReturn <em>Return</em>}</li>
 * </ul>
 */
public class TReturnsImpl extends EObjectImpl implements TReturns {
	/**
	 * The cached value of the '{@link #getReturn() <em>Return</em>}' containment reference list.
	 * @see #getReturn()
	 */
	protected EList return_;

	protected TReturnsImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TRETURNS;
	}

	public EList getReturn() {
		// The list is created on first use and stays null until then, which eIsSet relies on to
		// answer without allocating.
		if (return_ == null) {
			return_ = new EObjectContainmentEList(TOperand.class, this, ProcessPackage.TRETURNS__RETURN);
		}
		return return_;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TRETURNS__RETURN:
				// Called when a contained operand is moved to another container; basicRemove drops
				// it from the list without calling back into the operand.
				return ((InternalEList)getReturn()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TRETURNS__RETURN:
				return getReturn();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TRETURNS__RETURN:
				// Replaces the whole list: it is cleared first, then every element of newValue,
				// which must be a Collection, is added in order.
				getReturn().clear();
				getReturn().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TRETURNS__RETURN:
				getReturn().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TRETURNS__RETURN:
				// Reads the field directly so a query does not create the list; a list that exists
				// but is empty counts as unset, matching what eUnset leaves behind.
				return return_ != null && !return_.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TReturnsImpl
