/*
 * Contract for a compiled business-logic process. On top of IBuiltProcess's build information, it
 * runs through invoke with a command array, resumes from a saved context, and accepts a component
 * and a handler map.
 */
package com.peldelia.engine.core.impl;

import com.allavan.engine.core.IHandler;
import com.peldelia.ext.engine.core.IBizRuntimeContext;

import java.util.List;
import java.util.Map;

/**
 * 
 * 内置BL接口
 * 
 */
public interface IJavaBL extends IBuiltProcess{

	/**
	 * 执行BL的核心方法。
	 * 
	 * @return 方法返回执行结果。他必须和占位的Command实例能够对应起来，否则就是发生错误。这里是Object数组。 如果返回结果是非法类型(即不是数组)，
	 *         则该过程将决定抛出异常，中止后续任务。<br>
	 * 
	 * @throws Throwable
	 */
	Object[] invoke(Object[] command) throws Throwable;

	void setComponent(Object component);
	
	/**
	 * Same map shape as HandlerTarget.setHandlers: handler lists keyed by activity id.
	 */
	void setHandlers(Map<String, List<IHandler>> handlers);
	
	boolean isAccessOutTransaction();
	
	/**
	 * 给流程恢复使用的接口
	 * @param ctx
	 * @throws Throwable
	 */
	void resume(IBizRuntimeContext ctx) throws Throwable;
}
