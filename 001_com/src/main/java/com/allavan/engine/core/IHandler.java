package com.allavan.engine.core;

import com.peldelia.ext.engine.core.IRuntimeContext;

/**
 * Interceptor run around a process or one of its activities. Each method returns a code; 9 stops
 * the process (the caller throws HandlerTerminateException).
 */
public interface IHandler {

	public int doBefore(IRuntimeContext context);

	public int doAfter(IRuntimeContext context);

	/**
	 * Gets the throwable the process or activity raised; the returned code is read as for the
	 * other methods.
	 */
	public int doException(IRuntimeContext context, Throwable t);

	public int doFinalize(IRuntimeContext context);
}
