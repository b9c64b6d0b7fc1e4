package com.allavan.engine.component;

import java.util.Map;

/**
 * Extends the plain invocation contract with an invoke that also carries an o4l map and custom
 * properties, and is called when a bizflow task is completed.
 */
public interface ILogicComponent2 extends ILogicComponent {

	/**
	 * This method is used by worklist. When a bizflow task is completed, this
	 * request will be invoked by worklist.
	 * 
	 * @param methodName
	 *            method name to be invoked
	 * @param args
	 *            arguments of method call
	 * @param o4l
	 *            : Optional For Logic
	 * @param customProps
	 *            custom properties
	 * @return return value of method call
	 * @throws Throwable
	 *             During invoking this component, if any exception happened,
	 *             throws the exception.
	 */
	public Object[] invoke(String methodName, Object[] args, Map o4l, Map customProps) throws Throwable;

}
