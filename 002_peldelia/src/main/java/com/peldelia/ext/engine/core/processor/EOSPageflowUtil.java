/*
 * Static helpers that connect request handling to the pageflow engine. Several methods take the
 * current thread's default data context from DataContextManager and treat it as a
 * PageflowRuntimeContext, whose flow context holds flow-scope values. getRequestVariableValue
 * reads straight from that default context, and getPageflowVariableValue reads from its flow
 * context. Other methods find a pageflow by its dotted ID in the shared model pool and ask its
 * instance for the variables declared per view and action, per action, or as fields.
 * ContextSerializer converts flow data to and from strings.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.data.datacontext.DataContextFactory;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IDataContext;
import com.peldelia.engine.core.impl.AbstractJavaPageflow;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;
import com.peldelia.engine.core.impl.context.RuntimeContext;
import com.peldelia.engine.core.impl.helper.ContextSerializer;
import com.peldelia.engine.core.impl.process.PageflowInstance;
import com.peldelia.engine.core.impl.process.PageflowProxy;
import com.peldelia.ext.data.datacontext.DataContextImpl;
import com.peldelia.ext.engine.core.IVariable;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.IOException;

public class EOSPageflowUtil {

	/**
	 * Does nothing when the context is not a PageflowRuntimeContext, and the value goes into its
	 * flow context rather than into the context passed in.
	 */
	public static void setFlowContextData(IDataContext parentContext,
			String key, Object value) {
		if (parentContext instanceof PageflowRuntimeContext) {
			PageflowRuntimeContext prc = (PageflowRuntimeContext) parentContext;
			prc.getFlowContext().set(key, value);
		}
	}

	public static String serializeRootObject(IDataContext flowContext)
			throws IOException {
		return ContextSerializer.serializeRootObject(flowContext);
	}

	public static Object getContextRootObject(String eosFlowDataContext)
			throws Exception {
		return ContextSerializer.deserialize(eosFlowDataContext);
	}

	/**
	 * The argument must be a PageflowRuntimeContext, because for any other object the Object
	 * overload returns null and that null is dereferenced here.
	 */
	public static IDataContext getFlowContext(Object obj) {
		IDataContext context = (((PageflowRuntimeContext) EOSPageflowUtil
				.getPageflowRuntimeContext(obj)).getFlowContext());
		return context;
	}

	/**
	 * This overload is chosen when the static type is Object. It returns the argument itself if it
	 * is a PageflowRuntimeContext, and null otherwise.
	 */
	public static Object getPageflowRuntimeContext(Object ctxObj) {
		Object obj = null;
		if (ctxObj instanceof PageflowRuntimeContext) {
			PageflowRuntimeContext prc = (PageflowRuntimeContext) ctxObj;
			obj = prc;
		}
		return obj;
	}

	public static PageflowInstance getPageflowInstance(String flowID) {
		// Example: flowID "com.app.Order" becomes "com/app/Order.flow", and if the pool has no
		// proxy under that key, "com/app/Order.flowx" is tried next.
		String flowPath = flowID.replace(".", "/") + ".flow";
		PageflowProxy proxy = (PageflowProxy) IModelPool.INSTANCE.get(PageflowProxy.class, flowPath);
		if (proxy == null) {
			proxy = (PageflowProxy) IModelPool.INSTANCE.get(PageflowProxy.class, flowPath + "x");
		}
		PageflowInstance instance = null;
		// On InstantiationException or IllegalAccessException the stack trace is printed and null
		// is returned, so callers get null instead of an exception.
		try {
			instance = proxy.getInstance();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return instance;
	}

	public static Object getRequestVariableValue(String name) {
		Object obj = null;
		// Returns null when the default context is not a RuntimeContext.
		Object ctxObj = DataContextManager.current().getDefaultContext();
		if (ctxObj instanceof RuntimeContext) {
			RuntimeContext prc = (RuntimeContext) ctxObj;
			obj = prc.get(name);
		}
		return obj;
	}

	public static Object getPageflowVariableValue(String name) {
		Object obj = null;
		Object ctxObj = DataContextManager.current().getDefaultContext();
		if (ctxObj instanceof PageflowRuntimeContext) {
			PageflowRuntimeContext prc = (PageflowRuntimeContext) ctxObj;
			// The flow context must be a DataContextImpl, or this cast fails.
			DataContextImpl flowContext = (DataContextImpl) prc
					.getFlowContext();
			obj = flowContext.get(name);
		}
		return obj;
	}

	/**
	 * Searches three places in order and stops at the first name match: the view's action
	 * variables, then the action variables declared on the Java pageflow, then its field
	 * variables. A match in either of the first two gives scope "request" and a match in the third
	 * gives "flow". With no match the result is {null, ""}.
	 */
	public static Object[] getVariable(PageflowInstance pi,
			String variableName, String eosFlowKey, String eosFlowAction) {
		int dotIndex = eosFlowKey.lastIndexOf(".");
		IVariable dest = null;
		String scope = "";
		// The view name is the text after the last dot, so "a.b.view1" gives "view1". With no dot,
		// lastIndexOf returns -1 and the whole key is used.
		IVariable[] ivs = pi.getActionVaribles(eosFlowKey.substring(
				dotIndex + 1, eosFlowKey.length()), eosFlowAction);
		for (int j = 0; j < ivs.length; j++) {
			IVariable var = ivs[j];
			if (variableName.equals(var.getName())) {
				dest = var;
				scope = "request";
				break;
			}

		}
		if (dest == null) {
			// Assumes the pageflow's instance is an AbstractJavaPageflow, as the other field and
			// action lookups below also do.
			ivs = ((AbstractJavaPageflow) pi.getInstance())
					.getActionVaribles(eosFlowAction);
			for (int j = 0; j < ivs.length; j++) {
				IVariable var = ivs[j];
				if (variableName.equals(var.getName())) {
					dest = var;
					scope = "request";
					break;
				}

			}
		}
		if (dest == null) {
			ivs = ((AbstractJavaPageflow) pi.getInstance()).getFieldVariables();
			for (int j = 0; j < ivs.length; j++) {
				IVariable var = ivs[j];
				if (variableName.equals(var.getName())) {
					dest = var;
					scope = "flow";
					break;
				}
			}
		}
		return new Object[] { dest, scope };
	}

	public static Object deserialize(String _eosFlowDataContext)
			throws Exception {
		return ContextSerializer.deserialize(_eosFlowDataContext);
	}

	/**
	 * offset should be the index of the dot in front of the view name, as getVariable computes it,
	 * because the view name is read from offset + 1.
	 */
	public static IVariable[] getActionVaribles(String flowID,
			String eosFlowKey, String eosFlowAction, int offset) {
		PageflowInstance pageflowInstance = getPageflowInstance(flowID);
		return pageflowInstance.getActionVaribles(eosFlowKey.substring(
				offset + 1, eosFlowKey.length()), eosFlowAction);
	}

	public static PageflowRuntimeContext getPageflowRuntimeContext(
			String flowContextData) {
		// Builds a new runtime context around a flow context created from the serialized data
		// string, and leaves the thread's current context as it is.
		PageflowRuntimeContext context = new PageflowRuntimeContext();
		context.setFlowContext(DataContextFactory.create(flowContextData));
		return context;
	}

	public static PageflowRuntimeContext getPageflowRuntimeContext(
			IDataContext context) {
		// This is only a cast, so any other IDataContext throws ClassCastException.
		return (PageflowRuntimeContext) context;
	}

	public static boolean isPageflowRuntimeContext(Object ctxObj) {
		return ctxObj instanceof PageflowRuntimeContext;
	}

	public static IVariable[] getRequestVariables(String flowID,
			String viewName, String actionName) {
		PageflowInstance pageflowInstance = getPageflowInstance(flowID);
		return pageflowInstance.getActionVaribles(viewName, actionName);
	}

	public static IVariable[] getRequestVariables(
			PageflowInstance pageflowInstance, String viewName, String actionName) {
		return pageflowInstance.getActionVaribles(viewName, actionName);
	}

	public static IVariable[] getRequestVariablesByAction(String flowID,
			String actionName) {
		PageflowInstance pageflowInstance = getPageflowInstance(flowID);
		return ((AbstractJavaPageflow) pageflowInstance.getInstance())
				.getActionVaribles(actionName);
	}

	public static IVariable[] getRequestVariablesByAction(
			PageflowInstance pageflowInstance, String actionName) {
		return ((AbstractJavaPageflow) pageflowInstance.getInstance())
				.getActionVaribles(actionName);
	}

	public static IVariable[] getPageFlowVariables(String flowID) {
		PageflowInstance pageflowInstance = getPageflowInstance(flowID);
		return ((AbstractJavaPageflow) pageflowInstance.getInstance())
				.getFieldVariables();
	}

	public static IVariable[] getPageFlowVariables(
			PageflowInstance pageflowInstance) {
		return ((AbstractJavaPageflow) pageflowInstance.getInstance())
				.getFieldVariables();
	}
}
