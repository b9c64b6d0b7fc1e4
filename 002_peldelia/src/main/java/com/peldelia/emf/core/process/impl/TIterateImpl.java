package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TIterate;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TIterate</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TIterateImpl#getIterable <em>Iterable</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TIterateImpl#getIterableElement <em>Iterable Element</em>}</li>
 * </ul>
 * </p>
 *
 */
public class TIterateImpl extends EObjectImpl implements TIterate {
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
	protected static final Object ITERABLE_ELEMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getIterableElement() <em>Iterable Element</em>}' attribute.
	 * @see #getIterableElement()
	 */
	protected Object iterableElement = ITERABLE_ELEMENT_EDEFAULT;

	/**
	 * Instances are meant to be created through the package factory rather than directly.
	 */
	protected TIterateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// This class extends EObjectImpl directly, so its feature IDs begin at 0.
		return ProcessPackage.Literals.TITERATE;
	}

	public String getIterable() {
		return iterable;
	}

	public void setIterable(String newIterable) {
		String oldIterable = iterable;
		iterable = newIterable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldIterable, iterable));
	}

	public Object getIterableElement() {
		return iterableElement;
	}

	/**
	 * The value is typed Object and is stored as given; it is not copied or checked.
	 */
	public void setIterableElement(Object newIterableElement) {
		Object oldIterableElement = iterableElement;
		iterableElement = newIterableElement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIterableElement, iterableElement));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getIterable();
			case 1:
				return getIterableElement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setIterable((String)newValue);
				return;
			case 1:
				// No cast is needed here, since any object is accepted.
				setIterableElement(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setIterable(ITERABLE_EDEFAULT);
				return;
			case 1:
				setIterableElement(ITERABLE_ELEMENT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// With a null default, any non-null value counts as set, including an empty
				// string.
				return ITERABLE_EDEFAULT == null ? iterable != null : !ITERABLE_EDEFAULT.equals(iterable);
			case 1:
				// Uses equals against the default, so with the current null default only null
				// counts as unset.
				return ITERABLE_ELEMENT_EDEFAULT == null ? iterableElement != null : !ITERABLE_ELEMENT_EDEFAULT.equals(iterableElement);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the base description.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (iterable: ");
		result.append(iterable);
		result.append(", iterableElement: ");
		// Uses the element's own toString, which prints "null" when the element is absent.
		result.append(iterableElement);
		result.append(')');
		return result.toString();
	}

} //TIterateImpl
