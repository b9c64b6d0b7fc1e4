/*
 * Emits the page-flow transaction rollback body: it fetches the TransactionManagerProxy from
 * this._eosInternal and calls rollback(). The result is character-for-character the same as
 * TransactionRollbackMethodBuilder's output, with no newline after the statements.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Variable;

import java.util.Map;

/**
 * 事务回滚方法(页面流).
 *
 */
public class TransactionRollbackMethodPageflowBuilder extends TransactionMethodBuilder {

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
        StringBuffer buffer = new StringBuffer();
        // As in the other transaction builders, the local txProxy is declared here, so two such
        // snippets cannot share one Java scope.
        buffer.append("TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();");
        buffer.append("txProxy.rollback();");
        return buffer.toString();
    }

}
