/*
 * Stores a reference name and value alongside five numbered extension attribute strings. All seven
 * are plain string features with getters and setters only, so none of them has unset or isSet
 * methods.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TComponentRef extends EObject {
    String getExtAttribute1();

    void setExtAttribute1(String value);

    String getExtAttribute2();

    void setExtAttribute2(String value);

    String getExtAttribute3();

    void setExtAttribute3(String value);

    String getExtAttribute4();

    void setExtAttribute4(String value);

    String getExtAttribute5();

    void setExtAttribute5(String value);

    String getRefName();

    void setRefName(String value);

    String getRefValue();

    void setRefValue(String value);

}
