package com.peldelia.emf.core;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>Node</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.Node#getNodes <em>Nodes</em>}</li>
 * </ul>
 *
 * @see com.peldelia.emf.core.CorePackage#getNode()
 */
public interface Node extends Element {
	/**
	 * Returns the value of the '<em><b>Nodes</b></em>' containment reference list.
	 * The list contents are of type {@link com.peldelia.emf.core.NodeElement}.
	 * @return the value of the '<em>Nodes</em>' containment reference list.
	 * @see com.peldelia.emf.core.CorePackage#getNode_Nodes()
	 */
	EList getNodes();

} // Node
