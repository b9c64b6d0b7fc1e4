/*
 * Forms the abstract EMF base for connections, adding to ElementImpl a contained list of bend
 * points, source and target node references, a line type and a priority. These use feature ids 9
 * to 13, and the reflective methods route those ids to the typed accessors, passing any other id
 * to ElementImpl. Only line type and priority keep explicit-set flags; the references count as set
 * when non-null, and the list counts as set when it is non-empty.
 */
package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.BendPoint;
import com.peldelia.emf.core.Connection;
import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.NodeElement;
import com.peldelia.emf.core.TLineType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class ConnectionImpl extends ElementImpl implements Connection {
    protected ConnectionImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CorePackage.Literals.CONNECTION;
    }

    /**
     * The list stays null until getBendPoint first runs. eIsSet relies on that, treating a null
     * list as unset.
     */
    protected EList bendPoint = null;

    public EList getBendPoint() {
        if (bendPoint == null) {
            // As a containment list, it makes this connection the container of every bend point
            // added to it. Feature id 9 tells the list which feature it stores.
            bendPoint = new EObjectContainmentEList(BendPoint.class, this, 9);
        }
        return bendPoint;
    }

    /**
     * A plain reference with no set flag; null means unset, and eUnset clears it by setting null.
     */
    protected NodeElement sourceNode = null;

    public NodeElement getSourceNode() {
        return sourceNode;
    }

    /**
     * Sends a SET notification under id 10 without a state-change flag, because this reference has
     * no separate set state.
     */
    public void setSourceNode(NodeElement newSourceNode) {
        NodeElement oldSourceNode = sourceNode;
        sourceNode = newSourceNode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    10, oldSourceNode, sourceNode));
    }

    protected NodeElement targetNode = null;

    public NodeElement getTargetNode() {
        return targetNode;
    }

    /**
     * Works like setSourceNode but under feature id 11 for the target end.
     */
    public void setTargetNode(NodeElement newTargetNode) {
        NodeElement oldTargetNode = targetNode;
        targetNode = newTargetNode;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    11, oldTargetNode, targetNode));
    }

    /**
     * COMMON_LITERAL serves as both the initial line type and the value restored by unsetLineType.
     */
    protected static final TLineType LINE_TYPE_EDEFAULT = TLineType.COMMON_LITERAL;

    protected TLineType lineType = LINE_TYPE_EDEFAULT;

    protected boolean lineTypeESet = false;

    public TLineType getLineType() {
        return lineType;
    }

    public void setLineType(TLineType newLineType) {
        TLineType oldLineType = lineType;
        // A null argument is replaced with COMMON_LITERAL, but the flag is still set to true.
        // After setLineType(null), getLineType returns common and isSetLineType returns true.
        lineType = newLineType == null ? LINE_TYPE_EDEFAULT : newLineType;
        boolean oldLineTypeESet = lineTypeESet;
        lineTypeESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    12, oldLineType, lineType,
                    !oldLineTypeESet));
    }

    /**
     * Restores COMMON_LITERAL and clears the flag. The notification reports a set-state change
     * only if the line type was set before.
     */
    public void unsetLineType() {
        TLineType oldLineType = lineType;
        boolean oldLineTypeESet = lineTypeESet;
        lineType = LINE_TYPE_EDEFAULT;
        lineTypeESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    12, oldLineType, LINE_TYPE_EDEFAULT,
                    oldLineTypeESet));
    }

    public boolean isSetLineType() {
        return lineTypeESet;
    }

    /**
     * The priority starts at -1, and unsetPriority restores it.
     */
    protected static final int PRIORITY_EDEFAULT = -1;

    protected int priority = PRIORITY_EDEFAULT;

    protected boolean priorityESet = false;

    public int getPriority() {
        return priority;
    }

    /**
     * Stores any int, including negative values, with no range check. The last notification
     * argument is true only on the first explicit set.
     */
    public void setPriority(int newPriority) {
        int oldPriority = priority;
        priority = newPriority;
        boolean oldPriorityESet = priorityESet;
        priorityESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    13, oldPriority, priority,
                    !oldPriorityESet));
    }

    /**
     * Resets to -1 and clears the flag, notifying under feature id 13.
     */
    public void unsetPriority() {
        int oldPriority = priority;
        boolean oldPriorityESet = priorityESet;
        priority = PRIORITY_EDEFAULT;
        priorityESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    13, oldPriority, PRIORITY_EDEFAULT,
                    oldPriorityESet));
    }

    public boolean isSetPriority() {
        return priorityESet;
    }

    /**
     * When a bend point's containment is broken from the other side, basicRemove takes it out of
     * the list without sending an inverse call back, which prevents endless back-and-forth
     * removal.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        case 9:
            return ((InternalEList) getBendPoint()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 9:
            return getBendPoint();
        case 10:
            return getSourceNode();
        case 11:
            return getTargetNode();
        case 12:
            return getLineType();
        case 13:
            return new Integer(getPriority());
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        // The whole list is replaced: it is cleared first and then filled from the new value,
        // which must be a Collection. A null value makes addAll throw.
        case 9: {
            getBendPoint().clear();
            getBendPoint().addAll((Collection) newValue);
            return;
        }
        case 10:
            setSourceNode((NodeElement) newValue);
            return;
        case 11:
            setTargetNode((NodeElement) newValue);
            return;
        case 12:
            setLineType((TLineType) newValue);
            return;
        case 13:
            setPriority(((Integer) newValue).intValue());
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 9:
            // Clearing the list is the unset action for bend points, because the list itself is
            // never reset to null.
            getBendPoint().clear();
            return;
        case 10:
            setSourceNode((NodeElement) null);
            return;
        case 11:
            setTargetNode((NodeElement) null);
            return;
        case 12:
            unsetLineType();
            return;
        case 13:
            unsetPriority();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 9:
            // An existing but empty list counts as unset, the same as a list that was never
            // created.
            return bendPoint != null && !bendPoint.isEmpty();
        case 10:
            return sourceNode != null;
        case 11:
            return targetNode != null;
        case 12:
            return isSetLineType();
        case 13:
            return isSetPriority();
        }
        return super.eIsSet(featureID);
    }

    /**
     * Only line type and priority are printed, each as its value or "<unset>". Bend points and
     * node references are left out.
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (lineType: ");
        if (lineTypeESet)
            result.append(lineType);
        else
            result.append("<unset>");
        result.append(", priority: ");
        if (priorityESet)
            result.append(priority);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

}
