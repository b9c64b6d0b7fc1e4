package com.peldelia.emf.core.process.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * 
 */
public class ProcessResourceImpl extends XMLResourceImpl {
	/**
	 * <!-- begin-user-doc --> Creates an instance of the resource. <!--
	 * end-user-doc -->
	 * 
	 * @param uri
	 *            the URI of the new resource.
	 */
	public ProcessResourceImpl(URI uri) {
		// Only the URI is passed on; loading, saving and format settings all come from the
		// superclass and the factory's default options.
		super(uri);
	}
}
