/*
 * Exposes an arg list as a raw EList, the same shape as TArgs.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TConstructArgs extends EObject {
    EList getArg();

}
