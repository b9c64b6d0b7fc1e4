/*
 * Base for proxies over a generated process class. It keeps the target class, its qualified and
 * short names, a timestamp, and a map from target names to handler lists. setTargetClass creates
 * one instance of the class to read its process name. loadOrRefreshHandlers rebuilds the map from
 * the HandlerManager whenever the manager's load timestamp differs from the one last recorded. The
 * loader, config, resource and related fields are package-private for code in this package to
 * fill; only resource has a public setter.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.engine.core.IHandler;
import com.allavan.runtime.resource.IContributionResource;
import com.peldelia.engine.core.impl.IBuiltProcess;
import com.peldelia.engine.core.impl.handler.HandlerFactory;
import com.peldelia.engine.core.impl.handler.HandlerManager;
import com.peldelia.engine.core.impl.load.ConfigurationBean;
import com.peldelia.engine.core.impl.load.DirClassLoader;
import com.peldelia.ext.engine.core.IProxy;
import com.peldelia.ext.runtime.resource.model.IModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractProxy implements IModel, IProxy {

	protected Class targetClass;

	protected String qName;

	protected String shortName;

	private long timestamp;

	protected Map<String, List<IHandler>> handlers = new HashMap<String, List<IHandler>>();

	/**
	 * Starting at Long.MIN_VALUE makes the first refresh see a mismatch unless the manager's
	 * timestamp is exactly that value.
	 */
	protected long lastHandlerConfigTime = Long.MIN_VALUE;
	
	DirClassLoader classLoader = null;
	String targetClassName = null;
	String targetClassFile = null;
	ConfigurationBean config = null;
	IContributionResource resource = null;
	String resourcePath = null;
	String flowType = null;
	String processName;

	public AbstractProxy() {
	}

	public AbstractProxy(String qName, Class targetClass) {
		setQName(qName);
		setTargetClass(targetClass);
	}

	public Class getTargetClass() {
		return targetClass;
	}


	/**
	 * Reading the name requires a no-arg constructor and an IBuiltProcess implementation. If
	 * creating or casting the instance throws, the exception is swallowed and processName keeps
	 * its previous value.
	 */
	public void setTargetClass(Class targetClass) {
		this.targetClass = targetClass;
		try {
			IBuiltProcess process = (IBuiltProcess)targetClass.newInstance();
			processName = process.getProcessName();
		} catch (Exception e) {
		}
	}

	public void clearHandlers() {
		handlers.clear();
	}

	public Map<String, List<IHandler>> getHandlers() {
		return handlers;
	}

	public void setHandlers(Map<String, List<IHandler>> handlers) {
		this.handlers = handlers;
	}

	/**
	 * 加载或刷新handler配置
	 * @param process
	 */
	public void loadOrRefreshHandlers(IBuiltProcess process) {
		HandlerManager handlerManager = HandlerFactory.getHandlerManager();
		// When there is no manager, or the manager is empty, the existing handler map is left
		// untouched.
		if (handlerManager != null && handlerManager.size() > 0) {
			// Under the lock the map is cleared before matchHandler fills it again, and the
			// timestamp is recorded last, so if matching throws the old timestamp stays and the
			// next call tries again.
			if (lastHandlerConfigTime != handlerManager.getLoadTimeStamp()) {
				synchronized (this) {
					clearHandlers();
					handlerManager.matchHandler(this, process);
					lastHandlerConfigTime = handlerManager.getLoadTimeStamp();
				}
			}
		}
	}
	
	/**
	 * Does nothing in this class; the overload that takes an IBuiltProcess does the refresh.
	 */
	public void loadOrRefreshHandlers() {
		
	}

	/**
	 * Replaces any list already held for the same target.
	 */
	public void setHandlers(String target, List<IHandler> handlers) {
		this.handlers.put(target, handlers);
	}

	public String getQName() {
		return qName;
	}

	/**
	 * The short name is recomputed on every call, so the two names stay in step.
	 */
	public void setQName(String qName) {
		this.qName = qName;
		this.setShortName(parseShortName(qName));
	}

	public String getShortName() {
		return shortName;
	}
	
	public String getProcessName() {
		return processName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * Returns the next-to-last dot-separated segment: "a.b.Foo" gives "b", "b.Foo" gives "b",
	 * "Foo" gives "Foo", and null or "" gives null.
	 */
	private static String parseShortName(String qName) {
		if (qName == null || qName.length() < 1)
			return null;
		int index = qName.lastIndexOf('.');
		if (index < 0) {
			return qName;
		}
		qName = qName.substring(0, index);
		index = qName.lastIndexOf('.');
		if (index < 0) {
			return qName;
		}
		return qName.substring(index + 1);
	}

	public DirClassLoader getClassLoader() {
		return classLoader;
	}

	public ConfigurationBean getConfig() {
		return config;
	}

	public String getFlowType() {
		return flowType;
	}

	public IContributionResource getResource() {
		return resource;
	}

	public String getResourcePath() {
		return resourcePath;
	}

	public String getTargetClassName() {
		return targetClassName;
	}

	public String getClassFile() {
		return targetClassFile;
	}

	public void setResource(IContributionResource resource) {
		this.resource = resource;
	}
}
