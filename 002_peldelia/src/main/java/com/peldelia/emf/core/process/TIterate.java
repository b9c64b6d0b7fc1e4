/*
 * iterable is a String, but iterableElement is typed Object, so callers must cast it.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TIterate extends EObject {
    String getIterable();

    void setIterable(String value);

    Object getIterableElement();

    void setIterableElement(Object value);

}
