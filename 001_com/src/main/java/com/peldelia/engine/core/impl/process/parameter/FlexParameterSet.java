package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.engine.core.IVariable;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.utility.ClassUtil;
import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.engine.core.introspector.DataIntrospectorRegsiter;
import com.peldelia.ext.engine.core.introspector.IDataIntrospector;

public class FlexParameterSet extends AbstractParameterSet {
	private Object[] inputParams;

	private String componentName;

	private String flowName;

	/**
	 * Input variable definitions are loaded reflectively by componentName and flowName. Any
	 * failure, including a missing class, becomes an EOSRuntimeException.
	 */
	public void init() {
		IVariable[] inputVars = null;
		try {
			inputVars = (IVariable[]) ClassUtil.invokeMethod("com.peldelia.ext.access.client.LogicFlowIntrospector", "getInputParams",
					new Object[] { componentName, flowName });
		} catch (Throwable e) {
			e.printStackTrace();
			throw new EOSRuntimeException(e);
		}

		int index = 0;
		// Inputs are matched to variables by position, so inputParams must have no more entries
		// than inputVars.
		for (Object input : inputParams) {
			String varName = inputVars[index].getName();
			// Null and basic-type values are stored directly under the variable name. Other
			// objects are expanded into values by the introspector registered for their class.
			if (input != null && !ClassHelper.isBasicType(input.getClass())) {
				// 	dataobject , pojo or map
				IDataIntrospector dataIntrospector = DataIntrospectorRegsiter.getIntrospector(input.getClass());
				dataIntrospector.introspector(input, varName, values);
			} else {
				values.put(varName, input);
			}
			index++;
		}
	}

	/**
	 * 获取 inputParams 的值。
	 * 
	 * @return 返回 inputParams。
	 */
	public Object[] getInputParams() {
		return inputParams;
	}

	/**
	 * 设置 inputParams 的值。
	 * 
	 * @param inputParams
	 *            要设置的 inputParams。
	 */
	public void setInputParams(Object[] inputParams) {
		this.inputParams = inputParams;
	}

	/**
	 * 获取 componentName 的值。
	 * 
	 * @return 返回 componentName。
	 */
	public String getComponentName() {
		return componentName;
	}

	/**
	 * 设置 componentName 的值。
	 * 
	 * @param componentName
	 *            要设置的 componentName。
	 */
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	/**
	 * 获取 flowName 的值。
	 * 
	 * @return 返回 flowName。
	 */
	public String getFlowName() {
		return flowName;
	}

	/**
	 * 设置 flowName 的值。
	 * 
	 * @param flowName
	 *            要设置的 flowName。
	 */
	public void setFlowName(String flowName) {
		this.flowName = flowName;
	}

}
