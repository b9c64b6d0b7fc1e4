/*
 * Holds a ruler's contained Guide list, a horizontal flag and an integer unit, each reachable
 * through typed accessors and through the reflective feature-ID methods. Both attributes are
 * unsettable: next to each value an ESet flag records whether it was set explicitly, so a value
 * equal to its default can still count as set. Setters raise the flag, the unset methods restore
 * the default and clear it, and eIsSet and toString read the flags rather than the values. SET and
 * UNSET notifications are built only when eNotificationRequired reports observers.
 */
package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Guide;
import com.peldelia.emf.core.Ruler;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Ruler</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.RulerImpl#getGuides <em>Guides</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.RulerImpl#isHorizontal <em>Horizontal</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.RulerImpl#getUnit <em>Unit</em>}</li>
 * </ul>
 */
public class RulerImpl extends EObjectImpl implements Ruler {
	/**
	 * The cached value of the '{@link #getGuides() <em>Guides</em>}' containment reference list.
	 * @see #getGuides()
	 */
	protected EList guides;

	/**
	 * The default value of the '{@link #isHorizontal() <em>Horizontal</em>}' attribute.
	 * @see #isHorizontal()
	 */
	protected static final boolean HORIZONTAL_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHorizontal() <em>Horizontal</em>}' attribute.
	 * @see #isHorizontal()
	 */
	protected boolean horizontal = HORIZONTAL_EDEFAULT;

	/**
	 * This is true if the Horizontal attribute has been set.
	 */
	protected boolean horizontalESet;

	/**
	 * The default value of the '{@link #getUnit() <em>Unit</em>}' attribute.
	 * @see #getUnit()
	 */
	protected static final int UNIT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getUnit() <em>Unit</em>}' attribute.
	 * @see #getUnit()
	 */
	protected int unit = UNIT_EDEFAULT;

	/**
	 * This is true if the Unit attribute has been set.
	 */
	protected boolean unitESet;

	protected RulerImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CorePackage.Literals.RULER;
	}

	/**
	 * Creates the Guide containment list once and returns the same list on later calls; an added
	 * Guide gets this ruler as its container.
	 */
	public EList getGuides() {
		if (guides == null) {
			guides = new EObjectContainmentEList(Guide.class, this, CorePackage.RULER__GUIDES);
		}
		return guides;
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public void setHorizontal(boolean newHorizontal) {
		boolean oldHorizontal = horizontal;
		horizontal = newHorizontal;
		boolean oldHorizontalESet = horizontalESet;
		// The flag is raised even when the value does not change, and the last notification
		// argument tells listeners whether the call turned an unset attribute into a set one.
		horizontalESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.RULER__HORIZONTAL, oldHorizontal, horizontal, !oldHorizontalESet));
	}

	public void unsetHorizontal() {
		boolean oldHorizontal = horizontal;
		boolean oldHorizontalESet = horizontalESet;
		horizontal = HORIZONTAL_EDEFAULT;
		// Restores false and clears the flag; the notification passes oldHorizontalESet so
		// listeners can tell whether the set state actually changed.
		horizontalESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, CorePackage.RULER__HORIZONTAL, oldHorizontal, HORIZONTAL_EDEFAULT, oldHorizontalESet));
	}

	public boolean isSetHorizontal() {
		return horizontalESet;
	}

	public int getUnit() {
		return unit;
	}

	public void setUnit(int newUnit) {
		int oldUnit = unit;
		unit = newUnit;
		boolean oldUnitESet = unitESet;
		// Example: a fresh ruler has unit 0 and unitESet false; setUnit(0) leaves unit at 0 but
		// makes isSetUnit and eIsSet true, and toString then prints unit: 0 instead of <unset>.
		unitESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.RULER__UNIT, oldUnit, unit, !oldUnitESet));
	}

	public void unsetUnit() {
		int oldUnit = unit;
		boolean oldUnitESet = unitESet;
		unit = UNIT_EDEFAULT;
		unitESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, CorePackage.RULER__UNIT, oldUnit, UNIT_EDEFAULT, oldUnitESet));
	}

	public boolean isSetUnit() {
		return unitESet;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CorePackage.RULER__GUIDES:
				// Drops a Guide that is being taken into another container from this list.
				return ((InternalEList)getGuides()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.RULER__GUIDES:
				return getGuides();
			case CorePackage.RULER__HORIZONTAL:
				// Primitive values are boxed because the reflective getter returns Object.
				return isHorizontal() ? Boolean.TRUE : Boolean.FALSE;
			case CorePackage.RULER__UNIT:
				return new Integer(getUnit());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.RULER__GUIDES:
				getGuides().clear();
				getGuides().addAll((Collection)newValue);
				return;
			case CorePackage.RULER__HORIZONTAL:
				// newValue must be a Boolean; null fails when unboxed, and any other type fails
				// the cast.
				setHorizontal(((Boolean)newValue).booleanValue());
				return;
			case CorePackage.RULER__UNIT:
				// newValue must be an Integer; null fails when unboxed.
				setUnit(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.RULER__GUIDES:
				getGuides().clear();
				return;
			case CorePackage.RULER__HORIZONTAL:
				unsetHorizontal();
				return;
			case CorePackage.RULER__UNIT:
				unsetUnit();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.RULER__GUIDES:
				// Reads the field so the query does not create the list; null or empty counts as
				// unset.
				return guides != null && !guides.isEmpty();
			case CorePackage.RULER__HORIZONTAL:
				return isSetHorizontal();
			case CorePackage.RULER__UNIT:
				return isSetUnit();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (horizontal: ");
		// An unset attribute prints <unset> even though the field then holds its default, false or
		// 0.
		if (horizontalESet) result.append(horizontal); else result.append("<unset>");
		result.append(", unit: ");
		if (unitESet) result.append(unit); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //RulerImpl
