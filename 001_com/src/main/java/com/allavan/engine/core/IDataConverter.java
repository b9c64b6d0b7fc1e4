package com.allavan.engine.core;

import javax.servlet.http.HttpServletRequest;

import com.allavan.data.datacontext.IDataContext;

/**
 * A converter named by a page-flow action: it puts the request's data into the flow's context in
 * place of the engine's own binding.
 */
public interface IDataConverter {

	/**
	 * Returns nothing: everything the converter produces must be set into the given context.
	 */
	public void convert(HttpServletRequest request, IDataContext context);
}
