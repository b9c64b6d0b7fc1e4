/*
 * Adds no members; it only subtypes TScopeActivity and inherits the matched name.
 */
package com.peldelia.emf.core.process;

public interface TCatchEnd extends TScopeActivity {
}
