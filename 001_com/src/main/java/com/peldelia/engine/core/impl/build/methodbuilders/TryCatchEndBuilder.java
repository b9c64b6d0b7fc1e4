/*
 * Emits the code that closes a try/catch group at its catch-end activity. Outside page flows it
 * generates one __tryEnd call that passes the matched start's name, the integer
 * Unique.getUniqueInt gives for that name, and the integer for this end's own id. That is the same
 * argument order TryCatchStartBuilder uses for its calls. In page flows the body is empty.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TCatchEnd;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.Unique;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

/**
 * 生成catch的结束方法体执行代码.
 */
public class TryCatchEndBuilder extends MethodBuilder {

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
        if (activity instanceof TCatchEnd) {
            boolean isPageFlow = false;
            if (process instanceof TPageFlow) {
                isPageFlow = true;
            }
            TCatchEnd catchEnd = (TCatchEnd) activity;
            // The end's matched name is the start activity's identifier, so it supplies both the
            // quoted name and the first unique integer.
            String startId = catchEnd.getMatchedName();
            StringBuilder sb = new StringBuilder();
            // Page flows get an empty string here, so no try bookkeeping is generated for them.
            if (!isPageFlow) {
                sb.append("      __tryEnd(\"").append(startId).append("\",").append(Unique.getUniqueInt(startId)).append(
                        ",").append(Unique.getUniqueInt(catchEnd.getId())).append(");\n");
            }
            return sb.toString();
        } else {
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020,
                                          new Object[] {TCatchEnd.class.getName(), activity});
        }
    }
}
