/*
 * Runtime context tagged with type "_biz"; both constructors set the type after the parent
 * constructor runs, and the one-argument form passes a null root name.
 */
package com.peldelia.engine.core.impl.context;

import com.peldelia.ext.engine.core.IBizRuntimeContext;

public class BizRuntimeContext extends RuntimeContext implements IBizRuntimeContext { 
	
	private static final long serialVersionUID = 1L;

	public BizRuntimeContext(){
		super();
		this.setType("_biz");
	}
	public BizRuntimeContext(Object rootObject) {
		super(null, rootObject);
		this.setType("_biz");
	}
}
