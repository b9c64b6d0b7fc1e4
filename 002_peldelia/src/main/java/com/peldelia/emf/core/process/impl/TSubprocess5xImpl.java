/*
 * Holds one TSubprocess5x node for the Eclipse Modeling Framework: an activity that owns two child
 * objects, a TFlow5x and a TCallBack, on top of whatever TActivityImpl provides. Each containment
 * setter moves the child's container link, updates the field and dispatches the collected
 * notifications together. The reflective methods route the two feature IDs to these accessors and
 * pass every other ID to TActivityImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCallBack;
import com.peldelia.emf.core.process.TFlow5x;
import com.peldelia.emf.core.process.TSubprocess5x;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TSubprocess5x</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSubprocess5xImpl#getFlow5x <em>Flow5x</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSubprocess5xImpl#getCallBack <em>Call Back</em>}</li>
 * </ul>
 */
public class TSubprocess5xImpl extends TActivityImpl implements TSubprocess5x {
	/**
	 * The cached value of the '{@link #getFlow5x() <em>Flow5x</em>}' containment reference.
	 * @see #getFlow5x()
	 */
	protected TFlow5x flow5x;

	/**
	 * The cached value of the '{@link #getCallBack() <em>Call Back</em>}' containment reference.
	 * @see #getCallBack()
	 */
	protected TCallBack callBack;

	/**
	 * Protected, so creation is limited to this package and subclasses.
	 */
	protected TSubprocess5xImpl() {
		super();
	}

	/**
	 * Names the TSUBPROCESS5X metaclass whose feature IDs the switches use.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TSUBPROCESS5X;
	}

	public TFlow5x getFlow5x() {
		return flow5x;
	}

	/**
	 * Updates only the field and queues an old-to-new SET notification when listeners exist; the
	 * caller dispatches the returned chain.
	 */
	public NotificationChain basicSetFlow5x(TFlow5x newFlow5x, NotificationChain msgs) {
		TFlow5x oldFlow5x = flow5x;
		flow5x = newFlow5x;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUBPROCESS5X__FLOW5X, oldFlow5x, newFlow5x);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the outgoing flow from this container, moves the incoming one out of any other
	 * container into this one, then switches the field and dispatches once. Assigning the current
	 * flow only sends a touch notification.
	 */
	public void setFlow5x(TFlow5x newFlow5x) {
		if (newFlow5x != flow5x) {
			NotificationChain msgs = null;
			if (flow5x != null)
				msgs = ((InternalEObject)flow5x).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSUBPROCESS5X__FLOW5X, null, msgs);
			if (newFlow5x != null)
				msgs = ((InternalEObject)newFlow5x).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSUBPROCESS5X__FLOW5X, null, msgs);
			msgs = basicSetFlow5x(newFlow5x, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUBPROCESS5X__FLOW5X, newFlow5x, newFlow5x));
	}

	public TCallBack getCallBack() {
		return callBack;
	}

	public NotificationChain basicSetCallBack(TCallBack newCallBack, NotificationChain msgs) {
		TCallBack oldCallBack = callBack;
		callBack = newCallBack;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUBPROCESS5X__CALL_BACK, oldCallBack, newCallBack);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same sequence as setFlow5x for the call-back child; null just clears the old child's
	 * container.
	 */
	public void setCallBack(TCallBack newCallBack) {
		if (newCallBack != callBack) {
			NotificationChain msgs = null;
			if (callBack != null)
				msgs = ((InternalEObject)callBack).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSUBPROCESS5X__CALL_BACK, null, msgs);
			if (newCallBack != null)
				msgs = ((InternalEObject)newCallBack).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSUBPROCESS5X__CALL_BACK, null, msgs);
			msgs = basicSetCallBack(newCallBack, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUBPROCESS5X__CALL_BACK, newCallBack, newCallBack));
	}

	/**
	 * Invoked when a contained child is removed from this object from the child's side; only the
	 * matching field is nulled.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TSUBPROCESS5X__FLOW5X:
				return basicSetFlow5x(null, msgs);
			case ProcessPackage.TSUBPROCESS5X__CALL_BACK:
				return basicSetCallBack(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TSUBPROCESS5X__FLOW5X:
				return getFlow5x();
			case ProcessPackage.TSUBPROCESS5X__CALL_BACK:
				return getCallBack();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts to the reference type, so an object of the wrong type throws ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TSUBPROCESS5X__FLOW5X:
				setFlow5x((TFlow5x)newValue);
				return;
			case ProcessPackage.TSUBPROCESS5X__CALL_BACK:
				setCallBack((TCallBack)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a child means setting it to null through the setter, which also clears the child's
	 * container.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSUBPROCESS5X__FLOW5X:
				setFlow5x((TFlow5x)null);
				return;
			case ProcessPackage.TSUBPROCESS5X__CALL_BACK:
				setCallBack((TCallBack)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A reference counts as set exactly when it is non-null.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSUBPROCESS5X__FLOW5X:
				return flow5x != null;
			case ProcessPackage.TSUBPROCESS5X__CALL_BACK:
				return callBack != null;
		}
		return super.eIsSet(featureID);
	}

} //TSubprocess5xImpl
