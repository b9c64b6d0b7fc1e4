/*
 * Stand-in for the hosting platform: metadata of one business logic (its URI, the names and types
 * of its parameters and results), filled by the engine's BizMetaDataParser.
 */
package com.peldelia.ext.runtime.metadata;

public class BizMetaData {

	private String name;

	private String[] parameterNames;

	private TypeMetaData[] parametersTypes;

	private String[] returnNames;

	private TypeMetaData[] returnTypes;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String[] getParameterNames() {
		return parameterNames;
	}

	public void setParameterNames(String[] parameterNames) {
		this.parameterNames = parameterNames;
	}

	public TypeMetaData[] getParametersTypes() {
		return parametersTypes;
	}

	public void setParametersTypes(TypeMetaData[] parametersTypes) {
		this.parametersTypes = parametersTypes;
	}

	public String[] getReturnNames() {
		return returnNames;
	}

	public void setReturnNames(String[] returnNames) {
		this.returnNames = returnNames;
	}

	public TypeMetaData[] getReturnTypes() {
		return returnTypes;
	}

	public void setReturnTypes(TypeMetaData[] returnTypes) {
		this.returnTypes = returnTypes;
	}
}
