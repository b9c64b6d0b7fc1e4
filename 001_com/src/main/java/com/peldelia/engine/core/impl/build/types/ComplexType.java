/*
 * Generates Java source text for a block that creates a new object, or an array of objects, for a
 * variable and fills it from HTTP request parameters. The block stores the new instance in a
 * context under the identifier's name. It then loops over the matching request parameter names and
 * stores each parameter's value in that context. Only text is produced. The block expects
 * variables named request and the identifier, and the type List, to be in scope wherever it is
 * compiled.
 */
package com.peldelia.engine.core.impl.build.types;

import com.peldelia.engine.core.impl.helper.HttpParamNames;
import com.peldelia.ext.data.sdo.helper.ExtendedDataFactory;

/**
 * 基于Http协议的参数处理。
 * 
 */
public class ComplexType {

	/**
	 * Uses a plain no-argument constructor call rather than the data factory.
	 */
	public static String buildSingle(String typeName, String identifier) {
		return buildSingle(typeName, identifier, false);
	}

	public static String buildSingle(String typeName, String identifier,
			boolean validatedEObject) {
		StringBuilder sb = new StringBuilder();
		sb.append("{\n")
				.append(" List<String> names = "+ HttpParamNames.class.getName()
						+ ".findNamesMatchPrefix(request,\"").append(identifier)
				.append("\");\n");
		// For example, typeName "Order" and identifier "o" give "  o=new Order();". With the flag
		// set, the instance is instead created by the factory from the type name given as a
		// string.
		if (!validatedEObject) {
			sb.append("  ").append(identifier).append("=new ")
					.append(typeName).append("();").append("\n");
		} else {
			sb.append("  ").append(ExtendedDataFactory.class.getName()).append(" dataFactory = ")
			.append(ExtendedDataFactory.class.getName()).append(".eINSTANCE;").append("\n");//DataFactory
			sb.append("  ").append(identifier).append("= dataFactory.create(\"")
			.append(typeName).append("\");");
		}
		// The new instance is stored in the context before the loop, so the later per-parameter
		// sets run after the identifier entry exists.
		sb.append("  ").append(XPathType.getDefaultContextName()).append(".set(\"")
		.append(identifier).append("\",").append(identifier).append(");")
		.append("\n");
		sb.append("for(String name:names)\n");
		sb
				.append("  ")
				.append(XPathType.getDefaultContextName())
				.append(
						".set(name,request.getParameter(name));").append("\n");
		sb.append("}").append("\n");
		return sb.toString();
	}

	public static String buildArray(String typeName, String identifier) {
		return buildArray(typeName, identifier, false);
	}

	public static String buildArray(String typeName, String identifier,
			boolean validatedEObject) {
		StringBuilder sb = new StringBuilder();
		// The generated code indexes the returned array. names[1].size() sizes the array, names[0]
		// holds request parameter names, and names[2] holds the context keys they are stored
		// under. The call must therefore yield at least three lists, with names[0] and names[2] of
		// matching length.
		sb.append("{\n")
				.append(" List[] names = "+ HttpParamNames.class.getName()
						+ ".findArrayNamesMatchPrefix(request,\"").append(
						identifier).append("\");\n");
		sb.append("  ").append(identifier).append("=new ").append(typeName)
				.append("[names[1].size()];").append("\n");
		// The factory variable is declared once, ahead of the loop, so every element creation can
		// reuse it.
		if(validatedEObject){
			sb.append("  ").append(ExtendedDataFactory.class.getName()).append(" dataFactory = ")
			.append(ExtendedDataFactory.class.getName()).append(".eINSTANCE;").append("\n");//DataFactory
		}
		sb.append("  for(int i=0;i<").append(identifier).append(".length;i++)")
				.append("\n");
		if (!validatedEObject) {
			sb.append("    ").append(identifier).append("[i]=new ").append(
					typeName).append("();").append("\n");
		} else {
			sb.append("    ").append(identifier).append("[i] = dataFactory.create(\"")
			.append(typeName).append("\");").append("\n");
		}
		sb
				.append("  ")
				.append(XPathType.getDefaultContextName())
				.append(".set(\"")
				.append(identifier)
				.append("\",").append(identifier).append(");").append("\n");
		sb
				.append(
						"  for(int i=0;i<names[0].size();i++)\n");
		// For each i, the value of request parameter names[0].get(i) is stored under key
		// names[2].get(i). The casts are needed because the lists are raw.
		sb
				.append("    ").append(XPathType.getDefaultContextName())
				.append(
						".set((String)names[2].get(i),request.getParameter((String)names[0].get(i)));").append("\n");
		sb.append("}").append("\n");
		return sb.toString();
	}

}
