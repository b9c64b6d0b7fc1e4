/*
 * Stand-in for the hosting platform: looks up i18n messages by code in the resource bundle
 * "ValidateErrorMessages" (ValidateErrorMessages.properties, ValidateErrorMessages_<locale>.properties
 * ..., named as the engine's ValidateErrorMessages reads them; the engine asks only for the
 * messages of validation errors) on the class path of the current thread's class loader. Without
 * the bundle or the key, the code itself is returned.
 */
package com.peldelia.ext.system.utility.international;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ResourceMessageUtil {

	public static final String BUNDLE = "ValidateErrorMessages";

	public static String getI18nResourceMessage(String code, Locale locale) {
		if (code == null) {
			return null;
		}
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null) {
			loader = ResourceMessageUtil.class.getClassLoader();
		}
		try {
			return ResourceBundle.getBundle(BUNDLE, locale == null ? Locale.getDefault() : locale, loader).getString(code);
		} catch (MissingResourceException e) {
			return code;
		}
	}
}
