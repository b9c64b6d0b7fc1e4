/*
 * Turns a snippet activity into method code. The snippet text is used verbatim as the body.
 * checkAssignedVariables output for that text becomes the finally part, and a snippet that ends by
 * throwing gets no transitions.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TSnippet;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

public class SnippetMethodBuilder extends MethodBuilder {

	/**
	 * Non-snippet activities are rejected with CLASSBUILD_16100020, naming the expected class and
	 * the given activity.
	 */
	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields) {
		if (!(activity instanceof TSnippet)) {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020, new Object[] { TSnippet.class.getName(), activity });
		}
		TSnippet snippet = (TSnippet)activity;
		StringBuilder sb = new StringBuilder();
		String code = snippet.getCode();
		sb.append(code);
		return sb.toString();
	}

	/**
	 * Returns null when the snippet has no code; otherwise it returns whatever
	 * checkAssignedVariables builds from that code.
	 */
	protected String getFinally(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields) {
		if (!(activity instanceof TSnippet)) {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020, new Object[] { TSnippet.class.getName(), activity });
		}
		String finallyString = null;
		TSnippet snippet = (TSnippet)activity;
		String code = snippet.getCode();
		if (code != null) {
			finallyString = this.checkAssignedVariables(code, inputs, fields);
		}
		return finallyString;
	}

	protected String[] buildTransitions(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields) {

		TSnippet snippet = (TSnippet)activity;
		String code = snippet.getCode();
		String lastStmt = EngineHelper.getLastStmt(code);
		// a snippet ending in a throw statement gets no transitions
		if ((lastStmt != null) && (lastStmt.trim().startsWith("throw "))) {
			// Both slots of the returned array are null.
			return new String[2];
		}
		return super.buildTransitions(process, activity, inputs, fields);
	}
}
