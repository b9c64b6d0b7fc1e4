/*
 * Stand-in for the hosting platform: tells remote (Flex) clients the input parameters of a
 * business logic, read from the engine's logic component.
 */
package com.peldelia.ext.access.client;

import com.allavan.engine.component.ILogicComponent;
import com.allavan.engine.core.IVariable;
import com.peldelia.ext.engine.component.LogicComponentFactory;

public class LogicFlowIntrospector {

	/** Inputs of the business logic "flow" of the component "a.b.Comp". */
	public static IVariable[] getInputParams(String component, String flow) {
		ILogicComponent logicComponent = LogicComponentFactory.create(component);
		if (logicComponent == null) {
			throw new IllegalArgumentException("no logic component " + component);
		}
		return logicComponent.getParameterTypes(flow);
	}
}
