/*
 * Stand-in for the hosting platform: the checked exception the engine's own exceptions extend.
 * It carries an error code and message parameters; the message is the code followed by the
 * default message (with {0}.. filled from the parameters) or, without one, the parameters.
 */
package com.allavan.system.exception;

import java.text.MessageFormat;
import java.util.Arrays;

public class EOSException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String code;

	public EOSException(String code) {
		this(code, null, null, null);
	}

	public EOSException(Throwable cause) {
		this(null, null, null, cause);
	}

	public EOSException(String code, Throwable cause) {
		this(code, null, null, cause);
	}

	public EOSException(String code, String defaultMsg) {
		this(code, defaultMsg, null, null);
	}

	public EOSException(String code, Object[] params) {
		this(code, null, params, null);
	}

	public EOSException(String code, Object[] params, Throwable cause) {
		this(code, null, params, cause);
	}

	public EOSException(String code, String defaultMsg, Object[] params) {
		this(code, defaultMsg, params, null);
	}

	public EOSException(String code, String defaultMsg, Throwable cause) {
		this(code, defaultMsg, null, cause);
	}

	public EOSException(String code, String defaultMsg, Object[] params, Throwable cause) {
		super(message(code, defaultMsg, params, cause), cause);
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	static String message(String code, String defaultMsg, Object[] params, Throwable cause) {
		StringBuilder sb = new StringBuilder();
		if (code != null) {
			sb.append('[').append(code).append(']');
		}
		if (defaultMsg != null) {
			sb.append(' ').append(params == null ? defaultMsg : MessageFormat.format(defaultMsg.replace("'", "''"), params));
		} else if (params != null && params.length > 0) {
			sb.append(' ').append(Arrays.deepToString(params));
		} else if (cause != null) {
			sb.append(' ').append(cause);
		}
		return sb.toString().trim();
	}
}
