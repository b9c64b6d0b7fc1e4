package com.peldelia.emf.core;

import org.eclipse.emf.ecore.EObject;

import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * A representation of the model object '<em><b>Extension</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.peldelia.emf.core.Extension#getAny <em>Any</em>}</li>
 *   <li>{@link com.peldelia.emf.core.Extension#getAnyAttribute <em>Any Attribute</em>}</li>
 * </ul>
 *
 * @see com.peldelia.emf.core.CorePackage#getExtension()
 */
public interface Extension extends EObject {
	/**
	 * Returns the value of the '<em><b>Any</b></em>' attribute list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.util.FeatureMap.Entry}.
	 * @return the value of the '<em>Any</em>' attribute list.
	 * @see com.peldelia.emf.core.CorePackage#getExtension_Any()
	 */
	FeatureMap getAny();

	/**
	 * Returns the value of the '<em><b>Any Attribute</b></em>' attribute list.
	 * The list contents are of type {@link org.eclipse.emf.ecore.util.FeatureMap.Entry}.
	 * @return the value of the '<em>Any Attribute</em>' attribute list.
	 * @see com.peldelia.emf.core.CorePackage#getExtension_AnyAttribute()
	 */
	FeatureMap getAnyAttribute();

} // Extension
