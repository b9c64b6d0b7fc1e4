/*
 * Stand-in for the hosting platform: finds services and business-logic components for the engine
 * and its generated code. Services live in an in-JVM registry the host fills with register(name,
 * service); components are the engine's logic components. Names may carry an application prefix
 * "app$"; the stand-in hosts one application, so a name not registered with its prefix is looked
 * up without it. A name registered as no service is a logic component, as the contributions' services
 * are (see ServiceStatisticsHelper), called through ILogicComponent.invoke.
 */
package com.allavan.access.client;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.util.MethodInvoker;

import com.allavan.engine.component.ILogicComponent;
import com.allavan.engine.component.exception.LogicComponentException;
import com.peldelia.ext.engine.component.LogicComponentFactory;
import com.peldelia.ext.sca.host.IServiceInvoker;

public class ServiceContext {

	private static final Map<String, Object> services = new ConcurrentHashMap<String, Object>();

	/**
	 * Registers (or replaces) a service: an IServiceInvoker, or any object whose public methods
	 * are then called by operation name.
	 */
	public static void register(String name, Object service) {
		services.put(name, service);
	}

	/** The logic component of that name ("a.b.Comp" or "app$a.b.Comp"). */
	public static ILogicComponent locateBizLogic(String name) {
		return LogicComponentFactory.create(withoutApplication(name));
	}

	/** The service of that name as an invoker, null if none is registered. */
	public static Object locateService(String name) {
		return locateService(com.allavan.sca.host.IServiceInvoker.class, name);
	}

	/**
	 * The service of that name if it is of that type; a plain object asked for as an invoker is
	 * wrapped in one. Null if none is registered or it is of another type.
	 */
	public static <T> T locateService(Class<T> type, String name) {
		Object service = name == null ? null : services.get(name);
		if (service == null && name != null) {
			service = services.get(withoutApplication(name));
		}
		if (service == null && name != null) {
			try {
				service = new ComponentInvoker(LogicComponentFactory.create(withoutApplication(name)));
			} catch (LogicComponentException e) {
				return null;
			}
		}
		if (service == null) {
			return null;
		}
		if (type.isInstance(service)) {
			return type.cast(service);
		}
		if (type.isAssignableFrom(ReflectiveInvoker.class)) {
			return type.cast(new ReflectiveInvoker(service));
		}
		return null;
	}

	private static String withoutApplication(String name) {
		int dollar = name.indexOf('$');
		return dollar < 0 ? name : name.substring(dollar + 1);
	}

	/** Calls the business logic of that name of a logic component; its outputs are the result. */
	private static class ComponentInvoker implements IServiceInvoker {

		private final ILogicComponent component;

		ComponentInvoker(ILogicComponent component) {
			this.component = component;
		}

		public Object invoke(String operation, Object[] args) throws Exception {
			try {
				return component.invoke(operation, args);
			} catch (Exception | Error e) {
				throw e;
			} catch (Throwable t) {
				throw new InvocationTargetException(t);
			}
		}
	}

	/** Calls the public method of that name whose parameters take the arguments. */
	private static class ReflectiveInvoker implements IServiceInvoker {

		private final Object target;

		ReflectiveInvoker(Object target) {
			this.target = target;
		}

		public Object invoke(String operation, Object[] args) throws Exception {
			MethodInvoker invoker = new MethodInvoker();
			invoker.setTargetObject(target);
			invoker.setTargetMethod(operation);
			invoker.setArguments(args == null ? new Object[0] : args);
			invoker.prepare();
			Object result;
			try {
				result = invoker.invoke();
			} catch (InvocationTargetException e) {
				Throwable cause = e.getTargetException();
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw cause instanceof Exception ? (Exception) cause : e;
			}
			if (invoker.getPreparedMethod().getReturnType() == void.class) {
				return new Object[0];
			}
			return new Object[] { result };
		}
	}
}
