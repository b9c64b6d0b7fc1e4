/*
 * Stand-in for the hosting platform: statistic record of one SQL call. Generated flow classes
 * import it; the engine records none itself.
 */
package com.peldelia.ext.common.statistic;

import com.allavan.common.statistic.StatisticMessage;

public class SQLStatisticMessage extends StatisticMessage {

	public SQLStatisticMessage(String sql, String requestId) {
		super(sql, requestId);
	}
}
