package com.peldelia.ext.engine.core.introspector;

import com.peldelia.engine.core.impl.process.parameter.introspector.flex.ArrayDataIntrospector;
import com.peldelia.engine.core.impl.process.parameter.introspector.flex.DataObjectDataIntrospector;
import com.peldelia.engine.core.impl.process.parameter.introspector.flex.DocumentDataIntrospector;
import com.peldelia.engine.core.impl.process.parameter.introspector.flex.JavaBeanIntrospector;
import com.peldelia.engine.core.impl.process.parameter.introspector.flex.ListDataIntrospector;
import com.peldelia.engine.core.impl.process.parameter.introspector.flex.MapDataIntrospector;
import com.peldelia.engine.core.impl.process.parameter.introspector.flex.SetDataIntrospector;

/**
 * The introspectors of Flex data, asked in order; plain beans come last, as their introspector
 * takes any class with a default constructor.
 */
public class DataIntrospectorRegsiter {

	/**
	 * Order matters, because the first introspector that accepts a class wins. These instances are
	 * shared by every caller and thread, so they must keep no per-call state.
	 */
	private static final IDataIntrospector[] introspectors = { new ArrayDataIntrospector(),
			new ListDataIntrospector(), new SetDataIntrospector(), new MapDataIntrospector(),
			new DataObjectDataIntrospector(), new DocumentDataIntrospector(),
			new JavaBeanIntrospector() };

	/**
	 * The first introspector that accepts the class, or null.
	 */
	public static IDataIntrospector getIntrospector(Class type) {
		for (IDataIntrospector introspector : introspectors) {
			if (introspector.accept(type)) {
				return introspector;
			}
		}
		// A class no introspector accepts gives null, and callers must handle that.
		return null;
	}
}
