package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Element;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Element</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.ElementImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.ElementImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.ElementImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.ElementImpl#getDetailDescription <em>Detail Description</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.ElementImpl#getDemonstration <em>Demonstration</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.ElementImpl#getUrls <em>Urls</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.ElementImpl#getDisplayName <em>Display Name</em>}</li>
 * </ul>
 * Feature IDs run from 2 (description) to 8 (display name) in the order above.
 */
public abstract class ElementImpl extends ExtensionImpl implements Element {
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;
	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected static final String ID_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * @see #getId()
	 */
	protected String id = ID_EDEFAULT;
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;
	/**
	 * The default value of the '{@link #getDetailDescription() <em>Detail Description</em>}' attribute.
	 * @see #getDetailDescription()
	 */
	protected static final String DETAIL_DESCRIPTION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDetailDescription() <em>Detail Description</em>}' attribute.
	 * @see #getDetailDescription()
	 */
	protected String detailDescription = DETAIL_DESCRIPTION_EDEFAULT;
	/**
	 * The default value of the '{@link #getDemonstration() <em>Demonstration</em>}' attribute.
	 * @see #getDemonstration()
	 */
	protected static final String DEMONSTRATION_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDemonstration() <em>Demonstration</em>}' attribute.
	 * @see #getDemonstration()
	 */
	protected String demonstration = DEMONSTRATION_EDEFAULT;
	/**
	 * The default value of the '{@link #getUrls() <em>Urls</em>}' attribute.
	 * @see #getUrls()
	 */
	protected static final String URLS_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getUrls() <em>Urls</em>}' attribute.
	 * @see #getUrls()
	 */
	protected String urls = URLS_EDEFAULT;
	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * @see #getDisplayName()
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * @see #getDisplayName()
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	protected ElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CorePackage.Literals.ELEMENT;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Unlike Diagram's booleans, string attributes keep no set flag; being set is inferred from
	 * the value alone.
	 */
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
	}

	public String getId() {
		return id;
	}

	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldId, id));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldName, name));
	}

	public String getDetailDescription() {
		return detailDescription;
	}

	public void setDetailDescription(String newDetailDescription) {
		String oldDetailDescription = detailDescription;
		detailDescription = newDetailDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldDetailDescription, detailDescription));
	}

	public String getDemonstration() {
		return demonstration;
	}

	public void setDemonstration(String newDemonstration) {
		String oldDemonstration = demonstration;
		demonstration = newDemonstration;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDemonstration, demonstration));
	}

	public String getUrls() {
		return urls;
	}

	public void setUrls(String newUrls) {
		String oldUrls = urls;
		urls = newUrls;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldUrls, urls));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldDisplayName, displayName));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// IDs 2 to 8 belong to this class; lower IDs are passed up to ExtensionImpl, and
		// subclasses start their own features at 9 or above.
		switch (featureID) {
			case 2:
				return getDescription();
			case 3:
				return getId();
			case 4:
				return getName();
			case 5:
				return getDetailDescription();
			case 6:
				return getDemonstration();
			case 7:
				return getUrls();
			case 8:
				return getDisplayName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// A value that is not a String fails with ClassCastException at the cast.
		switch (featureID) {
			case 2:
				setDescription((String)newValue);
				return;
			case 3:
				setId((String)newValue);
				return;
			case 4:
				setName((String)newValue);
				return;
			case 5:
				setDetailDescription((String)newValue);
				return;
			case 6:
				setDemonstration((String)newValue);
				return;
			case 7:
				setUrls((String)newValue);
				return;
			case 8:
				setDisplayName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Unset simply assigns the null default through the normal setter, so listeners get a
		// plain SET notification, not UNSET.
		switch (featureID) {
			case 2:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 3:
				setId(ID_EDEFAULT);
				return;
			case 4:
				setName(NAME_EDEFAULT);
				return;
			case 5:
				setDetailDescription(DETAIL_DESCRIPTION_EDEFAULT);
				return;
			case 6:
				setDemonstration(DEMONSTRATION_EDEFAULT);
				return;
			case 7:
				setUrls(URLS_EDEFAULT);
				return;
			case 8:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// With null defaults, an attribute is set exactly when it is non-null, so an empty
				// string still counts as set. The equals branch is taken only if a default becomes
				// non-null.
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 4:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 5:
				return DETAIL_DESCRIPTION_EDEFAULT == null ? detailDescription != null : !DETAIL_DESCRIPTION_EDEFAULT.equals(detailDescription);
			case 6:
				return DEMONSTRATION_EDEFAULT == null ? demonstration != null : !DEMONSTRATION_EDEFAULT.equals(demonstration);
			case 7:
				return URLS_EDEFAULT == null ? urls != null : !URLS_EDEFAULT.equals(urls);
			case 8:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// Proxies skip the attribute dump; null attributes print as the text "null".
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(", id: ");
		result.append(id);
		result.append(", name: ");
		result.append(name);
		result.append(", detailDescription: ");
		result.append(detailDescription);
		result.append(", demonstration: ");
		result.append(demonstration);
		result.append(", urls: ");
		result.append(urls);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(')');
		return result.toString();
	}

} //ElementImpl
