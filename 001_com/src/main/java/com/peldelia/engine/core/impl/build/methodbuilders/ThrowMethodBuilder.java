/*
 * Generates the Java source for a throw activity: it resolves the exception type named by the
 * activity, probes that type reflectively for constructors, and emits one throw statement. The
 * constructor arguments depend on which constructors exist and on which of code and message are
 * set. The argument array is built by buildParams from the exception's operand list, turning each
 * literal, query or expression operand into a typed Java expression. The emitted code reads the
 * pending exception from __context into __t. buildTransitions returns no code, and getThrows
 * declares Throwable on the generated method.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.exception.EOSException;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.logging.Logger;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TArgs;
import com.peldelia.emf.core.process.TException;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TThrow;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.types.ExpressionType;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.ClassHelper;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * 生成throw的方法体执行代码.
 */
public class ThrowMethodBuilder extends MethodBuilder {

    /**
     * Used in this class only to log a failed lookup of the exception class before it is rethrown.
     */
    static final Logger logger = TraceLoggerFactory.getLogger(ThrowMethodBuilder.class);

    public ThrowMethodBuilder() {
        supportHandlers = false;
    }

    /**
     * 生成方法体内容.
     *
     * @param process   process
     * @param activity  active
     * @param inputs    input params
     * @param fields    fields
     * @return  content
     * @throws Exception may occur exception
     */
    @Override
    String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields)
            throws Exception {
        // Any activity that is not a TThrow is rejected with CLASSBUILD_16100020 in the else
        // branch.
        if (activity instanceof TThrow) {
            TThrow t = (TThrow) activity;
            TException e = t.getException();
            // Either value may be null; which of code and message are non-null picks the argument
            // form emitted below.
            String message = e.getMessage();
            String code = e.getCode();
            String type = e.getType();
            // All three flags start false and are set in order, so a constructor missing at any
            // step leaves it and every later flag false.
            boolean exceptionAssignable = false;
            boolean hasDesiredConstructor = false;
            boolean hasCauseConstructor = false;
            Class exceptionCls;
            try {
                // A ClassNotFoundException from this lookup is caught below and turned into a
                // ClassBuildException.
                exceptionCls = ClassHelper.getClass(type);
                // Only subclasses of EOSException or EOSRuntimeException get argument probing; any
                // other type is emitted as a call with no arguments, for example "throw new T();".
                if (EOSException.class.isAssignableFrom(exceptionCls) || EOSRuntimeException.class.isAssignableFrom(
                        exceptionCls)) {
                    exceptionAssignable = true;
                    // The existence of a (String, String, Object[]) constructor is checked, then of
                    // one that also takes a Throwable cause; the call fails with
                    // NoSuchMethodException if absent, leaving the matching flag false.
                    exceptionCls.getConstructor(new Class[] {String.class, String.class, Object[].class});
                    // The cause constructor is probed only once the three-argument one exists, so
                    // hasCauseConstructor true implies hasDesiredConstructor true.
                    hasDesiredConstructor = true;
                    exceptionCls.getConstructor(new Class[] {String.class, String.class, Object[].class,
                            Throwable.class});
                    hasCauseConstructor = true;
                }
            } catch (NoSuchMethodException ex) {
            } catch (ClassNotFoundException ex) {
                // The original exception goes only to the log; the ClassBuildException carries
                // just the type name as its argument.
                logger.error("class not found exception:" + type, ex);
                throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100001, new Object[] {type});
            }
            // Page-flow mode changes how buildParams resolves query operands: class fields are
            // then not read through "this." for non-flow-scoped names.
            boolean callFromPageFlow = false;
            if ( process instanceof TPageFlow ) {
                callFromPageFlow = true;
            }
            StringBuilder argsBuilder = new StringBuilder();
            // build argement list
            argsBuilder.append(buildParams(e, inputs, fields, callFromPageFlow));
            // The generated body is two lines: one declaring __t, one holding the throw.
            StringBuilder sb = new StringBuilder();
            // The exception currently held by the context is passed as the cause of the new one
            // when the type has a constructor taking it, so the original failure stays attached.
            sb.append("  Throwable __t = __context.getException();\n");
            // The type string is emitted exactly as written in the activity, so the generated code
            // names the same class that was resolved above.
            sb.append("  throw new ").append(type).append("(");
            // When neither code nor message is set, nothing is appended here, and the statement
            // becomes a no-argument call even if the constructors exist.
            if (exceptionAssignable && hasDesiredConstructor) {
                if ((code != null) && (message != null)) {
                    // With both set, the second argument is the empty literal "", not the message.
                    // Code "E01" with two operands a and b gives throw new T("E01","",new
                    // Object[]{a,b},__t); when the cause constructor is present.
                    sb.append("\"").append(EngineHelper.toJavaSource(code)).append("\",")
                            .append("\"").append("").append("\"")
                            .append(",new Object[]{" + argsBuilder.toString() + "}"
                                    + (hasCauseConstructor ? ",__t" : ""));
                } else if (code != null) {
                    // The cast gives the null a static type of String, so overload resolution
                    // treats it as a String argument.
                    sb.append("\"").append(EngineHelper.toJavaSource(code)).append("\",")
                            .append("(String)null,").append("new Object[]{" + argsBuilder.toString() + "}"
                                    + (hasCauseConstructor ? ",__t" : ""));
                } else if (message != null) {
                    // With only a message set, the code position gets a String-typed null and the
                    // message moves to the second argument.
                    sb.append("(String)null,")
                            .append("\"").append(EngineHelper.toJavaSource(message)).append("\"")
                            .append(",new Object[]{" + argsBuilder.toString() + "}"
                                    + (hasCauseConstructor ? ",__t" : ""));
                }
            }
            // Closes the constructor call for every branch above, including the case where no
            // arguments were written.
            sb.append(");").append("\n");
            return sb.toString();
        } else {
            // The error carries the expected class name and the activity that was passed in.
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020,
                                          new Object[] {TThrow.class.getName(), activity});
        }
    }

    /**
     * Returns the operands as a comma-separated list of Java expressions in their list order.
     * Returns "" when there are no args or the list is null or empty, which yields new Object[]{}
     * in the caller.
     */
    private String buildParams(TException e, Map<String, Variable> inputs, Map<String, Variable> fields,
                               boolean callFromPageFlow) {
        StringBuilder tmpBuilder = new StringBuilder();
        TArgs args = e.getArgs();
        if (args != null) {
            int size = 0;
            EList arg = args.getArg();
            if (arg != null && (size = arg.size()) > 0) {
                for (int i = 0; i < size; i++) {
                    TOperand operand = (TOperand) arg.get(i);
                    // The operand text is taken from the first entry of its mixed content and cast
                    // to String.
                    String xpathOrValue = (String) operand.getMixed().getValue(0);
                    String fromType = operand.getType();
                    // A null literal is replaced by "" so that LiteralType always receives a
                    // string.
                    if ("literal".equals(fromType)) { // 字面量
                        if (xpathOrValue == null) {
                            xpathOrValue = "";
                        }
                        tmpBuilder.append(LiteralType.toTypedStmt(xpathOrValue, null));
                    } else if ("query".equals(fromType)) { // 变量
                        String contextName = XPathType.getContextName(xpathOrValue);
                        String xpathOrValueNotIncludeScope = XPathType.unscope(xpathOrValue);
                        // A name scoped to the flow context is read from a class field when one
                        // exists; otherwise it is read through the scoped context getter.
                        if ("__flowContextThread.get()".equals(contextName)) { // 流程变量
                            if (fields.containsKey(xpathOrValueNotIncludeScope)) {
                                tmpBuilder.append(ExpressionType.toTypedStmt("this." + xpathOrValueNotIncludeScope,
                                                                             null, false));
                            } else {
                                tmpBuilder.append(XPathType.buildScopedContextGetter(xpathOrValue, "", false));
                            }

                        } else {
                            // Lookup order: method inputs by bare name first, then class fields
                            // through "this." outside page flows, and otherwise the scoped context
                            // getter on the full scoped path.
                            if (inputs.containsKey(xpathOrValueNotIncludeScope)) { // 输入变量
                                tmpBuilder.append(ExpressionType.toTypedStmt(xpathOrValueNotIncludeScope, null, false));

                            } else if (fields.containsKey(xpathOrValueNotIncludeScope) && !callFromPageFlow) {
                                tmpBuilder.append(ExpressionType.toTypedStmt("this." + xpathOrValueNotIncludeScope, null, false));

                            } else {
                                tmpBuilder.append(XPathType.buildScopedContextGetter(xpathOrValue, "", false));
                            }
                        }
                    } else if ("expression".equals(fromType)) { // 表达式
                        // The expression text is passed to ExpressionType unchanged.
                        tmpBuilder.append(ExpressionType.toTypedStmt(xpathOrValue, null, false));
                    }
                    // A separator follows every position except the last, so three operands give
                    // two commas, whatever each operand appended.
                    if (i != size - 1) {
                        tmpBuilder.append(",");
                    }
                }
            }
        }
        return tmpBuilder.toString();
    }

    /**
     * throw 活动不生成迁移代码, 返回两个空的代码块.
     *
     * @param process      process
     * @param activity     activity
     * @param inputs       输入参数
     * @param fields       本类的字段
     * @return two empty code blocks
     */
    @Override
    protected String[] buildTransitions(TProcess process, TActivity activity, Map<String, Variable> inputs,
                                        Map<String, Variable> fields) {
        // Both elements are left at Java's default of null.
        String[] ts = new String[2];
        return ts;
    }

    /**
     * The emitted body throws an instance of whatever type the activity names, so the generated
     * method declares java.lang.Throwable.
     */
    @Override
    protected String getThrows() {
        // throw Throwable
        return Throwable.class.getName();
    }

}
