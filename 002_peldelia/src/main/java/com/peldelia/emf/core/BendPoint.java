package com.peldelia.emf.core;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Bend Point</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.BendPoint#getHeightToEnd <em>Height To End</em>}</li>
 *   <li>{@link com.peldelia.emf.core.BendPoint#getHeightToStart <em>Height To Start</em>}</li>
 *   <li>{@link com.peldelia.emf.core.BendPoint#getWidthToEnd <em>Width To End</em>}</li>
 *   <li>{@link com.peldelia.emf.core.BendPoint#getWidthToStart <em>Width To Start</em>}</li>
 * </ul>
 *
 * @see com.peldelia.emf.core.CorePackage#getBendPoint()
 */
public interface BendPoint extends EObject {
	/**
	 * Returns the value of the '<em><b>Height To End</b></em>' attribute.
	 * @return the value of the '<em>Height To End</em>' attribute.
	 * @see #isSetHeightToEnd()
	 * @see #unsetHeightToEnd()
	 * @see #setHeightToEnd(int)
	 * @see com.peldelia.emf.core.CorePackage#getBendPoint_HeightToEnd()
	 */
	int getHeightToEnd();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.BendPoint#getHeightToEnd <em>Height To End</em>}' attribute.
	 * @param value the new value of the '<em>Height To End</em>' attribute.
	 * @see #isSetHeightToEnd()
	 * @see #unsetHeightToEnd()
	 * @see #getHeightToEnd()
	 */
	void setHeightToEnd(int value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.BendPoint#getHeightToEnd <em>Height To End</em>}' attribute.
	 * @see #isSetHeightToEnd()
	 * @see #getHeightToEnd()
	 * @see #setHeightToEnd(int)
	 */
	void unsetHeightToEnd();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.BendPoint#getHeightToEnd <em>Height To End</em>}' attribute is set.
	 * @return whether the value of the '<em>Height To End</em>' attribute is set.
	 * @see #unsetHeightToEnd()
	 * @see #getHeightToEnd()
	 * @see #setHeightToEnd(int)
	 */
	boolean isSetHeightToEnd();

	/**
	 * Returns the value of the '<em><b>Height To Start</b></em>' attribute.
	 * @return the value of the '<em>Height To Start</em>' attribute.
	 * @see #isSetHeightToStart()
	 * @see #unsetHeightToStart()
	 * @see #setHeightToStart(int)
	 * @see com.peldelia.emf.core.CorePackage#getBendPoint_HeightToStart()
	 */
	int getHeightToStart();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.BendPoint#getHeightToStart <em>Height To Start</em>}' attribute.
	 * @param value the new value of the '<em>Height To Start</em>' attribute.
	 * @see #isSetHeightToStart()
	 * @see #unsetHeightToStart()
	 * @see #getHeightToStart()
	 */
	void setHeightToStart(int value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.BendPoint#getHeightToStart <em>Height To Start</em>}' attribute.
	 * @see #isSetHeightToStart()
	 * @see #getHeightToStart()
	 * @see #setHeightToStart(int)
	 */
	void unsetHeightToStart();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.BendPoint#getHeightToStart <em>Height To Start</em>}' attribute is set.
	 * @return whether the value of the '<em>Height To Start</em>' attribute is set.
	 * @see #unsetHeightToStart()
	 * @see #getHeightToStart()
	 * @see #setHeightToStart(int)
	 */
	boolean isSetHeightToStart();

	/**
	 * Returns the value of the '<em><b>Width To End</b></em>' attribute.
	 * @return the value of the '<em>Width To End</em>' attribute.
	 * @see #isSetWidthToEnd()
	 * @see #unsetWidthToEnd()
	 * @see #setWidthToEnd(int)
	 * @see com.peldelia.emf.core.CorePackage#getBendPoint_WidthToEnd()
	 */
	int getWidthToEnd();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.BendPoint#getWidthToEnd <em>Width To End</em>}' attribute.
	 * @param value the new value of the '<em>Width To End</em>' attribute.
	 * @see #isSetWidthToEnd()
	 * @see #unsetWidthToEnd()
	 * @see #getWidthToEnd()
	 */
	void setWidthToEnd(int value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.BendPoint#getWidthToEnd <em>Width To End</em>}' attribute.
	 * @see #isSetWidthToEnd()
	 * @see #getWidthToEnd()
	 * @see #setWidthToEnd(int)
	 */
	void unsetWidthToEnd();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.BendPoint#getWidthToEnd <em>Width To End</em>}' attribute is set.
	 * @return whether the value of the '<em>Width To End</em>' attribute is set.
	 * @see #unsetWidthToEnd()
	 * @see #getWidthToEnd()
	 * @see #setWidthToEnd(int)
	 */
	boolean isSetWidthToEnd();

	/**
	 * Returns the value of the '<em><b>Width To Start</b></em>' attribute.
	 * @return the value of the '<em>Width To Start</em>' attribute.
	 * @see #isSetWidthToStart()
	 * @see #unsetWidthToStart()
	 * @see #setWidthToStart(int)
	 * @see com.peldelia.emf.core.CorePackage#getBendPoint_WidthToStart()
	 */
	int getWidthToStart();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.BendPoint#getWidthToStart <em>Width To Start</em>}' attribute.
	 * @param value the new value of the '<em>Width To Start</em>' attribute.
	 * @see #isSetWidthToStart()
	 * @see #unsetWidthToStart()
	 * @see #getWidthToStart()
	 */
	void setWidthToStart(int value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.BendPoint#getWidthToStart <em>Width To Start</em>}' attribute.
	 * @see #isSetWidthToStart()
	 * @see #getWidthToStart()
	 * @see #setWidthToStart(int)
	 */
	void unsetWidthToStart();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.BendPoint#getWidthToStart <em>Width To Start</em>}' attribute is set.
	 * @return whether the value of the '<em>Width To Start</em>' attribute is set.
	 * @see #unsetWidthToStart()
	 * @see #getWidthToStart()
	 * @see #setWidthToStart(int)
	 */
	boolean isSetWidthToStart();

} // BendPoint
