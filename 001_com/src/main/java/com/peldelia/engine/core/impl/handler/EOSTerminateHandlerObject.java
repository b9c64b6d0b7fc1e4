/*
 * Singleton handler entry whose matching overrides accept every process type, pattern and node
 * type; its inner handler reports whether termination was requested. terminate records the id and
 * sets a flag. The next callback of any kind reads the flag for the last recorded id, answers 9 or
 * 1, then resets the flag to false, so one request is consumed by one callback.
 */
package com.peldelia.engine.core.impl.handler;

import com.allavan.engine.core.IHandler;
import com.peldelia.ext.engine.core.IRuntimeContext;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

public class EOSTerminateHandlerObject extends HandlerObject implements
		TerminateHander {

	private static EOSTerminateHandlerObject instance = new EOSTerminateHandlerObject();

	private boolean toTerminate;

	private String threadFlag;

	private Map<String, Boolean> toTerminates = new HashMap<String, Boolean>();

	public class EOSTerminateHandler implements IHandler {

		public int doAfter(IRuntimeContext context) {
			return doBefore(context);
		}

		public int doBefore(IRuntimeContext context) {
			boolean result = false;
			// The key is the id last passed to terminate, not anything from the context; before
			// any terminate call it is null and the answer is 1.
			Boolean flag = toTerminates.get(threadFlag);
			if (flag != null) {
				result = flag.booleanValue();
			}
			// 9: 终止线程, 1: 继续执行
			int ret = result ? 9 : 1;
			toTerminates.put(threadFlag, Boolean.FALSE);
			return ret;
		}

		public int doException(IRuntimeContext context, Throwable throwable) {
			return doBefore(context);
		}

		public int doFinalize(IRuntimeContext context) {
			return doBefore(context);
		}

	}

	private EOSTerminateHandlerObject() {
		handler = new EOSTerminateHandler();
	}

	public static EOSTerminateHandlerObject getInstance() {
		return instance;
	}

	@Override
	public boolean matchesType(String targetType) {
		return true;
	}

	@Override
	public String[] getNodeType() {
		return new String[] { "*" };
	}

	@Override
	public String getMatchedPattern() {
		return "*";
	}

	public void terminate(String threadId) throws RemoteException {
		threadFlag = threadId;
		if (threadId != null && threadId.length() > 0)
			toTerminates.put(threadId, Boolean.TRUE);
	}

}
