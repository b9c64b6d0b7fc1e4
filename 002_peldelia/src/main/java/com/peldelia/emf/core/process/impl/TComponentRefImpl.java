package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TComponentRef;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TComponent Ref</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TComponentRefImpl#getExtAttribute1 <em>Ext Attribute1</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TComponentRefImpl#getExtAttribute2 <em>Ext Attribute2</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TComponentRefImpl#getExtAttribute3 <em>Ext Attribute3</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TComponentRefImpl#getExtAttribute4 <em>Ext Attribute4</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TComponentRefImpl#getExtAttribute5 <em>Ext Attribute5</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TComponentRefImpl#getRefName <em>Ref Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TComponentRefImpl#getRefValue <em>Ref Value</em>}</li>
 * </ul>
 */
public class TComponentRefImpl extends EObjectImpl implements TComponentRef {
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
	 * The default value of the '{@link #getRefName() <em>Ref Name</em>}' attribute.
	 * @see #getRefName()
	 */
	protected static final String REF_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRefName() <em>Ref Name</em>}' attribute.
	 * @see #getRefName()
	 */
	protected String refName = REF_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getRefValue() <em>Ref Value</em>}' attribute.
	 * @see #getRefValue()
	 */
	protected static final String REF_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRefValue() <em>Ref Value</em>}' attribute.
	 * @see #getRefValue()
	 */
	protected String refValue = REF_VALUE_EDEFAULT;

	/**
	 * The constructor is protected, so only this package and subclasses can create instances.
	 */
	protected TComponentRefImpl() {
		super();
	}

	/**
	 * Feature IDs in the switches below belong to the TCOMPONENT_REF metaclass.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TCOMPONENT_REF;
	}

	public String getExtAttribute1() {
		return extAttribute1;
	}

	/**
	 * The five ext attributes, refName and refValue are independent strings. None is validated,
	 * null is accepted, and there is no check that a name and its value are set together.
	 */
	public void setExtAttribute1(String newExtAttribute1) {
		String oldExtAttribute1 = extAttribute1;
		extAttribute1 = newExtAttribute1;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE1, oldExtAttribute1, extAttribute1));
	}

	public String getExtAttribute2() {
		return extAttribute2;
	}

	/**
	 * Like every setter in this class, this one has no equality check, so writing the same value
	 * still notifies listeners with equal old and new values.
	 */
	public void setExtAttribute2(String newExtAttribute2) {
		String oldExtAttribute2 = extAttribute2;
		extAttribute2 = newExtAttribute2;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE2, oldExtAttribute2, extAttribute2));
	}

	public String getExtAttribute3() {
		return extAttribute3;
	}

	public void setExtAttribute3(String newExtAttribute3) {
		String oldExtAttribute3 = extAttribute3;
		extAttribute3 = newExtAttribute3;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE3, oldExtAttribute3, extAttribute3));
	}

	public String getExtAttribute4() {
		return extAttribute4;
	}

	public void setExtAttribute4(String newExtAttribute4) {
		String oldExtAttribute4 = extAttribute4;
		extAttribute4 = newExtAttribute4;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE4, oldExtAttribute4, extAttribute4));
	}

	public String getExtAttribute5() {
		return extAttribute5;
	}

	public void setExtAttribute5(String newExtAttribute5) {
		String oldExtAttribute5 = extAttribute5;
		extAttribute5 = newExtAttribute5;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE5, oldExtAttribute5, extAttribute5));
	}

	public String getRefName() {
		return refName;
	}

	public void setRefName(String newRefName) {
		String oldRefName = refName;
		refName = newRefName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOMPONENT_REF__REF_NAME, oldRefName, refName));
	}

	public String getRefValue() {
		return refValue;
	}

	public void setRefValue(String newRefValue) {
		String oldRefValue = refValue;
		refValue = newRefValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TCOMPONENT_REF__REF_VALUE, oldRefValue, refValue));
	}

	/**
	 * Each of the seven IDs maps to its own getter. Unknown IDs go to the superclass, and the
	 * resolve and coreType flags are not used for these attributes.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE1:
				return getExtAttribute1();
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE2:
				return getExtAttribute2();
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE3:
				return getExtAttribute3();
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE4:
				return getExtAttribute4();
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE5:
				return getExtAttribute5();
			case ProcessPackage.TCOMPONENT_REF__REF_NAME:
				return getRefName();
			case ProcessPackage.TCOMPONENT_REF__REF_VALUE:
				return getRefValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * A value that is not a String fails the cast with a ClassCastException before the field is
	 * written.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE1:
				setExtAttribute1((String)newValue);
				return;
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE2:
				setExtAttribute2((String)newValue);
				return;
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE3:
				setExtAttribute3((String)newValue);
				return;
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE4:
				setExtAttribute4((String)newValue);
				return;
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE5:
				setExtAttribute5((String)newValue);
				return;
			case ProcessPackage.TCOMPONENT_REF__REF_NAME:
				setRefName((String)newValue);
				return;
			case ProcessPackage.TCOMPONENT_REF__REF_VALUE:
				setRefValue((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting writes each null default through the normal setter, so a SET notification is sent
	 * just as for an explicit null.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE1:
				setExtAttribute1(EXT_ATTRIBUTE1_EDEFAULT);
				return;
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE2:
				setExtAttribute2(EXT_ATTRIBUTE2_EDEFAULT);
				return;
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE3:
				setExtAttribute3(EXT_ATTRIBUTE3_EDEFAULT);
				return;
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE4:
				setExtAttribute4(EXT_ATTRIBUTE4_EDEFAULT);
				return;
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE5:
				setExtAttribute5(EXT_ATTRIBUTE5_EDEFAULT);
				return;
			case ProcessPackage.TCOMPONENT_REF__REF_NAME:
				setRefName(REF_NAME_EDEFAULT);
				return;
			case ProcessPackage.TCOMPONENT_REF__REF_VALUE:
				setRefValue(REF_VALUE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * All seven defaults are null, so each feature counts as set exactly when its field is
	 * non-null.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE1:
				// An empty string counts as set here. The equals branch runs only if a default is
				// ever made non-null.
				return EXT_ATTRIBUTE1_EDEFAULT == null ? extAttribute1 != null : !EXT_ATTRIBUTE1_EDEFAULT.equals(extAttribute1);
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE2:
				return EXT_ATTRIBUTE2_EDEFAULT == null ? extAttribute2 != null : !EXT_ATTRIBUTE2_EDEFAULT.equals(extAttribute2);
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE3:
				return EXT_ATTRIBUTE3_EDEFAULT == null ? extAttribute3 != null : !EXT_ATTRIBUTE3_EDEFAULT.equals(extAttribute3);
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE4:
				return EXT_ATTRIBUTE4_EDEFAULT == null ? extAttribute4 != null : !EXT_ATTRIBUTE4_EDEFAULT.equals(extAttribute4);
			case ProcessPackage.TCOMPONENT_REF__EXT_ATTRIBUTE5:
				return EXT_ATTRIBUTE5_EDEFAULT == null ? extAttribute5 != null : !EXT_ATTRIBUTE5_EDEFAULT.equals(extAttribute5);
			case ProcessPackage.TCOMPONENT_REF__REF_NAME:
				return REF_NAME_EDEFAULT == null ? refName != null : !REF_NAME_EDEFAULT.equals(refName);
			case ProcessPackage.TCOMPONENT_REF__REF_VALUE:
				return REF_VALUE_EDEFAULT == null ? refValue != null : !REF_VALUE_EDEFAULT.equals(refValue);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass text, since its fields have not been loaded.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		// All seven fields are printed in declaration order. Unset fields appear as the word null,
		// so output cannot tell an unset field from the string "null".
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
		result.append(", refName: ");
		result.append(refName);
		result.append(", refValue: ");
		result.append(refValue);
		result.append(')');
		return result.toString();
	}

} //TComponentRefImpl
