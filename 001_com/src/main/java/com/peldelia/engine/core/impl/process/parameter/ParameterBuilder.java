/*
 * Creates a parameter set for each kind of call: Ajax, plain HTTP, JSON body, debug, or direct
 * invocation with an argument array. Each factory first gives the new set its input source and
 * then calls init through one shared step. The returned set therefore already holds its values.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.peldelia.ext.engine.core.IParameterSet;

import javax.servlet.http.HttpServletRequest;

public class ParameterBuilder {

	/**
	 * 创建AJAX、业务组件形式的参数集
	 */
	public static IParameterSet createAjaxParamSet(HttpServletRequest request) {
		AbstractParameterSet parameterSet = new AjaxParameterSet();
		parameterSet.setRequest(request);
		// init reads from the request, so setRequest must come first.
		buildParameterSet(parameterSet);
		return parameterSet;
	}

	/**
	 * 创建HTTP请求间的参数集
	 */
	public static IParameterSet createHttpParamSet(HttpServletRequest request) {
		AbstractParameterSet parameterSet = new HttpParameterSet();
		parameterSet.setRequest(request);
		buildParameterSet(parameterSet);
		return parameterSet;
	}

	public static IParameterSet createJSONParamSet(HttpServletRequest request) {
		AbstractParameterSet parameterSet = new JSONParameterSet();
		parameterSet.setRequest(request);
		buildParameterSet(parameterSet);
		return parameterSet;
	}

	/**
	 * 创建业务组件形式的参数集
	 */
	public static IParameterSet createFlexParamSet(Object[] inputs, String componentName, String flowName) {
		FlexParameterSet parameterSet = new FlexParameterSet();
		parameterSet.setInputParams(inputs);
		parameterSet.setComponentName(componentName);
		parameterSet.setFlowName(flowName);
		// init looks up the flow's input variables by component and flow name and pairs them with
		// the inputs by position, so all three setters run before it.
		buildParameterSet(parameterSet);
		return parameterSet;
	}

	private static void buildParameterSet(AbstractParameterSet parameterSet) {
		parameterSet.init();
	}

	public static IParameterSet createDebugParamSet(HttpServletRequest request) {
		AbstractParameterSet parameterSet = new DebugParameterSet();
		parameterSet.setRequest(request);
		buildParameterSet(parameterSet);
		return parameterSet;
	}
}
