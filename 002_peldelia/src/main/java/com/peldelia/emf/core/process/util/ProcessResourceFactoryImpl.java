package com.peldelia.emf.core.process.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * <!-- begin-user-doc --> The <b>Resource Factory </b> associated with the
 * package. <!-- end-user-doc -->
 * 
 */
public class ProcessResourceFactoryImpl extends ResourceFactoryImpl {
	/**
	 * <!-- begin-user-doc --> Creates an instance of the resource factory.
	 * <!-- end-user-doc -->
	 * 
	 */
	public ProcessResourceFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> Creates an instance of the resource. <!--
	 * end-user-doc -->
	 * 
	 */
	public Resource createResource(URI uri) {
		// Every resource from this factory is a plain XML resource, and the options below become
		// its defaults, so each load or save call gets them without passing them in.
		XMLResource result = new ProcessResourceImpl(uri);
		// Extended metadata is switched on for both load and save, so elements are matched to the
		// package's annotated XML names the same way in both directions.
		result.getDefaultSaveOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_EXTENDED_META_DATA, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_SCHEMA_LOCATION, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
		result.getDefaultSaveOptions().put(XMLResource.OPTION_USE_ENCODED_ATTRIBUTE_STYLE, Boolean.TRUE);
		result.getDefaultLoadOptions().put(XMLResource.OPTION_USE_LEXICAL_HANDLER, Boolean.TRUE);
		return result;
	}

}
