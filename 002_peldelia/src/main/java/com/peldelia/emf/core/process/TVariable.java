/*
 * Extension subtype that describes a variable: an ID, a name and a description, type information
 * split across primitive, model, service, component and any-type strings, an array flag and a
 * history state location.
 */
package com.peldelia.emf.core.process;

import com.peldelia.emf.core.Extension;

public interface TVariable extends Extension {
    String getAnyType();

    void setAnyType(String value);

    String getComponentType();

    void setComponentType(String value);

    String getDescription();

    void setDescription(String value);

    String getId();

    void setId(String value);

    boolean isIsArray();

    void setIsArray(boolean value);

    /**
     * The array flag and the history location can be unset, so isSet tells an explicit value,
     * including false, apart from one never assigned.
     */
    void unsetIsArray();

    boolean isSetIsArray();

    String getModelType();

    void setModelType(String value);

    String getName();

    void setName(String value);

    String getPrimitiveType();

    void setPrimitiveType(String value);

    String getServiceType();

    void setServiceType(String value);

    String getHistoryStateLocation();

    void setHistoryStateLocation(String value);

    void unsetHistoryStateLocation();

    boolean isSetHistoryStateLocation();
}
