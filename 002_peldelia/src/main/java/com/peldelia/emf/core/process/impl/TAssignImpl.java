/*
 * Activity that holds an ordered containment list of TCopy entries, created on first access. The
 * reflective methods handle TASSIGN__COPY and pass every other feature ID to TActivityImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TAssign;
import com.peldelia.emf.core.process.TCopy;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TAssign</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TAssignImpl#getCopy <em>Copy</em>}</li>
 * </ul>
 */
public class TAssignImpl extends TActivityImpl implements TAssign {
	/**
	 * The cached value of the '{@link #getCopy() <em>Copy</em>}' containment reference list.
	 * @see #getCopy()
	 */
	protected EList copy;

	protected TAssignImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TASSIGN;
	}

	/**
	 * Returns the same lazily built list on every call; adding a TCopy makes this assign its
	 * container and removes it from any earlier container.
	 */
	public EList getCopy() {
		if (copy == null) {
			copy = new EObjectContainmentEList(TCopy.class, this, ProcessPackage.TASSIGN__COPY);
		}
		return copy;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TASSIGN__COPY:
				// Drops a copy entry that is being taken into another container.
				return ((InternalEList)getCopy()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TASSIGN__COPY:
				return getCopy();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TASSIGN__COPY:
				// Clearing first releases the current entries before the given ones are added;
				// newValue must be a Collection.
				getCopy().clear();
				getCopy().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TASSIGN__COPY:
				getCopy().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TASSIGN__COPY:
				// Reads the field so the query does not create the list; null or empty counts as
				// unset.
				return copy != null && !copy.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TAssignImpl
