/*
 * Models a copy step with two containment slots: a source that must be a cloneable operand and a
 * destination that may be any operand. Both slots follow one pattern: setFrom or setTo detaches
 * the old child, adopts the new one, updates the field through basicSetFrom or basicSetTo and
 * dispatches the collected notifications once. eInverseRemove clears a slot when its child is
 * moved into another container, and the reflective methods translate ProcessPackage feature IDs
 * into calls on the typed accessors.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCloneableOperand;
import com.peldelia.emf.core.process.TCopy;
import com.peldelia.emf.core.process.TOperand;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TCopy</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TCopyImpl#getFrom <em>From</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TCopyImpl#getTo <em>To</em>}</li>
 * </ul>
 */
public class TCopyImpl extends EObjectImpl implements TCopy {
	/**
	 * The cached value of the '{@link #getFrom() <em>From</em>}' containment reference.
	 * @see #getFrom()
	 */
	protected TCloneableOperand from;

	/**
	 * The cached value of the '{@link #getTo() <em>To</em>}' containment reference.
	 * @see #getTo()
	 */
	protected TOperand to;

	protected TCopyImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TCOPY;
	}

	public TCloneableOperand getFrom() {
		return from;
	}

	/**
	 * Changes only the field and appends a SET notification to msgs if anyone listens; the caller
	 * owns the container bookkeeping and the final dispatch.
	 */
	public NotificationChain basicSetFrom(TCloneableOperand newFrom, NotificationChain msgs) {
		TCloneableOperand oldFrom = from;
		from = newFrom;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOPY__FROM, oldFrom, newFrom);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Identity check: passing the current source again changes nothing but still notifies with old
	 * equal to new.
	 */
	public void setFrom(TCloneableOperand newFrom) {
		if (newFrom != from) {
			NotificationChain msgs = null;
			// Releases the old source so its container link is cleared; its notifications join
			// msgs.
			if (from != null)
				msgs = ((InternalEObject)from).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCOPY__FROM, null, msgs);
			// Adopting newFrom first removes it from its previous container, e.g. if it was the
			// source of another TCopy, that copy's eInverseRemove nulls its from field.
			if (newFrom != null)
				msgs = ((InternalEObject)newFrom).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCOPY__FROM, null, msgs);
			msgs = basicSetFrom(newFrom, msgs);
			// Dispatches once, after the field and both children are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOPY__FROM, newFrom, newFrom));
	}

	public TOperand getTo() {
		return to;
	}

	/**
	 * Same low-level swap as basicSetFrom, for the destination slot.
	 */
	public NotificationChain basicSetTo(TOperand newTo, NotificationChain msgs) {
		TOperand oldTo = to;
		to = newTo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOPY__TO, oldTo, newTo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same pattern as setFrom; the destination accepts any TOperand, while the source is limited
	 * to TCloneableOperand.
	 */
	public void setTo(TOperand newTo) {
		if (newTo != to) {
			NotificationChain msgs = null;
			if (to != null)
				msgs = ((InternalEObject)to).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCOPY__TO, null, msgs);
			if (newTo != null)
				msgs = ((InternalEObject)newTo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCOPY__TO, null, msgs);
			msgs = basicSetTo(newTo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOPY__TO, newTo, newTo));
	}

	/**
	 * Receives this object's own feature ID for the slot the leaving child occupied, and empties
	 * that slot without touching the child again.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TCOPY__FROM:
				return basicSetFrom(null, msgs);
			case ProcessPackage.TCOPY__TO:
				return basicSetTo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TCOPY__FROM:
				return getFrom();
			case ProcessPackage.TCOPY__TO:
				return getTo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue is cast to the slot's type; a wrong type throws ClassCastException and null empties
	 * the slot.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TCOPY__FROM:
				setFrom((TCloneableOperand)newValue);
				return;
			case ProcessPackage.TCOPY__TO:
				setTo((TOperand)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting either slot is a set to null, with the usual detach and notification steps.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCOPY__FROM:
				setFrom((TCloneableOperand)null);
				return;
			case ProcessPackage.TCOPY__TO:
				setTo((TOperand)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Set means non-null; references have no separate set flag.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCOPY__FROM:
				return from != null;
			case ProcessPackage.TCOPY__TO:
				return to != null;
		}
		return super.eIsSet(featureID);
	}

} //TCopyImpl
