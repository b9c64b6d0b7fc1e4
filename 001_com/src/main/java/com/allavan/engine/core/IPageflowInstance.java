package com.allavan.engine.core;

import com.allavan.data.datacontext.IDataContext;
import com.peldelia.ext.engine.core.IPageflowRuntimeContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * A running instance of a page flow.
 */
public interface IPageflowInstance {

	/** The flow variables a stateful instance keeps between requests. */
	public IDataContext getFlowContext();

	/**
	 * The state is a plain string; isFinished, isRunning and isWaiting report on the same
	 * instance.
	 */
	public String getState();

	public void setState(String state);

	public boolean isFinished();

	public boolean isRunning();

	public boolean isWaiting();

	/** Runs the action and returns the view the instance stops at. */
	public String process(HttpServletRequest request, HttpServletResponse response,
			String actionName, IPageflowRuntimeContext context) throws Throwable;

	/**
	 * Same as the other process method, but it is also given the view the action was sent from.
	 */
	public String process(HttpServletRequest request, HttpServletResponse response,
			String fromView, String actionName, IPageflowRuntimeContext context) throws Throwable;
}
