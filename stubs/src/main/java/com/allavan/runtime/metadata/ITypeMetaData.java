/*
 * Stand-in for the hosting platform: metadata of a parameter type, as metadata parsers report it.
 */
package com.allavan.runtime.metadata;

public interface ITypeMetaData {

	/** Whether the type is a Java class or an SDO data object type. */
	enum TypeMode {
		java, sdo
	}

	TypeMode getMode();

	String getJavaClassName();

	String getEntityName();

	boolean isArray();
}
