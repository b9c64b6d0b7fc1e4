package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TOperand;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TOperand</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOperandImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOperandImpl#getAny <em>Any</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOperandImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOperandImpl#getLanguage <em>Language</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOperandImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOperandImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOperandImpl#getValue <em>Value</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOperandImpl#getValueType <em>Value Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TOperandImpl#getAnyAttribute <em>Any Attribute</em>}</li>
 * </ul>
 */
public class TOperandImpl extends EObjectImpl implements TOperand {
	/**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute list.
	 * @see #getMixed()
	 */
	protected FeatureMap mixed;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * This is true if the Id attribute has been set.
	 */
	protected boolean idESet;

	/**
	 * The default value of the '{@link #getLanguage() <em>Language</em>}' attribute.
	 * @see #getLanguage()
	 */
	protected static final String LANGUAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLanguage() <em>Language</em>}' attribute.
	 * @see #getLanguage()
	 */
	protected String language = LANGUAGE_EDEFAULT;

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
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected static final String VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected String value = VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getValueType() <em>Value Type</em>}' attribute.
	 * @see #getValueType()
	 */
	protected static final String VALUE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueType() <em>Value Type</em>}' attribute.
	 * @see #getValueType()
	 */
	protected String valueType = VALUE_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAnyAttribute() <em>Any Attribute</em>}' attribute list.
	 * @see #getAnyAttribute()
	 */
	protected FeatureMap anyAttribute;

	/**
	 * Both feature maps start null and are created on first access.
	 */
	protected TOperandImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TOPERAND;
	}

	/**
	 * Created lazily. Mixed holds text and element entries in one list; any is a view into it, not
	 * separate storage.
	 */
	public FeatureMap getMixed() {
		if (mixed == null) {
			mixed = new BasicFeatureMap(this, ProcessPackage.TOPERAND__MIXED);
		}
		return mixed;
	}

	public FeatureMap getAny() {
		// The result reads from and writes to the mixed map, so changes through either one show up
		// in both.
		return (FeatureMap)(Object)getMixed().list(ProcessPackage.Literals.TOPERAND__ANY);
	}

	public int getId() {
		return id;
	}

	/**
	 * The set-flag is needed because the default 0 is a valid id; an explicit 0 is only
	 * distinguishable from an absent id by idESet.
	 */
	public void setId(int newId) {
		int oldId = id;
		id = newId;
		boolean oldIdESet = idESet;
		idESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TOPERAND__ID, oldId, id, !oldIdESet));
	}

	/**
	 * Restores 0 and clears the flag; the notification reports a set-state change only if an id
	 * had been set.
	 */
	public void unsetId() {
		int oldId = id;
		boolean oldIdESet = idESet;
		id = ID_EDEFAULT;
		idESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TOPERAND__ID, oldId, ID_EDEFAULT, oldIdESet));
	}

	public boolean isSetId() {
		return idESet;
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * Language, name, type, value and valueType have null defaults and no flags, so null means
	 * unset.
	 */
	public void setLanguage(String newLanguage) {
		String oldLanguage = language;
		language = newLanguage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TOPERAND__LANGUAGE, oldLanguage, language));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TOPERAND__NAME, oldName, name));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TOPERAND__TYPE, oldType, type));
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		String oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TOPERAND__VALUE, oldValue, value));
	}

	public String getValueType() {
		return valueType;
	}

	public void setValueType(String newValueType) {
		String oldValueType = valueType;
		valueType = newValueType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TOPERAND__VALUE_TYPE, oldValueType, valueType));
	}

	/**
	 * Created lazily, like mixed; the field stays null until first accessed.
	 */
	public FeatureMap getAnyAttribute() {
		if (anyAttribute == null) {
			anyAttribute = new BasicFeatureMap(this, ProcessPackage.TOPERAND__ANY_ATTRIBUTE);
		}
		return anyAttribute;
	}

	/**
	 * Entries held in a feature map are removed straight from that map, without calling back into
	 * the departing object.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TOPERAND__MIXED:
				return ((InternalEList)getMixed()).basicRemove(otherEnd, msgs);
			case ProcessPackage.TOPERAND__ANY:
				return ((InternalEList)getAny()).basicRemove(otherEnd, msgs);
			case ProcessPackage.TOPERAND__ANY_ATTRIBUTE:
				return ((InternalEList)getAnyAttribute()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * For the feature-map features, callers that do not ask for the core type get the map's
	 * wrapper instead of the map itself.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TOPERAND__MIXED:
				if (coreType) return getMixed();
				return ((FeatureMap.Internal)getMixed()).getWrapper();
			case ProcessPackage.TOPERAND__ANY:
				if (coreType) return getAny();
				return ((FeatureMap.Internal)getAny()).getWrapper();
			case ProcessPackage.TOPERAND__ID:
				return new Integer(getId());
			case ProcessPackage.TOPERAND__LANGUAGE:
				return getLanguage();
			case ProcessPackage.TOPERAND__NAME:
				return getName();
			case ProcessPackage.TOPERAND__TYPE:
				return getType();
			case ProcessPackage.TOPERAND__VALUE:
				return getValue();
			case ProcessPackage.TOPERAND__VALUE_TYPE:
				return getValueType();
			case ProcessPackage.TOPERAND__ANY_ATTRIBUTE:
				if (coreType) return getAnyAttribute();
				return ((FeatureMap.Internal)getAnyAttribute()).getWrapper();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For the map features, set replaces the whole content with the given collection. For id, a
	 * null value fails on unboxing.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TOPERAND__MIXED:
				((FeatureMap.Internal)getMixed()).set(newValue);
				return;
			case ProcessPackage.TOPERAND__ANY:
				((FeatureMap.Internal)getAny()).set(newValue);
				return;
			case ProcessPackage.TOPERAND__ID:
				setId(((Integer)newValue).intValue());
				return;
			case ProcessPackage.TOPERAND__LANGUAGE:
				setLanguage((String)newValue);
				return;
			case ProcessPackage.TOPERAND__NAME:
				setName((String)newValue);
				return;
			case ProcessPackage.TOPERAND__TYPE:
				setType((String)newValue);
				return;
			case ProcessPackage.TOPERAND__VALUE:
				setValue((String)newValue);
				return;
			case ProcessPackage.TOPERAND__VALUE_TYPE:
				setValueType((String)newValue);
				return;
			case ProcessPackage.TOPERAND__ANY_ATTRIBUTE:
				((FeatureMap.Internal)getAnyAttribute()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Clearing a map feature creates it first if it was never accessed.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TOPERAND__MIXED:
				getMixed().clear();
				return;
			case ProcessPackage.TOPERAND__ANY:
				getAny().clear();
				return;
			case ProcessPackage.TOPERAND__ID:
				unsetId();
				return;
			case ProcessPackage.TOPERAND__LANGUAGE:
				setLanguage(LANGUAGE_EDEFAULT);
				return;
			case ProcessPackage.TOPERAND__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProcessPackage.TOPERAND__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case ProcessPackage.TOPERAND__VALUE:
				setValue(VALUE_EDEFAULT);
				return;
			case ProcessPackage.TOPERAND__VALUE_TYPE:
				setValueType(VALUE_TYPE_EDEFAULT);
				return;
			case ProcessPackage.TOPERAND__ANY_ATTRIBUTE:
				getAnyAttribute().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Mixed and anyAttribute are checked by field first, so asking creates no map; any goes
	 * through getAny and so creates mixed.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TOPERAND__MIXED:
				return mixed != null && !mixed.isEmpty();
			case ProcessPackage.TOPERAND__ANY:
				return !getAny().isEmpty();
			case ProcessPackage.TOPERAND__ID:
				return isSetId();
			case ProcessPackage.TOPERAND__LANGUAGE:
				return LANGUAGE_EDEFAULT == null ? language != null : !LANGUAGE_EDEFAULT.equals(language);
			case ProcessPackage.TOPERAND__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProcessPackage.TOPERAND__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case ProcessPackage.TOPERAND__VALUE:
				return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
			case ProcessPackage.TOPERAND__VALUE_TYPE:
				return VALUE_TYPE_EDEFAULT == null ? valueType != null : !VALUE_TYPE_EDEFAULT.equals(valueType);
			case ProcessPackage.TOPERAND__ANY_ATTRIBUTE:
				return anyAttribute != null && !anyAttribute.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		// Mixed and anyAttribute are appended as-is and print "null" if never accessed.
		result.append(mixed);
		result.append(", id: ");
		// An id that was never set prints as <unset>, so it is not shown as 0.
		if (idESet) result.append(id); else result.append("<unset>");
		result.append(", language: ");
		result.append(language);
		result.append(", name: ");
		result.append(name);
		result.append(", type: ");
		result.append(type);
		result.append(", value: ");
		result.append(value);
		result.append(", valueType: ");
		result.append(valueType);
		result.append(", anyAttribute: ");
		result.append(anyAttribute);
		result.append(')');
		return result.toString();
	}

} //TOperandImpl
