/*
 * XML processor whose registrations route both the xml extension and any other extension to
 * CoreResourceFactoryImpl.
 */
package com.peldelia.emf.core.util;

import com.peldelia.emf.core.CorePackage;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

public class CoreXMLProcessor extends XMLProcessor {
	
	public CoreXMLProcessor() {
		super(EPackage.Registry.INSTANCE);
		// Touching eINSTANCE initializes the core package before the processor is used.
		CorePackage.eINSTANCE.eClass();
	}
	
	@Override
	protected Map getRegistrations() {
        // Filled on first call only; super creates the map, then these entries replace its values
        // for both keys.
        if (registrations == null) {
        	super.getRegistrations();
            registrations.put(XML_EXTENSION, new CoreResourceFactoryImpl());
            registrations.put(STAR_EXTENSION, new CoreResourceFactoryImpl());
        }
        return registrations;
    }
}
