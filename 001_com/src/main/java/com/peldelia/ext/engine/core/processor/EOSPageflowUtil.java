/*
 * Static helpers linking callers to the page-flow engine. They reach the flow-level data context
 * inside a PageflowRuntimeContext, turn dotted flow IDs into PageflowInstance models taken from
 * IModelPool, and read variables from the current thread's default data context. They also look up
 * variable declarations, and each lookup by flow ID goes through getPageflowInstance first.
 * Context serialization is handed to ContextSerializer.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.data.datacontext.DataContextFactory;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IVariable;
import com.peldelia.engine.core.impl.AbstractJavaPageflow;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;
import com.peldelia.engine.core.impl.context.RuntimeContext;
import com.peldelia.engine.core.impl.helper.ContextSerializer;
import com.peldelia.engine.core.impl.process.PageflowInstance;
import com.peldelia.engine.core.impl.process.PageflowProxy;
import com.peldelia.ext.data.datacontext.DataContextImpl;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.IOException;

public class EOSPageflowUtil {

	/**
	 * Writes only when the parent is a PageflowRuntimeContext; for any other context the value is
	 * silently dropped.
	 */
	public static void setFlowContextData(IDataContext parent, String name, Object value) {
		if (parent instanceof PageflowRuntimeContext) {
			IDataContext ctx = ((PageflowRuntimeContext) parent).getFlowContext();
			ctx.set(name, value);
		}
	}

	public static String serializeRootObject(IDataContext dCtx) throws IOException {
		return ContextSerializer.serializeRootObject(dCtx);
	}

	public static Object getContextRootObject(String eosFlowDataContext)
			throws Exception {
		return ContextSerializer.deserialize(eosFlowDataContext);

	}

	/**
	 * The argument must be a PageflowRuntimeContext, because for anything else the helper below
	 * returns null and the dereference fails.
	 */
	public static IDataContext getFlowContext(Object pfPageflowRuntimeContext) {
		IDataContext context = ((PageflowRuntimeContext)EOSPageflowUtil.getPageflowRuntimeContext(pfPageflowRuntimeContext)).getFlowContext();
		return context;
	}


	/**
	 * Takes Object, so a caller holding a String or IDataContext reference gets one of the
	 * overloads further down instead, and those build a new context or cast rather than test the
	 * type.
	 */
	public static Object getPageflowRuntimeContext(Object ctxObj) {
		PageflowRuntimeContext prc = null;
		if (ctxObj instanceof PageflowRuntimeContext) {
			prc = (PageflowRuntimeContext) ctxObj;
			return prc;
		} else {
			return null;
		}
	}

	public static PageflowInstance getPageflowInstance(String flowID) {
		if (flowID == null) {
			return null;
		}
		// For example "com.demo.Order" becomes "com/demo/Order.flow", the key the model pool is
		// asked for.
		String flowPath = (flowID.replace(".", "/")) + ".flow";
		PageflowProxy proxy = (PageflowProxy) IModelPool.INSTANCE.get(PageflowProxy.class, flowPath);
		PageflowInstance instance =null;
		// Reflection failures while instantiating are printed, and the method returns null instead
		// of propagating them.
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
		// Reads from the data context bound to the current thread and returns null when the
		// default context is not a RuntimeContext.
		DataContextManager dcm = DataContextManager.current();
		Object ctxObj = dcm.getDefaultContext();
		if (ctxObj instanceof RuntimeContext) {
			RuntimeContext prc = (RuntimeContext) ctxObj;
			obj = prc.get(name);
		}
		return obj;
	}
	
	public static Object getPageflowVariableValue(String name) {
		Object obj = null;
		DataContextManager dcm = DataContextManager.current();
		Object ctxObj = dcm.getDefaultContext();
		if (ctxObj instanceof PageflowRuntimeContext) {
			PageflowRuntimeContext prc = (PageflowRuntimeContext) ctxObj;
			// Page-flow variables live in the flow context, not in the request-level context read
			// by the method above.
			DataContextImpl flowContext = (DataContextImpl)prc.getFlowContext();
			obj = flowContext.get(name);
		}
		return obj;
	}
	
	/**
	 * Searches three places in order and stops at the first name match: the view's action
	 * variables, then the flow class's own action variables, then its field variables. Returns the
	 * pair {IVariable or null, scope}, where scope is "request" for the first two, "flow" for
	 * fields, and the empty string when nothing matched.
	 */
	public static Object[] getVariable(PageflowInstance pi, String variableName,String mappingPath,String actionName){
		IVariable[] ivs;
		String scope = ""; 
		// 首先在from的variable列表中查找
		int i = mappingPath.lastIndexOf(".");
		IVariable dest = null;
		
		ivs = pi.getActionVaribles(mappingPath.substring(i+1, mappingPath.length()), actionName);
		
		for (int j = 0; j < ivs.length; j++) {
			IVariable var = (IVariable) ivs[j];
			if (variableName.equals(var.getName())) {
				dest = var;
				scope = "request";
				break;
			}
		}
		
		// 然后在系统action 变量中查找
		if (dest == null) {
			AbstractJavaPageflow pageflowinstance = (AbstractJavaPageflow)pi.getInstance();
			ivs = pageflowinstance.getActionVaribles(actionName);

			for (int j = 0; j < ivs.length; j++) {
				IVariable var = (IVariable) ivs[j];
				if (variableName.equals(var.getName())) {
					dest = var;
					scope = "request";
					break;
				}
			}
		}

		// 最后在pageflow 的变量中查找
		if (dest == null) {
			AbstractJavaPageflow pageflowinstance = (AbstractJavaPageflow)pi.getInstance();
			ivs = pageflowinstance.getFieldVariables();

			for (int j = 0; j < ivs.length; j++) {
				IVariable var = (IVariable) ivs[j];
				if (variableName.equals(var.getName())) {
					dest = var;
					scope = "flow";
					break;
				}
			}
		}
		
		Object[] rs = new Object[2];
		rs[0] = dest;
		rs[1] = scope;	
		return rs;
	}
	
	
	public static Object deserialize(String _eosFlowDataContext) throws Exception{
		return ContextSerializer.deserialize(_eosFlowDataContext);
	}
	
	/**
	 * The caller supplies i, normally mappingPath.lastIndexOf("."), and the view name is the text
	 * after position i.
	 */
	public static IVariable[] getActionVaribles(String flowID, String mappingPath,
			String actionName,int i) {
		PageflowInstance pageflowInstance = EOSPageflowUtil.getPageflowInstance(flowID);
		return pageflowInstance.getActionVaribles(mappingPath.substring(i+1, mappingPath.length()), actionName);
	}
	
	/**
	 * Builds a fresh runtime context on every call, setting only its flow context, which is
	 * created from the given string.
	 */
	public static PageflowRuntimeContext getPageflowRuntimeContext(String flowData){
		PageflowRuntimeContext context = new PageflowRuntimeContext();
		IDataContext ctx = DataContextFactory.create(flowData);
		context.setFlowContext(ctx);
		return context;
	}
	
	/**
	 * This is an unchecked cast, so a context of another type throws ClassCastException; call
	 * isPageflowRuntimeContext first when unsure.
	 */
	public static PageflowRuntimeContext getPageflowRuntimeContext(IDataContext context){
		return (PageflowRuntimeContext)context;
	}
	
	public static boolean isPageflowRuntimeContext(Object obj){
		return obj instanceof PageflowRuntimeContext;
	}
	
	public static IVariable[] getRequestVariables(String flowID,String viewName,String actionName){
		PageflowInstance pageflowInstance = EOSPageflowUtil.getPageflowInstance(flowID);		
		return pageflowInstance.getActionVaribles(viewName, actionName);
	}
	
	public static IVariable[] getRequestVariables(PageflowInstance pageflowInstance,String viewName,String actionName){		
		return pageflowInstance.getActionVaribles(viewName, actionName);
	}
	
	/**
	 * The ByAction variants read the flow class's own action variables, which need no view name.
	 */
	public static IVariable[] getRequestVariablesByAction(String flowID,String actionName){
		PageflowInstance pageflowInstance = EOSPageflowUtil.getPageflowInstance(flowID);
		return ((AbstractJavaPageflow)pageflowInstance.getInstance()).getActionVaribles(actionName);
	}
	public static IVariable[] getRequestVariablesByAction(PageflowInstance pageflowInstance,String actionName){		
		return ((AbstractJavaPageflow)pageflowInstance.getInstance()).getActionVaribles(actionName);
	}
	
	public static IVariable[] getPageFlowVariables(String flowID){
		PageflowInstance pageflowInstance = EOSPageflowUtil.getPageflowInstance(flowID);
		return ((AbstractJavaPageflow)pageflowInstance.getInstance()).getFieldVariables();		
	}
	
	public static IVariable[] getPageFlowVariables(PageflowInstance pageflowInstance){		
		return ((AbstractJavaPageflow)pageflowInstance.getInstance()).getFieldVariables();		
	}

}
