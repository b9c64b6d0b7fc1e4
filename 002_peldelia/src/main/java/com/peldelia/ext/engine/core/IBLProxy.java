package com.peldelia.ext.engine.core;

/**
 * 业务流程组件代理。
 * 
 */

public interface IBLProxy extends IProxy {

	/**
	 * 调用业务流程组件。
	 * 
	 * @param bindStrategy 绑定策略
	 * @param params 调用参数
	 * @return 调用结果
	 */
	public abstract Object[] invoke(Object bindStrategy, Object[] params)
			throws Throwable;

	/**
	 * 调用指定的业务流程操作。
	 * 
	 * @param bindStrategy
	 *            绑定策略
	 * @param params
	 *            调用方法的参数
	 * @param destForwardId
	 *            调用的操作名
	 * 
	 * @return 调用结果
	 */
	public abstract Object[] invoke(Object bindStrategy, Object[] params,
			String destForwardId) throws Throwable;

	/**
	 * 应用运行所需的变量数组。
	 * 
	 * @return 输入变量列表
	 */
	public abstract IVariable[] getParameterTypes();

	/**
	 * 业务流程返回的变量数组。
	 * 
	 * @return 结果变量列表
	 */
	public abstract IVariable[] getReturnTypes();

	/**
	 * @return 返回目标业务流程实例的 ClassName。
	 */
	public abstract String getTargetClassName();
}
