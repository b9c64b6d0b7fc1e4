/*
 * Builds a snippet body for page flows. It rejects non-snippet activities with
 * CLASSBUILD_16100020, then declares a local flowContext from getFlowContext() before the snippet
 * code, which is appended verbatim so that code can refer to flowContext.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TSnippet;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

/**
 * pageflow中snippet方法构建类
 * 
 */
public class PageflowSnippetMethodBuilder extends SnippetMethodBuilder {

	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields) {
		if (!(activity instanceof TSnippet)) {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020, new Object[] { TSnippet.class.getName(), activity });
		}
		TSnippet snippet = (TSnippet)activity;
		StringBuilder sb = new StringBuilder();
		sb.append("com.allavan.data.datacontext.IDataContext flowContext = this.getFlowContext();\n");
		String code = snippet.getCode();
		sb.append(code);
		return sb.toString();
	}
}
