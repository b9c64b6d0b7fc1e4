/*
 * Holds the import entries as a raw, untyped EList.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TImports extends EObject {
    EList getImport();

}
