/*
 * Stand-in for the hosting platform: statistic record of one web service call; its name is
 * "<url>/<service>/<operation>".
 */
package com.peldelia.ext.common.statistic;

import com.allavan.common.statistic.StatisticMessage;

public class InvokeWebserviceStatisticMessage extends StatisticMessage {

	private final String portName;

	public InvokeWebserviceStatisticMessage(String requestId, String url, String serviceName, String portName,
			String operationName) {
		super(url + "/" + serviceName + "/" + operationName, requestId);
		this.portName = portName;
	}

	protected String details() {
		return ", port=" + portName;
	}
}
