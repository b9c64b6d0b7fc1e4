package com.peldelia.ext.engine.core;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IPageflowInstance;

/**
 * 页面流运行上下文接口
 *
 */
public interface IPageflowRuntimeContext extends IRuntimeContext {
	/**运行时的流程实例*/
	IPageflowInstance getPageflowInstance();
	
	/**流程传递的上下文*/
	IDataContext getFlowContext();
}
