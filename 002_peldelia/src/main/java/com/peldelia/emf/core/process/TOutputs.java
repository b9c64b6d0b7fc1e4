/*
 * Wraps a raw EList of outputs, paired with TInputs in TBusinessLogic.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TOutputs extends EObject {
    EList getOutput();

}
