/*
 * An activity type that declares no features of its own.
 */
package com.peldelia.emf.core.process;

public interface TEmptyActivity extends TActivity {
}
