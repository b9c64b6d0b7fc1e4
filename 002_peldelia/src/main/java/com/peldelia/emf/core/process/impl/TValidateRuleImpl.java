package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TValidateRule;
import com.peldelia.emf.core.process.TypeType;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TValidate Rule</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TValidateRuleImpl#getErrorMsg <em>Error Msg</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TValidateRuleImpl#getErrorMsgID <em>Error Msg ID</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TValidateRuleImpl#getRule <em>Rule</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TValidateRuleImpl#getSrcParameter <em>Src Parameter</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TValidateRuleImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class TValidateRuleImpl extends EObjectImpl implements TValidateRule {
	/**
	 * The default value of the '{@link #getErrorMsg() <em>Error Msg</em>}' attribute.
	 * @see #getErrorMsg()
	 */
	protected static final String ERROR_MSG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getErrorMsg() <em>Error Msg</em>}' attribute.
	 * @see #getErrorMsg()
	 */
	protected String errorMsg = ERROR_MSG_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorMsgID() <em>Error Msg ID</em>}' attribute.
	 * @see #getErrorMsgID()
	 */
	protected static final String ERROR_MSG_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getErrorMsgID() <em>Error Msg ID</em>}' attribute.
	 * @see #getErrorMsgID()
	 */
	protected String errorMsgID = ERROR_MSG_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getRule() <em>Rule</em>}' attribute.
	 * @see #getRule()
	 */
	protected static final String RULE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRule() <em>Rule</em>}' attribute.
	 * @see #getRule()
	 */
	protected String rule = RULE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSrcParameter() <em>Src Parameter</em>}' attribute.
	 * @see #getSrcParameter()
	 */
	protected static final String SRC_PARAMETER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSrcParameter() <em>Src Parameter</em>}' attribute.
	 * @see #getSrcParameter()
	 */
	protected String srcParameter = SRC_PARAMETER_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final TypeType TYPE_EDEFAULT = TypeType.BOOLEAN_EXP_LITERAL;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected TypeType type = TYPE_EDEFAULT;

	/**
	 * This is true if the Type attribute has been set.
	 */
	protected boolean typeESet;

	/**
	 * Type starts at BOOLEAN_EXP_LITERAL with typeESet false, so it reads as a value yet counts as
	 * unset.
	 */
	protected TValidateRuleImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TVALIDATE_RULE;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String newErrorMsg) {
		String oldErrorMsg = errorMsg;
		errorMsg = newErrorMsg;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVALIDATE_RULE__ERROR_MSG, oldErrorMsg, errorMsg));
	}

	public String getErrorMsgID() {
		return errorMsgID;
	}

	public void setErrorMsgID(String newErrorMsgID) {
		String oldErrorMsgID = errorMsgID;
		errorMsgID = newErrorMsgID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVALIDATE_RULE__ERROR_MSG_ID, oldErrorMsgID, errorMsgID));
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String newRule) {
		String oldRule = rule;
		rule = newRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVALIDATE_RULE__RULE, oldRule, rule));
	}

	public String getSrcParameter() {
		return srcParameter;
	}

	public void setSrcParameter(String newSrcParameter) {
		String oldSrcParameter = srcParameter;
		srcParameter = newSrcParameter;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVALIDATE_RULE__SRC_PARAMETER, oldSrcParameter, srcParameter));
	}

	public TypeType getType() {
		return type;
	}

	/**
	 * Type is the only attribute here with a set flag. Set-ness is tracked apart from the value,
	 * so explicitly choosing BOOLEAN_EXP_LITERAL differs from never setting it.
	 */
	public void setType(TypeType newType) {
		TypeType oldType = type;
		// Null is never stored: it becomes BOOLEAN_EXP_LITERAL, and the attribute is still marked
		// as set.
		type = newType == null ? TYPE_EDEFAULT : newType;
		boolean oldTypeESet = typeESet;
		typeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVALIDATE_RULE__TYPE, oldType, type, !oldTypeESet));
	}

	/**
	 * Restores BOOLEAN_EXP_LITERAL and clears the flag. The UNSET event's final flag is true only
	 * if Type was set before this call.
	 */
	public void unsetType() {
		TypeType oldType = type;
		boolean oldTypeESet = typeESet;
		type = TYPE_EDEFAULT;
		typeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TVALIDATE_RULE__TYPE, oldType, TYPE_EDEFAULT, oldTypeESet));
	}

	public boolean isSetType() {
		return typeESet;
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TVALIDATE_RULE__ERROR_MSG:
				return getErrorMsg();
			case ProcessPackage.TVALIDATE_RULE__ERROR_MSG_ID:
				return getErrorMsgID();
			case ProcessPackage.TVALIDATE_RULE__RULE:
				return getRule();
			case ProcessPackage.TVALIDATE_RULE__SRC_PARAMETER:
				return getSrcParameter();
			case ProcessPackage.TVALIDATE_RULE__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TVALIDATE_RULE__ERROR_MSG:
				setErrorMsg((String)newValue);
				return;
			case ProcessPackage.TVALIDATE_RULE__ERROR_MSG_ID:
				setErrorMsgID((String)newValue);
				return;
			case ProcessPackage.TVALIDATE_RULE__RULE:
				setRule((String)newValue);
				return;
			case ProcessPackage.TVALIDATE_RULE__SRC_PARAMETER:
				setSrcParameter((String)newValue);
				return;
			case ProcessPackage.TVALIDATE_RULE__TYPE:
				// A null here reaches setType, which stores the default but marks Type as set.
				// Only eUnset clears the flag.
				setType((TypeType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TVALIDATE_RULE__ERROR_MSG:
				// The string attributes have no set flag, so unsetting them is a set to null and
				// fires SET.
				setErrorMsg(ERROR_MSG_EDEFAULT);
				return;
			case ProcessPackage.TVALIDATE_RULE__ERROR_MSG_ID:
				setErrorMsgID(ERROR_MSG_ID_EDEFAULT);
				return;
			case ProcessPackage.TVALIDATE_RULE__RULE:
				setRule(RULE_EDEFAULT);
				return;
			case ProcessPackage.TVALIDATE_RULE__SRC_PARAMETER:
				setSrcParameter(SRC_PARAMETER_EDEFAULT);
				return;
			case ProcessPackage.TVALIDATE_RULE__TYPE:
				// Type goes through unsetType so that the flag is cleared and an UNSET event is
				// sent.
				unsetType();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TVALIDATE_RULE__ERROR_MSG:
				// For the string attributes, "set" means non-null. An empty string counts as set.
				return ERROR_MSG_EDEFAULT == null ? errorMsg != null : !ERROR_MSG_EDEFAULT.equals(errorMsg);
			case ProcessPackage.TVALIDATE_RULE__ERROR_MSG_ID:
				return ERROR_MSG_ID_EDEFAULT == null ? errorMsgID != null : !ERROR_MSG_ID_EDEFAULT.equals(errorMsgID);
			case ProcessPackage.TVALIDATE_RULE__RULE:
				return RULE_EDEFAULT == null ? rule != null : !RULE_EDEFAULT.equals(rule);
			case ProcessPackage.TVALIDATE_RULE__SRC_PARAMETER:
				return SRC_PARAMETER_EDEFAULT == null ? srcParameter != null : !SRC_PARAMETER_EDEFAULT.equals(srcParameter);
			case ProcessPackage.TVALIDATE_RULE__TYPE:
				// Type reports its flag instead of comparing with the default, so an explicit
				// BOOLEAN_EXP_LITERAL is still set.
				return isSetType();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (errorMsg: ");
		result.append(errorMsg);
		result.append(", errorMsgID: ");
		result.append(errorMsgID);
		result.append(", rule: ");
		result.append(rule);
		result.append(", srcParameter: ");
		result.append(srcParameter);
		result.append(", type: ");
		// An unset Type prints "<unset>" even though the field holds the default literal.
		if (typeESet) result.append(type); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TValidateRuleImpl
