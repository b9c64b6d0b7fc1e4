/*
 * Emits the page-flow variant of transaction begin. It fetches the proxy as the plain builder does
 * but calls begin with ITransactionDefinition.PROPAGATION_REQUIRES_NEW.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Variable;

import java.util.Map;

/**
 * 事务启动方法(页面流程).
 */
public class TransactionBeginMethodPageflowBuilder extends TransactionMethodBuilder {

	@Override
	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs,
            Map<String, Variable> fields) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();");
		// Both types are referenced by simple name, so the generated class must import them.
		buffer.append("txProxy.begin(ITransactionDefinition.PROPAGATION_REQUIRES_NEW);");
		return buffer.toString();
	}

}
