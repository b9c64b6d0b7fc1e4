package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.GroupNode;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Group Node</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.GroupNodeImpl#getChidren <em>Chidren</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.GroupNodeImpl#getGstart <em>Gstart</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.GroupNodeImpl#getGend <em>Gend</em>}</li>
 * </ul>
 */
public class GroupNodeImpl extends NodeElementImpl implements GroupNode {
	/**
	 * The cached value of the '{@link #getChidren() <em>Chidren</em>}' attribute list.
	 * @see #getChidren()
	 */
	protected EList chidren;

	/**
	 * The default value of the '{@link #getGstart() <em>Gstart</em>}' attribute.
	 * @see #getGstart()
	 */
	protected static final String GSTART_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGstart() <em>Gstart</em>}' attribute.
	 * @see #getGstart()
	 */
	protected String gstart = GSTART_EDEFAULT;

	/**
	 * The default value of the '{@link #getGend() <em>Gend</em>}' attribute.
	 * @see #getGend()
	 */
	protected static final String GEND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGend() <em>Gend</em>}' attribute.
	 * @see #getGend()
	 */
	protected String gend = GEND_EDEFAULT;

	protected GroupNodeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CorePackage.Literals.GROUP_NODE;
	}

	public EList getChidren() {
		if (chidren == null) {
			// Created lazily and reused. The unique list ignores a string that is already present,
			// so the same child ID never appears twice.
			chidren = new EDataTypeUniqueEList(String.class, this, CorePackage.GROUP_NODE__CHIDREN);
		}
		return chidren;
	}

	public String getGstart() {
		return gstart;
	}

	public void setGstart(String newGstart) {
		String oldGstart = gstart;
		gstart = newGstart;
		// The old value is captured before assignment, so the event carries both values. The event
		// is built only when adapters are listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.GROUP_NODE__GSTART, oldGstart, gstart));
	}

	public String getGend() {
		return gend;
	}

	public void setGend(String newGend) {
		String oldGend = gend;
		gend = newGend;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.GROUP_NODE__GEND, oldGend, gend));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.GROUP_NODE__CHIDREN:
				return getChidren();
			case CorePackage.GROUP_NODE__GSTART:
				return getGstart();
			case CorePackage.GROUP_NODE__GEND:
				return getGend();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.GROUP_NODE__CHIDREN:
				// Clears the list before the cast and addAll. A newValue that is not a Collection,
				// or is null, fails after the list is already empty. Because the list is unique,
				// duplicates in newValue collapse to one entry.
				getChidren().clear();
				getChidren().addAll((Collection)newValue);
				return;
			case CorePackage.GROUP_NODE__GSTART:
				setGstart((String)newValue);
				return;
			case CorePackage.GROUP_NODE__GEND:
				setGend((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.GROUP_NODE__CHIDREN:
				getChidren().clear();
				return;
			case CorePackage.GROUP_NODE__GSTART:
				// Resetting to the null default goes through the setter, so listeners still get a
				// SET event.
				setGstart(GSTART_EDEFAULT);
				return;
			case CorePackage.GROUP_NODE__GEND:
				setGend(GEND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.GROUP_NODE__CHIDREN:
				// Reads the field directly, so asking does not create the list. An empty list
				// counts as unset.
				return chidren != null && !chidren.isEmpty();
			case CorePackage.GROUP_NODE__GSTART:
				// The default is null, so "set" means non-null. An empty string still counts as
				// set.
				return GSTART_EDEFAULT == null ? gstart != null : !GSTART_EDEFAULT.equals(gstart);
			case CorePackage.GROUP_NODE__GEND:
				return GEND_EDEFAULT == null ? gend != null : !GEND_EDEFAULT.equals(gend);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy has not been resolved, so only the base description is printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (chidren: ");
		// Prints null if the list was never accessed.
		result.append(chidren);
		result.append(", gstart: ");
		result.append(gstart);
		result.append(", gend: ");
		result.append(gend);
		result.append(')');
		return result.toString();
	}

} //GroupNodeImpl
