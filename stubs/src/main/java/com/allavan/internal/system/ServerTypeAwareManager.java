/*
 * Stand-in for the hosting platform: what the current server offers. The stand-in server has
 * no JMS provider, so asynchronous calls run on threads.
 */
package com.allavan.internal.system;

public class ServerTypeAwareManager {

	private static final ServerTypeAware CURRENT = new ServerTypeAware();

	public static ServerTypeAware getCurrentServerTypeAware() {
		return CURRENT;
	}

	public static class ServerTypeAware {

		public boolean isJmsSupported() {
			return false;
		}
	}
}
