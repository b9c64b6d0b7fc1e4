package com.peldelia.emf.core;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Location</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.Location#getX <em>X</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Location#getY <em>Y</em>}</li>
 * </ul>
 *
 * @see com.peldelia.emf.core.CorePackage#getLocation()
 */
public interface Location extends EObject {
	/**
	 * Returns the value of the '<em><b>X</b></em>' attribute.
	 * @return the value of the '<em>X</em>' attribute.
	 * @see #isSetX()
	 * @see #unsetX()
	 * @see #setX(int)
	 * @see com.peldelia.emf.core.CorePackage#getLocation_X()
	 */
	int getX();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Location#getX <em>X</em>}' attribute.
	 * @param value the new value of the '<em>X</em>' attribute.
	 * @see #isSetX()
	 * @see #unsetX()
	 * @see #getX()
	 */
	void setX(int value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.Location#getX <em>X</em>}' attribute.
	 * @see #isSetX()
	 * @see #getX()
	 * @see #setX(int)
	 */
	void unsetX();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.Location#getX <em>X</em>}' attribute is set.
	 * @return whether the value of the '<em>X</em>' attribute is set.
	 * @see #unsetX()
	 * @see #getX()
	 * @see #setX(int)
	 */
	boolean isSetX();

	/**
	 * Returns the value of the '<em><b>Y</b></em>' attribute.
	 * @return the value of the '<em>Y</em>' attribute.
	 * @see #isSetY()
	 * @see #unsetY()
	 * @see #setY(int)
	 * @see com.peldelia.emf.core.CorePackage#getLocation_Y()
	 */
	int getY();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Location#getY <em>Y</em>}' attribute.
	 * @param value the new value of the '<em>Y</em>' attribute.
	 * @see #isSetY()
	 * @see #unsetY()
	 * @see #getY()
	 */
	void setY(int value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.Location#getY <em>Y</em>}' attribute.
	 * @see #isSetY()
	 * @see #getY()
	 * @see #setY(int)
	 */
	void unsetY();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.Location#getY <em>Y</em>}' attribute is set.
	 * @return whether the value of the '<em>Y</em>' attribute is set.
	 * @see #unsetY()
	 * @see #getY()
	 * @see #setY(int)
	 */
	boolean isSetY();

} // Location
