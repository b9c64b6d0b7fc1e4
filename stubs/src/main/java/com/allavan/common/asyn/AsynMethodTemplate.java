/*
 * Stand-in for the hosting platform: calls a method of an object later, on another thread. The
 * method is looked up at once (an unknown method fails the caller); its own failure is logged.
 * A String target with no matching instance method names a class whose static method is called.
 */
package com.allavan.common.asyn;

public interface AsynMethodTemplate {

	/** Calls the method of that name whose parameters take the arguments (null: none). */
	void callMethod(Object target, String method, Object[] args);

	/** Calls the method of that name and parameter types. */
	void callMethod(Object target, String method, Class[] paramTypes, Object[] args);
}
