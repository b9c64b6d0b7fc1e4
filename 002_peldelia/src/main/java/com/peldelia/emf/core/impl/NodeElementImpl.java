/*
 * Abstract model class for a diagram node that owns its outgoing connections and three value
 * objects (location, size, fig size), and only references its incoming connections and a label.
 * Each typed setter updates its field and fires a notification only when listeners are attached.
 * The reflective eGet, eSet, eUnset and eIsSet methods map a feature ID onto those setters and
 * hand any other ID to NodeImpl, while subclasses such as NodeElementLabelImpl handle their own
 * IDs first. Setting a contained object detaches the old child and attaches the new one, collects
 * every notification in one chain, and dispatches it once at the end. Three attributes keep a
 * separate flag that records whether they were explicitly set, so a value equal to its default can
 * still count as set.
 */
package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.Connection;
import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Location;
import com.peldelia.emf.core.NodeElement;
import com.peldelia.emf.core.NodeElementLabel;
import com.peldelia.emf.core.Size;
import com.peldelia.emf.core.TNodeType;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Node Element</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementImpl#getSourceConnections <em>Source Connections</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementImpl#getTargetConnections <em>Target Connections</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementImpl#getLocation <em>Location</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementImpl#getSize <em>Size</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementImpl#getFigSize <em>Fig Size</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementImpl#getNodeLabel <em>Node Label</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementImpl#isCollapsed <em>Collapsed</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementImpl#isGrouped <em>Grouped</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementImpl#getNodeType <em>Node Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public abstract class NodeElementImpl extends NodeImpl implements NodeElement {
	/**
	 * The cached value of the '{@link #getSourceConnections() <em>Source Connections</em>}' containment reference list.
	 * @see #getSourceConnections()
	 */
	protected EList sourceConnections;

	/**
	 * The cached value of the '{@link #getTargetConnections() <em>Target Connections</em>}' reference list.
	 * @see #getTargetConnections()
	 */
	protected EList targetConnections;

	/**
	 * The cached value of the '{@link #getLocation() <em>Location</em>}' containment reference.
	 * @see #getLocation()
	 */
	protected Location location;

	/**
	 * The cached value of the '{@link #getSize() <em>Size</em>}' containment reference.
	 * @see #getSize()
	 */
	protected Size size;

	/**
	 * The cached value of the '{@link #getFigSize() <em>Fig Size</em>}' containment reference.
	 * @see #getFigSize()
	 */
	protected Size figSize;

	/**
	 * The cached value of the '{@link #getNodeLabel() <em>Node Label</em>}' reference.
	 * @see #getNodeLabel()
	 */
	protected NodeElementLabel nodeLabel;

	/**
	 * The default value of the '{@link #isCollapsed() <em>Collapsed</em>}' attribute.
	 * @see #isCollapsed()
	 */
	protected static final boolean COLLAPSED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isCollapsed() <em>Collapsed</em>}' attribute.
	 * @see #isCollapsed()
	 */
	protected boolean collapsed = COLLAPSED_EDEFAULT;

	/**
	 * This is true if the Collapsed attribute has been set.
	 */
	protected boolean collapsedESet;

	/**
	 * The default value of the '{@link #isGrouped() <em>Grouped</em>}' attribute.
	 * @see #isGrouped()
	 */
	protected static final boolean GROUPED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isGrouped() <em>Grouped</em>}' attribute.
	 * @see #isGrouped()
	 */
	protected boolean grouped = GROUPED_EDEFAULT;

	/**
	 * This is true if the Grouped attribute has been set.
	 */
	protected boolean groupedESet;

	/**
	 * The default value of the '{@link #getNodeType() <em>Node Type</em>}' attribute.
	 * @see #getNodeType()
	 */
	protected static final TNodeType NODE_TYPE_EDEFAULT = TNodeType.COMMON_LITERAL;

	/**
	 * The cached value of the '{@link #getNodeType() <em>Node Type</em>}' attribute.
	 * @see #getNodeType()
	 */
	protected TNodeType nodeType = NODE_TYPE_EDEFAULT;

	/**
	 * This is true if the Node Type attribute has been set.
	 */
	protected boolean nodeTypeESet;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	protected NodeElementImpl() {
		super();
	}

	/**
	 * Reflective lookups use this metaclass, and subclasses override it with their own.
	 */
	protected EClass eStaticClass() {
		return CorePackage.Literals.NODE_ELEMENT;
	}

	/**
	 * The list is built on the first call only. Because it is a containment list, adding a
	 * Connection makes this node its container, and removing one goes back through eInverseRemove.
	 * eIsSet reads the field rather than this getter, so testing a feature never creates an empty
	 * list.
	 */
	public EList getSourceConnections() {
		if (sourceConnections == null) {
			sourceConnections = new EObjectContainmentEList(Connection.class, this, CorePackage.NODE_ELEMENT__SOURCE_CONNECTIONS);
		}
		return sourceConnections;
	}

	/**
	 * A plain reference list: adding a Connection here leaves its container unchanged. For that
	 * reason eInverseRemove has no case for this feature.
	 */
	public EList getTargetConnections() {
		if (targetConnections == null) {
			targetConnections = new EObjectEList(Connection.class, this, CorePackage.NODE_ELEMENT__TARGET_CONNECTIONS);
		}
		return targetConnections;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Only swaps the field and appends a SET notification to the chain; it does not touch the
	 * container link of either object. setLocation calls it after the inverse calls, and
	 * eInverseRemove calls it with null when the child is taken away. It returns the chain, which
	 * stays null if no listeners exist and none was passed in.
	 */
	public NotificationChain basicSetLocation(Location newLocation, NotificationChain msgs) {
		Location oldLocation = location;
		location = newLocation;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__LOCATION, oldLocation, newLocation);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Objects are compared by identity. For example, with location A, setLocation(B) detaches A,
	 * attaches B, and then sends one SET notification from A to B. Passing the same object again
	 * changes nothing and only sends a SET with equal old and new values. The negative ID
	 * (EOPPOSITE_FEATURE_BASE minus the feature) marks a containment that has no opposite
	 * reference.
	 */
	public void setLocation(Location newLocation) {
		if (newLocation != location) {
			NotificationChain msgs = null;
			if (location != null)
				msgs = ((InternalEObject)location).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CorePackage.NODE_ELEMENT__LOCATION, null, msgs);
			if (newLocation != null)
				msgs = ((InternalEObject)newLocation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CorePackage.NODE_ELEMENT__LOCATION, null, msgs);
			// The inverse calls run first, so the chain holds the detach and attach notifications
			// before this node's own SET, and all of them go out together in dispatch.
			msgs = basicSetLocation(newLocation, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__LOCATION, newLocation, newLocation));
	}

	public Size getSize() {
		return size;
	}

	public NotificationChain basicSetSize(Size newSize, NotificationChain msgs) {
		Size oldSize = size;
		size = newSize;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__SIZE, oldSize, newSize);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Follows the same detach, attach, basicSet and dispatch steps as setLocation, applied to the
	 * size field.
	 */
	public void setSize(Size newSize) {
		if (newSize != size) {
			NotificationChain msgs = null;
			if (size != null)
				msgs = ((InternalEObject)size).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CorePackage.NODE_ELEMENT__SIZE, null, msgs);
			if (newSize != null)
				msgs = ((InternalEObject)newSize).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CorePackage.NODE_ELEMENT__SIZE, null, msgs);
			msgs = basicSetSize(newSize, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__SIZE, newSize, newSize));
	}

	public Size getFigSize() {
		return figSize;
	}

	public NotificationChain basicSetFigSize(Size newFigSize, NotificationChain msgs) {
		Size oldFigSize = figSize;
		figSize = newFigSize;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__FIG_SIZE, oldFigSize, newFigSize);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Both size and figSize are containments. Assigning the Size object already held as size moves
	 * it: eInverseAdd first removes it from its previous container feature, which reaches
	 * eInverseRemove here and sets size to null.
	 */
	public void setFigSize(Size newFigSize) {
		if (newFigSize != figSize) {
			NotificationChain msgs = null;
			if (figSize != null)
				msgs = ((InternalEObject)figSize).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CorePackage.NODE_ELEMENT__FIG_SIZE, null, msgs);
			if (newFigSize != null)
				msgs = ((InternalEObject)newFigSize).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CorePackage.NODE_ELEMENT__FIG_SIZE, null, msgs);
			msgs = basicSetFigSize(newFigSize, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__FIG_SIZE, newFigSize, newFigSize));
	}

	public NodeElementLabel getNodeLabel() {
		return nodeLabel;
	}

	/**
	 * A plain reference with no inverse call, so the label's container and its own node field stay
	 * as they were.
	 */
	public void setNodeLabel(NodeElementLabel newNodeLabel) {
		NodeElementLabel oldNodeLabel = nodeLabel;
		nodeLabel = newNodeLabel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__NODE_LABEL, oldNodeLabel, nodeLabel));
	}

	public boolean isCollapsed() {
		return collapsed;
	}

	/**
	 * The set flag becomes true even when the value does not change. For example, on a fresh node,
	 * setCollapsed(false) keeps collapsed false but turns the flag from false to true. The
	 * notification's last argument, !oldCollapsedESet, then reports a set-state change.
	 */
	public void setCollapsed(boolean newCollapsed) {
		boolean oldCollapsed = collapsed;
		collapsed = newCollapsed;
		boolean oldCollapsedESet = collapsedESet;
		collapsedESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__COLLAPSED, oldCollapsed, collapsed, !oldCollapsedESet));
	}

	/**
	 * Restores the default and clears the flag. The notification reports a set-state change only
	 * if the flag was true before, so unsetting twice reports it just once.
	 */
	public void unsetCollapsed() {
		boolean oldCollapsed = collapsed;
		boolean oldCollapsedESet = collapsedESet;
		collapsed = COLLAPSED_EDEFAULT;
		collapsedESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, CorePackage.NODE_ELEMENT__COLLAPSED, oldCollapsed, COLLAPSED_EDEFAULT, oldCollapsedESet));
	}

	/**
	 * This flag is what tells an explicit false apart from a value never assigned; eIsSet and
	 * toString read it.
	 */
	public boolean isSetCollapsed() {
		return collapsedESet;
	}

	public boolean isGrouped() {
		return grouped;
	}

	/**
	 * Follows the same value-plus-flag pattern as setCollapsed.
	 */
	public void setGrouped(boolean newGrouped) {
		boolean oldGrouped = grouped;
		grouped = newGrouped;
		boolean oldGroupedESet = groupedESet;
		groupedESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__GROUPED, oldGrouped, grouped, !oldGroupedESet));
	}

	/**
	 * Mirrors unsetCollapsed for grouped.
	 */
	public void unsetGrouped() {
		boolean oldGrouped = grouped;
		boolean oldGroupedESet = groupedESet;
		grouped = GROUPED_EDEFAULT;
		groupedESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, CorePackage.NODE_ELEMENT__GROUPED, oldGrouped, GROUPED_EDEFAULT, oldGroupedESet));
	}

	public boolean isSetGrouped() {
		return groupedESet;
	}

	public TNodeType getNodeType() {
		return nodeType;
	}

	/**
	 * A null argument is stored as COMMON_LITERAL, but the flag is still set. So setNodeType(null)
	 * leaves the same value as unsetNodeType() while isSetNodeType() returns true.
	 */
	public void setNodeType(TNodeType newNodeType) {
		TNodeType oldNodeType = nodeType;
		nodeType = newNodeType == null ? NODE_TYPE_EDEFAULT : newNodeType;
		boolean oldNodeTypeESet = nodeTypeESet;
		nodeTypeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__NODE_TYPE, oldNodeType, nodeType, !oldNodeTypeESet));
	}

	public void unsetNodeType() {
		TNodeType oldNodeType = nodeType;
		boolean oldNodeTypeESet = nodeTypeESet;
		nodeType = NODE_TYPE_EDEFAULT;
		nodeTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, CorePackage.NODE_ELEMENT__NODE_TYPE, oldNodeType, NODE_TYPE_EDEFAULT, oldNodeTypeESet));
	}

	public boolean isSetNodeType() {
		return nodeTypeESet;
	}

	public String getType() {
		return type;
	}

	/**
	 * type has no set flag: eIsSet compares it with the null default, so setType(null) cannot be
	 * told apart from an unset type.
	 */
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT__TYPE, oldType, type));
	}

	/**
	 * Called when a contained child is removed or moved to another container. Source connections
	 * use basicRemove, and the single containments go through basicSet with null, so no further
	 * inverse calls run. Target connections and the label are not containments and have no case
	 * here.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CorePackage.NODE_ELEMENT__SOURCE_CONNECTIONS:
				return ((InternalEList)getSourceConnections()).basicRemove(otherEnd, msgs);
			case CorePackage.NODE_ELEMENT__LOCATION:
				return basicSetLocation(null, msgs);
			case CorePackage.NODE_ELEMENT__SIZE:
				return basicSetSize(null, msgs);
			case CorePackage.NODE_ELEMENT__FIG_SIZE:
				return basicSetFigSize(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Booleans are returned as the shared Boolean constants. The resolve flag is passed on only to
	 * the superclass; references here are returned as stored.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.NODE_ELEMENT__SOURCE_CONNECTIONS:
				return getSourceConnections();
			case CorePackage.NODE_ELEMENT__TARGET_CONNECTIONS:
				return getTargetConnections();
			case CorePackage.NODE_ELEMENT__LOCATION:
				return getLocation();
			case CorePackage.NODE_ELEMENT__SIZE:
				return getSize();
			case CorePackage.NODE_ELEMENT__FIG_SIZE:
				return getFigSize();
			case CorePackage.NODE_ELEMENT__NODE_LABEL:
				return getNodeLabel();
			case CorePackage.NODE_ELEMENT__COLLAPSED:
				return isCollapsed() ? Boolean.TRUE : Boolean.FALSE;
			case CorePackage.NODE_ELEMENT__GROUPED:
				return isGrouped() ? Boolean.TRUE : Boolean.FALSE;
			case CorePackage.NODE_ELEMENT__NODE_TYPE:
				return getNodeType();
			case CorePackage.NODE_ELEMENT__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Many-valued features are replaced as a whole by clearing and then adding, so newValue must
	 * be a Collection. Clearing the source connections also removes the old ones from containment.
	 * A wrong type raises ClassCastException, and a null Boolean raises NullPointerException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.NODE_ELEMENT__SOURCE_CONNECTIONS:
				getSourceConnections().clear();
				getSourceConnections().addAll((Collection)newValue);
				return;
			case CorePackage.NODE_ELEMENT__TARGET_CONNECTIONS:
				getTargetConnections().clear();
				getTargetConnections().addAll((Collection)newValue);
				return;
			case CorePackage.NODE_ELEMENT__LOCATION:
				setLocation((Location)newValue);
				return;
			case CorePackage.NODE_ELEMENT__SIZE:
				setSize((Size)newValue);
				return;
			case CorePackage.NODE_ELEMENT__FIG_SIZE:
				setFigSize((Size)newValue);
				return;
			case CorePackage.NODE_ELEMENT__NODE_LABEL:
				setNodeLabel((NodeElementLabel)newValue);
				return;
			case CorePackage.NODE_ELEMENT__COLLAPSED:
				setCollapsed(((Boolean)newValue).booleanValue());
				return;
			case CorePackage.NODE_ELEMENT__GROUPED:
				setGrouped(((Boolean)newValue).booleanValue());
				return;
			case CorePackage.NODE_ELEMENT__NODE_TYPE:
				setNodeType((TNodeType)newValue);
				return;
			case CorePackage.NODE_ELEMENT__TYPE:
				setType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Containments are set to null through their setters, so the old child is detached and
	 * notified. Flagged attributes use their unset methods, which also clear the flag.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.NODE_ELEMENT__SOURCE_CONNECTIONS:
				getSourceConnections().clear();
				return;
			case CorePackage.NODE_ELEMENT__TARGET_CONNECTIONS:
				getTargetConnections().clear();
				return;
			case CorePackage.NODE_ELEMENT__LOCATION:
				setLocation((Location)null);
				return;
			case CorePackage.NODE_ELEMENT__SIZE:
				setSize((Size)null);
				return;
			case CorePackage.NODE_ELEMENT__FIG_SIZE:
				setFigSize((Size)null);
				return;
			case CorePackage.NODE_ELEMENT__NODE_LABEL:
				setNodeLabel((NodeElementLabel)null);
				return;
			case CorePackage.NODE_ELEMENT__COLLAPSED:
				unsetCollapsed();
				return;
			case CorePackage.NODE_ELEMENT__GROUPED:
				unsetGrouped();
				return;
			case CorePackage.NODE_ELEMENT__NODE_TYPE:
				unsetNodeType();
				return;
			case CorePackage.NODE_ELEMENT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reads fields directly, so lists are never created just for a check, and an empty list counts
	 * as unset. For flagged attributes the flag decides, not the value, so an explicit false still
	 * counts as set.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.NODE_ELEMENT__SOURCE_CONNECTIONS:
				return sourceConnections != null && !sourceConnections.isEmpty();
			case CorePackage.NODE_ELEMENT__TARGET_CONNECTIONS:
				return targetConnections != null && !targetConnections.isEmpty();
			case CorePackage.NODE_ELEMENT__LOCATION:
				return location != null;
			case CorePackage.NODE_ELEMENT__SIZE:
				return size != null;
			case CorePackage.NODE_ELEMENT__FIG_SIZE:
				return figSize != null;
			case CorePackage.NODE_ELEMENT__NODE_LABEL:
				return nodeLabel != null;
			case CorePackage.NODE_ELEMENT__COLLAPSED:
				return isSetCollapsed();
			case CorePackage.NODE_ELEMENT__GROUPED:
				return isSetGrouped();
			case CorePackage.NODE_ELEMENT__NODE_TYPE:
				return isSetNodeType();
			case CorePackage.NODE_ELEMENT__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints only the attributes, not the references; a flagged attribute that is unset prints
	 * "<unset>". A proxy returns just the superclass text.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (collapsed: ");
		if (collapsedESet) result.append(collapsed); else result.append("<unset>");
		result.append(", grouped: ");
		if (groupedESet) result.append(grouped); else result.append("<unset>");
		result.append(", nodeType: ");
		if (nodeTypeESet) result.append(nodeType); else result.append("<unset>");
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //NodeElementImpl
