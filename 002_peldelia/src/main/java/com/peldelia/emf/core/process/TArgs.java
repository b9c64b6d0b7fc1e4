/*
 * Holds an arg list, returned as a raw EList with no element type.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TArgs extends EObject {
    EList getArg();

}
