/*
 * Represents a binary condition as two contained TOperand values, left and right, plus an operator
 * string. Each operand setter follows the same containment steps: release the old operand, adopt
 * the new one, assign the field through its basicSet method, then dispatch the collected
 * notifications once. eGet, eSet, eUnset and eIsSet expose the three features by ProcessPackage
 * feature ID and pass other IDs to EObjectImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TSimpleCondition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TSimple Condition</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSimpleConditionImpl#getLeftOperand <em>Left Operand</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSimpleConditionImpl#getRightOperand <em>Right Operand</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSimpleConditionImpl#getOperator <em>Operator</em>}</li>
 * </ul>
 */
public class TSimpleConditionImpl extends EObjectImpl implements TSimpleCondition {
	/**
	 * The cached value of the '{@link #getLeftOperand() <em>Left Operand</em>}' containment reference.
	 * @see #getLeftOperand()
	 */
	protected TOperand leftOperand;

	/**
	 * The cached value of the '{@link #getRightOperand() <em>Right Operand</em>}' containment reference.
	 * @see #getRightOperand()
	 */
	protected TOperand rightOperand;

	/**
	 * The default value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @see #getOperator()
	 */
	protected static final String OPERATOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperator() <em>Operator</em>}' attribute.
	 * @see #getOperator()
	 */
	protected String operator = OPERATOR_EDEFAULT;

	protected TSimpleConditionImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TSIMPLE_CONDITION;
	}

	public TOperand getLeftOperand() {
		return leftOperand;
	}

	/**
	 * Only assigns the field and queues a SET notification on msgs, or starts the chain when msgs
	 * is null. Container links on the operands are left to the caller, as setLeftOperand and
	 * eInverseRemove do.
	 */
	public NotificationChain basicSetLeftOperand(TOperand newLeftOperand, NotificationChain msgs) {
		TOperand oldLeftOperand = leftOperand;
		leftOperand = newLeftOperand;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TSIMPLE_CONDITION__LEFT_OPERAND, oldLeftOperand, newLeftOperand);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setLeftOperand(TOperand newLeftOperand) {
		// An identical reference skips the link work and only sends a touch notification whose old
		// and new values match.
		if (newLeftOperand != leftOperand) {
			NotificationChain msgs = null;
			// The old left operand is detached from this container before the new one is adopted;
			// both calls add their notifications to the same chain.
			if (leftOperand != null)
				msgs = ((InternalEObject)leftOperand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSIMPLE_CONDITION__LEFT_OPERAND, null, msgs);
			if (newLeftOperand != null)
				msgs = ((InternalEObject)newLeftOperand).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSIMPLE_CONDITION__LEFT_OPERAND, null, msgs);
			// The field is assigned last and the chain is dispatched once, so listeners see the
			// links and the field already updated.
			msgs = basicSetLeftOperand(newLeftOperand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSIMPLE_CONDITION__LEFT_OPERAND, newLeftOperand, newLeftOperand));
	}

	public TOperand getRightOperand() {
		return rightOperand;
	}

	/**
	 * Mirrors basicSetLeftOperand for the right side; the feature ID in the notification is what
	 * tells listeners which side changed.
	 */
	public NotificationChain basicSetRightOperand(TOperand newRightOperand, NotificationChain msgs) {
		TOperand oldRightOperand = rightOperand;
		rightOperand = newRightOperand;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TSIMPLE_CONDITION__RIGHT_OPERAND, oldRightOperand, newRightOperand);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRightOperand(TOperand newRightOperand) {
		if (newRightOperand != rightOperand) {
			NotificationChain msgs = null;
			if (rightOperand != null)
				msgs = ((InternalEObject)rightOperand).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSIMPLE_CONDITION__RIGHT_OPERAND, null, msgs);
			if (newRightOperand != null)
				msgs = ((InternalEObject)newRightOperand).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSIMPLE_CONDITION__RIGHT_OPERAND, null, msgs);
			msgs = basicSetRightOperand(newRightOperand, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSIMPLE_CONDITION__RIGHT_OPERAND, newRightOperand, newRightOperand));
	}

	public String getOperator() {
		return operator;
	}

	/**
	 * The operator is stored as given, null included, and each call notifies any listener even
	 * when the text is unchanged.
	 */
	public void setOperator(String newOperator) {
		String oldOperator = operator;
		operator = newOperator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSIMPLE_CONDITION__OPERATOR, oldOperator, operator));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TSIMPLE_CONDITION__LEFT_OPERAND:
				// Each case clears only its own side, so moving the left operand elsewhere leaves
				// the right one in place.
				return basicSetLeftOperand(null, msgs);
			case ProcessPackage.TSIMPLE_CONDITION__RIGHT_OPERAND:
				return basicSetRightOperand(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TSIMPLE_CONDITION__LEFT_OPERAND:
				return getLeftOperand();
			case ProcessPackage.TSIMPLE_CONDITION__RIGHT_OPERAND:
				return getRightOperand();
			case ProcessPackage.TSIMPLE_CONDITION__OPERATOR:
				return getOperator();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TSIMPLE_CONDITION__LEFT_OPERAND:
				setLeftOperand((TOperand)newValue);
				return;
			case ProcessPackage.TSIMPLE_CONDITION__RIGHT_OPERAND:
				setRightOperand((TOperand)newValue);
				return;
			case ProcessPackage.TSIMPLE_CONDITION__OPERATOR:
				setOperator((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSIMPLE_CONDITION__LEFT_OPERAND:
				// Unsetting an operand goes through the public setter, so the operand's container
				// link is released as well as the field.
				setLeftOperand((TOperand)null);
				return;
			case ProcessPackage.TSIMPLE_CONDITION__RIGHT_OPERAND:
				setRightOperand((TOperand)null);
				return;
			case ProcessPackage.TSIMPLE_CONDITION__OPERATOR:
				setOperator(OPERATOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSIMPLE_CONDITION__LEFT_OPERAND:
				return leftOperand != null;
			case ProcessPackage.TSIMPLE_CONDITION__RIGHT_OPERAND:
				return rightOperand != null;
			case ProcessPackage.TSIMPLE_CONDITION__OPERATOR:
				// With a null default this is simply operator != null; setOperator("x") makes it
				// true, and eUnset makes it false again.
				return OPERATOR_EDEFAULT == null ? operator != null : !OPERATOR_EDEFAULT.equals(operator);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Only the operator is printed; the two operands are left out of the text.
		result.append(" (operator: ");
		result.append(operator);
		result.append(')');
		return result.toString();
	}

} //TSimpleConditionImpl
