/*
 * Holds the settings of a partner call: the target text, and flags telling whether that target is
 * a constant, an XPath or an expression. It also holds the transaction type, a synchronous flag,
 * and the application XPath with its variable flag. The flags are set separately, and nothing here
 * keeps them mutually exclusive.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

public class InvokePartner {
	private String target;
	private boolean constantTarget;
	private boolean xpathTarget;
	private boolean expressionTarget;
	private String transactionType;
	private boolean synchronizedCall;
	private String appXPath;
	private boolean appNameVariable;
	
	public String getAppXPath() {
		return appXPath;
	}
	public void setAppXPath(String appXPath) {
		this.appXPath = appXPath;
	}
	public boolean isAppNameVariable() {
		return appNameVariable;
	}
	public void setAppNameVariable(boolean appNameVariable) {
		this.appNameVariable = appNameVariable;
	}
	/**
	 * Derived from transactionType: true only for the exact lowercase value suspend, and false for
	 * null.
	 */
	public boolean isSuspendTx() {
		return "suspend".equals(transactionType);
	}
	public boolean isConstantTarget() {
		return constantTarget;
	}
	public void setConstantTarget(boolean constantTarget) {
		this.constantTarget = constantTarget;
	}
	public boolean isExpressionTarget() {
		return expressionTarget;
	}
	public void setExpressionTarget(boolean expressionTarget) {
		this.expressionTarget = expressionTarget;
	}
	public boolean isSynchronizedCall() {
		return synchronizedCall;
	}
	public void setSynchronizedCall(boolean synchronizedCall) {
		this.synchronizedCall = synchronizedCall;
	}
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public String getTransactionType() {
		return transactionType;
	}
	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}
	public boolean isXpathTarget() {
		return xpathTarget;
	}
	public void setXpathTarget(boolean xpathTarget) {
		this.xpathTarget = xpathTarget;
	}
	
}
