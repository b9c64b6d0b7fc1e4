package com.peldelia.ext.engine.core.introspector;

import java.util.Map;

/**
 * Turns one kind of value sent by a Flex client into xpath-keyed values (introspector) and a
 * value of the engine back into what the Flex client reads (unIntrospector).
 */
public interface IDataIntrospector {

	public boolean accept(Class type);

	/**
	 * Results are given by adding entries to xpathMap; xpathKey is the xpath of input itself.
	 */
	public void introspector(Object input, String xpathKey, Map<String, Object> xpathMap);

	public Object unIntrospector(Object inputData);
}
