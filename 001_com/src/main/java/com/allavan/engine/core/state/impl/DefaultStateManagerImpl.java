/*
 * Keeps serializable state objects in an in-memory concurrent map under random UUID keys;
 * saveState returns the key that loadState reads and removeState takes back out.
 */
package com.allavan.engine.core.state.impl;

import com.allavan.engine.core.state.IStateManager;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultStateManagerImpl implements IStateManager {
	private Map<String, Serializable> contextMap = new ConcurrentHashMap<String, Serializable>();

	public String saveState(Serializable obj) {
		String uuid = UUID.randomUUID().toString();
		// ConcurrentHashMap rejects null values, so saving null throws NullPointerException
		// instead of returning a key.
		contextMap.put(uuid, obj);
		return uuid;
	}

	public Serializable removeState(String uuid) {
		return contextMap.remove(uuid);
	}

	public Serializable loadState(String uuid) {
		return contextMap.get(uuid);
	}

	public int getLevel() {
		return 0;
	}

}
