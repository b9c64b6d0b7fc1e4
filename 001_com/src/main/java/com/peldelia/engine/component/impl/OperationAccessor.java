/*
 * Binds one Operation to the business logic proxy that runs it. Each call looks up the proxy
 * afresh in the model pool, using the operation's slash-separated full name plus each registered
 * business process type suffix. The call is then cast to the proxy interface it needs: IBLProxy2
 * for synchronous calls, and IAsynBLProxy for asynchronous calls and resumes.
 */
package com.peldelia.engine.component.impl;

import com.allavan.engine.component.ILogicComponent;
import com.allavan.engine.component.exception.LogicComponentException;
import com.allavan.engine.core.ProcessTypeHelper;
import com.allavan.engine.core.bizlogic.IBizCallBack;
import com.peldelia.ext.engine.component.ExceptionConstant;
import com.peldelia.ext.engine.component.Operation;
import com.peldelia.ext.engine.core.IAsynBLProxy;
import com.peldelia.ext.engine.core.IBLProxy;
import com.peldelia.ext.engine.core.IBLProxy2;
import com.peldelia.ext.engine.core.IBizRuntimeContext;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.Serializable;
import java.util.Map;

public class OperationAccessor implements Serializable {
	private static final long serialVersionUID = 1L;

	private Operation operation = null;

	private volatile IBLProxy proxy = null;

	public OperationAccessor(Operation operation) {
		this.operation = operation;
	}

	public Object[] invoke(ILogicComponent component, Object[] args) throws Throwable {
		// Plain calls default to "join" mode with no header or attachment maps.
		return invoke(component, args, "join");
	}

	public Object[] invoke(ILogicComponent component, Object[] args, String joinOrSuspend) throws Throwable {
		return invoke(component, args, joinOrSuspend, null, null);
	}

	public Object[] invoke(ILogicComponent component, Object[] args, String joinOrSuspend, Map head, Map attachments) throws Throwable {
		IBLProxy proxy = getFetchBLProxy();
		if (proxy == null) {
			throw new LogicComponentException(ExceptionConstant.LogicComponentException_16101000, "LogicFlow: " + operation.fullName() + " not exist.", new Object[] { operation.fullName() });
		}

		Object[] results;
		try {
			// The pooled proxy must also implement IBLProxy2, or a ClassCastException is thrown.
			results = ((IBLProxy2) proxy).invoke(component, args, joinOrSuspend, head, attachments);
		} catch (Throwable e) {
			throw e;
		}

		return results;
	}

	private IBLProxy getFetchBLProxy() {
		// A missing proxy raises LogicComponentException here, so callers always receive a
		// non-null proxy.
		IBLProxy result = check();
		if (result == null) {
			throw new LogicComponentException(ExceptionConstant.LogicComponentException_16101000, "LogicFlow: " + operation.fullName() + " not exist.", new Object[] { operation.fullName() });
		}
		return result;
	}

	private IBLProxy check() {
	  IBLProxy result = null;
		// For example, full name "a.b.Comp.op" becomes "a/b/Comp/op", and each process type suffix
		// from ProcessTypeHelper is appended to it in turn.
		String fullName = operation.fullName().replace('.', '/');
		String[] bizTypes = ProcessTypeHelper.getBizProcessTypes();
		for (String type : bizTypes) {
			IBLProxy tempProxy = (IBLProxy) IModelPool.INSTANCE.get(IBLProxy.class, fullName + type);
			if (null != tempProxy) {
			  // The first suffix that finds an entry in the pool wins, so the order of the type
			  // list decides between matches.
			  result = tempProxy;
				break;
			}
		}
		return result;
	}

	public IBLProxy getProxy() {
	  return getFetchBLProxy();
	}

	void setProxy(IBLProxy proxy) {
		this.proxy = proxy;
	}

	public Operation getOperation() {
		return operation;
	}

	public boolean invoke(ILogicComponent component, Object[] args, IBizCallBack callBack) throws Throwable {
			IBLProxy proxy = getFetchBLProxy();
			if (proxy == null) {
				throw new LogicComponentException(ExceptionConstant.LogicComponentException_16101000, "LogicFlow: " + operation.fullName() + " not exist.", new Object[] { operation.fullName() });
			}

			boolean results;
			try {
				// The returned boolean is passed through from the asynchronous proxy.
				results = ((IAsynBLProxy) proxy).asynInvoke(component, args, callBack);
			} catch (Throwable e) {
				throw e;
			}

			return results;
	}

	public void resumeBizLogic(LogicCompoment compoment, IBizRuntimeContext context) throws Throwable {
		IBLProxy proxy = getFetchBLProxy();
		if (proxy == null) {
			throw new LogicComponentException(ExceptionConstant.LogicComponentException_16101000, "LogicFlow: " + operation.fullName() + " not exist.", new Object[] { operation.fullName() });
		}

		try {
			((IAsynBLProxy) proxy).resumeBizLogic(compoment, context);
			return;
		} catch (Throwable e) {
			throw e;
		}
	}
}
