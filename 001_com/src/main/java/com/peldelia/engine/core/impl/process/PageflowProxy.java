/*
 * Describes one compiled pageflow class and creates runtime instances of it. The constructor
 * builds a throwaway object of the target class once, to read its stateful flag, timeout and
 * history location. getInstance then wraps a fresh target object in a PageflowInstance with a
 * random ID that is not yet present in PageflowInstanceCache. The action-variable lookups go to
 * one lazily created target object that the proxy keeps for itself. The status and process methods
 * here return fixed values (false or null).
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.engine.core.IVariable;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.AbstractJavaPageflow;
import com.peldelia.engine.core.impl.IJavaPageflow;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;
import com.peldelia.ext.engine.core.IPageflowProxy;

import java.util.HashMap;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageflowProxy extends AbstractProxy implements IPageflowProxy{

	private static final Logger logger = TraceLoggerFactory.getLogger(PageflowProxy.class);

	/** flow 保存控制历史位置，默认为不保存 */
	public static int DEFAULT_SAVE_HISTORY_LOC = 0;
    /** 从不保存历史信息*/
    public static final int NEVER_SAVE_HISTORY = 0;
    /** 保存历史在客户端*/
    public static final int SAVE_HISTORY_CLIENT = 1;
    /** 保存历史到服务器端*/
    public static final int SAVE_HISTORY_SERVER = 2;
    
	/**
	 * 保存历史记录的位置
	 * @see #DEFAULT_SAVE_HISTORY_LOC
	 */
	private int saveHistoryLoc = DEFAULT_SAVE_HISTORY_LOC;

	private boolean statefulInstance;

	private int timeout;

	public PageflowProxy() {
	}

	/**
	 * Needs a target class with an accessible no-arg constructor that implements IJavaPageflow. If
	 * instantiation or the cast fails, the error is logged and the fields keep their defaults: not
	 * stateful, timeout 0, DEFAULT_SAVE_HISTORY_LOC.
	 */
	public PageflowProxy(String qName, Class targetClass) {
		super(qName, targetClass);
		try {
			IJavaPageflow ins = (IJavaPageflow) targetClass.newInstance();
			this.statefulInstance = ins.isStatefulInstance();
			this.timeout = ins.getTimeout();
			this.saveHistoryLoc = PageflowProxy.convertSaveHistoryLocInt(ins
					.getHistoryLoc());
		} catch (Exception e) {
			logger.error("Make pageflowproxy error,QName=" + qName + "; targetClass=" + targetClass, e);
		}
	}

	public int getSaveHistoryLoc() {
		return saveHistoryLoc;
	}

	public void setSaveHistoryLoc(int saveHistoryLoc) {
		this.saveHistoryLoc = saveHistoryLoc;
	}

	/**
	 * Each call creates a new target object. The loop draws UUIDs until one is not already in
	 * PageflowInstanceCache; the ID is only set on the instance and is not registered in the cache
	 * here.
	 */
	public PageflowInstance getInstance() throws InstantiationException,
			IllegalAccessException {
		PageflowInstance instance = createInstance();
		String id = null;
		if (this.isStatefulInstance()) {
			id = UUID.randomUUID().toString();
			while (PageflowInstanceCache.getInstance().containID(id)){
				id = UUID.randomUUID().toString();
			}
			instance.setID(id);
		} else {
			id = UUID.randomUUID().toString();
			while (PageflowInstanceCache.getInstance().containID(id)){
				id = UUID.randomUUID().toString();
			}
			instance.setID(id);
		}
		return instance;
	}

	/**
	 * Throws ClassCastException if the target class does not extend AbstractJavaPageflow, and the
	 * reflective exceptions if it cannot be instantiated.
	 */
	private PageflowInstance createInstance() throws InstantiationException,
			IllegalAccessException {
		PageflowInstance instance = new PageflowInstance();
		instance.setInstance((AbstractJavaPageflow) getTargetClass().newInstance());
		instance.setPageflowProxy(this);
		return instance;
	}

	/**
	 * Case-insensitive mapping: "Server" gives SAVE_HISTORY_SERVER (2), "CLIENT" gives 1, "never"
	 * gives 0, and null, "" or any other text such as "disk" gives the current default.
	 */
	public static final int convertSaveHistoryLocInt(String loc) {
		if (loc == null || loc.length() < 1) {
			return DEFAULT_SAVE_HISTORY_LOC;
		} else if ("never".equalsIgnoreCase(loc)) {
			return NEVER_SAVE_HISTORY;
		} else if ("server".equalsIgnoreCase(loc)) {
			return SAVE_HISTORY_SERVER;
		} else if ("client".equalsIgnoreCase(loc)) {
			return SAVE_HISTORY_CLIENT;
		}
		return DEFAULT_SAVE_HISTORY_LOC;
	}

	public IVariable[] getActionVaribles(String actionName) {
		return null;
	}

	/**
	 * Uses the shared object from getPageflowInstance, so every caller queries the same target
	 * object, not a per-request instance from getInstance.
	 */
	public IVariable[] getActionVaribles(String viewName, String actionName) {
		return getPageflowInstance().getActionVaribles(viewName, actionName);
	}

	public HashMap<String, IVariable[]> getAllActionVaribles(String viewName) {
		return getPageflowInstance().getAllActionVaribles(viewName);
	}

	/**
	 * Created on first use; if newInstance throws, the exception is dropped and ins stays null, so
	 * the next call tries again.
	 */
	private AbstractJavaPageflow ins = null;
	private AbstractJavaPageflow getPageflowInstance() {
		if (ins == null) {
			try {
				ins = (AbstractJavaPageflow) targetClass.newInstance();
			} catch (Exception e) {
			}
		}
		return ins;
	}

	public boolean isStatefulInstance() {
		return statefulInstance;
	}

	public void setStatefulInstance(boolean statefulInstance) {
		this.statefulInstance = statefulInstance;
	}

	public int getTimeout() {
		return timeout;
	}

	public boolean isFinished() {
		return false;
	}

	public boolean isRunning() {
		return false;
	}

	public boolean isWaiting() {
		return false;
	}

	public String process(HttpServletRequest request,
			HttpServletResponse response, String actionName,
			PageflowRuntimeContext context) throws Throwable {
		return null;
	}

	public String process(HttpServletRequest request,
			HttpServletResponse response, String fromView, String actionName,
			PageflowRuntimeContext context) throws Throwable {
		return null;
	}
}
