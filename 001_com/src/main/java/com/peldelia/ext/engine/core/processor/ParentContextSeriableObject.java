/*
 * Serializable holder for a parent flow's state while a child flow runs: the flow ID, the current
 * activity ID, the root object and the flow data context.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.data.datacontext.IDataContext;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;

import java.io.Serializable;

/**
 * 父子流程使用序列化包装类
 */
public class ParentContextSeriableObject implements Serializable{

	private static final long serialVersionUID = 1L;

	private String flowID;

	private String currentActivityID;

	private Object rootObject;
	
	private IDataContext flowContext;
	
	public ParentContextSeriableObject() {
	}

	/**
	 * The root object and the current activity are copied from the runtime context when the holder
	 * is built, while the flow context is passed in separately. Serializing the holder also
	 * requires the root object and the flow context to be serializable.
	 */
	public ParentContextSeriableObject(PageflowRuntimeContext context, String flowID,
			IDataContext flowContext) {
		this.rootObject = context.getRootObject();
		this.currentActivityID = context.getCurrentActivityID();
		this.flowID = flowID;
		this.flowContext = flowContext;
	}

	public String getFlowID() {
		return flowID;
	}

	public void setFlowID(String flowID) {
		this.flowID = flowID;
	}

	public Object getRootObject() {
		return rootObject;
	}

	public void setRootObject(Object rootObject) {
		this.rootObject = rootObject;
	}

	public String getCurrentActivityID() {
		return currentActivityID;
	}

	public void setCurrentActivityID(String currentActivityID) {
		this.currentActivityID = currentActivityID;
	}

	public IDataContext getFlowContext() {
		return flowContext;
	}

	public void setFlowContext(IDataContext flowContext) {
		this.flowContext = flowContext;
	}
}
