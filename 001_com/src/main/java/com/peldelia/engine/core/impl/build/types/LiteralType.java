/*
 * Converts a literal value, given as a string, into Java source text that builds a value of a
 * named type. It also keeps lookup tables for the eight primitive type names: wrapper names,
 * DataUtil method suffixes, Class objects and default-value text. Static initializers fill the
 * tables once, and the methods here only read them. ExpressionType relies on isJavaPrimitive and
 * getDataUtilToFunction. toTypedStmt checks in this order: primitive, String or Object, Date,
 * Number, Character, Boolean. Any other resolvable class raises ClassBuildException.
 */
package com.peldelia.engine.core.impl.build.types;

import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.helper.ClassHelper;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 常量的处理
 */
public class LiteralType {

	/**
	 * Maps each primitive name to its wrapper's simple name. Its keys decide what
	 * isJavaPrimitive(String) accepts, and the match is case-sensitive, so "Int" and
	 * "java.lang.Integer" are not primitives.
	 */
	private static Map<String, String> types;
	static {
		types = new HashMap<String, String>();
		types.put("boolean", "Boolean");
		types.put("byte", "Byte");
		types.put("char", "Character");
		types.put("short", "Short");
		types.put("int", "Integer");
		types.put("long", "Long");
		types.put("float", "Float");
		types.put("double", "Double");
	}
	/**
	 * Holds the suffix for DataUtil method names. It differs from types only for char ("Char") and
	 * int ("Int").
	 */
	private static Map<String, String> funcTypes;
	static {
		funcTypes = new HashMap<String, String>();
		funcTypes.put("boolean", "Boolean");
		funcTypes.put("byte", "Byte");
		funcTypes.put("char", "Char");
		funcTypes.put("short", "Short");
		funcTypes.put("int", "Int");
		funcTypes.put("long", "Long");
		funcTypes.put("float", "Float");
		funcTypes.put("double", "Double");
	}
	/**
	 * isJavaPrimitive(Class) searches this map's values, so wrapper classes such as Integer.class
	 * return false.
	 */
	private static Map<String, Class> typeClasses;
	static{
		typeClasses = new HashMap<String, Class>();
		typeClasses.put("boolean", boolean.class);
		typeClasses.put("byte", byte.class);
		typeClasses.put("char", char.class);
		typeClasses.put("short", short.class);
		typeClasses.put("int", int.class);
		typeClasses.put("long", long.class);
		typeClasses.put("float", float.class);
		typeClasses.put("double", double.class);
	}
	/**
	 * Source text of default values, those of Java's fields: boolean defaults to false.
	 */
	private static Map<String, String> typeDefaultValueString;
	static{
		typeDefaultValueString = new HashMap<String, String>();
		typeDefaultValueString.put("boolean","false");
		typeDefaultValueString.put("byte","0");
		typeDefaultValueString.put("char","0");
		typeDefaultValueString.put("short","0");
		typeDefaultValueString.put("int","0");
		typeDefaultValueString.put("long","0");
		typeDefaultValueString.put("float","0.0f");
		typeDefaultValueString.put("double","0.0");
	}
	/**
	 * Returns null for any name that is not one of the eight primitives.
	 */
	public static Class javaPrimitiveClass(String type){
		return typeClasses.get(type);
	}
	public static boolean isJavaPrimitive(String type) {
		return types.containsKey(type);
	}
	public static boolean isJavaPrimitive(Class type) {
		return typeClasses.containsValue(type);
	}
	public static String getWrapperName(String type) {
		return types.get(type);
	}
	/**
	 * For example, "int" gives "<DataUtil class name>.setInt".
	 */
	public static String getDataUtilSetFunction(String type) {
		return DataUtil.class.getName()+"."+setFunctionName(type);
	}
	public static String getDataUtilToFunction(String type) {
		return DataUtil.class.getName()+".to" + funcTypes.get(type);
	}
	public static String getDataUtilGetFunction(String type) {
		return DataUtil.class.getName()+"."+getFunctionName(type);
	}
	public static String getFunctionName(String type) {
		return "get" + funcTypes.get(type);
	}
	public static String setFunctionName(String type) {
		return "set" + funcTypes.get(type);
	}
	public static String defaultValue(String typeName){
		return typeDefaultValueString.get(typeName);
	}

	/**
	 * version is the literal's text. A null or empty typeName falls through to a quoted, escaped
	 * string literal.
	 */
	public static String toTypedStmt(String version, String typeName) {
		StringBuilder sb = new StringBuilder();
		if (typeName != null && typeName.length() > 0) {
			if(isJavaPrimitive(typeName)){
				// For example, "char" with "x" gives Character.valueOf("x".charAt(0)), which keeps
				// only the first character.
				if("char".equalsIgnoreCase(typeName)){
					sb.append(getWrapperName(typeName))
						.append(".valueOf(\"")
						.append(EngineHelper.toJavaSource(version))
						.append("\".charAt(0))")
						;
				}else{
					// For example, "int" with "42" gives Integer.valueOf("42").intValue(). The
					// lower-cased type name forms the ...Value() accessor.
					sb.append(getWrapperName(typeName))
					.append(".valueOf(\"")
					.append(EngineHelper.toJavaSource(version))
					.append("\")."+typeName.toLowerCase()+"Value()");
				}
				return sb.toString();
			}
			Class clz = null;
			try {
				clz = ClassHelper.getClass(typeName);
			} catch (ClassNotFoundException e) {
				throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100001,new Object[]{typeName},e);
			}
			// A literal typed as Object also becomes a String literal.
			if(clz == String.class || clz == Object.class){
				sb.append("\"").append(EngineHelper.toJavaSource(version)).append("\"");
				return sb.toString();
			}
			if(Date.class.isAssignableFrom(clz)){
				sb.append(DataUtil.class.getName()+".toDate(\"" + version + "\")");
				return sb.toString();
			}
			if(Number.class.isAssignableFrom(clz)){
				boolean isLong = false;
				String str = null;
				if(clz == Number.class){
					str = "new " + BigDecimal.class.getName();
				}else{
					str = "new " + clz.getName();
					// Integral wrappers and BigInteger set isLong, which adds the true argument.
					// For example, "java.lang.Integer" with "7" gives "new
					// java.lang.Integer(DataBuilder.toNumberString(<DataUtil>.toString(\"7\"),true))".
					if(clz == BigInteger.class
						|| clz == Integer.class 
						|| clz == Short.class 
						|| clz == Long.class 
						|| clz == Byte.class){
						isLong = true;
					}
				}
				if(isLong){
					sb.append(str).append("(DataBuilder.toNumberString(" + DataUtil.class.getName()+".toString(\"")
							.append(version).append("\"),true))");
				}else{
					sb.append(str).append("(DataBuilder.toNumberString(" + DataUtil.class.getName()+".toString(\"")
							.append(version).append("\")))");
				}
				return sb.toString();
			}
			if(Character.class.isAssignableFrom(clz)){
				// A null or empty version yields the literal null. For example, a version of "'"
				// gives new Character('\'').
				if (version != null && version.length() >= 1) {
					// The character goes between single quotes, with a quote or backslash escaped;
					// only the first character is kept.
					char first = version.charAt(0);
					sb.append("new Character('"+(first == '\'' || first == '\\' ? "\\" : "")+first+"')");
				}else{
					sb.append("null");
				}
				return sb.toString();
			}
			if(Boolean.class.isAssignableFrom(clz)){
				// An empty or null version yields Boolean.FALSE. Otherwise the escaped text is
				// parsed by Boolean.valueOf.
				if (version != null && version.length() >= 1) {
					sb.append("Boolean.valueOf(\"" + EngineHelper.toJavaSource(version) + "\")");
				}else{
					sb.append("Boolean.FALSE");
				}
				return sb.toString();
			}
			// Any resolvable class not handled above is rejected with code CLASSBUILD_16100025,
			// carrying the type name.
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100025, new Object[]{typeName});
		}
		sb.append("\"" + EngineHelper.toJavaSource(version) + "\"");
		return sb.toString();
	}
}
