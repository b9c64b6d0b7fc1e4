package com.peldelia.ext.engine.core;

import com.allavan.engine.core.IPageflowInstance;

import java.util.HashMap;

/**
 * 流程组件代理类。
 * 
 */

public interface IPageflowProxy extends IProxy {
	/**
	 * 获取一个实例。
	 * 
	 * @return 页面流实例。
	 * @throws IllegalAccessException 执行过程错误
	 * @throws InstantiationException 实例化失败
	 */
	public abstract IPageflowInstance getInstance()
			throws InstantiationException, IllegalAccessException;

	/**
	 * 获取一个页面指定动作的数据变量。
	 * 
	 * @param actionName 动作名称
	 * @param pageId 页面id
	 * @return 返回参数列表
	 */
	public abstract IVariable[] getActionVaribles(String actionName,
			String pageId);

	/**
	 * 获取指定动作在所有页面中的数据变量。
	 * 
	 * @param actionName 动作名称
	 * @return 当前动作下的变量列表
	 */
	public abstract IVariable[] getActionVaribles(String actionName);

	/**
	 * 获取一个页面所有动作的数据变量。
	 * 
	 * @param pageId 页面id
	 * @return 当前页面下的变量列表
	 */
	public abstract HashMap<String, IVariable[]> getAllActionVaribles(
			String pageId);
}
