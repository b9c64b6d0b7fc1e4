/*
 * Stores four int offsets, height and width to the start and to the end, as an EMF model object.
 * Each offset keeps a separate flag so that an explicit value can be told apart from the default
 * 0. Each setter and unsetter sends a change notification when listeners are attached. The
 * reflective eGet, eSet, eUnset and eIsSet methods map feature ids 0 to 3 onto these typed
 * accessors, and any other id goes to EObjectImpl.
 */
package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.BendPoint;
import com.peldelia.emf.core.CorePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class BendPointImpl extends EObjectImpl implements BendPoint {
    /**
     * The constructor is protected, so instances are created only by subclasses or by code in this
     * package.
     */
    protected BendPointImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CorePackage.Literals.BEND_POINT;
    }

    /**
     * This default is both the initial value and the value that unsetHeightToEnd restores.
     */
    protected static final int HEIGHT_TO_END_EDEFAULT = 0;

    protected int heightToEnd = HEIGHT_TO_END_EDEFAULT;

    /**
     * This flag, not the stored value, is what isSetHeightToEnd and toString report. Setting the
     * value to 0 explicitly still marks it as set.
     */
    protected boolean heightToEndESet = false;

    public int getHeightToEnd() {
        return heightToEnd;
    }

    /**
     * The old value and old flag are captured before they are overwritten, so the notification can
     * report both. Its last argument is true only when this call moves the feature from unset to
     * set; for example, the first call passes true and any later call passes false.
     */
    public void setHeightToEnd(int newHeightToEnd) {
        int oldHeightToEnd = heightToEnd;
        heightToEnd = newHeightToEnd;
        boolean oldHeightToEndESet = heightToEndESet;
        heightToEndESet = true;
        // The notification object is built only when eNotificationRequired reports that someone is
        // listening, which avoids allocation on every write otherwise.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldHeightToEnd,
                    heightToEnd, !oldHeightToEndESet));
    }

    /**
     * Restores 0 and clears the flag. The notification's last argument is the previous flag, so
     * unsetting twice reports a state change only the first time.
     */
    public void unsetHeightToEnd() {
        int oldHeightToEnd = heightToEnd;
        boolean oldHeightToEndESet = heightToEndESet;
        heightToEnd = HEIGHT_TO_END_EDEFAULT;
        heightToEndESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldHeightToEnd,
                    HEIGHT_TO_END_EDEFAULT, oldHeightToEndESet));
    }

    public boolean isSetHeightToEnd() {
        return heightToEndESet;
    }

    protected static final int HEIGHT_TO_START_EDEFAULT = 0;

    protected int heightToStart = HEIGHT_TO_START_EDEFAULT;

    protected boolean heightToStartESet = false;

    public int getHeightToStart() {
        return heightToStart;
    }

    /**
     * Works the same way as setHeightToEnd but under feature id 1. Reflective callers use that id
     * to reach this attribute.
     */
    public void setHeightToStart(int newHeightToStart) {
        int oldHeightToStart = heightToStart;
        heightToStart = newHeightToStart;
        boolean oldHeightToStartESet = heightToStartESet;
        heightToStartESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldHeightToStart,
                    heightToStart, !oldHeightToStartESet));
    }

    /**
     * Resets to 0 under feature id 1. The notification's flag argument is true only if the
     * attribute was set before this call.
     */
    public void unsetHeightToStart() {
        int oldHeightToStart = heightToStart;
        boolean oldHeightToStartESet = heightToStartESet;
        heightToStart = HEIGHT_TO_START_EDEFAULT;
        heightToStartESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldHeightToStart,
                    HEIGHT_TO_START_EDEFAULT, oldHeightToStartESet));
    }

    public boolean isSetHeightToStart() {
        return heightToStartESet;
    }

    protected static final int WIDTH_TO_END_EDEFAULT = 0;

    protected int widthToEnd = WIDTH_TO_END_EDEFAULT;

    protected boolean widthToEndESet = false;

    public int getWidthToEnd() {
        return widthToEnd;
    }

    /**
     * Uses feature id 2; this id must match the case for this attribute in eGet, eSet, eUnset and
     * eIsSet below.
     */
    public void setWidthToEnd(int newWidthToEnd) {
        int oldWidthToEnd = widthToEnd;
        widthToEnd = newWidthToEnd;
        boolean oldWidthToEndESet = widthToEndESet;
        widthToEndESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldWidthToEnd,
                    widthToEnd, !oldWidthToEndESet));
    }

    /**
     * Clears the explicit width-to-end value and reports the change under feature id 2.
     */
    public void unsetWidthToEnd() {
        int oldWidthToEnd = widthToEnd;
        boolean oldWidthToEndESet = widthToEndESet;
        widthToEnd = WIDTH_TO_END_EDEFAULT;
        widthToEndESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 2, oldWidthToEnd,
                    WIDTH_TO_END_EDEFAULT, oldWidthToEndESet));
    }

    public boolean isSetWidthToEnd() {
        return widthToEndESet;
    }

    protected static final int WIDTH_TO_START_EDEFAULT = 0;

    protected int widthToStart = WIDTH_TO_START_EDEFAULT;

    protected boolean widthToStartESet = false;

    public int getWidthToStart() {
        return widthToStart;
    }

    /**
     * Uses feature id 3, which is the last id this class handles before deferring to the
     * superclass.
     */
    public void setWidthToStart(int newWidthToStart) {
        int oldWidthToStart = widthToStart;
        widthToStart = newWidthToStart;
        boolean oldWidthToStartESet = widthToStartESet;
        widthToStartESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldWidthToStart,
                    widthToStart, !oldWidthToStartESet));
    }

    /**
     * Resets width-to-start under feature id 3; its notification carries the previous flag.
     */
    public void unsetWidthToStart() {
        int oldWidthToStart = widthToStart;
        boolean oldWidthToStartESet = widthToStartESet;
        widthToStart = WIDTH_TO_START_EDEFAULT;
        widthToStartESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldWidthToStart,
                    WIDTH_TO_START_EDEFAULT, oldWidthToStartESet));
    }

    public boolean isSetWidthToStart() {
        return widthToStartESet;
    }

    /**
     * Boxes each int so it can be returned as an Object; ids other than 0 to 3 go to the
     * superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
            return new Integer(getHeightToEnd());
        case 1:
            return new Integer(getHeightToStart());
        case 2:
            return new Integer(getWidthToEnd());
        case 3:
            return new Integer(getWidthToStart());
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Casts the value to Integer and unboxes it. A null value throws NullPointerException, and a
     * value of another type throws ClassCastException.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            setHeightToEnd(((Integer) newValue).intValue());
            return;
        case 1:
            setHeightToStart(((Integer) newValue).intValue());
            return;
        case 2:
            setWidthToEnd(((Integer) newValue).intValue());
            return;
        case 3:
            setWidthToStart(((Integer) newValue).intValue());
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Goes through the unset methods, so the flags are cleared as well as the values being reset
     * to 0.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            unsetHeightToEnd();
            return;
        case 1:
            unsetHeightToStart();
            return;
        case 2:
            unsetWidthToEnd();
            return;
        case 3:
            unsetWidthToStart();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reports the explicit-set flags rather than comparing values with 0. An attribute explicitly
     * set to 0 therefore counts as set.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            return isSetHeightToEnd();
        case 1:
            return isSetHeightToStart();
        case 2:
            return isSetWidthToEnd();
        case 3:
            return isSetWidthToStart();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Proxies return only the inherited text. Otherwise each attribute appears as its value or as
     * "<unset>"; for example, after only setHeightToEnd(5) the suffix reads " (heightToEnd: 5,
     * heightToStart: <unset>, widthToEnd: <unset>, widthToStart: <unset>)".
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (heightToEnd: ");
        if (heightToEndESet)
            result.append(heightToEnd);
        else
            result.append("<unset>");
        result.append(", heightToStart: ");
        if (heightToStartESet)
            result.append(heightToStart);
        else
            result.append("<unset>");
        result.append(", widthToEnd: ");
        if (widthToEndESet)
            result.append(widthToEnd);
        else
            result.append("<unset>");
        result.append(", widthToStart: ");
        if (widthToStartESet)
            result.append(widthToStart);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

}
