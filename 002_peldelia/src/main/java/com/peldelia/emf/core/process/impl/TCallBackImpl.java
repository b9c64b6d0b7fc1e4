/*
 * Holds a callback model node made of three contained child objects (service, pojo and input
 * variables) and an invoke-type string, and keeps EMF containment links and change notifications
 * consistent when these change. Each child reference has a public setter that detaches the old
 * child, attaches the new one and then updates the field through a basicSet method. All the
 * notifications from one such change are gathered in a single chain and dispatched at the end. The
 * basicSet methods only swap the field and queue a notification, which is why eInverseRemove can
 * use them when a child is taken away from this container from outside. The reflective eGet, eSet,
 * eUnset and eIsSet methods map ProcessPackage feature IDs onto these accessors and pass unknown
 * IDs to the superclass.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCallBack;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TPojo;
import com.peldelia.emf.core.process.TService;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TCall Back</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TCallBackImpl#getService <em>Service</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TCallBackImpl#getPojo <em>Pojo</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TCallBackImpl#getInputVariables <em>Input Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TCallBackImpl#getInvokeType <em>Invoke Type</em>}</li>
 * </ul>
 */
public class TCallBackImpl extends EObjectImpl implements TCallBack {
	/**
	 * The cached value of the '{@link #getService() <em>Service</em>}' containment reference.
	 * @see #getService()
	 */
	protected TService service;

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
	 * The default value of the '{@link #getInvokeType() <em>Invoke Type</em>}' attribute.
	 * @see #getInvokeType()
	 */
	protected static final String INVOKE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInvokeType() <em>Invoke Type</em>}' attribute.
	 * @see #getInvokeType()
	 */
	protected String invokeType = INVOKE_TYPE_EDEFAULT;

	protected TCallBackImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TCALL_BACK;
	}

	public TService getService() {
		return service;
	}

	/**
	 * Swaps the field and, only when adapters are listening, adds a SET notification with the old
	 * and new value to msgs, creating the chain if msgs is null. It never touches the child's
	 * container link, so the caller must handle that and must dispatch the returned chain.
	 */
	public NotificationChain basicSetService(TService newService, NotificationChain msgs) {
		TService oldService = service;
		service = newService;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TCALL_BACK__SERVICE, oldService, newService);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setService(TService newService) {
		// Identity, not equals, picks the path. Setting the same object again skips all container
		// work but still sends a SET notification whose old and new values are equal.
		if (newService != service) {
			NotificationChain msgs = null;
			// Detach the old child first, so its container link no longer points here before the
			// new child is attached.
			if (service != null)
				msgs = ((InternalEObject)service).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCALL_BACK__SERVICE, null, msgs);
			// Attaching makes this object the new child's container, which in EMF also removes the
			// child from any container it had, and may add notifications to msgs.
			if (newService != null)
				msgs = ((InternalEObject)newService).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCALL_BACK__SERVICE, null, msgs);
			// Update the field last, then send every queued notification in one dispatch, so
			// listeners see the detach, the attach and the SET only once the state is consistent.
			msgs = basicSetService(newService, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCALL_BACK__SERVICE, newService, newService));
	}

	public TPojo getPojo() {
		return pojo;
	}

	public NotificationChain basicSetPojo(TPojo newPojo, NotificationChain msgs) {
		TPojo oldPojo = pojo;
		pojo = newPojo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TCALL_BACK__POJO, oldPojo, newPojo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, update and single-dispatch sequence as setService, applied to the pojo
	 * reference.
	 */
	public void setPojo(TPojo newPojo) {
		if (newPojo != pojo) {
			NotificationChain msgs = null;
			if (pojo != null)
				msgs = ((InternalEObject)pojo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCALL_BACK__POJO, null, msgs);
			if (newPojo != null)
				msgs = ((InternalEObject)newPojo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCALL_BACK__POJO, null, msgs);
			msgs = basicSetPojo(newPojo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCALL_BACK__POJO, newPojo, newPojo));
	}

	public TInputVariables getInputVariables() {
		return inputVariables;
	}

	public NotificationChain basicSetInputVariables(TInputVariables newInputVariables, NotificationChain msgs) {
		TInputVariables oldInputVariables = inputVariables;
		inputVariables = newInputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TCALL_BACK__INPUT_VARIABLES, oldInputVariables, newInputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, update and single-dispatch sequence as setService, applied to the input
	 * variables reference.
	 */
	public void setInputVariables(TInputVariables newInputVariables) {
		if (newInputVariables != inputVariables) {
			NotificationChain msgs = null;
			if (inputVariables != null)
				msgs = ((InternalEObject)inputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCALL_BACK__INPUT_VARIABLES, null, msgs);
			if (newInputVariables != null)
				msgs = ((InternalEObject)newInputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCALL_BACK__INPUT_VARIABLES, null, msgs);
			msgs = basicSetInputVariables(newInputVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCALL_BACK__INPUT_VARIABLES, newInputVariables, newInputVariables));
	}

	public String getInvokeType() {
		return invokeType;
	}

	/**
	 * This is a plain attribute with no identity check, so every call sends a SET notification
	 * when adapters listen, even when the string is unchanged. Null is allowed and is the default.
	 */
	public void setInvokeType(String newInvokeType) {
		String oldInvokeType = invokeType;
		invokeType = newInvokeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCALL_BACK__INVOKE_TYPE, oldInvokeType, invokeType));
	}

	/**
	 * Called on this container when a child is detached from outside, for example when it is moved
	 * into another container. The matching field is cleared through basicSet, so no inverse call
	 * goes back to the child, and the notification joins msgs.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TCALL_BACK__SERVICE:
				return basicSetService(null, msgs);
			case ProcessPackage.TCALL_BACK__POJO:
				return basicSetPojo(null, msgs);
			case ProcessPackage.TCALL_BACK__INPUT_VARIABLES:
				return basicSetInputVariables(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType have no effect on these four features because they return plain fields;
	 * other IDs go to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TCALL_BACK__SERVICE:
				return getService();
			case ProcessPackage.TCALL_BACK__POJO:
				return getPojo();
			case ProcessPackage.TCALL_BACK__INPUT_VARIABLES:
				return getInputVariables();
			case ProcessPackage.TCALL_BACK__INVOKE_TYPE:
				return getInvokeType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue is cast to the feature's type, so a value of the wrong type fails with
	 * ClassCastException. Each case goes through the public setter, so containment and
	 * notifications behave as in direct calls.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TCALL_BACK__SERVICE:
				setService((TService)newValue);
				return;
			case ProcessPackage.TCALL_BACK__POJO:
				setPojo((TPojo)newValue);
				return;
			case ProcessPackage.TCALL_BACK__INPUT_VARIABLES:
				setInputVariables((TInputVariables)newValue);
				return;
			case ProcessPackage.TCALL_BACK__INVOKE_TYPE:
				setInvokeType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting a child reference detaches it through the setter; the invoke type goes back to its
	 * null default.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCALL_BACK__SERVICE:
				setService((TService)null);
				return;
			case ProcessPackage.TCALL_BACK__POJO:
				setPojo((TPojo)null);
				return;
			case ProcessPackage.TCALL_BACK__INPUT_VARIABLES:
				setInputVariables((TInputVariables)null);
				return;
			case ProcessPackage.TCALL_BACK__INVOKE_TYPE:
				setInvokeType(INVOKE_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCALL_BACK__SERVICE:
				return service != null;
			case ProcessPackage.TCALL_BACK__POJO:
				return pojo != null;
			case ProcessPackage.TCALL_BACK__INPUT_VARIABLES:
				return inputVariables != null;
			case ProcessPackage.TCALL_BACK__INVOKE_TYPE:
				// With a null default this reduces to invokeType != null, so any non-null string
				// counts as set.
				return INVOKE_TYPE_EDEFAULT == null ? invokeType != null : !INVOKE_TYPE_EDEFAULT.equals(invokeType);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// For a proxy only the superclass text is returned. Otherwise the invoke type is appended:
		// "sync" gives "... (invokeType: sync)", and an unset value prints null.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (invokeType: ");
		result.append(invokeType);
		result.append(')');
		return result.toString();
	}

} //TCallBackImpl
