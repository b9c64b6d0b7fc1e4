package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Variable;

import java.util.Map;

/**
 * 生成事务方法.
 */
public class TransactionMethodBuilder extends MethodBuilder {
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
		// The base class produces no code; each subclass supplies the begin, commit or rollback
		// call.
		return "";
	}
}
