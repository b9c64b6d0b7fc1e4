/*
 * Stand-in for the hosting platform: the trace logger the engine writes to.
 * Messages may hold {0}, {1}... placeholders filled from the parameter array.
 */
package com.allavan.system.logging;

public interface Logger {

	boolean isDebugEnabled();

	void trace(String msg);

	void trace(String msg, Throwable t);

	void debug(String msg);

	void debug(String msg, Object[] params);

	void info(String msg);

	void info(String msg, Object[] params);

	void warn(String msg);

	void warn(Throwable t);

	void warn(String msg, Throwable t);

	void warn(String msg, Object[] params);

	void warn(String msg, Object[] params, Throwable t);

	void error(String msg);

	void error(Throwable t);

	void error(String msg, Throwable t);

	void error(String msg, Object[] params);

	void error(String msg, Object[] params, Throwable t);
}
