/*
 * Declares nothing itself; every subtype inherits the NodeElement contract.
 */
package com.peldelia.emf.core.process;

import com.peldelia.emf.core.NodeElement;

public interface TActivity extends NodeElement {
}
