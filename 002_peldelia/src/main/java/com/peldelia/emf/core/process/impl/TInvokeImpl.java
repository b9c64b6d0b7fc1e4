/*
 * Models an invoke activity that extends TActivityImpl. It has six optional contained children:
 * service, pojo, direct biz, spring, input variables and output variables. It also has an int
 * index, a string invoke type and a varArgs flag. Index and varArgs are unsettable, each paired
 * with a boolean recording whether it was set, so an explicit 0 differs from the default 0. Every
 * child uses the getter, basicSet, setter pattern that relinks containment and dispatches one
 * notification chain. The setters never look at the other children, so any combination can be set
 * together.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TDirectBiz;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TInvoke;
import com.peldelia.emf.core.process.TOutputVariables;
import com.peldelia.emf.core.process.TPojo;
import com.peldelia.emf.core.process.TService;
import com.peldelia.emf.core.process.TSpring;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TInvoke</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeImpl#getService <em>Service</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeImpl#getPojo <em>Pojo</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeImpl#getDirectBiz <em>Direct Biz</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeImpl#getSpring <em>Spring</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeImpl#getInputVariables <em>Input Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeImpl#getOutputVariables <em>Output Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeImpl#getIndex <em>Index</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeImpl#getInvokeType <em>Invoke Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInvokeImpl#isVarArgs <em>Var Args</em>}</li>
 * </ul>
 */
public class TInvokeImpl extends TActivityImpl implements TInvoke {
	/**
	 * The cached value of the '{@link #getService() <em>Service</em>}' containment reference.
	 * @see #getService()
	 */
	protected TService service;

	/**
	 * The cached value of the '{@link #getPojo() <em>Pojo</em>}' containment reference.
	 * @see #getPojo()
	 */
	protected TPojo pojo;

	/**
	 * The cached value of the '{@link #getDirectBiz() <em>Direct Biz</em>}' containment reference.
	 * @see #getDirectBiz()
	 */
	protected TDirectBiz directBiz;

	/**
	 * The cached value of the '{@link #getSpring() <em>Spring</em>}' containment reference.
	 * @see #getSpring()
	 */
	protected TSpring spring;

	/**
	 * The cached value of the '{@link #getInputVariables() <em>Input Variables</em>}' containment reference.
	 * @see #getInputVariables()
	 */
	protected TInputVariables inputVariables;

	/**
	 * The cached value of the '{@link #getOutputVariables() <em>Output Variables</em>}' containment reference.
	 * @see #getOutputVariables()
	 */
	protected TOutputVariables outputVariables;

	/**
	 * The default value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * @see #getIndex()
	 */
	protected static final int INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * @see #getIndex()
	 */
	protected int index = INDEX_EDEFAULT;

	/**
	 * This is true if the Index attribute has been set.
	 */
	protected boolean indexESet;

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
	 * The default value of the '{@link #isVarArgs() <em>Var Args</em>}' attribute.
	 * @see #isVarArgs()
	 */
	protected static final boolean VAR_ARGS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isVarArgs() <em>Var Args</em>}' attribute.
	 * @see #isVarArgs()
	 */
	protected boolean varArgs = VAR_ARGS_EDEFAULT;

	/**
	 * This is true if the Var Args attribute has been set.
	 */
	protected boolean varArgsESet;

	protected TInvokeImpl() {
		// Left to the superclass constructor; all six children start null and both set records
		// start false.
		super();
	}

	protected EClass eStaticClass() {
		// Returns the TINVOKE metaclass. Its feature IDs drive the switches below, and IDs outside
		// them are handed to TActivityImpl.
		return ProcessPackage.Literals.TINVOKE;
	}

	public TService getService() {
		// Returns the field as stored; null until a service is set.
		return service;
	}

	/**
	 * Swaps only this field; the caller must already have updated the service's container link.
	 * The SET notification is appended to msgs, or becomes the chain when msgs is null, and the
	 * caller dispatches it.
	 */
	public NotificationChain basicSetService(TService newService, NotificationChain msgs) {
		TService oldService = service;
		service = newService;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__SERVICE, oldService, newService);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setService(TService newService) {
		// Identity comparison. Setting the held service again sends only a touch notification with
		// equal old and new values.
		if (newService != service) {
			NotificationChain msgs = null;
			if (service != null)
				msgs = ((InternalEObject)service).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__SERVICE, null, msgs);
			if (newService != null)
				msgs = ((InternalEObject)newService).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__SERVICE, null, msgs);
			msgs = basicSetService(newService, msgs);
			// One dispatch sends the detach, attach and field notifications together, after all
			// the state is consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__SERVICE, newService, newService));
	}

	public TPojo getPojo() {
		return pojo;
	}

	/**
	 * Same contract as basicSetService, applied to the pojo field and the TINVOKE__POJO ID.
	 */
	public NotificationChain basicSetPojo(TPojo newPojo, NotificationChain msgs) {
		TPojo oldPojo = pojo;
		pojo = newPojo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__POJO, oldPojo, newPojo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPojo(TPojo newPojo) {
		// Only a different pojo triggers relinking; the same one just sends a touch notification.
		if (newPojo != pojo) {
			NotificationChain msgs = null;
			if (pojo != null)
				msgs = ((InternalEObject)pojo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__POJO, null, msgs);
			if (newPojo != null)
				msgs = ((InternalEObject)newPojo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__POJO, null, msgs);
			// The field is written after the old pojo is detached and the new one attached, so the
			// chain reports the changes in that order.
			msgs = basicSetPojo(newPojo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__POJO, newPojo, newPojo));
	}

	public TDirectBiz getDirectBiz() {
		return directBiz;
	}

	/**
	 * Swaps the direct biz field and queues a SET notification; no container link is touched here.
	 */
	public NotificationChain basicSetDirectBiz(TDirectBiz newDirectBiz, NotificationChain msgs) {
		TDirectBiz oldDirectBiz = directBiz;
		directBiz = newDirectBiz;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__DIRECT_BIZ, oldDirectBiz, newDirectBiz);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDirectBiz(TDirectBiz newDirectBiz) {
		// Identity check, then detach old, attach new and dispatch, as for the service.
		if (newDirectBiz != directBiz) {
			NotificationChain msgs = null;
			if (directBiz != null)
				msgs = ((InternalEObject)directBiz).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__DIRECT_BIZ, null, msgs);
			if (newDirectBiz != null)
				msgs = ((InternalEObject)newDirectBiz).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__DIRECT_BIZ, null, msgs);
			// The chain is null when no listener needs a notification, so the dispatch below is
			// skipped.
			msgs = basicSetDirectBiz(newDirectBiz, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__DIRECT_BIZ, newDirectBiz, newDirectBiz));
	}

	public TSpring getSpring() {
		return spring;
	}

	/**
	 * Swaps the spring field and queues a SET notification on the given chain.
	 */
	public NotificationChain basicSetSpring(TSpring newSpring, NotificationChain msgs) {
		TSpring oldSpring = spring;
		spring = newSpring;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__SPRING, oldSpring, newSpring);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSpring(TSpring newSpring) {
		// Replacing spring A with spring B detaches A, attaches B and dispatches one chain
		// carrying all the notifications.
		if (newSpring != spring) {
			NotificationChain msgs = null;
			if (spring != null)
				msgs = ((InternalEObject)spring).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__SPRING, null, msgs);
			if (newSpring != null)
				msgs = ((InternalEObject)newSpring).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__SPRING, null, msgs);
			msgs = basicSetSpring(newSpring, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__SPRING, newSpring, newSpring));
	}

	public TInputVariables getInputVariables() {
		return inputVariables;
	}

	/**
	 * Swaps the input holder field; eInverseRemove also calls this when the holder is taken away
	 * from its side.
	 */
	public NotificationChain basicSetInputVariables(TInputVariables newInputVariables, NotificationChain msgs) {
		TInputVariables oldInputVariables = inputVariables;
		inputVariables = newInputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__INPUT_VARIABLES, oldInputVariables, newInputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setInputVariables(TInputVariables newInputVariables) {
		// Identity check keeps a repeated set from relinking the same input holder.
		if (newInputVariables != inputVariables) {
			NotificationChain msgs = null;
			if (inputVariables != null)
				msgs = ((InternalEObject)inputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__INPUT_VARIABLES, null, msgs);
			if (newInputVariables != null)
				msgs = ((InternalEObject)newInputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__INPUT_VARIABLES, null, msgs);
			msgs = basicSetInputVariables(newInputVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__INPUT_VARIABLES, newInputVariables, newInputVariables));
	}

	public TOutputVariables getOutputVariables() {
		return outputVariables;
	}

	/**
	 * Swaps the output holder field and queues a SET notification; the caller dispatches it.
	 */
	public NotificationChain basicSetOutputVariables(TOutputVariables newOutputVariables, NotificationChain msgs) {
		TOutputVariables oldOutputVariables = outputVariables;
		outputVariables = newOutputVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__OUTPUT_VARIABLES, oldOutputVariables, newOutputVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setOutputVariables(TOutputVariables newOutputVariables) {
		// A different output holder is relinked and notified; the same one only sends a touch
		// notification.
		if (newOutputVariables != outputVariables) {
			NotificationChain msgs = null;
			if (outputVariables != null)
				msgs = ((InternalEObject)outputVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__OUTPUT_VARIABLES, null, msgs);
			if (newOutputVariables != null)
				msgs = ((InternalEObject)newOutputVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINVOKE__OUTPUT_VARIABLES, null, msgs);
			msgs = basicSetOutputVariables(newOutputVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__OUTPUT_VARIABLES, newOutputVariables, newOutputVariables));
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Sets the value and marks it set. For example, setIndex(0) on a fresh object sends old 0, new
	 * 0, with the set-change argument true, and eIsSet then reports true.
	 */
	public void setIndex(int newIndex) {
		int oldIndex = index;
		index = newIndex;
		boolean oldIndexESet = indexESet;
		// The old record is read first, so only the first set flags a set-state change in the
		// notification.
		indexESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__INDEX, oldIndex, index, !oldIndexESet));
	}

	/**
	 * For example, after setIndex(5) this resets index to 0, clears the record and sends an UNSET
	 * notification with old 5, new 0 and set-change true.
	 */
	public void unsetIndex() {
		int oldIndex = index;
		boolean oldIndexESet = indexESet;
		index = INDEX_EDEFAULT;
		indexESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TINVOKE__INDEX, oldIndex, INDEX_EDEFAULT, oldIndexESet));
	}

	public boolean isSetIndex() {
		// Answers from the record, not the value; this is what separates an explicit 0 from the
		// default.
		return indexESet;
	}

	public String getInvokeType() {
		return invokeType;
	}

	/**
	 * Invoke type has no set record, so assigning null is the only way back to its default, and a
	 * repeated value still notifies.
	 */
	public void setInvokeType(String newInvokeType) {
		String oldInvokeType = invokeType;
		invokeType = newInvokeType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__INVOKE_TYPE, oldInvokeType, invokeType));
	}

	public boolean isVarArgs() {
		return varArgs;
	}

	/**
	 * Same pattern as setIndex: the value is stored, the record is forced true, and the
	 * notification flags the first set.
	 */
	public void setVarArgs(boolean newVarArgs) {
		boolean oldVarArgs = varArgs;
		varArgs = newVarArgs;
		boolean oldVarArgsESet = varArgsESet;
		varArgsESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINVOKE__VAR_ARGS, oldVarArgs, varArgs, !oldVarArgsESet));
	}

	/**
	 * Restores the default false and clears the record. The notification flags a set-state change
	 * only if the flag had been set before.
	 */
	public void unsetVarArgs() {
		boolean oldVarArgs = varArgs;
		boolean oldVarArgsESet = varArgsESet;
		varArgs = VAR_ARGS_EDEFAULT;
		varArgsESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TINVOKE__VAR_ARGS, oldVarArgs, VAR_ARGS_EDEFAULT, oldVarArgsESet));
	}

	public boolean isSetVarArgs() {
		return varArgsESet;
	}

	/**
	 * Each child ID clears only its own field through basicSet and returns the chain. Attribute
	 * IDs and unknown IDs fall through to TActivityImpl.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TINVOKE__SERVICE:
				return basicSetService(null, msgs);
			case ProcessPackage.TINVOKE__POJO:
				return basicSetPojo(null, msgs);
			case ProcessPackage.TINVOKE__DIRECT_BIZ:
				return basicSetDirectBiz(null, msgs);
			case ProcessPackage.TINVOKE__SPRING:
				return basicSetSpring(null, msgs);
			case ProcessPackage.TINVOKE__INPUT_VARIABLES:
				return basicSetInputVariables(null, msgs);
			case ProcessPackage.TINVOKE__OUTPUT_VARIABLES:
				return basicSetOutputVariables(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Returns the six children as stored; only the two primitive attributes need boxing.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TINVOKE__SERVICE:
				return getService();
			case ProcessPackage.TINVOKE__POJO:
				return getPojo();
			case ProcessPackage.TINVOKE__DIRECT_BIZ:
				return getDirectBiz();
			case ProcessPackage.TINVOKE__SPRING:
				return getSpring();
			case ProcessPackage.TINVOKE__INPUT_VARIABLES:
				return getInputVariables();
			case ProcessPackage.TINVOKE__OUTPUT_VARIABLES:
				return getOutputVariables();
			case ProcessPackage.TINVOKE__INDEX:
				// Allocates a new Integer on every call, so reflective callers should compare the
				// results with equals, not ==.
				return new Integer(getIndex());
			case ProcessPackage.TINVOKE__INVOKE_TYPE:
				return getInvokeType();
			case ProcessPackage.TINVOKE__VAR_ARGS:
				return isVarArgs() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The casts throw ClassCastException on a wrong type before any change is made. A null child
	 * value detaches that child.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TINVOKE__SERVICE:
				setService((TService)newValue);
				return;
			case ProcessPackage.TINVOKE__POJO:
				setPojo((TPojo)newValue);
				return;
			case ProcessPackage.TINVOKE__DIRECT_BIZ:
				setDirectBiz((TDirectBiz)newValue);
				return;
			case ProcessPackage.TINVOKE__SPRING:
				setSpring((TSpring)newValue);
				return;
			case ProcessPackage.TINVOKE__INPUT_VARIABLES:
				setInputVariables((TInputVariables)newValue);
				return;
			case ProcessPackage.TINVOKE__OUTPUT_VARIABLES:
				setOutputVariables((TOutputVariables)newValue);
				return;
			case ProcessPackage.TINVOKE__INDEX:
				// A null newValue throws during unboxing; use eUnset to return the index to its
				// unset state.
				setIndex(((Integer)newValue).intValue());
				return;
			case ProcessPackage.TINVOKE__INVOKE_TYPE:
				setInvokeType((String)newValue);
				return;
			case ProcessPackage.TINVOKE__VAR_ARGS:
				// A null newValue throws during unboxing here as well; eUnset clears the flag.
				setVarArgs(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINVOKE__SERVICE:
				// The full setter is used so that the old service is detached and the change is
				// notified.
				setService((TService)null);
				return;
			case ProcessPackage.TINVOKE__POJO:
				setPojo((TPojo)null);
				return;
			case ProcessPackage.TINVOKE__DIRECT_BIZ:
				setDirectBiz((TDirectBiz)null);
				return;
			case ProcessPackage.TINVOKE__SPRING:
				setSpring((TSpring)null);
				return;
			case ProcessPackage.TINVOKE__INPUT_VARIABLES:
				setInputVariables((TInputVariables)null);
				return;
			case ProcessPackage.TINVOKE__OUTPUT_VARIABLES:
				setOutputVariables((TOutputVariables)null);
				return;
			case ProcessPackage.TINVOKE__INDEX:
				// Clears both the value and the record; writing the default 0 through setIndex
				// would leave the record true.
				unsetIndex();
				return;
			case ProcessPackage.TINVOKE__INVOKE_TYPE:
				// With no set record, unsetting the invoke type simply writes the null default
				// back.
				setInvokeType(INVOKE_TYPE_EDEFAULT);
				return;
			case ProcessPackage.TINVOKE__VAR_ARGS:
				unsetVarArgs();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Children count as set when non-null, invoke type when non-null, and index and varArgs from
	 * their records.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINVOKE__SERVICE:
				return service != null;
			case ProcessPackage.TINVOKE__POJO:
				return pojo != null;
			case ProcessPackage.TINVOKE__DIRECT_BIZ:
				return directBiz != null;
			case ProcessPackage.TINVOKE__SPRING:
				return spring != null;
			case ProcessPackage.TINVOKE__INPUT_VARIABLES:
				return inputVariables != null;
			case ProcessPackage.TINVOKE__OUTPUT_VARIABLES:
				return outputVariables != null;
			case ProcessPackage.TINVOKE__INDEX:
				// setIndex(0) counts as set here even though 0 equals the default.
				return isSetIndex();
			case ProcessPackage.TINVOKE__INVOKE_TYPE:
				// With a null default this reduces to invokeType != null.
				return INVOKE_TYPE_EDEFAULT == null ? invokeType != null : !INVOKE_TYPE_EDEFAULT.equals(invokeType);
			case ProcessPackage.TINVOKE__VAR_ARGS:
				return isSetVarArgs();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the superclass form.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (index: ");
		// A fresh object prints "(index: <unset>, invokeType: null, varArgs: <unset>)", because
		// unset attributes print <unset> and a null String prints as "null".
		if (indexESet) result.append(index); else result.append("<unset>");
		result.append(", invokeType: ");
		result.append(invokeType);
		result.append(", varArgs: ");
		if (varArgsESet) result.append(varArgs); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TInvokeImpl
