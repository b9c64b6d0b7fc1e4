package com.peldelia.emf.core;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Connection</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.Connection#getBendPoint <em>Bend Point</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Connection#getSourceNode <em>Source Node</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Connection#getTargetNode <em>Target Node</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Connection#getLineType <em>Line Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Connection#getPriority <em>Priority</em>}</li>
 * </ul>
 *
 * @see com.peldelia.emf.core.CorePackage#getConnection()
 */
public interface Connection extends Element {
	/**
	 * Returns the value of the '<em><b>Bend Point</b></em>' containment reference list.
	 * The list contents are of type {@link com.peldelia.emf.core.BendPoint}.
	 * @return the value of the '<em>Bend Point</em>' containment reference list.
	 * @see com.peldelia.emf.core.CorePackage#getConnection_BendPoint()
	 */
	EList getBendPoint();

	/**
	 * Returns the value of the '<em><b>Source Node</b></em>' reference.
	 * @return the value of the '<em>Source Node</em>' reference.
	 * @see #setSourceNode(NodeElement)
	 * @see com.peldelia.emf.core.CorePackage#getConnection_SourceNode()
	 */
	NodeElement getSourceNode();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Connection#getSourceNode <em>Source Node</em>}' reference.
	 * @param value the new value of the '<em>Source Node</em>' reference.
	 * @see #getSourceNode()
	 */
	void setSourceNode(NodeElement value);

	/**
	 * Returns the value of the '<em><b>Target Node</b></em>' reference.
	 * @return the value of the '<em>Target Node</em>' reference.
	 * @see #setTargetNode(NodeElement)
	 * @see com.peldelia.emf.core.CorePackage#getConnection_TargetNode()
	 */
	NodeElement getTargetNode();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Connection#getTargetNode <em>Target Node</em>}' reference.
	 * @param value the new value of the '<em>Target Node</em>' reference.
	 * @see #getTargetNode()
	 */
	void setTargetNode(NodeElement value);

	/**
	 * Returns the value of the '<em><b>Line Type</b></em>' attribute.
	 * The default value is <code>"common"</code>.
	 * The literals are from the enumeration {@link com.peldelia.emf.core.TLineType}.
	 * @return the value of the '<em>Line Type</em>' attribute.
	 * @see com.peldelia.emf.core.TLineType
	 * @see #isSetLineType()
	 * @see #unsetLineType()
	 * @see #setLineType(TLineType)
	 * @see com.peldelia.emf.core.CorePackage#getConnection_LineType()
	 */
	TLineType getLineType();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Connection#getLineType <em>Line Type</em>}' attribute.
	 * @param value the new value of the '<em>Line Type</em>' attribute.
	 * @see com.peldelia.emf.core.TLineType
	 * @see #isSetLineType()
	 * @see #unsetLineType()
	 * @see #getLineType()
	 */
	void setLineType(TLineType value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.Connection#getLineType <em>Line Type</em>}' attribute.
	 * @see #isSetLineType()
	 * @see #getLineType()
	 * @see #setLineType(TLineType)
	 */
	void unsetLineType();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.Connection#getLineType <em>Line Type</em>}' attribute is set.
	 * @return whether the value of the '<em>Line Type</em>' attribute is set.
	 * @see #unsetLineType()
	 * @see #getLineType()
	 * @see #setLineType(TLineType)
	 */
	boolean isSetLineType();

	/**
	 * Returns the value of the '<em><b>Priority</b></em>' attribute.
	 * The default value is <code>"-1"</code>.
	 * @return the value of the '<em>Priority</em>' attribute.
	 * @see #isSetPriority()
	 * @see #unsetPriority()
	 * @see #setPriority(int)
	 * @see com.peldelia.emf.core.CorePackage#getConnection_Priority()
	 */
	int getPriority();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Connection#getPriority <em>Priority</em>}' attribute.
	 * @param value the new value of the '<em>Priority</em>' attribute.
	 * @see #isSetPriority()
	 * @see #unsetPriority()
	 * @see #getPriority()
	 */
	void setPriority(int value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.Connection#getPriority <em>Priority</em>}' attribute.
	 * @see #isSetPriority()
	 * @see #getPriority()
	 * @see #setPriority(int)
	 */
	void unsetPriority();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.Connection#getPriority <em>Priority</em>}' attribute is set.
	 * @return whether the value of the '<em>Priority</em>' attribute is set.
	 * @see #unsetPriority()
	 * @see #getPriority()
	 * @see #setPriority(int)
	 */
	boolean isSetPriority();

} // Connection
