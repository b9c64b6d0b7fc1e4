/*
 * Stand-in for the hosting platform: hands out trace loggers, written over java.util.logging.
 */
package com.allavan.runtime.core;

import java.text.MessageFormat;
import java.util.logging.Level;

import com.allavan.system.logging.Logger;

public class TraceLoggerFactory {

	public static Logger getLogger(Class clazz) {
		return getLogger(clazz.getName());
	}

	public static Logger getLogger(String name) {
		return new JulLogger(java.util.logging.Logger.getLogger(name));
	}

	private static class JulLogger implements Logger {

		private final java.util.logging.Logger log;

		JulLogger(java.util.logging.Logger log) {
			this.log = log;
		}

		private void log(Level level, String msg, Object[] params, Throwable t) {
			if (!log.isLoggable(level)) {
				return;
			}
			String text = msg;
			if (msg != null && params != null && params.length > 0) {
				text = MessageFormat.format(msg.replace("'", "''"), params);
			}
			log.log(level, text, t);
		}

		public boolean isDebugEnabled() {
			return log.isLoggable(Level.FINE);
		}

		public void trace(String msg) {
			log(Level.FINEST, msg, null, null);
		}

		public void trace(String msg, Throwable t) {
			log(Level.FINEST, msg, null, t);
		}

		public void debug(String msg) {
			log(Level.FINE, msg, null, null);
		}

		public void debug(String msg, Object[] params) {
			log(Level.FINE, msg, params, null);
		}

		public void info(String msg) {
			log(Level.INFO, msg, null, null);
		}

		public void info(String msg, Object[] params) {
			log(Level.INFO, msg, params, null);
		}

		public void warn(String msg) {
			log(Level.WARNING, msg, null, null);
		}

		public void warn(Throwable t) {
			log(Level.WARNING, String.valueOf(t), null, t);
		}

		public void warn(String msg, Throwable t) {
			log(Level.WARNING, msg, null, t);
		}

		public void warn(String msg, Object[] params) {
			log(Level.WARNING, msg, params, null);
		}

		public void warn(String msg, Object[] params, Throwable t) {
			log(Level.WARNING, msg, params, t);
		}

		public void error(String msg) {
			log(Level.SEVERE, msg, null, null);
		}

		public void error(Throwable t) {
			log(Level.SEVERE, String.valueOf(t), null, t);
		}

		public void error(String msg, Throwable t) {
			log(Level.SEVERE, msg, null, t);
		}

		public void error(String msg, Object[] params) {
			log(Level.SEVERE, msg, params, null);
		}

		public void error(String msg, Object[] params, Throwable t) {
			log(Level.SEVERE, msg, params, t);
		}
	}
}
