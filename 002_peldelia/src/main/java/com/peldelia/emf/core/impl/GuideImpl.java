package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Guide;
import com.peldelia.emf.core.NodeElement;

import java.util.Map;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Guide</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.GuideImpl#getPosition <em>Position</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.GuideImpl#isHorizontal <em>Horizontal</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.GuideImpl#getMap <em>Map</em>}</li>
 * </ul>
 */
public class GuideImpl extends EObjectImpl implements Guide {
	/**
	 * The default value of the '{@link #getPosition() <em>Position</em>}' attribute.
	 * @see #getPosition()
	 */
	protected static final int POSITION_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getPosition() <em>Position</em>}' attribute.
	 * @see #getPosition()
	 */
	protected int position = POSITION_EDEFAULT;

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
	 * The default value of the '{@link #getMap() <em>Map</em>}' attribute.
	 * @see #getMap()
	 */
	protected static final Map MAP_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMap() <em>Map</em>}' attribute.
	 * @see #getMap()
	 */
	protected Map map = MAP_EDEFAULT;

	protected GuideImpl() {
		super();
	}

	/**
	 * Supplies the metaclass the feature IDs in the reflective switches below are resolved
	 * against.
	 */
	protected EClass eStaticClass() {
		return CorePackage.Literals.GUIDE;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int newPosition) {
		// The old value is read first so the SET notification carries both the previous and the
		// new position.
		int oldPosition = position;
		position = newPosition;
		// The notification is only built when an adapter is listening, so plain sets allocate
		// nothing.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.GUIDE__POSITION, oldPosition, position));
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public void setHorizontal(boolean newHorizontal) {
		boolean oldHorizontal = horizontal;
		horizontal = newHorizontal;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.GUIDE__HORIZONTAL, oldHorizontal, horizontal));
	}

	public Map getMap() {
		return map;
	}

	public void setMap(Map newMap) {
		Map oldMap = map;
		map = newMap;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.GUIDE__MAP, oldMap, map));
	}

	public void attachNode(NodeElement node, int alignment) {
		throw new UnsupportedOperationException();
	}

	public void detachNode(NodeElement node) {
		throw new UnsupportedOperationException();
	}

	public int getAlignment(NodeElement node) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Reflective read by feature ID. Primitives are boxed because the result is an Object. Other
	 * IDs go to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.GUIDE__POSITION:
				return new Integer(getPosition());
			case CorePackage.GUIDE__HORIZONTAL:
				return isHorizontal() ? Boolean.TRUE : Boolean.FALSE;
			case CorePackage.GUIDE__MAP:
				return getMap();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.GUIDE__POSITION:
				// newValue must be a non-null Integer; null or another type fails on the cast or
				// unboxing.
				setPosition(((Integer)newValue).intValue());
				return;
			case CorePackage.GUIDE__HORIZONTAL:
				setHorizontal(((Boolean)newValue).booleanValue());
				return;
			case CorePackage.GUIDE__MAP:
				setMap((Map)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Defaults are restored through the setters, so listeners still get a SET notification.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.GUIDE__POSITION:
				setPosition(POSITION_EDEFAULT);
				return;
			case CorePackage.GUIDE__HORIZONTAL:
				setHorizontal(HORIZONTAL_EDEFAULT);
				return;
			case CorePackage.GUIDE__MAP:
				setMap(MAP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Guide keeps no separate set flag, so a feature counts as set only when it differs from its
	 * default. A position explicitly set to 0 reports false.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.GUIDE__POSITION:
				return position != POSITION_EDEFAULT;
			case CorePackage.GUIDE__HORIZONTAL:
				return horizontal != HORIZONTAL_EDEFAULT;
			case CorePackage.GUIDE__MAP:
				// MAP_EDEFAULT is null, so this reduces to map != null.
				return MAP_EDEFAULT == null ? map != null : !MAP_EDEFAULT.equals(map);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// An unresolved proxy prints only the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (position: ");
		result.append(position);
		result.append(", horizontal: ");
		result.append(horizontal);
		result.append(", map: ");
		result.append(map);
		result.append(')');
		return result.toString();
	}

} //GuideImpl
