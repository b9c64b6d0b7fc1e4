/*
 * Stand-in for the hosting platform: the class loader of the platform's SDO. EclipseLink SDO makes
 * one DataObject class per type; this loader makes a root type's class extend
 * ExtendedSDODataObject instead of SDODataObject (a sub-type's extends its base type's class).
 */
package com.peldelia.ext.data.sdo.helper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.persistence.sdo.SDOType;
import org.eclipse.persistence.sdo.helper.DynamicClassWriter;
import org.eclipse.persistence.sdo.helper.SDOClassLoader;

import commonj.sdo.helper.HelperContext;

public class ExtendedClassLoader extends SDOClassLoader {

	private final HelperContext helperContext;

	private final Map<String, Class> made = new HashMap<String, Class>();

	public ExtendedClassLoader(ClassLoader parent, HelperContext helperContext) {
		super(parent, helperContext);
		this.helperContext = helperContext;
	}

	public synchronized Class createGeneric(String className, SDOType type) {
		Class cls = made.get(className);
		if (cls != null || type == null) {
			return cls;
		}
		DynamicClassWriter writer = new DynamicClassWriter(className, type, helperContext);
		if (!type.isSubType()) {
			try {
				Field parent = DynamicClassWriter.class.getDeclaredField("parentClass");
				parent.setAccessible(true);
				parent.set(writer, ExtendedSDODataObject.class);
			} catch (Exception e) {
				throw new IllegalStateException("cannot make the DataObject class of " + className, e);
			}
		}
		byte[] bytes = writer.createClass();
		cls = defineClass(className, bytes, 0, bytes.length);
		made.put(className, cls);
		return cls;
	}
}
