package com.allavan.engine.component;

import com.allavan.engine.core.bizlogic.IBizCallBack;
import com.peldelia.ext.engine.core.IBizRuntimeContext;

/**
 * This interface is not only for asynchronous call.
 */

public interface ILogicComponentAsyn extends ILogicComponent2 {

	/**
	 * This method can be invoked asynchronously within one SCA node or between
	 * SCA nodes. It is similar to "one way" method.invoke() but no return value.
	 * 
	 * @param methodName
	 *            method name to be invoked.
	 * @param args
	 *            arguments of method call.
	 */
	public void invokeOneWay(String methodName, Object[] args) throws Throwable;

	/**
	 * This method can be invoked asynchronously within one SCA node or between
	 * SCA nodes.
	 * 
	 * @param methodName
	 *            method name to be invoked.
	 * @param args
	 *            arguments of method call.
	 * @param callBack
	 *            the callback of the call.
	 * @return true if call has finished; false if is NOT finished.
	 */
	public boolean invokeAsyn(String methodName, Object[] args, IBizCallBack callBack) throws Throwable;

	/**
	 * This method will be invoked when BizflowResource work finished.
	 * 
	 * @param bizRuntimeContext
	 *            Runtime content of current step.
	 */
	public void resumeBizLogic(IBizRuntimeContext bizRuntimeContext) throws Throwable;

	/**
	 * This method will be invoked when BizflowResource work finished. when the
	 * logic-component-instance has an exception,this method will be invoked.
	 * 
	 * @param bizRuntimeContext
	 *            Runtime-content of current step.
	 * @param exception
	 *            when worker throws an exception, it will be transfered to
	 *            method "resumeBizLogic" if necessary. If e=null,it means
	 *            normal end of work.
	 */
	public void resumeBizLogic(IBizRuntimeContext bizRuntimeContext, Throwable exception) throws Throwable;

}
