/*
 * Stand-in for the hosting platform: a configuration of values by module, group and key, held
 * as properties whose keys are "Module/Group/Key", e.g.
 *   Engine/Runtime-Java-Build/Class-Path=/app/lib;/app/classes
 *   Engine/Pageflow-ErrorPage/Page=/common/error.jsp
 */
package com.allavan.infra.config;

import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public class Configuration {

	private final Properties properties;

	/** A configuration over a copy of the given properties. */
	public Configuration(Properties properties) {
		this.properties = new Properties();
		if (properties != null) {
			for (String name : properties.stringPropertyNames()) {
				this.properties.setProperty(name, properties.getProperty(name));
			}
		}
	}

	/** The value of Module/Group/Key, or null. */
	public String getConfigValue(String module, String group, String key) {
		return properties.getProperty(module + "/" + group + "/" + key);
	}

	/** The keys and values of Module/Group, or null when the group has none. */
	public Group getGroup(String module, String group) {
		String prefix = module + "/" + group + "/";
		Map<String, String> values = new TreeMap<String, String>();
		for (String name : properties.stringPropertyNames()) {
			if (name.startsWith(prefix) && name.length() > prefix.length()) {
				values.put(name.substring(prefix.length()), properties.getProperty(name));
			}
		}
		return values.isEmpty() ? null : new Group(values);
	}

	/** One group's values by key, in key order. */
	public static class Group {

		private final Map<String, String> values;

		Group(Map<String, String> values) {
			this.values = Collections.unmodifiableMap(values);
		}

		public Map<String, String> getValues() {
			return values;
		}
	}
}
