/*
 * Holds an ordered containment list of TOperand arguments, created on first access. The list is
 * reachable through getArg and through the reflective methods for the ID TARGS__ARG; every other
 * ID goes to EObjectImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TArgs;
import com.peldelia.emf.core.process.TOperand;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TArgs</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TArgsImpl#getArg <em>Arg</em>}</li>
 * </ul>
 */
public class TArgsImpl extends EObjectImpl implements TArgs {
	/**
	 * The cached value of the '{@link #getArg() <em>Arg</em>}' containment reference list.
	 * @see #getArg()
	 */
	protected EList arg;

	protected TArgsImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TARGS;
	}

	/**
	 * Returns the same lazily built list on every call; adding a TOperand makes this object its
	 * container and removes it from any earlier container.
	 */
	public EList getArg() {
		if (arg == null) {
			arg = new EObjectContainmentEList(TOperand.class, this, ProcessPackage.TARGS__ARG);
		}
		return arg;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TARGS__ARG:
				// Drops an argument that is being taken into another container.
				return ((InternalEList)getArg()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TARGS__ARG:
				return getArg();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TARGS__ARG:
				// Clearing first releases the current arguments before the given ones are added;
				// newValue must be a Collection.
				getArg().clear();
				getArg().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TARGS__ARG:
				getArg().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TARGS__ARG:
				// Reads the field so the query does not create the list; null or empty counts as
				// unset.
				return arg != null && !arg.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TArgsImpl
