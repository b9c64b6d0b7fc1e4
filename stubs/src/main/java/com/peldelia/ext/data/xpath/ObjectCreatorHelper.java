/*
 * Stand-in for the hosting platform: makes the empty value of a declared type, for data
 * contexts that must create a missing step and for request binding. The type may be a Class,
 * an SDO Type, or a name "java:a.Class", "sdo:uri.Type" or "a.Class".
 */
package com.peldelia.ext.data.xpath;

import java.lang.reflect.Array;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.data.sdo.helper.ExtendedDataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

public class ObjectCreatorHelper {

	/**
	 * A new empty value of type; when value is already given (not null) it is returned as is.
	 * A null type gives a HashMap.
	 */
	public static Object createObject(Object type, Object value) {
		if (value != null) {
			return value;
		}
		if (type == null) {
			return new HashMap<String, Object>();
		}
		if (type instanceof Type) {
			return DataFactory.INSTANCE.create((Type) type);
		}
		if (type instanceof Class) {
			return newInstance((Class<?>) type);
		}
		String name = type.toString().trim();
		if (name.startsWith("sdo:")) {
			return ExtendedDataFactory.eINSTANCE.create(name.substring(4));
		}
		if (name.startsWith("java:")) {
			name = name.substring(5);
		}
		Class<?> cls = ClassHelper.forName(name);
		if (cls == null) {
			throw new IllegalArgumentException("unknown type: " + type);
		}
		return newInstance(cls);
	}

	private static Object newInstance(Class<?> cls) {
		if (cls.isArray()) {
			return Array.newInstance(cls.getComponentType(), 0);
		}
		if (cls.isPrimitive() || DataUtil.isSimpleValue(defaultOf(cls))) {
			return defaultOf(cls);
		}
		if (DataObject.class.isAssignableFrom(cls)) {
			return createDataObject(cls);
		}
		if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) {
			if (cls.isAssignableFrom(HashMap.class)) {
				return new HashMap<String, Object>();
			}
			if (cls.isAssignableFrom(ArrayList.class)) {
				return new ArrayList<Object>();
			}
			if (cls.isAssignableFrom(LinkedHashSet.class)) {
				return new LinkedHashSet<Object>();
			}
			throw new IllegalArgumentException("cannot create an instance of " + cls.getName());
		}
		try {
			return cls.getConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot create an instance of " + cls.getName() + ": " + e, e);
		}
	}

	/** Zero values of primitives and their wrappers, "" for String; null for other classes. */
	private static Object defaultOf(Class<?> cls) {
		if (cls == String.class) {
			return "";
		}
		if (cls.isPrimitive() || Number.class.isAssignableFrom(cls) || cls == Boolean.class || cls == Character.class) {
			try {
				return DataUtil.convert(cls == Boolean.class || cls == boolean.class ? "false" : "0", cls);
			} catch (RuntimeException e) {
				return null;
			}
		}
		return null;
	}

	/** A DataObject of the SDO type whose instance class is cls (or one of its interfaces). */
	private static DataObject createDataObject(Class<?> cls) {
		Type type = TypeHelper.INSTANCE.getType(cls);
		for (int i = 0; type == null && i < cls.getInterfaces().length; i++) {
			type = TypeHelper.INSTANCE.getType(cls.getInterfaces()[i]);
		}
		if (type == null) {
			throw new IllegalArgumentException("no SDO type is defined for " + cls.getName());
		}
		return DataFactory.INSTANCE.create(type);
	}
}
