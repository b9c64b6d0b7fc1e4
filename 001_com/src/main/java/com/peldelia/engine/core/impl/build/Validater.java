package com.peldelia.engine.core.impl.build;

/**
 * One validation rule of a page-flow action as the builder reads it from the model: its type
 * (booleanExp, regexp or customValidator), the checked parameters, the rule and the error
 * message or message id.
 */
public class Validater {

	/**
	 * type decides how rule is read: as a boolean expression, as a regular expression, or as a
	 * custom validator.
	 */
	private String type;

	private String paramName;

	/**
	 * Set by the builder, but this class has no getter for errorMsg; errorMsgID is the one read
	 * back.
	 */
	private String errorMsg;

	private String errorMsgID;

	private String rule;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getErrorMsgID() {
		return errorMsgID;
	}

	public void setErrorMsgID(String errorMsgID) {
		this.errorMsgID = errorMsgID;
	}

	public String getRule() {
		return rule;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}
}
