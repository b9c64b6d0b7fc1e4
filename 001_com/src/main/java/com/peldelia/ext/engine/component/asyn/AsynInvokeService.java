/*
 * Calls one method of a named service, resolved when invoke() runs. The interface class named by
 * interfaceType is loaded first, and a missing class fails with error 16101004. The target is the
 * preset serviceInvoker or, if none, the result of ServiceContext.locateService(appName +
 * serviceName). An IServiceInvoker target is called by method name. Any other target is called by
 * reflection on the interface's method matching parameterTypes, and any failure there is rethrown
 * as error 16101005.
 */
package com.peldelia.ext.engine.component.asyn;

import com.allavan.engine.component.exception.LogicComponentException;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.sca.host.IServiceInvoker;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.ClassUtil;
import com.peldelia.ext.engine.component.ExceptionConstant;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * 异步调用服务
 * 
 */
public class AsynInvokeService implements Serializable {

	private static final long serialVersionUID = 5197907030372265931L;

	private final static Logger logger = TraceLoggerFactory
			.getLogger(AsynInvokeService.class);
	
	private String serviceName = "";// 服务名
	private String methodName = "";// 要调用的方法名
	/**
	 * The empty-array default matches a no-argument method in the reflective path.
	 */
	private Class[] parameterTypes = new Class[0];// 参数类型
	private Object[] params = null;// 方法参数列表
	private String interfaceType = null;// 接口类型
	/**
	 * When set, it replaces the lookup and is always used through its invoke(methodName, params).
	 */
	private IServiceInvoker serviceInvoker = null;// 服务对象
	private String appName = "";

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	/**
	 * 调用服务
	 */
	public Object invoke() {
		Class businessInterface = null;
		try {
			// Runs even when an IServiceInvoker is used, so interfaceType must name a loadable
			// class on every path.
			businessInterface = Class.forName(interfaceType);
		} catch (ClassNotFoundException e) {
			logger.error("class not found:{0}",
					new Object[] { interfaceType });
			throw new LogicComponentException(
					ExceptionConstant.LogicComponentException_16101004,
					new Object[] { interfaceType }, e);
		}
		Object obj = null;
		try {
			if (serviceInvoker == null) {
				// The key is appName and serviceName joined directly, so "app" and "Pay" give
				// "appPay".
				obj = ClassUtil.invokeMethod("com.allavan.access.client.ServiceContext",
						"locateService", new Object[] { appName + serviceName });
			} else {
				obj = serviceInvoker;
			}
		} catch (Throwable t) {
			// A lookup failure is only traced, and the call goes on with obj null.
			TraceLoggerFactory
					.getLogger(this.getClass())
					.trace("failed to set default reference:" + appName + serviceName,
							t);
		}
		try {
			if ((obj instanceof IServiceInvoker)) {
				// IServiceInvoker targets are dispatched by name alone, so parameterTypes are
				// ignored here.
				return ((IServiceInvoker) obj).invoke(methodName, params);
			}
			// Finds the method on the interface, not on obj's own class, using the exact
			// parameterTypes.
			Method m = businessInterface.getMethod(methodName,
					parameterTypes);
			// With obj null after a failed lookup, this throws, and the failure is wrapped below.
			return m.invoke(obj, params);
		} catch (Throwable e) {
			// Wraps every failure from either dispatch path with the message argument
			// "interfaceType.methodName", for example "x.Pay.run".
			throw new LogicComponentException(
					ExceptionConstant.LogicComponentException_16101005,
					new Object[] { interfaceType + "." + methodName }, e);
		}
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

	public String getInterfaceType() {
		return interfaceType;
	}

	public void setInterfaceType(String interfaceType) {
		this.interfaceType = interfaceType;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public Class[] getParameterTypes() {
		return parameterTypes;
	}

	public void setParameterTypes(Class[] parameterTypes) {
		this.parameterTypes = parameterTypes;
	}

	/**
	 * Fills a new instance with empty values through the setters and never calls invoke().
	 */
	public static void main(String[] args) throws IOException {
		String __serviceName = "";
		String __methodName = "";
		Object[] __params = null;
		String __interfaceType = "";
		Class[] __parameterTypes = null;
		AsynInvokeService __asynInvokeService = new AsynInvokeService();
		__asynInvokeService.setServiceName(__serviceName);
		__asynInvokeService.setMethodName(__methodName);
		__asynInvokeService.setParams(__params);
		__asynInvokeService.setParameterTypes(__parameterTypes);
		__asynInvokeService.setInterfaceType(__interfaceType);
	}

	public IServiceInvoker getServiceInvoker() {
		return serviceInvoker;
	}

	public void setServiceInvoker(IServiceInvoker serviceInvoker) {
		this.serviceInvoker = serviceInvoker;
	}
	
}
