/*
 * Stand-in for the hosting platform: describes where the engine is (process and activity) as a
 * suffix for engine log records, e.g. "[@process][com.x.Order][@activity][invokePojo3]".
 */
package com.peldelia.ext.common.logging;

import com.peldelia.ext.engine.core.IRuntimeContext;

public class LoggerContext {

	public static String getEngineLoggerContextString(IRuntimeContext context) {
		if (context == null) {
			return "";
		}
		return "[@process][" + context.getProcessName() + "][@activity][" + context.getCurrentActivityID() + "]";
	}
}
