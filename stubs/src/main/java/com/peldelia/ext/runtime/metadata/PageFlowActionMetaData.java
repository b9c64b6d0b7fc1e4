/*
 * Stand-in for the hosting platform: metadata of one page-flow action (its name, the names and
 * types of its parameters).
 */
package com.peldelia.ext.runtime.metadata;

public class PageFlowActionMetaData {

	private String name;

	private String[] parameterNames;

	private TypeMetaData[] parameterMetaDatas;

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

	public TypeMetaData[] getParameterMetaDatas() {
		return parameterMetaDatas;
	}

	public void setParameterMetaDatas(TypeMetaData[] parameterMetaDatas) {
		this.parameterMetaDatas = parameterMetaDatas;
	}
}
