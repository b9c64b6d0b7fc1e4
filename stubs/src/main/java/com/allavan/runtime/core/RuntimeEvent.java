/*
 * Stand-in for the hosting platform: the application start/stop event, carrying the
 * application's user configuration.
 */
package com.allavan.runtime.core;

import com.allavan.infra.config.Configuration;

public class RuntimeEvent {

	private final Configuration userLocalConfiguration;

	public RuntimeEvent(Configuration userLocalConfiguration) {
		this.userLocalConfiguration = userLocalConfiguration;
	}

	public Configuration getUserLocalConfiguration() {
		return userLocalConfiguration;
	}
}
