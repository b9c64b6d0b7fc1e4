/*
 * Stand-in for the hosting platform: the unchecked exception the engine's own exceptions extend,
 * with an error code and message parameters (message built as in EOSException).
 */
package com.allavan.system.exception;

public class EOSRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final String code;

	public EOSRuntimeException() {
		this(null, null, null, null);
	}

	public EOSRuntimeException(String code) {
		this(code, null, null, null);
	}

	public EOSRuntimeException(Throwable cause) {
		this(null, null, null, cause);
	}

	public EOSRuntimeException(String code, Throwable cause) {
		this(code, null, null, cause);
	}

	public EOSRuntimeException(String code, String defaultMsg) {
		this(code, defaultMsg, null, null);
	}

	public EOSRuntimeException(String code, Object[] params) {
		this(code, null, params, null);
	}

	public EOSRuntimeException(String code, Object[] params, Throwable cause) {
		this(code, null, params, cause);
	}

	public EOSRuntimeException(String code, String defaultMsg, Object[] params) {
		this(code, defaultMsg, params, null);
	}

	public EOSRuntimeException(String code, String defaultMsg, Throwable cause) {
		this(code, defaultMsg, null, cause);
	}

	public EOSRuntimeException(String code, String defaultMsg, Object[] params, Throwable cause) {
		super(EOSException.message(code, defaultMsg, params, cause), cause);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
