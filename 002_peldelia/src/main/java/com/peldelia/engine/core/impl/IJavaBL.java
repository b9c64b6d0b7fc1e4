/*
 * Contract for a built Java business-logic process: a component and per-activity handler lists are
 * set on it, and then invoke runs it on an argument array and returns a result array.
 */
package com.peldelia.engine.core.impl;

import com.allavan.engine.core.IHandler;

import java.util.List;
import java.util.Map;

public interface IJavaBL extends IBuiltProcess{
	
	public Object[] invoke(Object[] args ) throws Throwable;
	
	public void setComponent(Object component);
	
	public void setHandlers(Map<String, List<IHandler>> handlers) ;
	
	public boolean isAccessOutTransaction();
}
