package com.allavan.engine.core.state;

import java.io.Serializable;

/**
 * Keeps serializable states under a key until they are removed.
 */
public interface IStateManager {

	/**
	 * Saves the state and returns the key it is kept under.
	 */
	public String saveState(Serializable obj);

	/**
	 * Removes the state kept under the key and returns it, null if there is none.
	 */
	public Serializable removeState(String uuid);

	/**
	 * Returns the state kept under the key, null if there is none.
	 */
	public Serializable loadState(String uuid);

	public int getLevel();
}
