/*
 * Generates the body of a catch-start group. It emits a loop variable set to -3, a debug
 * placeholder tagged with the group's entry id, the group's own transitions, the child activities
 * and a closing placeholder.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TCatchStart;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.AbstractClassBuilder;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

public class TryCatchMethodBuilder extends GroupedActivityMethodBuilder {
	
	/**
	 * Any activity that is not a TCatchStart fails the build; only the first element from
	 * buildSelfTransitions is used.
	 */
	protected String buildBody(TProcess process,TActivity activity,Map<String,Variable> inputs,Map<String,Variable> fields,String inputParamsCall){
		
		if(!(activity instanceof TCatchStart)){
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020,new Object[]{TCatchStart.class.getName(),activity});
		}
		StringBuilder sb = new StringBuilder();
		sb.append("int __eosCurrentActivityIDLoop = -3;\n");
		TCatchStart catchStart = (TCatchStart)activity;
		String selfTransitions = buildSelfTransitions(process,catchStart, inputs, fields)[0];
		// The line-number suffix spans the placeholder line plus the transitions' line count, so
		// it must be computed from the same text that is appended next.
		sb.append("String __dumyCodeForDebug1=null;"+AbstractClassBuilder.lineNumberSuffix("groupentry:"+activity.getId(),1+EngineHelper.countLines(selfTransitions))+"\n");//组入口占位符
		sb.append(selfTransitions);
		sb.append(buildChildren(process,catchStart, inputs, fields,inputParamsCall));
		sb.append("String __dumyCodeForDebug2=null;"+AbstractClassBuilder.lineNumberSuffix("601")+"\n");//最后的占位符
		return sb.toString();
	}

}
