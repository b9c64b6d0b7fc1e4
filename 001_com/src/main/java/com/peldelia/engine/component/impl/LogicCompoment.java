/*
 * Default logic component: it holds named properties and three tiers of references, and forwards
 * each call to the Operation its LogicComponentDefine holds under the given name. References are
 * resolved from local first, then remote, then built on demand from a ReferenceModel according to
 * its type. The synchronous, header-carrying, asynchronous and resume calls differ mainly in which
 * Operation subtype the definition's operation is cast to. One-way calls instead run the plain
 * invoke on another thread.
 */
package com.peldelia.engine.component.impl;

import com.allavan.common.asyn.AsynMethodTemplate;
import com.allavan.common.asyn.AsynMethodTemplateFactory;
import com.allavan.engine.component.ILogicComponent2;
import com.allavan.engine.component.ILogicComponentAsyn;
import com.allavan.engine.component.exception.LogicComponentException;
import com.allavan.engine.core.IVariable;
import com.allavan.engine.core.bizlogic.IBizCallBack;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.sca.host.IServiceInvoker;
import com.allavan.system.utility.ClassUtil;
import com.peldelia.ext.common.l7e.exception.EOSImprimaturRuntimeException;
import com.peldelia.ext.engine.component.LogicComponentDefine;
import com.peldelia.ext.engine.component.Operation;
import com.peldelia.ext.engine.component.Operation2;
import com.peldelia.ext.engine.component.OperationAsyn;
import com.peldelia.ext.engine.core.IBizRuntimeContext;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 默认的逻辑组件实现
 * 
 */
public class LogicCompoment implements ILogicComponent2, ILogicComponentAsyn, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The local tier, filled by setReference and setAllReferences; getReference consults it first.
	 */
	HashMap<String, Object> references = new HashMap<String, Object>();
	HashMap<String, Object> remoteReferences = new HashMap<String, Object>();// 远程引用
	/**
	 * Settings used to build a reference only when neither the local nor the remote map has the
	 * name.
	 */
	HashMap<String, ReferenceModel> defaultReferences = new HashMap<String, ReferenceModel>();
	HashMap<String, Object> properties = new HashMap<String, Object>();
	LogicComponentDefine define;
	/**
	 * Set to true once any web service default reference is built; nothing here resets it.
	 */
	boolean defaultReferenceIsWebService = false;

	public LogicCompoment(LogicComponentDefine define) {
		this.define = define;
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	/**
	 * A null value stored in an earlier tier falls through to the next tier, the same as a missing
	 * name.
	 */
	public Object getReference(String name) {
		Object result = null;
		result = getLocalReference(name);
		if (result == null) {
			result = getRemoteReference(name);
		}
		if (result == null) {
			result = getDefaultReference(name);
		}
		return result;
	}

	public Object getLocalReference(String name) {
		Object result = null;
		result = references.get(name);
		return result;
	}

	public Object getRemoteReference(String name) {
		Object result = null;
		result = remoteReferences.get(name);
		return result;
	}

	public Object getDefaultReference(String name) {
		Object result = null;
		String referenceType = null;
		try {
			// An unknown name makes this get return null, and the resulting NullPointerException
			// is caught below. So getReference throws LogicComponentException for a name found in
			// no tier, rather than returning null.
			referenceType = defaultReferences.get(name).getReferenceType();
			if (referenceType != null && IConst.DEFAULT_REFERENCE_TYPE_LOCAL.equalsIgnoreCase(referenceType)) {
				// The service is located reflectively through the static locateService method,
				// with the default value as its only argument.
				result = ClassUtil.invokeMethod("com.allavan.access.client.ServiceContext", "locateService", new Object[] { defaultReferences.get(name).getDefaultValue() });
			} else if (referenceType != null && IConst.DEFAULT_REFERENCE_TYPE_WEBSERVICE.equals(referenceType)) {
				// type为WebService, 需要对引用进行处理
				result = (IServiceInvoker) ClassUtil.invokeMethod("com.peldelia.ext.sca.client.SCAClientFactory", "createWebServiceInvoker", new Object[] { defaultReferences.get(name).getDefaultValue(), defaultReferences.get(name).getPolicyName() });
				setDefaultReferenceIsWebService(true);
			} else if (referenceType != null && IConst.DEFAULT_REFERENCE_TYPE_EOSEJB.equals(referenceType)) {
				// EOSEJB
				result = null;
			} else {
				// This exception lands in one of the catches below; either way the caller receives
				// a LogicComponentException naming the type and the definition's resource path.
				throw new LogicComponentException("Not support referenceType " + referenceType + " in path: " + define.getResourcePath());
			}
			return result;
		} catch (EOSImprimaturRuntimeException e) {
			// EOSImprimaturRuntimeException passes through unchanged, while any other failure is
			// logged and replaced.
			throw e;
		} catch (Throwable t) {
		  TraceLoggerFactory.getLogger(getClass()).error("failed to set default reference:"+name, t);
			throw new LogicComponentException("Not support referenceType " + referenceType + " in path: " + define.getResourcePath());
		}
	}

	public Object[] invoke(String name, Object[] args) throws Throwable {
		// Calls without an explicit mode use "join".
		return invoke(name, args, "join");
	}

	public Object[] invoke(String name, Object[] args, String joinOrSuspend) throws Throwable {
		Operation opt = define.getOperation(name);
		return opt.invoke(this, args, joinOrSuspend);
	}

	public void setProperty(String name, Object o) {
    properties.put(name, o);
  }

	public void setReference(String name, Object o) {
		references.put(name, o);
	}

	/**
	 * Both getters return the live maps, so changes made by the caller alter this component's
	 * references and properties.
	 */
	public Map<String, Object> getProperties() {
		return properties;
	}

	public Map<String, Object> getReferences() {
		return references;
	}

	public void setAllReferences(Map<String, Object> refs) {
		// Merges into the existing entries; names already present are overwritten and nothing is
		// cleared.
		references.putAll(refs);
	}

	public void setAllDefaultReferences(Map<String, ReferenceModel> refs) {
		defaultReferences.putAll(refs);
	}

	public LogicComponentDefine getDefine() {
		return define;
	}

	public void setRemoteReference(String name, Object o) {
		remoteReferences.put(name, o);
	}

	public HashMap<String, Object> getRemoteReferences() {
		return remoteReferences;
	}

	public void setAllRemoteReferences(HashMap<String, Object> remoteReferences) {
		this.remoteReferences.putAll(remoteReferences);
	}

	public boolean isDefaultReferenceIsWebService() {
		return defaultReferenceIsWebService;
	}

	/**
	 * @param defaultReferenceIsWebService
	 *          The defaultReferenceIsWebService to set.
	 */
	public void setDefaultReferenceIsWebService(boolean defaultReferenceIsWebService) {
		this.defaultReferenceIsWebService = defaultReferenceIsWebService;
	}

	public IVariable[] getParameterTypes(String logicflowName) {
		LogicComponentDefine define = getDefine();
		Operation operation = define.getOperation(logicflowName);
		IVariable[] inputVars = operation.getParameterTypes();
		return inputVars;
	}

	public IVariable[] getReturnTypes(String logicflowName) {
		LogicComponentDefine define = getDefine();
		Operation operation = define.getOperation(logicflowName);
		IVariable[] outVars = operation.getReturnTypes();
		return outVars;
	}

	public Object[] invoke(String name, Object[] args, Map head, Map attachement) throws Throwable {
		Operation2 opt = (Operation2) define.getOperation(name);
		// The definition's operation must be an Operation2, or a ClassCastException is thrown. The
		// join mode is passed as null here.
		return opt.invoke(this, args, null, head, attachement);
	}

	public boolean invokeAsyn(String name, Object[] args, IBizCallBack callBack) throws Throwable {
		OperationAsyn opt = (OperationAsyn) define.getOperation(name);
		return opt.asynInvoke(this, args, callBack);
	}

	public void invokeOneWay(String name, Object[] args) throws Throwable {
		//仅仅支持线程中调用
		AsynMethodTemplate asychronousMethodTemplate = AsynMethodTemplateFactory.createThreadAsynMethodTemplate();
		// Runs the two-argument invoke on a separate thread through the template; its results are
		// never returned to the caller.
		asychronousMethodTemplate.callMethod(this, "invoke", new Object[] { name, args });
	}

	public void resumeBizLogic(IBizRuntimeContext context) throws Throwable {
		
		String qName = context.getName();
		// The last dot-separated segment of the context name is dropped, and the segment before it
		// names the operation. For example, "pkg.Comp.op.run" becomes "pkg.Comp.op" and then "op".
		// A name without a dot throws StringIndexOutOfBoundsException.
		qName = qName.substring(0, qName.lastIndexOf("."));
		String name = qName.substring(qName.lastIndexOf(".")+1);
		
		OperationAsyn opt = (OperationAsyn) define.getOperation(name);
		opt.resumeBizLogic(this, context);
	}

	@Override
	public void resumeBizLogic(IBizRuntimeContext context, Throwable e)
			throws Throwable {
		// The exception is stored in the context attributes so that it travels into the normal
		// resume path.
		context.getAttributes().put("resume_exception", e);
		resumeBizLogic(context);		
	}

	
}
