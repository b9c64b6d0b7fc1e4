/*
 * Stand-in for the hosting platform: the user of a session. The stand-in has no sign-in, so
 * every session belongs to one anonymous user (see AnonymousUser).
 */
package com.allavan.data.datacontext;

public interface IUserObject {

	String getUserId();

	String getUserRemoteIP();
}
