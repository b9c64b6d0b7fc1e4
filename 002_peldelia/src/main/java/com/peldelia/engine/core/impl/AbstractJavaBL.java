/*
 * Base class for business-logic classes run inside the container. It holds a component set through
 * setComponent and a BizRuntimeContext created per instance, and it reads its activities from the
 * inherited _eosInternal holder.
 */
package com.peldelia.engine.core.impl;

import com.peldelia.engine.core.impl.context.BizRuntimeContext;
import com.peldelia.engine.core.impl.context.RuntimeContext;

import java.io.Serializable;
import java.util.List;

/**
 * 编排时，基类固化并内置在容器运行时。
 */
public abstract class AbstractJavaBL extends HandlerTarget implements IJavaBL, Serializable {
	// 缓存组件，运行时用
	protected Object __component;
	// 组件处理结果，运行时用
	protected RuntimeContext __context = new BizRuntimeContext();

	public void setComponent(Object component) {
		this.__component = component;
	}

	public List<Activity> getActivities() {
		return _eosInternal.activities;
	}

	/**
	 * Returns null for every category. getQName and getProcessName below also return null unless a
	 * subclass overrides them.
	 */
	public Variable[] getVariables(String category) {
		return null;
	}

	public RuntimeContext get__context() {
		return __context;
	}

	public String getQName() {
		return null;
	}

	public String getProcessName() {
		return null;
	}
}
