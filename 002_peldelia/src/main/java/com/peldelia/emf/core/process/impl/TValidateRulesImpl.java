/*
 * Model object grouping validation rules: it owns a list of TValidateRule children and holds two
 * optional string attributes, the error page and the on-error value. The child list is created
 * lazily as a containment list. Adding a rule therefore makes this object its container, and
 * removing the rule clears that link. The reflective eGet/eSet/eUnset/eIsSet methods dispatch on
 * ProcessPackage feature IDs to these accessors, and any other ID falls through to EObjectImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TValidateRule;
import com.peldelia.emf.core.process.TValidateRules;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>TValidate Rules</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TValidateRulesImpl#getValidateRule <em>Validate Rule</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TValidateRulesImpl#getErrorPage <em>Error Page</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TValidateRulesImpl#getOnError <em>On Error</em>}</li>
 * </ul>
 */
public class TValidateRulesImpl extends EObjectImpl implements TValidateRules {
	/**
	 * The cached value of the '{@link #getValidateRule() <em>Validate Rule</em>}' containment reference list.
	 * @see #getValidateRule()
	 */
	protected EList validateRule;

	/**
	 * The default value of the '{@link #getErrorPage() <em>Error Page</em>}' attribute.
	 * @see #getErrorPage()
	 */
	protected static final String ERROR_PAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getErrorPage() <em>Error Page</em>}' attribute.
	 * @see #getErrorPage()
	 */
	protected String errorPage = ERROR_PAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getOnError() <em>On Error</em>}' attribute.
	 * @see #getOnError()
	 */
	protected static final String ON_ERROR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOnError() <em>On Error</em>}' attribute.
	 * @see #getOnError()
	 */
	protected String onError = ON_ERROR_EDEFAULT;

	protected TValidateRulesImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TVALIDATE_RULES;
	}

	/**
	 * Creates the list on the first call and returns that same instance afterwards. Callers change
	 * it in place, and the list is typed by TValidateRule and owned by this object under the
	 * VALIDATE_RULE feature ID.
	 */
	public EList getValidateRule() {
		if (validateRule == null) {
			validateRule = new EObjectContainmentEList(TValidateRule.class, this, ProcessPackage.TVALIDATE_RULES__VALIDATE_RULE);
		}
		return validateRule;
	}

	public String getErrorPage() {
		return errorPage;
	}

	/**
	 * Stores the value without comparing it to the old one, so repeating a value still sends a SET
	 * notification.
	 */
	public void setErrorPage(String newErrorPage) {
		String oldErrorPage = errorPage;
		errorPage = newErrorPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVALIDATE_RULES__ERROR_PAGE, oldErrorPage, errorPage));
	}

	public String getOnError() {
		return onError;
	}

	public void setOnError(String newOnError) {
		String oldOnError = onError;
		onError = newOnError;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVALIDATE_RULES__ON_ERROR, oldOnError, onError));
	}

	/**
	 * Called back when a contained rule is taken away from this object; basicRemove drops it from
	 * the list without triggering the inverse update on the child again.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TVALIDATE_RULES__VALIDATE_RULE:
				return ((InternalEList)getValidateRule()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TVALIDATE_RULES__VALIDATE_RULE:
				return getValidateRule();
			case ProcessPackage.TVALIDATE_RULES__ERROR_PAGE:
				return getErrorPage();
			case ProcessPackage.TVALIDATE_RULES__ON_ERROR:
				return getOnError();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TVALIDATE_RULES__VALIDATE_RULE:
				// Replacement first clears the list and then adds all of newValue, so the result
				// is exactly the given collection in its order. newValue must be a non-null
				// Collection.
				getValidateRule().clear();
				// The containment list moves each added rule out of any previous container.
				getValidateRule().addAll((Collection)newValue);
				return;
			case ProcessPackage.TVALIDATE_RULES__ERROR_PAGE:
				setErrorPage((String)newValue);
				return;
			case ProcessPackage.TVALIDATE_RULES__ON_ERROR:
				setOnError((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TVALIDATE_RULES__VALIDATE_RULE:
				// Unsetting empties the list but keeps the list object itself.
				getValidateRule().clear();
				return;
			case ProcessPackage.TVALIDATE_RULES__ERROR_PAGE:
				setErrorPage(ERROR_PAGE_EDEFAULT);
				return;
			case ProcessPackage.TVALIDATE_RULES__ON_ERROR:
				setOnError(ON_ERROR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TVALIDATE_RULES__VALIDATE_RULE:
				// A list that was never created (null) and an empty list both count as unset. For
				// example, eUnset followed by eIsSet yields false.
				return validateRule != null && !validateRule.isEmpty();
			case ProcessPackage.TVALIDATE_RULES__ERROR_PAGE:
				// With a null default, any non-null error page counts as set; the on-error case
				// below follows the same rule.
				return ERROR_PAGE_EDEFAULT == null ? errorPage != null : !ERROR_PAGE_EDEFAULT.equals(errorPage);
			case ProcessPackage.TVALIDATE_RULES__ON_ERROR:
				return ON_ERROR_EDEFAULT == null ? onError != null : !ON_ERROR_EDEFAULT.equals(onError);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// The rule list is not printed; only the two string attributes appear, and null values
		// show as null.
		result.append(" (errorPage: ");
		result.append(errorPage);
		result.append(", onError: ");
		result.append(onError);
		result.append(')');
		return result.toString();
	}

} //TValidateRulesImpl
