package com.peldelia.ext.engine.core;

import java.util.ArrayList;
import java.util.List;

import com.allavan.engine.core.ValidateModel;

/**
 * The validation errors of one xpath, put in the request for the validate-error page.
 */
public class ValidateMessage {

	/**
	 * Errors are kept in the order added; getErrors returns this list itself.
	 */
	private final List<ValidateModel> errors = new ArrayList<ValidateModel>();

	public void add(ValidateModel error) {
		errors.add(error);
	}

	public List<ValidateModel> getErrors() {
		return errors;
	}
}
