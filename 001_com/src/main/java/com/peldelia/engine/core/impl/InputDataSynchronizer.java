/*
 * Generates Java source text that moves input variables between fields and a scoped data context.
 * The four restore builders emit one assignment line per variable, reading the value through the
 * getter expression from XPathType.buildScopedContextGetter. They differ only in whether the
 * target gets a this. prefix and whether a scalar value is cast to its type name. Array variables
 * are always cast to T[] after DataBuilder.list2Array converts the stored list using the element
 * class. buildFillAllStmts emits the reverse, one setter call per variable, and every builder
 * follows the map's iteration order.
 */
package com.peldelia.engine.core.impl;

import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.DataBuilder;

import java.util.Map;

public class InputDataSynchronizer {

	/**
	 * Scalar example: a variable named count with type name java.lang.Integer yields six spaces,
	 * count=(java.lang.Integer), the getter expression and a semicolon. An empty map yields an
	 * empty string.
	 */
	public static String buildRestoreAllStmts(Map<String,Variable> inputs) {
		StringBuilder sb = new StringBuilder();
		for(Variable op : inputs.values()){
			if(!op.isArray()){
				sb.append("      ").append(op.getName()).append("=(").append(op.getTypeName()).append(")")
				.append(XPathType.buildScopedContextGetter(op.getName(), op.getTypeClass())).append(";").append("\n");
			}else{
				// The null is cast to String to select that overload of the getter builder, so the
				// stored value is read untyped. list2Array then builds the array from the class
				// literal written from getTypeClass().getCanonicalName().
				sb.append("      ").append(op.getName()).append("=(").append(op.getTypeName()).append("[])")
				.append(DataBuilder.class.getName())
				.append(".list2Array(")
				.append(XPathType.buildScopedContextGetter(op.getName(), (String)null))
				.append(",")
				.append(op.getTypeClass().getCanonicalName())
				.append(".class);")
				.append("\n");
				
			}
			
		}
		return sb.toString();
	}
	
	public static String buildRestoreAllStmtsAddThis(Map<String,Variable> inputs) {
		StringBuilder sb = new StringBuilder();
		for(Variable op : inputs.values()){
			if(!op.isArray()){
				sb.append("      this.").append(op.getName()).append("=(").append(op.getTypeName()).append(")")
				.append(XPathType.buildScopedContextGetter(op.getName(), op.getTypeClass())).append(";").append("\n");
			}else{
				sb.append("      this.").append(op.getName()).append("=(").append(op.getTypeName()).append("[])")
				.append(DataBuilder.class.getName())
				.append(".list2Array(")
				.append(XPathType.buildScopedContextGetter(op.getName(), (String)null))
				.append(",")
				.append(op.getTypeClass().getCanonicalName())
				.append(".class);")
				.append("\n");
				
			}
			
		}
		return sb.toString();
	}
	
	
	public static String buildRestoreAllStmtsNoChange(Map<String,Variable> inputs) {
		StringBuilder sb = new StringBuilder();
		for(Variable op : inputs.values()){
			if(!op.isArray()){
				// Unlike buildRestoreAllStmts, the scalar line has no cast, so the generated code
				// compiles only if the getter expression's own type is assignable to the variable.
				sb.append("      ").append(op.getName()).append("=")
				.append(XPathType.buildScopedContextGetter(op.getName(), op.getTypeClass())).append(";").append("\n");
			}else{
				sb.append("      ").append(op.getName()).append("=(").append(op.getTypeName()).append("[])")
				.append(DataBuilder.class.getName())
				.append(".list2Array(")
				.append(XPathType.buildScopedContextGetter(op.getName(), (String)null))
				.append(",")
				.append(op.getTypeClass().getCanonicalName())
				.append(".class);")
				.append("\n");				
			}			
		}
		return sb.toString();
	}
	
	public static String buildRestoreAllStmtsAddThisNoChange(Map<String,Variable> inputs) {
		StringBuilder sb = new StringBuilder();
		for(Variable op : inputs.values()){
			if(!op.isArray()){
				sb.append("      this.").append(op.getName()).append("=")
				.append(XPathType.buildScopedContextGetter(op.getName(), op.getTypeClass())).append(";").append("\n");
			}else{
				sb.append("      this.").append(op.getName()).append("=(").append(op.getTypeName()).append("[])")
				.append(DataBuilder.class.getName())
				.append(".list2Array(")
				.append(XPathType.buildScopedContextGetter(op.getName(), (String)null))
				.append(",")
				.append(op.getTypeClass().getCanonicalName())
				.append(".class);")
				.append("\n");
				
			}
			
		}
		return sb.toString();
	}
	
	public static String buildFillAllStmts(Map<String,Variable> inputs){
		StringBuilder sb = new StringBuilder();
		for(Variable op : inputs.values()){
			// Each line stores the variable's current value back under its own name, with a
			// two-space indent. Arrays take no special branch here.
			sb.append("  ").append(XPathType.buildScopedContextSetter(op.getName(), op.getTypeClass(), op.getName())).append(";").append("\n");
		}
		return sb.toString();
		
	}
}
