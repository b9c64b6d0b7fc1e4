/*
 * Stand-in for the hosting platform: hands out asynchronous method templates. Both run the call
 * on a thread of one shared pool; the JMS one stands in for a message queue the stand-in lacks.
 */
package com.allavan.common.asyn;

public class AsynMethodTemplateFactory {

	private static final AsynMethodTemplate THREAD = new ThreadAsynMethodTemplate();

	public static AsynMethodTemplate createThreadAsynMethodTemplate() {
		return THREAD;
	}

	public static AsynMethodTemplate createJmsAsynMethodTemplate() {
		return THREAD;
	}
}
