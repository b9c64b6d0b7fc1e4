/*
 * Exposes what a process build produced, the activity list and the names the process is known by,
 * to code that only reads them.
 */
package com.peldelia.engine.core.impl;

import java.util.List;

public interface IBuiltProcess {

	/**
	 * 获得当前流程已经构建的活动集合
	 * 
	 * @return 返回建立的活动
	 */
	public List<Activity> getActivities();

	/**
	 * 获得流程模型的全路径名称。不可能为空，且这个值是创建模型规定的值。
	 */
	public String getQName();

	/**
	 * 获得流程的简单路径名,这里是指没有版本号的流程名。规则是模块名/流程名
	 */
	public String getShortName();
	
	/**
	 * 获得流程名。
	 * 
	 */
	public String getProcessName();
}
