/*
 * Models an activity that extends TActivityImpl and can contain three single children: a TPojo, a
 * TInputVariables and a TOutputVariables. Each child uses the same pattern: a plain getter, a
 * basicSet that swaps the field and queues a notification on a chain, and a public setter that
 * detaches the old child, attaches the new one and dispatches the chain once. The reflective
 * methods switch on this class's feature IDs and pass any other ID to TActivityImpl, so the
 * inherited activity features keep working through the same entry points.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TInvoke5x;
import com.peldelia.emf.core.process.TOutputVariables;
import com.peldelia.emf.core.process.TPojo;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TInvoke5x</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvoke5xImpl#getPojo <em>Pojo</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvoke5xImpl#getInputVariables <em>Input Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvoke5xImpl#getOutputVariables <em>Output Variables</em>}</li>
 * </ul>
 */
public class TInvoke5xImpl extends TActivityImpl implements TInvoke5x {
	/**
	 * The cached value of the '{@link #getPojo() <em>Pojo</em>}' containment reference.
	 * @see #getPojo()
	 */
	protected TPojo pojo;

	/**
	 * The cached value of the '{@link #getInputVariables() <em>Input Variables</em>}' containment reference.
	 * @see #getInputVariables()
	 */
	protected TInputVariables inputVariables;

	/**
	 * The cached value of the '{@link #getOutputVariables() <em>Output Variables</em>}' containment reference.
	 * @see #getOutputVariables()
	 */
	protected TOutputVariables outputVariables;

	protected TInvoke5xImpl() {
		// Left to the superclass constructor; each child field starts as null.
		super();
	}

	protected EClass eStaticClass() {
		// Returns the TINVOKE5X metaclass. Its feature IDs are the ones this class handles, and
		// any IDs outside them are treated as inherited.
		return ProcessPackage.Literals.TINVOKE5X;
	}

	public TPojo getPojo() {
		// Returns the field directly; null means no pojo is contained.
		return pojo;
	}

	/**
	 * Changes only this field, never the child's container link; callers must relink the child
	 * first. The SET notification is appended to msgs, or becomes the chain when msgs is null.
	 */
	public NotificationChain basicSetPojo(TPojo newPojo, NotificationChain msgs) {
		TPojo oldPojo = pojo;
		pojo = newPojo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE5X__POJO, oldPojo, newPojo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPojo(TPojo newPojo) {
		// Identity check. Passing the pojo already held only sends a touch notification with equal
		// old and new values and does no relinking.
		if (newPojo != pojo) {
			NotificationChain msgs = null;
			if (pojo != null)
				msgs = ((InternalEObject)pojo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE5X__POJO, null, msgs);
			if (newPojo != null)
				msgs = ((InternalEObject)newPojo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE5X__POJO, null, msgs);
			msgs = basicSetPojo(newPojo, msgs);
			// The chain collects the notifications from both children and this field; it is
			// dispatched once, after the state is consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE5X__POJO, newPojo, newPojo));
	}

	public TInputVariables getInputVariables() {
		return inputVariables;
	}

	/**
	 * Same contract as basicSetPojo. For example, replacing holder A with holder B while a
	 * listener is attached queues one SET notification with old A and new B.
	 */
	public NotificationChain basicSetInputVariables(TInputVariables newInputVariables, NotificationChain msgs) {
		TInputVariables oldInputVariables = inputVariables;
		inputVariables = newInputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE5X__INPUT_VARIABLES, oldInputVariables, newInputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInputVariables(TInputVariables newInputVariables) {
		// Setting the same input holder again only sends a touch notification; a different one is
		// relinked as for the pojo.
		if (newInputVariables != inputVariables) {
			NotificationChain msgs = null;
			if (inputVariables != null)
				msgs = ((InternalEObject)inputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE5X__INPUT_VARIABLES, null, msgs);
			if (newInputVariables != null)
				msgs = ((InternalEObject)newInputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE5X__INPUT_VARIABLES, null, msgs);
			msgs = basicSetInputVariables(newInputVariables, msgs);
			// Dispatches everything queued, including any removal from the new holder's earlier
			// container.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE5X__INPUT_VARIABLES, newInputVariables, newInputVariables));
	}

	public TOutputVariables getOutputVariables() {
		return outputVariables;
	}

	/**
	 * Swaps the output holder field and queues its SET notification without touching the holder's
	 * container link.
	 */
	public NotificationChain basicSetOutputVariables(TOutputVariables newOutputVariables, NotificationChain msgs) {
		TOutputVariables oldOutputVariables = outputVariables;
		outputVariables = newOutputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE5X__OUTPUT_VARIABLES, oldOutputVariables, newOutputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setOutputVariables(TOutputVariables newOutputVariables) {
		// Identity check. Only a different output holder causes detach, attach and dispatch.
		if (newOutputVariables != outputVariables) {
			NotificationChain msgs = null;
			if (outputVariables != null)
				msgs = ((InternalEObject)outputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE5X__OUTPUT_VARIABLES, null, msgs);
			// Attaching may first remove the new output holder from another container; those
			// notifications join this chain.
			if (newOutputVariables != null)
				msgs = ((InternalEObject)newOutputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE5X__OUTPUT_VARIABLES, null, msgs);
			msgs = basicSetOutputVariables(newOutputVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE5X__OUTPUT_VARIABLES, newOutputVariables, newOutputVariables));
	}

	/**
	 * Each case clears only the matching field through basicSet and returns the chain. Any other
	 * ID, such as an inherited containment, is handled by TActivityImpl.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TINVOKE5X__POJO:
				return basicSetPojo(null, msgs);
			case ProcessPackage.TINVOKE5X__INPUT_VARIABLES:
				return basicSetInputVariables(null, msgs);
			case ProcessPackage.TINVOKE5X__OUTPUT_VARIABLES:
				return basicSetOutputVariables(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Returns the child object itself; child IDs need no boxing, and any other ID is answered by
	 * the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TINVOKE5X__POJO:
				return getPojo();
			case ProcessPackage.TINVOKE5X__INPUT_VARIABLES:
				return getInputVariables();
			case ProcessPackage.TINVOKE5X__OUTPUT_VARIABLES:
				return getOutputVariables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A newValue of the wrong type throws ClassCastException at the cast, before any state
	 * changes. Null is accepted and detaches the child.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TINVOKE5X__POJO:
				setPojo((TPojo)newValue);
				return;
			case ProcessPackage.TINVOKE5X__INPUT_VARIABLES:
				setInputVariables((TInputVariables)newValue);
				return;
			case ProcessPackage.TINVOKE5X__OUTPUT_VARIABLES:
				setOutputVariables((TOutputVariables)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINVOKE5X__POJO:
				// Unsetting goes through the full setter so that the old child is detached and
				// listeners are told.
				setPojo((TPojo)null);
				return;
			case ProcessPackage.TINVOKE5X__INPUT_VARIABLES:
				setInputVariables((TInputVariables)null);
				return;
			case ProcessPackage.TINVOKE5X__OUTPUT_VARIABLES:
				setOutputVariables((TOutputVariables)null);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINVOKE5X__POJO:
				// A child counts as set exactly when it is non-null, so eUnset and eIsSet agree.
				return pojo != null;
			case ProcessPackage.TINVOKE5X__INPUT_VARIABLES:
				return inputVariables != null;
			case ProcessPackage.TINVOKE5X__OUTPUT_VARIABLES:
				return outputVariables != null;
		}
		return super.eIsSet(featureID);
	}

} //TInvoke5xImpl
