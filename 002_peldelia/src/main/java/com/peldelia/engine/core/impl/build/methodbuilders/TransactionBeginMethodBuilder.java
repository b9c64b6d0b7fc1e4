/*
 * Emits two statements on one line that take the transaction proxy from this._eosInternal and
 * begin a transaction with REQUIRES_NEW propagation. The process and activity are ignored.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Variable;

import java.util.Map;

public class TransactionBeginMethodBuilder extends TransactionMethodBuilder {


	String buildBody(TProcess process,TActivity activity,Map<String,Variable> inputs,Map<String,Variable> fields){
		StringBuffer buffer = new StringBuffer();
		buffer.append("TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();");
		buffer.append("txProxy.begin(ITransactionDefinition.PROPAGATION_REQUIRES_NEW);");
		return buffer.toString();
	}
}
