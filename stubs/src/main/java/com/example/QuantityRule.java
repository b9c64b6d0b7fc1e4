package com.example;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IValidateRule;
import com.allavan.engine.core.ValidateModel;
import com.allavan.engine.core.ValidateResult;

/**
 * Not a stand-in: the custom validation rule of the action "check" of the example flow
 * com.example.data: each value it is given must be a whole number above 0. It sits in stubs/,
 * on the class path the server runs with.
 */
public class QuantityRule implements IValidateRule {

	public void validate(String[] xpaths, IDataContext context, ValidateResult result) {
		for (String xpath : xpaths) {
			String value = context.getString(xpath);
			if (value == null || !value.matches("0*[1-9][0-9]*")) {
				result.getResults().add(new ValidateModel(xpath, "qty.invalid"));
			}
		}
	}
}
