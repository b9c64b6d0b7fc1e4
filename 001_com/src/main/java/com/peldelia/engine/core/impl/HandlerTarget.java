/*
 * Base class that runs the handler chain registered for an activity id at four points: before,
 * after, on exception, and finally. Each point calls the matching IHandler method in list order
 * and logs start and end lines around each call. The handlers come from the map stored in
 * _eosInternal. A context attribute named by the activity id plus "__suspend" makes the before,
 * after and finally points do nothing, and the exception point removes it. A handler returning 9
 * raises HandlerTerminateException, which stops the rest of that chain.
 */
package com.peldelia.engine.core.impl;

import com.allavan.engine.core.IHandler;
import com.allavan.engine.core.exception.HandlerTerminateException;
import com.peldelia.engine.core.impl.context.BizRuntimeContext;
import com.peldelia.engine.core.impl.handler.EOSTerminateHandlerObject;
import com.peldelia.engine.core.impl.handler.impl.EngineLoggerHandler;
import com.peldelia.ext.common.logging.EngineLogger;
import com.peldelia.ext.common.logging.LoggerFactory;
import com.peldelia.ext.engine.core.IRuntimeContext;

import java.util.List;
import java.util.Map;

public class HandlerTarget {
	/**
	 * Each instance owns its own EosInternalData; setHandlers writes into it and get_eosInternal
	 * exposes it.
	 */
	protected EosInternalData _eosInternal = new EosInternalData();
	private EngineLogger log = LoggerFactory.getEngineHandlerCurrentEngineLogger();
	
	public void setHandlers(Map<String, List<IHandler>> handlers) {
		this._eosInternal.handlers = handlers;
	}

	protected void beforeHandlers(String activityID, IRuntimeContext context) {
		// Example: for activity "a1" the key checked is "a1__suspend".
		if(context.getAttributes().containsKey(activityID + "__suspend")){
			return;
		}
		if (this._eosInternal.handlers != null) {
			List<IHandler> handlers = this._eosInternal.handlers.get(activityID);
			if (handlers != null) {
				for (IHandler handler : handlers) {	
					try{
						logBegin(this.log, handler, "doBefore");
						// 返回9表示终止
						if (handler.doBefore(context) == 9) {
							throw new HandlerTerminateException();
						}
					}finally{
						// The end line is logged in finally, so it is written even when the
						// handler throws or returns 9.
						logEnd(this.log, handler, "doBefore");
					}
				}
			}
		}
	}
	
	private static void logBegin(EngineLogger log, IHandler handler, String handlerMethod){
		// Null handlers, the engine logger handler and the terminate handler are not logged. For
		// other handlers the text is "[@qName][" plus the class name, ".", the method name and
		// "]".
		if(handler == null || handler instanceof EngineLoggerHandler || handler instanceof EOSTerminateHandlerObject.EOSTerminateHandler){
			return;
		}
		if (!log.isEngineEnabled()) {
			return;
		}
		StringBuffer msg = new StringBuffer();
		msg.append("[@qName][")
			.append(handler.getClass().getName())
			.append(".")
			.append(handlerMethod)
			.append(']');
		log.log("start", msg.toString());
	}

	private static void logEnd(EngineLogger log, IHandler handler, String handlerMethod){
		if(handler == null || handler instanceof EngineLoggerHandler || handler instanceof EOSTerminateHandlerObject.EOSTerminateHandler){
			return;
		}
		if (!log.isEngineEnabled()) {
			return;
		}
		StringBuffer msg = new StringBuffer();
		msg.append("[@qName][")
			.append(handler.getClass().getName())
			.append(".")
			.append(handlerMethod)
			.append(']');
		log.log("end", msg.toString());
	}
	
	protected void afterHandlers(String activityID, IRuntimeContext context) {
		if(context.getAttributes().containsKey(activityID + "__suspend")){
			return;
		}
		// When a BizRuntimeContext carries "__try_exception" and has a biz callback, the after
		// handlers are skipped entirely.
		if(context instanceof BizRuntimeContext
				&& context.getAttributes().containsKey("__try_exception")){
			BizRuntimeContext ctx = (BizRuntimeContext)context;
			if(ctx.getBizCallBack() != null){
				return;
			}
		}
		if (this._eosInternal.handlers != null) {
			List<IHandler> handlers = this._eosInternal.handlers.get(activityID);
			if (handlers != null) {
				for (int i = 0; i < handlers.size(); i++) {
					IHandler handler = handlers.get(i);
					try{
						logBegin(this.log, handler, "doAfter");
						if (handler.doAfter(context) == 9) {
							throw new HandlerTerminateException();
						}
					}finally{
						logEnd(this.log, handler, "doAfter");
					}
				}
			}
		}
	}

	protected void exceptionHandlers(String activityID, IRuntimeContext context, Throwable t) {
		// Exception handlers run even for a suspended activity, and removing the marker lets the
		// finally handlers that follow run as well.
		if(context.getAttributes().containsKey(activityID + "__suspend")){
			/*
			 * 出现异常时清除挂起标记
			 */
			context.getAttributes().remove(activityID + "__suspend");
		}
		if (this._eosInternal.handlers != null) {
			List<IHandler> handlers = this._eosInternal.handlers.get(activityID);
			if (handlers != null) {
				for (int i = 0; i < handlers.size(); i++) {
					IHandler handler = handlers.get(i);
					try{
						logBegin(this.log, handler, "doException");
						if (handler.doException(context, t) == 9) {
							throw new HandlerTerminateException();
						}
					}finally{
						logEnd(this.log, handler, "doException");
					}
				}
			}
		}
	}

	protected void finallyHandlers(String activityID, IRuntimeContext context) {
		if(context.getAttributes().containsKey(activityID + "__suspend")){
			return;
		}
		if (this._eosInternal.handlers != null) {
			List<IHandler> handlers = this._eosInternal.handlers.get(activityID);
			if (handlers != null) {
				for (int i = 0; i < handlers.size(); i++) {
					IHandler handler = handlers.get(i);
					try{
						logBegin(this.log, handler, "doFinalize");
						if (handler.doFinalize(context) == 9) {
							throw new HandlerTerminateException();
						}
					}finally{
						logEnd(this.log, handler, "doFinalize");
					}
				}
			}
		}
	}

	/**
	 * 获得内部数据。
	 */
	public EosInternalData get_eosInternal() {
		return _eosInternal;
	}
}
