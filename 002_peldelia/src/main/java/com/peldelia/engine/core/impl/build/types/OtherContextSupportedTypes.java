/*
 * Lists the types that can be read from an execution context and generates the Java expression
 * that reads one at an xpath. otherContextSupportedTypes maps full and short type names to the
 * short names that getShortName returns and canCopy checks. isSupported also adds DataObject and
 * List subclasses to it as it finds them, so getShortName for such a class depends on isSupported
 * having run first. contextGetString picks a typed getter on the context by class, using
 * typeContextMethods for wrapper classes. It falls back to a cast generic get for classes with no
 * branch or that cannot be loaded.
 */
package com.peldelia.engine.core.impl.build.types;

import com.peldelia.engine.core.impl.helper.DataCopier;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 执行上下文支持的类型.
 * 
 */
public class OtherContextSupportedTypes {

	/**
	 * Type name, full or short, to the short name used in context access.
	 */
	private static Map<String, String> otherContextSupportedTypes = new HashMap();
	
	/**
	 * Wrapper class name to the context getter whose result is passed to that wrapper's
	 * constructor in contextGetString.
	 */
	private static Map<String, String> typeContextMethods;

	static {
		otherContextSupportedTypes.put("java.lang.String", "String");
		otherContextSupportedTypes.put("java.math.BigDecimal", "BigDecimal");
		otherContextSupportedTypes.put("java.lang.Number", "BigDecimal");
		otherContextSupportedTypes.put("java.math.BigInteger", "BigInteger");
		otherContextSupportedTypes.put("java.util.Date", "Date");
		otherContextSupportedTypes.put("java.util.List", "List");
		otherContextSupportedTypes.put("java.util.ArrayList", "List");
		otherContextSupportedTypes.put("java.lang.Character", "Character");
		otherContextSupportedTypes.put("java.lang.Long", "Long");
		otherContextSupportedTypes.put("java.lang.Integer", "Int");
		otherContextSupportedTypes.put("java.lang.Short", "Short");
		otherContextSupportedTypes.put("java.lang.Double", "Double");
		otherContextSupportedTypes.put("java.lang.Byte", "Byte");
		otherContextSupportedTypes.put(DataObject.class.getName(), "DataObject");
		otherContextSupportedTypes.put("byte[]", "Bytes");
		otherContextSupportedTypes.put("String", "String");
		otherContextSupportedTypes.put("BigDecimal", "BigDecimal");
		otherContextSupportedTypes.put("BigInteger", "BigInteger");
		otherContextSupportedTypes.put("Date", "Date");
		otherContextSupportedTypes.put("List", "List");
		otherContextSupportedTypes.put("DataObject", "DataObject");
		otherContextSupportedTypes.put("Bytes", "Bytes");
		
		typeContextMethods = new HashMap<String, String>();
		typeContextMethods.put(Integer.class.getName(), "getInt");
		typeContextMethods.put(Float.class.getName(), "getFloat");
		typeContextMethods.put(Double.class.getName(), "getDouble");
		typeContextMethods.put(Short.class.getName(), "getShort");
		typeContextMethods.put(Long.class.getName(), "getLong");
		typeContextMethods.put(Boolean.class.getName(), "getBoolean");
		typeContextMethods.put(Byte.class.getName(), "getByte");
		typeContextMethods.put(Character.class.getName(), "getChar");
		
	}
	
	
	public static boolean isSupported(String type) {
		try {
			// Any failure to load or check the type, including a null name, yields false.
			Class clazz = Class.forName(type);
			if (clazz == String.class) {
				return true;
			}
			if (Character.class == clazz) {
				return true;
			}
			if (Date.class.isAssignableFrom(clazz)) {
				return true;
			}
			// Every Number subclass is accepted, including Float, which has no entry in the
			// short-name map.
			if (Number.class.isAssignableFrom(clazz)) {
				return true;
			}
			if (DataObject.class.isAssignableFrom(clazz)) {
				// Records the concrete class under its short name so later getShortName calls find
				// it; the map is a plain HashMap shared by all callers.
				otherContextSupportedTypes.put(clazz.getName(), "DataObject");
				return true;
			}
			if (List.class.isAssignableFrom(clazz)) {
				otherContextSupportedTypes.put(clazz.getName(), "List");
				return true;
			}
			return false;
		} catch (Exception e) {
			// unknown or unloadable type: not supported
		}
		return false;
	}

	public static String getShortName(String type) {
		return otherContextSupportedTypes.get(type);
	}

	/**
	 * Takes a short name, not a class name; matching ignores case.
	 */
	public static boolean canCopy(String type) {
		return "Bytes".equalsIgnoreCase(type) || "DataObject".equalsIgnoreCase(type)
				|| "List".equalsIgnoreCase(type);
	}
	
	public static String contextGetString(String contextName, String xpath, String className, boolean passByValue) {
		try {
			Class clazz = Class.forName(className);
			if (clazz == String.class) {
				return contextName + ".getString(\"" + xpath + "\")";
			}
			if (Date.class.isAssignableFrom(clazz)) {
				return contextName + ".getDate(\"" + xpath + "\")";
			}
			if (Number.class.isAssignableFrom(clazz)) {
				// BigDecimal and BigInteger subclasses use their typed getters and a cast to the
				// requested class.
				if (BigDecimal.class.isAssignableFrom(clazz)) {
					return "(" + className + ")" + contextName + ".getBigDecimal(\"" + xpath + "\")";
				}
				if (BigInteger.class.isAssignableFrom(clazz)) {
					return "(" + className + ")" + contextName + ".getBigInteger(\"" + xpath + "\")";
				}
				// Listed wrappers use their getter: Integer with ctx and a/b gives new
				// java.lang.Integer(ctx.getInt("a/b")); unlisted number classes parse the
				// context's string through DataBuilder.toNumberString.
				String functionName = typeContextMethods.get(className);
				if (functionName == null) {
					if (clazz == Number.class) {
						return "new " + BigDecimal.class.getName() + "(DataBuilder.toNumberString(" + contextName + ".toString(\"" + xpath + "\")))";
					}
					return "new " + className + "(DataBuilder.toNumberString(" + contextName + ".toString(\"" + xpath + "\")))";
				} else {
					return "new " + className + "(" + contextName + "." + functionName + "(\"" + xpath + "\"))";
				}
			}
			if (DataObject.class.isAssignableFrom(clazz)) {
				if (passByValue) {
					return "(" + className + ")" + DataCopier.class.getName() + ".copy(" + contextName + ".getDataObject(\"" + xpath + "\"))";					
				} 
				return "(" + className + ")" + contextName + ".getDataObject(\"" + xpath + "\")";
			}
			if (List.class.isAssignableFrom(clazz)) {
				if (passByValue) {
					return "(" + className + ")" + DataCopier.class.getName() + ".copy(" + contextName + ".getList(\"" + xpath + "\"))";					
				} 
				// Without passByValue a list is still passed through DataCopier.copyList with the
				// target class, rather than cast directly.
				return "(" + className + ")" + DataCopier.class.getName() + ".copyList(" + contextName + ".getList(\"" + xpath + "\")," + className + ".class)";
			}
		} catch (ClassNotFoundException e) {
			// unknown type: fall back to the generic getter below
		}
		// Reached for unloadable names and for loadable classes with no branch above, such as
		// Boolean or Character.
		if (passByValue) {
			return "(" + className + ")" + DataCopier.class.getName() + ".copy(" + contextName + ".get(\"" + xpath + "\"))";
		} else {
			return "(" + className + ")" + contextName + ".get(\"" + xpath + "\")";
		}
	}

}
