/*
 * Holds a raw input list, a pattern string and a varArgs flag; only varArgs has unset and isSet
 * methods.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TInputs extends EObject {
    EList getInput();

    String getPattern();

    void setPattern(String value);

    boolean isVarArgs();

    void setVarArgs(boolean value);

    void unsetVarArgs();

    boolean isSetVarArgs();

}
