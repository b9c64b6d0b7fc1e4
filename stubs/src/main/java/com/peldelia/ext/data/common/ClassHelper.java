/*
 * Stand-in for the hosting platform: small class utilities - lookup through the context class
 * loader, default constructors, and which classes hold plain values.
 */
package com.peldelia.ext.data.common;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class ClassHelper {

	/** The class of that name from the context class loader (else this one's), null if absent. */
	public static Class forName(String name) {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try {
			return Class.forName(name, false, loader != null ? loader : ClassHelper.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException e2) {
				return null;
			}
		} catch (LinkageError e) {
			return null;
		}
	}

	/** The public no-argument constructor of a concrete class, or null. */
	public static Constructor getDefaultConstrutor(Class type) {
		if (type == null || !isConcreteClass(type)) {
			return null;
		}
		try {
			return type.getConstructor();
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	/** Primitives, their wrappers, String, BigDecimal, BigInteger and dates. */
	public static boolean isBasicType(Class type) {
		return type.isPrimitive() || type == String.class || type == Boolean.class || type == Character.class
				|| Number.class.isAssignableFrom(type) && (type.getName().startsWith("java.lang.")
						|| type == BigDecimal.class || type == BigInteger.class)
				|| Date.class.isAssignableFrom(type);
	}

	/** A class that can be instantiated: not an interface, abstract class, array or primitive. */
	public static boolean isConcreteClass(Class type) {
		return !type.isInterface() && !type.isArray() && !type.isPrimitive() && !Modifier.isAbstract(type.getModifiers());
	}
}
