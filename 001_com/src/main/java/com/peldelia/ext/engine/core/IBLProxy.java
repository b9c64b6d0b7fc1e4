/*
 * Declares a proxy that runs logic from an input object and an argument array, by a default or a
 * named operation. It also describes the proxy's parameters, its return values and the name of its
 * target class.
 */
package com.peldelia.ext.engine.core;

import com.allavan.engine.core.IVariable;

/**
 * 业务逻辑代理 
 *
 */
public interface IBLProxy extends IProxy{
	
	/*使用缺省的执行方法,执行逻辑。*/
	public abstract Object[] invoke(Object input,Object[] paramArgs) throws Throwable;
	
	/**提供一个执行方法,用户可以选择执行的方法名称，执行逻辑。*/
	public abstract Object[] invoke(Object input,Object[] paramArgs,String operationName) throws Throwable;
	
	/**获得参数列表。*/
	public abstract IVariable[] getParameterTypes();
	
	/**获得返回值列表。*/
	public abstract IVariable[] getReturnTypes();
	
	public abstract String getTargetClassName();
}
