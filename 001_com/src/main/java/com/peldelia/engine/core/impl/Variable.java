/*
 * Serializable IVariable that holds a variable's name, type name and class, data-object type,
 * array flag, numeric category and where its history is kept, all set and read through plain
 * accessors.
 */
package com.peldelia.engine.core.impl;

import com.allavan.engine.core.IVariable;

import java.io.Serializable;

public class Variable implements IVariable, Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String typeName;

	private Class typeClass;

	private String dataObjectType;

	/**
	 * The is* methods test only 1 (primitive) and 3 (data object); any other value makes both
	 * false.
	 */
	private int category;

	private boolean array;

	// 0 = never, 1 = client, 2 = server
	private int historyLocation;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public int getHistoryLocation() {
		return historyLocation;
	}

	public void setHistoryLocation(int historyLocation) {
		this.historyLocation = historyLocation;
	}
	
	public boolean isSaveOnClient() {
		return historyLocation == 1;
	}

	public boolean isSaveOnServer() {
		return historyLocation == 2;
	}

	/**
	 * Turns the text form into the int code: "never" must match exactly, while "client" and
	 * "server" ignore case. Any other text, null included, gives 0, e.g. "SERVER" gives 2 and
	 * "Never" gives 0.
	 */
	public void setHistoryLocation(String historyLocation) {
		if("never".equals(historyLocation)) {
			this.historyLocation = 0;
		}else if("client".equalsIgnoreCase(historyLocation)) {
			this.historyLocation = 1;
		}else if("server".equalsIgnoreCase(historyLocation)) {
			this.historyLocation = 2;
		}else {
			this.historyLocation = 0;
		}
	}

	public Class getTypeClass() {
		return typeClass;
	}

	public void setTypeClass(Class typeClass) {
		this.typeClass = typeClass;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public boolean isArray() {
		return array;
	}

	public void setArray(boolean array) {
		this.array = array;
	}

	public boolean isPrimitive() {
		return category == 1;
	}

	public boolean isDataObject() {
		return category == 3;
	}

	public void setCategory(int cat) {
		this.category = cat;
	}

	public String getDataObjectType() {
		return dataObjectType;
	}

	public void setDataObjectType(String dataObjectType) {
		this.dataObjectType = dataObjectType;
	}

	public int getCategory() {
		return category;
	}

}
