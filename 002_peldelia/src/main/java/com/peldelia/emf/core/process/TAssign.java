/*
 * An activity whose only own feature is a raw EList of copies.
 */
package com.peldelia.emf.core.process;

import org.eclipse.emf.common.util.EList;

public interface TAssign extends TActivity {
    EList getCopy();

}
