/*
 * Stand-in for the hosting platform: a cache error with an error code and message parameters.
 */
package com.allavan.common.cache;

import com.allavan.system.exception.EOSRuntimeException;

public class CacheRuntimeException extends EOSRuntimeException {

	private static final long serialVersionUID = 1L;

	public CacheRuntimeException(String code) {
		super(code);
	}

	public CacheRuntimeException(Throwable cause) {
		super(cause);
	}

	public CacheRuntimeException(String code, Throwable cause) {
		super(code, cause);
	}

	public CacheRuntimeException(String code, String message) {
		super(code, message);
	}

	public CacheRuntimeException(String code, Object[] params) {
		super(code, params);
	}

	public CacheRuntimeException(String code, Object[] params, Throwable cause) {
		super(code, params, cause);
	}
}
