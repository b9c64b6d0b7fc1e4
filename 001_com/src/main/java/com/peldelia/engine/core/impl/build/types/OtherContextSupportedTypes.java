/*
 * Decides which types a context can supply, maps type names to short names, and builds Java source
 * text that reads the value at an xpath from a named context variable as the requested type.
 * isSupported classifies the class that ClassHelper resolves. For DataObject and List subtypes, it
 * also records the class name in the shared short-name map, so getShortName recognizes that name
 * only after isSupported has run for it. canCopy marks the short names whose values are copied.
 * contextGetString picks a typed getter by class and falls back to a generic get with a cast.
 */
package com.peldelia.engine.core.impl.build.types;

import com.peldelia.engine.core.impl.helper.ClassHelper;
import com.peldelia.engine.core.impl.helper.DataCopier;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherContextSupportedTypes {
	/**
	 * Keys are both full and simple names. "java.lang.Number" and "java.math.BigDecimal" both map
	 * to "BigDecimal", and "byte[]" maps to "Bytes".
	 */
	private static Map<String, String> otherContextSupportedTypes;
	/**
	 * Keyed by full wrapper class names, so contextGetString finds these getters only when
	 * typeName is passed in full form.
	 */
	private static Map<String,String> typeContextMethods;
	static {
		otherContextSupportedTypes = new HashMap<String, String>();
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
		otherContextSupportedTypes.put("java.lang.Float", "Float");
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
		typeContextMethods.put(Integer.class.getName(),"getInt");
		typeContextMethods.put(Float.class.getName(),"getFloat");
		typeContextMethods.put(Double.class.getName(),"getDouble");
		typeContextMethods.put(Short.class.getName(),"getShort");
		typeContextMethods.put(Long.class.getName(),"getLong");
		typeContextMethods.put(Boolean.class.getName(),"getBoolean");
		typeContextMethods.put(Byte.class.getName(),"getByte");
		typeContextMethods.put(Character.class.getName(),"getChar");
	}

	/**
	 * Accepts String, Character, Date and Number subclasses, DataObject and List types. Boolean
	 * returns false. Any exception, including an unresolvable name, also yields false.
	 */
	public static boolean isSupported(String type) {
		try {
			Class clazz = ClassHelper.getClass(type);
			if(clazz == String.class){
				return true;
			}
			if(Character.class == clazz){
				return true;
			}
			if(Date.class.isAssignableFrom(clazz)){
				return true;
			}
			if(Number.class.isAssignableFrom(clazz)){
				return true;
			}
			if(DataObject.class.isAssignableFrom(clazz)){
				// Registers the subtype so that a later getShortName call returns "DataObject" for
				// its name.
				otherContextSupportedTypes.put(clazz.getName(), "DataObject");
				return true;
			}
			if(List.class.isAssignableFrom(clazz)){
				otherContextSupportedTypes.put(clazz.getName(), "List");
				return true;
			}
			return false;
		} catch (Exception e) {
			return  false;
		}
	}

	public static String getShortName(String type) {
		return otherContextSupportedTypes.get(type);
	}
	/**
	 * Compared case-insensitively; only these three short names qualify.
	 */
	public static boolean canCopy(String shortTypeName){
		return "Bytes".equalsIgnoreCase(shortTypeName)
		|| "DataObject".equalsIgnoreCase(shortTypeName)
		|| "List".equalsIgnoreCase(shortTypeName);
	}

	public static String contextGetString(String contextFieldName,
			String xpath, String typeName,boolean isCopy) {
		try {
			Class clz = ClassHelper.getClass(typeName);
			if (clz == String.class) {
				return contextFieldName + ".getString(\"" + xpath
						+ "\")";
			}
			if (Date.class.isAssignableFrom(clz)) {
				return contextFieldName + ".getDate(\"" + xpath
						+ "\")";
			}
			if (Number.class.isAssignableFrom(clz)) {
				if (BigDecimal.class.isAssignableFrom(clz)) {
					// The result is cast to typeName, so a BigDecimal subclass gets the cast it
					// needs.
					return "(" + typeName + ")" + contextFieldName + ".getBigDecimal" + "(\"" + xpath
							+ "\")";
				}
				if (BigInteger.class.isAssignableFrom(clz)) {
					return "(" + typeName + ")" + contextFieldName + ".getBigInteger" + "(\"" + xpath
							+ "\")";
				}
				// For example, "java.lang.Integer" with context "c" and xpath "a/b" gives "new
				// java.lang.Integer(c.getInt(\"a/b\"))".
				String functionName = typeContextMethods.get(typeName);
				if(functionName == null){
					// Number classes without a getter are built from the context's toString
					// through DataBuilder.toNumberString. Number itself becomes BigDecimal because
					// it cannot be constructed.
					if(clz == Number.class){
						return "new " + BigDecimal.class.getName() + "(DataBuilder.toNumberString(" + contextFieldName + ".toString(\"" + xpath + "\")))";
					}
					return "new " + typeName + "(DataBuilder.toNumberString(" + contextFieldName + ".toString(\"" + xpath + "\")))";
				}
				return "new " + typeName + "(" + contextFieldName + "."
				+ functionName + "(\"" + xpath
				+ "\"))";
			}
			if (DataObject.class.isAssignableFrom(clz)) {
				
				// With isCopy, the read value passes through DataCopier.copy, with the cast
				// applied outside the copy.
				if(isCopy){
					return "("+typeName+")"+DataCopier.class.getName()+".copy("+contextFieldName + ".getDataObject"
						+ "(\"" + xpath
						+ "\"))"; 
				}
				return "("+typeName+")"+contextFieldName + ".getDataObject"
						+ "(\"" + xpath
						+ "\")"; 
			}
			if (List.class.isAssignableFrom(clz)) {
				if(isCopy){
					return "("+typeName+")"+DataCopier.class.getName()+".copy("+contextFieldName + ".getList"
					+ "(\"" + xpath
					+ "\"))"; 
				}
				// Even without isCopy, the list passes through DataCopier.copyList, which takes
				// the type's class literal as its second argument.
				return "("+typeName+")"+DataCopier.class.getName()+".copyList("+contextFieldName + ".getList"
				+ "(\"" + xpath
				+ "\")," + typeName + ".class)"; 
			}
			// Enum types use the generic get, cast to the canonical class name.
			if(Enum.class.isAssignableFrom(clz)){
				if(isCopy){
					return "("+clz.getCanonicalName()+")"+DataCopier.class.getName()+".copy("+contextFieldName + ".get(\"" + xpath
						+ "\"))"; 
				}
				return "("+clz.getCanonicalName()+")" + contextFieldName + ".get(\"" + xpath
						+ "\")";
			}
		} catch (ClassNotFoundException e) {
		}
		// Reached both when the type name cannot be resolved, since that exception is swallowed
		// above, and for classes no branch handles, such as Boolean. The cast uses typeName
		// exactly as given.
		if(isCopy){
			return "("+typeName+")"+DataCopier.class.getName()+".copy("+contextFieldName + ".get"
				+"(\"" + xpath
				+ "\"))";
		}
		return "("+typeName+")"+contextFieldName + ".get"
		+"(\"" + xpath
		+ "\")";
	}

}
