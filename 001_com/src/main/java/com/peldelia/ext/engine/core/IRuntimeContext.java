package com.peldelia.ext.engine.core;

import com.allavan.data.datacontext.IDataContext;

/**
 * 逻辑运行上下文接口
 *
 */
public interface IRuntimeContext extends IDataContext {
	/**
	 * 返回中间活动的名字.
	 * 
	 */
	String getCurrentActivityName();
	
	/**返回中间活动的定义类型*/
	String getCurrentActivityType();
	
	/**返回中间活动的活动定义id*/
    String getCurrentActivityID();
    
	/**
	 * 返回中间活动的值
	 * 
	 */
	String getCurrentActivityValue();
	

	/**
	 * 获得流程名称
	 */
	public String getProcessName();
}
