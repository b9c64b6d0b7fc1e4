/*
 * Stand-in for the hosting platform: metadata of one parameter type (Java class or SDO entity,
 * array or not), filled by the engine's metadata parsers.
 */
package com.peldelia.ext.runtime.metadata;

import com.allavan.runtime.metadata.ITypeMetaData;

public class TypeMetaData implements ITypeMetaData {

	private TypeMode mode;

	private String javaClassName;

	private String entityName;

	private boolean array;

	public TypeMode getMode() {
		return mode;
	}

	public void setMode(TypeMode mode) {
		this.mode = mode;
	}

	public String getJavaClassName() {
		return javaClassName;
	}

	public void setJavaClassName(String javaClassName) {
		this.javaClassName = javaClassName;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public boolean isArray() {
		return array;
	}

	public void setArray(boolean array) {
		this.array = array;
	}
}
