/*
 * Stand-in for the hosting platform: a data context of the session scope, which also knows the
 * session's user; serves as session context (ISessionMap) and as MUO context.
 */
package com.allavan.data.datacontext;

import com.peldelia.ext.data.datacontext.DataContextImpl;

public class UserDataContext extends DataContextImpl implements IMUODataContext, ISessionMap {

	private static final long serialVersionUID = 1L;

	private final IUserObject userObject;

	public UserDataContext(String name, Object rootObject, IUserObject userObject) {
		super(name, rootObject);
		this.userObject = userObject;
	}

	public IUserObject getUserObject() {
		return userObject;
	}
}
