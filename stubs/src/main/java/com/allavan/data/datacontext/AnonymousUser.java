/*
 * Stand-in for the hosting platform: the one user the stand-in knows, "anonymous", seen from the
 * address of the request that made the session. No password is checked anywhere.
 */
package com.allavan.data.datacontext;

import java.io.Serializable;

public class AnonymousUser implements IUserObject, Serializable {

	private static final long serialVersionUID = 1L;

	public static final String USER_ID = "anonymous";

	private final String remoteIP;

	public AnonymousUser(String remoteIP) {
		this.remoteIP = remoteIP;
	}

	public String getUserId() {
		return USER_ID;
	}

	public String getUserRemoteIP() {
		return remoteIP;
	}

	public String toString() {
		return USER_ID + "@" + remoteIP;
	}
}
