package com.peldelia.engine.core.impl.process.parameter.introspector.flex;

import com.allavan.system.exception.EOSRuntimeException;
import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.engine.core.introspector.DataIntrospectorRegsiter;
import com.peldelia.ext.engine.core.introspector.IDataIntrospector;

import flex.messaging.io.amf.ASObject;

import java.lang.reflect.Method;
import java.util.Map;

public class JavaBeanIntrospector implements IDataIntrospector {

	/**
	 * Any class with a default constructor is accepted, so this acts as a broad fallback for plain
	 * beans.
	 */
	public boolean accept(Class type) {
		return ClassHelper.getDefaultConstrutor(type) != null;
	}

	public void introspector(Object input, String xpathKey,
			Map<String, Object> xpathMap) {
		if (input == null) {
			return;
		}
		Class clazz = input.getClass();
		Method[] ms = clazz.getMethods();
		for (int index = 0; index < ms.length; index++) {
			String name = ms[index].getName();
			// Property names come from public getters: "getUserName" gives "userName". Only "get"
			// methods count, so "is" boolean getters are skipped.
			if (name.startsWith("get") && name.length() > 3
					&& ms[index].getParameterTypes().length == 0) {
				String prop = Character.toLowerCase(name.charAt(3))
						+ name.substring(4);
				// getClass is inherited by every object and is not a bean property.
				if ("class".equals(prop)) {
					continue;
				}
				try {
					Object ret = ms[index].invoke(input, null);
					String currKey = xpathKey + "/" + prop;
					// Null property values add no key at all.
					if (ret != null) {
						if (ClassHelper.isBasicType(ret.getClass())) {
							xpathMap.put(currKey, ret);
						} else {
							IDataIntrospector introspector = DataIntrospectorRegsiter
									.getIntrospector(ret.getClass());
							introspector.introspector(ret, currKey, xpathMap);
						}
					}
				} catch (Exception e) {
					throw new EOSRuntimeException(e);
				}
			}
		}
	}

	/**
	 * Builds an ASObject with one entry per non-null getter value, converting nested values
	 * recursively.
	 */
	public Object unIntrospector(Object inputData) {
		if (inputData == null) {
			return null;
		}
		ASObject target = new ASObject();
		Class clazz = inputData.getClass();
		Method[] ms = clazz.getMethods();
		for (int index = 0; index < ms.length; index++) {
			String name = ms[index].getName();
			if (name.startsWith("get") && name.length() > 3
					&& ms[index].getParameterTypes().length == 0) {
				String prop = Character.toLowerCase(name.charAt(3))
						+ name.substring(4);
				if ("class".equals(prop)) {
					continue;
				}
				try {
					Object ret = ms[index].invoke(inputData, null);
					if (ret != null) {
						if (ClassHelper.isBasicType(ret.getClass())) {
							target.put(prop, ret);
						} else {
							target.put(prop, DataIntrospectorRegsiter
									.getIntrospector(ret.getClass())
									.unIntrospector(ret));
						}
					}

				} catch (Exception e) {
					throw new EOSRuntimeException(e);
				}

			}
		}
		return target;
	}

}
