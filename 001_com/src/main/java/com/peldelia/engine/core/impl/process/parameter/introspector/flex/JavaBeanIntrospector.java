package com.peldelia.engine.core.impl.process.parameter.introspector.flex;

import com.allavan.system.exception.EOSRuntimeException;
import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.engine.core.introspector.DataIntrospectorRegsiter;
import com.peldelia.ext.engine.core.introspector.IDataIntrospector;

import flex.messaging.io.amf.ASObject;

import java.lang.reflect.Method;
import java.util.IdentityHashMap;
import java.util.Map;

public class JavaBeanIntrospector implements IDataIntrospector {

	/**
	 * The beans being walked on this thread (with the ASObject made for each), so that a bean that
	 * refers back to one of them is not walked again.
	 */
	private static final ThreadLocal<Map<Object, Object>> walking = ThreadLocal.withInitial(IdentityHashMap::new);

	/**
	 * Any class with a default constructor is accepted, so this acts as a broad fallback for plain
	 * beans.
	 */
	public boolean accept(Class type) {
		return ClassHelper.getDefaultConstrutor(type) != null;
	}

	public void introspector(Object input, String xpathKey,
			Map<String, Object> xpathMap) {
		// A bean already being walked (a back reference) adds no keys again.
		if (input == null || walking.get().containsKey(input)) {
			return;
		}
		walking.get().put(input, input);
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
					walking.get().remove(input);
					throw new EOSRuntimeException(e);
				}
			}
		}
		walking.get().remove(input);
	}

	/**
	 * Builds an ASObject with one entry per non-null getter value, converting nested values
	 * recursively. A back reference to a bean being converted gives that bean's ASObject.
	 */
	public Object unIntrospector(Object inputData) {
		if (inputData == null) {
			return null;
		}
		if (walking.get().containsKey(inputData)) {
			return walking.get().get(inputData);
		}
		ASObject target = new ASObject();
		walking.get().put(inputData, target);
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
					walking.get().remove(inputData);
					throw new EOSRuntimeException(e);
				}

			}
		}
		walking.get().remove(inputData);
		return target;
	}

}
