/*
 * Carries name, type, value, value type and language strings, an int id with unset and isSet
 * methods, and three FeatureMaps: mixed, any and anyAttribute. The mixed and wildcard maps let
 * instances keep content beyond the typed features.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface TOperand extends EObject {
    FeatureMap getMixed();

    FeatureMap getAny();

    int getId();

    void setId(int value);

    void unsetId();

    boolean isSetId();

    String getLanguage();

    void setLanguage(String value);

    String getName();

    void setName(String value);

    String getType();

    void setType(String value);

    String getValue();

    void setValue(String value);

    String getValueType();

    void setValueType(String value);

    FeatureMap getAnyAttribute();

}
