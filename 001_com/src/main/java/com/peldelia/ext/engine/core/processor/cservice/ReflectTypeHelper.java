/*
 * Collects every public method with a given name on a class, inherited ones included, and wraps
 * each one in a MethodMetadata that holds its class, Method, parameter types and return type. The
 * string overload first resolves the class name through the primitive table, then through
 * Class.forName, then through the thread's context class loader.
 */
package com.peldelia.ext.engine.core.processor.cservice;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ReflectTypeHelper {

	/**
	 * 获取某个Class定义的方法的元数据。
	 */
	public static MethodMetadata[] getClassMethodMetadata(String clazzName, String methosName) {
		// 查找类，先看其是否在基本类型映射表中存在。
		Class clazz = ParameterMetadata.getType(clazzName);
		if (clazz == null) {
			try {
				clazz = Class.forName(clazzName);
			} catch (ClassNotFoundException e) {
				try {
					clazz = Thread.currentThread().getContextClassLoader().loadClass(clazzName);
				} catch (ClassNotFoundException e1) {
					// Unlike ParameterMetadata.create, a name that cannot be resolved fails here
					// instead of falling back to Object.
					throw new RuntimeException(e1);
				}
			}
		}
		MethodMetadata[] result = getClassMethodMetadata(clazz, methosName);
		return result;
	}

	public static MethodMetadata[] getClassMethodMetadata(Class clazz, String methosName) {
		// 获取clazz的元数据，然后从元数据中找出方法名称
		Method[] ms = clazz.getMethods();
		List<MethodMetadata> result = new ArrayList<MethodMetadata>();
		for (Method m : ms) {
			String methodName = m.getName();
			if (methodName.equals(methosName)) {
				Class[] parameterTypes = m.getParameterTypes();
				Class returnType = m.getReturnType();
				MethodMetadata metaData = new MethodMetadata();
				metaData.setClazz(clazz);
				metaData.setMethod(m);
				metaData.setName(methodName);
				metaData.setParameterTypes(parameterTypes);
				metaData.setReturnType(returnType);
				result.add(metaData);
			}
		}
		// An unknown method name yields an empty array, not null.
		return (MethodMetadata[]) result.toArray(new MethodMetadata[result.size()]);
	}

}
