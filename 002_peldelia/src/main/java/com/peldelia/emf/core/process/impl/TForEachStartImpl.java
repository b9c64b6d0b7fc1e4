/*
 * EMF model object for a for-each start activity that holds two string attributes, iterable and
 * iterableElement, both defaulting to null. The typed setters store the new value and, when
 * listeners need it, send a SET notification with the old and new values. The reflective eGet,
 * eSet, eUnset and eIsSet map this class's ProcessPackage feature IDs onto those accessors and
 * pass any other ID up to TScopeActivityImpl. eUnset goes through the setters, so a reset is also
 * notified.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TForEachStart;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TFor Each Start</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TForEachStartImpl#getIterable <em>Iterable</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TForEachStartImpl#getIterableElement <em>Iterable Element</em>}</li>
 * </ul>
 */
public class TForEachStartImpl extends TScopeActivityImpl implements TForEachStart {
	/**
	 * The default value of the '{@link #getIterable() <em>Iterable</em>}' attribute.
	 * @see #getIterable()
	 */
	protected static final String ITERABLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIterable() <em>Iterable</em>}' attribute.
	 * @see #getIterable()
	 */
	protected String iterable = ITERABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIterableElement() <em>Iterable Element</em>}' attribute.
	 * @see #getIterableElement()
	 */
	protected static final String ITERABLE_ELEMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIterableElement() <em>Iterable Element</em>}' attribute.
	 * @see #getIterableElement()
	 */
	protected String iterableElement = ITERABLE_ELEMENT_EDEFAULT;

	protected TForEachStartImpl() {
		super();
	}

	/**
	 * The EClass returned here is what EMF's reflective feature lookup uses for this object.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TFOR_EACH_START;
	}

	public String getIterable() {
		return iterable;
	}

	public void setIterable(String newIterable) {
		// The old value is captured before the overwrite so the notification can carry both
		// values.
		String oldIterable = iterable;
		iterable = newIterable;
		// eNotificationRequired is false when delivery is off or no adapters are attached, so no
		// notification object is built in that case.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TFOR_EACH_START__ITERABLE, oldIterable, iterable));
	}

	public String getIterableElement() {
		return iterableElement;
	}

	public void setIterableElement(String newIterableElement) {
		String oldIterableElement = iterableElement;
		iterableElement = newIterableElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TFOR_EACH_START__ITERABLE_ELEMENT, oldIterableElement, iterableElement));
	}

	/**
	 * Feature IDs not declared by this class fall through to the superclass, which owns the
	 * inherited features.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TFOR_EACH_START__ITERABLE:
				return getIterable();
			case ProcessPackage.TFOR_EACH_START__ITERABLE_ELEMENT:
				return getIterableElement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TFOR_EACH_START__ITERABLE:
				// A value that is not a String fails this cast before the field is touched.
				setIterable((String)newValue);
				return;
			case ProcessPackage.TFOR_EACH_START__ITERABLE_ELEMENT:
				setIterableElement((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TFOR_EACH_START__ITERABLE:
				// Resetting uses the setter, so listeners receive a SET to null rather than a
				// separate unset event.
				setIterable(ITERABLE_EDEFAULT);
				return;
			case ProcessPackage.TFOR_EACH_START__ITERABLE_ELEMENT:
				setIterableElement(ITERABLE_ELEMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TFOR_EACH_START__ITERABLE:
				// Because the default is null, this is true exactly when the field holds a
				// non-null string.
				return ITERABLE_EDEFAULT == null ? iterable != null : !ITERABLE_EDEFAULT.equals(iterable);
			case ProcessPackage.TFOR_EACH_START__ITERABLE_ELEMENT:
				return ITERABLE_ELEMENT_EDEFAULT == null ? iterableElement != null : !ITERABLE_ELEMENT_EDEFAULT.equals(iterableElement);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// For a proxy, only the base text is returned and the attribute values are left out.
		if (eIsProxy()) return super.toString();

		// For example, iterable "items" and a null iterableElement append " (iterable: items,
		// iterableElement: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (iterable: ");
		result.append(iterable);
		result.append(", iterableElement: ");
		result.append(iterableElement);
		result.append(')');
		return result.toString();
	}

} //TForEachStartImpl
