/*
 * Holds a link's three single contained children, validate rules, input parameters and service
 * parameters (the last two of the same TInputParameters type), plus the string attributes action
 * name, action type and data convert class. Each child changes through a set method that detaches
 * the previous child, attaches the new one, stores it through its basicSet counterpart and then
 * dispatches all gathered notifications together. Action type is the one unsettable attribute
 * here: it defaults to "http" and keeps an ESet flag, while the other strings default to null and
 * count as set when non-null. The reflective methods route these feature IDs to the typed
 * accessors and pass all other IDs to TLinkImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TActionLink;
import com.peldelia.emf.core.process.TInputParameters;
import com.peldelia.emf.core.process.TValidateRules;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TAction Link</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TActionLinkImpl#getValidateRules <em>Validate Rules</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TActionLinkImpl#getInputParameters <em>Input Parameters</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TActionLinkImpl#getServiceParameters <em>Service Parameters</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TActionLinkImpl#getActionName <em>Action Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TActionLinkImpl#getActionType <em>Action Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TActionLinkImpl#getDataConvertClass <em>Data Convert Class</em>}</li>
 * </ul>
 */
public class TActionLinkImpl extends TLinkImpl implements TActionLink {
	/**
	 * The cached value of the '{@link #getValidateRules() <em>Validate Rules</em>}' containment reference.
	 * @see #getValidateRules()
	 */
	protected TValidateRules validateRules;

	/**
	 * The cached value of the '{@link #getInputParameters() <em>Input Parameters</em>}' containment reference.
	 * @see #getInputParameters()
	 */
	protected TInputParameters inputParameters;

	/**
	 * The cached value of the '{@link #getServiceParameters() <em>Service Parameters</em>}' containment reference.
	 * @see #getServiceParameters()
	 */
	protected TInputParameters serviceParameters;

	/**
	 * The default value of the '{@link #getActionName() <em>Action Name</em>}' attribute.
	 * @see #getActionName()
	 */
	protected static final String ACTION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getActionName() <em>Action Name</em>}' attribute.
	 * @see #getActionName()
	 */
	protected String actionName = ACTION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getActionType() <em>Action Type</em>}' attribute.
	 * @see #getActionType()
	 */
	protected static final String ACTION_TYPE_EDEFAULT = "http";

	/**
	 * The cached value of the '{@link #getActionType() <em>Action Type</em>}' attribute.
	 * @see #getActionType()
	 */
	protected String actionType = ACTION_TYPE_EDEFAULT;

	/**
	 * This is true if the Action Type attribute has been set.
	 */
	protected boolean actionTypeESet;

	/**
	 * The default value of the '{@link #getDataConvertClass() <em>Data Convert Class</em>}' attribute.
	 * @see #getDataConvertClass()
	 */
	protected static final String DATA_CONVERT_CLASS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataConvertClass() <em>Data Convert Class</em>}' attribute.
	 * @see #getDataConvertClass()
	 */
	protected String dataConvertClass = DATA_CONVERT_CLASS_EDEFAULT;

	protected TActionLinkImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TACTION_LINK;
	}

	public TValidateRules getValidateRules() {
		return validateRules;
	}

	/**
	 * Stores the field without touching the child's container link and appends a SET notification
	 * to msgs, or starts the chain with it when msgs is null. The caller must dispatch the
	 * returned chain; eInverseRemove uses this method directly because the child side is already
	 * handled there.
	 */
	public NotificationChain basicSetValidateRules(TValidateRules newValidateRules, NotificationChain msgs) {
		TValidateRules oldValidateRules = validateRules;
		validateRules = newValidateRules;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TACTION_LINK__VALIDATE_RULES, oldValidateRules, newValidateRules);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setValidateRules(TValidateRules newValidateRules) {
		// Passing the current child again changes nothing and only sends a SET notification whose
		// old and new values are the same object.
		if (newValidateRules != validateRules) {
			NotificationChain msgs = null;
			// Clears the old child's container link; the ID EOPPOSITE_FEATURE_BASE minus the
			// feature ID marks a containment that has no explicit opposite feature.
			if (validateRules != null)
				msgs = ((InternalEObject)validateRules).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TACTION_LINK__VALIDATE_RULES, null, msgs);
			// Attaching makes this link the new child's container; a child still held elsewhere is
			// first removed from its previous container.
			if (newValidateRules != null)
				msgs = ((InternalEObject)newValidateRules).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TACTION_LINK__VALIDATE_RULES, null, msgs);
			// The field is updated only after both child sides are adjusted, and the notifications
			// from every step are sent together in one dispatch at the end.
			msgs = basicSetValidateRules(newValidateRules, msgs);
			// msgs is still null when no step created a notification.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TACTION_LINK__VALIDATE_RULES, newValidateRules, newValidateRules));
	}

	public TInputParameters getInputParameters() {
		return inputParameters;
	}

	public NotificationChain basicSetInputParameters(TInputParameters newInputParameters, NotificationChain msgs) {
		TInputParameters oldInputParameters = inputParameters;
		inputParameters = newInputParameters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TACTION_LINK__INPUT_PARAMETERS, oldInputParameters, newInputParameters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInputParameters(TInputParameters newInputParameters) {
		// Same detach, attach, store and dispatch sequence as setValidateRules.
		if (newInputParameters != inputParameters) {
			NotificationChain msgs = null;
			if (inputParameters != null)
				msgs = ((InternalEObject)inputParameters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TACTION_LINK__INPUT_PARAMETERS, null, msgs);
			if (newInputParameters != null)
				msgs = ((InternalEObject)newInputParameters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TACTION_LINK__INPUT_PARAMETERS, null, msgs);
			msgs = basicSetInputParameters(newInputParameters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TACTION_LINK__INPUT_PARAMETERS, newInputParameters, newInputParameters));
	}

	public TInputParameters getServiceParameters() {
		return serviceParameters;
	}

	public NotificationChain basicSetServiceParameters(TInputParameters newServiceParameters, NotificationChain msgs) {
		TInputParameters oldServiceParameters = serviceParameters;
		serviceParameters = newServiceParameters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TACTION_LINK__SERVICE_PARAMETERS, oldServiceParameters, newServiceParameters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setServiceParameters(TInputParameters newServiceParameters) {
		if (newServiceParameters != serviceParameters) {
			NotificationChain msgs = null;
			if (serviceParameters != null)
				msgs = ((InternalEObject)serviceParameters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TACTION_LINK__SERVICE_PARAMETERS, null, msgs);
			// Example: passing the object that is currently the input parameters makes it leave
			// its old slot first, which calls eInverseRemove with the input-parameters ID and
			// clears that field, so the object ends up only in the service slot.
			if (newServiceParameters != null)
				msgs = ((InternalEObject)newServiceParameters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TACTION_LINK__SERVICE_PARAMETERS, null, msgs);
			msgs = basicSetServiceParameters(newServiceParameters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TACTION_LINK__SERVICE_PARAMETERS, newServiceParameters, newServiceParameters));
	}

	public String getActionName() {
		return actionName;
	}

	/**
	 * Plain attribute with no set flag: any non-null name counts as set, and unsetting just stores
	 * null again.
	 */
	public void setActionName(String newActionName) {
		String oldActionName = actionName;
		actionName = newActionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TACTION_LINK__ACTION_NAME, oldActionName, actionName));
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String newActionType) {
		String oldActionType = actionType;
		actionType = newActionType;
		boolean oldActionTypeESet = actionTypeESet;
		// The flag is raised even when the value equals the default. After setActionType("http")
		// getActionType returns the same text as before, but eIsSet turns true and toString prints
		// http instead of <unset>.
		actionTypeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TACTION_LINK__ACTION_TYPE, oldActionType, actionType, !oldActionTypeESet));
	}

	public void unsetActionType() {
		String oldActionType = actionType;
		boolean oldActionTypeESet = actionTypeESet;
		// Puts back "http" rather than null and clears the flag, so getActionType still returns
		// "http" after an unset.
		actionType = ACTION_TYPE_EDEFAULT;
		actionTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TACTION_LINK__ACTION_TYPE, oldActionType, ACTION_TYPE_EDEFAULT, oldActionTypeESet));
	}

	public boolean isSetActionType() {
		return actionTypeESet;
	}

	public String getDataConvertClass() {
		return dataConvertClass;
	}

	public void setDataConvertClass(String newDataConvertClass) {
		String oldDataConvertClass = dataConvertClass;
		dataConvertClass = newDataConvertClass;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TACTION_LINK__DATA_CONVERT_CLASS, oldDataConvertClass, dataConvertClass));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TACTION_LINK__VALIDATE_RULES:
				// Reached when a contained child has already moved into another container;
				// basicSet clears only this field, so the child is not detached a second time.
				return basicSetValidateRules(null, msgs);
			case ProcessPackage.TACTION_LINK__INPUT_PARAMETERS:
				return basicSetInputParameters(null, msgs);
			case ProcessPackage.TACTION_LINK__SERVICE_PARAMETERS:
				return basicSetServiceParameters(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TACTION_LINK__VALIDATE_RULES:
				return getValidateRules();
			case ProcessPackage.TACTION_LINK__INPUT_PARAMETERS:
				return getInputParameters();
			case ProcessPackage.TACTION_LINK__SERVICE_PARAMETERS:
				return getServiceParameters();
			case ProcessPackage.TACTION_LINK__ACTION_NAME:
				return getActionName();
			case ProcessPackage.TACTION_LINK__ACTION_TYPE:
				return getActionType();
			case ProcessPackage.TACTION_LINK__DATA_CONVERT_CLASS:
				return getDataConvertClass();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TACTION_LINK__VALIDATE_RULES:
				// Casts without checks: a value of another type throws ClassCastException, and
				// null is accepted and detaches the current child.
				setValidateRules((TValidateRules)newValue);
				return;
			case ProcessPackage.TACTION_LINK__INPUT_PARAMETERS:
				setInputParameters((TInputParameters)newValue);
				return;
			case ProcessPackage.TACTION_LINK__SERVICE_PARAMETERS:
				setServiceParameters((TInputParameters)newValue);
				return;
			case ProcessPackage.TACTION_LINK__ACTION_NAME:
				setActionName((String)newValue);
				return;
			case ProcessPackage.TACTION_LINK__ACTION_TYPE:
				setActionType((String)newValue);
				return;
			case ProcessPackage.TACTION_LINK__DATA_CONVERT_CLASS:
				setDataConvertClass((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TACTION_LINK__VALIDATE_RULES:
				// Unsetting a child means setting null, which detaches it and leaves the field
				// null, the state eIsSet reports as unset.
				setValidateRules((TValidateRules)null);
				return;
			case ProcessPackage.TACTION_LINK__INPUT_PARAMETERS:
				setInputParameters((TInputParameters)null);
				return;
			case ProcessPackage.TACTION_LINK__SERVICE_PARAMETERS:
				setServiceParameters((TInputParameters)null);
				return;
			case ProcessPackage.TACTION_LINK__ACTION_NAME:
				setActionName(ACTION_NAME_EDEFAULT);
				return;
			case ProcessPackage.TACTION_LINK__ACTION_TYPE:
				// Goes through unsetActionType so the flag is cleared too; storing "http" with
				// setActionType would leave the attribute marked as set.
				unsetActionType();
				return;
			case ProcessPackage.TACTION_LINK__DATA_CONVERT_CLASS:
				setDataConvertClass(DATA_CONVERT_CLASS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TACTION_LINK__VALIDATE_RULES:
				return validateRules != null;
			case ProcessPackage.TACTION_LINK__INPUT_PARAMETERS:
				return inputParameters != null;
			case ProcessPackage.TACTION_LINK__SERVICE_PARAMETERS:
				return serviceParameters != null;
			case ProcessPackage.TACTION_LINK__ACTION_NAME:
				// With a null default this is just a non-null test.
				return ACTION_NAME_EDEFAULT == null ? actionName != null : !ACTION_NAME_EDEFAULT.equals(actionName);
			case ProcessPackage.TACTION_LINK__ACTION_TYPE:
				// Uses the flag rather than comparing with "http", so an explicit "http" counts as
				// set.
				return isSetActionType();
			case ProcessPackage.TACTION_LINK__DATA_CONVERT_CLASS:
				return DATA_CONVERT_CLASS_EDEFAULT == null ? dataConvertClass != null : !DATA_CONVERT_CLASS_EDEFAULT.equals(dataConvertClass);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// An unresolved proxy returns only the inherited text, with no attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (actionName: ");
		result.append(actionName);
		result.append(", actionType: ");
		// Action type prints <unset> while the flag is clear even though getActionType returns
		// "http"; the null strings print as null.
		if (actionTypeESet) result.append(actionType); else result.append("<unset>");
		result.append(", dataConvertClass: ");
		result.append(dataConvertClass);
		result.append(')');
		return result.toString();
	}

} //TActionLinkImpl
