/*
 * Holds the shared state of proxies wrapping a generated process class: the target class,
 * qualified and short names, a timestamp, and a handler map keyed by target. setQName derives the
 * short name, and setTargetClass instantiates the class once to read its process name.
 * loadOrRefreshHandlers with a process argument rebuilds the handler map only when the handler
 * manager's load timestamp differs from the one recorded at the last match.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.engine.core.IHandler;
import com.peldelia.engine.core.impl.IBuiltProcess;
import com.peldelia.engine.core.impl.handler.HandlerFactory;
import com.peldelia.engine.core.impl.handler.HandlerManager;
import com.peldelia.engine.core.impl.load.ConfigurationBean;
import com.peldelia.engine.core.impl.load.DirClassLoader;
import com.peldelia.ext.engine.core.IProxy;
import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AbstractProxy
 * 
 */
public abstract class AbstractProxy implements IModel, IProxy {

	protected Class targetClass;
	protected String qName;
	protected String shortName;
	private long timestamp;
	/**
	 * A refresh clears the whole map before HandlerManager refills it; setHandlers(target, list)
	 * replaces the list for one target.
	 */
	protected Map<String, List<IHandler>> handlers = new HashMap<String, List<IHandler>>();
	/**
	 * Long.MIN_VALUE marks "never matched", so the first call with a non-empty manager rebuilds
	 * unless the manager's timestamp is itself MIN_VALUE.
	 */
	protected long lastHandlerConfigTime = Long.MIN_VALUE;
	/**
	 * Of these package-private fields, only resource is assigned in this class, through
	 * setResource; the rest are only read through getters here.
	 */
	DirClassLoader classLoader = null;
	String targetClassName = null;
	String targetClassFile = null;
	ConfigurationBean config = null;
	IModelResource resource = null;
	String resourcePath = null;
	String flowType = null;
	String processName;

	public AbstractProxy() {
	}

	/**
	 * setQName runs first, so the short name is set before the target class is instantiated.
	 */
	public AbstractProxy(String qName, Class targetClass) {
		setQName(qName);
		setTargetClass(targetClass);
	}

	/**
	 * @return the targetClass
	 */
	public Class getTargetClass() {
		return targetClass;
	}

	/**
	 * @param targetClass
	 *            the targetClass to set
	 */
	public void setTargetClass(Class targetClass) {
		this.targetClass = targetClass;
		try {
			// Creates an instance through the no-arg constructor only to read its process name;
			// any exception, including a failed cast or a null class, is ignored and processName
			// keeps its previous value.
			IBuiltProcess process = (IBuiltProcess) targetClass.newInstance();
			this.processName = process.getProcessName();
		} catch (Exception e) {

		}
	}

	/**
	 * clear all handlers
	 */
	public void clearHandlers() {
		handlers.clear();
	}

	/**
	 * @return the handlers
	 */
	public Map<String, List<IHandler>> getHandlers() {
		return handlers;
	}

	/**
	 * @param handlers
	 *            the handlers to set
	 */
	public void setHandlers(Map<String, List<IHandler>> handlers) {
		this.handlers = handlers;
	}

	/**
	 * 对handlers进行加载或者重新加载。
	 * 
	 * @param process
	 */
	public void loadOrRefreshHandlers(IBuiltProcess process) {
		HandlerManager handlerManager = HandlerFactory.getHandlerManager();
		// A null or empty manager leaves the map untouched, and an unchanged timestamp skips the
		// rebuild.
		if (handlerManager != null && handlerManager.size() > 0
				&& lastHandlerConfigTime != handlerManager.getLoadTimeStamp()) {
			// Clearing, matching and recording happen under the proxy's lock so rebuilds do not
			// interleave; the timestamp is stored after matching, so an exception from
			// matchHandler leaves it unchanged and the next call retries.
			synchronized (this) {
				clearHandlers();
				handlerManager.matchHandler(this, process);
				lastHandlerConfigTime = handlerManager.getLoadTimeStamp();

			}
		}
	}
	
	/**
	 * 对Handler进行刷新。
	 */
	@Override
	public void loadOrRefreshHandlers() {
		// 不需要再通过IProxy进行刷新Handler。
	}

	/**
	 * 将handlers按target加入到Map当中
	 * 
	 * @param target
	 * @param handlers
	 */
	public void setHandlers(String target, List<IHandler> handlers) {
		this.handlers.put(target, handlers);
	}

	/**
	 * @return the qName
	 */
	public String getQName() {
		return qName;
	}

	/**
	 * @param qName
	 *            the qName to set
	 */
	public void setQName(String qName) {
		this.qName = qName;
		setShortName(parseShortName(qName));
	}

	/**
	 * @return the shortName
	 */
	public String getShortName() {
		return shortName;
	}

	@Override
	public String getProcessName() {
		return this.processName;
	}

	/**
	 * @param shortName
	 *            the shortName to set
	 */
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	/**
	 * @return the timestamp
	 */
	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * @param timestamp
	 *            the timestamp to set
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	/*
	 * 通过技术名称得到短名称。 如：com.example.usercenter.organization The short name is
	 * usercenter.
	 */
	private static String parseShortName(String qName) {
		if (qName == null || qName.length() < 1) {
			return null;
		}
		// Drops the last segment, then keeps the text after the remaining last dot: "a.b" gives
		// "a", and "flow" with no dot gives "flow".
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

	public IModelResource getResource() {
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

	@Override
	public void setResource(IModelResource resource) {
		this.resource = resource;
	}
}
