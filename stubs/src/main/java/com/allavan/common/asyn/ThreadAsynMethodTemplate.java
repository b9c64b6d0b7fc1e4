/*
 * Stand-in for the hosting platform: the asynchronous method template, over a cached pool of
 * daemon threads. Methods are found with spring-core's MethodInvoker / ReflectionUtils.
 */
package com.allavan.common.asyn;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.util.ClassUtils;
import org.springframework.util.MethodInvoker;
import org.springframework.util.ReflectionUtils;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;

class ThreadAsynMethodTemplate implements AsynMethodTemplate {

	private static final Logger logger = TraceLoggerFactory.getLogger(ThreadAsynMethodTemplate.class);

	private static final AtomicInteger count = new AtomicInteger();

	private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
		Thread thread = new Thread(task, "asyn-method-" + count.incrementAndGet());
		thread.setDaemon(true);
		return thread;
	});

	public void callMethod(Object target, String method, Object[] args) {
		Object[] arguments = args == null ? new Object[0] : args;
		MethodInvoker invoker = new MethodInvoker();
		invoker.setTargetMethod(method);
		invoker.setArguments(arguments);
		try {
			invoker.setTargetObject(target);
			invoker.prepare();
		} catch (ClassNotFoundException | NoSuchMethodException e) {
			if (!(target instanceof String)) {
				throw new IllegalArgumentException("no method " + method + " taking the arguments on " + target, e);
			}
			invoker = new MethodInvoker();
			invoker.setTargetClass(loadClass((String) target));
			invoker.setTargetMethod(method);
			invoker.setArguments(arguments);
			try {
				invoker.prepare();
			} catch (ClassNotFoundException | NoSuchMethodException e2) {
				throw new IllegalArgumentException("no static method " + method + " taking the arguments in " + target, e2);
			}
			if (!Modifier.isStatic(invoker.getPreparedMethod().getModifiers())) {
				throw new IllegalArgumentException(invoker.getPreparedMethod() + " is not static");
			}
		}
		run(invoker.getPreparedMethod(), invoker.getTargetObject(), arguments);
	}

	public void callMethod(Object target, String method, Class[] paramTypes, Object[] args) {
		Object[] arguments = args == null ? new Object[0] : args;
		Method found = ReflectionUtils.findMethod(target.getClass(), method, paramTypes);
		Object instance = target;
		if (found == null && target instanceof String) {
			found = ReflectionUtils.findMethod(loadClass((String) target), method, paramTypes);
			instance = null;
			if (found != null && !Modifier.isStatic(found.getModifiers())) {
				found = null;
			}
		}
		if (found == null) {
			throw new IllegalArgumentException("no method " + method + " with those parameter types on " + target);
		}
		run(found, instance, arguments);
	}

	private void run(Method method, Object target, Object[] args) {
		ReflectionUtils.makeAccessible(method);
		executor.execute(() -> {
			try {
				method.invoke(target, args);
			} catch (InvocationTargetException e) {
				logger.error("asynchronous call of " + method + " failed", e.getTargetException());
			} catch (Throwable t) {
				logger.error("asynchronous call of " + method + " failed", t);
			}
		});
	}

	private static Class<?> loadClass(String name) {
		try {
			return ClassUtils.forName(name, Thread.currentThread().getContextClassLoader());
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException("no class " + name, e);
		}
	}
}
