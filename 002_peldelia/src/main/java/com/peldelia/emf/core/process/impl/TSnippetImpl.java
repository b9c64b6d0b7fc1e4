/*
 * Extends TActivityImpl with a contained TImports object and two string attributes, code and
 * debug. The imports setter releases the old child, adopts the new one, assigns the field through
 * basicSetImports and dispatches the gathered notifications once. Reflective calls by
 * ProcessPackage feature ID reach these three features, and other IDs fall through to
 * TActivityImpl.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TImports;
import com.peldelia.emf.core.process.TSnippet;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TSnippet</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSnippetImpl#getImports <em>Imports</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSnippetImpl#getCode <em>Code</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TSnippetImpl#getDebug <em>Debug</em>}</li>
 * </ul>
 */
public class TSnippetImpl extends TActivityImpl implements TSnippet {
	/**
	 * The cached value of the '{@link #getImports() <em>Imports</em>}' containment reference.
	 * @see #getImports()
	 */
	protected TImports imports;

	/**
	 * The default value of the '{@link #getCode() <em>Code</em>}' attribute.
	 * @see #getCode()
	 */
	protected static final String CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCode() <em>Code</em>}' attribute.
	 * @see #getCode()
	 */
	protected String code = CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDebug() <em>Debug</em>}' attribute.
	 * @see #getDebug()
	 */
	protected static final String DEBUG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDebug() <em>Debug</em>}' attribute.
	 * @see #getDebug()
	 */
	protected String debug = DEBUG_EDEFAULT;

	protected TSnippetImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TSNIPPET;
	}

	public TImports getImports() {
		return imports;
	}

	/**
	 * Sets only the field and queues the notification on msgs. eInverseRemove calls it with null
	 * when the imports object moves to another container, and setImports calls it after handling
	 * the container links.
	 */
	public NotificationChain basicSetImports(TImports newImports, NotificationChain msgs) {
		TImports oldImports = imports;
		imports = newImports;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ProcessPackage.TSNIPPET__IMPORTS, oldImports, newImports);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setImports(TImports newImports) {
		// Assigning the same object again skips re-linking and sends just a touch notification.
		if (newImports != imports) {
			NotificationChain msgs = null;
			// Releasing the old child clears its container pointer before the new child is given
			// this object as its container.
			if (imports != null)
				msgs = ((InternalEObject)imports).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSNIPPET__IMPORTS, null, msgs);
			if (newImports != null)
				msgs = ((InternalEObject)newImports).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ProcessPackage.TSNIPPET__IMPORTS, null, msgs);
			msgs = basicSetImports(newImports, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSNIPPET__IMPORTS, newImports, newImports));
	}

	public String getCode() {
		return code;
	}

	/**
	 * The code text is stored as given, null included, and each call notifies listeners when any
	 * are attached.
	 */
	public void setCode(String newCode) {
		String oldCode = code;
		code = newCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSNIPPET__CODE, oldCode, code));
	}

	public String getDebug() {
		return debug;
	}

	public void setDebug(String newDebug) {
		String oldDebug = debug;
		debug = newDebug;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TSNIPPET__DEBUG, oldDebug, debug));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ProcessPackage.TSNIPPET__IMPORTS:
				// Only the field is cleared, with no further inverse call, when the imports object
				// leaves for another container.
				return basicSetImports(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TSNIPPET__IMPORTS:
				return getImports();
			case ProcessPackage.TSNIPPET__CODE:
				return getCode();
			case ProcessPackage.TSNIPPET__DEBUG:
				return getDebug();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ProcessPackage.TSNIPPET__IMPORTS:
				setImports((TImports)newValue);
				return;
			case ProcessPackage.TSNIPPET__CODE:
				setCode((String)newValue);
				return;
			case ProcessPackage.TSNIPPET__DEBUG:
				setDebug((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSNIPPET__IMPORTS:
				// Goes through setImports, so unsetting also releases the child's container link.
				setImports((TImports)null);
				return;
			case ProcessPackage.TSNIPPET__CODE:
				setCode(CODE_EDEFAULT);
				return;
			case ProcessPackage.TSNIPPET__DEBUG:
				setDebug(DEBUG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TSNIPPET__IMPORTS:
				return imports != null;
			case ProcessPackage.TSNIPPET__CODE:
				// Both defaults are null, so each check is just a non-null test: setCode("x")
				// makes it true, and setCode(null) makes it false.
				return CODE_EDEFAULT == null ? code != null : !CODE_EDEFAULT.equals(code);
			case ProcessPackage.TSNIPPET__DEBUG:
				return DEBUG_EDEFAULT == null ? debug != null : !DEBUG_EDEFAULT.equals(debug);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		// Imports is left out of the text; code and debug print as "null" when they hold no value.
		result.append(" (code: ");
		result.append(code);
		result.append(", debug: ");
		result.append(debug);
		result.append(')');
		return result.toString();
	}

} //TSnippetImpl
