/*
 * Stand-in for the hosting platform: statistic record of one page flow action.
 */
package com.peldelia.ext.common.statistic;

import com.allavan.common.statistic.StatisticMessage;

public class PageflowStatisticMessage extends StatisticMessage {

	private final String actionName;

	private final String remoteIP;

	public PageflowStatisticMessage(String qName, String requestId, String actionName, String remoteIP) {
		super(qName, requestId);
		this.actionName = actionName;
		this.remoteIP = remoteIP;
	}

	protected String details() {
		return ", action=" + actionName + ", remoteIP=" + remoteIP;
	}
}
