/*
 * Holds two lazily created feature maps for arbitrary extension content, one for elements under ID
 * 0 and one for attributes under ID 1, and exposes them through EMF's reflective methods. Each
 * getter builds a BasicFeatureMap owned by this object on first call and reuses it afterwards,
 * while eIsSet reads the fields directly so a query never creates a map.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TExtensionActivity;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TExtension Activity</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TExtensionActivityImpl#getAny <em>Any</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TExtensionActivityImpl#getAnyAttribute <em>Any Attribute</em>}</li>
 * </ul>
 * </p>
 */
public class TExtensionActivityImpl extends EObjectImpl implements TExtensionActivity {
	/**
	 * The cached value of the '{@link #getAny() <em>Any</em>}' attribute list.
	 * @see #getAny()
	 */
	protected FeatureMap any = null;

	/**
	 * The cached value of the '{@link #getAnyAttribute() <em>Any Attribute</em>}' attribute list.
	 * @see #getAnyAttribute()
	 */
	protected FeatureMap anyAttribute = null;

	protected TExtensionActivityImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TEXTENSION_ACTIVITY;
	}

	public FeatureMap getAny() {
		if (any == null) {
			// The owner and feature ID passed here tie the map's notifications to this object and
			// to ID 0, matching the reflective cases below.
			any = new BasicFeatureMap(this, 0);
		}
		return any;
	}

	public FeatureMap getAnyAttribute() {
		if (anyAttribute == null) {
			anyAttribute = new BasicFeatureMap(this, 1);
		}
		return anyAttribute;
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 0:
			// Removes the departing object from the map's list without a handshake back to it.
			return ((InternalEList)getAny()).basicRemove(otherEnd, msgs);
		case 1:
			return ((InternalEList)getAnyAttribute()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			// Callers asking for the core type get the FeatureMap itself, and all others get its
			// wrapper view.
			if (coreType)
				return getAny();
			return ((FeatureMap.Internal)getAny()).getWrapper();
		case 1:
			if (coreType)
				return getAnyAttribute();
			return ((FeatureMap.Internal)getAnyAttribute()).getWrapper();
		}
		return super.eGet(featureID, resolve, coreType);
	}
	
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		// Replaces the map's whole content with newValue through FeatureMap.Internal.set.
		case 0:
			((FeatureMap.Internal)getAny()).set(newValue);
			return;
		case 1:
			((FeatureMap.Internal)getAnyAttribute()).set(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			// Clearing goes through the getter, so unsetting a never-used feature first creates an
			// empty map.
			getAny().clear();
			return;
		case 1:
			getAnyAttribute().clear();
			return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// A map never created and an empty map both count as unset.
			return any != null && !any.isEmpty();
		case 1:
			return anyAttribute != null && !anyAttribute.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (any: ");
		// A map that was never accessed prints as null.
		result.append(any);
		result.append(", anyAttribute: ");
		result.append(anyAttribute);
		result.append(')');
		return result.toString();
	}

}
