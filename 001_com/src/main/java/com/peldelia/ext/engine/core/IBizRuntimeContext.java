/*
 * Adds, on top of the runtime context, access to the callback of the business logic being run.
 */
package com.peldelia.ext.engine.core;

import com.allavan.engine.core.bizlogic.IBizCallBack;

/**
 * 业务逻辑运行上下文接口
 *
 */
public interface IBizRuntimeContext extends IRuntimeContext {
	IBizCallBack getBizCallBack();
}
