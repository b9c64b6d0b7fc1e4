/*
 * Holds everything needed to call one business logic component later: app and component name,
 * method name, arguments and named service references. On the first invoke() it looks up the
 * component through ServiceContext.locateBizLogic by reflection, injects each reference and caches
 * the component. Every later call reuses the cached component and skips the lookup and injection.
 */
package com.peldelia.ext.engine.component.asyn;

import com.allavan.engine.component.ILogicComponent;
import com.allavan.engine.component.exception.LogicComponentException;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.ClassUtil;
import com.peldelia.ext.engine.component.ExceptionConstant;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 异步调用业务组件
 * 
 */
public class AsynInvokeBiz implements Serializable {

	private static final long serialVersionUID = -4438356678907103998L;

	private static final Logger logger = TraceLoggerFactory
			.getLogger(AsynInvokeBiz.class);
	
	/**
	 * Appended directly after appName with no separator to form the lookup key, so "app" and
	 * "Order" give "appOrder".
	 */
	private String componentName = "";// 业务组件名
	private String appName = "";
	/**
	 * Null means "not yet located"; once set, invoke() skips lookup and reference injection.
	 */
	private ILogicComponent component;// 服务对象
	private String methodName = "";// 要调用的方法名
	private Object[] params = null;// 方法参数列表

	/**
	 * Names one reference to inject: the key passed to setReference, the service to locate, and
	 * the interface class name that must be loadable.
	 */
	public static class ReferenceDesc {
		String refName;
		String serviceName;
		String serviceInterface;

		public ReferenceDesc(String refName, String serviceName,
				String serviceInterface) {
			this.refName = refName;
			this.serviceName = serviceName;
			this.serviceInterface = serviceInterface;
		}
	}

	/**
	 * Keyed by refName, so adding a second descriptor with the same refName replaces the first.
	 */
	private HashMap<String, ReferenceDesc> references = new HashMap<String, ReferenceDesc>();

	public void addReference(ReferenceDesc desc) {
		references.put(desc.refName, desc);
	}

	/**
	 * 调用服务
	 * 
	 * @throws Throwable
	 */
	public Object invoke() throws Throwable {

		// 如果服务还未获取
		if (component == null) {
			// Runs only when no component was supplied through setComponent.
			component = (ILogicComponent) ClassUtil.invokeMethod(
					"com.allavan.access.client.ServiceContext", "locateBizLogic",
					new Object[] { appName + componentName });
			// 获取服务的reference
			Iterator<ReferenceDesc> ite = references.values().iterator();
			while (ite.hasNext()) {
				ReferenceDesc desc = ite.next();
				Class interfaceClass = null;
				try {
					// The interface class is loaded first, so a missing class aborts the whole
					// call before any service lookup.
					interfaceClass = Class.forName(desc.serviceInterface);
				} catch (ClassNotFoundException e) {
					logger.error("class not found:{0}",
							new Object[] { desc.serviceInterface });
					throw new LogicComponentException(
							ExceptionConstant.LogicComponentException_16101004,
							new Object[] { desc.serviceInterface }, e);
				}
				Object obj = null;
				try {
					// A failed lookup is only traced, leaving obj null.
					obj = ClassUtil.invokeMethod("com.allavan.access.client.ServiceContext",
						"locateService", new Object[] { desc.serviceName });
				} catch (Exception e) {
					e.printStackTrace();
					TraceLoggerFactory.getLogger(this.getClass()).trace(
							"failed to set default reference:"
									+ desc.serviceName, e);
				}
				// Called even when the lookup failed, so the reference is then set to null rather
				// than skipped.
				component.setReference(desc.refName, obj);
			}
		}
		return component.invoke(methodName, params);
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	/**
	 * A component set here is used as is, and the references map is never applied to it.
	 */
	public void setComponent(ILogicComponent component) {
		this.component = component;
	}

	public ILogicComponent getComponent() {
		return component;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public Object[] getParams() {
		return params;
	}

	public void setParams(Object[] params) {
		this.params = params;
	}

	public HashMap<String, ReferenceDesc> getReferences() {
		return references;
	}

	/**
	 * Replacing the map after the first invoke() has no effect, because injection happens only
	 * once.
	 */
	public void setReferences(HashMap<String, ReferenceDesc> references) {
		this.references = references;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

}
