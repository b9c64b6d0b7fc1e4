/*
 * Stand-in for the hosting platform: the engine event log of one area; each record has a phase
 * ("start", "end", "exception", an activity type ...) and a message.
 */
package com.peldelia.ext.common.logging;

public interface EngineLogger {

	boolean isEngineEnabled();

	void log(String phase, String message);

	void log(String phase, String message, Throwable t);
}
