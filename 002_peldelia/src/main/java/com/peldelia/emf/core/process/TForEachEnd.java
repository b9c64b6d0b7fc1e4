/*
 * Adds no members beyond TScopeActivity and its matched name.
 */
package com.peldelia.emf.core.process;

public interface TForEachEnd extends TScopeActivity {
}
