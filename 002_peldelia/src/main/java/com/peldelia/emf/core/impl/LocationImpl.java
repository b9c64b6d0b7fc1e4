package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Location;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Location</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.LocationImpl#getX <em>X</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.LocationImpl#getY <em>Y</em>}</li>
 * </ul>
 */
public class LocationImpl extends EObjectImpl implements Location {
	/**
	 * The default value of the '{@link #getX() <em>X</em>}' attribute.
	 * @see #getX()
	 */
	protected static final int X_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getX() <em>X</em>}' attribute.
	 * @see #getX()
	 */
	protected int x = X_EDEFAULT;

	/**
	 * This is true if the X attribute has been set.
	 */
	protected boolean xESet;

	/**
	 * The default value of the '{@link #getY() <em>Y</em>}' attribute.
	 * @see #getY()
	 */
	protected static final int Y_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getY() <em>Y</em>}' attribute.
	 * @see #getY()
	 */
	protected int y = Y_EDEFAULT;

	/**
	 * This is true if the Y attribute has been set.
	 */
	protected boolean yESet;

	protected LocationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CorePackage.Literals.LOCATION;
	}

	public int getX() {
		return x;
	}

	public void setX(int newX) {
		int oldX = x;
		x = newX;
		// The flag records an explicit set even when the value is the default 0, so isSetX can
		// tell "set to 0" from "never set".
		boolean oldXESet = xESet;
		xESet = true;
		// The last argument is true only when this call changes the set state, that is, when X was
		// unset before.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.LOCATION__X, oldX, x, !oldXESet));
	}

	/**
	 * Puts x back to 0 and clears the flag. The UNSET notification's last argument is true only if
	 * X had been set, so repeating the unset is reported as no change of set state.
	 */
	public void unsetX() {
		int oldX = x;
		boolean oldXESet = xESet;
		x = X_EDEFAULT;
		xESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, CorePackage.LOCATION__X, oldX, X_EDEFAULT, oldXESet));
	}

	public boolean isSetX() {
		return xESet;
	}

	public int getY() {
		return y;
	}

	public void setY(int newY) {
		int oldY = y;
		y = newY;
		boolean oldYESet = yESet;
		yESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.LOCATION__Y, oldY, y, !oldYESet));
	}

	public void unsetY() {
		int oldY = y;
		boolean oldYESet = yESet;
		y = Y_EDEFAULT;
		yESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, CorePackage.LOCATION__Y, oldY, Y_EDEFAULT, oldYESet));
	}

	public boolean isSetY() {
		return yESet;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.LOCATION__X:
				return new Integer(getX());
			case CorePackage.LOCATION__Y:
				return new Integer(getY());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.LOCATION__X:
				setX(((Integer)newValue).intValue());
				return;
			case CorePackage.LOCATION__Y:
				setY(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.LOCATION__X:
				unsetX();
				return;
			case CorePackage.LOCATION__Y:
				unsetY();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Uses the flags rather than comparing with the default, so an x set to 0 still reports true.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.LOCATION__X:
				return isSetX();
			case CorePackage.LOCATION__Y:
				return isSetY();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (x: ");
		// An unset coordinate prints "<unset>" even though the field holds 0.
		if (xESet) result.append(x); else result.append("<unset>");
		result.append(", y: ");
		if (yESet) result.append(y); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //LocationImpl
