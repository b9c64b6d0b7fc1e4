/*
 * Holds one TSubprocess node for the Eclipse Modeling Framework: an activity that contains a TFlow
 * child and a TCallBack child, adding them to what TActivityImpl supplies. The two setters keep
 * each child's container link in step with the field and send their notifications in one dispatch.
 * eGet, eSet, eUnset and eIsSet serve both feature IDs through those accessors and forward all
 * other IDs to TActivityImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCallBack;
import com.peldelia.emf.core.process.TFlow;
import com.peldelia.emf.core.process.TSubprocess;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TSubprocess</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSubprocessImpl#getFlow <em>Flow</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSubprocessImpl#getCallBack <em>Call Back</em>}</li>
 * </ul>
 */
public class TSubprocessImpl extends TActivityImpl implements TSubprocess {
	/**
	 * The cached value of the '{@link #getFlow() <em>Flow</em>}' containment reference.
	 * @see #getFlow()
	 */
	protected TFlow flow;

	/**
	 * The cached value of the '{@link #getCallBack() <em>Call Back</em>}' containment reference.
	 * @see #getCallBack()
	 */
	protected TCallBack callBack;

	/**
	 * Protected; instances come from within this package or from subclasses.
	 */
	protected TSubprocessImpl() {
		super();
	}

	/**
	 * Reports the TSUBPROCESS metaclass that defines the feature IDs switched on below.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TSUBPROCESS;
	}

	public TFlow getFlow() {
		return flow;
	}

	/**
	 * Sets the field without container bookkeeping and, when listeners exist, adds a SET
	 * notification to msgs; the caller must dispatch the result.
	 */
	public NotificationChain basicSetFlow(TFlow newFlow, NotificationChain msgs) {
		TFlow oldFlow = flow;
		flow = newFlow;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUBPROCESS__FLOW, oldFlow, newFlow);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * First clears the old flow's container, then moves the new flow from any previous owner to
	 * this one, then updates the field, so listeners only see the batch after all three steps.
	 * Re-setting the same flow emits just a touch notification.
	 */
	public void setFlow(TFlow newFlow) {
		if (newFlow != flow) {
			NotificationChain msgs = null;
			if (flow != null)
				msgs = ((InternalEObject)flow).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSUBPROCESS__FLOW, null, msgs);
			if (newFlow != null)
				msgs = ((InternalEObject)newFlow).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSUBPROCESS__FLOW, null, msgs);
			msgs = basicSetFlow(newFlow, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUBPROCESS__FLOW, newFlow, newFlow));
	}

	public TCallBack getCallBack() {
		return callBack;
	}

	public NotificationChain basicSetCallBack(TCallBack newCallBack, NotificationChain msgs) {
		TCallBack oldCallBack = callBack;
		callBack = newCallBack;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUBPROCESS__CALL_BACK, oldCallBack, newCallBack);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Mirrors setFlow for the call-back child.
	 */
	public void setCallBack(TCallBack newCallBack) {
		if (newCallBack != callBack) {
			NotificationChain msgs = null;
			if (callBack != null)
				msgs = ((InternalEObject)callBack).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSUBPROCESS__CALL_BACK, null, msgs);
			if (newCallBack != null)
				msgs = ((InternalEObject)newCallBack).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSUBPROCESS__CALL_BACK, null, msgs);
			msgs = basicSetCallBack(newCallBack, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUBPROCESS__CALL_BACK, newCallBack, newCallBack));
	}

	/**
	 * Used when a contained child detaches itself from this object; the field is cleared without
	 * calling back into the child.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TSUBPROCESS__FLOW:
				return basicSetFlow(null, msgs);
			case ProcessPackage.TSUBPROCESS__CALL_BACK:
				return basicSetCallBack(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TSUBPROCESS__FLOW:
				return getFlow();
			case ProcessPackage.TSUBPROCESS__CALL_BACK:
				return getCallBack();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the reference type; a mismatched type raises ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TSUBPROCESS__FLOW:
				setFlow((TFlow)newValue);
				return;
			case ProcessPackage.TSUBPROCESS__CALL_BACK:
				setCallBack((TCallBack)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Nulling via the setter also releases the child's container link and notifies listeners.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSUBPROCESS__FLOW:
				setFlow((TFlow)null);
				return;
			case ProcessPackage.TSUBPROCESS__CALL_BACK:
				setCallBack((TCallBack)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Set means non-null for both references.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSUBPROCESS__FLOW:
				return flow != null;
			case ProcessPackage.TSUBPROCESS__CALL_BACK:
				return callBack != null;
		}
		return super.eIsSet(featureID);
	}

} //TSubprocessImpl
