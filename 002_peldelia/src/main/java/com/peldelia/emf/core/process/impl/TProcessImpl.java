/*
 * Process model object built on DiagramImpl, with three contained children, info, variables and
 * serviceVariables, and two version strings. variables and serviceVariables share the TVariables
 * type but have separate fields and feature IDs. productVersion defaults to null and keeps no
 * flag. schemaVersion defaults to "2.0" and keeps a flag. Each containment setter detaches the old
 * child, attaches the new one through EMF's inverse calls and dispatches one notification chain.
 * Reflective requests for this class's feature IDs are handled here, and other IDs go on to
 * DiagramImpl; TPageFlowImpl passes its unknown IDs up to this class.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.impl.DiagramImpl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TInfo;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TVariables;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TProcess</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TProcessImpl#getInfo <em>Info</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TProcessImpl#getVariables <em>Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TProcessImpl#getServiceVariables <em>Service Variables</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TProcessImpl#getProductVersion <em>Product Version</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TProcessImpl#getSchemaVersion <em>Schema Version</em>}</li>
 * </ul>
 */
public class TProcessImpl extends DiagramImpl implements TProcess {
	/**
	 * The cached value of the '{@link #getInfo() <em>Info</em>}' containment reference.
	 * @see #getInfo()
	 */
	protected TInfo info;

	/**
	 * The cached value of the '{@link #getVariables() <em>Variables</em>}' containment reference.
	 * @see #getVariables()
	 */
	protected TVariables variables;

	/**
	 * The cached value of the '{@link #getServiceVariables() <em>Service Variables</em>}' containment reference.
	 * @see #getServiceVariables()
	 */
	protected TVariables serviceVariables;

	/**
	 * The default value of the '{@link #getProductVersion() <em>Product Version</em>}' attribute.
	 * @see #getProductVersion()
	 */
	protected static final String PRODUCT_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProductVersion() <em>Product Version</em>}' attribute.
	 * @see #getProductVersion()
	 */
	protected String productVersion = PRODUCT_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getSchemaVersion() <em>Schema Version</em>}' attribute.
	 * @see #getSchemaVersion()
	 */
	protected static final String SCHEMA_VERSION_EDEFAULT = "2.0";

	/**
	 * The cached value of the '{@link #getSchemaVersion() <em>Schema Version</em>}' attribute.
	 * @see #getSchemaVersion()
	 */
	protected String schemaVersion = SCHEMA_VERSION_EDEFAULT;

	/**
	 * This is true if the Schema Version attribute has been set.
	 */
	protected boolean schemaVersionESet;

	protected TProcessImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TPROCESS;
	}

	public TInfo getInfo() {
		return info;
	}

	/**
	 * Assigns the field and adds a SET notification to msgs, or starts a chain when msgs is null.
	 * It leaves the container link of the old and new child untouched.
	 */
	public NotificationChain basicSetInfo(TInfo newInfo, NotificationChain msgs) {
		TInfo oldInfo = info;
		info = newInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TPROCESS__INFO, oldInfo, newInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * When the value differs, the old info is detached with eInverseRemove, using the negative
	 * offset EMF gives to containments without an opposite. The new info is attached with
	 * eInverseAdd, then the field is set, and the notifications are dispatched together. Assigning
	 * the current object only sends a SET notification with equal old and new values.
	 */
	public void setInfo(TInfo newInfo) {
		if (newInfo != info) {
			NotificationChain msgs = null;
			if (info != null)
				msgs = ((InternalEObject)info).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPROCESS__INFO, null, msgs);
			if (newInfo != null)
				msgs = ((InternalEObject)newInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPROCESS__INFO, null, msgs);
			msgs = basicSetInfo(newInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPROCESS__INFO, newInfo, newInfo));
	}

	public TVariables getVariables() {
		return variables;
	}

	/**
	 * Changes the field and queues the notification. No container bookkeeping is done here.
	 */
	public NotificationChain basicSetVariables(TVariables newVariables, NotificationChain msgs) {
		TVariables oldVariables = variables;
		variables = newVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TPROCESS__VARIABLES, oldVariables, newVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * eInverseAdd removes the new object from its current container first. Assigning the object
	 * that is already serviceVariables therefore clears serviceVariables through this class's
	 * eInverseRemove, and the object becomes variables.
	 */
	public void setVariables(TVariables newVariables) {
		if (newVariables != variables) {
			NotificationChain msgs = null;
			if (variables != null)
				msgs = ((InternalEObject)variables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPROCESS__VARIABLES, null, msgs);
			if (newVariables != null)
				msgs = ((InternalEObject)newVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPROCESS__VARIABLES, null, msgs);
			msgs = basicSetVariables(newVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPROCESS__VARIABLES, newVariables, newVariables));
	}

	public TVariables getServiceVariables() {
		return serviceVariables;
	}

	/**
	 * Same as basicSetVariables, but for the serviceVariables field and its own feature ID.
	 */
	public NotificationChain basicSetServiceVariables(TVariables newServiceVariables, NotificationChain msgs) {
		TVariables oldServiceVariables = serviceVariables;
		serviceVariables = newServiceVariables;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TPROCESS__SERVICE_VARIABLES, oldServiceVariables, newServiceVariables);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Detaches the old service variables, attaches the new ones and dispatches one chain. An
	 * object taken from variables leaves that field empty.
	 */
	public void setServiceVariables(TVariables newServiceVariables) {
		if (newServiceVariables != serviceVariables) {
			NotificationChain msgs = null;
			if (serviceVariables != null)
				msgs = ((InternalEObject)serviceVariables).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPROCESS__SERVICE_VARIABLES, null, msgs);
			if (newServiceVariables != null)
				msgs = ((InternalEObject)newServiceVariables).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TPROCESS__SERVICE_VARIABLES, null, msgs);
			msgs = basicSetServiceVariables(newServiceVariables, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPROCESS__SERVICE_VARIABLES, newServiceVariables, newServiceVariables));
	}

	public String getProductVersion() {
		return productVersion;
	}

	/**
	 * This attribute has no flag, so null is both the default and the unset state.
	 */
	public void setProductVersion(String newProductVersion) {
		String oldProductVersion = productVersion;
		productVersion = newProductVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPROCESS__PRODUCT_VERSION, oldProductVersion, productVersion));
	}

	public String getSchemaVersion() {
		return schemaVersion;
	}

	/**
	 * Sets the flag even when the value does not change. For example, setSchemaVersion("2.0") on a
	 * fresh object keeps "2.0" but makes isSetSchemaVersion true. In that case the notification's
	 * final argument is true.
	 */
	public void setSchemaVersion(String newSchemaVersion) {
		String oldSchemaVersion = schemaVersion;
		schemaVersion = newSchemaVersion;
		boolean oldSchemaVersionESet = schemaVersionESet;
		schemaVersionESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TPROCESS__SCHEMA_VERSION, oldSchemaVersion, schemaVersion, !oldSchemaVersionESet));
	}

	/**
	 * Restores "2.0" and clears the flag. The UNSET notification passes the old flag, so unsetting
	 * something never set shows no change in set state.
	 */
	public void unsetSchemaVersion() {
		String oldSchemaVersion = schemaVersion;
		boolean oldSchemaVersionESet = schemaVersionESet;
		schemaVersion = SCHEMA_VERSION_EDEFAULT;
		schemaVersionESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, ProcessPackage.TPROCESS__SCHEMA_VERSION, oldSchemaVersion, SCHEMA_VERSION_EDEFAULT, oldSchemaVersionESet));
	}

	public boolean isSetSchemaVersion() {
		return schemaVersionESet;
	}

	/**
	 * Runs when one of the three contained children is moved elsewhere. The matching field is
	 * cleared through its basic setter, so nothing calls back into the child.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TPROCESS__INFO:
				return basicSetInfo(null, msgs);
			case ProcessPackage.TPROCESS__VARIABLES:
				return basicSetVariables(null, msgs);
			case ProcessPackage.TPROCESS__SERVICE_VARIABLES:
				return basicSetServiceVariables(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TPROCESS__INFO:
				return getInfo();
			case ProcessPackage.TPROCESS__VARIABLES:
				return getVariables();
			case ProcessPackage.TPROCESS__SERVICE_VARIABLES:
				return getServiceVariables();
			case ProcessPackage.TPROCESS__PRODUCT_VERSION:
				return getProductVersion();
			case ProcessPackage.TPROCESS__SCHEMA_VERSION:
				return getSchemaVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Each case casts newValue to the feature's type. A value of the wrong type throws
	 * ClassCastException before any state changes.
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TPROCESS__INFO:
				setInfo((TInfo)newValue);
				return;
			case ProcessPackage.TPROCESS__VARIABLES:
				setVariables((TVariables)newValue);
				return;
			case ProcessPackage.TPROCESS__SERVICE_VARIABLES:
				setServiceVariables((TVariables)newValue);
				return;
			case ProcessPackage.TPROCESS__PRODUCT_VERSION:
				setProductVersion((String)newValue);
				return;
			case ProcessPackage.TPROCESS__SCHEMA_VERSION:
				setSchemaVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * The references are unset by setting them to null, which detaches the child. productVersion
	 * is reset by assigning its null default through the setter, which sends a SET notification.
	 * Only schemaVersion goes through a real unset that clears its flag.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TPROCESS__INFO:
				setInfo((TInfo)null);
				return;
			case ProcessPackage.TPROCESS__VARIABLES:
				setVariables((TVariables)null);
				return;
			case ProcessPackage.TPROCESS__SERVICE_VARIABLES:
				setServiceVariables((TVariables)null);
				return;
			case ProcessPackage.TPROCESS__PRODUCT_VERSION:
				setProductVersion(PRODUCT_VERSION_EDEFAULT);
				return;
			case ProcessPackage.TPROCESS__SCHEMA_VERSION:
				unsetSchemaVersion();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * productVersion reduces to a non-null check because its default is null. schemaVersion relies
	 * on its flag, so an explicit "2.0" still counts as set.
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TPROCESS__INFO:
				return info != null;
			case ProcessPackage.TPROCESS__VARIABLES:
				return variables != null;
			case ProcessPackage.TPROCESS__SERVICE_VARIABLES:
				return serviceVariables != null;
			case ProcessPackage.TPROCESS__PRODUCT_VERSION:
				return PRODUCT_VERSION_EDEFAULT == null ? productVersion != null : !PRODUCT_VERSION_EDEFAULT.equals(productVersion);
			case ProcessPackage.TPROCESS__SCHEMA_VERSION:
				return isSetSchemaVersion();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The proxy check comes first, so a proxy shows only the inherited text. Otherwise a fresh
	 * object adds " (productVersion: null, schemaVersion: <unset>)" to DiagramImpl's text, because
	 * productVersion prints as is and schemaVersion prints "<unset>" until set.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (productVersion: ");
		result.append(productVersion);
		result.append(", schemaVersion: ");
		if (schemaVersionESet) result.append(schemaVersion); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TProcessImpl
