/*
 * Exception type built on EOSException rather than the EOSRuntimeException its neighbours extend;
 * all nine constructors forward their arguments unchanged to that superclass and add nothing.
 */
package com.peldelia.engine.core.exception;

import com.allavan.system.exception.EOSException;


public class NoTypeDefinedException extends EOSException {

	/**
	 * Explicit serialization id, so the serialized form does not depend on a default computed from
	 * the class shape.
	 */
	private static final long serialVersionUID = 1L;

	public NoTypeDefinedException(String errorCode) {
		super(errorCode);
	}

	/**
	 * Cause-only form; every other constructor needs an error code as its first argument.
	 */
	public NoTypeDefinedException(Throwable cause) {
		super(cause);
	}

	public NoTypeDefinedException(String errorCode, Object[] errorParams) {
		super(errorCode, errorParams);
	}

	public NoTypeDefinedException(String errorCode, String defaultErrorMsg) {
		super(errorCode, defaultErrorMsg);
	}

	public NoTypeDefinedException(String errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public NoTypeDefinedException(String errorCode, String defaultErrorMsg, Object[] errorParams) {
		super(errorCode, defaultErrorMsg, errorParams);
	}

	public NoTypeDefinedException(String errorCode, Object[] errorParams, Throwable cause) {
		super(errorCode, errorParams, cause);
	}

	public NoTypeDefinedException(String errorCode, String defaultErrorMsg, Throwable cause) {
		super(errorCode, defaultErrorMsg, cause);
	}

	public NoTypeDefinedException(String errorCode, String defaultErrorMsg, Object[] errorParams, Throwable cause) {
		super(errorCode, defaultErrorMsg, errorParams, cause);
	}

}
