/*
 * Carries two strings, code and debug, with plain getters and setters.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TComplexCondition extends EObject {
    String getCode();

    void setCode(String value);

    String getDebug();

    void setDebug(String value);

}
