/*
 * Models a call target with two contained children, partner (a TOperand) and instance (a
 * TInstance), and three attributes. methodType and transactionType are strings that default to
 * null and keep no flag, so they count as set exactly when they are non-null. synchronization
 * defaults to true and keeps a flag, so an explicit true is distinguishable from the default. The
 * containment setters detach the old child, attach the new one and dispatch one notification
 * chain. The reflective switch methods map these feature IDs to the typed methods and pass any
 * other ID to EObjectImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TInstance;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TPojo;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TPojo</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TPojoImpl#getPartner <em>Partner</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TPojoImpl#getInstance <em>Instance</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TPojoImpl#getMethodType <em>Method Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TPojoImpl#isSynchronization <em>Synchronization</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TPojoImpl#getTransactionType <em>Transaction Type</em>}</li>
 * </ul>
 */
public class TPojoImpl extends EObjectImpl implements TPojo {
	/**
	 * The cached value of the '{@link #getPartner() <em>Partner</em>}' containment reference.
	 * @see #getPartner()
	 */
	protected TOperand partner;

	/**
	 * The cached value of the '{@link #getInstance() <em>Instance</em>}' containment reference.
	 * @see #getInstance()
	 */
	protected TInstance instance;

	/**
	 * The default value of the '{@link #getMethodType() <em>Method Type</em>}' attribute.
	 * @see #getMethodType()
	 */
	protected static final String METHOD_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMethodType() <em>Method Type</em>}' attribute.
	 * @see #getMethodType()
	 */
	protected String methodType = METHOD_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isSynchronization() <em>Synchronization</em>}' attribute.
	 * @see #isSynchronization()
	 */
	protected static final boolean SYNCHRONIZATION_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSynchronization() <em>Synchronization</em>}' attribute.
	 * @see #isSynchronization()
	 */
	protected boolean synchronization = SYNCHRONIZATION_EDEFAULT;

	/**
	 * This is true if the Synchronization attribute has been set.
	 */
	protected boolean synchronizationESet;

	/**
	 * The default value of the '{@link #getTransactionType() <em>Transaction Type</em>}' attribute.
	 * @see #getTransactionType()
	 */
	protected static final String TRANSACTION_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTransactionType() <em>Transaction Type</em>}' attribute.
	 * @see #getTransactionType()
	 */
	protected String transactionType = TRANSACTION_TYPE_EDEFAULT;

	protected TPojoImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TPOJO;
	}

	public TOperand getPartner() {
		return partner;
	}

	/**
	 * Sets the field and records a SET notification in msgs, creating the chain if msgs is null.
	 * It performs no container bookkeeping, so setPartner and eInverseRemove are expected to
	 * handle that.
	 */
	public NotificationChain basicSetPartner(TOperand newPartner, NotificationChain msgs) {
		TOperand oldPartner = partner;
		partner = newPartner;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TPOJO__PARTNER, oldPartner, newPartner);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * For a different partner, the current one is released with eInverseRemove and the new one
	 * adopted with eInverseAdd, which also takes it from any earlier container. basicSetPartner
	 * then swaps the field, and the combined chain is dispatched once. Passing the current partner
	 * again sends only a SET notification with equal old and new values.
	 */
	public void setPartner(TOperand newPartner) {
		if (newPartner != partner) {
			NotificationChain msgs = null;
			if (partner != null)
				msgs = ((InternalEObject)partner).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPOJO__PARTNER, null, msgs);
			if (newPartner != null)
				msgs = ((InternalEObject)newPartner).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPOJO__PARTNER, null, msgs);
			msgs = basicSetPartner(newPartner, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPOJO__PARTNER, newPartner, newPartner));
	}

	public TInstance getInstance() {
		return instance;
	}

	/**
	 * Works the same as basicSetPartner but for the instance child: the field changes at once and
	 * the notification is appended to the chain.
	 */
	public NotificationChain basicSetInstance(TInstance newInstance, NotificationChain msgs) {
		TInstance oldInstance = instance;
		instance = newInstance;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TPOJO__INSTANCE, oldInstance, newInstance);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the current instance, attaches the new one, updates the field and dispatches the
	 * combined notifications. An identical reference leads only to a touch notification.
	 */
	public void setInstance(TInstance newInstance) {
		if (newInstance != instance) {
			NotificationChain msgs = null;
			if (instance != null)
				msgs = ((InternalEObject)instance).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPOJO__INSTANCE, null, msgs);
			if (newInstance != null)
				msgs = ((InternalEObject)newInstance).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPOJO__INSTANCE, null, msgs);
			msgs = basicSetInstance(newInstance, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPOJO__INSTANCE, newInstance, newInstance));
	}

	public String getMethodType() {
		return methodType;
	}

	/**
	 * There is no set flag, so assigning null cannot be told apart from never having set a value.
	 * The notification therefore carries no set-change argument.
	 */
	public void setMethodType(String newMethodType) {
		String oldMethodType = methodType;
		methodType = newMethodType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPOJO__METHOD_TYPE, oldMethodType, methodType));
	}

	public boolean isSynchronization() {
		return synchronization;
	}

	/**
	 * The flag becomes true on any call. The notification's final argument is true only on the
	 * first transition from unset to set, for example calling setSynchronization(true) on a fresh
	 * object.
	 */
	public void setSynchronization(boolean newSynchronization) {
		boolean oldSynchronization = synchronization;
		synchronization = newSynchronization;
		boolean oldSynchronizationESet = synchronizationESet;
		synchronizationESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPOJO__SYNCHRONIZATION, oldSynchronization, synchronization, !oldSynchronizationESet));
	}

	/**
	 * Goes back to the default true and clears the flag. The old flag is passed on, so listeners
	 * can see whether the set state actually changed.
	 */
	public void unsetSynchronization() {
		boolean oldSynchronization = synchronization;
		boolean oldSynchronizationESet = synchronizationESet;
		synchronization = SYNCHRONIZATION_EDEFAULT;
		synchronizationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TPOJO__SYNCHRONIZATION, oldSynchronization, SYNCHRONIZATION_EDEFAULT, oldSynchronizationESet));
	}

	public boolean isSetSynchronization() {
		return synchronizationESet;
	}

	public String getTransactionType() {
		return transactionType;
	}

	/**
	 * Like methodType, this attribute keeps no flag, so null means unset.
	 */
	public void setTransactionType(String newTransactionType) {
		String oldTransactionType = transactionType;
		transactionType = newTransactionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPOJO__TRANSACTION_TYPE, oldTransactionType, transactionType));
	}

	/**
	 * Reached when a contained partner or instance is moved elsewhere. The matching field is
	 * cleared through the basic setter, with no call back to the child, and the notification joins
	 * msgs.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TPOJO__PARTNER:
				return basicSetPartner(null, msgs);
			case ProcessPackage.TPOJO__INSTANCE:
				return basicSetInstance(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TPOJO__PARTNER:
				return getPartner();
			case ProcessPackage.TPOJO__INSTANCE:
				return getInstance();
			case ProcessPackage.TPOJO__METHOD_TYPE:
				return getMethodType();
			case ProcessPackage.TPOJO__SYNCHRONIZATION:
				// Returns the shared Boolean constants instead of allocating a new wrapper.
				return isSynchronization() ? Boolean.TRUE : Boolean.FALSE;
			case ProcessPackage.TPOJO__TRANSACTION_TYPE:
				return getTransactionType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TPOJO__PARTNER:
				setPartner((TOperand)newValue);
				return;
			case ProcessPackage.TPOJO__INSTANCE:
				setInstance((TInstance)newValue);
				return;
			case ProcessPackage.TPOJO__METHOD_TYPE:
				setMethodType((String)newValue);
				return;
			case ProcessPackage.TPOJO__SYNCHRONIZATION:
				// newValue must be a Boolean. A null value fails on unboxing.
				setSynchronization(((Boolean)newValue).booleanValue());
				return;
			case ProcessPackage.TPOJO__TRANSACTION_TYPE:
				setTransactionType((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * For the two string attributes, unsetting means calling the normal setter with the null
	 * default, so listeners get a SET notification, not an UNSET one. Only synchronization uses a
	 * real unset.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TPOJO__PARTNER:
				setPartner((TOperand)null);
				return;
			case ProcessPackage.TPOJO__INSTANCE:
				setInstance((TInstance)null);
				return;
			case ProcessPackage.TPOJO__METHOD_TYPE:
				setMethodType(METHOD_TYPE_EDEFAULT);
				return;
			case ProcessPackage.TPOJO__SYNCHRONIZATION:
				unsetSynchronization();
				return;
			case ProcessPackage.TPOJO__TRANSACTION_TYPE:
				setTransactionType(TRANSACTION_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TPOJO__PARTNER:
				return partner != null;
			case ProcessPackage.TPOJO__INSTANCE:
				return instance != null;
			case ProcessPackage.TPOJO__METHOD_TYPE:
				// Because the default is null, this reduces to methodType != null. The equals
				// branch would run only with a non-null default.
				return METHOD_TYPE_EDEFAULT == null ? methodType != null : !METHOD_TYPE_EDEFAULT.equals(methodType);
			case ProcessPackage.TPOJO__SYNCHRONIZATION:
				return isSetSynchronization();
			case ProcessPackage.TPOJO__TRANSACTION_TYPE:
				return TRANSACTION_TYPE_EDEFAULT == null ? transactionType != null : !TRANSACTION_TYPE_EDEFAULT.equals(transactionType);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The strings are appended as they are, so a null value prints as "null". synchronization
	 * prints "<unset>" until it is set. A fresh object therefore adds " (methodType: null,
	 * synchronization: <unset>, transactionType: null)".
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (methodType: ");
		result.append(methodType);
		result.append(", synchronization: ");
		if (synchronizationESet) result.append(synchronization); else result.append("<unset>");
		result.append(", transactionType: ");
		result.append(transactionType);
		result.append(')');
		return result.toString();
	}

} //TPojoImpl
