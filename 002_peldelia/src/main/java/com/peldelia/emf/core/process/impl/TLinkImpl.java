/*
 * Stores the state of a TLink model element, an EMF object extending ConnectionImpl that holds a
 * contained transition condition plus exception, isDefault and type attributes. Typed setters
 * update the fields and, when listeners are attached, emit ENotificationImpl events. The
 * reflective eGet, eSet, eUnset and eIsSet methods route ProcessPackage feature IDs to those
 * accessors and pass other IDs to the superclass. The containment setter detaches the old
 * condition and attaches the new one before swapping the field, and dispatches all gathered
 * notifications in one chain. Exception and isDefault each keep a separate flag recording whether
 * they were set explicitly.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.impl.ConnectionImpl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TCondition;
import com.peldelia.emf.core.process.TLink;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TLink</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TLinkImpl#getTransitionCondition <em>Transition Condition</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TLinkImpl#getException <em>Exception</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TLinkImpl#isIsDefault <em>Is Default</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TLinkImpl#getType <em>Type</em>}</li>
 * </ul>
 */
public class TLinkImpl extends ConnectionImpl implements TLink {
	/**
	 * The cached value of the '{@link #getTransitionCondition() <em>Transition Condition</em>}' containment reference.
	 * @see #getTransitionCondition()
	 */
	protected TCondition transitionCondition;

	/**
	 * The default value of the '{@link #getException() <em>Exception</em>}' attribute.
	 * @see #getException()
	 */
	protected static final String EXCEPTION_EDEFAULT = "java.lang.Exception";

	/**
	 * The cached value of the '{@link #getException() <em>Exception</em>}' attribute.
	 * @see #getException()
	 */
	protected String exception = EXCEPTION_EDEFAULT;

	/**
	 * This is true if the Exception attribute has been set.
	 */
	protected boolean exceptionESet;

	/**
	 * The default value of the '{@link #isIsDefault() <em>Is Default</em>}' attribute.
	 * @see #isIsDefault()
	 */
	protected static final boolean IS_DEFAULT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIsDefault() <em>Is Default</em>}' attribute.
	 * @see #isIsDefault()
	 */
	protected boolean isDefault = IS_DEFAULT_EDEFAULT;

	/**
	 * This is true if the Is Default attribute has been set.
	 */
	protected boolean isDefaultESet;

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

	protected TLinkImpl() {
		super();
	}

	/**
	 * Ties this object to the TLINK metaclass, which the feature ID constants used below refer to.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TLINK;
	}

	public TCondition getTransitionCondition() {
		return transitionCondition;
	}

	/**
	 * Swaps the field without touching containment on either condition; callers handle that. When
	 * notification is required, the SET event is appended to msgs, or becomes the chain if msgs is
	 * null, and the caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetTransitionCondition(TCondition newTransitionCondition, NotificationChain msgs) {
		TCondition oldTransitionCondition = transitionCondition;
		transitionCondition = newTransitionCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TLINK__TRANSITION_CONDITION, oldTransitionCondition, newTransitionCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * The order matters: the old condition is released, the new one is attached, then the field is
	 * swapped, so listeners receive one dispatched chain after the state is consistent. Passing
	 * the current object again changes nothing but still fires a SET event whose old and new
	 * values are equal.
	 */
	public void setTransitionCondition(TCondition newTransitionCondition) {
		if (newTransitionCondition != transitionCondition) {
			NotificationChain msgs = null;
			// Subtracting the feature ID from EOPPOSITE_FEATURE_BASE tells the child that the link
			// is this container's containment feature rather than a reference declared on the
			// child.
			if (transitionCondition != null)
				msgs = ((InternalEObject)transitionCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TLINK__TRANSITION_CONDITION, null, msgs);
			if (newTransitionCondition != null)
				msgs = ((InternalEObject)newTransitionCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TLINK__TRANSITION_CONDITION, null, msgs);
			msgs = basicSetTransitionCondition(newTransitionCondition, msgs);
			// msgs stays null when no inverse update or listener produced an event.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TLINK__TRANSITION_CONDITION, newTransitionCondition, newTransitionCondition));
	}

	public String getException() {
		return exception;
	}

	/**
	 * Any call marks the attribute as set, even with the default value. The last notification
	 * argument is true only when the flag flips; on a fresh link, setException("X") reports true
	 * and a second call reports false.
	 */
	public void setException(String newException) {
		String oldException = exception;
		exception = newException;
		boolean oldExceptionESet = exceptionESet;
		exceptionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TLINK__EXCEPTION, oldException, exception, !oldExceptionESet));
	}

	/**
	 * Restores "java.lang.Exception" and clears the flag; the notification carries whether the
	 * attribute had been set before.
	 */
	public void unsetException() {
		String oldException = exception;
		boolean oldExceptionESet = exceptionESet;
		exception = EXCEPTION_EDEFAULT;
		exceptionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TLINK__EXCEPTION, oldException, EXCEPTION_EDEFAULT, oldExceptionESet));
	}

	/**
	 * Separates an explicit value from the default, which getException alone cannot do when both
	 * are "java.lang.Exception".
	 */
	public boolean isSetException() {
		return exceptionESet;
	}

	public boolean isIsDefault() {
		return isDefault;
	}

	/**
	 * As with exception, setIsDefault(false) still makes isSetIsDefault true although the value
	 * equals the default.
	 */
	public void setIsDefault(boolean newIsDefault) {
		boolean oldIsDefault = isDefault;
		isDefault = newIsDefault;
		boolean oldIsDefaultESet = isDefaultESet;
		isDefaultESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TLINK__IS_DEFAULT, oldIsDefault, isDefault, !oldIsDefaultESet));
	}

	public void unsetIsDefault() {
		boolean oldIsDefault = isDefault;
		boolean oldIsDefaultESet = isDefaultESet;
		isDefault = IS_DEFAULT_EDEFAULT;
		isDefaultESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TLINK__IS_DEFAULT, oldIsDefault, IS_DEFAULT_EDEFAULT, oldIsDefaultESet));
	}

	public boolean isSetIsDefault() {
		return isDefaultESet;
	}

	public String getType() {
		return type;
	}

	/**
	 * type has no set flag; null is its default and counts as unset in eIsSet.
	 */
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TLINK__TYPE, oldType, type));
	}

	/**
	 * When the contained condition is detached through the inverse protocol, only the field is
	 * cleared via basicSet, so no call goes back to the condition.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TLINK__TRANSITION_CONDITION:
				return basicSetTransitionCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve and coreType play no part for these four features; other IDs, including inherited
	 * ones, go to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TLINK__TRANSITION_CONDITION:
				return getTransitionCondition();
			case ProcessPackage.TLINK__EXCEPTION:
				return getException();
			case ProcessPackage.TLINK__IS_DEFAULT:
				// Boxes the primitive because the reflective API returns Object.
				return isIsDefault() ? Boolean.TRUE : Boolean.FALSE;
			case ProcessPackage.TLINK__TYPE:
				return getType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must have the feature's type, or the casts throw ClassCastException.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TLINK__TRANSITION_CONDITION:
				setTransitionCondition((TCondition)newValue);
				return;
			case ProcessPackage.TLINK__EXCEPTION:
				setException((String)newValue);
				return;
			case ProcessPackage.TLINK__IS_DEFAULT:
				setIsDefault(((Boolean)newValue).booleanValue());
				return;
			case ProcessPackage.TLINK__TYPE:
				setType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Returns each feature to its unset state: the condition is detached with notifications, the
	 * two flagged attributes clear their flags, and type goes back to null.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TLINK__TRANSITION_CONDITION:
				setTransitionCondition((TCondition)null);
				return;
			case ProcessPackage.TLINK__EXCEPTION:
				unsetException();
				return;
			case ProcessPackage.TLINK__IS_DEFAULT:
				unsetIsDefault();
				return;
			case ProcessPackage.TLINK__TYPE:
				setType(TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The flagged attributes count as set even when holding their default; the condition and type
	 * count as set whenever non-null.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TLINK__TRANSITION_CONDITION:
				return transitionCondition != null;
			case ProcessPackage.TLINK__EXCEPTION:
				return isSetException();
			case ProcessPackage.TLINK__IS_DEFAULT:
				return isSetIsDefault();
			case ProcessPackage.TLINK__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited text. A new link appends " (exception: <unset>, isDefault:
	 * <unset>, type: null)"; the condition is never printed.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (exception: ");
		if (exceptionESet) result.append(exception); else result.append("<unset>");
		result.append(", isDefault: ");
		if (isDefaultESet) result.append(isDefault); else result.append("<unset>");
		result.append(", type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //TLinkImpl
