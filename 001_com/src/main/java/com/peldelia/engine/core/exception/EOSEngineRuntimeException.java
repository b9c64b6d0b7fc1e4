/*
 * Engine-level exception type with no state or logic of its own; its nine constructors pass code,
 * default message, parameters and cause straight to EOSRuntimeException, covering each mix of
 * optional message, parameters and cause after an error code, plus a bare cause.
 */
package com.peldelia.engine.core.exception;

import com.allavan.system.exception.EOSRuntimeException;

public class EOSEngineRuntimeException extends EOSRuntimeException {

	/**
	 * Serialization id fixed at -1L; changing it makes instances serialized under the old id fail
	 * to deserialize.
	 */
	private static final long serialVersionUID = -1L;
	
	public EOSEngineRuntimeException(String errorCode) {
		super(errorCode);
	}

	public EOSEngineRuntimeException(String errorCode, Object[] errorParams) {
		super(errorCode, errorParams);
	}

	public EOSEngineRuntimeException(String errorCode, String defaultErrorMsg) {
		super(errorCode, defaultErrorMsg);
	}

	public EOSEngineRuntimeException(String errorCode, String defaultErrorMsg, Object[] errorParams) {
		super(errorCode, defaultErrorMsg, errorParams);
	}

	public EOSEngineRuntimeException(String errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public EOSEngineRuntimeException(String errorCode, Object[] errorParams, Throwable cause) {
		super(errorCode, errorParams, cause);
	}

	public EOSEngineRuntimeException(String errorCode, String defaultErrorMsg, Throwable cause) {
		super(errorCode, defaultErrorMsg, cause);
	}

	public EOSEngineRuntimeException(String errorCode, String defaultErrorMsg, Object[] errorParams, Throwable cause) {
		super(errorCode, defaultErrorMsg, errorParams, cause);
	}

	/**
	 * Only constructor without an error code; the cause alone goes to the superclass.
	 */
	public EOSEngineRuntimeException(Throwable cause) {
		super(cause);
	}
	
}
