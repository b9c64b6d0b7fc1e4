/*
 * Container for a raw list of variable elements.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TVariables extends EObject {
    EList getVariable();
}
