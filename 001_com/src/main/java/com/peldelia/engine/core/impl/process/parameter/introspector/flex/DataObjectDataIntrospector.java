/*
 * Converts an SDO DataObject into an ASObject keyed by property name, with nested values converted
 * through the registry by their runtime class. Flattening adds no keys for a DataObject.
 */
package com.peldelia.engine.core.impl.process.parameter.introspector.flex;

import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.engine.core.introspector.DataIntrospectorRegsiter;
import com.peldelia.ext.engine.core.introspector.IDataIntrospector;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

import flex.messaging.io.amf.ASObject;

import java.util.List;
import java.util.Map;

public class DataObjectDataIntrospector implements IDataIntrospector {

	public boolean accept(Class type) {
		return DataObject.class.isAssignableFrom(type);
	}

	public void introspector(Object input, String xpathKey, Map<String, Object> xpathMap) {
	}

	public Object unIntrospector(Object inputData) {
		DataObject input = (DataObject) inputData ; 
		ASObject ret = new ASObject();
		List<Property> properties =  input.getInstanceProperties();
		for(Property prop : properties){
			Object value =  input.get(prop);
			// A property with a null value is skipped, so it has no key at all in the result
			// rather than a null entry.
			if(value==null){
				continue;
			}
			if(ClassHelper.isBasicType(value.getClass())){
				ret.put(prop.getName(), value);
			}else{
				ret.put(prop.getName(), DataIntrospectorRegsiter.getIntrospector(value.getClass()).unIntrospector(value));
			}
		}
		return ret;
	}

}
