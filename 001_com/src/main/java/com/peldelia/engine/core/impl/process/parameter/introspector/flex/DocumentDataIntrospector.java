/*
 * Accepts DOM Document types, but neither method produces data: flattening adds no keys, and
 * conversion always returns null.
 */
package com.peldelia.engine.core.impl.process.parameter.introspector.flex;

import com.peldelia.ext.engine.core.introspector.IDataIntrospector;

import java.util.Map;

import org.w3c.dom.Document;

public class DocumentDataIntrospector implements IDataIntrospector {

	public boolean accept(Class type) {
		return Document.class.isAssignableFrom(type);
	}

	public void introspector(Object input, String xpathKey, Map<String, Object> xpathMap) {
	}

	public Object unIntrospector(Object inputData) {
		return null;
	}

}
