/*
 * Exception type that carries only what EOSRuntimeException stores: each of its eight constructors
 * forwards the error code, default message, parameters and cause unchanged to the superclass.
 */
package com.peldelia.engine.core.exception;

import com.allavan.system.exception.EOSRuntimeException;

public class CopyObjectException extends EOSRuntimeException {
	
	/**
	 * Public code value kept as a plain static field; since it is not final, every reader sees any
	 * later assignment to it.
	 */
	public static String CLONE_FAIL = "30001";

	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the sibling exception types, no constructor here takes a cause alone, so an error
	 * code is always required.
	 */
	public CopyObjectException(String errorCode, Object[] errorParams) {
		super(errorCode, errorParams);
	}

	public CopyObjectException(String errorCode, String defaultErrorMsg) {
		super(errorCode, defaultErrorMsg);
	}

	public CopyObjectException(String errorCode, String defaultErrorMsg, Object[] errorParams) {
		super(errorCode, defaultErrorMsg, errorParams);
	}

	public CopyObjectException(String errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public CopyObjectException(String errorCode) {
		super(errorCode);
	}

	public CopyObjectException(String errorCode, Object[] errorParams, Throwable cause) {
		super(errorCode, errorParams, cause);
	}

	public CopyObjectException(String errorCode, String defaultErrorMsg, Throwable cause) {
		super(errorCode, defaultErrorMsg, cause);
	}

	public CopyObjectException(String errorCode, String defaultErrorMsg, Object[] errorParams, Throwable cause) {
		super(errorCode, defaultErrorMsg, errorParams, cause);
	}

}
