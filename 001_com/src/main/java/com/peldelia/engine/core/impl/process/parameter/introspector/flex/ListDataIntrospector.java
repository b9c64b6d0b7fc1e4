/*
 * Handles Lists for Flex AMF transport. Flattening produces 1-based keys such as "items[1]" and
 * "items[2]", and conversion rebuilds the list as a typed array. Non-basic elements are handled by
 * the registry's introspector for their own runtime class.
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

public class ListDataIntrospector implements IDataIntrospector {

	public boolean accept(Class type) {
		return List.class.isAssignableFrom(type);
	}

	public void introspector(Object input, String xpathKey,
			Map<String, Object> xpathMap) {
		List inputData = (List) input;
		// A null or empty list adds no keys.
		if (inputData == null || inputData.size() <= 0) {
			return;
		}
		for (int index = 0; index < inputData.size(); index++) {
			String currKey = xpathKey + "[" + (index + 1) + "]";
			Object currData = inputData.get(index);
			if (currData == null) {
				// A null element adds no key but still uses up its index, so the next element
				// keeps its position number.
				continue;
			}
			if (ClassHelper.isBasicType(currData.getClass())) {
				xpathMap.put(currKey, currData);
			} else {
				DataIntrospectorRegsiter.getIntrospector(currData.getClass())
						.introspector(currData, currKey, xpathMap);
			}
		}
	}

	public Object unIntrospector(Object inputData) {
		List input = (List) inputData;
		if (input == null || input.size() <= 0) {
			// A null or empty list is returned as it is, so the caller gets back the List or null
			// rather than an array.
			return inputData;
		}
		// The first element must be non-null, and its class fixes the array's component type. For
		// basic types, every later element must be of that same class, or Array.set rejects it.
		Class clazz = input.get(0).getClass();
		Object newArray = null;
		if (ClassHelper.isBasicType(clazz)) {
			newArray = Array.newInstance(clazz, input.size());
		} else {
			if (clazz.isArray() || List.class.isAssignableFrom(clazz)
					|| Set.class.isAssignableFrom(clazz)) {
				newArray = Array.newInstance(Object.class, input.size());
			} else {
				newArray = Array.newInstance(ASObject.class, input.size());
			}
		}
		for (int index = 0; index < input.size(); index++) {
			Object value = input.get(index);
			if (value == null) {
				// A null element leaves its slot at null, so array indexes still line up with list
				// indexes.
				continue;
			}
			if (ClassHelper.isBasicType(value.getClass())) {
				Array.set(newArray, index, value);
			} else {
				Array.set(newArray, index, DataIntrospectorRegsiter
						.getIntrospector(value.getClass()).unIntrospector(value));
			}
		}
		return newArray;
	}

}
