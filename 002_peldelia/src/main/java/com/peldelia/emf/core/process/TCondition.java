/*
 * Holds both a simple and a complex condition slot; nothing here forces only one of them to be
 * filled.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.ecore.EObject;

public interface TCondition extends EObject {
    TSimpleCondition getSimpleCondition();

    void setSimpleCondition(TSimpleCondition value);

    TComplexCondition getComplexCondition();

    void setComplexCondition(TComplexCondition value);

}
