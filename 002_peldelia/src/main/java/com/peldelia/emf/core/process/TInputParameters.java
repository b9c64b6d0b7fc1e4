/*
 * Wraps a raw EList of parameters, shared by TActionLink and TPageFlow.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TInputParameters extends EObject {
    EList getParameter();

}
