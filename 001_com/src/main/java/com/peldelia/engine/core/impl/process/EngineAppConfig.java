/*
 * Holds engine settings in one shared instance; the getters return null until setConfiguration has
 * run, and it fills only the class path and source path from the Engine, Runtime-Java-Build
 * section.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.infra.config.Configuration;
import com.peldelia.engine.core.exception.EOSEngineRuntimeException;
import com.peldelia.ext.engine.core.ExceptionConstant;

public class EngineAppConfig {
	private String userClassPath;
	private String userSrcPath;
	private String fileUploadTempDir;
	/**
	 * 5 * 1024 * 1024 = 5242880 bytes.
	 */
	private int fileUploadMaxSize = 5 * 1024 * 1024;// 5M
	/**
	 * 10 * 1024 = 10240 bytes.
	 */
	private int fileUploadInMemorySize = 10 * 1024;// 10K
	private String fileUploadExclude;
	private String pageflowEncoding;

	public static final EngineAppConfig INSTANCE = new EngineAppConfig();

	private EngineAppConfig() {
	}

	public String getUserClassPath() {
		return userClassPath;
	}

	public String getUserSrcPath() {
		return userSrcPath;
	}

	public void setConfiguration(Configuration configuration) {
		// A null configuration throws 16100062 and leaves earlier values untouched.
		if (configuration == null) throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100062);
		userClassPath = configuration.getConfigValue("Engine", "Runtime-Java-Build", "Class-Path");
		userSrcPath = configuration.getConfigValue("Engine", "Runtime-Java-Build", "Source-Path");
	}
}
