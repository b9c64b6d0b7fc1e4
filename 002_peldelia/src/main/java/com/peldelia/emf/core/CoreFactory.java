package com.peldelia.emf.core;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * @see com.peldelia.emf.core.CorePackage
 */
public interface CoreFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	CoreFactory eINSTANCE = com.peldelia.emf.core.impl.CoreFactoryImpl.init();

	/**
	 * Returns a new object of class '<em>Bend Point</em>'.
	 * @return a new object of class '<em>Bend Point</em>'.
	 */
	BendPoint createBendPoint();

	/**
	 * Returns a new object of class '<em>Diagram</em>'.
	 * @return a new object of class '<em>Diagram</em>'.
	 */
	Diagram createDiagram();

	/**
	 * Returns a new object of class '<em>Extension</em>'.
	 * @return a new object of class '<em>Extension</em>'.
	 */
	Extension createExtension();

	/**
	 * Returns a new object of class '<em>Group Node</em>'.
	 * @return a new object of class '<em>Group Node</em>'.
	 */
	GroupNode createGroupNode();

	/**
	 * Returns a new object of class '<em>Guide</em>'.
	 * @return a new object of class '<em>Guide</em>'.
	 */
	Guide createGuide();

	/**
	 * Returns a new object of class '<em>Location</em>'.
	 * @return a new object of class '<em>Location</em>'.
	 */
	Location createLocation();

	/**
	 * Returns a new object of class '<em>Node Element Label</em>'.
	 * @return a new object of class '<em>Node Element Label</em>'.
	 */
	NodeElementLabel createNodeElementLabel();

	/**
	 * Returns a new object of class '<em>Note</em>'.
	 * @return a new object of class '<em>Note</em>'.
	 */
	Note createNote();

	/**
	 * Returns a new object of class '<em>Ruler</em>'.
	 * @return a new object of class '<em>Ruler</em>'.
	 */
	Ruler createRuler();

	/**
	 * Returns a new object of class '<em>Size</em>'.
	 * @return a new object of class '<em>Size</em>'.
	 */
	Size createSize();

	/**
	 * Returns the package supported by this factory.
	 * @return the package supported by this factory.
	 */
	CorePackage getCorePackage();

} //CoreFactory
