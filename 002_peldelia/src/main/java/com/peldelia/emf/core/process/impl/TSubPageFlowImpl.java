/*
 * Holds one sub-page-flow node for the Eclipse Modeling Framework, extending ActionSourceStateImpl
 * with one contained TInputVariables child and four string attributes. Each typed setter stores
 * the value and, when listeners are attached, sends a SET notification. The containment setter
 * also keeps the child's container link in step and dispatches its notifications as one batch. The
 * reflective eGet, eSet, eUnset and eIsSet route this class's feature IDs to those accessors and
 * pass every other ID up to ActionSourceStateImpl, which handles the inherited features.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TSubPageFlow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TSub Page Flow</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSubPageFlowImpl#getInputVariables <em>Input Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSubPageFlowImpl#getContextPath <em>Context Path</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSubPageFlowImpl#getMethod <em>Method</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSubPageFlowImpl#getSubFlowAction <em>Sub Flow Action</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSubPageFlowImpl#getSubFlowID <em>Sub Flow ID</em>}</li>
 * </ul>
 */
public class TSubPageFlowImpl extends ActionSourceStateImpl implements TSubPageFlow {
	/**
	 * The cached value of the '{@link #getInputVariables() <em>Input Variables</em>}' containment reference.
	 * @see #getInputVariables()
	 */
	protected TInputVariables inputVariables;

	/**
	 * The default value of the '{@link #getContextPath() <em>Context Path</em>}' attribute.
	 * @see #getContextPath()
	 */
	protected static final String CONTEXT_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContextPath() <em>Context Path</em>}' attribute.
	 * @see #getContextPath()
	 */
	protected String contextPath = CONTEXT_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getMethod() <em>Method</em>}' attribute.
	 * @see #getMethod()
	 */
	protected static final String METHOD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMethod() <em>Method</em>}' attribute.
	 * @see #getMethod()
	 */
	protected String method = METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubFlowAction() <em>Sub Flow Action</em>}' attribute.
	 * @see #getSubFlowAction()
	 */
	protected static final String SUB_FLOW_ACTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubFlowAction() <em>Sub Flow Action</em>}' attribute.
	 * @see #getSubFlowAction()
	 */
	protected String subFlowAction = SUB_FLOW_ACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSubFlowID() <em>Sub Flow ID</em>}' attribute.
	 * @see #getSubFlowID()
	 */
	protected static final String SUB_FLOW_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSubFlowID() <em>Sub Flow ID</em>}' attribute.
	 * @see #getSubFlowID()
	 */
	protected String subFlowID = SUB_FLOW_ID_EDEFAULT;

	/**
	 * Protected, so only this package or a subclass can create instances.
	 */
	protected TSubPageFlowImpl() {
		super();
	}

	/**
	 * Reports the TSUB_PAGE_FLOW metaclass, whose feature IDs drive the reflective switches below.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TSUB_PAGE_FLOW;
	}

	public TInputVariables getInputVariables() {
		return inputVariables;
	}

	/**
	 * Replaces the field without changing the child's container, adding an old-to-new SET
	 * notification to msgs when listeners are attached. The chain it returns must be dispatched by
	 * the caller.
	 */
	public NotificationChain basicSetInputVariables(TInputVariables newInputVariables, NotificationChain msgs) {
		TInputVariables oldInputVariables = inputVariables;
		inputVariables = newInputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUB_PAGE_FLOW__INPUT_VARIABLES, oldInputVariables, newInputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Order matters: the outgoing child's container is cleared, the incoming child is detached
	 * from its previous owner and attached here, and then the field is switched. A single dispatch
	 * at the end sends the queued notifications together. Example: replacing X with null clears
	 * X's container, sets the field to null and reports X to null.
	 */
	public void setInputVariables(TInputVariables newInputVariables) {
		// Reassigning the same object skips all container work and only sends a touch notification
		// with identical old and new values.
		if (newInputVariables != inputVariables) {
			NotificationChain msgs = null;
			if (inputVariables != null)
				msgs = ((InternalEObject)inputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSUB_PAGE_FLOW__INPUT_VARIABLES, null, msgs);
			if (newInputVariables != null)
				msgs = ((InternalEObject)newInputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSUB_PAGE_FLOW__INPUT_VARIABLES, null, msgs);
			msgs = basicSetInputVariables(newInputVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUB_PAGE_FLOW__INPUT_VARIABLES, newInputVariables, newInputVariables));
	}

	public String getContextPath() {
		return contextPath;
	}

	/**
	 * Unconditional store: the same or a null path still fires a SET notification when listeners
	 * are attached.
	 */
	public void setContextPath(String newContextPath) {
		String oldContextPath = contextPath;
		contextPath = newContextPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUB_PAGE_FLOW__CONTEXT_PATH, oldContextPath, contextPath));
	}

	public String getMethod() {
		return method;
	}

	/**
	 * Same unchecked store-and-notify pattern as setContextPath.
	 */
	public void setMethod(String newMethod) {
		String oldMethod = method;
		method = newMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUB_PAGE_FLOW__METHOD, oldMethod, method));
	}

	public String getSubFlowAction() {
		return subFlowAction;
	}

	/**
	 * Same unchecked store-and-notify pattern; null restores the default.
	 */
	public void setSubFlowAction(String newSubFlowAction) {
		String oldSubFlowAction = subFlowAction;
		subFlowAction = newSubFlowAction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUB_PAGE_FLOW__SUB_FLOW_ACTION, oldSubFlowAction, subFlowAction));
	}

	public String getSubFlowID() {
		return subFlowID;
	}

	/**
	 * Same pattern; no format check is applied to the identifier.
	 */
	public void setSubFlowID(String newSubFlowID) {
		String oldSubFlowID = subFlowID;
		subFlowID = newSubFlowID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSUB_PAGE_FLOW__SUB_FLOW_ID, oldSubFlowID, subFlowID));
	}

	/**
	 * Called when the contained input variables leave this object by another route; the field is
	 * nulled without calling back into the child, and other IDs go to the superclass.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TSUB_PAGE_FLOW__INPUT_VARIABLES:
				return basicSetInputVariables(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType are ignored for these features; they only pass through to the
	 * superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TSUB_PAGE_FLOW__INPUT_VARIABLES:
				return getInputVariables();
			case ProcessPackage.TSUB_PAGE_FLOW__CONTEXT_PATH:
				return getContextPath();
			case ProcessPackage.TSUB_PAGE_FLOW__METHOD:
				return getMethod();
			case ProcessPackage.TSUB_PAGE_FLOW__SUB_FLOW_ACTION:
				return getSubFlowAction();
			case ProcessPackage.TSUB_PAGE_FLOW__SUB_FLOW_ID:
				return getSubFlowID();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the feature's type, so a value of the wrong type fails with
	 * ClassCastException; unknown IDs are handled by the superclass.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TSUB_PAGE_FLOW__INPUT_VARIABLES:
				setInputVariables((TInputVariables)newValue);
				return;
			case ProcessPackage.TSUB_PAGE_FLOW__CONTEXT_PATH:
				setContextPath((String)newValue);
				return;
			case ProcessPackage.TSUB_PAGE_FLOW__METHOD:
				setMethod((String)newValue);
				return;
			case ProcessPackage.TSUB_PAGE_FLOW__SUB_FLOW_ACTION:
				setSubFlowAction((String)newValue);
				return;
			case ProcessPackage.TSUB_PAGE_FLOW__SUB_FLOW_ID:
				setSubFlowID((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * The strings return to their null defaults; the reference is nulled through its setter so the
	 * child's container is also cleared.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSUB_PAGE_FLOW__INPUT_VARIABLES:
				setInputVariables((TInputVariables)null);
				return;
			case ProcessPackage.TSUB_PAGE_FLOW__CONTEXT_PATH:
				setContextPath(CONTEXT_PATH_EDEFAULT);
				return;
			case ProcessPackage.TSUB_PAGE_FLOW__METHOD:
				setMethod(METHOD_EDEFAULT);
				return;
			case ProcessPackage.TSUB_PAGE_FLOW__SUB_FLOW_ACTION:
				setSubFlowAction(SUB_FLOW_ACTION_EDEFAULT);
				return;
			case ProcessPackage.TSUB_PAGE_FLOW__SUB_FLOW_ID:
				setSubFlowID(SUB_FLOW_ID_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * With every default null, each case reduces to a non-null check, so an empty string still
	 * counts as set.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSUB_PAGE_FLOW__INPUT_VARIABLES:
				return inputVariables != null;
			case ProcessPackage.TSUB_PAGE_FLOW__CONTEXT_PATH:
				return CONTEXT_PATH_EDEFAULT == null ? contextPath != null : !CONTEXT_PATH_EDEFAULT.equals(contextPath);
			case ProcessPackage.TSUB_PAGE_FLOW__METHOD:
				return METHOD_EDEFAULT == null ? method != null : !METHOD_EDEFAULT.equals(method);
			case ProcessPackage.TSUB_PAGE_FLOW__SUB_FLOW_ACTION:
				return SUB_FLOW_ACTION_EDEFAULT == null ? subFlowAction != null : !SUB_FLOW_ACTION_EDEFAULT.equals(subFlowAction);
			case ProcessPackage.TSUB_PAGE_FLOW__SUB_FLOW_ID:
				return SUB_FLOW_ID_EDEFAULT == null ? subFlowID != null : !SUB_FLOW_ID_EDEFAULT.equals(subFlowID);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy returns only the base text; otherwise it appends, e.g., (contextPath: null, method:
	 * null, subFlowAction: null, subFlowID: null) for a fresh object.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (contextPath: ");
		result.append(contextPath);
		result.append(", method: ");
		result.append(method);
		result.append(", subFlowAction: ");
		result.append(subFlowAction);
		result.append(", subFlowID: ");
		result.append(subFlowID);
		result.append(')');
		return result.toString();
	}

} //TSubPageFlowImpl
