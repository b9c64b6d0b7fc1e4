package com.peldelia.emf.core;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Group Node</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.GroupNode#getChidren <em>Chidren</em>}</li>
 *   <li>{@link com.peldelia.emf.core.GroupNode#getGstart <em>Gstart</em>}</li>
 *   <li>{@link com.peldelia.emf.core.GroupNode#getGend <em>Gend</em>}</li>
 * </ul>
 *
 * @see com.peldelia.emf.core.CorePackage#getGroupNode()
 */
public interface GroupNode extends NodeElement {
	/**
	 * Returns the value of the '<em><b>Chidren</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * @return the value of the '<em>Chidren</em>' attribute list.
	 * @see com.peldelia.emf.core.CorePackage#getGroupNode_Chidren()
	 */
	EList getChidren();

	/**
	 * Returns the value of the '<em><b>Gstart</b></em>' attribute.
	 * @return the value of the '<em>Gstart</em>' attribute.
	 * @see #setGstart(String)
	 * @see com.peldelia.emf.core.CorePackage#getGroupNode_Gstart()
	 */
	String getGstart();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.GroupNode#getGstart <em>Gstart</em>}' attribute.
	 * @param value the new value of the '<em>Gstart</em>' attribute.
	 * @see #getGstart()
	 */
	void setGstart(String value);

	/**
	 * Returns the value of the '<em><b>Gend</b></em>' attribute.
	 * @return the value of the '<em>Gend</em>' attribute.
	 * @see #setGend(String)
	 * @see com.peldelia.emf.core.CorePackage#getGroupNode_Gend()
	 */
	String getGend();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.GroupNode#getGend <em>Gend</em>}' attribute.
	 * @param value the new value of the '<em>Gend</em>' attribute.
	 * @see #getGend()
	 */
	void setGend(String value);

} // GroupNode
