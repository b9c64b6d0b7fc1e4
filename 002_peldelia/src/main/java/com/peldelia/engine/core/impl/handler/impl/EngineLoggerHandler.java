/*
 * Writes an engine log line when an activity starts or fails, and skips control-flow activities
 * such as start, end, switch and loop markers. The logger is chosen lazily from the first context
 * seen: pageflow contexts get the pageflow engine logger and others get the business logic one.
 * HandlerManager shares one instance across the activities of a process, so that first choice
 * holds for all of them.
 */
package com.peldelia.engine.core.impl.handler.impl;

import com.allavan.engine.core.IHandler;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;
import com.peldelia.ext.common.logging.EngineLogger;
import com.peldelia.ext.common.logging.LoggerContext;
import com.peldelia.ext.common.logging.LoggerFactory;
import com.peldelia.ext.engine.core.IRuntimeContext;

public class EngineLoggerHandler implements IHandler {

	private EngineLogger log = null;

	private Object lock = new Object();

	/**
	 * 按上下文类型延迟初始化引擎日志记录器
	 * 
	 * @param context
	 */
	private void initEngineLogger(IRuntimeContext context) {
		// Double-checked so that concurrent first calls pick the logger once; later contexts of
		// another kind do not change it.
		if (log == null) {
			synchronized (lock) {
				if (log == null) {
					if (context instanceof PageflowRuntimeContext)
						log = LoggerFactory.getPageflowCurrentEngineLogger();
					else
						log = LoggerFactory.getBizlogicCurrentEngineLogger();
				}

			}
		}
	}

	/**
	 * 定义Logger记录的日志内容
	 * 
	 * @param context
	 * @return
	 */
	private String getLoggerMsg(IRuntimeContext context) {
		StringBuffer msg = new StringBuffer();
		// For activity value a.B and name Step, the message starts [@qName][a.B][@desc][Step],
		// followed by the logging context string.
		msg.append("[@qName]").append(
				"[" + context.getCurrentActivityValue() + "]");
		msg.append("[@desc]").append(
				"[" + context.getCurrentActivityName() + "]");
		msg.append(LoggerContext.getEngineLoggerContextString(context));
		return msg.toString();
	}

	public int doBefore(IRuntimeContext context) {
		initEngineLogger(context);
		// Start lines are written only when engine logging is enabled, whereas doException logs
		// without that check.
		if (log.isEngineEnabled()) {
			String activityType = context.getCurrentActivityType();
			if (isNoEngineLogger(activityType)) {
				return 0;
			} else {
				// Invoke activities are split by id: ids starting with invokePojo log as
				// invoke_bizlet and all others as invoke_service.
				if ("invoke".equals(activityType)) {
					if (context.getCurrentActivityID().startsWith("invokePojo"))
						activityType = "invoke_bizlet";
					else
						activityType = "invoke_service";
				}
				log.log(activityType, getLoggerMsg(context));
			}
		}
		return 0;
	}

	public int doAfter(IRuntimeContext context) {
		return 0;
	}

	/**
	 * 当前活动是否属于不需要记录日志的类型
	 * 
	 * @param activityType
	 * @return
	 */
	private static boolean isNoEngineLogger(String activityType) {
		if ("switch".equals(activityType) || "throw".equals(activityType)
				|| "foreachstart".equals(activityType)
				|| "foreachend".equals(activityType)
				|| "whilestart".equals(activityType)
				|| "whileend".equals(activityType)
				|| "loopstart".equals(activityType)
				|| "loopend".equals(activityType)
				|| "start".equals(activityType) || "end".equals(activityType)) {
			return true;
		}
		return false;
	}

	public int doException(IRuntimeContext context, Throwable t) {
		initEngineLogger(context);
		String activityType = context.getCurrentActivityType();
		if (isNoEngineLogger(activityType)) {
			return 0;
		} else {
			if ("invoke".equals(activityType)) {
				if (context.getCurrentActivityID().startsWith("invokePojo"))
					activityType = "invoke_bizlet";
				else
					activityType = "invoke_service";
			}
			log.log(activityType, getLoggerMsg(context), t);
		}

		return 0;
	}

	/**
	 * Every callback of this handler returns 0, whether or not it logged.
	 */
	public int doFinalize(IRuntimeContext context) {
		return 0;
	}
}
