/*
 * Maps work in two directions: flattening turns each entry into a "parent/key" path, and
 * conversion rebuilds the map as an ASObject with the same keys. For example, key "a" with value
 * {"x": 1} flattens to "a/x" → 1. Every map key must be a String, or the cast throws
 * ClassCastException.
 */
package com.peldelia.engine.core.impl.process.parameter.introspector.flex;

import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.engine.core.introspector.DataIntrospectorRegsiter;
import com.peldelia.ext.engine.core.introspector.IDataIntrospector;

import flex.messaging.io.amf.ASObject;

import java.util.Iterator;
import java.util.Map;

public class MapDataIntrospector implements IDataIntrospector {

	public boolean accept(Class type) {
		return Map.class.isAssignableFrom(type);
	}

	public void introspector(Object input, String xpathKey, Map<String, Object> xpathMap) {
		Map dataMap = (Map)input;
		Iterator it = dataMap.keySet().iterator();
		while(it.hasNext()){
			String key = (String) it.next();
			Object value = dataMap.get(key);
			String currentKey = xpathKey+"/"+key;
			// A null value is kept as it is, like a plain value.
			if(value == null || ClassHelper.isBasicType(value.getClass())){
				xpathMap.put(currentKey, value);
			}else{
				IDataIntrospector introspector = DataIntrospectorRegsiter.getIntrospector(value.getClass());
				introspector.introspector(value, currentKey, xpathMap);
			}
		}
	}

	public Object unIntrospector(Object inputData) {
		// Unlike the DataObject converter, a null value here keeps its key, with null stored in
		// the ASObject.
		ASObject ret = new ASObject();
		Map data = (Map)inputData;
	    Iterator it = data.keySet().iterator();
	    while(it.hasNext()){
	    	String key = (String) it.next();
	    	Object value = data.get(key);
			if(value == null || ClassHelper.isBasicType(value.getClass())){
				ret.put(key, value);
			}else{
				// A nested value is converted by the introspector for its own runtime class, so
				// nested maps become nested ASObjects.
				ret.put(key, DataIntrospectorRegsiter.getIntrospector(value.getClass()).unIntrospector(value));
			}
		}
		return ret;
	}

}
