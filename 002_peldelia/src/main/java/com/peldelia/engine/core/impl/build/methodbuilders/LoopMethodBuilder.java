/*
 * Generates the body of a loop group's method from a TLoopStart. The body has three parts: a loop
 * head that either iterates a collection read from the context or tests a condition; the member
 * switch from buildChildren nested inside it; and code after the loop that either falls through or
 * returns to an exception target. buildLoopHead must run before buildBody checks isLoopCollection,
 * because that field tells buildBody to close the extra if block the collection head opens.
 * buildBody then clears it for the next activity built by the same instance.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TComplexCondition;
import com.peldelia.emf.core.process.TCondition;
import com.peldelia.emf.core.process.TIterate;
import com.peldelia.emf.core.process.TLoopStart;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TSimpleCondition;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.AbstractClassBuilder;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Iterator;
import java.util.Map;

public class LoopMethodBuilder extends GroupedActivityMethodBuilder{
    
    /**
     * Set by buildLoopHead when it opens an if(__tempO != null) block; cleared by buildBody once
     * the matching closing brace is emitted.
     */
    boolean isLoopCollection = false;
	
	@Override
	protected String getThrows() {
		return Throwable.class.getSimpleName();
	}

	@Override
	protected String buildBody(TProcess process, TActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields, String inputParamsCall) {
    	// Only loop start activities are accepted; anything else throws ClassBuildException naming
    	// the expected type and the activity.
    	if(!(activity instanceof TLoopStart)){
    		throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020, new Object[] {TLoopStart.class.getName(), activity });
    	}
    	StringBuilder sb = new StringBuilder();
    	TLoopStart loopStart = (TLoopStart)activity;
    	
    	// -3 marks that no exception target was hit. An exception case overwrites it with the
    	// target's unique number.
    	sb.append("int __eosCurrentActivityIDLoop = -3;\n");
    	
    	sb.append(buildLoopHead(process, loopStart, inputs, fields));
    	sb.append(buildChildren(process, loopStart, inputs, fields, inputParamsCall));
    	// The inner switch loop sets -2 only in an exception case, and that breaks the outer loop.
    	// Any other exit that reaches here, such as -1 at the group start or end, starts the next
    	// iteration.
    	sb.append("    if(__eosCurrentActivityID== - 2){" + AbstractClassBuilder.lineNumberSuffix("501", 5) + "\n");
    	sb.append("      break;\n");
    	sb.append("    }else{\n");
    	sb.append("      continue;\n");
    	sb.append("    }\n");
    	// Closes the while opened by buildLoopHead.
    	sb.append("  }\n");
    	if(isLoopCollection){
    		sb.append(" }\n");
    		//重置
    		isLoopCollection = false;
    	}
    	sb.append("  String __dummyCopy = null;" + AbstractClassBuilder.lineNumberSuffix("601", 5) + "\n");
    	// After the loop, a stored exception target becomes the return value, so control leaves
    	// the group for that activity. Otherwise execution continues past this block.
    	sb.append("  if(__eosCurrentActivityIDLoop != -3){\n");
    	sb.append("    __eosCurrentActivityID = __eosCurrentActivityIDLoop;\n");
    	sb.append("    return __eosCurrentActivityID;\n");
    	sb.append("  }\n");
    	sb.append("  String __dummy = null;" + AbstractClassBuilder.lineNumberSuffix("601", 5) + "\n");
    	return sb.toString();
	}
	
	private String buildLoopHead(TProcess process, TLoopStart loopStart,
			Map<String, Variable> inputs, Map<String, Variable> fields){
		boolean isPageFlow = false;
        if(process instanceof TPageFlow){
            isPageFlow = true;
        }
		StringBuilder sb = new StringBuilder();
		StringBuilder temp = new StringBuilder();
		String condition = null;
		
		TIterate it = loopStart.getIterate();
		// The collection form needs the iterate, its element name and its iterable path; if any of
		// them is missing, the condition form is used.
		if(it != null && it.getIterableElement() != null && it.getIterable() != null){
			//匹配循环集合
			String iterable = it.getIterable();
			String element = (String)it.getIterableElement();
			
			
			sb.append("  "+Iterator.class.getName()+" "+"__iterator__"+";"+"\n");
			// The iterable is read from the scoped context as an Object. A null value skips the
			// loop entirely, because the while sits inside the null check.
			String rightValue = XPathType.buildScopedContextGetter(iterable, Object.class, false);
            sb.append("  Object __tempO = " + rightValue + ";" +"\n");
            sb.append("  if(__tempO != null){\n");
            //特殊处理
            isLoopCollection = true;
            // Arrays and DOM elements are turned into lists by DataBuilder, the latter over its
            // child elements. Any other value is cast to Iterable, and a value of another type
            // fails at run time with ClassCastException.
            sb.append("   if(__tempO.getClass().isArray()){\n");
            sb.append("     __iterator__="+DataBuilder.class.getName()+".array2List(__tempO).iterator();" +"\n");
            sb.append("   }else if(__tempO instanceof org.w3c.dom.Element){\n");
            sb.append("     __iterator__="+DataBuilder.class.getName()+".childrenElements2List((org.w3c.dom.Element)__tempO).iterator();" +"\n");
            sb.append("   }else{\n");
            sb.append("     __iterator__ = (("+Iterable.class.getName()+")__tempO).iterator();"+"\n");
            sb.append("   }\n");
			sb.append("   while(__iterator__.hasNext()){");
            //若元素为已声明字段,同时赋值给字段并存入上下文,否则只存入上下文
            if (fields.containsKey(element)) {
                Variable declElement = fields.get(element);
                String typeName = declElement.getTypeName();
                if (LiteralType.isJavaPrimitive(typeName)) {
                    typeName = LiteralType.getWrapperName(typeName);
                }
                temp.append("     this."+ element + "=(" + typeName + ")" + "__iterator__" + ".next();" +"\n");
                temp.append("     __context.set(\""+element+"\",this."+element+");"+"\n");
            }else{
                temp.append("     __context.set(\""+element+"\"," + "__iterator__" + ".next());"+"\n");
            }
			
		}else{
			//匹配条件类型
			TCondition tCondition = loopStart.getCondition();
	        sb.append("  while(");
	        // A missing condition gives while(true), so the loop ends only through the break or a
	        // return in the generated body.
	        if(tCondition == null) {
                sb.append("true");
	        }else{
	            TSimpleCondition simpleCondition = tCondition.getSimpleCondition();
	            if(simpleCondition != null){
	                // 简单条件
	                sb.append(parseSimpleCondition(isPageFlow, simpleCondition, inputs, fields));
	            }else{
	                // 复杂条件
	                TComplexCondition complexCondition = tCondition.getComplexCondition();
	                // Complex condition code is inserted verbatim and kept in condition, so that
	                // checkAssignedVariables can declare the variables it uses that are missing.
	                sb.append(condition = complexCondition.getCode());
	            }
	        }
	        sb.append("){");
		}
		
		if(condition != null){//对于表达式中，声明所有缺失的变量
		    temp.append(checkAssignedVariables(condition, inputs, fields));
		}
		
		//构建循环开始节点自身的出线
		temp.append(buildSelfTransitions(process,loopStart,inputs,fields)[0]);
		
		String tempString = temp.toString();
		
		// The line-number suffix, tagged groupentry plus the loop start ID, spans the lines of the
		// per-iteration code that follows.
		sb.append(AbstractClassBuilder.lineNumberSuffix("groupentry:"+loopStart.getId(), EngineHelper.countLines(tempString))+"\n");
		sb.append(tempString);
		
		return sb.toString();
	}
}
