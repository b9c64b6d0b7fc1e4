/*
 * Scope activity subtype that declares no features of its own.
 */
package com.peldelia.emf.core.process;

public interface TWhileEnd extends TScopeActivity {
}
