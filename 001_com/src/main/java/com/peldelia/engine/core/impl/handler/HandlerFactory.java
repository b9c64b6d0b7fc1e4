/*
 * Lazily builds one shared HandlerManager from the XML configuration loader, using double-checked
 * locking on a volatile field, then registers the queued pre-handlers, which begin with an
 * EngineLoggerHandler. If building throws, the error is logged and the field may stay null, so a
 * later call tries again.
 */
package com.peldelia.engine.core.impl.handler;

import com.allavan.engine.core.IHandler;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.handler.impl.EngineLoggerHandler;

import java.util.ArrayList;
import java.util.List;

public class HandlerFactory {
	//logger
	final static Logger logger = TraceLoggerFactory.getLogger(HandlerFactory.class);

	private static volatile HandlerManager handlerManager;
	private static byte[] lock = new byte[0];
	public static HandlerManager getHandlerManager(){
		if (handlerManager==null) {
			synchronized(lock) {
				if (handlerManager==null) {
					HandlerConfigLoader configLoader=new XMLHandlerConfigLoader();
					try {
						handlerManager = configLoader.buildHandlerManager();
						HandlerFactory.loadPreHandler();
					} catch (Exception e) {
						  logger.error(e);
					}
				}
			}
		}
		return handlerManager;
	}
	private static List<IHandler> handlerList = new ArrayList<IHandler>();
	static{
		handlerList.add(new EngineLoggerHandler());
	}
	/**
	 * Takes effect only if called before the manager is first built; the queue is registered once
	 * and then cleared.
	 */
	public static void addPreHandler(IHandler handler){
		handlerList.add(handler);
	}
	private static void loadPreHandler(){
		for(IHandler handler : HandlerFactory.handlerList){
			if(handler==null) continue;
			HandlerObject handlerObj = new HandlerObject();
			handlerObj.setName("__pre_handler");
			handlerObj.setMatchedPattern("*");
			// All three types plus "*" node lists let each pre-handler match every process and
			// activity; because nodeName is set, matchHandler never treats it as a process-level
			// handler.
			handlerObj.setType(new String[]{HandlerConstant.HANDLER_TYPE_BUSINESSLOGIC,
											HandlerConstant.HANDLER_TYPE_PAGEFLOW,
											HandlerConstant.HANDLER_TYPE_NODE});
			handlerObj.setNodeType(new String[]{"*"});
			handlerObj.setNodeName(new String[]{"*"});
			handlerObj.setHandler(handler);
			handlerObj.setHandlerClassName(handler.getClass().getName());

			handlerManager.addHandlerObject(handlerObj);
		}
		HandlerFactory.handlerList.clear();
	}
}
