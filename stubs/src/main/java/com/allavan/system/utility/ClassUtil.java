/*
 * Stand-in for the hosting platform: calls a method by name through reflection. Given a String,
 * the method is a static one of the class of that name; given any other object, a method of
 * that object. The public method is chosen by name and arguments (null fits any object type,
 * wrappers fit primitives); an exception thrown by the method itself reaches the caller as is.
 */
package com.allavan.system.utility;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.apache.commons.lang.ClassUtils;

public class ClassUtil {

	public static Object invokeMethod(Object classNameOrTarget, String methodName, Object[] args) throws Exception {
		if (args == null) {
			args = new Object[0];
		}
		boolean isStatic = classNameOrTarget instanceof String;
		Class<?> clazz = isStatic ? loadClass((String) classNameOrTarget) : classNameOrTarget.getClass();
		Method method = findMethod(clazz, methodName, args, isStatic);
		if (method == null) {
			throw new NoSuchMethodException((isStatic ? "static " : "") + clazz.getName() + "." + methodName
					+ " for " + args.length + " argument(s)");
		}
		try {
			return method.invoke(isStatic ? null : classNameOrTarget, args);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof Exception) {
				throw (Exception) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw e;
		}
	}

	private static Class<?> loadClass(String name) throws ClassNotFoundException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader != null) {
			try {
				return Class.forName(name, true, loader);
			} catch (ClassNotFoundException e) {
				// fall back to this class's loader
			}
		}
		return Class.forName(name);
	}

	private static Method findMethod(Class<?> clazz, String name, Object[] args, boolean isStatic) {
		for (Method m : clazz.getMethods()) {
			if (!m.getName().equals(name) || m.getParameterTypes().length != args.length
					|| isStatic != Modifier.isStatic(m.getModifiers())) {
				continue;
			}
			Class<?>[] types = m.getParameterTypes();
			boolean fits = true;
			for (int i = 0; i < types.length && fits; i++) {
				fits = args[i] == null ? !types[i].isPrimitive() : ClassUtils.isAssignable(args[i].getClass(), types[i], true);
			}
			if (fits) {
				return m;
			}
		}
		return null;
	}
}
