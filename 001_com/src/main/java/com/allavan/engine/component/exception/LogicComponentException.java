/*
 * Unchecked exception for failures of logic components. Each constructor passes its arguments
 * unchanged to the EOSRuntimeException constructor with the same signature; these accept an error
 * code, an optional message, message arguments for that code, and a cause, in the combinations
 * shown.
 */
package com.allavan.engine.component.exception;

import com.allavan.system.exception.EOSRuntimeException;

public class LogicComponentException extends EOSRuntimeException {
	/**
	 * Sets no code, message or cause; all state comes from the no-argument superclass constructor.
	 */
	public LogicComponentException() {
	}

	public LogicComponentException(String code) {
		super(code);
	}

	public LogicComponentException(Throwable cause) {
		super(cause);
	}

	public LogicComponentException(String code, Object[] messageArguments) {
		super(code, messageArguments);
	}

	public LogicComponentException(String code, String message) {
		super(code, message);
	}

	public LogicComponentException(String code, Throwable cause) {
		super(code, cause);
	}

	public LogicComponentException(String code, String message, Object[] messageArguments) {
		super(code, message, messageArguments);
	}

	public LogicComponentException(String code, Object[] messageArguments, Throwable cause) {
		super(code, messageArguments, cause);
	}

	public LogicComponentException(String code, String message, Throwable cause) {
		super(code, message, cause);
	}

	public LogicComponentException(String code, String message, Object[] messageArguments, Throwable cause) {
		super(code, message, messageArguments, cause);
	}

	/**
	 * A fixed serialization id keeps serialized instances readable across builds while the
	 * serialized fields stay the same.
	 */
	private static final long	serialVersionUID	= -6859843398281797109L;
}
