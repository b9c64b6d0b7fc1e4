/*
 * Adds an invoke overload that takes two maps of variables along with the operation name.
 */
package com.peldelia.ext.engine.core;

import java.util.Map;

/**
 * 业务逻辑代理 
 *
 */
public interface IBLProxy2 extends IBLProxy{
	
	public abstract Object[] invoke(Object input,Object[] paramArgs,String operationName, Map smParameterVariables, Map returnedVariables) throws Throwable;
}
