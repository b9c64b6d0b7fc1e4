/*
 * Stand-in for the hosting platform: the work MUOTemplate runs with the session's MUO data
 * context bound.
 */
package com.peldelia.ext.common.muo;

public interface MUOCallback {

	Object run() throws Throwable;
}
