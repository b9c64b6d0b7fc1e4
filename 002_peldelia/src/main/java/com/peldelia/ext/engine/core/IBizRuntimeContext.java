package com.peldelia.ext.engine.core;

/**
 * 业务组件的运行时环境，保存应用当前状态值。
 */
public interface IBizRuntimeContext extends IRuntimeContext {

}
