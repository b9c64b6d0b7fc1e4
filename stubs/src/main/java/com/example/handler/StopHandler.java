/*
 * Not a platform stand-in: a handler of the example application, configured in
 * example/config/handler-engine.xml. It stands here because the stand-in server runs with the
 * build's class path, and the engine loads configured handlers by name from that class path.
 */
package com.example.handler;

import com.allavan.engine.core.IHandler;
import com.peldelia.ext.engine.core.IRuntimeContext;

/**
 * Ends the run (returns 9) before or after what it guards when the flow's data holds true under
 * "stop"; otherwise lets it go on.
 */
public class StopHandler implements IHandler {

	public int doBefore(IRuntimeContext context) {
		return Boolean.TRUE.equals(context.get("stop")) ? 9 : 0;
	}

	public int doAfter(IRuntimeContext context) {
		return doBefore(context);
	}

	public int doException(IRuntimeContext context, Throwable t) {
		return 0;
	}

	public int doFinalize(IRuntimeContext context) {
		return 0;
	}
}
