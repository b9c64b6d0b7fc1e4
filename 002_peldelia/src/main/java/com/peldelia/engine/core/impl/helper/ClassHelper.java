/*
 * Finds a public method on a named class by matching argument types through reflection, and
 * collects the class path entries of the hosting application server when running embedded. The
 * string-typed search resolves type names to classes and hands them to the class-typed search.
 * That search returns the first name-and-type match, handling fixed-arity and varargs methods
 * separately. The library collector fills the caller's list from ancestor class loaders, then adds
 * server-specific jar directories and an EAR jar chosen by the server type string.
 */
package com.peldelia.engine.core.impl.helper;

import com.allavan.runtime.core.ApplicationContext;
import com.allavan.system.ServerContext;
import com.allavan.system.utility.FileUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

public class ClassHelper {

	/**
	 * Blank or null type names become null entries, and a null entry never matches a fixed
	 * parameter. An unknown type name throws ClassNotFoundException before any method is searched.
	 */
	public static Method searchMethod(String className,
			String methodName, String[] types) throws ClassNotFoundException {

		Class[] typeClasses = null;
		if (types != null && types.length != 0) {
			typeClasses = new Class[types.length];
			for (int i = 0; i < types.length; i++) {
				if (types[i] != null && types[i].trim().length() > 0) {
					typeClasses[i] = Class.forName(types[i]);
				}
				else {
					typeClasses[i] = null;
				}
			}
		}
		else {
			// Null or empty types mean a zero-argument call, which still matches a varargs method
			// whose only parameter is the array.
			typeClasses = new Class[0];
		}

		return searchMethod(className, methodName, typeClasses);

	}

	public static Method searchMethod(String className,
			String methodName, Class[] typeClasses) throws ClassNotFoundException {

	    Class<?> clazz = Class.forName(className);
		// getMethods includes inherited public methods in no guaranteed order, so when several
		// overloads fit, which one is returned is not fixed.
		Method[] methods = clazz.getMethods();

		Method method;
		Class[] methodArgTypes;
		boolean ok;
		for (int i = 0; i < methods.length; i++) {
			if (methodName.equals(methods[i].getName())) {
				if (!methods[i].isVarArgs()) {
					methodArgTypes = methods[i].getParameterTypes();
					// typeClasses must be non-null here; the string overload guarantees that by
					// passing an empty array.
					if (methodArgTypes.length == typeClasses.length) {
						ok = true;
						for (int j = 0; j < methodArgTypes.length; j++) {
							// A primitive parameter accepts its primitive class or its wrapper,
							// with no widening: an Integer.class argument does not match a long
							// parameter.
							if (methodArgTypes[j].isPrimitive()) {
								if (methodArgTypes[j] == Boolean.TYPE) {
									if (typeClasses[j] != Boolean.TYPE
											&& typeClasses[j] != Boolean.class) {
										ok = false;
										break;
									}
								}
								else if (methodArgTypes[j] == Byte.TYPE) {
									if (typeClasses[j] != Byte.TYPE
											&& typeClasses[j] != Byte.class) {
										ok = false;
										break;
									}
								}
								else if (methodArgTypes[j] == Character.TYPE) {
									if (typeClasses[j] != Character.TYPE
											&& typeClasses[j] != Character.class) {
										ok = false;
										break;
									}
								}
								else if (methodArgTypes[j] == Short.TYPE) {
									if (typeClasses[j] != Short.TYPE
											&& typeClasses[j] != Short.class) {
										ok = false;
										break;
									}
								}
								else if (methodArgTypes[j] == Integer.TYPE) {
									if (typeClasses[j] != Integer.TYPE
											&& typeClasses[j] != Integer.class) {
										ok = false;
										break;
									}
								}
								else if (methodArgTypes[j] == Long.TYPE) {
									if (typeClasses[j] != Long.class
											&& typeClasses[j] != Long.TYPE) {
										ok = false;
										break;
									}
								}
								else if (methodArgTypes[j] == Float.TYPE) {
									if (typeClasses[j] != Float.TYPE
											&& typeClasses[j] != Float.class) {
										ok = false;
										break;
									}
								}
								else if (methodArgTypes[j] == Double.TYPE) {
									if (typeClasses[j] != Double.TYPE
											&& typeClasses[j] != Double.class) {
										ok = false;
										break;
									}
								}
							}
							else {
								// null values do not match
								if (typeClasses[j] == null
										|| !methodArgTypes[j].isAssignableFrom(typeClasses[j])) {
									// Reached for a null argument type or a non-subtype; since
									// isAssignableFrom does no boxing, int.class fails against an
									// Integer parameter.
									ok = false;
									break;
								}
							}
						}

						if (ok) {
							method = methods[i];
							return method;
						}
					}

				}
				else {
					methodArgTypes = methods[i].getParameterTypes();
					// The last parameter is the array, so at least length minus one argument types
					// are needed. For f(String, Object...), types {String} pass with no varargs,
					// and {String, Integer, Long} check Integer and Long against Object.
					if (methodArgTypes.length <= (typeClasses.length + 1)) {
						ok = true;
						// match common args
						for (int j = 0; j < (methodArgTypes.length - 1); j++) {
							// null values do not match
							if (typeClasses[j] == null
									|| !methodArgTypes[j].isAssignableFrom(typeClasses[j])) {
								ok = false;
								break;
							}
						}

						if (ok) {
							// Fixed parameters here use only isAssignableFrom, so a wrapper does
							// not match a primitive fixed parameter. Trailing types are checked
							// against the element type, so String[].class fails for String...,
							// while null entries are skipped.
							Class argsComponentType = methodArgTypes[methodArgTypes.length - 1].getComponentType();

							// match var args
							for (int j = methodArgTypes.length - 1; j < typeClasses.length; j++) {
								// skip null values
								if (typeClasses[j] != null
										&& !argsComponentType.isAssignableFrom(typeClasses[j])) {
									ok = false;
									break;
								}
							}

							if (ok) {
								method = methods[i];
								return method;
							}
						}
					}
				}
			}
		}

		// Null when no public method fits, including when the name exists but no overload matches.
		return null;
	}
	
	/**
	 * Only an embedded server contributes anything. The list is extended in place; loader URLs are
	 * deduplicated, but jar directory entries and the EAR jar are added without a check.
	 */
	public static void addAppServerLib(List<String> libs) {
		if (!ServerContext.getInstance().isEmbedded()) {
			return;
		}

		// Starting from the parent leaves out the URLs of the loader that loaded this class.
		ClassLoader appClassLoader = ClassHelper.class.getClassLoader()
				.getParent();
		for (ClassLoader loader = appClassLoader; loader != null; loader = loader
				.getParent()) {
			// Only URLClassLoader ancestors expose URLs, and getFile keeps just the path part of
			// each.
			if (loader instanceof URLClassLoader) {
				URL[] urls = ((URLClassLoader) loader).getURLs();
				if (urls != null) {
					for (URL url : urls) {
						if (!libs.contains(url.getFile()))
							libs.add(url.getFile());
					}
				}
			}
		}

		// The server type is matched by case-sensitive substring, tested in the order websphere,
		// weblogic, jboss; other types add only the loader URLs.
		if (ServerContext.getInstance().getAppServerType().indexOf("websphere") != -1) {
			// support websphere CompoundClassLoader
			try {
				// Loaded by name so no compile-time dependency is needed; if it is absent the
				// error is printed and jar scanning still runs.
				Class<?> compoundClassLoaderClass = Class
						.forName("com.ibm.ws.classloader.CompoundClassLoader");

				for (ClassLoader loader = appClassLoader; loader != null; loader = loader
						.getParent()) {
					if (compoundClassLoaderClass.isAssignableFrom(loader
							.getClass())) {
						Method getPathsMethod = compoundClassLoaderClass
								.getMethod("getPaths");
						String[] urls = (String[]) getPathsMethod
								.invoke(loader);
						if (urls != null) {
							for (String url : urls) {
								if (!libs.contains(url)) 
									libs.add(url);
							}
						}
					}
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (Throwable e) {
				e.printStackTrace();
			}

			// If the property is unset, concatenation yields the prefix "null/lib/".
			String wasLibHome = System.getProperty("was.install.root") + "/lib/";
			List<String> wasLibJars = FileUtil.listFiles(wasLibHome, new String[] {"**/*.jar", "**/*.zip"}, null);
			for (String jar : wasLibJars) {
				// Listed names are joined to the directory prefix, so the listing must return
				// relative paths.
				libs.add(wasLibHome + jar);
			}
			
			String earDir = ApplicationContext.getInstance().getEarRealPath();
			libs.add(earDir + "/eos-access-ejb.jar");
		} else if (ServerContext.getInstance().getAppServerType().indexOf("weblogic") != -1) {
			// A string comparison, not numeric: "10.3" passes, but "9" sorts after "10" and also
			// passes.
			if (ServerContext.getInstance().getAppServerVersion().compareTo("10") >= 0) {
				String weblogicModuleDir = System.getProperty("platform.home")
						+ "/../modules/";
				List<String> weblogicModuleJars = FileUtil.listFiles(weblogicModuleDir,
						new String[] { "*.jar", "*.zip" }, null);
				for (String jar : weblogicModuleJars) {
					libs.add(weblogicModuleDir + jar);
				}
			}
			
			String earDir = ApplicationContext.getInstance().getEarRealPath();
			libs.add(earDir + "/eos-access-ejb.jar");
		} else if (ServerContext.getInstance().getAppServerType().indexOf("jboss") != -1) {
			String jbossLibDir = System.getProperty("jboss.home.dir")
					+ "/server/default/lib/";
			List<String> jbossLibJars = FileUtil.listFiles(jbossLibDir,
					new String[] { "**/*.jar", "**/*.zip" }, null);
			for (String jar : jbossLibJars) {
				libs.add(jbossLibDir + jar);
			}
			
			String earDir = ApplicationContext.getInstance().getEarRealPath();
			libs.add(earDir + "/eos-access-ejb.jar");
		}
	}
}
