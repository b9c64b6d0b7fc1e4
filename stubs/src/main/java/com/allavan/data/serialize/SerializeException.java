/*
 * Stand-in for the hosting platform: a value could not be turned into XML or back.
 */
package com.allavan.data.serialize;

public class SerializeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public SerializeException(String message) {
		super(message);
	}

	public SerializeException(String message, Throwable cause) {
		super(message, cause);
	}
}
