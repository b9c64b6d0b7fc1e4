/*
 * Extends TProcessImpl with two single contained children, inputs and outputs, five free-form
 * string attributes and a transaction flag. Child setters detach the old child, attach the new
 * one, store it through basicSet and dispatch the gathered notifications at once. eInverseRemove
 * clears a field when another container takes that child. The strings default to null and count as
 * set when non-null; the transaction flag defaults to true and keeps a separate ESet flag, so only
 * an explicit set or unset changes whether it counts as set. Reflective access by feature ID maps
 * onto these accessors, and other IDs fall through to TProcessImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TInputs;
import com.peldelia.emf.core.process.TOutputs;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TBusiness Logic</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TBusinessLogicImpl#getInputs <em>Inputs</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TBusinessLogicImpl#getOutputs <em>Outputs</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TBusinessLogicImpl#getExtAttribute1 <em>Ext Attribute1</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TBusinessLogicImpl#getExtAttribute2 <em>Ext Attribute2</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TBusinessLogicImpl#getExtAttribute3 <em>Ext Attribute3</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TBusinessLogicImpl#getExtAttribute4 <em>Ext Attribute4</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TBusinessLogicImpl#getExtAttribute5 <em>Ext Attribute5</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TBusinessLogicImpl#isTransactionType <em>Transaction Type</em>}</li>
 * </ul>
 */
public class TBusinessLogicImpl extends TProcessImpl implements TBusinessLogic {
	/**
	 * The cached value of the '{@link #getInputs() <em>Inputs</em>}' containment reference.
	 * @see #getInputs()
	 */
	protected TInputs inputs;

	/**
	 * The cached value of the '{@link #getOutputs() <em>Outputs</em>}' containment reference.
	 * @see #getOutputs()
	 */
	protected TOutputs outputs;

	/**
	 * The default value of the '{@link #getExtAttribute1() <em>Ext Attribute1</em>}' attribute.
	 * @see #getExtAttribute1()
	 */
	protected static final String EXT_ATTRIBUTE1_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtAttribute1() <em>Ext Attribute1</em>}' attribute.
	 * @see #getExtAttribute1()
	 */
	protected String extAttribute1 = EXT_ATTRIBUTE1_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtAttribute2() <em>Ext Attribute2</em>}' attribute.
	 * @see #getExtAttribute2()
	 */
	protected static final String EXT_ATTRIBUTE2_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtAttribute2() <em>Ext Attribute2</em>}' attribute.
	 * @see #getExtAttribute2()
	 */
	protected String extAttribute2 = EXT_ATTRIBUTE2_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtAttribute3() <em>Ext Attribute3</em>}' attribute.
	 * @see #getExtAttribute3()
	 */
	protected static final String EXT_ATTRIBUTE3_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtAttribute3() <em>Ext Attribute3</em>}' attribute.
	 * @see #getExtAttribute3()
	 */
	protected String extAttribute3 = EXT_ATTRIBUTE3_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtAttribute4() <em>Ext Attribute4</em>}' attribute.
	 * @see #getExtAttribute4()
	 */
	protected static final String EXT_ATTRIBUTE4_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtAttribute4() <em>Ext Attribute4</em>}' attribute.
	 * @see #getExtAttribute4()
	 */
	protected String extAttribute4 = EXT_ATTRIBUTE4_EDEFAULT;

	/**
	 * The default value of the '{@link #getExtAttribute5() <em>Ext Attribute5</em>}' attribute.
	 * @see #getExtAttribute5()
	 */
	protected static final String EXT_ATTRIBUTE5_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExtAttribute5() <em>Ext Attribute5</em>}' attribute.
	 * @see #getExtAttribute5()
	 */
	protected String extAttribute5 = EXT_ATTRIBUTE5_EDEFAULT;

	/**
	 * The default value of the '{@link #isTransactionType() <em>Transaction Type</em>}' attribute.
	 * @see #isTransactionType()
	 */
	protected static final boolean TRANSACTION_TYPE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isTransactionType() <em>Transaction Type</em>}' attribute.
	 * @see #isTransactionType()
	 */
	protected boolean transactionType = TRANSACTION_TYPE_EDEFAULT;

	/**
	 * This is true if the Transaction Type attribute has been set.
	 */
	protected boolean transactionTypeESet;

	protected TBusinessLogicImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TBUSINESS_LOGIC;
	}

	public TInputs getInputs() {
		return inputs;
	}

	/**
	 * Stores the field without touching the child's container link and adds a SET notification to
	 * msgs, or starts a chain when msgs is null. The caller is responsible for dispatching the
	 * chain.
	 */
	public NotificationChain basicSetInputs(TInputs newInputs, NotificationChain msgs) {
		TInputs oldInputs = inputs;
		inputs = newInputs;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TBUSINESS_LOGIC__INPUTS, oldInputs, newInputs);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInputs(TInputs newInputs) {
		// Passing the current inputs again changes nothing and only sends a SET notification whose
		// old and new values are the same object.
		if (newInputs != inputs) {
			NotificationChain msgs = null;
			// Clears the old child's container link, using the negative ID EOPPOSITE_FEATURE_BASE
			// minus the feature ID for a containment that has no opposite feature.
			if (inputs != null)
				msgs = ((InternalEObject)inputs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TBUSINESS_LOGIC__INPUTS, null, msgs);
			// Example: a TInputs already held by another TBusinessLogic is first removed there,
			// and that object's eInverseRemove sets its inputs field to null before this one
			// becomes the container.
			if (newInputs != null)
				msgs = ((InternalEObject)newInputs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TBUSINESS_LOGIC__INPUTS, null, msgs);
			// The field changes only after both child sides are adjusted.
			msgs = basicSetInputs(newInputs, msgs);
			// One dispatch sends the notifications from every step together; msgs is still null if
			// no step created any.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TBUSINESS_LOGIC__INPUTS, newInputs, newInputs));
	}

	public TOutputs getOutputs() {
		return outputs;
	}

	public NotificationChain basicSetOutputs(TOutputs newOutputs, NotificationChain msgs) {
		TOutputs oldOutputs = outputs;
		outputs = newOutputs;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TBUSINESS_LOGIC__OUTPUTS, oldOutputs, newOutputs);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setOutputs(TOutputs newOutputs) {
		// Same detach, attach, store and dispatch sequence as setInputs, applied to the outputs
		// child.
		if (newOutputs != outputs) {
			NotificationChain msgs = null;
			if (outputs != null)
				msgs = ((InternalEObject)outputs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TBUSINESS_LOGIC__OUTPUTS, null, msgs);
			if (newOutputs != null)
				msgs = ((InternalEObject)newOutputs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TBUSINESS_LOGIC__OUTPUTS, null, msgs);
			msgs = basicSetOutputs(newOutputs, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TBUSINESS_LOGIC__OUTPUTS, newOutputs, newOutputs));
	}

	public String getExtAttribute1() {
		return extAttribute1;
	}

	/**
	 * Stores any value, null included, and notifies observers even when the value is unchanged;
	 * none of the five strings keeps a set flag.
	 */
	public void setExtAttribute1(String newExtAttribute1) {
		String oldExtAttribute1 = extAttribute1;
		extAttribute1 = newExtAttribute1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE1, oldExtAttribute1, extAttribute1));
	}

	public String getExtAttribute2() {
		return extAttribute2;
	}

	public void setExtAttribute2(String newExtAttribute2) {
		String oldExtAttribute2 = extAttribute2;
		extAttribute2 = newExtAttribute2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE2, oldExtAttribute2, extAttribute2));
	}

	public String getExtAttribute3() {
		return extAttribute3;
	}

	public void setExtAttribute3(String newExtAttribute3) {
		String oldExtAttribute3 = extAttribute3;
		extAttribute3 = newExtAttribute3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE3, oldExtAttribute3, extAttribute3));
	}

	public String getExtAttribute4() {
		return extAttribute4;
	}

	public void setExtAttribute4(String newExtAttribute4) {
		String oldExtAttribute4 = extAttribute4;
		extAttribute4 = newExtAttribute4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE4, oldExtAttribute4, extAttribute4));
	}

	public String getExtAttribute5() {
		return extAttribute5;
	}

	/**
	 * As with the other four, null is both the default and the unset state, so
	 * setExtAttribute5(null) makes eIsSet false.
	 */
	public void setExtAttribute5(String newExtAttribute5) {
		String oldExtAttribute5 = extAttribute5;
		extAttribute5 = newExtAttribute5;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE5, oldExtAttribute5, extAttribute5));
	}

	public boolean isTransactionType() {
		return transactionType;
	}

	public void setTransactionType(boolean newTransactionType) {
		boolean oldTransactionType = transactionType;
		transactionType = newTransactionType;
		boolean oldTransactionTypeESet = transactionTypeESet;
		// Example: a fresh object has transactionType true and the flag false;
		// setTransactionType(true) leaves the value true but raises the flag, and the notification
		// reports the change from unset to set.
		transactionTypeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TBUSINESS_LOGIC__TRANSACTION_TYPE, oldTransactionType, transactionType, !oldTransactionTypeESet));
	}

	public void unsetTransactionType() {
		boolean oldTransactionType = transactionType;
		boolean oldTransactionTypeESet = transactionTypeESet;
		// Restores true, not false, and clears the flag, so isTransactionType returns true after
		// an unset.
		transactionType = TRANSACTION_TYPE_EDEFAULT;
		transactionTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TBUSINESS_LOGIC__TRANSACTION_TYPE, oldTransactionType, TRANSACTION_TYPE_EDEFAULT, oldTransactionTypeESet));
	}

	public boolean isSetTransactionType() {
		return transactionTypeESet;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TBUSINESS_LOGIC__INPUTS:
				// Reached when the inputs child has moved into another container; only the field
				// is cleared, because the child has already updated its own container link.
				return basicSetInputs(null, msgs);
			case ProcessPackage.TBUSINESS_LOGIC__OUTPUTS:
				return basicSetOutputs(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TBUSINESS_LOGIC__INPUTS:
				return getInputs();
			case ProcessPackage.TBUSINESS_LOGIC__OUTPUTS:
				return getOutputs();
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE1:
				return getExtAttribute1();
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE2:
				return getExtAttribute2();
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE3:
				return getExtAttribute3();
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE4:
				return getExtAttribute4();
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE5:
				return getExtAttribute5();
			case ProcessPackage.TBUSINESS_LOGIC__TRANSACTION_TYPE:
				// The primitive flag is boxed because the reflective getter returns Object.
				return isTransactionType() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TBUSINESS_LOGIC__INPUTS:
				// Casts without checks; null is accepted and detaches the current child, while
				// another type throws ClassCastException.
				setInputs((TInputs)newValue);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__OUTPUTS:
				setOutputs((TOutputs)newValue);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE1:
				setExtAttribute1((String)newValue);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE2:
				setExtAttribute2((String)newValue);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE3:
				setExtAttribute3((String)newValue);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE4:
				setExtAttribute4((String)newValue);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE5:
				setExtAttribute5((String)newValue);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__TRANSACTION_TYPE:
				// newValue must be a Boolean; null fails when unboxed.
				setTransactionType(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TBUSINESS_LOGIC__INPUTS:
				// Unsetting a child means setting null, which detaches it and leaves the field
				// null.
				setInputs((TInputs)null);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__OUTPUTS:
				setOutputs((TOutputs)null);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE1:
				// Storing the null default is the unset state that eIsSet reads for these strings.
				setExtAttribute1(EXT_ATTRIBUTE1_EDEFAULT);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE2:
				setExtAttribute2(EXT_ATTRIBUTE2_EDEFAULT);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE3:
				setExtAttribute3(EXT_ATTRIBUTE3_EDEFAULT);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE4:
				setExtAttribute4(EXT_ATTRIBUTE4_EDEFAULT);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE5:
				setExtAttribute5(EXT_ATTRIBUTE5_EDEFAULT);
				return;
			case ProcessPackage.TBUSINESS_LOGIC__TRANSACTION_TYPE:
				// unsetTransactionType clears the flag as well; calling setTransactionType(true)
				// would leave it marked as set.
				unsetTransactionType();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TBUSINESS_LOGIC__INPUTS:
				// A contained child counts as set exactly when the field is non-null.
				return inputs != null;
			case ProcessPackage.TBUSINESS_LOGIC__OUTPUTS:
				return outputs != null;
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE1:
				// With a null default each of these checks is just a non-null test.
				return EXT_ATTRIBUTE1_EDEFAULT == null ? extAttribute1 != null : !EXT_ATTRIBUTE1_EDEFAULT.equals(extAttribute1);
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE2:
				return EXT_ATTRIBUTE2_EDEFAULT == null ? extAttribute2 != null : !EXT_ATTRIBUTE2_EDEFAULT.equals(extAttribute2);
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE3:
				return EXT_ATTRIBUTE3_EDEFAULT == null ? extAttribute3 != null : !EXT_ATTRIBUTE3_EDEFAULT.equals(extAttribute3);
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE4:
				return EXT_ATTRIBUTE4_EDEFAULT == null ? extAttribute4 != null : !EXT_ATTRIBUTE4_EDEFAULT.equals(extAttribute4);
			case ProcessPackage.TBUSINESS_LOGIC__EXT_ATTRIBUTE5:
				return EXT_ATTRIBUTE5_EDEFAULT == null ? extAttribute5 != null : !EXT_ATTRIBUTE5_EDEFAULT.equals(extAttribute5);
			case ProcessPackage.TBUSINESS_LOGIC__TRANSACTION_TYPE:
				// Reads the flag, not the value, so an explicitly stored true counts as set.
				return isSetTransactionType();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// An unresolved proxy returns only the inherited text, with no attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (extAttribute1: ");
		result.append(extAttribute1);
		result.append(", extAttribute2: ");
		result.append(extAttribute2);
		result.append(", extAttribute3: ");
		result.append(extAttribute3);
		result.append(", extAttribute4: ");
		result.append(extAttribute4);
		result.append(", extAttribute5: ");
		result.append(extAttribute5);
		result.append(", transactionType: ");
		// Prints <unset> while the flag is clear even though the field then holds true; null ext
		// attributes print as null.
		if (transactionTypeESet) result.append(transactionType); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TBusinessLogicImpl
