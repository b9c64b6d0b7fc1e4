/*
 * An EMF model object for an activity that invokes a web service. It holds six contained variable
 * groups (input and output variables, heads and attachments) and six string attributes: invoke
 * type, location URL, operation, port, service and WSDL location. Each containment setter first
 * detaches the old child and attaches the new one through the inverse-link calls, then stores the
 * value, and sends every resulting notification in one batch. The reflective eGet, eSet, eUnset
 * and eIsSet methods map feature IDs 20 to 31 onto these accessors and pass any other ID to
 * TActivityImpl, which owns the lower-numbered inherited features.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TInvokeWebservice;
import com.peldelia.emf.core.process.TOutputVariables;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TInvoke Webservice</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getInputVariables <em>Input Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getInputHead <em>Input Head</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getInputAttachments <em>Input Attachments</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getOutputAttachments <em>Output Attachments</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getOutputHead <em>Output Head</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getOutputVariables <em>Output Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getInvokeType <em>Invoke Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getLocationURL <em>Location URL</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getOperation <em>Operation</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getPort <em>Port</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getService <em>Service</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeWebserviceImpl#getWsdlLocation <em>Wsdl Location</em>}</li>
 * </ul>
 * </p>
 *
 */
public class TInvokeWebserviceImpl extends TActivityImpl implements TInvokeWebservice {
	/**
	 * The cached value of the '{@link #getInputVariables() <em>Input Variables</em>}' containment reference.
	 * @see #getInputVariables()
	 */
	protected TInputVariables inputVariables = null;

	/**
	 * The cached value of the '{@link #getInputHead() <em>Input Head</em>}' containment reference.
	 * @see #getInputHead()
	 */
	protected TInputVariables inputHead = null;

	/**
	 * The cached value of the '{@link #getInputAttachments() <em>Input Attachments</em>}' containment reference.
	 * @see #getInputAttachments()
	 */
	protected TInputVariables inputAttachments = null;

	/**
	 * The cached value of the '{@link #getOutputAttachments() <em>Output Attachments</em>}' containment reference.
	 * @see #getOutputAttachments()
	 */
	protected TOutputVariables outputAttachments = null;

	/**
	 * The cached value of the '{@link #getOutputHead() <em>Output Head</em>}' containment reference.
	 * @see #getOutputHead()
	 */
	protected TOutputVariables outputHead = null;

	/**
	 * The cached value of the '{@link #getOutputVariables() <em>Output Variables</em>}' containment reference.
	 * @see #getOutputVariables()
	 */
	protected TOutputVariables outputVariables = null;

	/**
	 * The default value of the '{@link #getInvokeType() <em>Invoke Type</em>}' attribute.
	 * @see #getInvokeType()
	 */
	protected static final String INVOKE_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInvokeType() <em>Invoke Type</em>}' attribute.
	 * @see #getInvokeType()
	 */
	protected String invokeType = INVOKE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocationURL() <em>Location URL</em>}' attribute.
	 * @see #getLocationURL()
	 */
	protected static final String LOCATION_URL_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocationURL() <em>Location URL</em>}' attribute.
	 * @see #getLocationURL()
	 */
	protected String locationURL = LOCATION_URL_EDEFAULT;

	/**
	 * The default value of the '{@link #getOperation() <em>Operation</em>}' attribute.
	 * @see #getOperation()
	 */
	protected static final String OPERATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getOperation() <em>Operation</em>}' attribute.
	 * @see #getOperation()
	 */
	protected String operation = OPERATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * @see #getPort()
	 */
	protected static final String PORT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPort() <em>Port</em>}' attribute.
	 * @see #getPort()
	 */
	protected String port = PORT_EDEFAULT;

	/**
	 * The default value of the '{@link #getService() <em>Service</em>}' attribute.
	 * @see #getService()
	 */
	protected static final String SERVICE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getService() <em>Service</em>}' attribute.
	 * @see #getService()
	 */
	protected String service = SERVICE_EDEFAULT;

	/**
	 * The default value of the '{@link #getWsdlLocation() <em>Wsdl Location</em>}' attribute.
	 * @see #getWsdlLocation()
	 */
	protected static final String WSDL_LOCATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getWsdlLocation() <em>Wsdl Location</em>}' attribute.
	 * @see #getWsdlLocation()
	 */
	protected String wsdlLocation = WSDL_LOCATION_EDEFAULT;

	/**
	 * Leaves every reference and attribute at null, which eIsSet reports as unset. The constructor
	 * is protected, so only this package or a subclass can create instances directly.
	 */
	protected TInvokeWebserviceImpl() {
		super();
	}

	/**
	 * The reflective switches below hard-code feature IDs 20 to 31, so they must keep the same
	 * feature order as the metaclass returned here; if that order changes, eGet and eSet would
	 * read or write the wrong field.
	 */
	@Override
	protected EClass eStaticClass() {
		// Gives EMF the metaclass for this object, which the superclass reflection and
		// serialization use to look up features by ID.
		return ProcessPackage.Literals.TINVOKE_WEBSERVICE;
	}

	public TInputVariables getInputVariables() {
		return inputVariables;
	}

	/**
	 * Stores the new child without touching its container link, so only setInputVariables and
	 * eInverseRemove should call it, because they already manage that link. If listeners exist,
	 * the SET notification becomes the chain when msgs is null, or is appended to it otherwise.
	 * The caller must dispatch the returned chain; until then nobody is told about the change.
	 */
	public NotificationChain basicSetInputVariables(TInputVariables newInputVariables, NotificationChain msgs) {
		TInputVariables oldInputVariables = inputVariables;
		inputVariables = newInputVariables;
		if (eNotificationRequired()) {
			// Feature ID 20 here must match case 20 in eGet, eSet, eUnset, eIsSet and
			// eInverseRemove, and the offset used in setInputVariables.
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 20, oldInputVariables, newInputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Keeps the containment consistent in both directions. The old child is told it has lost its
	 * container, the new child is told this object now contains it, and then the field is updated.
	 * All notifications from these steps are collected in msgs and dispatched together.
	 */
	public void setInputVariables(TInputVariables newInputVariables) {
		// The comparison is by identity. Setting the same object again changes no links, but
		// listeners still receive a SET whose old and new values are equal.
		if (newInputVariables != inputVariables) {
			NotificationChain msgs = null;
			if (inputVariables != null)
				msgs = ((InternalEObject)inputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			if (newInputVariables != null)
				msgs = ((InternalEObject)newInputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 20, null, msgs);
			// Runs after the inverse calls so the field changes only once both children have
			// updated their container pointers.
			msgs = basicSetInputVariables(newInputVariables, msgs);
			// Dispatching once at the end means listeners observe the final state and not a
			// half-updated containment. msgs stays null when no one is listening and no inverse
			// call produced a notification.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, newInputVariables, newInputVariables));
	}

	public TInputVariables getInputHead() {
		return inputHead;
	}

	/**
	 * Same pattern as basicSetInputVariables, for feature 21. It stores the value, queues an
	 * optional notification, and leaves dispatch to the caller.
	 */
	public NotificationChain basicSetInputHead(TInputVariables newInputHead, NotificationChain msgs) {
		TInputVariables oldInputHead = inputHead;
		inputHead = newInputHead;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 21, oldInputHead, newInputHead);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same detach, attach, store and dispatch order as setInputVariables, using feature 21 both in
	 * the inverse offset and in the notification.
	 */
	public void setInputHead(TInputVariables newInputHead) {
		if (newInputHead != inputHead) {
			NotificationChain msgs = null;
			if (inputHead != null)
				msgs = ((InternalEObject)inputHead).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			if (newInputHead != null)
				msgs = ((InternalEObject)newInputHead).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 21, null, msgs);
			msgs = basicSetInputHead(newInputHead, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, newInputHead, newInputHead));
	}

	public TOutputVariables getOutputHead() {
		return outputHead;
	}

	/**
	 * Stores the output head as feature 24 without updating the child's container link.
	 * setOutputHead and eInverseRemove are the callers in this class.
	 */
	public NotificationChain basicSetOutputHead(TOutputVariables newOutputHead, NotificationChain msgs) {
		TOutputVariables oldOutputHead = outputHead;
		outputHead = newOutputHead;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 24, oldOutputHead, newOutputHead);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Feature 24 is used for both the inverse link offset and the notification, matching case 24
	 * in the reflective switches.
	 */
	public void setOutputHead(TOutputVariables newOutputHead) {
		if (newOutputHead != outputHead) {
			NotificationChain msgs = null;
			if (outputHead != null)
				msgs = ((InternalEObject)outputHead).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			if (newOutputHead != null)
				msgs = ((InternalEObject)newOutputHead).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 24, null, msgs);
			msgs = basicSetOutputHead(newOutputHead, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, newOutputHead, newOutputHead));
	}

	public TOutputVariables getOutputVariables() {
		return outputVariables;
	}

	/**
	 * Queues a SET for feature 25 when listeners exist. A null msgs is replaced by this
	 * notification, so a chain starting empty becomes non-null here.
	 */
	public NotificationChain basicSetOutputVariables(TOutputVariables newOutputVariables, NotificationChain msgs) {
		TOutputVariables oldOutputVariables = outputVariables;
		outputVariables = newOutputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldOutputVariables, newOutputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Replacing output variables X with Y calls eInverseRemove on X, then eInverseAdd on Y, then
	 * basicSetOutputVariables. Each step can add notifications to the same chain before the single
	 * dispatch.
	 */
	public void setOutputVariables(TOutputVariables newOutputVariables) {
		if (newOutputVariables != outputVariables) {
			NotificationChain msgs = null;
			if (outputVariables != null)
				msgs = ((InternalEObject)outputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			if (newOutputVariables != null)
				msgs = ((InternalEObject)newOutputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
			msgs = basicSetOutputVariables(newOutputVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, newOutputVariables, newOutputVariables));
	}

	public String getInvokeType() {
		return invokeType;
	}

	/**
	 * Plain attribute setters do no equality check: they always assign and, if listeners exist,
	 * always send a SET carrying the previous and current value. Setting the same string twice
	 * therefore produces two notifications.
	 */
	public void setInvokeType(String newInvokeType) {
		String oldInvokeType = invokeType;
		invokeType = newInvokeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldInvokeType, invokeType));
	}

	public String getLocationURL() {
		return locationURL;
	}

	/**
	 * Feature 27. The URL is stored as given, with no format check and no normalization.
	 */
	public void setLocationURL(String newLocationURL) {
		String oldLocationURL = locationURL;
		locationURL = newLocationURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldLocationURL, locationURL));
	}

	public String getOperation() {
		return operation;
	}

	/**
	 * Feature 28. Like the other string setters, it accepts null, which matches the default, so
	 * eIsSet then reports the attribute as unset.
	 */
	public void setOperation(String newOperation) {
		String oldOperation = operation;
		operation = newOperation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldOperation, operation));
	}

	public String getPort() {
		return port;
	}

	/**
	 * Feature 29, using the same assign-then-notify pattern as setInvokeType.
	 */
	public void setPort(String newPort) {
		String oldPort = port;
		port = newPort;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldPort, port));
	}

	public String getService() {
		return service;
	}

	/**
	 * Feature 30. The notification is built from the stored field after assignment, which here
	 * equals the argument.
	 */
	public void setService(String newService) {
		String oldService = service;
		service = newService;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 30, oldService, service));
	}

	public String getWsdlLocation() {
		return wsdlLocation;
	}

	/**
	 * Feature 31, the highest ID handled by this class.
	 */
	public void setWsdlLocation(String newWsdlLocation) {
		String oldWsdlLocation = wsdlLocation;
		wsdlLocation = newWsdlLocation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldWsdlLocation, wsdlLocation));
	}

	public TInputVariables getInputAttachments() {
		return inputAttachments;
	}

	/**
	 * Stores input attachments as feature 22. The eInverseRemove case 22 also calls this method,
	 * with null, when the child is taken away from this container.
	 */
	public NotificationChain basicSetInputAttachments(TInputVariables newInputAttachments, NotificationChain msgs) {
		TInputVariables oldInputAttachments = inputAttachments;
		inputAttachments = newInputAttachments;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 22, oldInputAttachments, newInputAttachments);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the previous attachments object before attaching the new one, so a child is never
	 * left pointing at this object as its container while the field holds another object.
	 */
	public void setInputAttachments(TInputVariables newInputAttachments) {
		if (newInputAttachments != inputAttachments) {
			NotificationChain msgs = null;
			if (inputAttachments != null)
				msgs = ((InternalEObject)inputAttachments).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 22, null, msgs);
			if (newInputAttachments != null)
				msgs = ((InternalEObject)newInputAttachments).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 22, null, msgs);
			msgs = basicSetInputAttachments(newInputAttachments, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, newInputAttachments, newInputAttachments));
	}

	public TOutputVariables getOutputAttachments() {
		return outputAttachments;
	}

	/**
	 * Feature 23. Like the other basicSet methods, it returns the chain that the caller must
	 * dispatch.
	 */
	public NotificationChain basicSetOutputAttachments(TOutputVariables newOutputAttachments, NotificationChain msgs) {
		TOutputVariables oldOutputAttachments = outputAttachments;
		outputAttachments = newOutputAttachments;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 23, oldOutputAttachments, newOutputAttachments);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Uses the same order as the other containment setters. If the new attachments object was held
	 * elsewhere, the eInverseAdd step lets that other container release it as part of the same
	 * batch.
	 */
	public void setOutputAttachments(TOutputVariables newOutputAttachments) {
		if (newOutputAttachments != outputAttachments) {
			NotificationChain msgs = null;
			if (outputAttachments != null)
				msgs = ((InternalEObject)outputAttachments).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 23, null, msgs);
			if (newOutputAttachments != null)
				msgs = ((InternalEObject)newOutputAttachments).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 23, null, msgs);
			msgs = basicSetOutputAttachments(newOutputAttachments, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, newOutputAttachments, newOutputAttachments));
	}

	/**
	 * Called on this container when a child detaches from it, for example when the child is moved
	 * under another object. It clears the matching field through basicSet, not the public setter,
	 * so the child is not called back and the link update does not recurse. IDs outside 20 to 25
	 * belong to inherited features.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the six containment features appear here because the string attributes have no
		// inverse link to undo.
		switch (featureID) {
			case 20:
				return basicSetInputVariables(null, msgs);
			case 21:
				return basicSetInputHead(null, msgs);
			case 22:
				return basicSetInputAttachments(null, msgs);
			case 23:
				return basicSetOutputAttachments(null, msgs);
			case 24:
				return basicSetOutputHead(null, msgs);
			case 25:
				return basicSetOutputVariables(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Generic getter used by EMF reflection and serialization. The resolve and coreType flags are
	 * not used for these features because the contained children are held directly.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// For example, eGet(28, true, true) returns the same value as getOperation().
		switch (featureID) {
			case 20:
				return getInputVariables();
			case 21:
				return getInputHead();
			case 22:
				return getInputAttachments();
			case 23:
				return getOutputAttachments();
			case 24:
				return getOutputHead();
			case 25:
				return getOutputVariables();
			case 26:
				return getInvokeType();
			case 27:
				return getLocationURL();
			case 28:
				return getOperation();
			case 29:
				return getPort();
			case 30:
				return getService();
			case 31:
				return getWsdlLocation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Routes reflective writes through the public setters, so containment links and notifications
	 * behave exactly as with direct calls. A value of the wrong type fails with a
	 * ClassCastException at the cast.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		// IDs 20 to 25 take variable-group objects, and IDs 26 to 31 take strings.
		switch (featureID) {
			case 20:
				setInputVariables((TInputVariables)newValue);
				return;
			case 21:
				setInputHead((TInputVariables)newValue);
				return;
			case 22:
				setInputAttachments((TInputVariables)newValue);
				return;
			case 23:
				setOutputAttachments((TOutputVariables)newValue);
				return;
			case 24:
				setOutputHead((TOutputVariables)newValue);
				return;
			case 25:
				setOutputVariables((TOutputVariables)newValue);
				return;
			case 26:
				setInvokeType((String)newValue);
				return;
			case 27:
				setLocationURL((String)newValue);
				return;
			case 28:
				setOperation((String)newValue);
				return;
			case 29:
				setPort((String)newValue);
				return;
			case 30:
				setService((String)newValue);
				return;
			case 31:
				setWsdlLocation((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each feature. Containments are set to null through their setters, which also detaches
	 * the child. Attributes return to their defaults, which are all null in this class.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 20:
				setInputVariables((TInputVariables)null);
				return;
			case 21:
				setInputHead((TInputVariables)null);
				return;
			case 22:
				setInputAttachments((TInputVariables)null);
				return;
			case 23:
				setOutputAttachments((TOutputVariables)null);
				return;
			case 24:
				setOutputHead((TOutputVariables)null);
				return;
			case 25:
				setOutputVariables((TOutputVariables)null);
				return;
			case 26:
				setInvokeType(INVOKE_TYPE_EDEFAULT);
				return;
			case 27:
				setLocationURL(LOCATION_URL_EDEFAULT);
				return;
			case 28:
				setOperation(OPERATION_EDEFAULT);
				return;
			case 29:
				setPort(PORT_EDEFAULT);
				return;
			case 30:
				setService(SERVICE_EDEFAULT);
				return;
			case 31:
				setWsdlLocation(WSDL_LOCATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Decides whether a feature differs from its default; serialization can use this to skip unset
	 * features. A containment counts as set when it is non-null.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 20:
				return inputVariables != null;
			case 21:
				return inputHead != null;
			case 22:
				return inputAttachments != null;
			case 23:
				return outputAttachments != null;
			case 24:
				return outputHead != null;
			case 25:
				return outputVariables != null;
			case 26:
				// Every default is null, so only the first branch runs in practice. Any non-null
				// string counts as set, even an empty one: invokeType "" gives true.
				return INVOKE_TYPE_EDEFAULT == null ? invokeType != null : !INVOKE_TYPE_EDEFAULT.equals(invokeType);
			case 27:
				return LOCATION_URL_EDEFAULT == null ? locationURL != null : !LOCATION_URL_EDEFAULT.equals(locationURL);
			case 28:
				return OPERATION_EDEFAULT == null ? operation != null : !OPERATION_EDEFAULT.equals(operation);
			case 29:
				return PORT_EDEFAULT == null ? port != null : !PORT_EDEFAULT.equals(port);
			case 30:
				return SERVICE_EDEFAULT == null ? service != null : !SERVICE_EDEFAULT.equals(service);
			case 31:
				return WSDL_LOCATION_EDEFAULT == null ? wsdlLocation != null : !WSDL_LOCATION_EDEFAULT.equals(wsdlLocation);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Lists only the six string attributes; the contained variable groups are left out. A proxy
	 * returns the superclass text alone, because its attribute values are not loaded.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Starts from the superclass description and appends the attributes in brackets. Null
		// values print as the word null, for example " (invokeType: null, locationURL: null, …)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (invokeType: ");
		result.append(invokeType);
		result.append(", locationURL: ");
		result.append(locationURL);
		result.append(", operation: ");
		result.append(operation);
		result.append(", port: ");
		result.append(port);
		result.append(", service: ");
		result.append(service);
		result.append(", wsdlLocation: ");
		result.append(wsdlLocation);
		result.append(')');
		return result.toString();
	}

} //TInvokeWebserviceImpl
