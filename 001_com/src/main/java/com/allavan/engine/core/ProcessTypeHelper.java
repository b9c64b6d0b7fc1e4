/*
 * Collects the file suffixes treated as business-flow process types, plus a suffix mapping, from
 * configuration files on the class path. A static initializer runs once per class load and reads
 * every META-INF copy of three property files into static lists and a map. The getters combine
 * those lists, together with the fixed page-flow suffixes, into arrays. canBizProcess and
 * canPageFlowProcess test a single suffix against those arrays. Files added to the class path
 * after initialization are never seen.
 */
package com.allavan.engine.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class ProcessTypeHelper {
	// only record the process type
	private static final String			BizProcessTargetTypesConfig		= "bizProcessTargetTypes.conf";
	private static final String			BizProcessSourceTypesConfig		= "bizProcessSourceTypes.conf";
	private static final String			bizProcessTargetAndSourceConfig	= "bizProcessTargetAndSource.conf";

	/**
	 * Filled only by the static initializer. A key that appears in several config files is added
	 * once per file, so duplicates can occur.
	 */
	private static ArrayList<String>	bizProcessTargetTypes			= new ArrayList<String>();
	private static ArrayList<String>	bizProcessSourceTypes			= new ArrayList<String>();
	/**
	 * Maps a dotted key with a trailing "x" to a dotted value. When two files share a key, the
	 * file read later wins.
	 */
	private static Map<String, String>	bizProcessTargetAndSource		= new HashMap<String, String>();

	static {
		ClassLoader cl = ProcessTypeHelper.class.getClassLoader();
		String fullName = "META-INF/" + BizProcessTargetTypesConfig;
		try {
			// getResources returns every matching entry across the class path, so each jar that
			// ships the file adds its keys. An IOException becomes a RuntimeException, which makes
			// class initialization fail with ExceptionInInitializerError.
			Enumeration<URL> configs = cl.getResources(fullName);
			if (null != configs) {
				while (configs.hasMoreElements()) {
					URL url = (URL) configs.nextElement();
					parse(bizProcessTargetTypes, url);
				}
			}
		} catch (IOException x) {
			throw new RuntimeException("Error locating " + fullName + " in class paths", x);
		}

		fullName = "META-INF/" + BizProcessSourceTypesConfig;
		try {
			Enumeration<URL> configs = cl.getResources(fullName);
			if (null != configs) {
				while (configs.hasMoreElements()) {
					URL url = (URL) configs.nextElement();
					parse(bizProcessSourceTypes, url);
				}
			}
		} catch (IOException x) {
			throw new RuntimeException("Error locating " + fullName + " in class paths", x);
		}

		fullName = "META-INF/" + bizProcessTargetAndSourceConfig;
		try {
			Enumeration<URL> configs = cl.getResources(fullName);
			if (null != configs) {
				while (configs.hasMoreElements()) {
					URL url = (URL) configs.nextElement();
					parseProperties(bizProcessTargetAndSource, url);
				}
			}
		} catch (IOException x) {
			throw new RuntimeException("Error locating " + fullName + " in class paths", x);
		}
	}

	@SuppressWarnings("rawtypes")
	private static void parseProperties(Map<String, String> result, URL url) {
		InputStream in = null;
		try {
			in = url.openStream();
			Properties props = readPropertiesFromInputStream(in);
			for (Iterator it = props.keySet().iterator(); it.hasNext();) {
				String key = (String) it.next();
				String value = (String) props.getProperty(key);
				// Key "abc" with value "xyz" is stored as ".abcx" -> ".xyz", and key ".abc" also
				// gives ".abcx". The value always gets a dot prepended, even when it already
				// starts with one.
				if (!key.startsWith("."))
					result.put("." + key + "x", "." + value);
				else
					result.put(key + "x", "." + value);
			}
		} catch (IOException x) {
			throw new RuntimeException("Error reading " + url, x);
		} finally {
			// A failure to close also surfaces as a RuntimeException. If it follows a read
			// failure, it replaces that earlier exception.
			try {
				if (in != null)
					in.close();
			} catch (IOException y) {
				throw new RuntimeException("Error closing " + url, y);
			}
		}
	}

	@SuppressWarnings("rawtypes")
	private static void parse(List<String> result, URL url) {
		InputStream in = null;
		try {
			in = url.openStream();
			Properties props = readPropertiesFromInputStream(in);
			for (Iterator it = props.keySet().iterator(); it.hasNext();) {
				String key = (String) it.next();
				// Only the keys are used and the values are ignored: "biz" and ".biz" both become
				// ".biz".
				if (!key.startsWith("."))
					result.add("." + key);
				else
					result.add(key);
			}
		} catch (IOException x) {
			throw new RuntimeException("Error reading " + url, x);
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException y) {
				throw new RuntimeException("Error closing " + url, y);
			}
		}
	}

	private static Properties readPropertiesFromInputStream(InputStream in) throws IOException {
		Properties props = new Properties();
		try {
			props.load(in);
		} catch (IOException e) {
			throw e;
		}
		return props;
	}

	public static boolean canBizProcess(String suffixName) {
		String[] types = getBizProcessTypes();
		return isExit(suffixName, types);
	}

	public static boolean canPageFlowProcess(String suffixName) {
		String[] types = getPageFlowProcessTypes();
		return isExit(suffixName, types);
	}

	/**
	 * Matching is exact but ignores case, so the dot is required: ".BIZ" matches ".biz", but "biz"
	 * and "a.biz" do not.
	 */
	private static boolean isExit(String key, String[] target) {
		for (String t : target) {
			if (t.equalsIgnoreCase(key)) {
				return true;
			}
		}
		return false;
	}

	public static String[] getBizProcessTypes() {
		String[] targetProcessTypes = getBizProcessTargetTypes();
		String[] sourceProcessTypes = getBizProcessSourceTypes();
		// Target suffixes come first, then source suffixes. With targets {".a"} and sources {".b"}
		// the result is {".a", ".b"}.
		String[] target = new String[targetProcessTypes.length + sourceProcessTypes.length];
		System.arraycopy(targetProcessTypes, 0, target, 0, targetProcessTypes.length);
		System.arraycopy(sourceProcessTypes, 0, target, targetProcessTypes.length, sourceProcessTypes.length);
		return target;
	}

	public static String[] getPageFlowProcessTypes() {
		String[] targetProcessTypes = getPageFlowProcessTargetTypes();
		String[] sourceProcessTypes = getPageFlowProcessSourceTypes();
		String[] target = new String[targetProcessTypes.length + sourceProcessTypes.length];
		System.arraycopy(targetProcessTypes, 0, target, 0, targetProcessTypes.length);
		System.arraycopy(sourceProcessTypes, 0, target, targetProcessTypes.length, sourceProcessTypes.length);
		return target;
	}

	/**
	 * The order is business-flow targets, business-flow sources, then ".flow" and ".flowx".
	 */
	public static String[] getProcessTypes() {
		String[] bizProcessTypes = getBizProcessTypes();
		String[] pageFlowProcessTypes = getPageFlowProcessTypes();
		String[] target = new String[bizProcessTypes.length + pageFlowProcessTypes.length];
		System.arraycopy(bizProcessTypes, 0, target, 0, bizProcessTypes.length);
		System.arraycopy(pageFlowProcessTypes, 0, target, bizProcessTypes.length, pageFlowProcessTypes.length);
		return target;
	}

	/**
	 * Returns the static map itself, not a copy, so changes made through it are seen by every
	 * caller.
	 */
	public static Map<String, String> getSMAPChange() {
		return bizProcessTargetAndSource;
	}

	public static String[] getBizProcessTargetTypes() {
		// toArray builds a new array on each call, so changing the returned array leaves the list
		// untouched.
		return bizProcessTargetTypes.toArray(new String[0]);
	}

	public static String[] getBizProcessSourceTypes() {
		return bizProcessSourceTypes.toArray(new String[0]);
	}

	/**
	 * The page-flow suffixes are fixed here and are not read from any config file.
	 */
	public static String[] getPageFlowProcessTargetTypes() {
		return new String[] { ".flow" };
	}

	public static String[] getPageFlowProcessSourceTypes() {
		return new String[] { ".flowx" };
	}

	/**
	 * Prints each suffix from getProcessTypes on its own line, in that method's order.
	 */
	public static void main(String[] args) {
		String[] types = ProcessTypeHelper.getProcessTypes();

		for (String t : types) {
			System.out.println(t);
		}
	}
}
