/*
 * Per-instance holder for engine bookkeeping: the handler lists keyed by activity id, the built
 * activities, a lazily created transaction manager proxy, free-form attributes, and lookups from
 * view to default action and from action to data-convert flag, URL and view. Every field is
 * transient, so serialization keeps none of them. On deserialization a Serializable class's field
 * initializers do not run, so the maps come back null.
 */
package com.peldelia.engine.core.impl;

import com.allavan.engine.core.IHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EosInternalData implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Set through setHandlers, and also written directly by HandlerTarget, which shares this
	 * package.
	 */
	transient Map<String, List<IHandler>> handlers;

	public transient List<Activity> activities;

	transient TransactionManagerProxy txProxy = null;

	// 内部附加信息
	transient Map<String, Object> attrs = new HashMap<String, Object>();

	// 存放视图及其对应的缺省动作 <视图名字，缺省动作名字>
	transient Map<String, String> defaultActions = new HashMap<String, String>();

	// 存放每个action是否需要进行数据转换
	transient Map<String, Boolean> actionDataConverts = new HashMap<String, Boolean>();

	// 存放所有的action key
	public transient List<String> allActions = new ArrayList<String>();

	// 存放action及其对应的actionURL
	private transient Map<String, String> actionURLs = new HashMap<String, String>();

	private transient Map<String, String> actionView = new HashMap<String, String>();

	/**
	 * 获取事务管理器，首次调用时创建并初始化。
	 */
	public TransactionManagerProxy getTxProxy() {
		// A proxy passed to setTxProxy is used as is; only the proxy created here gets init
		// called.
		if (txProxy == null) {
			txProxy = new TransactionManagerProxy();
			txProxy.init();
		}
		return txProxy;
	}

	public void setTxProxy(TransactionManagerProxy txProxy) {
		this.txProxy = txProxy;
	}

	public void setHandlers(Map<String, List<IHandler>> handlers) {
		this.handlers = handlers;
	}

	/**
	 * 获得内部的附加信息。
	 */
	public Map<String, Object> getAttrs() {
		return attrs;
	}

	/**
	 * 设置视图对应的缺省动作。
	 * 
	 * @param viewName
	 * @param actionName
	 */
	public void setDefaultAction(String viewName, String actionName) {
		// A later call for the same view replaces the earlier default action.
		this.defaultActions.put(viewName, actionName);
	}

	public String getDefaultAction(String viewName) {
		return this.defaultActions.get(viewName);
	}

	public void setActionDataConverts(String actionName, Boolean hasDataConvert) {
		this.actionDataConverts.put(actionName, hasDataConvert);
	}

	/**
	 * Returns null, not false, for an action that was never registered.
	 */
	public Boolean getActionDataConverts(String actionName) {
		return this.actionDataConverts.get(actionName);
	}

	/**
	 * Returns the live list, so callers that change it change this object's state.
	 */
	public List<String> getAllActions() {
		return this.allActions;
	}

	public void setActionURLs(String actionName, String url) {
		this.actionURLs.put(actionName, url);
	}

	public String getActionURL(String actionName) {
		return this.actionURLs.get(actionName);
	}

	public void setActionView(String actionName, String url) {
		this.actionView.put(actionName, url);
	}

	public String getActionView(String actionName) {
		return this.actionView.get(actionName);
	}
}
