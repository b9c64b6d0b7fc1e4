package com.allavan.engine.core.exception;

import com.allavan.system.exception.EOSRuntimeException;

/**
 * Thrown when a handler returns the terminate code, to stop the running process.
 */
public class HandlerTerminateException extends EOSRuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Unchecked, as an EOSRuntimeException, so it passes out of generated code without throws
	 * clauses.
	 */
	public HandlerTerminateException() {
		super();
	}
}
