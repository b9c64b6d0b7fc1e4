/*
 * Adds one contained TCondition to the scope activity inherited from TScopeActivityImpl, with EMF
 * change notification and reflective access. setCondition detaches the old condition and attaches
 * the new one, stores it through basicSetCondition, and then dispatches the notifications it
 * gathered. eInverseRemove clears the field when the condition leaves this object. eGet, eSet,
 * eUnset and eIsSet map the CONDITION feature ID onto these methods and pass any other ID to the
 * superclass.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCondition;
import com.peldelia.emf.core.process.TWhileStart;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TWhile Start</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TWhileStartImpl#getCondition <em>Condition</em>}</li>
 * </ul>
 */
public class TWhileStartImpl extends TScopeActivityImpl implements TWhileStart {
	/**
	 * The cached value of the '{@link #getCondition() <em>Condition</em>}' containment reference.
	 * @see #getCondition()
	 */
	protected TCondition condition;

	protected TWhileStartImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TWHILE_START;
	}

	public TCondition getCondition() {
		return condition;
	}

	/**
	 * Swaps only the field and queues a SET notification into msgs; container links are left to
	 * the caller, and dispatch is left to the caller as well.
	 */
	public NotificationChain basicSetCondition(TCondition newCondition, NotificationChain msgs) {
		TCondition oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TWHILE_START__CONDITION, oldCondition, newCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCondition(TCondition newCondition) {
		// The same object again makes no container changes and only sends a SET with equal old and
		// new values.
		if (newCondition != condition) {
			NotificationChain msgs = null;
			// Detach the old condition first, using the EMF offset form for a containment
			// reference that has no declared opposite feature.
			if (condition != null)
				msgs = ((InternalEObject)condition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TWHILE_START__CONDITION, null, msgs);
			// Attaching makes this object the condition's container; a condition held elsewhere is
			// removed from its previous container during this call.
			if (newCondition != null)
				msgs = ((InternalEObject)newCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TWHILE_START__CONDITION, null, msgs);
			msgs = basicSetCondition(newCondition, msgs);
			// All notifications from the detach, attach and store steps are sent together here,
			// after the field already holds the new condition.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TWHILE_START__CONDITION, newCondition, newCondition));
	}

	/**
	 * EMF calls this on the old container when the condition moves elsewhere, so only the field is
	 * nulled, with no second container update.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TWHILE_START__CONDITION:
				return basicSetCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TWHILE_START__CONDITION:
				return getCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TWHILE_START__CONDITION:
				setCondition((TCondition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TWHILE_START__CONDITION:
				// Unsetting goes through setCondition, so the old condition is detached from this
				// object and listeners receive a SET to null.
				setCondition((TCondition)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TWHILE_START__CONDITION:
				// A null condition means unset; unlike TViewImpl's flag, there is no separate
				// set-marker.
				return condition != null;
		}
		return super.eIsSet(featureID);
	}

} //TWhileStartImpl
