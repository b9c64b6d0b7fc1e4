/*
 * Stand-in for the hosting platform: string helpers (concatenation, tokenizing, ${key}
 * placeholders), written over spring-core and commons-lang.
 */
package com.allavan.system.utility;

import java.util.Properties;

import org.apache.commons.lang.text.StrLookup;
import org.apache.commons.lang.text.StrSubstitutor;
import org.springframework.util.StringUtils;

public class StringUtil {

	/** The parts one after the other; a null part is written as "null". */
	public static String concat(Object[] parts) {
		StringBuilder sb = new StringBuilder();
		if (parts != null) {
			for (Object part : parts) {
				sb.append(part);
			}
		}
		return sb.toString();
	}

	/** Splits at any of the delimiter characters, trims the tokens and drops empty ones. */
	public static String[] tokenizeToStringArray(String text, String delimiters) {
		return StringUtils.tokenizeToStringArray(text, delimiters);
	}

	/** Replaces each ${key} with the property of that key; unknown keys stay as written. */
	public static String replace(String text, final Properties properties) {
		return new StrSubstitutor(new StrLookup() {
			public String lookup(String key) {
				return properties.getProperty(key);
			}
		}).replace(text);
	}
}
