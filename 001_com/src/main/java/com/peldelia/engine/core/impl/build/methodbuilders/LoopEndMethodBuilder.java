/*
 * Generates the method for a loop-end activity. The method only returns the id of its matched loop
 * start, so the dispatch loop jumps back to that start. Its links are turned into code only when
 * they are exception links.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TLink;
import com.peldelia.emf.core.process.TLoopEnd;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.Unique;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

public class LoopEndMethodBuilder extends MethodBuilder {
	
	boolean isLoopCollection = false;

	protected String getThrows(){
	    return "Throwable";
	}

	@Override
	public String build(TProcess process, TActivity activity, int seq, String inputParamsDecl, String inputParamsCall, Map<String, Variable> inputs, Map<String,Variable> fields, String serviceParamsDecl) throws Exception {
        // Any activity that is not a loop end is rejected with a class-build exception that names
        // the expected type.
        if(!(activity instanceof TLoopEnd)) throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020,new Object[]{TLoopEnd.class.getName(),activity});
        StringBuilder sb = new StringBuilder();
        sb.append(this.beginMethod(activity,seq,inputParamsDecl,serviceParamsDecl));
        TLoopEnd loopEnd = (TLoopEnd) activity;
        // 返回到匹配的循环开始节点
        String startId = loopEnd.getMatchedName();
        // The returned value is the integer that Unique assigns to the matched start name.
        sb.append("   return "+Unique.getUniqueInt(startId)+";").append("\n");
        sb.append("}").append("\n");
        return sb.toString();
    }

	@Override
	public String buildLink(boolean isPageFlow, TLink link, Map<String, Variable> inputs, Map<String, Variable> fields, boolean asDefaultLink, boolean shouldReturn){
		// Exception links are built by the parent class. Every other link yields only a comment
		// line, because control returns to the loop start instead.
		if (link.isSetException()) {
			return super.buildLink(isPageFlow, link, inputs, fields);
		}
		return "//build link override\n";
	}

}
