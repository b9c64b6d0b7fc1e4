package com.peldelia.emf.core;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Node Element</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.NodeElement#getSourceConnections <em>Source Connections</em>}</li>
 *   <li>{@link com.peldelia.emf.core.NodeElement#getTargetConnections <em>Target Connections</em>}</li>
 *   <li>{@link com.peldelia.emf.core.NodeElement#getLocation <em>Location</em>}</li>
 *   <li>{@link com.peldelia.emf.core.NodeElement#getSize <em>Size</em>}</li>
 *   <li>{@link com.peldelia.emf.core.NodeElement#getFigSize <em>Fig Size</em>}</li>
 *   <li>{@link com.peldelia.emf.core.NodeElement#getNodeLabel <em>Node Label</em>}</li>
 *   <li>{@link com.peldelia.emf.core.NodeElement#isCollapsed <em>Collapsed</em>}</li>
 *   <li>{@link com.peldelia.emf.core.NodeElement#isGrouped <em>Grouped</em>}</li>
 *   <li>{@link com.peldelia.emf.core.NodeElement#getNodeType <em>Node Type</em>}</li>
 *   <li>{@link com.peldelia.emf.core.NodeElement#getType <em>Type</em>}</li>
 * </ul>
 *
 * @see com.peldelia.emf.core.CorePackage#getNodeElement()
 */
public interface NodeElement extends Node {
	/**
	 * Returns the value of the '<em><b>Source Connections</b></em>' containment reference list.
	 * The list contents are of type {@link com.peldelia.emf.core.Connection}.
	 * @return the value of the '<em>Source Connections</em>' containment reference list.
	 * @see com.peldelia.emf.core.CorePackage#getNodeElement_SourceConnections()
	 */
	EList getSourceConnections();

	/**
	 * Returns the value of the '<em><b>Target Connections</b></em>' reference list.
	 * The list contents are of type {@link com.peldelia.emf.core.Connection}.
	 * @return the value of the '<em>Target Connections</em>' reference list.
	 * @see com.peldelia.emf.core.CorePackage#getNodeElement_TargetConnections()
	 */
	EList getTargetConnections();

	/**
	 * Returns the value of the '<em><b>Location</b></em>' containment reference.
	 * @return the value of the '<em>Location</em>' containment reference.
	 * @see #setLocation(Location)
	 * @see com.peldelia.emf.core.CorePackage#getNodeElement_Location()
	 */
	Location getLocation();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.NodeElement#getLocation <em>Location</em>}' containment reference.
	 * @param value the new value of the '<em>Location</em>' containment reference.
	 * @see #getLocation()
	 */
	void setLocation(Location value);

	/**
	 * Returns the value of the '<em><b>Size</b></em>' containment reference.
	 * @return the value of the '<em>Size</em>' containment reference.
	 * @see #setSize(Size)
	 * @see com.peldelia.emf.core.CorePackage#getNodeElement_Size()
	 */
	Size getSize();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.NodeElement#getSize <em>Size</em>}' containment reference.
	 * @param value the new value of the '<em>Size</em>' containment reference.
	 * @see #getSize()
	 */
	void setSize(Size value);

	/**
	 * Returns the value of the '<em><b>Fig Size</b></em>' containment reference.
	 * @return the value of the '<em>Fig Size</em>' containment reference.
	 * @see #setFigSize(Size)
	 * @see com.peldelia.emf.core.CorePackage#getNodeElement_FigSize()
	 */
	Size getFigSize();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.NodeElement#getFigSize <em>Fig Size</em>}' containment reference.
	 * @param value the new value of the '<em>Fig Size</em>' containment reference.
	 * @see #getFigSize()
	 */
	void setFigSize(Size value);

	/**
	 * Returns the value of the '<em><b>Node Label</b></em>' reference.
	 * The default value is <code>""</code>.
	 * @return the value of the '<em>Node Label</em>' reference.
	 * @see #setNodeLabel(NodeElementLabel)
	 * @see com.peldelia.emf.core.CorePackage#getNodeElement_NodeLabel()
	 */
	NodeElementLabel getNodeLabel();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.NodeElement#getNodeLabel <em>Node Label</em>}' reference.
	 * @param value the new value of the '<em>Node Label</em>' reference.
	 * @see #getNodeLabel()
	 */
	void setNodeLabel(NodeElementLabel value);

	/**
	 * Returns the value of the '<em><b>Collapsed</b></em>' attribute.
	 * @return the value of the '<em>Collapsed</em>' attribute.
	 * @see #isSetCollapsed()
	 * @see #unsetCollapsed()
	 * @see #setCollapsed(boolean)
	 * @see com.peldelia.emf.core.CorePackage#getNodeElement_Collapsed()
	 */
	boolean isCollapsed();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.NodeElement#isCollapsed <em>Collapsed</em>}' attribute.
	 * @param value the new value of the '<em>Collapsed</em>' attribute.
	 * @see #isSetCollapsed()
	 * @see #unsetCollapsed()
	 * @see #isCollapsed()
	 */
	void setCollapsed(boolean value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.NodeElement#isCollapsed <em>Collapsed</em>}' attribute.
	 * @see #isSetCollapsed()
	 * @see #isCollapsed()
	 * @see #setCollapsed(boolean)
	 */
	void unsetCollapsed();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.NodeElement#isCollapsed <em>Collapsed</em>}' attribute is set.
	 * @return whether the value of the '<em>Collapsed</em>' attribute is set.
	 * @see #unsetCollapsed()
	 * @see #isCollapsed()
	 * @see #setCollapsed(boolean)
	 */
	boolean isSetCollapsed();

	/**
	 * Returns the value of the '<em><b>Grouped</b></em>' attribute.
	 * @return the value of the '<em>Grouped</em>' attribute.
	 * @see #isSetGrouped()
	 * @see #unsetGrouped()
	 * @see #setGrouped(boolean)
	 * @see com.peldelia.emf.core.CorePackage#getNodeElement_Grouped()
	 */
	boolean isGrouped();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.NodeElement#isGrouped <em>Grouped</em>}' attribute.
	 * @param value the new value of the '<em>Grouped</em>' attribute.
	 * @see #isSetGrouped()
	 * @see #unsetGrouped()
	 * @see #isGrouped()
	 */
	void setGrouped(boolean value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.NodeElement#isGrouped <em>Grouped</em>}' attribute.
	 * @see #isSetGrouped()
	 * @see #isGrouped()
	 * @see #setGrouped(boolean)
	 */
	void unsetGrouped();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.NodeElement#isGrouped <em>Grouped</em>}' attribute is set.
	 * @return whether the value of the '<em>Grouped</em>' attribute is set.
	 * @see #unsetGrouped()
	 * @see #isGrouped()
	 * @see #setGrouped(boolean)
	 */
	boolean isSetGrouped();

	/**
	 * Returns the value of the '<em><b>Node Type</b></em>' attribute.
	 * The default value is <code>"common"</code>.
	 * The literals are from the enumeration {@link com.peldelia.emf.core.TNodeType}.
	 * @return the value of the '<em>Node Type</em>' attribute.
	 * @see com.peldelia.emf.core.TNodeType
	 * @see #isSetNodeType()
	 * @see #unsetNodeType()
	 * @see #setNodeType(TNodeType)
	 * @see com.peldelia.emf.core.CorePackage#getNodeElement_NodeType()
	 */
	TNodeType getNodeType();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.NodeElement#getNodeType <em>Node Type</em>}' attribute.
	 * @param value the new value of the '<em>Node Type</em>' attribute.
	 * @see com.peldelia.emf.core.TNodeType
	 * @see #isSetNodeType()
	 * @see #unsetNodeType()
	 * @see #getNodeType()
	 */
	void setNodeType(TNodeType value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.NodeElement#getNodeType <em>Node Type</em>}' attribute.
	 * @see #isSetNodeType()
	 * @see #getNodeType()
	 * @see #setNodeType(TNodeType)
	 */
	void unsetNodeType();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.NodeElement#getNodeType <em>Node Type</em>}' attribute is set.
	 * @return whether the value of the '<em>Node Type</em>' attribute is set.
	 * @see #unsetNodeType()
	 * @see #getNodeType()
	 * @see #setNodeType(TNodeType)
	 */
	boolean isSetNodeType();

	/**
	 * Returns the value of the '<em><b>Type</b></em>' attribute.
	 * @return the value of the '<em>Type</em>' attribute.
	 * @see #setType(String)
	 * @see com.peldelia.emf.core.CorePackage#getNodeElement_Type()
	 */
	String getType();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.NodeElement#getType <em>Type</em>}' attribute.
	 * @param value the new value of the '<em>Type</em>' attribute.
	 * @see #getType()
	 */
	void setType(String value);

} // NodeElement
