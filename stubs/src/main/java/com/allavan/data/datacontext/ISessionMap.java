/*
 * Stand-in for the hosting platform: the session data context seen as the session of a user
 * (generated code casts DataContextManager.getSessionCtx() to it).
 */
package com.allavan.data.datacontext;

public interface ISessionMap {

	IUserObject getUserObject();
}
