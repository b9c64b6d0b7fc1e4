/*
 * Runs a Java business-logic class on each call: invoke makes a fresh instance of the target
 * class, pushes its runtime context, installs the owning contribution's metadata and the current
 * handlers, then calls it. Every push is popped in a finally block. The mode string selects
 * between a separate transaction ("suspend"), running outside any transaction when the class
 * allows it, or requiring that no transaction be active ("join"). Parameter and return variable
 * descriptions come from one lazily cached instance.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.common.transaction.ITransactionManager;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.runtime.resource.ContributionMetaData;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.exception.EOSEngineRuntimeException;
import com.peldelia.engine.core.impl.AbstractJavaBL;
import com.peldelia.engine.core.impl.IJavaBL;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.context.RuntimeContext;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.engine.core.IBLProxy;

import java.io.Serializable;

/**
 * BLProxy
 */
public class BLProxy<IEOSComponent> extends AbstractProxy implements IBLProxy,
		Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = TraceLoggerFactory
			.getLogger(BLProxy.class);
	/**
	 * Keys passed to getVariables to fetch the input and output variable descriptions.
	 */
	public static final String BIZ_INPUT_VARIBLE = "BIZ_INPUT_VARIBLE";
	public static final String BIZ_OUTPUT_VARIBLE = "BIZ_OUTPUT_VARIBLE";
	/**
	 * Used only for variable metadata by getBLInstance; invoke always creates its own instance.
	 */
	AbstractJavaBL javaBLInstance = null;

	public BLProxy() {
	}

	/**
	 * @param qName
	 * @param tartgetClass
	 */
	public BLProxy(String qName, Class tartgetClass) {
		// super runs setTargetClass before this null check and ignores its exception, so a null
		// class still reaches the IllegalArgumentException below.
		super(qName, tartgetClass);
		if (tartgetClass == null) {
			throw new IllegalArgumentException("JavaBL class can't be null");
		}
		if (!IJavaBL.class.isAssignableFrom(tartgetClass)) {
			throw new IllegalArgumentException("not implement IJavaBL interface:"
					+ tartgetClass.getName());
		}
	}

	@Override
	public Object[] invoke(Object component, Object[] params) throws Throwable {
		// The two-argument form defaults to join mode.
		return invoke(component, params, "join");
	}

	public Object[] invoke(Object component, Object[] params,
			String joinOrSuspend) throws Throwable {
		// A new instance per call, so object state is not shared between calls; instantiation
		// errors propagate before the context stack is touched.
		IJavaBL javaBL = (IJavaBL) targetClass.newInstance();
		Object[] outputs;
		try {
			RuntimeContext runtimeContext = ((AbstractJavaBL) javaBL).get__context();
			runtimeContext.setName(((AbstractJavaBL) javaBL).getQName());
			runtimeContext.setProcessName(((AbstractJavaBL) javaBL).getProcessName());
			// Pushed first inside the outer try, so the final finally pops this entry on every
			// return or throw.
			DataContextManager.current().getContextStack()
					.push(runtimeContext);
			javaBL.setComponent(component);
			ContributionMetaData currentContext = null;
			currentContext = DataContextManager.current()
					.getContributionMetaData();
			// Requires setResource to have been called; without a resource this line throws
			// NullPointerException.
			ContributionMetaData contributionMetaData = this.getResource()
					.getOwnerContribution();
			// Null, empty and the literal "null" all mean join, so only "join" and "suspend" are
			// accepted and any other value ends in exception 16100052.
			if (joinOrSuspend == null || "".equals(joinOrSuspend)
					|| "null".equals(joinOrSuspend)) {
				joinOrSuspend = "join";
			}
			if ("suspend".equals(joinOrSuspend)) {
				// Suspend mode begins its own transaction with the flag array shown and ends it in
				// finally, committing when the business logic succeeded and rolling back when it threw.
				boolean failed = false;
				try {
					((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy()
							.getRealTM().begin(new int[] { 4 });
					DataContextManager.current().pushContributionMetaData(
							contributionMetaData);
					loadOrRefreshHandlers(javaBL);
					javaBL.setHandlers(handlers);
					Object[] results = javaBL.invoke(params);
					return results;
				} catch (Throwable e) {
					failed = true;
					throw e;
				} finally {
					// The metadata is popped before the transaction is committed or rolled back.
					DataContextManager.current().popContributionMetaData();
					if (failed) {
						((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy()
								.getRealTM().rollback();
					} else {
						((AbstractJavaBL) javaBL).get_eosInternal().getTxProxy()
								.getRealTM().commit();
					}
				}
			}
			// Reached only in non-suspend modes, since the suspend branch always returns or
			// throws.
			if (!"join".equals(joinOrSuspend)) {
				throw new EOSEngineRuntimeException(
						ExceptionConstant.EOSEngineRuntimeException_16100052,
						new Object[] { javaBL.getQName() });
			}
			// A class that allows access outside a transaction runs here whatever the current
			// transaction status.
			if (javaBL.isAccessOutTransaction()) {
				try {
					DataContextManager.current().pushContributionMetaData(
							contributionMetaData);
					loadOrRefreshHandlers(javaBL);
					javaBL.setHandlers(handlers);
					Object[] results = javaBL.invoke(params);
					return results;
				} catch (Throwable e) {
					throw e;
				} finally {
					DataContextManager.current().popContributionMetaData();
				}
			}
			// Otherwise any status other than STATUS_NO_TRANSACTION raises exception 16100051.
			if (!ITransactionManager.Status.STATUS_NO_TRANSACTION.equals(((AbstractJavaBL) javaBL)
					.get_eosInternal().getTxProxy().getStatus())) {
				throw new EOSEngineRuntimeException(
						ExceptionConstant.EOSEngineRuntimeException_16100051,
						new Object[] { javaBL.getQName() });
			}
			try {
				DataContextManager.current().pushContributionMetaData(
						contributionMetaData);
				loadOrRefreshHandlers(javaBL);
				javaBL.setHandlers(handlers);
				Object[] results = javaBL.invoke(params);
				outputs = results;
			} catch (Throwable e) {
				throw e;
			} finally {
				DataContextManager.current().popContributionMetaData();
			}
		} finally {
			// Runs after every inner path, so the runtime context pushed above never stays on the
			// stack.
			DataContextManager.current().getContextStack().pop();
		}
		return outputs;
	}

	public Variable[] getParameterTypes() {
		return (Variable[]) getBLInstance().getVariables(BIZ_INPUT_VARIBLE);
	}

	public Variable[] getReturnTypes() {
		return (Variable[]) getBLInstance().getVariables(BIZ_OUTPUT_VARIBLE);
	}

	private AbstractJavaBL getBLInstance() {
		if (javaBLInstance == null) {
			try {
				// Cached after the first success; a failure is logged and wrapped as exception
				// 16100070 carrying the class name.
				javaBLInstance = (AbstractJavaBL) targetClass.newInstance();
			} catch (Exception e) {
				logger.error("Can not instance class: "
						+ targetClass.getName());
				throw new EOSEngineRuntimeException(
						ExceptionConstant.EOSEngineRuntimeException_16100070, "",
						new Object[] { targetClass.getName() });
			}
		}
		return javaBLInstance;
	}
}
