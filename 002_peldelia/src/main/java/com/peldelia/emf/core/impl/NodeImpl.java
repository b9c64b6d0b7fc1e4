/*
 * Abstract base for model nodes that own an ordered list of NodeElement children by containment.
 * The list is created on first access. The reflective methods map the feature ID NODE__NODES onto
 * that list and pass every other ID to ElementImpl.
 */
package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Node;
import com.peldelia.emf.core.NodeElement;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Node</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.NodeImpl#getNodes <em>Nodes</em>}</li>
 * </ul>
 */
public abstract class NodeImpl extends ElementImpl implements Node {
	/**
	 * The cached value of the '{@link #getNodes() <em>Nodes</em>}' containment reference list.
	 * @see #getNodes()
	 */
	protected EList nodes;

	protected NodeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CorePackage.Literals.NODE;
	}

	/**
	 * Builds the containment list on the first call and returns that same instance afterwards.
	 * Adding a NodeElement makes this node its container.
	 */
	public EList getNodes() {
		if (nodes == null) {
			nodes = new EObjectContainmentEList(NodeElement.class, this, CorePackage.NODE__NODES);
		}
		return nodes;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CorePackage.NODE__NODES:
				// Called when a child is taken into another container, so the child is only
				// dropped from this list.
				return ((InternalEList)getNodes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.NODE__NODES:
				return getNodes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.NODE__NODES:
				// Clearing first releases the current children before the given ones are added;
				// newValue must be a Collection.
				getNodes().clear();
				getNodes().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.NODE__NODES:
				getNodes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.NODE__NODES:
				// Reads the field instead of calling getNodes, so the query does not create the
				// list; null and empty both count as unset.
				return nodes != null && !nodes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //NodeImpl
