package com.allavan.engine.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The errors a custom validator found.
 */
public class ValidateResult {

	/**
	 * The list itself is returned, so validators add to it directly; it is never replaced or null.
	 */
	private final List<ValidateModel> results = new ArrayList<ValidateModel>();

	public List<ValidateModel> getResults() {
		return results;
	}
}
