/*
 * Holds a condition node with two optional containment slots, a simple condition and a complex
 * condition, each kept in a field and kept in step with the child's container link. The typed
 * setters detach the old child, adopt the new one, record the change through the matching basicSet
 * method and then dispatch all resulting notifications as one chain. The reflective eGet, eSet,
 * eUnset and eIsSet methods map ProcessPackage feature IDs onto these accessors, and
 * eInverseRemove lets a child that leaves this container clear its field. The two slots are
 * independent: setting one leaves the other unchanged.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TComplexCondition;
import com.peldelia.emf.core.process.TCondition;
import com.peldelia.emf.core.process.TSimpleCondition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TCondition</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TConditionImpl#getSimpleCondition <em>Simple Condition</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TConditionImpl#getComplexCondition <em>Complex Condition</em>}</li>
 * </ul>
 */
public class TConditionImpl extends EObjectImpl implements TCondition {
	/**
	 * The cached value of the '{@link #getSimpleCondition() <em>Simple Condition</em>}' containment reference.
	 * @see #getSimpleCondition()
	 */
	protected TSimpleCondition simpleCondition;

	/**
	 * The cached value of the '{@link #getComplexCondition() <em>Complex Condition</em>}' containment reference.
	 * @see #getComplexCondition()
	 */
	protected TComplexCondition complexCondition;

	/**
	 * Protected, so only this package and subclasses can call it directly.
	 */
	protected TConditionImpl() {
		super();
	}

	/**
	 * Tells EMF which model class describes this object; the reflective methods work against its
	 * feature IDs.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TCONDITION;
	}

	public TSimpleCondition getSimpleCondition() {
		return simpleCondition;
	}

	/**
	 * Low-level swap that changes only the field and appends a SET notification carrying old and
	 * new values to msgs when listeners exist. Its callers, setSimpleCondition and eInverseRemove,
	 * have already handled the child's container side, and whoever started the chain must dispatch
	 * it or listeners miss the change.
	 */
	public NotificationChain basicSetSimpleCondition(TSimpleCondition newSimpleCondition, NotificationChain msgs) {
		TSimpleCondition oldSimpleCondition = simpleCondition;
		simpleCondition = newSimpleCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TCONDITION__SIMPLE_CONDITION, oldSimpleCondition, newSimpleCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Passing the current instance again (identity, not equals) skips all container work but still
	 * sends a SET whose old and new values are equal.
	 */
	public void setSimpleCondition(TSimpleCondition newSimpleCondition) {
		if (newSimpleCondition != simpleCondition) {
			NotificationChain msgs = null;
			// Releases the old child; the offset from EOPPOSITE_FEATURE_BASE marks this as a
			// containment link with no opposite feature, and any notification it raises joins
			// msgs.
			if (simpleCondition != null)
				msgs = ((InternalEObject)simpleCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCONDITION__SIMPLE_CONDITION, null, msgs);
			// Adopting the new child first pulls it out of any container it had, which calls that
			// container's eInverseRemove; those notifications join msgs too.
			if (newSimpleCondition != null)
				msgs = ((InternalEObject)newSimpleCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCONDITION__SIMPLE_CONDITION, null, msgs);
			msgs = basicSetSimpleCondition(newSimpleCondition, msgs);
			// A single dispatch after all three steps, so listeners only see the state once old
			// child, new child and field agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCONDITION__SIMPLE_CONDITION, newSimpleCondition, newSimpleCondition));
	}

	public TComplexCondition getComplexCondition() {
		return complexCondition;
	}

	public NotificationChain basicSetComplexCondition(TComplexCondition newComplexCondition, NotificationChain msgs) {
		TComplexCondition oldComplexCondition = complexCondition;
		complexCondition = newComplexCondition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TCONDITION__COMPLEX_CONDITION, oldComplexCondition, newComplexCondition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setComplexCondition(TComplexCondition newComplexCondition) {
		if (newComplexCondition != complexCondition) {
			NotificationChain msgs = null;
			if (complexCondition != null)
				msgs = ((InternalEObject)complexCondition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCONDITION__COMPLEX_CONDITION, null, msgs);
			if (newComplexCondition != null)
				msgs = ((InternalEObject)newComplexCondition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TCONDITION__COMPLEX_CONDITION, null, msgs);
			msgs = basicSetComplexCondition(newComplexCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCONDITION__COMPLEX_CONDITION, newComplexCondition, newComplexCondition));
	}

	/**
	 * Called when a contained child moves elsewhere: setting condition A's simple condition into
	 * another TCondition makes EMF call A.eInverseRemove with TCONDITION__SIMPLE_CONDITION, which
	 * nulls A's field without calling back into the child.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TCONDITION__SIMPLE_CONDITION:
				return basicSetSimpleCondition(null, msgs);
			case ProcessPackage.TCONDITION__COMPLEX_CONDITION:
				return basicSetComplexCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read; resolve and coreType make no difference for these two plain containment
	 * references, and unknown IDs go to the superclass.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TCONDITION__SIMPLE_CONDITION:
				return getSimpleCondition();
			case ProcessPackage.TCONDITION__COMPLEX_CONDITION:
				return getComplexCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * newValue must be of the slot's type or the cast throws ClassCastException; null empties the
	 * slot through the normal setter.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TCONDITION__SIMPLE_CONDITION:
				setSimpleCondition((TSimpleCondition)newValue);
				return;
			case ProcessPackage.TCONDITION__COMPLEX_CONDITION:
				setComplexCondition((TComplexCondition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting means setting null, with the same detach and notification path as a normal set.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCONDITION__SIMPLE_CONDITION:
				setSimpleCondition((TSimpleCondition)null);
				return;
			case ProcessPackage.TCONDITION__COMPLEX_CONDITION:
				setComplexCondition((TComplexCondition)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A slot counts as set exactly when it holds a child.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCONDITION__SIMPLE_CONDITION:
				return simpleCondition != null;
			case ProcessPackage.TCONDITION__COMPLEX_CONDITION:
				return complexCondition != null;
		}
		return super.eIsSet(featureID);
	}

} //TConditionImpl
