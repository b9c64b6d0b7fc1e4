/*
 * Stand-in for the hosting platform: the "MUO" data context, the session data a business logic
 * sees while it runs (scope "m:" of xpaths), together with the session's user.
 */
package com.allavan.data.datacontext;

public interface IMUODataContext extends IDataContext {

	IUserObject getUserObject();
}
