package com.allavan.engine.core.mbean;

/**
 * Engine settings read by generated code: the page a page flow ends on when its end node names
 * none, whether invocations switch to asynchronous mode by themselves, and the time (ms) from
 * which a Java invocation is logged (negative: never).
 */
public class EngineConfigModel {

	/**
	 * With no setters here, these defaults are the values generated code reads.
	 */
	private String endPage = "/";

	private boolean aysnAutoChange = false;

	/**
	 * -1 means Java invocations are never logged for taking too long.
	 */
	private long logPojoWhenTimeout = -1;

	public String getEndPage() {
		return endPage;
	}

	public boolean aysnAutoChangeFlag() {
		return aysnAutoChange;
	}

	public long getLogPojoWhenTimeout() {
		return logPojoWhenTimeout;
	}
}
