/*
 * Stand-in for the hosting platform: hands out the system and engine logs of each area, written
 * over java.util.logging at level FINE to the loggers named
 *   eos.sys.logicflow, eos.sys.pageflow, eos.sys.jsp, eos.sys.webservice, eos.sys.pojo,
 *   eos.engine.bizlogic, eos.engine.pageflow, eos.engine.webservice, eos.engine.handler
 * (off by default; switch on with "eos.level = FINE" in the logging configuration). Each
 * record names the class and method that wrote it.
 */
package com.peldelia.ext.common.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class LoggerFactory {

	private static final Level LEVEL = Level.FINE;

	public static SysLogger getLogicflowSysLogger() {
		return new JulSysLogger("eos.sys.logicflow");
	}

	public static SysLogger getPageflowSysLogger() {
		return new JulSysLogger("eos.sys.pageflow");
	}

	public static SysLogger getJSPSysLogger() {
		return new JulSysLogger("eos.sys.jsp");
	}

	public static SysLogger getInvokeWebserviceSysLogger() {
		return new JulSysLogger("eos.sys.webservice");
	}

	public static SysLogger getPojoSysLogger() {
		return new JulSysLogger("eos.sys.pojo");
	}

	public static EngineLogger getBizlogicCurrentEngineLogger() {
		return new JulEngineLogger("eos.engine.bizlogic");
	}

	public static EngineLogger getPageflowCurrentEngineLogger() {
		return new JulEngineLogger("eos.engine.pageflow");
	}

	public static EngineLogger getWebServiceCurrentEngineLogger() {
		return new JulEngineLogger("eos.engine.webservice");
	}

	public static EngineLogger getEngineHandlerCurrentEngineLogger() {
		return new JulEngineLogger("eos.engine.handler");
	}

	/** Writes one record, naming as its source the first caller outside this package. */
	private static void write(Logger log, String text, Throwable t) {
		if (!log.isLoggable(LEVEL)) {
			return;
		}
		final String pkg = LoggerFactory.class.getPackage().getName() + ".";
		StackWalker.StackFrame caller = StackWalker.getInstance().walk(frames -> frames
				.filter(f -> !f.getClassName().startsWith(pkg)).findFirst().orElse(null));
		log.logp(LEVEL, caller == null ? null : caller.getClassName(), caller == null ? null : caller.getMethodName(),
				text, t);
	}

	private static class JulSysLogger implements SysLogger {

		private final Logger log;

		JulSysLogger(String name) {
			this.log = Logger.getLogger(name);
		}

		private void record(String kind, Object... parts) {
			StringBuilder sb = new StringBuilder(kind);
			for (Object part : parts) {
				if (part != null) {
					sb.append(" [").append(part).append(']');
				}
			}
			write(log, sb.toString(), null);
		}

		public boolean isSysEnabled() {
			return log.isLoggable(LEVEL);
		}

		public void entry() {
			record("entry");
		}

		public void entry(Object name) {
			record("entry", name);
		}

		public void entry(String name, Object time, Object message) {
			record("entry", name, time, message);
		}

		public void exit() {
			record("exit");
		}

		public void exit(Object name) {
			record("exit", name);
		}

		public void exit(String name, Object time, Object message) {
			record("exit", name, time, message);
		}

		public void exception(String message) {
			record("exception", message);
		}

		public void exception(String name, Object time, Object message) {
			record("exception", name, time, message);
		}

		public void perform(String name, String value) {
			record("perform", name, value);
		}
	}

	private static class JulEngineLogger implements EngineLogger {

		private final Logger log;

		JulEngineLogger(String name) {
			this.log = Logger.getLogger(name);
		}

		public boolean isEngineEnabled() {
			return log.isLoggable(LEVEL);
		}

		public void log(String phase, String message) {
			write(log, "[" + phase + "]" + message, null);
		}

		public void log(String phase, String message, Throwable t) {
			write(log, "[" + phase + "]" + message, t);
		}
	}
}
