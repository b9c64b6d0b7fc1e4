/*
 * Stand-in for the hosting platform: facts on the server the engine runs in. Here that is the
 * stand-in server on embedded Jetty: type "jetty", version "9.4", not a debug (studio) server,
 * and not the platform's embedded server (so no application-server libraries are collected).
 */
package com.allavan.system;

public class ServerContext {

	private static final ServerContext INSTANCE = new ServerContext();

	private ServerContext() {
	}

	public static ServerContext getInstance() {
		return INSTANCE;
	}

	public String getAppServerType() {
		return "jetty";
	}

	public String getAppServerVersion() {
		return "9.4";
	}

	public boolean isDebug() {
		return false;
	}

	public boolean isEmbedded() {
		return false;
	}
}
