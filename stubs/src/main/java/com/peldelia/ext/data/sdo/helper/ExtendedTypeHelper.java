/*
 * Stand-in for the hosting platform: finds SDO types by one qualified name, as the engine's
 * models write them: "uri.Name" (split at the last '.'), "{uri}Name" or "uri#Name". Types come
 * from the default EclipseLink SDO helper context (TypeHelper.INSTANCE), where XSDHelper.INSTANCE
 * defines them.
 */
package com.peldelia.ext.data.sdo.helper;

import commonj.sdo.Type;
import commonj.sdo.helper.TypeHelper;

public class ExtendedTypeHelper {

	public static final ExtendedTypeHelper eINSTANCE = new ExtendedTypeHelper();

	/** The type, or null when none of that name is defined. */
	public Type getType(String qualifiedName) {
		if (qualifiedName == null) {
			return null;
		}
		String name = qualifiedName.trim();
		int split;
		if (name.startsWith("{") && name.indexOf('}') > 0) {
			split = name.indexOf('}');
			return TypeHelper.INSTANCE.getType(name.substring(1, split), name.substring(split + 1));
		}
		split = name.lastIndexOf('#');
		if (split < 0) {
			split = name.lastIndexOf('.');
		}
		if (split < 0) {
			return TypeHelper.INSTANCE.getType("", name);
		}
		return TypeHelper.INSTANCE.getType(name.substring(0, split), name.substring(split + 1));
	}
}
