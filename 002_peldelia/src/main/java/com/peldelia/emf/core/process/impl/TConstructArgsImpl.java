/*
 * Holds an ordered list of operand arguments as a containment list, so each TOperand added gets
 * this object as its container and is taken out of any earlier container. The list is created on
 * first access, and the reflective methods route the single ARG feature to it.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TConstructArgs;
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
 * An implementation of the model object '<em><b>TConstruct Args</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TConstructArgsImpl#getArg <em>Arg</em>}</li>
 * </ul>
 */
public class TConstructArgsImpl extends EObjectImpl implements TConstructArgs {
	/**
	 * The cached value of the '{@link #getArg() <em>Arg</em>}' containment reference list.
	 * @see #getArg()
	 */
	protected EList arg;

	protected TConstructArgsImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TCONSTRUCT_ARGS;
	}

	/**
	 * Creates the list on first call only; eIsSet reads the field directly, so querying an
	 * untouched object does not allocate it.
	 */
	public EList getArg() {
		if (arg == null) {
			arg = new EObjectContainmentEList(TOperand.class, this, ProcessPackage.TCONSTRUCT_ARGS__ARG);
		}
		return arg;
	}

	/**
	 * A child leaving this list for another container is dropped here through basicRemove, which
	 * does not call back into that child.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TCONSTRUCT_ARGS__ARG:
				return ((InternalEList)getArg()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TCONSTRUCT_ARGS__ARG:
				return getArg();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Replace semantics: the list is cleared, then every element of newValue is added, so newValue
	 * must be a Collection of TOperand; the list emits its own notifications for the removal and
	 * the additions.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TCONSTRUCT_ARGS__ARG:
				getArg().clear();
				getArg().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCONSTRUCT_ARGS__ARG:
				// Unset means empty; the list object itself is kept.
				getArg().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCONSTRUCT_ARGS__ARG:
				// A list never created and an empty list both count as unset.
				return arg != null && !arg.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TConstructArgsImpl
