/*
 * Emits the body of a transaction-begin activity. The body is two statements on one line with no
 * trailing newline: they fetch the TransactionManagerProxy from this._eosInternal and call begin()
 * with no arguments.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Variable;

import java.util.Map;

/**
 * 事务启动方法.
 */
public class TransactionBeginMethodBuilder extends TransactionMethodBuilder {

    /**
     * 组方法内容.
     *
     * @param process process
     * @param activity activity
     * @param inputs input params
     * @param fields fields
     */
    @Override
    String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields) {
        StringBuffer buffer = new StringBuffer();
        // The snippet declares a local named txProxy, so it compiles only once per Java scope.
        buffer.append("TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();");
        buffer.append("txProxy.begin();");
        return buffer.toString();
    }
}
