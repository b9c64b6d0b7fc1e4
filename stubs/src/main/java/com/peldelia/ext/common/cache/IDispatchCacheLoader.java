/*
 * Stand-in for the hosting platform: a loader a cache hands its reads and writes to. setCache gives
 * it the cache (and so its configuration); the loader fills the cache's entries, from preLoad at
 * first and one by one on misses.
 */
package com.peldelia.ext.common.cache;

import java.util.Map;
import java.util.Set;

import com.allavan.common.cache.ICache;

public interface IDispatchCacheLoader<K, V> {

	void setCache(ICache<K, V> cache);

	/** Every entry, to fill an empty cache. */
	Map<K, V> preLoad();

	V get(Object key);

	void put(K key, V value);

	void putAll(Map<K, V> map);

	V remove(Object key);

	Set<K> keySet();
}
