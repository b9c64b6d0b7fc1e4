/*
 * Stand-in for the hosting platform: the paths of the running application. The server sets
 * them once with init(..) before starting the engine; until then every path is null. Paths are
 * returned exactly as given (the engine appends "WEB-INF" to the WAR path itself, so a WAR path
 * normally ends with a separator).
 */
package com.allavan.runtime.core;

public class ApplicationContext {

	private static final ApplicationContext INSTANCE = new ApplicationContext();

	private volatile String eosHome;

	private volatile String applicationWorkPath;

	private volatile String applicationConfigPath;

	private volatile String warRealPath;

	private volatile String earRealPath;

	private ApplicationContext() {
	}

	public static ApplicationContext getInstance() {
		return INSTANCE;
	}

	/**
	 * Sets the application's paths (any may be null).
	 * @param eosHome platform home (its base/lib/** jars join the compile class path)
	 * @param applicationWorkPath work folder (generated flow sources and classes go below it)
	 * @param applicationConfigPath config folder (user-config.properties, handler-engine.xml,
	 *            endpointsMapping.properties)
	 * @param warRealPath web folder, ending with a separator
	 * @param earRealPath enterprise archive folder
	 */
	public static void init(String eosHome, String applicationWorkPath, String applicationConfigPath,
			String warRealPath, String earRealPath) {
		INSTANCE.eosHome = eosHome;
		INSTANCE.applicationWorkPath = applicationWorkPath;
		INSTANCE.applicationConfigPath = applicationConfigPath;
		INSTANCE.warRealPath = warRealPath;
		INSTANCE.earRealPath = earRealPath;
	}

	public String getEOS_HOME() {
		return eosHome;
	}

	public String getApplicationWorkPath() {
		return applicationWorkPath;
	}

	public String getApplicationConfigPath() {
		return applicationConfigPath;
	}

	public String getWarRealPath() {
		return warRealPath;
	}

	public String getEarRealPath() {
		return earRealPath;
	}
}
