/*
 * Stand-in for the hosting platform: the licence failure a platform service may throw.
 */
package com.peldelia.ext.common.l7e.exception;

import com.allavan.system.exception.EOSRuntimeException;

public class EOSImprimaturRuntimeException extends EOSRuntimeException {

	private static final long serialVersionUID = 1L;
}
