package com.peldelia.emf.core;

/**
 * A representation of the model object '<em><b>Diagram</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.Diagram#getTopRuler <em>Top Ruler</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Diagram#getLeftRuler <em>Left Ruler</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Diagram#isGridVisibility <em>Grid Visibility</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Diagram#isRulerVisibility <em>Ruler Visibility</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Diagram#isSnapToGeometry <em>Snap To Geometry</em>}</li>
 * </ul>
 *
 * @see com.peldelia.emf.core.CorePackage#getDiagram()
 */
public interface Diagram extends Node {
	/**
	 * Returns the value of the '<em><b>Top Ruler</b></em>' containment reference.
	 * @return the value of the '<em>Top Ruler</em>' containment reference.
	 * @see #setTopRuler(Ruler)
	 * @see com.peldelia.emf.core.CorePackage#getDiagram_TopRuler()
	 */
	Ruler getTopRuler();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Diagram#getTopRuler <em>Top Ruler</em>}' containment reference.
	 * @param value the new value of the '<em>Top Ruler</em>' containment reference.
	 * @see #getTopRuler()
	 */
	void setTopRuler(Ruler value);

	/**
	 * Returns the value of the '<em><b>Left Ruler</b></em>' containment reference.
	 * @return the value of the '<em>Left Ruler</em>' containment reference.
	 * @see #setLeftRuler(Ruler)
	 * @see com.peldelia.emf.core.CorePackage#getDiagram_LeftRuler()
	 */
	Ruler getLeftRuler();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Diagram#getLeftRuler <em>Left Ruler</em>}' containment reference.
	 * @param value the new value of the '<em>Left Ruler</em>' containment reference.
	 * @see #getLeftRuler()
	 */
	void setLeftRuler(Ruler value);

	/**
	 * Returns the value of the '<em><b>Grid Visibility</b></em>' attribute.
	 * @return the value of the '<em>Grid Visibility</em>' attribute.
	 * @see #isSetGridVisibility()
	 * @see #unsetGridVisibility()
	 * @see #setGridVisibility(boolean)
	 * @see com.peldelia.emf.core.CorePackage#getDiagram_GridVisibility()
	 */
	boolean isGridVisibility();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Diagram#isGridVisibility <em>Grid Visibility</em>}' attribute.
	 * @param value the new value of the '<em>Grid Visibility</em>' attribute.
	 * @see #isSetGridVisibility()
	 * @see #unsetGridVisibility()
	 * @see #isGridVisibility()
	 */
	void setGridVisibility(boolean value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.Diagram#isGridVisibility <em>Grid Visibility</em>}' attribute.
	 * @see #isSetGridVisibility()
	 * @see #isGridVisibility()
	 * @see #setGridVisibility(boolean)
	 */
	void unsetGridVisibility();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.Diagram#isGridVisibility <em>Grid Visibility</em>}' attribute is set.
	 * @return whether the value of the '<em>Grid Visibility</em>' attribute is set.
	 * @see #unsetGridVisibility()
	 * @see #isGridVisibility()
	 * @see #setGridVisibility(boolean)
	 */
	boolean isSetGridVisibility();

	/**
	 * Returns the value of the '<em><b>Ruler Visibility</b></em>' attribute.
	 * @return the value of the '<em>Ruler Visibility</em>' attribute.
	 * @see #isSetRulerVisibility()
	 * @see #unsetRulerVisibility()
	 * @see #setRulerVisibility(boolean)
	 * @see com.peldelia.emf.core.CorePackage#getDiagram_RulerVisibility()
	 */
	boolean isRulerVisibility();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Diagram#isRulerVisibility <em>Ruler Visibility</em>}' attribute.
	 * @param value the new value of the '<em>Ruler Visibility</em>' attribute.
	 * @see #isSetRulerVisibility()
	 * @see #unsetRulerVisibility()
	 * @see #isRulerVisibility()
	 */
	void setRulerVisibility(boolean value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.Diagram#isRulerVisibility <em>Ruler Visibility</em>}' attribute.
	 * @see #isSetRulerVisibility()
	 * @see #isRulerVisibility()
	 * @see #setRulerVisibility(boolean)
	 */
	void unsetRulerVisibility();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.Diagram#isRulerVisibility <em>Ruler Visibility</em>}' attribute is set.
	 * @return whether the value of the '<em>Ruler Visibility</em>' attribute is set.
	 * @see #unsetRulerVisibility()
	 * @see #isRulerVisibility()
	 * @see #setRulerVisibility(boolean)
	 */
	boolean isSetRulerVisibility();

	/**
	 * Returns the value of the '<em><b>Snap To Geometry</b></em>' attribute.
	 * @return the value of the '<em>Snap To Geometry</em>' attribute.
	 * @see #isSetSnapToGeometry()
	 * @see #unsetSnapToGeometry()
	 * @see #setSnapToGeometry(boolean)
	 * @see com.peldelia.emf.core.CorePackage#getDiagram_SnapToGeometry()
	 */
	boolean isSnapToGeometry();

	/**
	 * Sets the value of the '{@link com.peldelia.emf.core.Diagram#isSnapToGeometry <em>Snap To Geometry</em>}' attribute.
	 * @param value the new value of the '<em>Snap To Geometry</em>' attribute.
	 * @see #isSetSnapToGeometry()
	 * @see #unsetSnapToGeometry()
	 * @see #isSnapToGeometry()
	 */
	void setSnapToGeometry(boolean value);

	/**
	 * Unsets the value of the '{@link com.peldelia.emf.core.Diagram#isSnapToGeometry <em>Snap To Geometry</em>}' attribute.
	 * @see #isSetSnapToGeometry()
	 * @see #isSnapToGeometry()
	 * @see #setSnapToGeometry(boolean)
	 */
	void unsetSnapToGeometry();

	/**
	 * Returns whether the value of the '{@link com.peldelia.emf.core.Diagram#isSnapToGeometry <em>Snap To Geometry</em>}' attribute is set.
	 * @return whether the value of the '<em>Snap To Geometry</em>' attribute is set.
	 * @see #unsetSnapToGeometry()
	 * @see #isSnapToGeometry()
	 * @see #setSnapToGeometry(boolean)
	 */
	boolean isSetSnapToGeometry();

} // Diagram
