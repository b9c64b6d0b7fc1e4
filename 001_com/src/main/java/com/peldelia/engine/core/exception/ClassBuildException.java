/*
 * Adds no state or behaviour of its own: each constructor hands its arguments unchanged to the
 * matching EOSRuntimeException constructor, so the error code, default message, parameters and
 * cause are all kept and handled there.
 */
package com.peldelia.engine.core.exception;

import com.allavan.system.exception.EOSRuntimeException;

public class ClassBuildException extends EOSRuntimeException {

	/**
	 * Fixed serialization id, so instances serialized earlier still deserialize while the class
	 * keeps compatible fields.
	 */
	private static final long serialVersionUID = 2632565854185826285L;

	public ClassBuildException(String errorCode) {
		super(errorCode);
	}

	/**
	 * Cause-only form: no error code is passed, so the superclass gets nothing but the wrapped
	 * throwable.
	 */
	public ClassBuildException(Throwable cause) {
		super(cause);
	}

	public ClassBuildException(String errorCode,
			Object[] errorParams) {
		super(errorCode, errorParams);
	}

	public ClassBuildException(String errorCode, String defaultMsg) {
		super(errorCode, defaultMsg);
	}

	public ClassBuildException(String errorCode, Throwable cause) {
		super(errorCode, cause);
	}

	public ClassBuildException(String errorCode, String defaultMsg,
			Object[] errorParams) {
		super(errorCode, defaultMsg, errorParams);
	}

	public ClassBuildException(String errorCode, Object[] errorParams,
			Throwable cause) {
		super(errorCode, errorParams, cause);
	}

	public ClassBuildException(String errorCode, String defaultMsg,
			Throwable cause) {
		super(errorCode, defaultMsg, cause);
	}

	public ClassBuildException(String errorCode, String defaultMsg,
			Object[] errorParams, Throwable cause) {
		super(errorCode, defaultMsg, errorParams, cause);
	}

}
