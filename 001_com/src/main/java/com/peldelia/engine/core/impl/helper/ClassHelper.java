/*
 * Loads classes by name and finds a public method from a name and argument types. The String[]
 * overload resolves each type name through getClass and hands off to the Class[] overload, which
 * tests each method of that name. Fixed-arity methods need an exact argument count; primitive
 * parameters accept the primitive or its wrapper, and reference parameters accept any assignable
 * non-null type. Var-args methods are matched on their fixed part and then each extra argument.
 * The first match found is returned, or null if none fits.
 */
package com.peldelia.engine.core.impl.helper;

import java.lang.reflect.Method;
import java.util.List;

public class ClassHelper {

	/**
	 * Tries the thread's context class loader first and falls back to Class.forName; if both fail,
	 * the second ClassNotFoundException is thrown.
	 */
	public static Class getClass(String className) throws ClassNotFoundException {
		Class clazz;
		try {
			clazz = Thread.currentThread().getContextClassLoader().loadClass(className);
		} catch (ClassNotFoundException e){
			clazz = Class.forName(className);
		}
		return clazz;
	}

	public static Method searchMethod(String className, String methodName, String[] types) throws ClassNotFoundException {
		Class[] typeClasses = null;
		if (types == null || types.length == 0) {
			typeClasses = new Class[0];
		} else {
			typeClasses = new Class[types.length];
			for (int i=0;i<types.length;i++) {
				// A null or blank name becomes a null entry, which fails every fixed-arity
				// parameter but is accepted in the var-args tail.
				if (types[i] != null && types[i].trim().length() > 0) {
					typeClasses[i] = ClassHelper.getClass(types[i]);
				} else {
					typeClasses[i] = null;
				}
			}
		}
		return searchMethod(className, methodName, typeClasses);
	}

	/**
	 * 根据入参判断是指定的方法.
	 * 
	 * @return 符合的方法
	 */
	public static Method searchMethod(String className, String methodName, Class[] typeClasses) throws ClassNotFoundException {
		Class clazz = ClassHelper.getClass(className);
		// getMethods includes inherited public methods and has no set order, so when several
		// overloads fit, which one is returned depends on that order.
		Method[] methods = clazz.getMethods();

		for (int i=0;i<methods.length ;i++) {
			if (methodName.equals(methods[i].getName())) {
				if (!methods[i].isVarArgs()) {
					Class[] methodArgTypes = methods[i].getParameterTypes();

					if (methodArgTypes.length == typeClasses.length) {
						boolean ok = true;
						for (int j=0;j<methodArgTypes.length; j++) {
							// There is no widening: an int parameter matches int.class or
							// Integer.class but not Long.class or short.class.
							if (methodArgTypes[j].isPrimitive()) {
								if (methodArgTypes[j] == boolean.class) {
									if (typeClasses[j] != boolean.class && typeClasses[j] != Boolean.class) {
										ok = false; break;
									}
								} else if (methodArgTypes[j] == byte.class) {
									if (typeClasses[j] != byte.class && typeClasses[j] != Byte.class) {
										ok = false; break;
									}
								} else if (methodArgTypes[j] == char.class) {
									if (typeClasses[j] != char.class && typeClasses[j] != Character.class) {
										ok = false; break;
									}
								} else if (methodArgTypes[j] == short.class) {
									if (typeClasses[j] != short.class && typeClasses[j] != Short.class) {
										ok = false; break;
									}
								} else if (methodArgTypes[j] == int.class) {
									if (typeClasses[j] != int.class && typeClasses[j] != Integer.class) {
										ok = false; break;
									}
								} else if (methodArgTypes[j] == long.class) {
									if (typeClasses[j] != long.class && typeClasses[j] != Long.class) {
										ok = false; break;
									}
								} else if (methodArgTypes[j] == float.class) {
									if (typeClasses[j] != float.class && typeClasses[j] != Float.class) {
										ok = false; break;
									}
								} else if (methodArgTypes[j] == double.class) {
									if (typeClasses[j] != double.class && typeClasses[j] != Double.class) {
										ok = false; break;
									}
								}
							} else {
								// A reference parameter of type Object accepts String.class, but a
								// null entry never matches.
								if (typeClasses[j] != null && methodArgTypes[j].isAssignableFrom(typeClasses[j])) {
									continue;
								} else {
									ok = false; break;
								}
							}
						}

						if (ok) {
							return methods[i];
						}
					}
				} else {
					Class[] methodArgTypes = methods[i].getParameterTypes();

					// At least the fixed parameters must be given: for m(String, Object...) one
					// argument fits with an empty var-args part, while zero arguments skip the
					// method.
					if (methodArgTypes.length > typeClasses.length + 1) {
						continue;
					}
					// check each normal argument
					boolean ok = true;
					for (int j=0;j<methodArgTypes.length - 1; j++) {
						if (typeClasses[j] != null && methodArgTypes[j].isAssignableFrom(typeClasses[j])) {
							continue;
						} else {
							ok = false; break;
						}
					}
					if (!ok) {
						continue;
					}
					// check each var-args
					Class argsComponentType = methodArgTypes[methodArgTypes.length - 1].getComponentType();
					// Each extra argument must fit the var-args element type; an Object element
					// type accepts any class, and null entries are passed over.
					for (int j= methodArgTypes.length - 1;j<typeClasses.length; j++) {
						if (typeClasses[j] != null) {
							if (argsComponentType.isAssignableFrom(typeClasses[j]) || argsComponentType == Object.class) {
								continue;
							} else {
								ok = false; break;
							}
						}
					}
					if (!ok) {
						continue;
					}
					return methods[i];
				}
			}
		}

		return null;
	}
	
	public static void addAppServerLib(List<String> libs) {
	}
	
}
