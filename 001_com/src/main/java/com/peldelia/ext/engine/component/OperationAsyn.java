/*
 * Adds callback-driven invocation, which returns the accessor's boolean result, and resumption of
 * a flow with a given runtime context. This is the concrete type LogicComponentDefine.initOpt
 * creates.
 */
package com.peldelia.ext.engine.component;

import com.allavan.engine.component.ILogicComponent;
import com.allavan.engine.core.bizlogic.IBizCallBack;
import com.peldelia.engine.component.impl.LogicCompoment;
import com.peldelia.ext.engine.core.IBizRuntimeContext;

public class OperationAsyn extends Operation2 {
	public OperationAsyn(LogicComponentDefine define) {
		super(define);
	}

	public boolean asynInvoke(ILogicComponent component, Object[] args, IBizCallBack callBack) throws Throwable {
		return getAccessor().invoke(component, args, callBack);
	}

	// 触发异步流程
	public void resumeBizLogic(LogicCompoment compoment, IBizRuntimeContext context) throws Throwable {
		getAccessor().resumeBizLogic(compoment, context);
	}
}
