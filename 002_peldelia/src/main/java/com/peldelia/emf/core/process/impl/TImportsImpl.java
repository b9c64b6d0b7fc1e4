/*
 * EMF model object holding a list of import strings. getImport creates the list lazily as an
 * EDataTypeEList of String that is tied to this object and its feature ID, so edits to the list
 * raise their own notifications. The reflective methods map the import feature onto that list and
 * hand any other ID to EObjectImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TImports;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>TImports</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TImportsImpl#getImport <em>Import</em>}</li>
 * </ul>
 */
public class TImportsImpl extends EObjectImpl implements TImports {
	/**
	 * The cached value of the '{@link #getImport() <em>Import</em>}' attribute list.
	 * @see #getImport()
	 */
	protected EList import_;

	protected TImportsImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TIMPORTS;
	}

	public EList getImport() {
		if (import_ == null) {
			// The list is built on first access. eIsSet and toString read the field directly, so a
			// list that was never requested stays null there.
			import_ = new EDataTypeEList(String.class, this, ProcessPackage.TIMPORTS__IMPORT);
		}
		return import_;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TIMPORTS__IMPORT:
				return getImport();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TIMPORTS__IMPORT:
				// eSet replaces the whole contents: it clears the list, then adds every element of
				// the given Collection.
				getImport().clear();
				getImport().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TIMPORTS__IMPORT:
				getImport().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TIMPORTS__IMPORT:
				// Reading the field rather than calling getImport avoids creating the list. A null
				// list and an empty list both count as unset.
				return import_ != null && !import_.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (import: ");
		// A list that was never created prints as "null".
		result.append(import_);
		result.append(')');
		return result.toString();
	}

} //TImportsImpl
