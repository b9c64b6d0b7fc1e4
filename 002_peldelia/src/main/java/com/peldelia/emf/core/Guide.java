package com.peldelia.emf.core;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Guide</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.Guide#getPosition <em>Position</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Guide#isHorizontal <em>Horizontal</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Guide#getMap <em>Map</em>}</li>
 * </ul>
 *
 * @see com.peldelia.emf.core.CorePackage#getGuide()
 */
public interface Guide extends EObject {
	/**
	 * Returns the value of the '<em><b>Position</b></em>' attribute.
	 * @return the value of the '<em>Position</em>' attribute.
	 * @see #setPosition(int)
	 * @see com.peldelia.emf.core.CorePackage#getGuide_Position()
	 */
	int getPosition();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Guide#getPosition <em>Position</em>}' attribute.
	 * @param value the new value of the '<em>Position</em>' attribute.
	 * @see #getPosition()
	 */
	void setPosition(int value);

	/**
	 * Returns the value of the '<em><b>Horizontal</b></em>' attribute.
	 * The default value is <code>""</code>.
	 * @return the value of the '<em>Horizontal</em>' attribute.
	 * @see #setHorizontal(boolean)
	 * @see com.peldelia.emf.core.CorePackage#getGuide_Horizontal()
	 */
	boolean isHorizontal();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Guide#isHorizontal <em>Horizontal</em>}' attribute.
	 * @param value the new value of the '<em>Horizontal</em>' attribute.
	 * @see #isHorizontal()
	 */
	void setHorizontal(boolean value);

	/**
	 * Returns the value of the '<em><b>Map</b></em>' attribute.
	 * @return the value of the '<em>Map</em>' attribute.
	 * @see #setMap(Map)
	 * @see com.peldelia.emf.core.CorePackage#getGuide_Map()
	 */
	Map getMap();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Guide#getMap <em>Map</em>}' attribute.
	 * @param value the new value of the '<em>Map</em>' attribute.
	 * @see #getMap()
	 */
	void setMap(Map value);

	/**
	 * Not one of the modelled features listed above, so it is not reached through the generic
	 * eGet/eSet switches. The alignment is a plain int with no range declared here.
	 */
	void attachNode(NodeElement node, int alignment);

	void detachNode(NodeElement node);

	/**
	 * This interface does not define what is returned for a node that was never attached.
	 */
	int getAlignment(NodeElement node);

} // Guide
