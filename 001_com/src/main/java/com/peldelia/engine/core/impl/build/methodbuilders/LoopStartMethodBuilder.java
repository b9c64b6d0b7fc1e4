/*
 * Generates the Java source text for a loop-start activity's method. buildBody calls
 * buildLoopHead, which emits runtime checks for a pending exception and for break and continue
 * flags kept in the context attributes. The head then emits one of two loop forms: a collection
 * walk driven by a stored index, or a condition test. buildBody then closes the blocks the head
 * left open. The isLoopCollection field tells buildBody which form the head emitted, so the head
 * must be built before the closing text.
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
import com.peldelia.engine.core.impl.Unique;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.List;
import java.util.Map;

public class LoopStartMethodBuilder extends GroupedActivityMethodBuilder {
	/**
	 * Set by buildLoopHead when it emits the collection form, which opens two blocks instead of
	 * one; buildBody picks its closing text from it and then resets it to false.
	 */
	boolean isLoopCollection = false;

	/**
	 * The generated method declares Throwable because the loop head can rethrow a stored exception
	 * of any type.
	 */
	protected String getThrows() {
		return "Throwable";
	}

	protected String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs,
			Map<String, Variable> fields, String inputParamsCall) {
		if (!(activity instanceof TLoopStart)) {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020, new Object[] {
					TLoopStart.class.getName(), activity });
		}
		StringBuilder sb = new StringBuilder();
		TLoopStart loopStart = (TLoopStart) activity;
		// -3 is a sentinel: the trailer below returns __eosCurrentActivityIDLoop only when the
		// generated body has changed it from -3.
		sb.append("int __eosCurrentActivityIDLoop = -3;\n");
		sb.append(this.buildLoopHead(process, loopStart, inputs, fields));

		if (!isLoopCollection) {
			sb.append("       return __eosCurrentActivityID;\n");
			sb.append("  }\n");
		}
		// The else runs once the index passes the list size or a break is seen, and drops the
		// stored index so the next entry starts at 0; the last brace closes the null check on
		// __tempO.
		if (isLoopCollection) {
			sb.append("       return __eosCurrentActivityID;\n");
			sb.append("  }else{\n");
			sb.append("      __context.getAttributes().remove(\"").append(loopStart.getId()).append("__index\");\n");
			sb.append("  }\n");
			sb.append(" }\n");
			isLoopCollection = false;
		}
		sb.append("  String __dummyCopy = null;\n");
		sb.append("  if(__eosCurrentActivityIDLoop != -3){\n");
		sb.append("    __eosCurrentActivityID = __eosCurrentActivityIDLoop;\n");
		sb.append("    return __eosCurrentActivityID;\n");
		sb.append("  }\n");
		sb.append("  String __dummy = null;\n");
		return sb.toString();
	}

	private String buildLoopHead(TProcess process, TLoopStart loopStart, java.util.Map<java.lang.String, Variable> inputs,
			java.util.Map<java.lang.String, Variable> fields) {
		boolean isPageFlow = false;
		if (process instanceof TPageFlow) {
			isPageFlow = true;
		}
		StringBuilder sb = new StringBuilder();
		StringBuilder temp = new StringBuilder();
		String code = null;
		// A throwable stored under __try_exception ends the loop through __endloop and is removed
		// as it is rethrown, so it is not seen again.
		sb.append("   if(__context.getAttributes().containsKey(\"__try_exception\")){\n");
		String endId = loopStart.getMatchedName();
		sb.append("      __endloop(\"").append(loopStart.getId()).append("\",").append(
				Unique.getUniqueInt(loopStart.getId())).append(",").append(Unique.getUniqueInt(endId)).append(");\n");
		sb.append("   throw (Throwable)__context.getAttributes().remove(\"__try_exception\");\n");
		sb.append("   }\n");
		sb.append("boolean isBreak = false;\n");
		// Break and continue flags are one-shot: each is read into a local and then removed.
		sb.append("   if(__context.getAttributes().containsKey(\"__loop_break\")){\n");
		sb.append("       isBreak = true;\n");
		sb.append("      __context.getAttributes().remove(\"__loop_break\");\n");
		sb.append("   }\n");
		sb.append("boolean isContinue = false;\n");
		sb.append("   if(__context.getAttributes().containsKey(\"__loop_continue\")){\n");
		sb.append("       isContinue = true;\n");
		sb.append("      __context.getAttributes().remove(\"__loop_continue\");\n");
		sb.append("   }\n");

		TIterate iterate = loopStart.getIterate();
		// Only when the iterate element, its iterable and its element name are all present is the
		// collection form built; otherwise the condition form is used.
		boolean isIterable = (iterate != null && iterate.getIterableElement() != null && iterate.getIterable() != null);
		if (isIterable) {
			String iterable = iterate.getIterable();
			String element = (String) iterate.getIterableElement();

			sb.append("  ").append(java.util.List.class.getName()).append(" ").append("__iterator__").append(";")
					.append("\n");
			String previousValue = XPathType.buildScopedContextGetter(iterable, Object.class, false);
			sb.append("  Object __tempO = ").append(previousValue).append(";").append("\n");

			sb.append("  if(__tempO != null){\n");
			isLoopCollection = true;
			// For a loop with id L1, the first entry finds no L1__index, so it stores 0 and sets
			// L1__suspend. Each later entry reads the index, adds 1 and stores it back, so
			// successive entries see 0, 1, 2.
			sb.append("   int __index = 0;\n");
			sb.append("   if(!__context.getAttributes().containsKey(\"").append(loopStart.getId()).append(
					"__index\")){\n");
			sb.append("      __context.getAttributes().put(\"").append(loopStart.getId()).append("__suspend").append(
					"\",true);\n");
			sb.append("      __context.getAttributes().put(\"").append(loopStart.getId()).append("__index")
					.append("\",__index);\n");
			sb.append("   }else{\n");
			sb.append("     __index = Integer.parseInt(__context.getAttributes().get(\"").append(loopStart.getId())
					.append("__index\").toString());\n");
			sb.append("      __index = __index + 1;\n");
			sb.append("      __context.getAttributes().put(\"").append(loopStart.getId()).append("__index\",__index);\n");
			sb.append("   }\n");
			// Arrays and DOM elements are turned into lists by DataBuilder; any other value is
			// cast to Iterable and copied into an ArrayList.
			sb.append("   if(__tempO.getClass().isArray()){\n");
			sb.append("     __iterator__=").append(DataBuilder.class.getName()).append(".array2List(__tempO);").append(
					"\n");
			sb.append("   }else if(__tempO instanceof org.w3c.dom.Element){\n");
			sb.append("     __iterator__=").append(DataBuilder.class.getName()).append(
					".childrenElements2List((org.w3c.dom.Element)__tempO);").append("\n");
			sb.append("   }else{\n");
			sb.append("   Iterator tempIt  = ((").append(Iterable.class.getName()).append(")__tempO).iterator();")
					.append("\n");
			sb.append("     __iterator__= new ArrayList();\n");

			sb.append("      while(tempIt.hasNext()){\n");
			sb.append("         __iterator__.add(tempIt.next());\n");
			sb.append("      }\n");
			sb.append("   }\n");
			// Any entry after the first, without break or continue, first closes the previous
			// iteration.
			sb.append("   if((!isBreak) && (!isContinue) && (__index > 0)){\n");
			sb.append("      __endloop(\"").append(loopStart.getId()).append("\",").append(
					Unique.getUniqueInt(loopStart.getId())).append(",").append(Unique.getUniqueInt(endId));
			sb.append(");\n");
			sb.append("   }\n");
			// With 3 items, indexes 0 to 2 enter the body and index 3 falls to the else that
			// buildBody appends.
			sb.append("   if((!isBreak) && (__index<__iterator__.size())){\n");
			// A declared field is assigned through a cast, using the wrapper name for a primitive
			// type because the list holds objects, and is then copied into the context.
			if (fields.containsKey(element)) {
				Variable declElement = fields.get(element);
				String typeName = declElement.getTypeName();
				if (LiteralType.isJavaPrimitive(typeName)) {
					typeName = LiteralType.getWrapperName(typeName);
				}
				temp.append("     this.").append(element).append("=(").append(typeName).append(")").append(
						"__iterator__").append(".get(__index);").append("\n");
				temp.append("     __context.set(\"").append(element).append("\",this.").append(element).append(");")
						.append("\n");
			} else {
				temp.append("     __context.set(\"").append(element).append("\",").append("__iterator__").append(
						".get(__index));").append("\n");
			}

		} else {
			TCondition condition = loopStart.getCondition();

			sb.append("  if((!isBreak) && (");
			// With no condition, only the break flag limits the loop. Complex condition code is
			// inserted verbatim and kept in code, so its checkAssignedVariables output follows
			// __startloop.
			if (condition == null) {
				sb.append("true");
			} else {
				TSimpleCondition simpleCondition = condition.getSimpleCondition();
				if (simpleCondition != null) {
					sb.append(parseSimpleCondition(isPageFlow, simpleCondition, inputs, fields));
				} else {
					TComplexCondition complexCondition = condition.getComplexCondition();
					sb.append(code = complexCondition.getCode());
				}
			}
			sb.append(")){\n");
		}

		sb.append("      __startloop(\"").append(loopStart.getId()).append("\",").append(
				Unique.getUniqueInt(loopStart.getId())).append(",").append(Unique.getUniqueInt(endId)).append(");\n");

		if (code != null) {
			temp.append(checkAssignedVariables(code, inputs, fields));
		}
		temp.append(this.buildSelfTransitions(process, loopStart, inputs, fields)[0]);
		String tempString = temp.toString();

		sb.append(tempString);
		return sb.toString();
	}
}
