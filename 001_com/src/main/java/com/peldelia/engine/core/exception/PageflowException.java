/*
 * Page-flow error type that is a thin EOSRuntimeException subclass: nine constructors, each
 * passing its arguments through unchanged, give callers every pairing of error code with default
 * message, parameters and cause, plus a bare cause.
 */
package com.peldelia.engine.core.exception;

import com.allavan.system.exception.EOSRuntimeException;


public class PageflowException extends EOSRuntimeException {
	/**
	 * Fixed serialization id keeps serialized instances compatible across builds that leave the
	 * fields alone.
	 */
	private static final long serialVersionUID = 4297125832650057626L;

	public PageflowException(String errorCode) {
		super(errorCode);
	}

	/**
	 * Only constructor that omits the error code.
	 */
	public PageflowException(Throwable cause) {
		super(cause);
	}

	public PageflowException(String errorCode, Object[] errorParams) {
		super(errorCode, errorParams);
	}

	public PageflowException(String errorCode, String defaultMsg) {
		super(errorCode, defaultMsg);
	}

	public PageflowException(String errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public PageflowException(String errorCode, String defaultMsg, Object[] errorParams) {
		super(errorCode, defaultMsg, errorParams);
	}

	public PageflowException(String errorCode, Object[] errorParams, Throwable cause) {
		super(errorCode, errorParams, cause);
	}

	public PageflowException(String errorCode, String defaultMsg, Throwable cause) {
		super(errorCode, defaultMsg, cause);
	}

	public PageflowException(String errorCode, String defaultMsg, Object[] errorParams, Throwable cause) {
		super(errorCode, defaultMsg, errorParams, cause);
	}

}
