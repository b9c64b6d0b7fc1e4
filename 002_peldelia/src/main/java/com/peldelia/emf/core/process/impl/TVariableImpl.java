package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.impl.ExtensionImpl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TVariable;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TVariable</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariableImpl#getAnyType <em>Any Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariableImpl#getComponentType <em>Component Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariableImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariableImpl#getHistoryStateLocation <em>History State Location</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariableImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariableImpl#isIsArray <em>Is Array</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariableImpl#getModelType <em>Model Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariableImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariableImpl#getPrimitiveType <em>Primitive Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TVariableImpl#getServiceType <em>Service Type</em>}</li>
 * </ul>
 */
public class TVariableImpl extends ExtensionImpl implements TVariable {
	/**
	 * The default value of the '{@link #getAnyType() <em>Any Type</em>}' attribute.
	 * @see #getAnyType()
	 */
	protected static final String ANY_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAnyType() <em>Any Type</em>}' attribute.
	 * @see #getAnyType()
	 */
	protected String anyType = ANY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getComponentType() <em>Component Type</em>}' attribute.
	 * @see #getComponentType()
	 */
	protected static final String COMPONENT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComponentType() <em>Component Type</em>}' attribute.
	 * @see #getComponentType()
	 */
	protected String componentType = COMPONENT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getHistoryStateLocation() <em>History State Location</em>}' attribute.
	 * @see #getHistoryStateLocation()
	 */
	protected static final String HISTORY_STATE_LOCATION_EDEFAULT = "none";

	/**
	 * The cached value of the '{@link #getHistoryStateLocation() <em>History State Location</em>}' attribute.
	 * @see #getHistoryStateLocation()
	 */
	protected String historyStateLocation = HISTORY_STATE_LOCATION_EDEFAULT;

	/**
	 * This is true if the History State Location attribute has been set.
	 */
	protected boolean historyStateLocationESet;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #isIsArray() <em>Is Array</em>}' attribute.
	 * @see #isIsArray()
	 */
	protected static final boolean IS_ARRAY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsArray() <em>Is Array</em>}' attribute.
	 * @see #isIsArray()
	 */
	protected boolean isArray = IS_ARRAY_EDEFAULT;

	/**
	 * This is true if the Is Array attribute has been set.
	 */
	protected boolean isArrayESet;

	/**
	 * The default value of the '{@link #getModelType() <em>Model Type</em>}' attribute.
	 * @see #getModelType()
	 */
	protected static final String MODEL_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModelType() <em>Model Type</em>}' attribute.
	 * @see #getModelType()
	 */
	protected String modelType = MODEL_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrimitiveType() <em>Primitive Type</em>}' attribute.
	 * @see #getPrimitiveType()
	 */
	protected static final String PRIMITIVE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPrimitiveType() <em>Primitive Type</em>}' attribute.
	 * @see #getPrimitiveType()
	 */
	protected String primitiveType = PRIMITIVE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getServiceType() <em>Service Type</em>}' attribute.
	 * @see #getServiceType()
	 */
	protected static final String SERVICE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getServiceType() <em>Service Type</em>}' attribute.
	 * @see #getServiceType()
	 */
	protected String serviceType = SERVICE_TYPE_EDEFAULT;

	/**
	 * historyStateLocation starts at "none" and isArray at false, both with their set flags false,
	 * so each has a value yet counts as unset.
	 */
	protected TVariableImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TVARIABLE;
	}

	public String getAnyType() {
		return anyType;
	}

	public void setAnyType(String newAnyType) {
		String oldAnyType = anyType;
		anyType = newAnyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVARIABLE__ANY_TYPE, oldAnyType, anyType));
	}

	public String getComponentType() {
		return componentType;
	}

	public void setComponentType(String newComponentType) {
		String oldComponentType = componentType;
		componentType = newComponentType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVARIABLE__COMPONENT_TYPE, oldComponentType, componentType));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVARIABLE__DESCRIPTION, oldDescription, description));
	}

	public String getHistoryStateLocation() {
		return historyStateLocation;
	}

	/**
	 * Unlike setType in the validate rule, null is stored as given and not replaced by "none".
	 * After setHistoryStateLocation(null) the getter returns null and the attribute counts as set.
	 */
	public void setHistoryStateLocation(String newHistoryStateLocation) {
		String oldHistoryStateLocation = historyStateLocation;
		historyStateLocation = newHistoryStateLocation;
		boolean oldHistoryStateLocationESet = historyStateLocationESet;
		historyStateLocationESet = true;
		// The final flag is true only when this call turns an unset attribute into a set one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVARIABLE__HISTORY_STATE_LOCATION, oldHistoryStateLocation, historyStateLocation, !oldHistoryStateLocationESet));
	}

	/**
	 * Restores "none" and clears the flag. The UNSET event carries "none" as its new value, and
	 * its final flag is true only if the attribute was set before.
	 */
	public void unsetHistoryStateLocation() {
		String oldHistoryStateLocation = historyStateLocation;
		boolean oldHistoryStateLocationESet = historyStateLocationESet;
		historyStateLocation = HISTORY_STATE_LOCATION_EDEFAULT;
		historyStateLocationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TVARIABLE__HISTORY_STATE_LOCATION, oldHistoryStateLocation, HISTORY_STATE_LOCATION_EDEFAULT, oldHistoryStateLocationESet));
	}

	public boolean isSetHistoryStateLocation() {
		return historyStateLocationESet;
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVARIABLE__ID, oldId, id));
	}

	public boolean isIsArray() {
		return isArray;
	}

	/**
	 * An explicit false is recorded as set, so it differs from the initial or unset state in
	 * eIsSet and toString even though isIsArray returns false either way.
	 */
	public void setIsArray(boolean newIsArray) {
		boolean oldIsArray = isArray;
		isArray = newIsArray;
		boolean oldIsArrayESet = isArrayESet;
		isArrayESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVARIABLE__IS_ARRAY, oldIsArray, isArray, !oldIsArrayESet));
	}

	/**
	 * Restores false and clears the flag. Listeners get UNSET, whose final flag shows whether the
	 * attribute was set before.
	 */
	public void unsetIsArray() {
		boolean oldIsArray = isArray;
		boolean oldIsArrayESet = isArrayESet;
		isArray = IS_ARRAY_EDEFAULT;
		isArrayESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TVARIABLE__IS_ARRAY, oldIsArray, IS_ARRAY_EDEFAULT, oldIsArrayESet));
	}

	public boolean isSetIsArray() {
		return isArrayESet;
	}

	public String getModelType() {
		return modelType;
	}

	public void setModelType(String newModelType) {
		String oldModelType = modelType;
		modelType = newModelType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVARIABLE__MODEL_TYPE, oldModelType, modelType));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVARIABLE__NAME, oldName, name));
	}

	public String getPrimitiveType() {
		return primitiveType;
	}

	public void setPrimitiveType(String newPrimitiveType) {
		String oldPrimitiveType = primitiveType;
		primitiveType = newPrimitiveType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVARIABLE__PRIMITIVE_TYPE, oldPrimitiveType, primitiveType));
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String newServiceType) {
		String oldServiceType = serviceType;
		serviceType = newServiceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVARIABLE__SERVICE_TYPE, oldServiceType, serviceType));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TVARIABLE__ANY_TYPE:
				return getAnyType();
			case ProcessPackage.TVARIABLE__COMPONENT_TYPE:
				return getComponentType();
			case ProcessPackage.TVARIABLE__DESCRIPTION:
				return getDescription();
			case ProcessPackage.TVARIABLE__HISTORY_STATE_LOCATION:
				return getHistoryStateLocation();
			case ProcessPackage.TVARIABLE__ID:
				return getId();
			case ProcessPackage.TVARIABLE__IS_ARRAY:
				// The primitive is boxed to the shared Boolean constants for the reflective API.
				return isIsArray() ? Boolean.TRUE : Boolean.FALSE;
			case ProcessPackage.TVARIABLE__MODEL_TYPE:
				return getModelType();
			case ProcessPackage.TVARIABLE__NAME:
				return getName();
			case ProcessPackage.TVARIABLE__PRIMITIVE_TYPE:
				return getPrimitiveType();
			case ProcessPackage.TVARIABLE__SERVICE_TYPE:
				return getServiceType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TVARIABLE__ANY_TYPE:
				setAnyType((String)newValue);
				return;
			case ProcessPackage.TVARIABLE__COMPONENT_TYPE:
				setComponentType((String)newValue);
				return;
			case ProcessPackage.TVARIABLE__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ProcessPackage.TVARIABLE__HISTORY_STATE_LOCATION:
				setHistoryStateLocation((String)newValue);
				return;
			case ProcessPackage.TVARIABLE__ID:
				setId((String)newValue);
				return;
			case ProcessPackage.TVARIABLE__IS_ARRAY:
				// newValue must be a non-null Boolean. A null unboxes with a NullPointerException,
				// so eUnset is the way to clear it.
				setIsArray(((Boolean)newValue).booleanValue());
				return;
			case ProcessPackage.TVARIABLE__MODEL_TYPE:
				setModelType((String)newValue);
				return;
			case ProcessPackage.TVARIABLE__NAME:
				setName((String)newValue);
				return;
			case ProcessPackage.TVARIABLE__PRIMITIVE_TYPE:
				setPrimitiveType((String)newValue);
				return;
			case ProcessPackage.TVARIABLE__SERVICE_TYPE:
				setServiceType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TVARIABLE__ANY_TYPE:
				// Attributes without a set flag revert by setting their null default, which fires
				// SET, not UNSET.
				setAnyType(ANY_TYPE_EDEFAULT);
				return;
			case ProcessPackage.TVARIABLE__COMPONENT_TYPE:
				setComponentType(COMPONENT_TYPE_EDEFAULT);
				return;
			case ProcessPackage.TVARIABLE__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ProcessPackage.TVARIABLE__HISTORY_STATE_LOCATION:
				// The flagged attributes go through their unset methods so that the flag is
				// cleared and an UNSET event is sent.
				unsetHistoryStateLocation();
				return;
			case ProcessPackage.TVARIABLE__ID:
				setId(ID_EDEFAULT);
				return;
			case ProcessPackage.TVARIABLE__IS_ARRAY:
				unsetIsArray();
				return;
			case ProcessPackage.TVARIABLE__MODEL_TYPE:
				setModelType(MODEL_TYPE_EDEFAULT);
				return;
			case ProcessPackage.TVARIABLE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProcessPackage.TVARIABLE__PRIMITIVE_TYPE:
				setPrimitiveType(PRIMITIVE_TYPE_EDEFAULT);
				return;
			case ProcessPackage.TVARIABLE__SERVICE_TYPE:
				setServiceType(SERVICE_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TVARIABLE__ANY_TYPE:
				// With a null default, "set" means non-null. An empty string counts as set.
				return ANY_TYPE_EDEFAULT == null ? anyType != null : !ANY_TYPE_EDEFAULT.equals(anyType);
			case ProcessPackage.TVARIABLE__COMPONENT_TYPE:
				return COMPONENT_TYPE_EDEFAULT == null ? componentType != null : !COMPONENT_TYPE_EDEFAULT.equals(componentType);
			case ProcessPackage.TVARIABLE__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ProcessPackage.TVARIABLE__HISTORY_STATE_LOCATION:
				// The flag decides, not the value, so an explicit "none" or false counts as set
				// and a null history location is still set.
				return isSetHistoryStateLocation();
			case ProcessPackage.TVARIABLE__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case ProcessPackage.TVARIABLE__IS_ARRAY:
				return isSetIsArray();
			case ProcessPackage.TVARIABLE__MODEL_TYPE:
				return MODEL_TYPE_EDEFAULT == null ? modelType != null : !MODEL_TYPE_EDEFAULT.equals(modelType);
			case ProcessPackage.TVARIABLE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProcessPackage.TVARIABLE__PRIMITIVE_TYPE:
				return PRIMITIVE_TYPE_EDEFAULT == null ? primitiveType != null : !PRIMITIVE_TYPE_EDEFAULT.equals(primitiveType);
			case ProcessPackage.TVARIABLE__SERVICE_TYPE:
				return SERVICE_TYPE_EDEFAULT == null ? serviceType != null : !SERVICE_TYPE_EDEFAULT.equals(serviceType);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the base form, because its attributes have not been resolved.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (anyType: ");
		result.append(anyType);
		result.append(", componentType: ");
		result.append(componentType);
		result.append(", description: ");
		result.append(description);
		result.append(", historyStateLocation: ");
		// Unset flagged attributes print "<unset>" in place of their default values.
		if (historyStateLocationESet) result.append(historyStateLocation); else result.append("<unset>");
		result.append(", id: ");
		result.append(id);
		result.append(", isArray: ");
		if (isArrayESet) result.append(isArray); else result.append("<unset>");
		result.append(", modelType: ");
		result.append(modelType);
		result.append(", name: ");
		result.append(name);
		result.append(", primitiveType: ");
		result.append(primitiveType);
		result.append(", serviceType: ");
		result.append(serviceType);
		result.append(')');
		return result.toString();
	}

} //TVariableImpl
