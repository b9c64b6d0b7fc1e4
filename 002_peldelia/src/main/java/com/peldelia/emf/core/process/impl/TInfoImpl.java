package com.peldelia.emf.core.process.impl;

import com.peldelia.emf.core.impl.ExtensionImpl;

import com.peldelia.emf.core.process.ProcessPackage;
import com.peldelia.emf.core.process.TInfo;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TInfo</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInfoImpl#getAuthor <em>Author</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInfoImpl#getCreateTime <em>Create Time</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInfoImpl#getDate <em>Date</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInfoImpl#getDepartment <em>Department</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInfoImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInfoImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.peldelia.emf.core.process.impl.TInfoImpl#getVersion <em>Version</em>}</li>
 * </ul>
 */
public class TInfoImpl extends ExtensionImpl implements TInfo {
	/**
	 * The default value of the '{@link #getAuthor() <em>Author</em>}' attribute.
	 * @see #getAuthor()
	 */
	protected static final String AUTHOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAuthor() <em>Author</em>}' attribute.
	 * @see #getAuthor()
	 */
	protected String author = AUTHOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreateTime() <em>Create Time</em>}' attribute.
	 * @see #getCreateTime()
	 */
	protected static final String CREATE_TIME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreateTime() <em>Create Time</em>}' attribute.
	 * @see #getCreateTime()
	 */
	protected String createTime = CREATE_TIME_EDEFAULT;

	/**
	 * The default value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * @see #getDate()
	 */
	protected static final Object DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDate() <em>Date</em>}' attribute.
	 * @see #getDate()
	 */
	protected Object date = DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDepartment() <em>Department</em>}' attribute.
	 * @see #getDepartment()
	 */
	protected static final String DEPARTMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDepartment() <em>Department</em>}' attribute.
	 * @see #getDepartment()
	 */
	protected String department = DEPARTMENT_EDEFAULT;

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
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * @see #getVersion()
	 */
	protected String version = VERSION_EDEFAULT;

	protected TInfoImpl() {
		super();
	}

	/**
	 * Returns the TINFO class from the package, the metadata that reflective access to this object
	 * relies on.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.Literals.TINFO;
	}

	public String getAuthor() {
		return author;
	}

	/**
	 * The old value is captured first so the SET notification carries both; it fires even when the
	 * value is unchanged and is only built when adapters are attached.
	 */
	public void setAuthor(String newAuthor) {
		String oldAuthor = author;
		author = newAuthor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINFO__AUTHOR, oldAuthor, author));
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Same notify pattern as setAuthor; createTime is a plain String with no parsing or format
	 * check here.
	 */
	public void setCreateTime(String newCreateTime) {
		String oldCreateTime = createTime;
		createTime = newCreateTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINFO__CREATE_TIME, oldCreateTime, createTime));
	}

	/**
	 * Returns whatever was stored, so callers must check its type.
	 */
	public Object getDate() {
		return date;
	}

	/**
	 * Date is typed Object, so any value is stored as given, with no conversion.
	 */
	public void setDate(Object newDate) {
		Object oldDate = date;
		date = newDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINFO__DATE, oldDate, date));
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String newDepartment) {
		String oldDepartment = department;
		department = newDepartment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINFO__DEPARTMENT, oldDepartment, department));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINFO__DESCRIPTION, oldDescription, description));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINFO__NAME, oldName, name));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProcessPackage.TINFO__VERSION, oldVersion, version));
	}

	/**
	 * Seven attributes are served here; other feature IDs go to the superclass. The resolve and
	 * coreType flags are irrelevant for these values.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProcessPackage.TINFO__AUTHOR:
				return getAuthor();
			case ProcessPackage.TINFO__CREATE_TIME:
				return getCreateTime();
			case ProcessPackage.TINFO__DATE:
				return getDate();
			case ProcessPackage.TINFO__DEPARTMENT:
				return getDepartment();
			case ProcessPackage.TINFO__DESCRIPTION:
				return getDescription();
			case ProcessPackage.TINFO__NAME:
				return getName();
			case ProcessPackage.TINFO__VERSION:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			// Each String feature casts its value, so a wrong type throws ClassCastException
			// before anything changes; null passes the cast.
			case ProcessPackage.TINFO__AUTHOR:
				setAuthor((String)newValue);
				return;
			case ProcessPackage.TINFO__CREATE_TIME:
				setCreateTime((String)newValue);
				return;
			// No cast for date: any object, or null, is accepted.
			case ProcessPackage.TINFO__DATE:
				setDate(newValue);
				return;
			case ProcessPackage.TINFO__DEPARTMENT:
				setDepartment((String)newValue);
				return;
			case ProcessPackage.TINFO__DESCRIPTION:
				setDescription((String)newValue);
				return;
			case ProcessPackage.TINFO__NAME:
				setName((String)newValue);
				return;
			case ProcessPackage.TINFO__VERSION:
				setVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Every attribute defaults to null, so unsetting stores null through the setter and listeners
	 * see an ordinary SET.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINFO__AUTHOR:
				setAuthor(AUTHOR_EDEFAULT);
				return;
			case ProcessPackage.TINFO__CREATE_TIME:
				setCreateTime(CREATE_TIME_EDEFAULT);
				return;
			case ProcessPackage.TINFO__DATE:
				setDate(DATE_EDEFAULT);
				return;
			case ProcessPackage.TINFO__DEPARTMENT:
				setDepartment(DEPARTMENT_EDEFAULT);
				return;
			case ProcessPackage.TINFO__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case ProcessPackage.TINFO__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ProcessPackage.TINFO__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ProcessPackage.TINFO__AUTHOR:
				// Defaults are all null, so each feature is set exactly when its field is
				// non-null; an empty string counts as set.
				return AUTHOR_EDEFAULT == null ? author != null : !AUTHOR_EDEFAULT.equals(author);
			case ProcessPackage.TINFO__CREATE_TIME:
				return CREATE_TIME_EDEFAULT == null ? createTime != null : !CREATE_TIME_EDEFAULT.equals(createTime);
			case ProcessPackage.TINFO__DATE:
				// The equals branch never runs while the default is null; it only matters if a
				// non-null default is introduced.
				return DATE_EDEFAULT == null ? date != null : !DATE_EDEFAULT.equals(date);
			case ProcessPackage.TINFO__DEPARTMENT:
				return DEPARTMENT_EDEFAULT == null ? department != null : !DEPARTMENT_EDEFAULT.equals(department);
			case ProcessPackage.TINFO__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case ProcessPackage.TINFO__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ProcessPackage.TINFO__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the inherited form.
		if (eIsProxy()) return super.toString();

		// Fields are appended in declaration order and an unset field prints as "null", e.g.
		// "(author: null, createTime: null, ...)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (author: ");
		result.append(author);
		result.append(", createTime: ");
		result.append(createTime);
		result.append(", date: ");
		result.append(date);
		result.append(", department: ");
		result.append(department);
		result.append(", description: ");
		result.append(description);
		result.append(", name: ");
		result.append(name);
		result.append(", version: ");
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //TInfoImpl
