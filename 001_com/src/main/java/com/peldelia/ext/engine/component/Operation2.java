/*
 * Adds an invoke overload that passes header and attachment maps through to the accessor along
 * with the arguments and join/suspend mode.
 */
package com.peldelia.ext.engine.component;

import com.allavan.engine.component.ILogicComponent;

import java.util.Map;

public class Operation2 extends Operation {
	public Operation2(LogicComponentDefine define) {
		super(define);
	}
	public Object[] invoke(ILogicComponent component, Object[] args, String joinOrSuspend, Map head, Map attachments) throws Throwable {
		return getAccessor().invoke(component, args, joinOrSuspend, head, attachments);
	}	
}
