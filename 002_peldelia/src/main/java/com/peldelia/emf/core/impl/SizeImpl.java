/*
 * Holds an integer height and width, each with a flag that records whether it was explicitly set.
 * The typed setters and unsetters update the value and its flag together. When listeners require
 * it, they send a change notification tagged with feature ID 0 for height or 1 for width. The
 * reflective eGet, eSet, eUnset and eIsSet methods route those same two IDs to the typed methods
 * and pass any other ID to EObjectImpl. toString reports each value, or "<unset>" when its flag is
 * false.
 */
package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Size;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class SizeImpl extends EObjectImpl implements Size {
    protected SizeImpl() {
        super();
    }

    /**
     * Reports CorePackage.Literals.SIZE as the static class of every instance.
     */
    protected EClass eStaticClass() {
        return CorePackage.Literals.SIZE;
    }

    protected static final int HEIGHT_EDEFAULT = 0;

    protected int height = HEIGHT_EDEFAULT;

    /**
     * A separate flag is needed because 0 is both the default and a legal height, so the value
     * alone cannot show whether it was set.
     */
    protected boolean heightESet = false;

    public int getHeight() {
        return height;
    }

    public void setHeight(int newHeight) {
        int oldHeight = height;
        height = newHeight;
        boolean oldHeightESet = heightESet;
        heightESet = true;
        // The last argument flags a change in set state: a first setHeight(5) on a new object
        // sends old 0, new 5, true, and a second call sends false.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldHeight, height, !oldHeightESet));
    }

    public void unsetHeight() {
        int oldHeight = height;
        boolean oldHeightESet = heightESet;
        height = HEIGHT_EDEFAULT;
        heightESet = false;
        // Reports a set-state change only when the height was set beforehand; unsetting an already
        // unset height still notifies, with false.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldHeight, HEIGHT_EDEFAULT, oldHeightESet));
    }

    public boolean isSetHeight() {
        return heightESet;
    }

    protected static final int WIDTH_EDEFAULT = 0;

    protected int width = WIDTH_EDEFAULT;

    protected boolean widthESet = false;

    public int getWidth() {
        return width;
    }

    public void setWidth(int newWidth) {
        int oldWidth = width;
        width = newWidth;
        boolean oldWidthESet = widthESet;
        widthESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldWidth, width, !oldWidthESet));
    }

    public void unsetWidth() {
        int oldWidth = width;
        boolean oldWidthESet = widthESet;
        width = WIDTH_EDEFAULT;
        widthESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 1, oldWidth, WIDTH_EDEFAULT, oldWidthESet));
    }

    public boolean isSetWidth() {
        return widthESet;
    }

    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                // Boxes the int because the reflective API returns Object; IDs 0 and 1 must stay
                // in step with the notifications above.
                return new Integer(getHeight());
            case 1:
                return new Integer(getWidth());
        }
        return super.eGet(featureID, resolve, coreType);
    }

    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // The value must be an Integer; any other type throws ClassCastException, and null
                // throws NullPointerException.
                setHeight(((Integer) newValue).intValue());
                return;
            case 1:
                setWidth(((Integer) newValue).intValue());
                return;
        }
        super.eSet(featureID, newValue);
    }

    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                unsetHeight();
                return;
            case 1:
                unsetWidth();
                return;
        }
        super.eUnset(featureID);
    }

    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return isSetHeight();
            case 1:
                return isSetWidth();
        }
        return super.eIsSet(featureID);
    }

    public String toString() {
        // For a proxy only the superclass text is returned, without the height and width section.
        if (eIsProxy())
            return super.toString();
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (height: ");
        if (heightESet)
            result.append(height);
        else
            result.append("<unset>");
        result.append(", width: ");
        if (widthESet)
            result.append(width);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }
}
