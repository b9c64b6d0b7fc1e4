package com.allavan.engine.core;

import com.allavan.data.datacontext.IDataContext;

/**
 * A custom validator named by a page-flow validation rule. It checks the values at the given
 * xpaths of the context and adds a ValidateModel to the result for each error.
 */
public interface IValidateRule {

	/**
	 * Reports errors only by adding to result; an empty result list means every value passed.
	 */
	public void validate(String[] xpaths, IDataContext context, ValidateResult result);
}
