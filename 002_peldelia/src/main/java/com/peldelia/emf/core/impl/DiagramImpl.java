/*
 * Holds a diagram's state: two containment references to rulers and three boolean display flags.
 * Each flag also records whether it was explicitly set. The ruler setters keep containment
 * consistent on both sides: they detach the old ruler, attach the new one, then store the field,
 * and queue all resulting notifications in one chain that is dispatched at the end. The reflective
 * eGet, eSet, eUnset and eIsSet switch on feature IDs 10 to 14 and pass any other ID to the
 * superclass, so these IDs must match the ones used in the notifications.
 */
package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Diagram;
import com.peldelia.emf.core.Ruler;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Diagram</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.DiagramImpl#getTopRuler <em>Top Ruler</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.DiagramImpl#getLeftRuler <em>Left Ruler</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.DiagramImpl#isGridVisibility <em>Grid Visibility</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.DiagramImpl#isRulerVisibility <em>Ruler Visibility</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.DiagramImpl#isSnapToGeometry <em>Snap To Geometry</em>}</li>
 * </ul>
 * Feature IDs: top ruler 10, left ruler 11, grid visibility 12,
 * ruler visibility 13, snap to geometry 14.
 */
public class DiagramImpl extends NodeImpl implements Diagram {
	/**
	 * The cached value of the '{@link #getTopRuler() <em>Top Ruler</em>}' containment reference.
	 * @see #getTopRuler()
	 */
	protected Ruler topRuler = null;
	/**
	 * The cached value of the '{@link #getLeftRuler() <em>Left Ruler</em>}' containment reference.
	 * @see #getLeftRuler()
	 */
	protected Ruler leftRuler = null;
	/**
	 * The default value of the '{@link #isGridVisibility() <em>Grid Visibility</em>}' attribute.
	 * @see #isGridVisibility()
	 */
	protected static final boolean GRID_VISIBILITY_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isGridVisibility() <em>Grid Visibility</em>}' attribute.
	 * @see #isGridVisibility()
	 */
	protected boolean gridVisibility = GRID_VISIBILITY_EDEFAULT;
	/**
	 * This is true if the Grid Visibility attribute has been set.
	 */
	protected boolean gridVisibilityESet = false;
	/**
	 * The default value of the '{@link #isRulerVisibility() <em>Ruler Visibility</em>}' attribute.
	 * @see #isRulerVisibility()
	 */
	protected static final boolean RULER_VISIBILITY_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isRulerVisibility() <em>Ruler Visibility</em>}' attribute.
	 * @see #isRulerVisibility()
	 */
	protected boolean rulerVisibility = RULER_VISIBILITY_EDEFAULT;
	/**
	 * This is true if the Ruler Visibility attribute has been set.
	 */
	protected boolean rulerVisibilityESet = false;
	/**
	 * The default value of the '{@link #isSnapToGeometry() <em>Snap To Geometry</em>}' attribute.
	 * @see #isSnapToGeometry()
	 */
	protected static final boolean SNAP_TO_GEOMETRY_EDEFAULT = false;
	/**
	 * The cached value of the '{@link #isSnapToGeometry() <em>Snap To Geometry</em>}' attribute.
	 * @see #isSnapToGeometry()
	 */
	protected boolean snapToGeometry = SNAP_TO_GEOMETRY_EDEFAULT;
	/**
	 * This is true if the Snap To Geometry attribute has been set.
	 */
	protected boolean snapToGeometryESet = false;

	/**
	 * Protected, so outside this package and its subclasses a diagram is obtained from the
	 * factory's createDiagram.
	 */
	protected DiagramImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The package's DIAGRAM literal; the feature IDs used below are the feature numbers of
		// that class.
		return CorePackage.Literals.DIAGRAM;
	}

	public Ruler getTopRuler() {
		return topRuler;
	}

	/**
	 * Stores the ruler without touching its container link, so direct callers must handle
	 * containment themselves. A SET notification for feature 10 is appended only when someone
	 * listens, and the chain is returned for the caller to dispatch.
	 */
	public NotificationChain basicSetTopRuler(Ruler newTopRuler, NotificationChain msgs) {
		Ruler oldTopRuler = topRuler;
		topRuler = newTopRuler;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldTopRuler, newTopRuler);
			// The first notification becomes the chain itself, and later ones are added to it, so
			// one dispatch delivers them all.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTopRuler(Ruler newTopRuler) {
		// Identity comparison: setting the same ruler skips all containment work and only emits a
		// notification whose old and new values are equal.
		if (newTopRuler != topRuler) {
			NotificationChain msgs = null;
			// Detaching the old ruler first clears its container link. An offset below
			// EOPPOSITE_FEATURE_BASE marks a containment that has no named opposite feature.
			if (topRuler != null)
				msgs = ((InternalEObject)topRuler).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			// Attaching the new ruler also removes it from any container it had before, which can
			// call back into that container's eInverseRemove.
			if (newTopRuler != null)
				msgs = ((InternalEObject)newTopRuler).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
			// The field is written only after both inverse updates, so all notifications collect
			// in one chain.
			msgs = basicSetTopRuler(newTopRuler, msgs);
			// A single dispatch after the field holds the new value, so listeners see a consistent
			// state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newTopRuler, newTopRuler));
	}

	public Ruler getLeftRuler() {
		return leftRuler;
	}

	/**
	 * Same contract as basicSetTopRuler, using feature 11.
	 */
	public NotificationChain basicSetLeftRuler(Ruler newLeftRuler, NotificationChain msgs) {
		Ruler oldLeftRuler = leftRuler;
		leftRuler = newLeftRuler;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldLeftRuler, newLeftRuler);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Same order as setTopRuler: detach the old ruler, attach the new one, store it, dispatch
	 * once.
	 */
	public void setLeftRuler(Ruler newLeftRuler) {
		if (newLeftRuler != leftRuler) {
			NotificationChain msgs = null;
			if (leftRuler != null)
				msgs = ((InternalEObject)leftRuler).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			if (newLeftRuler != null)
				msgs = ((InternalEObject)newLeftRuler).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			msgs = basicSetLeftRuler(newLeftRuler, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newLeftRuler, newLeftRuler));
	}

	public boolean isGridVisibility() {
		return gridVisibility;
	}

	/**
	 * Every call marks the flag as set, even one that writes the default false. The last
	 * notification argument is true only on the first set, telling listeners the attribute went
	 * from unset to set. Example: on a fresh diagram, setGridVisibility(false) leaves the value
	 * false, but isSetGridVisibility then returns true.
	 */
	public void setGridVisibility(boolean newGridVisibility) {
		boolean oldGridVisibility = gridVisibility;
		gridVisibility = newGridVisibility;
		boolean oldGridVisibilityESet = gridVisibilityESet;
		gridVisibilityESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldGridVisibility, gridVisibility, !oldGridVisibilityESet));
	}

	/**
	 * Restores false and clears the set marker. The notification carries the previous marker, so
	 * unsetting a flag that was never set reports that it was not set before.
	 */
	public void unsetGridVisibility() {
		boolean oldGridVisibility = gridVisibility;
		boolean oldGridVisibilityESet = gridVisibilityESet;
		gridVisibility = GRID_VISIBILITY_EDEFAULT;
		gridVisibilityESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 12, oldGridVisibility, GRID_VISIBILITY_EDEFAULT, oldGridVisibilityESet));
	}

	/**
	 * Reports the set marker, not the value, so after setGridVisibility(false) this returns true
	 * while isGridVisibility returns false.
	 */
	public boolean isSetGridVisibility() {
		return gridVisibilityESet;
	}

	public boolean isRulerVisibility() {
		return rulerVisibility;
	}

	/**
	 * Same set-marker rule as grid visibility, using feature 13.
	 */
	public void setRulerVisibility(boolean newRulerVisibility) {
		boolean oldRulerVisibility = rulerVisibility;
		rulerVisibility = newRulerVisibility;
		boolean oldRulerVisibilityESet = rulerVisibilityESet;
		rulerVisibilityESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldRulerVisibility, rulerVisibility, !oldRulerVisibilityESet));
	}

	/**
	 * Restores false and clears the marker, as unsetGridVisibility does.
	 */
	public void unsetRulerVisibility() {
		boolean oldRulerVisibility = rulerVisibility;
		boolean oldRulerVisibilityESet = rulerVisibilityESet;
		rulerVisibility = RULER_VISIBILITY_EDEFAULT;
		rulerVisibilityESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 13, oldRulerVisibility, RULER_VISIBILITY_EDEFAULT, oldRulerVisibilityESet));
	}

	public boolean isSetRulerVisibility() {
		return rulerVisibilityESet;
	}

	public boolean isSnapToGeometry() {
		return snapToGeometry;
	}

	/**
	 * Same set-marker rule, using feature 14.
	 */
	public void setSnapToGeometry(boolean newSnapToGeometry) {
		boolean oldSnapToGeometry = snapToGeometry;
		snapToGeometry = newSnapToGeometry;
		boolean oldSnapToGeometryESet = snapToGeometryESet;
		snapToGeometryESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldSnapToGeometry, snapToGeometry, !oldSnapToGeometryESet));
	}

	/**
	 * Restores false and clears the marker; the notification carries the previous marker.
	 */
	public void unsetSnapToGeometry() {
		boolean oldSnapToGeometry = snapToGeometry;
		boolean oldSnapToGeometryESet = snapToGeometryESet;
		snapToGeometry = SNAP_TO_GEOMETRY_EDEFAULT;
		snapToGeometryESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 14, oldSnapToGeometry, SNAP_TO_GEOMETRY_EDEFAULT, oldSnapToGeometryESet));
	}

	public boolean isSetSnapToGeometry() {
		return snapToGeometryESet;
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Only the ruler features need inverse removal. This runs when a ruler is taken away from
		// this diagram, and it clears the field through basicSet so no further inverse call loops
		// back.
		switch (featureID) {
			case 10:
				return basicSetTopRuler(null, msgs);
			case 11:
				return basicSetLeftRuler(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 10:
				return getTopRuler();
			case 11:
				return getLeftRuler();
			case 12:
				// The primitive is boxed for the reflective API.
				return isGridVisibility() ? Boolean.TRUE : Boolean.FALSE;
			case 13:
				return isRulerVisibility() ? Boolean.TRUE : Boolean.FALSE;
			case 14:
				return isSnapToGeometry() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// The boolean cases unbox the argument, so a null value for IDs 12 to 14 throws
		// NullPointerException.
		switch (featureID) {
			case 10:
				setTopRuler((Ruler)newValue);
				return;
			case 11:
				setLeftRuler((Ruler)newValue);
				return;
			case 12:
				setGridVisibility(((Boolean)newValue).booleanValue());
				return;
			case 13:
				setRulerVisibility(((Boolean)newValue).booleanValue());
				return;
			case 14:
				setSnapToGeometry(((Boolean)newValue).booleanValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unsetting a ruler means setting it to null, which runs the full containment path. The
		// flags use their unset methods so that the set marker is cleared as well.
		switch (featureID) {
			case 10:
				setTopRuler((Ruler)null);
				return;
			case 11:
				setLeftRuler((Ruler)null);
				return;
			case 12:
				unsetGridVisibility();
				return;
			case 13:
				unsetRulerVisibility();
				return;
			case 14:
				unsetSnapToGeometry();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Rulers count as set when they are non-null. Flags report their set marker instead of
		// comparing with the default, so an explicit false still counts as set.
		switch (featureID) {
			case 10:
				return topRuler != null;
			case 11:
				return leftRuler != null;
			case 12:
				return isSetGridVisibility();
			case 13:
				return isSetRulerVisibility();
			case 14:
				return isSetSnapToGeometry();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without attribute values.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (gridVisibility: ");
		// Unset flags print "<unset>" instead of their value, for example " (gridVisibility:
		// <unset>, rulerVisibility: true, snapToGeometry: <unset>)". Rulers are not printed.
		if (gridVisibilityESet) result.append(gridVisibility); else result.append("<unset>");
		result.append(", rulerVisibility: ");
		if (rulerVisibilityESet) result.append(rulerVisibility); else result.append("<unset>");
		result.append(", snapToGeometry: ");
		if (snapToGeometryESet) result.append(snapToGeometry); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //DiagramImpl
