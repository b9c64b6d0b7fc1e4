/*
 * Extends the business logic proxy with asynchronous calls: a one-way call that returns nothing
 * and a callback-based call that returns a flag. It also offers two overloads that resume from a
 * continuation with a runtime context, one of which passes an error as well.
 */
package com.peldelia.ext.engine.core;

import com.allavan.engine.core.bizlogic.IBizCallBack;

public interface IAsynBLProxy extends IBLProxy2 {

	public abstract void asynOneWayInvoke(Object input, Object[] paramArgs) throws Throwable;
	
	public abstract boolean asynInvoke(Object input, Object[] paramArgs, IBizCallBack callBack) throws Throwable;
	
	public abstract void resumeBizLogic(Object continuation,IBizRuntimeContext runtimeContext) throws Throwable;
	
	public abstract void resumeBizLogic(Object continuation,IBizRuntimeContext runtimeContext, Throwable e) throws Throwable;
	
}
