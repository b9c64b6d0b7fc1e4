/*
 * Handles Sets by first copying them to an Object[] with toArray. Element order, and so each
 * 1-based key index, follows the set's iteration order. Flattening produces keys such as "s[1]".
 * Conversion builds a typed array, passing non-basic elements through the registry.
 */
package com.peldelia.engine.core.impl.process.parameter.introspector.flex;

import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.engine.core.introspector.DataIntrospectorRegsiter;
import com.peldelia.ext.engine.core.introspector.IDataIntrospector;

import flex.messaging.io.amf.ASObject;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SetDataIntrospector implements IDataIntrospector {

	public boolean accept(Class type) {
		return Set.class.isAssignableFrom(type);
	}

	public void introspector(Object input, String xpathKey, Map<String, Object> xpathMap) {
		Object inputData = ((Set)input).toArray();
		int length = Array.getLength(inputData);
		// An empty set adds no keys.
		if(length>0){
			for(int index = 0;index<length;index++){
				Object currData = Array.get(inputData, index);
				String newKey = xpathKey+"["+(index+1)+"]";
				if(ClassHelper.isBasicType(currData.getClass())){
					xpathMap.put(newKey, currData);
				}else{
					DataIntrospectorRegsiter.getIntrospector(currData.getClass()).introspector(currData, newKey, xpathMap);
				}
			}
		}
	}

	public Object unIntrospector(Object input) {
		Object inputData = ((Set) input).toArray();
		int length = Array.getLength(inputData);
		if (length > 0) {
			// The first element in iteration order fixes the component type for the whole result.
			Class clazz = Array.get(inputData, 0).getClass();
			Object newArray = null;
			if (ClassHelper.isBasicType(clazz)) {
				newArray = Array.newInstance(clazz, length);
			} else {
				if (clazz.isArray() || List.class.isAssignableFrom(clazz)
						|| Set.class.isAssignableFrom(clazz)) {
					newArray = Array.newInstance(Object.class, length);
				} else {
					newArray = Array.newInstance(ASObject.class, length);
				}
			}
			if (ClassHelper.isBasicType(clazz)) {
				// System.arraycopy checks each element against the new array's type, for example
				// Integer[]. An element of any other class raises ArrayStoreException.
				System.arraycopy(inputData, 0, newArray, 0, length);
			} else {
				for (int index = 0; index < length; index++) {
					// The introspector is chosen once, from the first element's class, and then
					// used for every element.
					Object ret = DataIntrospectorRegsiter.getIntrospector(clazz).unIntrospector(Array.get(inputData, index));
					Array.set(newArray, index, ret);
				}
			}
			return newArray;
		}
		// An empty set is returned unchanged rather than as an empty array.
		return input;
	}

}
