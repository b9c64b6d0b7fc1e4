/*
 * Adds iterable and iterableElement strings to the inherited matched name.
 */
package com.peldelia.emf.core.process;

public interface TForEachStart extends TScopeActivity {
    String getIterable();

    void setIterable(String value);

    String getIterableElement();

    void setIterableElement(String value);

}
