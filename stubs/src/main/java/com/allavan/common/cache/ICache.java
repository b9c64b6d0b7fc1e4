/*
 * Stand-in for the hosting platform: a named cache of the application, as handed to the loader
 * that fills it (see com.peldelia.ext.common.cache.AbstractCache).
 */
package com.allavan.common.cache;

public interface ICache<K, V> {

	String getCacheName();
}
