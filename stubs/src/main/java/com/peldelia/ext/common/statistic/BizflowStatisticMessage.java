/*
 * Stand-in for the hosting platform: statistic record of one business logic call.
 */
package com.peldelia.ext.common.statistic;

import com.allavan.common.statistic.StatisticMessage;

public class BizflowStatisticMessage extends StatisticMessage {

	private final String remoteIP;

	private volatile String userId;

	public BizflowStatisticMessage(String qName, String requestId, String remoteIP) {
		super(qName, requestId);
		this.remoteIP = remoteIP;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	protected String details() {
		return ", remoteIP=" + remoteIP + ", user=" + userId;
	}
}
