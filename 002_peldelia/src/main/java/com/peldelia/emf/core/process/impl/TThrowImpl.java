/*
 * Model object for a throw activity that adds one containment reference holding a TException.
 * setException keeps both ends of the containment consistent: it detaches the old child, attaches
 * the new one, then records the change through basicSetException. Notifications from all three
 * steps collect in one chain that is dispatched once at the end. The reflective
 * eGet/eSet/eUnset/eIsSet methods route the exception's feature ID to these accessors and pass
 * every other ID to TActivityImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TException;
import com.peldelia.emf.core.process.TThrow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TThrow</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TThrowImpl#getException <em>Exception</em>}</li>
 * </ul>
 */
public class TThrowImpl extends TActivityImpl implements TThrow {
	/**
	 * The cached value of the '{@link #getException() <em>Exception</em>}' containment reference.
	 * @see #getException()
	 */
	protected TException exception;

	protected TThrowImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TTHROW;
	}

	public TException getException() {
		return exception;
	}

	/**
	 * Assigns the field without touching either child's container link; the SET notification is
	 * appended to msgs, or becomes the chain when msgs is null, so the caller decides when to
	 * dispatch.
	 */
	public NotificationChain basicSetException(TException newException, NotificationChain msgs) {
		TException oldException = exception;
		exception = newException;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TTHROW__EXCEPTION, oldException, newException);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setException(TException newException) {
		// Assigning the same instance again skips all inverse bookkeeping and only emits a touch
		// SET whose old and new values are equal.
		if (newException != exception) {
			NotificationChain msgs = null;
			// The negative opposite-feature ID marks the link as this object's containment, so the
			// old child is released from this container.
			if (exception != null)
				msgs = ((InternalEObject)exception).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TTHROW__EXCEPTION, null, msgs);
			// Attaching the new child makes this object its container, and its notifications join
			// the same chain.
			if (newException != null)
				msgs = ((InternalEObject)newException).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TTHROW__EXCEPTION, null, msgs);
			msgs = basicSetException(newException, msgs);
			// A single dispatch sends every queued notification only after both ends are updated.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TTHROW__EXCEPTION, newException, newException));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TTHROW__EXCEPTION:
				// Reached when the contained exception is removed from this object from the other
				// side; only the field is cleared, and its notification is returned in the chain.
				return basicSetException(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TTHROW__EXCEPTION:
				return getException();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TTHROW__EXCEPTION:
				setException((TException)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TTHROW__EXCEPTION:
				// Unsetting goes through setException, so the detached child also loses this
				// container.
				setException((TException)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TTHROW__EXCEPTION:
				// Unset simply means null; this reference has no separate set flag.
				return exception != null;
		}
		return super.eIsSet(featureID);
	}

} //TThrowImpl
