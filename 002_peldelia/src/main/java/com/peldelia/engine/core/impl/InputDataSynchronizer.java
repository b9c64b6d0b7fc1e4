/*
 * Generates Java source text that moves variables between the scoped context and Java names.
 * Restore statements assign each variable from an XPathType context getter with a cast. Array
 * variables are read with a null type and converted by DataBuilder.list2Array. Fill statements
 * write each variable back through an XPathType context setter. Statements follow the map's
 * iteration order, and an empty map yields an empty string.
 */
package com.peldelia.engine.core.impl;

import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.DataBuilder;

import java.util.Map;

/**
 * 输入数据同步器类.
 * 
 */
public class InputDataSynchronizer {

	/**
	 * 方法描述：从上下文中恢复一组输入输出变量的值.
	 * 
	 * @param inputs
	 *            输入变量集合
	 * @return 恢复变量的脚本
	 */
	public static String buildRestoreAllStmts(Map<String, Variable> inputs) {
		// Each statement is indented six spaces and ends with ";\n". For a non-array variable
		// "name" of type java.lang.String this gives "name=(java.lang.String)" followed by the
		// getter. For an array variable "items" of element type x.Item it gives
		// "items=(x.Item[])", then the DataBuilder class name, ".list2Array(", the getter,
		// ",x.Item.class);".
		StringBuilder sb = new StringBuilder();
		for (Variable op : inputs.values()) {
			if (!op.isArray())
				sb.append("      ").append(op.getName()).append("=(").append(
						op.getTypeName()).append(")").append(
						XPathType.buildScopedContextGetter(op.getName(), op
								.getTypeClass())).append(";").append("\n");
			else
				sb
						.append("      ")
						.append(op.getName())
						.append("=(")
						.append(op.getTypeName())
						.append("[])")
						.append(DataBuilder.class.getName())
						.append(".list2Array(")
						.append(
								XPathType.buildScopedContextGetter(op.getName(),
										(String) null))
						.append(",").append(
								op.getTypeClass().getCanonicalName()).append(
								".class);").append("\n");

		}
		return sb.toString();
	}

	/**
	 * 方法描述：从上下文中恢复一组输入变量.
	 * 
	 * @param inputs
	 *            输入变量集合
	 * @return 恢复变量的脚本
	 */
	public static String buildRestoreAllStmtsAddThis(Map<String, Variable> inputs) {
		// Same output as buildRestoreAllStmts except each target is prefixed with "this.", so the
		// generated statements assign instance fields of that name.
		StringBuilder sb = new StringBuilder();
		for (Variable op : inputs.values()) {
			if (!op.isArray())
				sb.append("      ").append("this.").append(op.getName()).append("=(").append(
						op.getTypeName()).append(")").append(
						XPathType.buildScopedContextGetter(op.getName(), op
								.getTypeClass())).append(";").append("\n");
			else
				sb
						.append("      ").append("this.")
						.append(op.getName())
						.append("=(")
						.append(op.getTypeName())
						.append("[])")
						.append(DataBuilder.class.getName())
						.append(".list2Array(")
						.append(
								XPathType.buildScopedContextGetter(op.getName(),
										(String) null))
						.append(",").append(
								op.getTypeClass().getCanonicalName()).append(
								".class);").append("\n");

		}
		return sb.toString();
	}

	/**
	 * 方法描述：将一组变量的值填充到上下文的脚本.
	 * 
	 * @param inputs
	 *            输入变量集合
	 * @return 填充变量的过程脚本
	 */
	public static String buildFillAllStmts(Map<String, Variable> inputs) {
		// The variable name serves both as the context key and as the value expression passed to
		// the setter. Arrays get no special handling here, and each statement is indented two
		// spaces.
		StringBuilder sb = new StringBuilder();
		for (Variable op : inputs.values()) {
			sb
					.append("  ")
					.append(
							XPathType.buildScopedContextSetter(op.getName(), op
									.getTypeClass(), op.getName())).append(";")
					.append("\n");
		}
		return sb.toString();
	}

}
