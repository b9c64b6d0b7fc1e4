/*
 * Returns a new business logic runtime context on each call.
 */
package com.peldelia.ext.engine.core;

import com.peldelia.engine.core.impl.context.BizRuntimeContext;

public class RuntimeContextFactory {
	
	public static IBizRuntimeContext createBizRuntimeContext(){
		
		return new BizRuntimeContext();
	}

}
