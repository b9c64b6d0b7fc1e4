package com.peldelia.engine.core.impl;

import com.peldelia.ext.engine.core.IVariable;

import java.io.Serializable;

/**
 * class Variable
 * 
 */
public class Variable implements IVariable, Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String typeName;
    private Class typeClass;
    private String dataObjectType;
    private int category;
    private boolean array;
    /**
     * Holds 0 for never, 1 for client or 2 for server; other ints can be set directly.
     */
    private int historyLocation;

    /**
     * @return name name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 持久化位置
     * 
     * @return historyLocation historyLocation
     */
    public int getHistoryLocation() {
        return historyLocation;
    }

    /**
     * 持久化位置
     * 
     * @param historyLocation historyLocation
     */
    public void setHistoryLocation(int historyLocation) {
        this.historyLocation = historyLocation;
    }

    /**
     * boolean
     * 
     * @return boolean boolean
     */
    public boolean isSaveOnClient() {
        return (historyLocation == 1);
    }

    /**
     * boolean
     * 
     * @return boolean boolean
     */
    public boolean isSaveOnServer() {
        return (historyLocation == 2);
    }

    /**
     * 持久化位置：never 为 0，client 为 1，server 为 2
     * 
     * @param historyLocation historyLocation
     */
    public void setHistoryLocation(String historyLocation) {
        // "never" is matched case-sensitively, client and server ignore case; any other value,
        // including null, falls back to 0.
        if ("never".equals(historyLocation))
            this.historyLocation = 0;
        else if ("client".equalsIgnoreCase(historyLocation))
            this.historyLocation = 1;
        else if ("server".equalsIgnoreCase(historyLocation))
            this.historyLocation = 2;
        else
            this.historyLocation = 0;
    }

    /**
     * @return typeClass
     */
    public Class getTypeClass() {
        return typeClass;
    }

    /**
     * @param typeClass typeClass
     */
    public void setTypeClass(Class typeClass) {
        this.typeClass = typeClass;

    }

    /**
     * @return typeName
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * @param typeName typeName
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;

    }

    /**
     * @return array
     */
    public boolean isArray() {
        return array;
    }

    /**
     * @param array array
     */
    public void setArray(boolean array) {
        this.array = array;
    }

    /**
     * @return boolean
     */
    public boolean isPrimitive() {
        // Category 1 is primitive and 3 is data object; other values satisfy neither test.
        return (this.category == 1);
        
    }
    
    /**
     * @return boolean
     */
    public boolean isDataObject() {
        return (this.category == 3);
    }

    /**
     * @param cat cat
     */
    public void setCategory(int cat) {
        this.category = cat;
    }

    /**
     * @return dataObjectType dataObjectType
     */
    public String getDataObjectType() {
        return dataObjectType;
    }

    /**
     * @param dataObjectType dataObjectType
     */
    public void setDataObjectType(String dataObjectType) {
        this.dataObjectType = dataObjectType;
    }
    public int getCategory(){
        return category;
    }
}
