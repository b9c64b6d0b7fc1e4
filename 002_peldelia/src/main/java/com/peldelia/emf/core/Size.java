/*
 * Declares a model object that holds a height and a width, each with unset and is-set operations
 * that tell an explicit value apart from the default.
 */
package com.peldelia.emf.core;

import org.eclipse.emf.ecore.EObject;

public interface Size extends EObject {
    int getHeight();

    void setHeight(int value);

    void unsetHeight();

    boolean isSetHeight();

    int getWidth();

    void setWidth(int value);

    void unsetWidth();

    boolean isSetWidth();
}
