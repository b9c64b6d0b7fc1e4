/*
 * Declares the contract for a serializable, built pageflow instance. It carries constants for the
 * lifecycle state and for where a saved copy is kept, and exposes the flow's data context, timeout
 * and history location. Two process overloads take the servlet request and response, an action,
 * optionally the current view, and a runtime context; they return a String and may throw any
 * Throwable.
 */
package com.peldelia.engine.core.impl;

import com.allavan.data.datacontext.IDataContext;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IJavaPageflow extends Serializable, IBuiltProcess{
	String STATE_NEW = "new";
	String STATE_RUNNING = "run";
	String STATE_WAIT    = "wait";
	String STATE_END     = "end";
	
	String SAVE_COPY_ON_CLIENT = "client";
	String SAVE_COPY_ON_SERVER = "server";
	String SAVE_COPY_NEVER = "never";
	String SAVE_COPY_DEFAULT = "default";
	
	boolean isStatefulInstance();
	
	IDataContext getFlowContext();
	
	int getTimeout();
	
	String getHistoryLoc();
	
	void setID(String id);
	
	void setCurrentView(String viewURI);
	
	String process(HttpServletRequest request, HttpServletResponse response, String currentAction, PageflowRuntimeContext pfcontext) throws Throwable;
	
	String process(HttpServletRequest request,
			HttpServletResponse response, String currentView, String currentAction,
			PageflowRuntimeContext pfcontext) throws Throwable;
	
	boolean isFinished();
	
	boolean isRunning();
	
	boolean isWaiting();
}
