/*
 * Stand-in for the hosting platform: turns the type a client shows for a value (the "__type"
 * of debug/AJAX XML, e.g. "int", "String", "Date") into a Java class name. Primitive names give
 * their wrapper class, as the value is an object.
 */
package com.peldelia.ext.data.sdo.type;

import org.apache.commons.lang.ClassUtils;

public class EOSShowTypes {

	/** The Java class name, or null for an unknown name or one that already has a "java:"/"sdo:" prefix. */
	public static String getJavaTypeByShowType(String showType) {
		if (showType == null || showType.trim().length() == 0 || showType.indexOf(':') >= 0) {
			return null;
		}
		int type = EOSDataTypes.name2Type(showType.trim());
		if (type < 0) {
			return null;
		}
		Class cls = EOSDataTypes.toJavaType(type);
		if (cls.isPrimitive()) {
			cls = ClassUtils.primitiveToWrapper(cls);
		}
		return cls.getName();
	}
}
