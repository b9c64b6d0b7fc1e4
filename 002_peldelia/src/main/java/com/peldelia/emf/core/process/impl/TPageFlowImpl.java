/*
 * Extends the process model object with a contained TInputParameters child and three attributes:
 * historyStateLocation, state and timeout. Each attribute keeps a boolean flag beside its value,
 * so an explicit assignment of the default can be told apart from no assignment at all. The typed
 * set and unset methods update the value and its flag, then notify listeners. The reflective eGet,
 * eSet, eUnset and eIsSet map this class's feature IDs onto those methods and pass any other ID to
 * TProcessImpl, so inherited features keep working. Containment changes collect their
 * notifications in one chain, which setInputParameters dispatches at the end.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TInputParameters;
import com.peldelia.emf.core.process.TPageFlow;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TPage Flow</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TPageFlowImpl#getInputParameters <em>Input Parameters</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TPageFlowImpl#getHistoryStateLocation <em>History State Location</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TPageFlowImpl#getState <em>State</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TPageFlowImpl#getTimeout <em>Timeout</em>}</li>
 * </ul>
 */
public class TPageFlowImpl extends TProcessImpl implements TPageFlow {
	/**
	 * The cached value of the '{@link #getInputParameters() <em>Input Parameters</em>}' containment reference.
	 * @see #getInputParameters()
	 */
	protected TInputParameters inputParameters;

	/**
	 * The default value of the '{@link #getHistoryStateLocation() <em>History State Location</em>}' attribute.
	 * @see #getHistoryStateLocation()
	 */
	protected static final String HISTORY_STATE_LOCATION_EDEFAULT = "none";

	/**
	 * The cached value of the '{@link #getHistoryStateLocation() <em>History State Location</em>}' attribute.
	 * @see #getHistoryStateLocation()
	 */
	protected String historyStateLocation = HISTORY_STATE_LOCATION_EDEFAULT;

	/**
	 * This is true if the History State Location attribute has been set.
	 */
	protected boolean historyStateLocationESet;

	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected static final String STATE_EDEFAULT = "stateless";

	/**
	 * The cached value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected String state = STATE_EDEFAULT;

	/**
	 * This is true if the State attribute has been set.
	 */
	protected boolean stateESet;

	/**
	 * The default value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * @see #getTimeout()
	 */
	protected static final int TIMEOUT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getTimeout() <em>Timeout</em>}' attribute.
	 * @see #getTimeout()
	 */
	protected int timeout = TIMEOUT_EDEFAULT;

	/**
	 * This is true if the Timeout attribute has been set.
	 */
	protected boolean timeoutESet;

	protected TPageFlowImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TPAGE_FLOW;
	}

	public TInputParameters getInputParameters() {
		return inputParameters;
	}

	/**
	 * Swaps the field and queues a SET notification, but does no container bookkeeping. It serves
	 * setInputParameters and eInverseRemove, which handle the other side themselves. It returns
	 * msgs, or a new chain started from this notification, or null when no listener needs one.
	 */
	public NotificationChain basicSetInputParameters(TInputParameters newInputParameters, NotificationChain msgs) {
		TInputParameters oldInputParameters = inputParameters;
		inputParameters = newInputParameters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TPAGE_FLOW__INPUT_PARAMETERS, oldInputParameters, newInputParameters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * When the reference changes, the old child is detached through eInverseRemove, using the
	 * negative offset EMF gives to containments that have no declared opposite. The new child is
	 * then attached with eInverseAdd, which also pulls it out of any former container. Only after
	 * that is the field swapped, and all queued notifications are dispatched together. Assigning
	 * the same object changes nothing but still sends a SET notification whose old and new values
	 * are equal.
	 */
	public void setInputParameters(TInputParameters newInputParameters) {
		if (newInputParameters != inputParameters) {
			NotificationChain msgs = null;
			if (inputParameters != null)
				msgs = ((InternalEObject)inputParameters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPAGE_FLOW__INPUT_PARAMETERS, null, msgs);
			if (newInputParameters != null)
				msgs = ((InternalEObject)newInputParameters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPAGE_FLOW__INPUT_PARAMETERS, null, msgs);
			msgs = basicSetInputParameters(newInputParameters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPAGE_FLOW__INPUT_PARAMETERS, newInputParameters, newInputParameters));
	}

	public String getHistoryStateLocation() {
		return historyStateLocation;
	}

	/**
	 * Marks the attribute as set even if the value is unchanged. The notification's last argument
	 * is true only when this call turns an unset attribute into a set one. For example, setting
	 * "none" on a fresh object keeps the same value but still reports the change in set state.
	 */
	public void setHistoryStateLocation(String newHistoryStateLocation) {
		String oldHistoryStateLocation = historyStateLocation;
		historyStateLocation = newHistoryStateLocation;
		boolean oldHistoryStateLocationESet = historyStateLocationESet;
		historyStateLocationESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPAGE_FLOW__HISTORY_STATE_LOCATION, oldHistoryStateLocation, historyStateLocation, !oldHistoryStateLocationESet));
	}

	/**
	 * Restores "none" and clears the flag. The UNSET notification passes the old flag, so
	 * unsetting an attribute that was never set reports no change in set state.
	 */
	public void unsetHistoryStateLocation() {
		String oldHistoryStateLocation = historyStateLocation;
		boolean oldHistoryStateLocationESet = historyStateLocationESet;
		historyStateLocation = HISTORY_STATE_LOCATION_EDEFAULT;
		historyStateLocationESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TPAGE_FLOW__HISTORY_STATE_LOCATION, oldHistoryStateLocation, HISTORY_STATE_LOCATION_EDEFAULT, oldHistoryStateLocationESet));
	}

	public boolean isSetHistoryStateLocation() {
		return historyStateLocationESet;
	}

	public String getState() {
		return state;
	}

	/**
	 * Follows the same pattern as setHistoryStateLocation. Assigning "stateless", which is the
	 * default, still makes isSetState return true.
	 */
	public void setState(String newState) {
		String oldState = state;
		state = newState;
		boolean oldStateESet = stateESet;
		stateESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPAGE_FLOW__STATE, oldState, state, !oldStateESet));
	}

	public void unsetState() {
		String oldState = state;
		boolean oldStateESet = stateESet;
		state = STATE_EDEFAULT;
		stateESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TPAGE_FLOW__STATE, oldState, STATE_EDEFAULT, oldStateESet));
	}

	public boolean isSetState() {
		return stateESet;
	}

	public int getTimeout() {
		return timeout;
	}

	/**
	 * timeout is a primitive whose default is 0, so the flag is the only way to tell an explicit 0
	 * from no value.
	 */
	public void setTimeout(int newTimeout) {
		int oldTimeout = timeout;
		timeout = newTimeout;
		boolean oldTimeoutESet = timeoutESet;
		timeoutESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPAGE_FLOW__TIMEOUT, oldTimeout, timeout, !oldTimeoutESet));
	}

	public void unsetTimeout() {
		int oldTimeout = timeout;
		boolean oldTimeoutESet = timeoutESet;
		timeout = TIMEOUT_EDEFAULT;
		timeoutESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TPAGE_FLOW__TIMEOUT, oldTimeout, TIMEOUT_EDEFAULT, oldTimeoutESet));
	}

	public boolean isSetTimeout() {
		return timeoutESet;
	}

	/**
	 * Runs when the contained input parameters object is moved away from this object. The field is
	 * cleared through basicSetInputParameters instead of setInputParameters, so no call goes back
	 * to the child.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TPAGE_FLOW__INPUT_PARAMETERS:
				return basicSetInputParameters(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TPAGE_FLOW__INPUT_PARAMETERS:
				return getInputParameters();
			case ProcessPackage.TPAGE_FLOW__HISTORY_STATE_LOCATION:
				return getHistoryStateLocation();
			case ProcessPackage.TPAGE_FLOW__STATE:
				return getState();
			case ProcessPackage.TPAGE_FLOW__TIMEOUT:
				// The reflective API returns Object, so the int is boxed.
				return new Integer(getTimeout());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TPAGE_FLOW__INPUT_PARAMETERS:
				setInputParameters((TInputParameters)newValue);
				return;
			case ProcessPackage.TPAGE_FLOW__HISTORY_STATE_LOCATION:
				setHistoryStateLocation((String)newValue);
				return;
			case ProcessPackage.TPAGE_FLOW__STATE:
				setState((String)newValue);
				return;
			case ProcessPackage.TPAGE_FLOW__TIMEOUT:
				// newValue must be an Integer. Unboxing a null throws a NullPointerException.
				setTimeout(((Integer)newValue).intValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting the reference means setting it to null, which detaches the child. Each attribute
	 * instead goes back to its default and clears its flag.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TPAGE_FLOW__INPUT_PARAMETERS:
				setInputParameters((TInputParameters)null);
				return;
			case ProcessPackage.TPAGE_FLOW__HISTORY_STATE_LOCATION:
				unsetHistoryStateLocation();
				return;
			case ProcessPackage.TPAGE_FLOW__STATE:
				unsetState();
				return;
			case ProcessPackage.TPAGE_FLOW__TIMEOUT:
				unsetTimeout();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The attributes report their flags rather than comparing against defaults. After
	 * setState("stateless"), for example, this returns true even though the value equals the
	 * default.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TPAGE_FLOW__INPUT_PARAMETERS:
				return inputParameters != null;
			case ProcessPackage.TPAGE_FLOW__HISTORY_STATE_LOCATION:
				return isSetHistoryStateLocation();
			case ProcessPackage.TPAGE_FLOW__STATE:
				return isSetState();
			case ProcessPackage.TPAGE_FLOW__TIMEOUT:
				return isSetTimeout();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Appends this class's part to the text from TProcessImpl. An attribute that was never set
	 * prints "<unset>" instead of its default, so a fresh object adds " (historyStateLocation:
	 * <unset>, state: <unset>, timeout: <unset>)". A proxy shows only the inherited text.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (historyStateLocation: ");
		if (historyStateLocationESet) result.append(historyStateLocation); else result.append("<unset>");
		result.append(", state: ");
		if (stateESet) result.append(state); else result.append("<unset>");
		result.append(", timeout: ");
		if (timeoutESet) result.append(timeout); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TPageFlowImpl
