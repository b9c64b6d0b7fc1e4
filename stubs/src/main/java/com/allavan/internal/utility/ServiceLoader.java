/*
 * Stand-in for the hosting platform: finds the implementations of a service interface listed in
 * META-INF/services, over java.util.ServiceLoader.
 */
package com.allavan.internal.utility;

import java.util.Iterator;

public class ServiceLoader<T> implements Iterable<T> {

	private final java.util.ServiceLoader<T> loader;

	private ServiceLoader(java.util.ServiceLoader<T> loader) {
		this.loader = loader;
	}

	public static <T> ServiceLoader<T> load(Class<T> service, ClassLoader classLoader) {
		return new ServiceLoader<T>(java.util.ServiceLoader.load(service, classLoader));
	}

	public Iterator<T> iterator() {
		return loader.iterator();
	}
}
