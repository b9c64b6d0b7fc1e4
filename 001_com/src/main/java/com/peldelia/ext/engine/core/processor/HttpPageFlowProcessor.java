/*
 * Page-flow processor whose only addition is building its parameter set from the HTTP request
 * through ParameterBuilder.
 */
package com.peldelia.ext.engine.core.processor;

import com.peldelia.engine.core.impl.process.parameter.ParameterBuilder;
import com.peldelia.ext.engine.core.IParameterSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class HttpPageFlowProcessor extends AbstractPageFlowProcessor {

	@Override
	public IParameterSet createParameterSet(HttpServletRequest request, HttpServletResponse response) {
		return ParameterBuilder.createHttpParamSet(request);
	}

}
