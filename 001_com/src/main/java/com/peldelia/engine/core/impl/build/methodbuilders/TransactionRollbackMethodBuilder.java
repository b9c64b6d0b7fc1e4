package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Variable;

import java.util.Map;

/**
 * 事务回滚方法.
 *
 */
public class TransactionRollbackMethodBuilder extends TransactionMethodBuilder {


	/**
	 * 组方法内容.
	 * @param process process
	 * @param activity activity
	 * @param inputs input params
	 * @param fields fields
	 */
	@Override
	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs,
            Map<String, Variable> fields) {
		// Rolls back the transaction that the matching begin activity started through the proxy.
		StringBuffer buffer = new StringBuffer();
		buffer.append("TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();");
		buffer.append("txProxy.rollback();");
		return buffer.toString();
	}

}
