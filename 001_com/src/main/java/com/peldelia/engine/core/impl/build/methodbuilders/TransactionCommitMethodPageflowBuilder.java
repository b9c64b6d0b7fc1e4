/*
 * Emits the page-flow transaction commit: it fetches the TransactionManagerProxy from
 * this._eosInternal and calls commit(). The output is identical to
 * TransactionCommitMethodBuilder's and has no trailing newline.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Variable;

import java.util.Map;

/**
 * 事务提交方法(页面流).
 *
 */
public class TransactionCommitMethodPageflowBuilder extends TransactionMethodBuilder {

	@Override
	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs,
            Map<String, Variable> fields) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();");
		buffer.append("txProxy.commit();");
		return buffer.toString();
	}

}
