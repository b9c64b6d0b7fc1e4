/*
 * Stand-in for the hosting platform: hands out the application's user configuration, read from
 * the properties file user-config.properties in the application's config folder
 * (ApplicationContext.getApplicationConfigPath()), keys "Module/Group/Key" (see Configuration).
 * The file is read again when it changes; without a config folder or file the configuration is
 * empty.
 */
package com.allavan.common.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.allavan.infra.config.Configuration;
import com.allavan.runtime.core.ApplicationContext;
import com.allavan.system.exception.EOSRuntimeException;

public class ConfigurationFactory {

	public static final String USER_CONFIG_FILE = "user-config.properties";

	private static File cachedFile;

	private static long cachedStamp;

	private static Configuration cached;

	public static synchronized Configuration getUserConfiguration() {
		String configPath = ApplicationContext.getInstance().getApplicationConfigPath();
		File file = configPath == null ? null : new File(configPath, USER_CONFIG_FILE);
		long stamp = file != null && file.isFile() ? file.lastModified() : -1;
		if (cached == null || !sameFile(file) || stamp != cachedStamp) {
			Properties properties = new Properties();
			if (stamp != -1) {
				try (InputStream in = new FileInputStream(file)) {
					properties.load(in);
				} catch (IOException e) {
					throw new EOSRuntimeException(null, "cannot read " + file, e);
				}
			}
			cached = new Configuration(properties);
			cachedFile = file;
			cachedStamp = stamp;
		}
		return cached;
	}

	private static boolean sameFile(File file) {
		return file == null ? cachedFile == null : file.equals(cachedFile);
	}
}
