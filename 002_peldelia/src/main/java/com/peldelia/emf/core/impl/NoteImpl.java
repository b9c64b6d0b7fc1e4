package com.peldelia.emf.core.impl;

import com.peldelia.emf.core.CorePackage;
import com.peldelia.emf.core.Note;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Note</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.impl.NoteImpl#getContent <em>Content</em>}</li>
 *   <li>{@link com.peldelia.emf.core.impl.NoteImpl#getTitle <em>Title</em>}</li>
 * </ul>
 */
public class NoteImpl extends NodeElementImpl implements Note {
	/**
	 * The default value of the '{@link #getContent() <em>Content</em>}' attribute.
	 * @see #getContent()
	 */
	protected static final String CONTENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getContent() <em>Content</em>}' attribute.
	 * @see #getContent()
	 */
	protected String content = CONTENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 * @see #getTitle()
	 */
	protected static final String TITLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
	 * @see #getTitle()
	 */
	protected String title = TITLE_EDEFAULT;

	protected NoteImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return CorePackage.Literals.NOTE;
	}

	public String getContent() {
		return content;
	}

	/**
	 * No set flag is kept, so with a null default, setContent(null) is the same as unsetting. A
	 * notification is sent even when the value does not change.
	 */
	public void setContent(String newContent) {
		String oldContent = content;
		content = newContent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NOTE__CONTENT, oldContent, content));
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String newTitle) {
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CorePackage.NOTE__TITLE, oldTitle, title));
	}

	/**
	 * Feature IDs not listed here, including inherited ones, are passed up to NodeElementImpl.
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CorePackage.NOTE__CONTENT:
				return getContent();
			case CorePackage.NOTE__TITLE:
				return getTitle();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CorePackage.NOTE__CONTENT:
				setContent((String)newValue);
				return;
			case CorePackage.NOTE__TITLE:
				setTitle((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restoring the null defaults goes through the setters, so listeners get a SET notification,
	 * never an UNSET one.
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case CorePackage.NOTE__CONTENT:
				setContent(CONTENT_EDEFAULT);
				return;
			case CorePackage.NOTE__TITLE:
				setTitle(TITLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CorePackage.NOTE__CONTENT:
				// With a null default this reduces to content != null: any non-null string counts
				// as set.
				return CONTENT_EDEFAULT == null ? content != null : !CONTENT_EDEFAULT.equals(content);
			case CorePackage.NOTE__TITLE:
				return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the base form, because its attribute values are not resolved.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (content: ");
		result.append(content);
		result.append(", title: ");
		result.append(title);
		result.append(')');
		return result.toString();
	}

} //NoteImpl
