package com.allavan.engine.core.bizlogic;

/**
 * Receives the result of a business logic invoked asynchronously.
 */
public interface IBizCallBack {

	/**
	 * Both outputs and failure arrive through result; isException tells which one applies.
	 */
	public void callBack(BizResult result);
}
