/*
 * Fills the inherited values map for a Flex call. It pairs each positional input argument with the
 * variable at the same index, as returned by a reflective call to
 * LogicFlowIntrospector.getInputParams for the component and flow names. The setters must be
 * called before init. inputParams may not be longer than the returned variable array, or indexing
 * it fails.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.utility.ClassUtil;
import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.engine.core.IVariable;
import com.peldelia.ext.engine.core.introspector.DataIntrospectorRegsiter;
import com.peldelia.ext.engine.core.introspector.IDataIntrospector;

public class FlexParameterSet extends AbstractParameterSet {
	private Object[] inputParams;
	private String componentName;
	private String flowName;
	@Override
	public void init() {
		IVariable[] inputVars = null;
		try {
			// The introspector is called by class name through reflection. Any failure is printed
			// and rethrown as EOSRuntimeException.
			inputVars = (IVariable[]) ClassUtil
					.invokeMethod(
							"com.peldelia.ext.access.client.LogicFlowIntrospector",
							"getInputParams",
							new Object[] { componentName, flowName });
		} catch (Throwable e) {
			e.printStackTrace();
			throw new EOSRuntimeException(e);
		}
		int index = 0;
		for (Object input : inputParams) {
			String varName = inputVars[index].getName();
			// Null and basic-type arguments are stored directly under the variable name. Other
			// objects are expanded into values by the introspector registered for their class.
			if (input != null && !ClassHelper.isBasicType(input.getClass())) {
				IDataIntrospector dataIntrospector = DataIntrospectorRegsiter
						.getIntrospector(input.getClass());
				dataIntrospector.introspector(input, varName, values);
			} else {
				values.put(varName, input);
			}
			index++;
		}
	}

	public Object[] getInputParams() {
		return inputParams;
	}

	public void setInputParams(Object[] inputParams) {
		this.inputParams = inputParams;
	}

	public String getComponentName() {
		return componentName;
	}

	public void setComponentName(String serviceName) {
		this.componentName = serviceName;
	}

	public String getFlowName() {
		return flowName;
	}

	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}
	
	

}
