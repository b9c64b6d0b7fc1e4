package com.peldelia.emf.core.process.util;

import com.peldelia.emf.core.process.ProcessPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * <!-- begin-user-doc --> This class contains helper methods to serialize and deserialize XML documents
 * <!-- end-user-doc -->
 * @generated
 */
public class ProcessXMLProcessor extends XMLProcessor {

	/**
	 * Public constructor to instantiate the helper.
	 * @generated
	 */
	public ProcessXMLProcessor() {
		super((EPackage.Registry.INSTANCE));
		ProcessPackage.eINSTANCE.eClass();
	}
	
	/**
	 * Register for "*" and "xml" file extensions the ProcessResourceFactoryImpl factory.
	 * @generated
	 */
	protected Map getRegistrations() {
		if (registrations == null) {
			super.getRegistrations();
			registrations.put(XML_EXTENSION, new ProcessResourceFactoryImpl());
			registrations.put(STAR_EXTENSION, new ProcessResourceFactoryImpl());
		}
		return registrations;
	}

}
