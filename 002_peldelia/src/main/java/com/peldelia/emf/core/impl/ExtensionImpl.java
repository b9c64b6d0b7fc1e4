/*
 * Gives the two open-ended content features of an XML-style model element, each held in a feature
 * map that is created on first use. The getters build each map lazily. The reflective eGet, eSet,
 * eUnset, eIsSet and eInverseRemove methods pick the map by feature id and hand any other id to
 * EObjectImpl. The eIsSet and toString methods read the fields directly, so they never create a
 * map.
 */
package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Extension;

import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Extension</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.ExtensionImpl#getAny <em>Any</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.ExtensionImpl#getAnyAttribute <em>Any Attribute</em>}</li>
 * </ul>
 */
public class ExtensionImpl extends EObjectImpl implements Extension {
	/**
	 * The cached value of the '{@link #getAny() <em>Any</em>}' attribute list.
	 * @see #getAny()
	 */
	protected FeatureMap any;

	/**
	 * The cached value of the '{@link #getAnyAttribute() <em>Any Attribute</em>}' attribute list.
	 * @see #getAnyAttribute()
	 */
	protected FeatureMap anyAttribute;

	protected ExtensionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CorePackage.Literals.EXTENSION;
	}

	/**
	 * The map is created on the first call and the same map is returned on later calls. It is
	 * bound to this object and the ANY feature id, so its changes are reported as changes to that
	 * feature.
	 */
	public FeatureMap getAny() {
		if (any == null) {
			any = new BasicFeatureMap(this, CorePackage.EXTENSION__ANY);
		}
		return any;
	}

	public FeatureMap getAnyAttribute() {
		if (anyAttribute == null) {
			anyAttribute = new BasicFeatureMap(this, CorePackage.EXTENSION__ANY_ATTRIBUTE);
		}
		return anyAttribute;
	}

	/**
	 * An object reached through either map is removed by that map's basicRemove, which adds its
	 * notifications to msgs.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CorePackage.EXTENSION__ANY:
				return ((InternalEList)getAny()).basicRemove(otherEnd, msgs);
			case CorePackage.EXTENSION__ANY_ATTRIBUTE:
				return ((InternalEList)getAnyAttribute()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.EXTENSION__ANY:
				// When coreType is true the raw feature map is returned. Otherwise the map's
				// wrapper view is returned.
				if (coreType) return getAny();
				return ((FeatureMap.Internal)getAny()).getWrapper();
			case CorePackage.EXTENSION__ANY_ATTRIBUTE:
				if (coreType) return getAnyAttribute();
				return ((FeatureMap.Internal)getAnyAttribute()).getWrapper();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// The internal set replaces the whole contents of the map with newValue.
			case CorePackage.EXTENSION__ANY:
				((FeatureMap.Internal)getAny()).set(newValue);
				return;
			case CorePackage.EXTENSION__ANY_ATTRIBUTE:
				((FeatureMap.Internal)getAnyAttribute()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.EXTENSION__ANY:
				// Unsetting empties the map and keeps the field. An empty map then makes eIsSet
				// return false.
				getAny().clear();
				return;
			case CorePackage.EXTENSION__ANY_ATTRIBUTE:
				getAnyAttribute().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.EXTENSION__ANY:
				// Both a null field and an empty map count as unset.
				return any != null && !any.isEmpty();
			case CorePackage.EXTENSION__ANY_ATTRIBUTE:
				return anyAttribute != null && !anyAttribute.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (any: ");
		// The field is appended directly, so a map that was never requested prints as null.
		result.append(any);
		result.append(", anyAttribute: ");
		result.append(anyAttribute);
		result.append(')');
		return result.toString();
	}

} //ExtensionImpl
