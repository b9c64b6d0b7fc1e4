/*
 * Writes an engine log line before each activity runs and when an activity fails, skipping
 * control-flow activities such as switch, loops, start and end. The logger is picked lazily on the
 * first call: the pageflow logger when the context is a PageflowRuntimeContext, the bizlogic
 * logger otherwise. It is then kept for the life of the handler, whatever context later calls
 * pass. doAfter and doFinalize do nothing, and every method returns 0.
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
	 * Tests log both outside and inside the lock, so only the first thread to get the lock picks
	 * the logger and later calls skip locking.
	 */
	private void initEngineLogger(IRuntimeContext context) {
		if (this.log == null) {
			synchronized (lock) {
				if (this.log == null) {		
					if(context instanceof PageflowRuntimeContext){
						this.log = LoggerFactory.getPageflowCurrentEngineLogger();
					}else {
						this.log = LoggerFactory.getBizlogicCurrentEngineLogger();
					}
				}
			}
		}
	}
	
	private String getLoggerMsg(IRuntimeContext context) {
		StringBuffer msg = new StringBuffer();
		msg.append("[@activityId]").append("[" + context.getCurrentActivityID() + "]");
		msg.append("[@qName]").append("[" + context.getCurrentActivityValue() + "]");
		msg.append("[@desc]").append("[" + context.getCurrentActivityName() + "]");
		msg.append(LoggerContext.getEngineLoggerContextString(context));
		
		return msg.toString();
	}
	
	public int doBefore(IRuntimeContext context) {
		initEngineLogger(context);
		if (this.log.isEngineEnabled()) {
			String activityType = context.getCurrentActivityType();
			
			if (isNoEngineLogger(activityType)) {
				return 0;
			}

			// 活动是调用活动时, 需要拼写日志类型
			if ("invoke".equals(activityType)) {	
				if(context.getCurrentActivityID().startsWith("invokePojo")){
		    		activityType = "invoke_bizlet";
		    	}
		    	else if(context.getCurrentActivityID().startsWith("webService")){
		    		activityType = "invoke_webservice";
		    	}
		    	else if(context.getCurrentActivityID().startsWith("invokeSpring")){
		    		activityType = "invoke_spring";
		    	}
		    	else {
		    		activityType = "invoke_service";
		    	}
			}
			
			this.log.log(activityType, getLoggerMsg(context));
		}
		
		return 0;
	}
	
	public int doAfter(IRuntimeContext context) {
		return 0;
	}

	private static boolean isNoEngineLogger(String activityType) {
		if ("switch".equals(activityType)
				|| "throw".equals(activityType)
				|| "foreachstart".equals(activityType)
				|| "foreachend".equals(activityType)
				|| "whilestart".equals(activityType)
				|| "whileend".equals(activityType)
				|| "loopstart".equals(activityType)
				|| "loopend".equals(activityType)
				|| "start".equals(activityType) // 开始节点
				|| "end".equals(activityType) // 结束节点
				) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Unlike doBefore, this does not check isEngineEnabled, and it has no invokeSpring branch, so
	 * such IDs are logged as invoke_service.
	 */
	public int doException(IRuntimeContext context, Throwable t) {
		initEngineLogger(context);
		String activityType = context.getCurrentActivityType();
		
		if (isNoEngineLogger(activityType)) {
			return 0;
		}
		
		// 活动是调用活动时, 需要拼写日志类型
		if ("invoke".equals(activityType)) {				
			if(context.getCurrentActivityID().startsWith("invokePojo")){
	    		activityType = "invoke_bizlet";
	    	}
	    	else if(context.getCurrentActivityID().startsWith("webService")){
	    		activityType = "invoke_webservice";
	    	}
	    	else {
	    		activityType = "invoke_service";
	    	}
		}
		
		this.log.log(activityType, getLoggerMsg(context), t);
		return 0;
	}

	public int doFinalize(IRuntimeContext context) {
		return 0;
	}
}
