/*
 * Stand-in for the hosting platform: the configuration of one cache; subclasses add what their
 * kind of loader needs.
 */
package com.allavan.common.cache;

public class CacheProperty {

	private final String cacheName;

	public CacheProperty(String cacheName) {
		this.cacheName = cacheName;
	}

	public String getCacheName() {
		return cacheName;
	}
}
