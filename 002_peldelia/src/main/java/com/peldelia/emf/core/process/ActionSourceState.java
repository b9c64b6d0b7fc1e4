/*
 * Declares no members of its own and only subtypes TActivity.
 */
package com.peldelia.emf.core.process;

public interface ActionSourceState extends TActivity {
}
