/*
 * Creates a new service instance on every call, through the class's no-argument constructor.
 */
package com.peldelia.ext.engine.core.processor;

import com.peldelia.ext.engine.core.processor.cservice.CServiceProcessor;

public class BeanCServiceProcessor extends CServiceProcessor {
	public Object getService(Class serviceClass) throws Exception {
		Object service = (Object ) serviceClass.newInstance();
		return service;
	}
}
