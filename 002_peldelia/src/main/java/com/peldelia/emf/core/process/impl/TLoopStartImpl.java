/*
 * Holds the state of a TLoopStart model element, an EMF object extending TScopeActivityImpl with
 * two contained children, a condition and an iterate, plus a loopType string. Both containment
 * setters follow one sequence: detach the old child, attach the new one, swap the field through
 * the matching basicSet method, then dispatch the collected notifications once. The reflective
 * eGet, eSet, eUnset and eIsSet methods map ProcessPackage feature IDs onto these accessors and
 * pass any other ID to the superclass. eInverseRemove lets a detached child clear its slot without
 * re-entering the setters.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCondition;
import com.peldelia.emf.core.process.TIterate;
import com.peldelia.emf.core.process.TLoopStart;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TLoop Start</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TLoopStartImpl#getCondition <em>Condition</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TLoopStartImpl#getIterate <em>Iterate</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TLoopStartImpl#getLoopType <em>Loop Type</em>}</li>
 * </ul>
 */
public class TLoopStartImpl extends TScopeActivityImpl implements TLoopStart {
	/**
	 * The cached value of the '{@link #getCondition() <em>Condition</em>}' containment reference.
	 * @see #getCondition()
	 */
	protected TCondition condition;

	/**
	 * The cached value of the '{@link #getIterate() <em>Iterate</em>}' containment reference.
	 * @see #getIterate()
	 */
	protected TIterate iterate;

	/**
	 * The default value of the '{@link #getLoopType() <em>Loop Type</em>}' attribute.
	 * @see #getLoopType()
	 */
	protected static final String LOOP_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLoopType() <em>Loop Type</em>}' attribute.
	 * @see #getLoopType()
	 */
	protected String loopType = LOOP_TYPE_EDEFAULT;

	protected TLoopStartImpl() {
		super();
	}

	/**
	 * Ties this object to the TLOOP_START metaclass whose feature IDs the switches below use.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TLOOP_START;
	}

	public TCondition getCondition() {
		return condition;
	}

	/**
	 * Only swaps the field and queues a SET event into msgs; containment bookkeeping and dispatch
	 * are left to the caller.
	 */
	public NotificationChain basicSetCondition(TCondition newCondition, NotificationChain msgs) {
		TCondition oldCondition = condition;
		condition = newCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TLOOP_START__CONDITION, oldCondition, newCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Setting the current condition again only fires a SET event with equal old and new values;
	 * otherwise the old child is released before the new one is attached, and the chain is
	 * dispatched after the field changes.
	 */
	public void setCondition(TCondition newCondition) {
		if (newCondition != condition) {
			NotificationChain msgs = null;
			// The offset from EOPPOSITE_FEATURE_BASE marks the link as this container's own
			// containment feature.
			if (condition != null)
				msgs = ((InternalEObject)condition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TLOOP_START__CONDITION, null, msgs);
			if (newCondition != null)
				msgs = ((InternalEObject)newCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TLOOP_START__CONDITION, null, msgs);
			msgs = basicSetCondition(newCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TLOOP_START__CONDITION, newCondition, newCondition));
	}

	public TIterate getIterate() {
		return iterate;
	}

	/**
	 * Same contract as basicSetCondition, for the iterate slot.
	 */
	public NotificationChain basicSetIterate(TIterate newIterate, NotificationChain msgs) {
		TIterate oldIterate = iterate;
		iterate = newIterate;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TLOOP_START__ITERATE, oldIterate, newIterate);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Mirrors setCondition, so condition and iterate are detached, attached and notified the same
	 * way.
	 */
	public void setIterate(TIterate newIterate) {
		if (newIterate != iterate) {
			NotificationChain msgs = null;
			if (iterate != null)
				msgs = ((InternalEObject)iterate).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TLOOP_START__ITERATE, null, msgs);
			if (newIterate != null)
				msgs = ((InternalEObject)newIterate).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TLOOP_START__ITERATE, null, msgs);
			msgs = basicSetIterate(newIterate, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TLOOP_START__ITERATE, newIterate, newIterate));
	}

	public String getLoopType() {
		return loopType;
	}

	/**
	 * loopType has no set flag; null is its default and means unset in eIsSet.
	 */
	public void setLoopType(String newLoopType) {
		String oldLoopType = loopType;
		loopType = newLoopType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TLOOP_START__LOOP_TYPE, oldLoopType, loopType));
	}

	/**
	 * Each containment slot clears only its own field, so removing the iterate leaves the
	 * condition in place.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TLOOP_START__CONDITION:
				return basicSetCondition(null, msgs);
			case ProcessPackage.TLOOP_START__ITERATE:
				return basicSetIterate(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TLOOP_START__CONDITION:
				return getCondition();
			case ProcessPackage.TLOOP_START__ITERATE:
				return getIterate();
			case ProcessPackage.TLOOP_START__LOOP_TYPE:
				return getLoopType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must match the feature's type, or the casts throw ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TLOOP_START__CONDITION:
				setCondition((TCondition)newValue);
				return;
			case ProcessPackage.TLOOP_START__ITERATE:
				setIterate((TIterate)newValue);
				return;
			case ProcessPackage.TLOOP_START__LOOP_TYPE:
				setLoopType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a containment goes through the full setter, so the removed child is detached and
	 * listeners are told.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TLOOP_START__CONDITION:
				setCondition((TCondition)null);
				return;
			case ProcessPackage.TLOOP_START__ITERATE:
				setIterate((TIterate)null);
				return;
			case ProcessPackage.TLOOP_START__LOOP_TYPE:
				setLoopType(LOOP_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * All three features count as set exactly when non-null, since every default here is null.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TLOOP_START__CONDITION:
				return condition != null;
			case ProcessPackage.TLOOP_START__ITERATE:
				return iterate != null;
			case ProcessPackage.TLOOP_START__LOOP_TYPE:
				return LOOP_TYPE_EDEFAULT == null ? loopType != null : !LOOP_TYPE_EDEFAULT.equals(loopType);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited text; otherwise only loopType is appended, printed as
	 * "null" when absent, and neither child appears.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (loopType: ");
		result.append(loopType);
		result.append(')');
		return result.toString();
	}

} //TLoopStartImpl
