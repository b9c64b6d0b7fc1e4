/*
 * A node label is itself a full node element: it inherits every feature and adds one plain
 * reference to the node it labels. Its reflective methods handle only that feature's ID and pass
 * every other ID on to NodeElementImpl.
 */
package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.NodeElement;
import com.peldelia.emf.core.NodeElementLabel;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Node Element Label</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.NodeElementLabelImpl#getNode <em>Node</em>}</li>
 * </ul>
 */
public class NodeElementLabelImpl extends NodeElementImpl implements NodeElementLabel {
	/**
	 * The cached value of the '{@link #getNode() <em>Node</em>}' reference.
	 * @see #getNode()
	 */
	protected NodeElement node;

	protected NodeElementLabelImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CorePackage.Literals.NODE_ELEMENT_LABEL;
	}

	public NodeElement getNode() {
		return node;
	}

	/**
	 * Sets the field without any inverse call, so the referenced node's nodeLabel does not change.
	 * A caller that links both sides has to call setNodeLabel on the node as well.
	 */
	public void setNode(NodeElement newNode) {
		NodeElement oldNode = node;
		node = newNode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NODE_ELEMENT_LABEL__NODE, oldNode, node));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.NODE_ELEMENT_LABEL__NODE:
				return getNode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.NODE_ELEMENT_LABEL__NODE:
				setNode((NodeElement)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.NODE_ELEMENT_LABEL__NODE:
				setNode((NodeElement)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The reference counts as set only when it is non-null; unsetting stores null.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.NODE_ELEMENT_LABEL__NODE:
				return node != null;
		}
		return super.eIsSet(featureID);
	}

} //NodeElementLabelImpl
