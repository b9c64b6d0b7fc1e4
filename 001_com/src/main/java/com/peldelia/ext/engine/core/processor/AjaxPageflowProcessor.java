/*
 * Pageflow processor for AJAX requests that picks the parameter parser from the request's content
 * type.
 */
package com.peldelia.ext.engine.core.processor;

import com.peldelia.engine.core.impl.process.parameter.ParameterBuilder;
import com.peldelia.ext.engine.core.IParameterSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * AJAX pageflow request processor
 * 
 */
public class AjaxPageflowProcessor extends AbstractPageFlowProcessor {

	public AjaxPageflowProcessor() {
	}

	@Override
	public IParameterSet createParameterSet(HttpServletRequest req, HttpServletResponse response) {
		// a JSON body (Content-Type application/json) instead of the XML field __ajaxParam
		if (req.getContentType() != null && req.getContentType().startsWith("application/json")) {
			// The prefix test also accepts values with parameters, such as
			// application/json;charset=UTF-8. A missing content type goes to the AJAX parser.
			return ParameterBuilder.createJSONParamSet(req);
		}
		IParameterSet parameterSet = ParameterBuilder.createAjaxParamSet(req);
		return parameterSet;
	}
	
}
