/*
 * Stand-in for the hosting platform: statistic record of one service call. Generated flow
 * classes import it; the engine records none itself.
 */
package com.peldelia.ext.common.statistic;

import com.allavan.common.statistic.StatisticMessage;

public class ServiceStatisticMessage extends StatisticMessage {

	public ServiceStatisticMessage(String serviceName, String requestId) {
		super(serviceName, requestId);
	}
}
