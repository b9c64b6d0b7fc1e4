package com.allavan.engine.core.bizlogic;

import com.peldelia.engine.core.impl.context.BizRuntimeContext;

/**
 * Result of a business logic handed to its callback: the outputs, or the exception it ended
 * with, and its runtime context.
 */
public class BizResult {

	/**
	 * This flag is set on its own, apart from throwable and returnValue; the callback reads it to
	 * choose between them.
	 */
	private boolean exception;

	private Throwable throwable;

	/**
	 * An array, because a business logic can have several outputs.
	 */
	private Object[] returnValue;

	private BizRuntimeContext context;

	public boolean isException() {
		return exception;
	}

	public void setException(boolean exception) {
		this.exception = exception;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	public void setThrowable(Throwable throwable) {
		this.throwable = throwable;
	}

	public Object[] getReturnValue() {
		return returnValue;
	}

	public void setReturnValue(Object[] returnValue) {
		this.returnValue = returnValue;
	}

	public BizRuntimeContext getContext() {
		return context;
	}

	public void setContext(BizRuntimeContext context) {
		this.context = context;
	}
}
