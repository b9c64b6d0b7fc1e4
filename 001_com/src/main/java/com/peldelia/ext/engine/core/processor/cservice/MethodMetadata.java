package com.peldelia.ext.engine.core.processor.cservice;

import java.lang.reflect.Method;

/**
 * The metadata of a public method of a service class, as ReflectTypeHelper finds it by name.
 */
public class MethodMetadata {

	// the class that declares or inherits the method
	private Class clazz;
	// the method
	private Method method;
	// its name
	private String name;
	// its parameter types
	private Class[] parameterTypes;
	// its return type
	private Class returnType;

	/**
	 * The class the method was looked up on; it may declare the method or inherit it.
	 */
	public Class getClazz() {
		return clazz;
	}

	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	public Method getMethod() {
		return method;
	}

	public void setMethod(Method method) {
		this.method = method;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Hands back the stored array itself, so a change made by the caller also shows up here.
	 */
	public Class[] getParameterTypes() {
		return parameterTypes;
	}

	/**
	 * Keeps the array the caller passed, not a copy.
	 */
	public void setParameterTypes(Class[] parameterTypes) {
		this.parameterTypes = parameterTypes;
	}

	public void setReturnType(Class returnType) {
		this.returnType = returnType;
	}
}
