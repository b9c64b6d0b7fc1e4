/*
 * Builds Java source text that converts an expression to a target type for generated code.
 * toTypedStmt chooses by type name. Primitive names use DataUtil to-functions, and String, Date,
 * Boolean, Byte, Number and Character classes get DataUtil or constructor calls. Any other class
 * is kept as is or, with passByValue, cast around a DataCopier.copy call. toTypedStmtForAssign
 * handles only that last group differently: it copies without a cast.
 */
package com.peldelia.engine.core.impl.build.types;

import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.helper.DataCopier;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 表达式类型相关信息.
 * 
 */
public class ExpressionType {

	public static String toTypedStmtForAssign(String expression, String className, boolean passByValue) {
		StringBuffer sb = new StringBuffer();
		if (passByValue) {
			if (className == null || className.length() < 1 || LiteralType.isJavaPrimitive(className)) {
				return toTypedStmt(expression, className, passByValue);
			}
			Class clz = null;
			try {
				// The class must be loadable here; an unknown name ends the build with
				// ClassBuildException code CLASSBUILD_16100001.
				clz = Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100001, new Object[] { className }, e);
			}
			// These types are converted rather than copied, and toTypedStmt ignores passByValue
			// for them.
			if (clz == String.class || Date.class.isAssignableFrom(clz) || clz == Boolean.class
					|| clz == Byte.class || Number.class.isAssignableFrom(clz) || clz == Character.class) {
				return toTypedStmt(expression, className, passByValue);
			}
			// No cast is prepended here: java.util.ArrayList with expression a gives
			// com.peldelia.engine.core.impl.helper.DataCopier.copy(a).
			sb.append(DataCopier.class.getName() + ".copy(").append(expression).append(")");
			return sb.toString();
		} else {
			return toTypedStmt(expression, className, passByValue);
		}
	}

	public static String toTypedStmt(String expression, String className) throws ClassNotFoundException {
		return toTypedStmt(expression, className, false);
	}

	public static String toTypedStmt(String expression, String className, boolean passByValue) {
		StringBuilder sb = new StringBuilder();
		if (className == null || className.length() < 1) {
			if (passByValue) {
				sb.append(DataCopier.class.getName() + ".copy(").append(expression).append(")");
			} else {
				sb.append(expression);
			}
		} else if (LiteralType.isJavaPrimitive(className)) {
			// For example, int and x give com.peldelia.ext.data.sdo.DataUtil.toInt(x).
			String func = LiteralType.getDataUtilToFunction(className);
			sb.append(func).append("(").append(expression).append(")");
		} else {
			Class clz = null;
			try {
				clz = Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100001, new Object[] { className }, e);
			}
			if (clz == String.class) {
				sb.append(DataUtil.class.getName() + ".toString(" + expression + ")");
			} else if (Date.class.isAssignableFrom(clz)) {
				sb.append(DataUtil.class.getName() + ".toDate(" + expression + ")");
			} else if (clz == Boolean.class) {
				String func = LiteralType.getDataUtilToFunction("boolean");
				sb.append(func).append("(").append(expression).append(")");
			} else if (clz == Byte.class) {
				String func = LiteralType.getDataUtilToFunction("byte");
				sb.append(func).append("(").append(expression).append(")");
			} else if (Number.class.isAssignableFrom(clz)) {
				String str = null;
				if (clz == Number.class) {
					str = "new " + BigDecimal.class.getName();
				} else {
					str = "new " + clz.getName();
				}
				// Whole-number classes pass true as the second argument, e.g. Long and x give new
				// java.lang.Long(DataBuilder.toNumberString(com.peldelia.ext.data.sdo.DataUtil.toString(x),true));
				// Number itself is replaced by BigDecimal.
				if (clz == BigInteger.class || clz == Integer.class || clz == Short.class || clz == Long.class
						|| clz == Byte.class||clz == int.class||clz == short.class||clz == byte.class||clz == long.class) {
					sb.append(str).append("(DataBuilder.toNumberString(" + DataUtil.class.getName()
					+ ".toString(" + expression + "),true))");
				}else{
					sb.append(str).append("(DataBuilder.toNumberString(" + DataUtil.class.getName()
							+ ".toString(" + expression + ")))");
				}
			} else if (clz == Character.class) {
				String str = null;
				str = "new " + clz.getName();
				sb.append(str).append("(DataBuilder.toCharacterString(" + DataUtil.class.getName()
						+ ".toString(" + expression + ")))");
			} else {
				// Any other class, such as a DataObject type, is cast to its canonical name after
				// copying, or left as the bare expression.
				if (passByValue) {
					sb.append("(" + clz.getCanonicalName() + ")" + DataCopier.class.getName() + ".copy(").append(expression)
					.append(")");
				} else {
					sb.append(expression);
				}
			}
		}
		return sb.toString();
	}

}
