/*
 * Wraps a raw EList of input variables, reused by many activities.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TInputVariables extends EObject {
    EList getInputVariable();

}
