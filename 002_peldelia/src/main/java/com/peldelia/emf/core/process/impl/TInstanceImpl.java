/*
 * Models an instance with one contained TConstructArgs child, a string instance name and an
 * unsettable saveInstance flag whose companion boolean records whether it was ever set.
 * setConstructArgs keeps containment consistent: it detaches the old child, attaches the new one,
 * stores the new child through basicSetConstructArgs and sends all the resulting notifications in
 * one dispatch. eInverseRemove is the entry EMF uses to clear the field when the child is taken
 * away from the other side. The reflective methods route each feature ID to these accessors and
 * leave any other ID to EObjectImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TConstructArgs;
import com.peldelia.emf.core.process.TInstance;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>TInstance</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInstanceImpl#getConstructArgs <em>Construct Args</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInstanceImpl#getInstanceName <em>Instance Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInstanceImpl#isSaveInstance <em>Save Instance</em>}</li>
 * </ul>
 */
public class TInstanceImpl extends EObjectImpl implements TInstance {
	/**
	 * The cached value of the '{@link #getConstructArgs() <em>Construct Args</em>}' containment reference.
	 * @see #getConstructArgs()
	 */
	protected TConstructArgs constructArgs;

	/**
	 * The default value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * @see #getInstanceName()
	 */
	protected static final String INSTANCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceName() <em>Instance Name</em>}' attribute.
	 * @see #getInstanceName()
	 */
	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isSaveInstance() <em>Save Instance</em>}' attribute.
	 * @see #isSaveInstance()
	 */
	protected static final boolean SAVE_INSTANCE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSaveInstance() <em>Save Instance</em>}' attribute.
	 * @see #isSaveInstance()
	 */
	protected boolean saveInstance = SAVE_INSTANCE_EDEFAULT;

	/**
	 * This is true if the Save Instance attribute has been set.
	 */
	protected boolean saveInstanceESet;

	protected TInstanceImpl() {
		super();
	}

	protected EClass eStaticClass() {
		// Binds this object to the TINSTANCE metaclass that the feature IDs below belong to.
		return ProcessPackage.Literals.TINSTANCE;
	}

	public TConstructArgs getConstructArgs() {
		// Returns the field as it stands; it is null until a child is set.
		return constructArgs;
	}

	/**
	 * Swaps the field only and leaves the child's container link alone, so the caller must handle
	 * that side. The notification, if any, is appended to msgs, or becomes the chain when msgs is
	 * null; the caller is responsible for dispatching it.
	 */
	public NotificationChain basicSetConstructArgs(TConstructArgs newConstructArgs, NotificationChain msgs) {
		TConstructArgs oldConstructArgs = constructArgs;
		constructArgs = newConstructArgs;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TINSTANCE__CONSTRUCT_ARGS, oldConstructArgs, newConstructArgs);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setConstructArgs(TConstructArgs newConstructArgs) {
		// Identity comparison. Passing the current child again skips all containment work and only
		// sends a touch notification with equal old and new values.
		if (newConstructArgs != constructArgs) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE minus the feature ID is EMF's encoding for a containment with
			// no declared opposite; it tells the old child which container slot it is leaving.
			if (constructArgs != null)
				msgs = ((InternalEObject)constructArgs).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINSTANCE__CONSTRUCT_ARGS, null, msgs);
			// eInverseAdd first takes the new child out of any earlier container, then links it
			// here, and adds those notifications to the same chain.
			if (newConstructArgs != null)
				msgs = ((InternalEObject)newConstructArgs).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TINSTANCE__CONSTRUCT_ARGS, null, msgs);
			// The field is written only after both children have been relinked, so the chain
			// carries the old child's, the new child's and this field's notifications together.
			msgs = basicSetConstructArgs(newConstructArgs, msgs);
			// The chain is null when no notification was needed, for example when no listener is
			// attached.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINSTANCE__CONSTRUCT_ARGS, newConstructArgs, newConstructArgs));
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		// No equality check is made; an identical name still sends a SET notification.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINSTANCE__INSTANCE_NAME, oldInstanceName, instanceName));
	}

	public boolean isSaveInstance() {
		return saveInstance;
	}

	public void setSaveInstance(boolean newSaveInstance) {
		boolean oldSaveInstance = saveInstance;
		saveInstance = newSaveInstance;
		// The old record is captured before it is forced true, so the notification marks a
		// set-state change only on the first set.
		boolean oldSaveInstanceESet = saveInstanceESet;
		saveInstanceESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINSTANCE__SAVE_INSTANCE, oldSaveInstance, saveInstance, !oldSaveInstanceESet));
	}

	public void unsetSaveInstance() {
		boolean oldSaveInstance = saveInstance;
		boolean oldSaveInstanceESet = saveInstanceESet;
		// Restores the default false and clears the record. Unsetting a flag that was never set
		// sends an UNSET whose set-change argument is false.
		saveInstance = SAVE_INSTANCE_EDEFAULT;
		saveInstanceESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TINSTANCE__SAVE_INSTANCE, oldSaveInstance, SAVE_INSTANCE_EDEFAULT, oldSaveInstanceESet));
	}

	public boolean isSetSaveInstance() {
		return saveInstanceESet;
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TINSTANCE__CONSTRUCT_ARGS:
				// Reached when the contained child is being moved or removed from its side. Only
				// this field is cleared, through basicSet, because the child's own link is already
				// being handled by the caller.
				return basicSetConstructArgs(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TINSTANCE__CONSTRUCT_ARGS:
				return getConstructArgs();
			case ProcessPackage.TINSTANCE__INSTANCE_NAME:
				return getInstanceName();
			case ProcessPackage.TINSTANCE__SAVE_INSTANCE:
				// Boxes the flag into the shared Boolean constants for reflective callers.
				return isSaveInstance() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TINSTANCE__CONSTRUCT_ARGS:
				// A null newValue is allowed and detaches the current child; an object of the
				// wrong type throws ClassCastException before any change is made.
				setConstructArgs((TConstructArgs)newValue);
				return;
			case ProcessPackage.TINSTANCE__INSTANCE_NAME:
				setInstanceName((String)newValue);
				return;
			case ProcessPackage.TINSTANCE__SAVE_INSTANCE:
				// A null newValue throws during unboxing; eUnset clears the flag instead.
				setSaveInstance(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINSTANCE__CONSTRUCT_ARGS:
				// Uses the full setter, not basicSet, so the old child is detached and the change
				// is notified.
				setConstructArgs((TConstructArgs)null);
				return;
			case ProcessPackage.TINSTANCE__INSTANCE_NAME:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
			case ProcessPackage.TINSTANCE__SAVE_INSTANCE:
				unsetSaveInstance();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINSTANCE__CONSTRUCT_ARGS:
				// For the child, unset means null; any non-null child counts as set.
				return constructArgs != null;
			case ProcessPackage.TINSTANCE__INSTANCE_NAME:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
			case ProcessPackage.TINSTANCE__SAVE_INSTANCE:
				// Answers from the record, so an explicit setSaveInstance(false) still reports the
				// flag as set.
				return isSetSaveInstance();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the superclass form.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (instanceName: ");
		result.append(instanceName);
		result.append(", saveInstance: ");
		// A fresh object prints "instanceName: null, saveInstance: <unset>", because a null String
		// is appended as "null" and the flag has no set record.
		if (saveInstanceESet) result.append(saveInstance); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TInstanceImpl
