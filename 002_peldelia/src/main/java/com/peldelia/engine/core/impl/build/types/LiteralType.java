/*
 * Maps the eight Java primitive type names to their wrapper names, DataUtil function suffixes,
 * Class objects and default source text, and turns a literal string into Java source for a given
 * value type. The four static maps are filled once at class load and only read afterwards; map
 * lookups with a name outside the eight return null. toTypedStmt uses these maps for primitive
 * types and falls back to Class.forName for other types, rejecting any class it has no branch for.
 */
package com.peldelia.engine.core.impl.build.types;

import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 字面值相关信息.
 * 
 */
public class LiteralType {

	/**
	 * Primitive name to wrapper class simple name; its keys decide which names
	 * isJavaPrimitive(String) accepts.
	 */
	private static Map<String, String> types = new HashMap();

	/**
	 * Primitive name to DataUtil method suffix; differs from types for char (Char) and int (Int),
	 * so getFunctionName("int") gives getInt.
	 */
	private static Map<String, String> funcTypes = new HashMap();

	private static Map<String, Class> typeClasses = new HashMap();

	private static Map<String, String> typeDefaultValueString = new HashMap();

	static {
		types.put("boolean", "Boolean");
		types.put("byte", "Byte");
		types.put("char", "Character");
		types.put("short", "Short");
		types.put("int", "Integer");
		types.put("long", "Long");
		types.put("float", "Float");
		types.put("double", "Double");

		funcTypes.put("boolean", "Boolean");
		funcTypes.put("byte", "Byte");
		funcTypes.put("char", "Char");
		funcTypes.put("short", "Short");
		funcTypes.put("int", "Int");
		funcTypes.put("long", "Long");
		funcTypes.put("float", "Float");
		funcTypes.put("double", "Double");

		typeClasses.put("boolean", boolean.class);
		typeClasses.put("byte", byte.class);
		typeClasses.put("char", char.class);
		typeClasses.put("short", short.class);
		typeClasses.put("int", int.class);
		typeClasses.put("long", long.class);
		typeClasses.put("float", float.class);
		typeClasses.put("double", double.class);

		// Source text for default values, those of Java's fields: boolean defaults to "false".
		typeDefaultValueString.put("boolean", "false");
		typeDefaultValueString.put("byte", "0");
		typeDefaultValueString.put("char", "0");
		typeDefaultValueString.put("short", "0");
		typeDefaultValueString.put("int", "0");
		typeDefaultValueString.put("long", "0");
		typeDefaultValueString.put("float", "0.0f");
		typeDefaultValueString.put("double", "0.0");
	}

	public static Class javaPrimitiveClass(String typeName) {
		return typeClasses.get(typeName);
	}

	public static boolean isJavaPrimitive(String typeName) {
		return types.containsKey(typeName);
	}

	public static boolean isJavaPrimitive(Class type) {
		// Compares against primitive Class objects only, so int.class gives true and Integer.class
		// gives false.
		return typeClasses.containsValue(type);
	}

	public static String getWrapperName(String typeName) {
		return types.get(typeName);
	}

	public static String getDataUtilSetFunction(String typeName) {
		return DataUtil.class.getName() + "." + setFunctionName(typeName);
	}

	public static String getDataUtilToFunction(String typeName) {
		// For example long gives com.peldelia.ext.data.sdo.DataUtil.toLong.
		return DataUtil.class.getName() + ".to" + funcTypes.get(typeName);
	}

	public static String getDataUtilGetFunction(String typeName) {
		return DataUtil.class.getName() + "." + getFunctionName(typeName);
	}

	public static String getFunctionName(String typeName) {
		// A name outside the map concatenates as getnull instead of failing.
		return "get" + funcTypes.get(typeName);
	}

	public static String setFunctionName(String typeName) {
		return "set" + funcTypes.get(typeName);
	}

	public static String defaultValue(String typeName) {
		return typeDefaultValueString.get(typeName);
	}

	public static String toTypedStmt(String literal, String valueType) {
		StringBuilder sb = new StringBuilder();
		if (valueType == null || valueType.length() < 1) {
			// With no value type the literal becomes a quoted string, passed through
			// EngineHelper.toJavaSource first.
			sb.append("\"" + EngineHelper.toJavaSource(literal) + "\"");
		} else if (isJavaPrimitive(valueType)) {
			// Character has no valueOf(String), so the first character of the quoted literal is
			// taken: a gives Character.valueOf("a".charAt(0)).
			if ("char".equalsIgnoreCase(valueType)) {
				sb.append(getWrapperName(valueType)).append(".valueOf(\"")
						.append(EngineHelper.toJavaSource(literal)).append("\".charAt(0))");
			} else {
				// Other primitives unbox from the wrapper: int and 5 give
				// Integer.valueOf("5").intValue().
				sb.append(getWrapperName(valueType)).append(".valueOf(\"")
						.append(EngineHelper.toJavaSource(literal)).append("\").")
						.append(valueType.toLowerCase() + "Value()");
			}
		} else {
			Class clz = null;
			try {
				clz = Class.forName(valueType);
			} catch (ClassNotFoundException e) {
				throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100001, new Object[] { valueType }, e);
			}
			// Object targets are also emitted as string literals.
			if (clz == String.class || clz == Object.class) {
				sb.append("\"").append(EngineHelper.toJavaSource(literal)).append("\"");
			} else if (Date.class.isAssignableFrom(clz)) {
				sb.append(DataUtil.class.getName() + ".toDate(\"" + literal + "\")");
			} else if (Number.class.isAssignableFrom(clz)) {
				boolean asLong = false;
				String str = null;
				// Number is abstract, so BigDecimal stands in; the whole-number classes set asLong
				// and pass true to DataBuilder.toNumberString.
				if (clz == Number.class) {
					str = "new " + BigDecimal.class.getName();
				} else {
					str = "new " + clz.getName();
					if (clz == BigInteger.class || clz == Integer.class || clz == Short.class || clz == Long.class
							|| clz == Byte.class) {
						asLong = true;
					}
				}
				if (asLong) {
					sb.append(str).append("(DataBuilder.toNumberString(" + DataUtil.class.getName()
							+ ".toString(\"" + literal + "\"),true))");
				} else {
					sb.append(str).append("(DataBuilder.toNumberString(" + DataUtil.class.getName()
							+ ".toString(\"" + literal + "\")))");
				}
			} else if (Character.class.isAssignableFrom(clz)) {
				if (literal == null || literal.length() < 1) {
					sb.append("null");
				} else {
					// Only the first character is kept: abc gives new Character('a').
					sb.append("new Character('" + literal.charAt(0) + "')");
				}
			} else if (Boolean.class.isAssignableFrom(clz)) {
				if (literal == null || literal.length() < 1) {
					// An empty boolean literal becomes false, as defaultValue("boolean") is.
					sb.append("Boolean.FALSE");
				} else {
					sb.append("Boolean.valueOf(\"" + EngineHelper.toJavaSource(literal) + "\")");
				}
			} else {
				// Types with no branch, such as java.util.List, stop the build with code
				// CLASSBUILD_16100025.
				throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100025, new Object[] { valueType });
			}
		}
		return sb.toString();
	}



}
