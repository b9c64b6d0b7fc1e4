/*
 * Emits the entry code for a try/catch group at its catch-start activity. Outside page flows, the
 * generated code first checks __context's attributes for a stored "__try_exception". If one is
 * present, it closes the group with __tryEnd, removes the exception and rethrows it. Otherwise it
 * opens the group with __tryStart, using the start id and the unique integers of both ids. In
 * every case it then declares a loop marker and appends the group's self transitions. It ends by
 * returning __eosCurrentActivityID, with debug marker lines around the transitions.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TCatchStart;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.Unique;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.AbstractClassBuilder;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

/**
 * 生成catch的起始方法体执行代码.
 */
public class TryCatchStartBuilder extends GroupedActivityMethodBuilder {

    /**
     * 生成方法体内容.
     *
     * @param process   process
     * @param activity  active
     * @param inputs    in params
     * @param fields    in fields
     * @param iterationGuard private variable name
     * @return  content
     */
    @Override
    protected String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs,
                               Map<String, Variable> fields, String iterationGuard) {
        // Any other activity type is rejected with CLASSBUILD_16100020 in the else branch.
        if (activity instanceof TCatchStart) {
            boolean isPageFlow = false;
            if (process instanceof TPageFlow) {
                isPageFlow = true;
            }
            TCatchStart catchStart = (TCatchStart) activity;
            StringBuilder sb = new StringBuilder();
            if (!isPageFlow) {
                // The stored exception is removed while it is rethrown, so re-entering the group
                // afterwards reaches __tryStart instead of rethrowing again.
                sb.append("   if(__context.getAttributes().containsKey(\"__try_exception\")){\n");
                String endId = catchStart.getMatchedName();
                sb.append("      __tryEnd(\"").append(catchStart.getId()).append("\",").append(
                        Unique.getUniqueInt(catchStart.getId())).append(",").append(Unique.getUniqueInt(endId)).append(
                        ");\n");
                sb.append("   throw (Throwable)__context.getAttributes().remove(\"__try_exception\");\n");
                sb.append("   }\n");
                // Receives the same three arguments as the __tryEnd call above, with endId taken
                // from the start's matched name.
                sb.append("      __tryStart(\"").append(catchStart.getId()).append("\",").append(Unique.getUniqueInt(
                        catchStart.getId())).append(",").append(Unique.getUniqueInt(endId)).append(");\n");
            }
            sb.append("int __eosCurrentActivityIDLoop = -3;\n");
            // buildSelfTransitions returns an array; only its first element is emitted here.
            String selfTransitions = buildSelfTransitions(process, catchStart, inputs, fields)[0];
            // The line-number suffix is tagged "groupentry:" plus the activity id and counts 1
            // plus the lines of selfTransitions; three transition lines give 4.
            sb.append("String __dumyCodeForDebug1=null;" + AbstractClassBuilder.lineNumberSuffix
                    ("groupentry:" + activity.getId(), 1 + EngineHelper.countLines(selfTransitions)) + "\n");
            sb.append(selfTransitions);
            // Wrapping the return in if(true) keeps javac from rejecting the debug declaration
            // that follows as unreachable.
            sb.append("if(true){return __eosCurrentActivityID;}\n");
            // A second dummy declaration that carries the fixed suffix tag "601".
            sb.append("String __dumyCodeForDebug2=null;" + AbstractClassBuilder.lineNumberSuffix("601") + "\n");
            return sb.toString();
        } else {
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020,
                                          new Object[] {TCatchStart.class.getName(), activity});
        }
    }
}
