/*
 * Declares nothing itself; it is a TScopeActivity with only the matched name.
 */
package com.peldelia.emf.core.process;

public interface TLoopEnd extends TScopeActivity {
}
