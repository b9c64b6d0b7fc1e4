/*
 * Stand-in for the hosting platform: the record of one measured call (a business logic, a page
 * flow action, a web service call): its name, the id of the request it belongs to, and its
 * start and end time, set by StatisticManager.push and pop.
 */
package com.allavan.common.statistic;

public abstract class StatisticMessage {

	private final String name;

	private final String requestId;

	private volatile long startTime = -1;

	private volatile long endTime = -1;

	protected StatisticMessage(String name, String requestId) {
		this.name = name;
		this.requestId = requestId;
	}

	public String getName() {
		return name;
	}

	public String getRequestId() {
		return requestId;
	}

	/** Milliseconds since the epoch when the call started, -1 before push. */
	public long getStartTime() {
		return startTime;
	}

	/** Milliseconds since the epoch when the call ended, -1 before pop. */
	public long getEndTime() {
		return endTime;
	}

	void start() {
		startTime = System.currentTimeMillis();
	}

	void end() {
		endTime = System.currentTimeMillis();
	}

	public String toString() {
		return getClass().getSimpleName() + "[name=" + name + ", request=" + requestId + ", start=" + startTime
				+ ", end=" + endTime + details() + "]";
	}

	/** Further fields of a subclass for toString, as ", key=value" pairs. */
	protected String details() {
		return "";
	}
}
