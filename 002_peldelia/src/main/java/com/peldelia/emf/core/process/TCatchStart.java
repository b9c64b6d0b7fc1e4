/*
 * Declares nothing beyond what TScopeActivity provides, including the matched name.
 */
package com.peldelia.emf.core.process;

public interface TCatchStart extends TScopeActivity {
}
