/*
 * Extends TActivityImpl with two contained child objects (input variables and returns), four
 * string attributes and a boolean variable-URI flag, addressed by the reflective feature IDs 20 to
 * 26; any other ID goes to the superclass. Typed setters update the fields and notify listeners,
 * and eGet, eSet, eUnset and eIsSet route each ID to them. The two child setters run EMF's
 * container handshake: they detach the old child, attach the new one, store the field in a
 * basicSet method and dispatch one notification chain. The flag keeps an explicit set marker apart
 * from its value.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TEnd;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TReturns;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TEnd</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TEndImpl#getInputVariables <em>Input Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TEndImpl#getReturns <em>Returns</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TEndImpl#getContextPath <em>Context Path</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TEndImpl#getContributionName <em>Contribution Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TEndImpl#getMethod <em>Method</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TEndImpl#getUri <em>Uri</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TEndImpl#isVariableUri <em>Variable Uri</em>}</li>
 * </ul>
 * </p>
 */
public class TEndImpl extends TActivityImpl implements TEnd {
	/**
	 * The cached value of the '{@link #getInputVariables() <em>Input Variables</em>}' containment
	 * reference.
	 * @see #getInputVariables()
	 */
	protected TInputVariables inputVariables = null;

	/**
	 * The cached value of the '{@link #getReturns() <em>Returns</em>}' containment reference.
	 * @see #getReturns()
	 */
	protected TReturns returns = null;

	/**
	 * The default value of the '{@link #getContextPath() <em>Context Path</em>}' attribute.
	 * @see #getContextPath()
	 */
	protected static final String CONTEXT_PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContextPath() <em>Context Path</em>}' attribute.
	 * @see #getContextPath()
	 */
	protected String contextPath = CONTEXT_PATH_EDEFAULT;

	/**
	 * The default value of the '{@link #getContributionName() <em>Contribution Name</em>}'
	 * attribute.
	 * @see #getContributionName()
	 */
	protected static final String CONTRIBUTION_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContributionName() <em>Contribution Name</em>}' attribute.
	 * @see #getContributionName()
	 */
	protected String contributionName = CONTRIBUTION_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getMethod() <em>Method</em>}' attribute.
	 * @see #getMethod()
	 */
	protected static final String METHOD_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMethod() <em>Method</em>}' attribute.
	 * @see #getMethod()
	 */
	protected String method = METHOD_EDEFAULT;

	/**
	 * The default value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * @see #getUri()
	 */
	protected static final String URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * @see #getUri()
	 */
	protected String uri = URI_EDEFAULT;

	/**
	 * The default value of the '{@link #isVariableUri() <em>Variable Uri</em>}' attribute.
	 * @see #isVariableUri()
	 */
	protected static final boolean VARIABLE_URI_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVariableUri() <em>Variable Uri</em>}' attribute.
	 * @see #isVariableUri()
	 */
	protected boolean variableUri = VARIABLE_URI_EDEFAULT;

	/**
	 * This is true if the Variable Uri attribute has been set.
	 */
	protected boolean variableUriESet = false;

	protected TEndImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TEND;
	}

	public TInputVariables getInputVariables() {
		return inputVariables;
	}

	/**
	 * Stores the new child and adds a SET notification for ID 20 to msgs, or returns that
	 * notification as the chain when msgs is null. It does no handshake, so eInverseRemove can
	 * call it when the child is removed from elsewhere.
	 */
	public NotificationChain basicSetInputVariables(TInputVariables newInputVariables,
			NotificationChain msgs) {
		Object o = msgs;
		TInputVariables oldInputVariables = inputVariables;
		inputVariables = newInputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					20,
					oldInputVariables,
					newInputVariables);
			if (o == null) {
				o = notification;
			} else {
				((NotificationChain) o).add(notification);
			}
		}
		return (NotificationChain) o;
	}

	public void setInputVariables(TInputVariables newInputVariables) {
		// The same object passed again causes no handshake, only a touch notification with equal
		// old and new values.
		if (newInputVariables != inputVariables) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE - 20 is EMF's negative ID for a containment with no opposite
			// feature, so the old child drops this object as its container.
			if (inputVariables != null)
				msgs = ((InternalEObject) inputVariables).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 20,
						null,
						msgs);
			// The new child first leaves any previous container and then records this object as
			// its container, and both steps feed notifications into msgs.
			if (newInputVariables != null)
				msgs = ((InternalEObject) newInputVariables).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 20,
						null,
						msgs);
			// The field is updated last and the collected chain is dispatched once, so listeners
			// see both ends already consistent.
			msgs = basicSetInputVariables(newInputVariables, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					20,
					newInputVariables,
					newInputVariables));
	}

	public TReturns getReturns() {
		return returns;
	}

	/**
	 * Follows the same pattern as basicSetInputVariables, for ID 21, and returns the passed chain
	 * extended or the lone notification.
	 */
	public NotificationChain basicSetReturns(TReturns newReturns, NotificationChain msgs) {
		Object o = msgs;
		TReturns oldReturns = returns;
		returns = newReturns;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					21, oldReturns, newReturns);
			if (o == null) {
				o = notification;
			} else {
				((NotificationChain) o).add(notification);
			}
		}
		return (NotificationChain) o;
	}

	/**
	 * Mirrors setInputVariables with ID 21: it detaches the old returns object, attaches the new
	 * one, then stores the field and dispatches the chain.
	 */
	public void setReturns(TReturns newReturns) {
		if (newReturns != returns) {
			NotificationChain msgs = null;
			if (returns != null)
				msgs = ((InternalEObject) returns).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 21,
						null,
						msgs);
			if (newReturns != null)
				msgs = ((InternalEObject) newReturns).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 21,
						null,
						msgs);
			msgs = basicSetReturns(newReturns, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					21,
					newReturns,
					newReturns));
	}

	public String getContextPath() {
		return contextPath;
	}

	/**
	 * There is no equality check, so assigning the same string again still sends a SET
	 * notification with ID 22 when listeners exist. The three other string setters behave alike.
	 */
	public void setContextPath(String newContextPath) {
		String oldContextPath = contextPath;
		contextPath = newContextPath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET, 
					22,
					oldContextPath,
					contextPath));
		}
	}

	public String getContributionName() {
		return contributionName;
	}

	public void setContributionName(String newContributionName) {
		String oldContributionName = contributionName;
		contributionName = newContributionName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET, 
					23,
					oldContributionName,
					contributionName));
		}
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String newMethod) {
		String oldMethod = method;
		method = newMethod;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET, 
					24,
					oldMethod,
					method));
		}
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String newUri) {
		String oldUri = uri;
		uri = newUri;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET, 
					25,
					oldUri,
					uri));
		}
	}

	public boolean isVariableUri() {
		return variableUri;
	}

	/**
	 * Sets the explicit marker even when the value equals the default false, and the final
	 * notification argument is true only on the first unset-to-set transition. For example,
	 * setVariableUri(false) on a fresh object keeps false but makes isSetVariableUri true.
	 */
	public void setVariableUri(boolean newVariableUri) {
		boolean oldVariableUri = variableUri;
		variableUri = newVariableUri;
		boolean oldVariableUriESet = variableUriESet;
		variableUriESet = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET, 
					26,
					oldVariableUri,
					variableUri,
					!oldVariableUriESet));
		}
	}

	/**
	 * Restores false and clears the marker, and the UNSET notification reports a set-state change
	 * only if the flag had been set before.
	 */
	public void unsetVariableUri() {
		boolean oldVariableUri = variableUri;
		boolean oldVariableUriESet = variableUriESet;
		variableUri = VARIABLE_URI_EDEFAULT;
		variableUriESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.UNSET,
					26,
					oldVariableUri,
					VARIABLE_URI_EDEFAULT,
					oldVariableUriESet));
		}
	}

	public boolean isSetVariableUri() {
		return variableUriESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		// Reached when a child leaves from its side. Only the field is cleared through the
		// basicSet method, which avoids a second handshake back to the child.
		switch (featureID) {
			case 20:
				return basicSetInputVariables(null, msgs);
			case 21:
				return basicSetReturns(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 20:
				return getInputVariables();
			case 21:
				return getReturns();
			case 22:
				return getContextPath();
			case 23:
				return getContributionName();
			case 24:
				return getMethod();
			case 25:
				return getUri();
			case 26:
				return isVariableUri() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 20:
				setInputVariables((TInputVariables) newValue);
				return;
			case 21:
				setReturns((TReturns) newValue);
				return;
			case 22:
				setContextPath((String) newValue);
				return;
			case 23:
				setContributionName((String) newValue);
				return;
			case 24:
				setMethod((String) newValue);
				return;
			case 25:
				setUri((String) newValue);
				return;
			case 26:
				// Needs a non-null Boolean, because null fails on unboxing with
				// NullPointerException.
				setVariableUri(((Boolean) newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 20:
				// Nulling a child through setInputVariables keeps the detach handshake and its
				// notifications.
				setInputVariables((TInputVariables) null);
				return;
			case 21:
				setReturns((TReturns) null);
				return;
			case 22:
				// The string defaults are null, so unsetting assigns null through the normal
				// setter and sends a SET notification, not UNSET.
				setContextPath(CONTEXT_PATH_EDEFAULT);
				return;
			case 23:
				setContributionName(CONTRIBUTION_NAME_EDEFAULT);
				return;
			case 24:
				setMethod(METHOD_EDEFAULT);
				return;
			case 25:
				setUri(URI_EDEFAULT);
				return;
			case 26:
				// Only the flag uses a real unset, which clears its marker and sends an UNSET
				// notification.
				unsetVariableUri();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 20:
				return inputVariables != null;
			case 21:
				return returns != null;
			case 22:
				// With null defaults, each string test reduces to a non-null check: an empty
				// string counts as set and null counts as unset.
				return CONTEXT_PATH_EDEFAULT == null ? contextPath != null
						: !CONTEXT_PATH_EDEFAULT.equals(contextPath);
			case 23:
				return CONTRIBUTION_NAME_EDEFAULT == null ? contributionName != null
						: !CONTRIBUTION_NAME_EDEFAULT.equals(contributionName);
			case 24:
				return METHOD_EDEFAULT == null ? method != null : !METHOD_EDEFAULT.equals(method);
			case 25:
				return URI_EDEFAULT == null ? uri != null : !URI_EDEFAULT.equals(uri);
			case 26:
				// Reads the marker, not the value, so an explicit false counts as set.
				return isSetVariableUri();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (contextPath: ");
		result.append(contextPath);
		result.append(", contributionName: ");
		result.append(contributionName);
		result.append(", method: ");
		result.append(method);
		result.append(", uri: ");
		result.append(uri);
		result.append(", variableUri: ");
		// Shows <unset> until the marker is set, even though the value then reads false, and unset
		// strings print as null. For example, a fresh object ends with "uri: null, variableUri:
		// <unset>)".
		if (variableUriESet)
			result.append(variableUri);
		else
			result.append("<unset>");
		result.append(')');
		return result.toString();
	}

}
