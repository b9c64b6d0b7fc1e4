/*
 * Activity subtype that declares no features beyond those of TActivity.
 */
package com.peldelia.emf.core.process;

public interface TStart extends TActivity {
}
