/*
 * Business processor for AJAX calls: it only supplies the parameter set, built by
 * createAjaxParamSet, and inherits the XML response handling.
 */
package com.peldelia.ext.engine.core.processor;

import com.peldelia.engine.core.impl.process.parameter.ParameterBuilder;
import com.peldelia.ext.engine.core.IParameterSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AjaxBizProcessor extends AbstractBizProcessor {

	public IParameterSet createParameterSet(HttpServletRequest req, HttpServletResponse response) {
		response.setCharacterEncoding("UTF-8");
		IParameterSet parameterSet = ParameterBuilder.createAjaxParamSet(req);
		return parameterSet;
	}

}
