package com.allavan.engine.core;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.springframework.context.support.FileSystemXmlApplicationContext;

import com.allavan.runtime.core.ApplicationContext;

/**
 * Calls Spring beans for the generated code of an invoke-Spring activity. The beans are defined in
 * the application's config folder, in spring-beans.xml, and are created on the first call.
 */
public class EngineSpringInvokerFactory {

	private static final String BEANS_FILE = "spring-beans.xml";

	private static SpringInvoker invoker;

	/**
	 * Synchronized so that concurrent first calls build only one Spring context. The context is
	 * built once and kept, so later edits to spring-beans.xml are not read.
	 */
	public static synchronized SpringInvoker getSpringInvoker() {
		if (invoker == null) {
			File beans = new File(ApplicationContext.getInstance().getApplicationConfigPath(), BEANS_FILE);
			// The "file:" prefix makes Spring read the absolute path as a file-system location.
			invoker = new SpringInvoker(new FileSystemXmlApplicationContext("file:" + beans.getAbsolutePath()));
		}
		return invoker;
	}

	public static class SpringInvoker {

		private final org.springframework.context.ApplicationContext context;

		SpringInvoker(org.springframework.context.ApplicationContext context) {
			this.context = context;
		}

		public Object getBean(String beanId) {
			return context.getBean(beanId);
		}

		/**
		 * Calls the public method of that name and parameter types on the bean; an exception the
		 * method throws is thrown as it is.
		 */
		public Object invoke(String beanId, String methodName, Class[] types, Object[] params) throws Throwable {
			Object bean = getBean(beanId);
			// getMethod finds public methods only, and the types must equal the declared parameter
			// types exactly; otherwise NoSuchMethodException is thrown.
			Method method = bean.getClass().getMethod(methodName, types);
			try {
				return method.invoke(bean, params);
			} catch (InvocationTargetException e) {
				// Unwrapping lets callers catch the bean method's own exception rather than the
				// reflection wrapper.
				throw e.getTargetException();
			}
		}
	}
}
