/*
 * Declares a model object with a list of guides and two attributes, horizontal and unit, each of
 * which can be explicitly unset and queried for whether it is set.
 */
package com.peldelia.emf.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface Ruler extends EObject {
    EList getGuides();

    boolean isHorizontal();

    void setHorizontal(boolean value);

    void unsetHorizontal();

    boolean isSetHorizontal();

    int getUnit();

    void setUnit(int value);

    void unsetUnit();

    boolean isSetUnit();
}
