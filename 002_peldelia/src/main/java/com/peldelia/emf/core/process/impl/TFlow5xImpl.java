/*
 * Extends TFlowImpl with one operand-valued feature, unitId, at feature ID 8, and passes every
 * other ID to the superclass. setUnitId detaches the old operand and attaches the new one through
 * EMF's inverse calls, then stores the field with basicSetUnitId and dispatches the gathered
 * notifications as one chain. eInverseRemove clears the field alone when the operand leaves from
 * its side.
 */
package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TFlow5x;
import com.peldelia.emf.core.process.TOperand;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TFlow5x</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TFlow5xImpl#getUnitId <em>Unit Id</em>}</li>
 * </ul>
 * </p>
 */
public class TFlow5xImpl extends TFlowImpl implements TFlow5x {
	/**
	 * The cached value of the '{@link #getUnitId() <em>Unit Id</em>}' reference.
	 * @see #getUnitId()
	 */
	protected TOperand unitId = null;

	protected TFlow5xImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TFLOW5X;
	}

	public TOperand getUnitId() {
		return unitId;
	}

	/**
	 * Updates the field and appends a SET notification for ID 8, returning the notification itself
	 * as the chain when msgs is null.
	 */
	public NotificationChain basicSetUnitId(TOperand newUnitId, NotificationChain msgs) {
		Object o = msgs;
		TOperand oldUnitId = unitId;
		unitId = newUnitId;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					8,
					oldUnitId,
					newUnitId);
			if (o == null) {
				o = notification;
			} else {
				((NotificationChain) o).add(notification);
			}
		}
		return (NotificationChain) o;
	}

	public void setUnitId(TOperand newUnitId) {
		// This is an identity check: setting the same operand again only sends a touch
		// notification.
		if (newUnitId != unitId) {
			NotificationChain msgs = null;
			if (unitId != null) {
				// EOPPOSITE_FEATURE_BASE - 8 is EMF's negative ID for a link without an opposite
				// feature, so the old operand drops this object as its container.
				msgs = ((InternalEObject) unitId).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 8,
						null,
						msgs);
			}
			if (newUnitId != null) {
				// The new operand leaves any previous container and takes this object as its
				// container.
				msgs = ((InternalEObject) newUnitId).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 8,
						null,
						msgs);
			}
			msgs = basicSetUnitId(newUnitId, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this,
					Notification.SET,
					8,
					newUnitId,
					newUnitId));
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
			NotificationChain msgs) {
		switch (featureID) {
		case 8:
			return basicSetUnitId(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 8:
			return getUnitId();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 8:
			setUnitId((TOperand) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 8:
			// Unsetting goes through setUnitId, so the old operand is detached and listeners are
			// notified.
			setUnitId((TOperand) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 8:
			// Set means non-null, since no separate marker is kept.
			return unitId != null;
		}
		return super.eIsSet(featureID);
	}

}
