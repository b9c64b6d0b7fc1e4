/*
 * Handles arrays in two directions for Flex AMF transport. One direction flattens an array into a
 * path-keyed map, and the other rebuilds it as an array whose nested items are converted. Elements
 * that are not basic types are passed to whatever introspector DataIntrospectorRegsiter returns
 * for their class. Keys are 1-based, so key "a" gives "a[1]", "a[2]" and so on.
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

/**
 * 用于处理数组对象，包括String[]、Integer[]等
 */
public class ArrayDataIntrospector implements IDataIntrospector {

	public boolean accept(Class type) {
		// Accepts every array type, primitive ones included, since Array.get boxes each element.
		return type.isArray();
	}

	public void introspector(Object input, String xpathKey, Map<String, Object> xpathMap) {
		int length = Array.getLength(input);
		for(int index = 0;index<length;index++){
			Object currData = Array.get(input, index);
			String newKey = xpathKey+"["+(index+1)+"]";
			if(ClassHelper.isBasicType(currData.getClass())){
				xpathMap.put(newKey, currData);
			}else{
				DataIntrospectorRegsiter.getIntrospector(currData.getClass()).introspector(currData, newKey, xpathMap);
			}
		}
	}

	public Object unIntrospector(Object inputData) {
		int length = Array.getLength(inputData);
		if(length>0){
			// The first element's class sets the result's component type and picks the
			// introspector used for every element. An empty array is returned unchanged.
			Class clazz = Array.get(inputData, 0).getClass();
			Object newArray = null;
			if(ClassHelper.isBasicType(clazz)){
				newArray = Array.newInstance(clazz, length);
			}else{
				if(clazz.isArray() || List.class.isAssignableFrom(clazz) || Set.class.isAssignableFrom(clazz)  ){
					// Nested arrays, lists and sets go into an Object[], because the shown
					// converters for these return arrays rather than ASObjects.
					newArray = Array.newInstance(Object.class, length);
				}else{
					// Any other element class gets an ASObject[], the form the map and DataObject
					// converters produce.
					newArray = Array.newInstance(ASObject.class, length);
				}
			}
			if(ClassHelper.isBasicType(clazz)){
				for(int index = 0;index<length;index++){
					Array.set(newArray, index, Array.get(inputData, index));
				}
			}else{
				for(int index = 0;index<length;index++){
					Object ret = DataIntrospectorRegsiter.getIntrospector(clazz).unIntrospector(Array.get(inputData, index));
					Array.set(newArray, index, ret);
				}
			}
			return newArray;
		}
		return inputData;
	}

}
