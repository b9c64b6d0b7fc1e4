/*
 * Stand-in for the hosting platform: finds SDO types by one qualified name, as the engine's
 * models write them: "uri.Name" (split at the last '.'), "{uri}Name" or "uri#Name". Types come
 * from the default EclipseLink SDO helper context (TypeHelper.INSTANCE), where XSDHelper.INSTANCE
 * defines them, and are handed out as ExtendedSDOType, as are the types of their properties.
 * Loading this class sets ExtendedClassLoader as that context's loader of DataObject classes.
 */
package com.peldelia.ext.data.sdo.helper;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.persistence.sdo.SDOProperty;
import org.eclipse.persistence.sdo.SDOType;
import org.eclipse.persistence.sdo.helper.SDOXMLHelper;

import commonj.sdo.Type;
import commonj.sdo.helper.HelperContext;
import commonj.sdo.helper.TypeHelper;
import commonj.sdo.helper.XMLHelper;
import commonj.sdo.impl.HelperProvider;

public class ExtendedTypeHelper {

	public static final ExtendedTypeHelper eINSTANCE = new ExtendedTypeHelper();

	static {
		SDOXMLHelper xmlHelper = (SDOXMLHelper) XMLHelper.INSTANCE;
		HelperContext context = HelperProvider.getDefaultContext();
		if (!(xmlHelper.getLoader() instanceof ExtendedClassLoader)) {
			xmlHelper.setLoader(new ExtendedClassLoader(xmlHelper.getLoader().getParent(), context));
		}
	}

	private final Map<Type, ExtendedSDOType> types = new HashMap<Type, ExtendedSDOType>();

	/** The type, or null when none of that name is defined. */
	public Type getType(String qualifiedName) {
		if (qualifiedName == null) {
			return null;
		}
		return extended(find(qualifiedName));
	}

	/**
	 * The type handed out for a type of the library: an ExtendedSDOType equal to it. Its
	 * properties take the types handed out for theirs, as the platform's SDO has no other types.
	 */
	private synchronized Type extended(Type type) {
		if (!(type instanceof SDOType) || type instanceof ExtendedSDOType) {
			return type;
		}
		ExtendedSDOType extended = types.get(type);
		if (extended == null) {
			extended = new ExtendedSDOType((SDOType) type);
			types.put(type, extended);
			for (Object property : type.getProperties()) {
				((SDOProperty) property).setType(extended(((SDOProperty) property).getType()));
			}
		}
		return extended;
	}

	private Type find(String qualifiedName) {
		String name = qualifiedName.trim();
		int split;
		if (name.startsWith("{") && name.indexOf('}') > 0) {
			split = name.indexOf('}');
			return TypeHelper.INSTANCE.getType(name.substring(1, split), name.substring(split + 1));
		}
		split = name.lastIndexOf('#');
		if (split < 0) {
			split = name.lastIndexOf('.');
		}
		if (split < 0) {
			return TypeHelper.INSTANCE.getType("", name);
		}
		return TypeHelper.INSTANCE.getType(name.substring(0, split), name.substring(split + 1));
	}
}
