/*
 * Wraps the source text of a Java expression in a conversion so that the generated code yields a
 * value of a named type. toTypedStmt chooses the conversion by type. Primitives use a DataUtil
 * to-function named by LiteralType. String, Date, Boolean and Byte also go through DataUtil.
 * Number classes are built by a constructor over a DataBuilder number string, and Character
 * likewise. Any other class is either cast and copied or left unchanged. toTypedStmtForAssign adds
 * a copy step for non-value classes when copying is requested. Names that ClassHelper cannot
 * resolve raise ClassBuildException with code CLASSBUILD_16100001.
 */
package com.peldelia.engine.core.impl.build.types;

import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.helper.ClassHelper;
import com.peldelia.engine.core.impl.helper.DataCopier;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 将字符串version的表达式，处理为typedVersion的表达式。
 * 
 */
public class ExpressionType {

	/**
	 * With isCopy and a non-empty, non-primitive type, value-like classes are converted exactly as
	 * toTypedStmt would. Any other class is wrapped in DataCopier.copy with no cast; for example,
	 * "java.util.List" and "x" give "<DataCopier>.copy(x)". All other cases delegate to
	 * toTypedStmt.
	 */
	public static String toTypedStmtForAssign(String expression, String typeName, boolean isCopy) {
		StringBuffer sb = new StringBuffer();
		if(isCopy){
			if (typeName != null && typeName.length() > 0 && !LiteralType.isJavaPrimitive(typeName)) {
				Class clz = null;
				try {
					clz = ClassHelper.getClass(typeName);
				} catch (ClassNotFoundException e) {
					throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100001,new Object[]{typeName},e);
				}
				if (clz == String.class ||
						Date.class.isAssignableFrom(clz) ||
						clz == Boolean.class ||
						clz == Byte.class ||
						Number.class.isAssignableFrom(clz) ||
						clz == Character.class) {
					return toTypedStmt(expression, typeName, isCopy);
				}
				sb.append(DataCopier.class.getName()+".copy(").append(expression)
					.append(")");
				return sb.toString();
			}
		}
		return toTypedStmt(expression, typeName, isCopy);
	}
	
	/**
	 * Declares ClassNotFoundException, but the three-argument form converts that failure into
	 * ClassBuildException. This overload never copies.
	 */
	public static String toTypedStmt(String expression,
			String typeName) throws ClassNotFoundException {
		return toTypedStmt(expression, typeName, false);
	}

	public static String toTypedStmt(String expression,
			String typeName,boolean isCopy) {
		StringBuilder sb = new StringBuilder();
		if (typeName != null && typeName.length() > 0) {

			// For example, "int" with expression "v" gives "<DataUtil>.toInt(v)", through the
			// funcTypes suffix "Int".
			if (LiteralType.isJavaPrimitive(typeName)) {
				String func = LiteralType.getDataUtilToFunction(typeName);
				sb.append(func).append("(").append(expression).append(")");
				return sb.toString();
			}
			Class clz = null;
			try {
				clz = ClassHelper.getClass(typeName);
			} catch (ClassNotFoundException e) {
				throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100001,new Object[]{typeName},e);
			}
			if (clz == String.class) {
				sb.append(DataUtil.class.getName()+".toString(" + expression + ")");
				return sb.toString();
			}
			if (Date.class.isAssignableFrom(clz)) {
				sb.append(DataUtil.class.getName()+".toDate(" + expression + ")");
				return sb.toString();
			}
			if (clz == Boolean.class) {
				// The Boolean and Byte wrappers reuse the primitive to-functions, so
				// "java.lang.Boolean" yields a toBoolean call.
				String func = LiteralType.getDataUtilToFunction("boolean");
				sb.append(func).append("(").append(expression).append(")");
				return sb.toString();
			}
			if (clz == Byte.class) {
				String func = LiteralType.getDataUtilToFunction("byte");
				sb.append(func).append("(").append(expression).append(")");
				return sb.toString();
			}
			if (Number.class.isAssignableFrom(clz)) {
				String str = null;
				// Number is abstract and cannot be constructed, so BigDecimal stands in for it.
				if(clz == Number.class){
					str = "new " + BigDecimal.class.getName();
				}else{
					str = "new " + clz.getName();
				}
				// Integral types pass true as the second argument to DataBuilder.toNumberString,
				// while other numbers use the one-argument form. For example, "java.lang.Long"
				// with "e" gives "new
				// java.lang.Long(DataBuilder.toNumberString(<DataUtil>.toString(e),true))".
				// DataBuilder is unqualified, so it must resolve where the code is compiled.
				if (clz == BigInteger.class
						|| clz == Integer.class || clz == Short.class
						|| clz == Long.class || clz == Byte.class
						|| clz == int.class || clz == short.class
						|| clz == byte.class || clz == long.class) {
					sb.append(str).append("(DataBuilder.toNumberString("+DataUtil.class.getName()+".toString(")
							.append(expression).append("),true))");
				} else {
					sb.append(str).append("(DataBuilder.toNumberString("+DataUtil.class.getName()+".toString(")
							.append(expression).append(")))");
				}
				return sb.toString();
			}
			if (clz == Character.class) {
				String str = null;
				str = "new " + clz.getName();
				sb.append(str).append("(DataBuilder.toCharacterString("+DataUtil.class.getName()+".toString(")
						.append(expression).append(")))");
				return sb.toString();
			}
			// The cast uses the canonical name so that nested and array classes appear in source
			// form.
			if(isCopy){
				sb.append("("+clz.getCanonicalName()+")"+DataCopier.class.getName()+".copy(")
					.append(expression).append(")");
				return sb.toString();
			}
		}else{
			// With no type name, the copy has no cast.
			if(isCopy){
				sb.append(DataCopier.class.getName()+".copy(")
					.append(expression).append(")");
				return sb.toString();
			}
		}
		// Reached when no conversion applies, so the expression is returned unchanged.
		sb.append(expression);
		return sb.toString();
	}
}
