/*
 * Describes an exception entry made of an optional contained argument block and three string
 * attributes: code, message and type. The argument block follows the containment pattern: setArgs
 * detaches the old block, adopts the new one and dispatches one notification chain, while
 * eInverseRemove clears the field when the block moves to another container. The string attributes
 * are plain fields with null defaults, so null is what reads as unset, and their setters notify on
 * every call. The reflective methods map ProcessPackage feature IDs onto these accessors, and
 * toString appends the three strings to the superclass text.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TArgs;
import com.peldelia.emf.core.process.TException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TException</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TExceptionImpl#getArgs <em>Args</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TExceptionImpl#getCode <em>Code</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TExceptionImpl#getMessage <em>Message</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TExceptionImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class TExceptionImpl extends EObjectImpl implements TException {
	/**
	 * The cached value of the '{@link #getArgs() <em>Args</em>}' containment reference.
	 * @see #getArgs()
	 */
	protected TArgs args;

	/**
	 * The default value of the '{@link #getCode() <em>Code</em>}' attribute.
	 * @see #getCode()
	 */
	protected static final String CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCode() <em>Code</em>}' attribute.
	 * @see #getCode()
	 */
	protected String code = CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * @see #getMessage()
	 */
	protected static final String MESSAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMessage() <em>Message</em>}' attribute.
	 * @see #getMessage()
	 */
	protected String message = MESSAGE_EDEFAULT;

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
	 * Protected, so only this package and subclasses can call it directly.
	 */
	protected TExceptionImpl() {
		super();
	}

	/**
	 * Identifies the model class whose feature IDs the reflective methods use.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TEXCEPTION;
	}

	public TArgs getArgs() {
		return args;
	}

	/**
	 * Changes only the args field and appends a SET notification to msgs when listeners exist; the
	 * caller handles the child's container link and dispatches the chain.
	 */
	public NotificationChain basicSetArgs(TArgs newArgs, NotificationChain msgs) {
		TArgs oldArgs = args;
		args = newArgs;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TEXCEPTION__ARGS, oldArgs, newArgs);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Passing the current block again skips container work but still notifies with old equal to
	 * new.
	 */
	public void setArgs(TArgs newArgs) {
		if (newArgs != args) {
			NotificationChain msgs = null;
			// Releases the old block, then the new one is adopted and pulled from any earlier
			// container; all notifications are collected in msgs and sent by one dispatch.
			if (args != null)
				msgs = ((InternalEObject)args).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TEXCEPTION__ARGS, null, msgs);
			if (newArgs != null)
				msgs = ((InternalEObject)newArgs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TEXCEPTION__ARGS, null, msgs);
			msgs = basicSetArgs(newArgs, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TEXCEPTION__ARGS, newArgs, newArgs));
	}

	public String getCode() {
		return code;
	}

	/**
	 * Unlike the reference setters there is no equality check: every call stores the value and,
	 * when listeners exist, notifies even if old and new are equal.
	 */
	public void setCode(String newCode) {
		String oldCode = code;
		code = newCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TEXCEPTION__CODE, oldCode, code));
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Same plain attribute pattern as setCode; null is accepted and equals the default.
	 */
	public void setMessage(String newMessage) {
		String oldMessage = message;
		message = newMessage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TEXCEPTION__MESSAGE, oldMessage, message));
	}

	public String getType() {
		return type;
	}

	/**
	 * Same plain attribute pattern as setCode.
	 */
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TEXCEPTION__TYPE, oldType, type));
	}

	/**
	 * Only args is a containment, so it is the only feature handled here; every other ID goes to
	 * the superclass.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TEXCEPTION__ARGS:
				return basicSetArgs(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read; the three strings are returned as stored, null included.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TEXCEPTION__ARGS:
				return getArgs();
			case ProcessPackage.TEXCEPTION__CODE:
				return getCode();
			case ProcessPackage.TEXCEPTION__MESSAGE:
				return getMessage();
			case ProcessPackage.TEXCEPTION__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A String feature accepts null, and the cast fails only for a non-String value; args must be
	 * a TArgs or null.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TEXCEPTION__ARGS:
				setArgs((TArgs)newValue);
				return;
			case ProcessPackage.TEXCEPTION__CODE:
				setCode((String)newValue);
				return;
			case ProcessPackage.TEXCEPTION__MESSAGE:
				setMessage((String)newValue);
				return;
			case ProcessPackage.TEXCEPTION__TYPE:
				setType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each attribute is reset to its declared default, null for all three, so unsetting has the
	 * same effect as setting null.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TEXCEPTION__ARGS:
				setArgs((TArgs)null);
				return;
			case ProcessPackage.TEXCEPTION__CODE:
				setCode(CODE_EDEFAULT);
				return;
			case ProcessPackage.TEXCEPTION__MESSAGE:
				setMessage(MESSAGE_EDEFAULT);
				return;
			case ProcessPackage.TEXCEPTION__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TEXCEPTION__ARGS:
				return args != null;
			case ProcessPackage.TEXCEPTION__CODE:
				// With a null default this reduces to code != null: code "" counts as set, code
				// null does not; the equals branch would only matter for a non-null default.
				return CODE_EDEFAULT == null ? code != null : !CODE_EDEFAULT.equals(code);
			case ProcessPackage.TEXCEPTION__MESSAGE:
				return MESSAGE_EDEFAULT == null ? message != null : !MESSAGE_EDEFAULT.equals(message);
			case ProcessPackage.TEXCEPTION__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass form, without the attribute values.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		// For code "E1", message null and type "x" the result is the superclass text followed by "
		// (code: E1, message: null, type: x)"; a null prints as the word null.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (code: ");
		result.append(code);
		result.append(", message: ");
		result.append(message);
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //TExceptionImpl
