package com.allavan.engine.core;

/**
 * One validation error: the xpath of the value, the error code and the message for it.
 */
public class ValidateModel {

	/**
	 * The xpath is fixed at construction and has no setter.
	 */
	private String xpath;

	private String errorCode;

	private String errorMessage;

	/**
	 * The message starts as null and is set later with setErrorMessage.
	 */
	public ValidateModel(String xpath, String errorCode) {
		this.xpath = xpath;
		this.errorCode = errorCode;
	}

	public String getXpath() {
		return xpath;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
