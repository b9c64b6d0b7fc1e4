/*
 * Runs the handler lists registered for an activity id at four points of that activity: before,
 * after, on exception and at finalization. The per-activity lists live in the EosInternalData held
 * by this object, and setHandlers fills them; until then every run returns at once. Each run looks
 * up the list for the given activity, calls the matching handler method in list order, and
 * surrounds each call with start and end engine log entries. A result of 9 from any handler stops
 * the loop by throwing HandlerTerminateException, and the finally block still writes that
 * handler's end entry first.
 */
package com.peldelia.engine.core.impl;

import com.allavan.engine.core.IHandler;
import com.allavan.engine.core.exception.HandlerTerminateException;
import com.peldelia.engine.core.impl.handler.EOSTerminateHandlerObject;
import com.peldelia.engine.core.impl.handler.impl.EngineLoggerHandler;
import com.peldelia.ext.common.logging.EngineLogger;
import com.peldelia.ext.common.logging.LoggerFactory;
import com.peldelia.ext.engine.core.IRuntimeContext;

import java.util.List;
import java.util.Map;

public class HandlerTarget {

	/**
	 * Created once in the constructor and handed out by get_eosInternal, so callers of that getter
	 * share the same handler map with this object.
	 */
	protected EosInternalData _eosInternal;
	
    /**
     * Obtained once per instance when it is constructed and passed into the static log helpers.
     */
    private EngineLogger log = LoggerFactory.getEngineHandlerCurrentEngineLogger();

	public HandlerTarget() {
		_eosInternal = new EosInternalData();
	}
	
	public void setHandlers(Map<String, List<IHandler>> handlers) {
		this._eosInternal.handlers = handlers;
	}

	/**
	 * Returns silently when no map is set or the activity has no list. A handler that returns 9 or
	 * throws stops the loop, so the handlers after it in the list are not called for this phase.
	 */
	protected void beforeHandlers(String activityID, IRuntimeContext ctx) {
		if (_eosInternal.handlers == null) {
			return;
		}
		List<IHandler> handlers = _eosInternal.handlers.get(activityID);
		if (handlers == null) {
			return;
		}

		for (IHandler handler : handlers) {
			try {
				logBegin(log, handler, "doBefore");
				// 9: the handler asks to terminate
				if (handler.doBefore(ctx) == 9) {
					throw new HandlerTerminateException();
				}
			} finally {
				logEnd(log, handler, "doBefore");
			}
		}
	}

    private static void logBegin(EngineLogger log, IHandler handler,
            String handlerMethod) {
        if(handler==null){
            return;
        }
        // Handlers of these two types, and null entries, produce no start or end entries, and
        // nothing is built when engine logging is off.
        if(handler instanceof EngineLoggerHandler||handler instanceof EOSTerminateHandlerObject.EOSTerminateHandler){
            return;
        }
        if (!log.isEngineEnabled()) {
            return;
        }
        StringBuffer msg = new StringBuffer();
        msg.append("[@qName]");

        msg.append("[")
                .append(handler.getClass().getName())
                .append(".").append(handlerMethod).append(']');

        log.log("start", msg.toString());
    }

    /**
     * Always called from a finally block, so the "end" entry is written even when the handler
     * threw or asked to terminate; it skips the same cases as logBegin.
     */
    private static void logEnd(EngineLogger log, IHandler handler,
            String handlerMethod) {
        if(handler==null){
            return;
        }
        if(handler instanceof EngineLoggerHandler||handler instanceof EOSTerminateHandlerObject.EOSTerminateHandler){
            return;
        }
        if (!log.isEngineEnabled()) {
            return;
        }
        StringBuffer msg = new StringBuffer();
        msg.append("[@qName]");

        msg.append("[")
                .append(handler.getClass().getName())
                .append(".").append(handlerMethod).append(']');

        log.log("end", msg.toString());
    }
	
	/**
	 * Same lookup and termination rules as beforeHandlers, calling doAfter on each handler in list
	 * order.
	 */
	protected void afterHandlers(String activityID, IRuntimeContext ctx) {
		if (_eosInternal.handlers == null) {
			return;
		}
		List<IHandler> handlers = _eosInternal.handlers.get(activityID);
		if (handlers == null) {
			return;
		}

		for (IHandler handler : handlers) {
			try {
				logBegin(log, handler, "doAfter");
				if (handler.doAfter(ctx) == 9) {
					throw new HandlerTerminateException();
				}
			} finally {
				logEnd(log, handler, "doAfter");
			}
		}
	}
	
	/**
	 * Passes the same throwable to every handler in the list; a handler returning 9 replaces it
	 * with a HandlerTerminateException for the caller.
	 */
	protected void exceptionHandlers(String activityID, IRuntimeContext ctx, Throwable exception) {
		if (_eosInternal.handlers == null) {
			return;
		}
		List<IHandler> handlers = _eosInternal.handlers.get(activityID);
		if (handlers == null) {
			return;
		}

		for (IHandler handler : handlers) {
			try {
				logBegin(log, handler, "doException");
				if (handler.doException(ctx, exception) == 9) {
					throw new HandlerTerminateException();
				}
			} finally {
				logEnd(log, handler, "doException");
			}
		}
	}
	
	/**
	 * Calls doFinalize on each handler in list order, and here too a result of 9 ends the loop
	 * with HandlerTerminateException.
	 */
	protected void finallyHandlers(String activityID, IRuntimeContext ctx) {
		if (_eosInternal.handlers == null) {
			return;
		}
		List<IHandler> handlers = _eosInternal.handlers.get(activityID);
		if (handlers == null) {
			return;
		}

		for (IHandler handler : handlers) {
			try {
				logBegin(log, handler, "doFinalize");
				if (handler.doFinalize(ctx) == 9) {
					throw new HandlerTerminateException();
				}
			} finally {
				logEnd(log, handler, "doFinalize");
			}
		}
	}
	
	public EosInternalData get_eosInternal() {
		return _eosInternal;
	}
}
