/*
 * Stand-in for the hosting platform: facts of the embedded server; its work folder is the
 * application's work folder (ApplicationContext).
 */
package com.peldelia.ext.system.embedded;

import com.allavan.runtime.core.ApplicationContext;

public class EmbeddedSystemCache {

	private static final EmbeddedSystemCache INSTANCE = new EmbeddedSystemCache();

	private EmbeddedSystemCache() {
	}

	public static EmbeddedSystemCache getInstance() {
		return INSTANCE;
	}

	public String getServerWorkDir() {
		return ApplicationContext.getInstance().getApplicationWorkPath();
	}
}
