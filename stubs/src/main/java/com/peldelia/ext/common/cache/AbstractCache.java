/*
 * Stand-in for the hosting platform: an in-memory cache with its configuration; its loader keeps
 * the entries under string keys. The notify flag of the writes tells application changes (true)
 * from loading (false); a clustered cache would pass the former on to its peers, this one-JVM
 * stand-in has none.
 */
package com.peldelia.ext.common.cache;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.allavan.common.cache.CacheProperty;
import com.allavan.common.cache.ICache;

public abstract class AbstractCache<K, V> implements ICache<K, V> {

	private final CacheProperty cacheConfig;

	private final Map<Object, V> entries = new ConcurrentHashMap<Object, V>();

	protected AbstractCache(CacheProperty cacheConfig) {
		this.cacheConfig = cacheConfig;
	}

	public CacheProperty getCacheConfig() {
		return cacheConfig;
	}

	public String getCacheName() {
		return cacheConfig.getCacheName();
	}

	public boolean isEmpty() {
		return entries.isEmpty();
	}

	@SuppressWarnings("unchecked")
	public Set<K> getAllKey() {
		return new HashSet<K>((Set<K>) (Set<?>) entries.keySet());
	}

	public V getValue(String key) {
		return entries.get(key);
	}

	/** Stores the value under that key; a null value removes the entry. */
	public void putValue(String key, V value, boolean notify) {
		if (value == null) {
			entries.remove(key);
		} else {
			entries.put(key, value);
		}
	}

	public void putMap(Map<K, V> map, boolean notify) {
		for (Map.Entry<K, V> entry : map.entrySet()) {
			if (entry.getValue() == null) {
				entries.remove(entry.getKey());
			} else {
				entries.put(entry.getKey(), entry.getValue());
			}
		}
	}

	public V removeValue(String key, boolean notify) {
		return entries.remove(key);
	}
}
