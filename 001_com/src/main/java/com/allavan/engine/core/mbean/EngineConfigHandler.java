/*
 * Gives every caller one shared engine settings model, made once with its defaults.
 */
package com.allavan.engine.core.mbean;

/**
 * Gives the engine settings.
 */
public class EngineConfigHandler {

	private static final EngineConfigModel model = new EngineConfigModel();

	/**
	 * Each call returns that same instance.
	 */
	public static EngineConfigModel getEngineConfigModel() {
		return model;
	}
}
