/*
 * Stores a view state's settings as an EMF object: two contained children, input parameters and
 * output variables, plus a context path, contribution name, method, uri and a variableUri flag, on
 * top of what ActionSourceStateImpl holds. Each typed setter updates its field and, when listeners
 * are attached, sends a notification carrying the old and new value. The reflective
 * eGet/eSet/eUnset/eIsSet switch on ProcessPackage feature IDs, call those accessors, and hand
 * unknown IDs to the superclass. Containment setters detach the old child and attach the new one
 * before storing it, and dispatch every notification together at the end. The variableUri flag
 * keeps a separate set-marker, so an explicit false is told apart from never set.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TInputParameters;
import com.peldelia.emf.core.process.TOutputVariables;
import com.peldelia.emf.core.process.TView;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TView</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TViewImpl#getInputParameters <em>Input Parameters</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TViewImpl#getOutputVariables <em>Output Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TViewImpl#getContextPath <em>Context Path</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TViewImpl#getContributionName <em>Contribution Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TViewImpl#getMethod <em>Method</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TViewImpl#getUri <em>Uri</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TViewImpl#isVariableUri <em>Variable Uri</em>}</li>
 * </ul>
 */
public class TViewImpl extends ActionSourceStateImpl implements TView {
	/**
	 * The cached value of the '{@link #getInputParameters() <em>Input Parameters</em>}' containment reference.
	 * @see #getInputParameters()
	 */
	protected TInputParameters inputParameters;

	/**
	 * The cached value of the '{@link #getOutputVariables() <em>Output Variables</em>}' containment reference.
	 * @see #getOutputVariables()
	 */
	protected TOutputVariables outputVariables;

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
	 * The default value of the '{@link #getContributionName() <em>Contribution Name</em>}' attribute.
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
	protected boolean variableUriESet;

	protected TViewImpl() {
		super();
	}

	/**
	 * Binds this object to the TVIEW class; the TVIEW__ feature IDs used in the switches below are
	 * numbered against it.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TVIEW;
	}

	public TInputParameters getInputParameters() {
		return inputParameters;
	}

	/**
	 * Swaps the field without touching either child's container link; setInputParameters and
	 * eInverseRemove handle that side. The SET notification becomes the chain when msgs is null,
	 * otherwise it is appended, and it is returned undispatched so the caller can send all events
	 * at once.
	 */
	public NotificationChain basicSetInputParameters(TInputParameters newInputParameters, NotificationChain msgs) {
		TInputParameters oldInputParameters = inputParameters;
		inputParameters = newInputParameters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TVIEW__INPUT_PARAMETERS, oldInputParameters, newInputParameters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInputParameters(TInputParameters newInputParameters) {
		// Identity comparison: passing the object already held makes no container changes and only
		// sends a SET whose old and new values are the same object.
		if (newInputParameters != inputParameters) {
			NotificationChain msgs = null;
			// Detach the current child first. EOPPOSITE_FEATURE_BASE minus the feature ID is the
			// EMF form for a containment reference that has no declared opposite feature.
			if (inputParameters != null)
				msgs = ((InternalEObject)inputParameters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TVIEW__INPUT_PARAMETERS, null, msgs);
			// Attach the new child to this view; if it was held by another container, EMF removes
			// it from there during this call, which runs that container's eInverseRemove.
			if (newInputParameters != null)
				msgs = ((InternalEObject)newInputParameters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TVIEW__INPUT_PARAMETERS, null, msgs);
			// The field is stored only after both inverse calls, and every notification from the
			// three steps ends up in one chain.
			msgs = basicSetInputParameters(newInputParameters, msgs);
			// msgs is null when no step produced a notification, for example when nothing is
			// listening.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVIEW__INPUT_PARAMETERS, newInputParameters, newInputParameters));
	}

	public TOutputVariables getOutputVariables() {
		return outputVariables;
	}

	public NotificationChain basicSetOutputVariables(TOutputVariables newOutputVariables, NotificationChain msgs) {
		TOutputVariables oldOutputVariables = outputVariables;
		outputVariables = newOutputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TVIEW__OUTPUT_VARIABLES, oldOutputVariables, newOutputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, store and dispatch order as setInputParameters, applied to the
	 * OUTPUT_VARIABLES feature.
	 */
	public void setOutputVariables(TOutputVariables newOutputVariables) {
		if (newOutputVariables != outputVariables) {
			NotificationChain msgs = null;
			if (outputVariables != null)
				msgs = ((InternalEObject)outputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TVIEW__OUTPUT_VARIABLES, null, msgs);
			if (newOutputVariables != null)
				msgs = ((InternalEObject)newOutputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TVIEW__OUTPUT_VARIABLES, null, msgs);
			msgs = basicSetOutputVariables(newOutputVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVIEW__OUTPUT_VARIABLES, newOutputVariables, newOutputVariables));
	}

	public String getContextPath() {
		return contextPath;
	}

	/**
	 * Plain attribute setter: there is no equality check, so setting the same string still
	 * notifies. Null is accepted and equals the default.
	 */
	public void setContextPath(String newContextPath) {
		String oldContextPath = contextPath;
		contextPath = newContextPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVIEW__CONTEXT_PATH, oldContextPath, contextPath));
	}

	public String getContributionName() {
		return contributionName;
	}

	/**
	 * Same pattern as setContextPath: store the value, then notify with the old value if listeners
	 * are attached.
	 */
	public void setContributionName(String newContributionName) {
		String oldContributionName = contributionName;
		contributionName = newContributionName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVIEW__CONTRIBUTION_NAME, oldContributionName, contributionName));
	}

	public String getMethod() {
		return method;
	}

	/**
	 * Same pattern as setContextPath; the method string is stored as given and is not checked
	 * against any list of values.
	 */
	public void setMethod(String newMethod) {
		String oldMethod = method;
		method = newMethod;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVIEW__METHOD, oldMethod, method));
	}

	public String getUri() {
		return uri;
	}

	/**
	 * Same pattern as setContextPath; the uri is stored as a plain string and is neither parsed
	 * nor validated here.
	 */
	public void setUri(String newUri) {
		String oldUri = uri;
		uri = newUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVIEW__URI, oldUri, uri));
	}

	public boolean isVariableUri() {
		return variableUri;
	}

	/**
	 * Marks the flag as set even when newVariableUri is false. The notification's last argument is
	 * true only when the flag was unset before this call, so listeners can see the change from
	 * unset to set.
	 */
	public void setVariableUri(boolean newVariableUri) {
		boolean oldVariableUri = variableUri;
		variableUri = newVariableUri;
		boolean oldVariableUriESet = variableUriESet;
		variableUriESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TVIEW__VARIABLE_URI, oldVariableUri, variableUri, !oldVariableUriESet));
	}

	/**
	 * Restores the default false and clears the set-marker. The UNSET notification's last argument
	 * reports whether the flag had been set; unsetting an already unset flag still notifies, but
	 * without a set-state change.
	 */
	public void unsetVariableUri() {
		boolean oldVariableUri = variableUri;
		boolean oldVariableUriESet = variableUriESet;
		variableUri = VARIABLE_URI_EDEFAULT;
		variableUriESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TVIEW__VARIABLE_URI, oldVariableUri, VARIABLE_URI_EDEFAULT, oldVariableUriESet));
	}

	/**
	 * Returns the marker, not the value: after setVariableUri(false) this is true even though
	 * isVariableUri() is false.
	 */
	public boolean isSetVariableUri() {
		return variableUriESet;
	}

	/**
	 * Runs when a contained child is moved or removed elsewhere; only the field is nulled, because
	 * the child's own container link is already being updated by the caller.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TVIEW__INPUT_PARAMETERS:
				return basicSetInputParameters(null, msgs);
			case ProcessPackage.TVIEW__OUTPUT_VARIABLES:
				return basicSetOutputVariables(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TVIEW__INPUT_PARAMETERS:
				return getInputParameters();
			case ProcessPackage.TVIEW__OUTPUT_VARIABLES:
				return getOutputVariables();
			case ProcessPackage.TVIEW__CONTEXT_PATH:
				return getContextPath();
			case ProcessPackage.TVIEW__CONTRIBUTION_NAME:
				return getContributionName();
			case ProcessPackage.TVIEW__METHOD:
				return getMethod();
			case ProcessPackage.TVIEW__URI:
				return getUri();
			case ProcessPackage.TVIEW__VARIABLE_URI:
				// Boxes the primitive into the shared Boolean constants for reflective callers.
				return isVariableUri() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TVIEW__INPUT_PARAMETERS:
				setInputParameters((TInputParameters)newValue);
				return;
			case ProcessPackage.TVIEW__OUTPUT_VARIABLES:
				setOutputVariables((TOutputVariables)newValue);
				return;
			case ProcessPackage.TVIEW__CONTEXT_PATH:
				setContextPath((String)newValue);
				return;
			case ProcessPackage.TVIEW__CONTRIBUTION_NAME:
				setContributionName((String)newValue);
				return;
			case ProcessPackage.TVIEW__METHOD:
				setMethod((String)newValue);
				return;
			case ProcessPackage.TVIEW__URI:
				setUri((String)newValue);
				return;
			case ProcessPackage.TVIEW__VARIABLE_URI:
				// newValue must be a non-null Boolean here; null fails when it is unboxed.
				setVariableUri(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each feature is reset through its normal setter, so unsetting also notifies listeners and,
	 * for the two children, detaches the old child from this view.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TVIEW__INPUT_PARAMETERS:
				setInputParameters((TInputParameters)null);
				return;
			case ProcessPackage.TVIEW__OUTPUT_VARIABLES:
				setOutputVariables((TOutputVariables)null);
				return;
			case ProcessPackage.TVIEW__CONTEXT_PATH:
				setContextPath(CONTEXT_PATH_EDEFAULT);
				return;
			case ProcessPackage.TVIEW__CONTRIBUTION_NAME:
				setContributionName(CONTRIBUTION_NAME_EDEFAULT);
				return;
			case ProcessPackage.TVIEW__METHOD:
				setMethod(METHOD_EDEFAULT);
				return;
			case ProcessPackage.TVIEW__URI:
				setUri(URI_EDEFAULT);
				return;
			case ProcessPackage.TVIEW__VARIABLE_URI:
				// The flag is the one feature with its own unset method; calling
				// setVariableUri(false) instead would leave the set-marker true.
				unsetVariableUri();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default, which serializers and copiers in EMF
	 * consult.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TVIEW__INPUT_PARAMETERS:
				return inputParameters != null;
			case ProcessPackage.TVIEW__OUTPUT_VARIABLES:
				return outputVariables != null;
			case ProcessPackage.TVIEW__CONTEXT_PATH:
				// With a null default, a string attribute counts as set whenever it is non-null;
				// the equals branch is taken only for a non-null default.
				return CONTEXT_PATH_EDEFAULT == null ? contextPath != null : !CONTEXT_PATH_EDEFAULT.equals(contextPath);
			case ProcessPackage.TVIEW__CONTRIBUTION_NAME:
				return CONTRIBUTION_NAME_EDEFAULT == null ? contributionName != null : !CONTRIBUTION_NAME_EDEFAULT.equals(contributionName);
			case ProcessPackage.TVIEW__METHOD:
				return METHOD_EDEFAULT == null ? method != null : !METHOD_EDEFAULT.equals(method);
			case ProcessPackage.TVIEW__URI:
				return URI_EDEFAULT == null ? uri != null : !URI_EDEFAULT.equals(uri);
			case ProcessPackage.TVIEW__VARIABLE_URI:
				// Uses the set-marker, so an explicit false counts as set while the untouched
				// default false does not.
				return isSetVariableUri();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the inherited form and none of its attributes.
		if (eIsProxy()) return super.toString();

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
		// An unset flag prints as <unset> rather than its default false.
		if (variableUriESet) result.append(variableUri); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TViewImpl
