/*
 * Turns a TInvoke activity of a process model into Java source text for a generated method body.
 * buildBody picks the first target the invoke declares: pojo, then service, then spring, then
 * direct biz. Each builder appends statements for arguments, optional transaction suspension, and
 * the call itself, made either directly or through an asynchronous method template. Returned
 * values are written into a context and then copied back into locals or this-fields. The inputs
 * and fields maps, keyed by variable name, decide whether an operand is emitted as a local, as
 * this.<name>, or as a context lookup.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TCloneableOperand;
import com.peldelia.emf.core.process.TDirectBiz;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TInvoke;
import com.peldelia.emf.core.process.TInvokeWebservice;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TOutputVariables;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TPojo;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TService;
import com.peldelia.emf.core.process.TSpring;
import com.peldelia.emf.core.process.TSubprocess;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.exception.EOSEngineRuntimeException;
import com.peldelia.engine.core.impl.Operand;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.AbstractClassBuilder;
import com.peldelia.engine.core.impl.build.types.ExpressionType;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.ClassHelper;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.engine.core.impl.helper.DataCopier;
import com.peldelia.ext.data.sdo.type.EOSDataTypes;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Every builder here returns source fragments as strings rather than executing anything.
 * Reflection is used only at build time, to choose between static and instance calls and to emit
 * parameter type arrays. A class or method that cannot be resolved is reported as a
 * ClassBuildException or a propagated ClassNotFoundException.
 */
public class InvokeMethodBuilder extends ContextAwareMethodBuilder {
    /**
     * Used only to warn when the output variables of an invoke cannot be parsed into operands; the
     * build then continues as if there were no outputs.
     */
    static final Logger logger = TraceLoggerFactory.getLogger(InvokeMethodBuilder.class);

    public InvokeMethodBuilder() {
        super();
    }

    /**
     * The scoping flag is handed straight to ContextAwareMethodBuilder; how it changes context
     * access is decided there, not in this class.
     */
    public InvokeMethodBuilder(boolean isContextScoped) {
        super(isContextScoped);
    }

    @Override
    String buildBody(TProcess process, TActivity activity,
            Map<String, Variable> inputs, Map<String, Variable> fields)
            throws ClassNotFoundException {
        // Non-invoke activities yield an empty string, so the generated method gets no body from
        // this builder. For invokes, the first non-null target wins, even if the model sets more
        // than one.
        if (activity instanceof TInvoke) {
            TInvoke invoke = (TInvoke) activity;
            TPojo pojo = invoke.getPojo();
            if (pojo != null) {
                return buildPojo(process, invoke, pojo, inputs, fields);
            }
            TService service = invoke.getService();
            if (service != null) {
                return buildService(process, invoke, service, inputs, fields);
            }
            TSpring spring = invoke.getSpring();
            if (spring != null) {
                return buildSpring(process, invoke, spring, inputs, fields);
            }
            TDirectBiz biz = invoke.getDirectBiz();
            // Reached when pojo, service and spring are all null; the direct-biz value is passed
            // on even when it is itself null.
            return buildBiz(invoke, biz, inputs, fields);
        }

        return "";
    }

    /**
     * The generated code is wrapped in try/finally. For page flows, a MUO data context is created
     * and bound before the try and is flushed and unbound in the finally, so the bean call sees
     * and publishes page-flow data.
     */
    private String buildSpring(TProcess process, TInvoke invoke, TSpring spring,
            Map<String, Variable> inputs, Map<String, Variable> fields)
            throws ClassNotFoundException {
        boolean callFromPageFlow = false;
        if (process instanceof TPageFlow) {
            callFromPageFlow = true;
        }
        StringBuilder sb = new StringBuilder();

        TOperand partner = spring.getPartner();
        // For a literal partner, the target holds "className.methodName". The partner's
        // synchronization and transaction type are copied onto the InvokePartner before any
        // isSuspendTx check reads them.
        InvokePartner p = parsePartner(partner);
        p.setSynchronizedCall(spring.isSynchronization());
        p.setTransactionType(spring.getTransactionType());

        if (callFromPageFlow) {
            sb.append("  IMUODataContext muo = MUODataContextHelper.create(sessionContext);\n");
            sb.append("  IMapContextFactory mapContextFactory = MUODataContextHelper.bind(muo);\n");
        }
        sb.append("try{\n");
        // The begin emitted here and the commit emitted in the finally block are guarded by the
        // same isSuspendTx test. They therefore always appear as a pair around the call.
        if (p.isSuspendTx()) {
            sb.append("this._eosInternal.getTxProxy().getRealTM().begin(ITransactionDefinition.PROPAGATION_NOT_SUPPORTED);\n");
        }

        // When the output variables cannot be parsed, a warning is logged and the list is treated
        // as empty. The call is still generated, but its return value is not stored anywhere.
        Operand[] outputs = null;
        try {
            outputs = buildOutputOperand(invoke);
        } catch (Exception e) {
            logger.warn("parse output variables of the TInvoke node", e);
            outputs = new Operand[0];
        }

        String targetClassAndMethod = p.getTarget();
        // The split happens at the last dot, so "a.b.Svc.run" gives class "a.b.Svc" and method
        // "run". A pos below 1 means there is no dot, or only a leading one, and the build fails.
        int pos = targetClassAndMethod.lastIndexOf(".");
        if (pos < 1) {
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100016, new Object[] { targetClassAndMethod });
        }
        String className = targetClassAndMethod.substring(0, pos);
        String methodName = targetClassAndMethod.substring(pos + 1);
        String canonicalClassName = className;
        // A binary nested-class name such as "a.Outer$Inner" is turned into the canonical
        // "a.Outer.Inner" when the class loads. If loading throws anything, the binary name is
        // kept unchanged.
        if (className.indexOf("$") > 0) {
            try {
                Class loadClass = Class.forName(className);
                canonicalClassName = loadClass.getCanonicalName();
            } catch (Throwable t) {
            }
        }

        String methodType = spring.getMethodType();
        String beanID;
        // The bean instance name is used only when the method type is "beanID"; otherwise an empty
        // bean id string is written into the generated invoke and getBean calls.
        if ("beanID".equals(methodType)) {
            beanID = spring.getInstance().getInstanceName();
        } else {
            beanID = "";
        }
        String invokeMethodCode = "";

        // Builds the operand list that searchMethods matches against the target method's
        // signature. Each model operand's pattern is set to "reference" before it is converted,
        // which changes the model object itself.
        List<Operand> operands = new ArrayList<Operand>();
        if (invoke.getInputVariables() != null) {
            EList list = invoke.getInputVariables().getInputVariable();
            int size = list.size();
            if ((list != null) && (size > 0)) {
                for (int i = 0; i < size; i++) {
                    TCloneableOperand operand = (TCloneableOperand) list.get(i);

                    operand.setPattern("reference");
                    operands.add(buildOperand(operand));
                }
            }
        }
        // Synchronous branch. It emits __params, resolves the method reflectively to emit
        // __paramTypes, then calls the bean invoker by bean id and method name. Both arrays must
        // be declared before the invoke line that reads them.
        if (p.isSynchronizedCall()) {
            //同步调用普通方法

            String params = buildCallParamsArray(process, "__params",
                    invoke.getInputVariables(), inputs, fields,
                    callFromPageFlow);
            sb.append(params);

            Method method = searchMethods(className, methodName, operands);
            String argsTypesCode = buildParamTypes(method);
            sb.append(argsTypesCode);

            invokeMethodCode = "com.allavan.engine.core.EngineSpringInvokerFactory.getSpringInvoker().invoke(\"" + beanID
                    + "\",\"" + methodName + "\"," + "__paramTypes, __params" + ");" + "\n";
            // Only the first output is used. If its xpath is null or blank, the result is still
            // assigned to __return but never stored.
            if (outputs.length > 0) {
                sb.append("\t  Object __return = " + invokeMethodCode + "\n");

                if ((outputs.length > 0) && (outputs[0].getXpathValue() != null)
                        && (outputs[0].getXpathValue().trim().length() != 0)) {
                    String str;

                    // Array outputs pass a null type to the setter, so the stored value is not
                    // cast. Scalar outputs pass their type name so that a cast is emitted.
                    if (outputs[0].isArray()) {
                        str = buildContextSetter(outputs[0].getXpathValue(), (String) null, "__return")
                                + ";" + "\n";
                    } else {
                        str = buildContextSetter(outputs[0].getXpathValue(),
                                outputs[0].getTypeName(), "__return") + ";"
                                + "\n";
                    }
                    sb.append(str);
                    // After the context has been updated, the same value is copied into the
                    // matching generated local or this-field, so later code that reads the
                    // variable directly sees the result.
                    sb.append(buildSetReturnValueToInputOrField(outputs[0], inputs, fields));
                }
            } else {
                sb.append(invokeMethodCode + "\n");
            }
        } else {
            //异步调用普通方法
            String varibleName = "__iAsychronousMethodTemplate";

            sb.append("String __serverType = ServerContext.getInstance().getAppServerType();\n");
            sb.append("AsynMethodTemplate " + varibleName + " = null;" + "\n");
            // The generated code chooses the template at run time. It uses the JMS-based template
            // when the engine's auto-change flag is on and the server type is known and lacks the
            // checked substring. In every other case it uses the thread-based template.
            sb.append("if (EngineConfigHandler.getEngineConfigModel().aysnAutoChangeFlag() && (__serverType != null) && (__serverType.toLowerCase().indexOf(\"tomcat\")"
                    + " == -1)){\n");
            sb.append("  " + varibleName + " = " + "AsynMethodTemplateFactory.createJmsAsynMethodTemplate()" + ";"
                    + "\n");
            sb.append("}else{\n");
            sb.append("  " + varibleName + " = " + "AsynMethodTemplateFactory.createThreadAsynMethodTemplate()"
                    + ";" + "\n");
            sb.append("}\n");

            String params = buildCallParamsArray(process, "__params",
                    invoke.getInputVariables(), inputs, fields,
                    callFromPageFlow);
            sb.append(params);

            Method method = searchMethods(className, methodName, operands);
            String argsTypesCode = buildParamTypes(method);
            sb.append(argsTypesCode);

            // The bean is fetched first so the template can call the method on that instance,
            // using the __paramTypes and __params emitted just above.
            sb.append("Object __beanInstance = com.allavan.engine.core.EngineSpringInvokerFactory.getSpringInvoker().getBean(\""
                    + beanID + "\");" + "\n");
            sb.append("__iAsychronousMethodTemplate.callMethod(__beanInstance, \"" + methodName
                    + "\", __paramTypes, __params);" + "\n");
        }
        sb.append("}finally{\n");
        if (p.isSuspendTx()) {
            sb.append("this._eosInternal.getTxProxy().getRealTM().commit();\n");
        }
        if (callFromPageFlow) {
            sb.append("    MUODataContextHelper.flush(muo, sessionContext);\n");
            sb.append("    MUODataContextHelper.unbind(mapContextFactory);\n");
        }
        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Execution time is measured in the generated code: __startTime is taken before the try, and
     * the finally block logs the elapsed time when the configured threshold is zero or more and
     * has been reached.
     */
    private String buildPojo(TProcess process, TInvoke invoke, TPojo pojo,
            Map<String, Variable> inputs, Map<String, Variable> fields)
            throws ClassNotFoundException {
        StringBuilder sb = new StringBuilder();
        TOperand partner = pojo.getPartner();
        boolean callFromPageFlow = false;
        if (process instanceof TPageFlow) {
            callFromPageFlow = true;
        }
        InvokePartner p = parsePartner(partner);
        p.setSynchronizedCall(pojo.isSynchronization());
        p.setTransactionType(pojo.getTransactionType());
        // This must be emitted before the try, so the finally block can see __startTime.
        sb.append("long __startTime=System.currentTimeMillis();\n");
        sb.append("try{\n");
        if (p.isSuspendTx()) {
            sb.append("this._eosInternal.getTxProxy().getRealTM().begin(ITransactionDefinition.PROPAGATION_NOT_SUPPORTED);\n");
        }

        // An "xpath" method type means the method is called on an object held under instanceName,
        // in a context or in a variable.
        String methodType = pojo.getMethodType();
        String instanceName = null;
        boolean isInvokeInstanceMethod = false;//调用类的实例方法

        if ("xpath".equals(methodType)) {
            if (pojo.getInstance() != null) {
                instanceName = pojo.getInstance().getInstanceName();
            }

            if (instanceName == null) {
                isInvokeInstanceMethod = false;
            }
            isInvokeInstanceMethod = true;
        }

        // Same handling as in buildSpring: a parse failure is logged and leaves no outputs, so the
        // call's result is discarded.
        Operand[] outputs = null;
        try {
            outputs = buildOutputOperand(invoke);
        } catch (Exception e) {
            logger.warn("parse output variables of the TInvoke node", e);
            outputs = new Operand[0];
        }

        String targetClassAndMethod = p.getTarget();
        // Split at the last dot, for example "com.x.Util.calc" gives class "com.x.Util" and method
        // "calc"; a pos below 1 aborts with a ClassBuildException.
        int pos = targetClassAndMethod.lastIndexOf(".");
        if (pos < 1) {
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100016, new Object[] { targetClassAndMethod });
        }
        String className = targetClassAndMethod.substring(0, pos);
        String methodName = targetClassAndMethod.substring(pos + 1);
        String canonicalClassName = className;
        // The canonical name is what gets written into declarations and casts. The binary name is
        // still used for Class.forName and for the timing log text.
        if (className.indexOf("$") > 0) {
            try {
                Class loadClass = Class.forName(className);
                canonicalClassName = loadClass.getCanonicalName();
            } catch (Throwable t) {
            }
        }

        if (p.isSynchronizedCall()) {
            String invokeMethodCode = "";
            if (isInvokeInstanceMethod) {
                // getContextName yields the context expression the instance lives in, and unscope
                // yields the bare variable name looked up in inputs and fields.
                String contextName = XPathType.getContextName(instanceName);
                instanceName = XPathType.unscope(instanceName);
                String args = buildArgs(process, invoke.getInputVariables(),
                        inputs, fields);

                // A name that is a generated input or field is called directly. A field wins over
                // an input of the same name and is qualified with "this.".
                if (inputs.containsKey(instanceName) || fields.containsKey(instanceName)) {
                    String name = instanceName;
                    if (fields.containsKey(instanceName)) {
                        //非流程中间变量
                        name = "this." + instanceName;
                    }
                    invokeMethodCode = name + "." + methodName + "(" + args + ");" + "\n";
                } else {

                    // Otherwise the instance is read from its context and cast to the target
                    // class.
                    sb.append(canonicalClassName + " __tempPojo = " + "(" + canonicalClassName + ")" + contextName
                            + ".get(\"" + instanceName + "\");" + "\n");

                    // Loaded at build time; a ClassNotFoundException here propagates out of
                    // buildBody.
                    Class cls = Class.forName(className);

                    // The default constructor is treated as usable only if it exists and is
                    // public. getConstructor already finds only public constructors, and the
                    // modifier test repeats that check.
                    boolean hasPublicDefaultConstrutor = true;
                    try {
                        Constructor c = cls.getConstructor(new Class[0]);
                        hasPublicDefaultConstrutor = (c.getModifiers() & Modifier.PUBLIC) != 0;
                    } catch (NoSuchMethodException e) {
                        hasPublicDefaultConstrutor = false;
                    }

                    //接口 || 抽象类 || 没有public的默认构造方法不再new新对象
                    if (!cls.isInterface() && ((cls.getModifiers() & Modifier.ABSTRACT) == 0)
                            && hasPublicDefaultConstrutor) {
                        // The object is created lazily only when the context holds none. It is
                        // stored back into that context, so later invokes on the same name reuse
                        // it.
                        sb.append("if(__tempPojo==null){\n");
                        sb.append("   __tempPojo=new " + canonicalClassName + "();" + "\n");
                        sb.append("   " + contextName + ".set(\"" + instanceName + "\",__tempPojo);" + "\n");
                        sb.append("}\n");
                    }

                    // The appended suffix comes from AbstractClassBuilder and is built from the
                    // invoke id with the "pojo:" prefix.
                    invokeMethodCode = "__tempPojo." + methodName + "(" + args + ");"
                            + AbstractClassBuilder.lineNumberSuffix("pojo:" + invoke.getId()) + "\n";
                }
            } else {

                // When no instance is named, the method is resolved from the declared input types.
                // A static method is then called on the class; anything else is called on a new
                // instance.
                boolean isStatic = false;
                Class[] cs = null;
                try {
                    cs = buildArgsClazz(invoke.getInputVariables());
                    Method method = ClassHelper.searchMethod(className, methodName, cs);
                    int modifier = method.getModifiers();
                    if ((modifier & Modifier.STATIC) != 0) {
                        isInvokeInstanceMethod = false;
                        isStatic = true;
                    }
                } catch (NoClassDefFoundError tt) {
                    if (callFromPageFlow) {
                        throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100045, "PageFlow: "
                                + process.getName() + " load failed,node name: " + invoke.getName()
                                + " not find class " + className,

                                new Object[] { process.getName(), invoke.getName(), className }, tt);
                    }
                    throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100046, "BusinessFlow: "
                            + process.getName() + " load failed,node name: " + invoke.getName()
                            + " not find class " + className,

                            new Object[] { process.getName(), invoke.getName(), className }, tt);
                } catch (ClassNotFoundException t) {
                    if (callFromPageFlow) {
                        throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100045, "PageFlow: "
                                + process.getName() + " load failed,node name: " + invoke.getName()
                                + " not find class " + className,

                                new Object[] { process.getName(), invoke.getName(), className }, t);
                    }
                    throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100046, "BusinessFlow: "
                            + process.getName() + " load failed,node name: " + invoke.getName()
                            + " not find class " + className,

                            new Object[] { process.getName(), invoke.getName(), className }, t);
                } catch (Exception e) {
                    // The signature text is built from the resolved argument classes, for example
                    // "(java.lang.String,int)". It stays empty when the failure happened inside
                    // buildArgsClazz, before cs was assigned.
                    String paramsType = "";
                    if (cs != null) {
                        int length = cs.length;
                        paramsType = "(";
                        for (int i = 0; i < length; i++) {
                            paramsType = paramsType + cs[i].getName();
                            if (i != length - 1) {
                                paramsType = paramsType + ",";
                            }
                        }
                        paramsType = paramsType + ")";
                    }
                    if (callFromPageFlow) {
                        throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100047, "PageFlow: "
                                + process.getName() + " load failed,node name: " + invoke.getName()
                                + " defined class " + className + " ,not find method " + methodName + paramsType,
                                new Object[] { process.getName(), invoke.getName(), className, methodName + paramsType },
                                e);
                    }
                    throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100048, "BusinessFlow: "
                            + process.getName() + " load failed,node name: " + invoke.getName()
                            + " defined class " + className + " ,not find method " + methodName + paramsType,
                            new Object[] { process.getName(), invoke.getName(), className, methodName + paramsType }, e);
                }
                String args = buildArgs(process, invoke.getInputVariables(),
                        inputs, fields);

                // A static call is qualified with the canonical class name. A non-static call
                // creates a fresh instance on every execution, which needs a public no-argument
                // constructor when the generated source is compiled.
                if (isStatic) {
                    invokeMethodCode = canonicalClassName + "." + methodName + "(" + args + ");"
                            + AbstractClassBuilder.lineNumberSuffix("pojo:" + invoke.getId()) + "\n";
                } else {
                    sb.append(canonicalClassName + " __instance = new " + canonicalClassName + "();" + "\n");
                    invokeMethodCode = "__instance." + methodName + "(" + args + ");"
                            + AbstractClassBuilder.lineNumberSuffix("pojo:" + invoke.getId()) + "\n";
                }
            }

            // Same output handling as in buildSpring: only outputs[0] is stored, with no cast for
            // array outputs, and is then copied back into the local or field.
            if (outputs.length > 0) {
                sb.append("\t  Object __return = " + invokeMethodCode);

                if ((outputs.length > 0) && (outputs[0].getXpathValue() != null)
                        && (outputs[0].getXpathValue().trim().length() != 0)) {
                    String str;

                    if (outputs[0].isArray()) {
                        str = buildContextSetter(outputs[0].getXpathValue(), (String) null, "__return")
                                + ";" + "\n";
                    } else {
                        str = buildContextSetter(outputs[0].getXpathValue(),
                                outputs[0].getTypeName(), "__return") + ";"
                                + "\n";
                    }
                    sb.append(str);
                    sb.append(buildSetReturnValueToInputOrField(outputs[0], inputs, fields));
                }
            } else {
                sb.append(invokeMethodCode);
            }
        } else {
            // In the asynchronous branch the operand list is used only for the reflective lookup
            // that produces __paramTypes.
            List<Operand> operands = new ArrayList<Operand>();
            if (invoke.getInputVariables() != null) {
                EList list = invoke.getInputVariables().getInputVariable();
                int size = list.size();
                if ((list != null) && (size > 0)) {
                    for (int i = 0; i < size; i++) {
                        TCloneableOperand operand = (TCloneableOperand) list.get(i);

                        operand.setPattern("reference");
                        operands.add(buildOperand(operand));
                    }
                }
            }

            String varibleName = "__iAsychronousMethodTemplate";

            sb.append("String __serverType = ServerContext.getInstance().getAppServerType();\n");
            sb.append("AsynMethodTemplate " + varibleName + " = null;" + "\n");
            sb.append("if (EngineConfigHandler.getEngineConfigModel().aysnAutoChangeFlag() && (__serverType != null) && (__serverType.toLowerCase().indexOf(\"tomcat\")"
                    + " == -1)){\n");
            sb.append("  " + varibleName + " = " + "AsynMethodTemplateFactory.createJmsAsynMethodTemplate()" + ";"
                    + "\n");
            sb.append("}else{\n");
            sb.append("  " + varibleName + " = " + "AsynMethodTemplateFactory.createThreadAsynMethodTemplate()"
                    + ";" + "\n");
            sb.append("}\n");

            String params = buildCallParamsArray(process, "__params",
                    invoke.getInputVariables(), inputs, fields,
                    callFromPageFlow);
            sb.append(params);

            Method method = searchMethods(className, methodName, operands);
            String argsTypesCode = buildParamTypes(method);
            sb.append(argsTypesCode);

            // For an instance method, the target object is first passed through DataCopier.copy in
            // the generated code, so the asynchronous call receives that result instead of the
            // variable or context entry itself.
            if (isInvokeInstanceMethod) {
                String invokeMethodCode = "";
                String contextName = XPathType.getContextName(instanceName);
                instanceName = XPathType.unscope(instanceName);

                if (inputs.containsKey(instanceName) || fields.containsKey(instanceName)) {
                    String name = instanceName;
                    if (fields.containsKey(instanceName)) {
                        name = "this." + instanceName;
                    }
                    invokeMethodCode = "Object __copyObject = " + DataCopier.class.getName() + ".copy(" + name
                            + ");" + "\n";
                } else {
                    invokeMethodCode = "Object __copyObject = " + DataCopier.class.getName() + ".copy("
                            + contextName + ".get(\"" + instanceName + "\"));" + "\n";
                }
                sb.append(invokeMethodCode);
                sb.append("__iAsychronousMethodTemplate.callMethod(__copyObject, \"" + methodName
                        + "\", __paramTypes, __params);" + "\n");
            } else {
                // For a class-level call, the template receives the binary class name as a string,
                // not an object.
                sb.append("__iAsychronousMethodTemplate.callMethod(\"" + className + "\", \"" + methodName
                        + "\", __paramTypes, __params);" + "\n");
            }
        }

        // The commit here pairs with the begin emitted after the opening try.
        sb.append("}finally{\n");
        if (p.isSuspendTx()) {
            sb.append("this._eosInternal.getTxProxy().getRealTM().commit();\n");
        }

        // Timing is logged only when the configured threshold is not negative and the elapsed time
        // reaches it. For example, a threshold of 0 logs every call, while -1 disables the log.
        sb.append(" if(EngineConfigHandler.getEngineConfigModel().getLogPojoWhenTimeout() >= 0 ){\n");
        sb.append("  long __executeTime = System.currentTimeMillis() - __startTime;\n");
        sb
                .append("  if (__executeTime >= EngineConfigHandler.getEngineConfigModel().getLogPojoWhenTimeout()) {\n");
        sb.append("    com.peldelia.ext.common.logging.LoggerFactory.getPojoSysLogger().perform(\""
                + className + "." + methodName + "\", String.valueOf(__executeTime));\n");
        sb.append("  }\n");
        sb.append(" }\n");

        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Maps each operand, in input order, to its Java type class and asks ClassHelper for the
     * matching method. An empty list looks for a method with no parameters.
     */
    Method searchMethods(String className, String methodName,
            List<Operand> operands) throws ClassNotFoundException {
        List<Class> typeClasses = new ArrayList<Class>();

        for (int i = 0; i < operands.size(); i++) {
            typeClasses.add((operands.get(i)).getTypeJavaClass());
        }
        return ClassHelper.searchMethod(className, methodName, typeClasses.toArray(new Class[0]));
    }

    /**
     * Precondition: outputs has at least one element; the caller checks the length first. Returns
     * true only when the first output's type is an array of primitives, such as int[]; a missing
     * class or a non-array type gives false.
     */
    private boolean isPrimitiveArray(Operand[] outputs) {
        if (outputs[0].getTypeJavaClass() == null) {
            return false;
        }
        if (outputs[0].getTypeJavaClass().getComponentType() == null) {
            return false;
        }
        return outputs[0].getTypeJavaClass().getComponentType().isPrimitive();

    }

    /**
     * Generates a service call. Partners may carry an app-name prefix; the generated code looks up
     * the service by app-prefixed name or interface and maps the result back to the outputs. The
     * page-flow MUO setup and teardown are emitted as in buildSpring.
     */
    private String buildService(TProcess process, TInvoke invoke,
            TService service, Map<String, Variable> inputs,
            Map<String, Variable> fields) throws ClassNotFoundException {

        TOperand operand = service.getPartner();
        InvokePartner p = parsePartnerForApp(operand);
        p.setTransactionType(service.getTransactionType());
        boolean callFromPageFlow = false;
        if (process instanceof TPageFlow) {
            callFromPageFlow = true;
        }
        String serviceXPath = "";
        // Business logic and page flows take the configured instance name, and a missing name
        // becomes "". Any other process type keeps "", which steers the build to the
        // ServiceContext lookup path.
        if (process instanceof TBusinessLogic) {
            //业务流程，返回的是serviceName
            serviceXPath = service.getInstanceName();
            if (serviceXPath == null) {
                serviceXPath = "";
            }
        } else if (process instanceof TPageFlow) {
            //页面逻辑
            serviceXPath = service.getInstanceName();
            if (serviceXPath == null) {
                serviceXPath = "";
            }
        }

        StringBuilder sb = new StringBuilder();

        if (callFromPageFlow) {
            sb.append("  IMUODataContext muo = MUODataContextHelper.create(sessionContext);\n");
            sb.append("  IMapContextFactory mapContextFactory = MUODataContextHelper.bind(muo);\n");
        }
        sb.append("try{\n");

        // When the transaction is not suspended, the generated code marks the JTA context as
        // "within JTA" whenever a transaction is active. Any error during that check is swallowed
        // in the generated code.
        if (!p.isSuspendTx()) {
            sb.append("TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();\n");

            sb.append("try{\n");
            sb.append("  if(txProxy.getStatus() != com.allavan.common.transaction.ITransactionManager.Status.STATUS_NO_TRANSACTION){\n");
            sb.append("    com.peldelia.ext.access.ejb.jta.JtaContextManager.current().setWithinJta(true);\n");
            sb.append("  }\n");
            sb.append("}catch(Throwable t){" + "}\n");
        }

        if (p.isSuspendTx()) {
            sb.append("this._eosInternal.getTxProxy().getRealTM().begin(ITransactionDefinition.PROPAGATION_NOT_SUPPORTED);\n");
        }
        String fullName = p.getTarget();
        // Unlike the pojo path, only a missing dot is rejected here; a leading dot gives an empty
        // service name.
        int op = fullName.lastIndexOf('.');
        if (op == -1) {
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100017, new Object[] { fullName });

        }

        boolean isRefService = false;
        String serviceName = fullName.substring(0, op);
        String methodName = fullName.substring(op + 1);

        // A target such as "this.OrderRef.submit" splits into "this.OrderRef" and "submit". With a
        // single dot left, this counts as a reference service named "OrderRef". "this.a.b.op"
        // keeps two dots and is treated as a plain service name.
        if (serviceName.startsWith("this.")) {
            op = serviceName.indexOf('.');
            if (op == serviceName.lastIndexOf('.')) {// internal or external reference
                isRefService = true;
                serviceName = serviceName.substring(op + 1);
                // Reference services are always called synchronously. The model's flag is
                // rewritten here, so the test below takes the synchronous branch.
                if (!service.isSynchronization()) {// don't support aynsynchronize invoke reference
                    logger.warn("don't support aynsynchronize ivoke service [" + fullName + "]");
                    service.setSynchronization(true);
                }
            }
        }

        // The app name is either a literal or a context-getter expression. A non-empty value gets
        // "$" appended at run time, so app "crm" and service "Order" are looked up as "crm$Order".
        String appName = p.getAppXPath();
        if (p.isAppNameVariable()) {//若appName是变量，将变量的值拿出来并拼在serviceName前面
            sb.append("	String __appName = " + appName + ";" + "\n");
        } else {
            sb.append("	String __appName = \"" + appName + "\";" + "\n");
        }

        sb.append("	if(!\"\".equals(__appName)){\n");
        sb.append("	  __appName = __appName+\"$\";\n");
        sb.append("	}\n");

        if (!service.isSynchronization()) {// asynchronous

            // buildAsynService relies on the __appName variable emitted just above.
            String javaCode = buildAsynService(process, invoke, service, serviceName, methodName, inputs, fields);

            sb.append(javaCode);

        } else { // synchronization

            // A parse failure prints the stack trace and leaves an empty output list, so no return
            // values are stored.
            Operand[] outputs = null;
            try {
                outputs = buildOutputOperand(invoke);
            } catch (Exception e) {
                e.printStackTrace();
                outputs = new Operand[0];
            }

            sb.append("	String serviceName = \"" + serviceName + "\";" + "\n");
            sb.append("	String optName = \"" + methodName + "\";" + "\n");
            sb.append("	boolean isRemoteReference = false;\n");
            sb.append("	boolean __isWebServiceReference = false;\n");
            String interfaceType = service.getInterfaceName();

            // With no declared interface, the generic IServiceInvoker is used. An empty
            // serviceXPath means the invoker is located at run time rather than taken from an
            // instance variable.
            if (interfaceType == null) {// jsca service bind
                if ("".equals(serviceXPath)) {
                    //使用serviceContext来获取服务的具体类
                    sb.append("	ServiceContext __serviceContext = new ServiceContext();\n");
                    interfaceType = "IServiceInvoker";

                    // References are resolved in a fixed order: remote, then local, then default.
                    // A remote hit sets isRemoteReference. A default reference that is a web
                    // service sets both flags, which drives how the return value is unpacked
                    // below.
                    if (isRefService) {
                        sb.append("	IServiceInvoker ___service = null;\n");
                        sb.append("	___service = (IServiceInvoker) ((ILogicComponent)this.__component).getRemoteReference(\""
                                + serviceName + "\");" + "\n");
                        sb.append("	if(___service != null){\n");
                        sb.append("	  isRemoteReference = true;\n");
                        sb.append("	}else{\n");
                        sb.append("	  ___service = (IServiceInvoker) ((ILogicComponent)this.__component).getLocalReference(\""
                                + serviceName + "\");" + "\n");
                        sb.append("	  if(___service == null){\n");
                        sb.append("	    ___service = (IServiceInvoker) ((ILogicComponent)this.__component).getDefaultReference(\""
                                + serviceName + "\");" + "\n");
                        sb.append("     if(((ILogicComponent)this.__component).isDefaultReferenceIsWebService()){\n"); //$NON-NLS-1$
                        sb.append("       isRemoteReference = true;\n"); //$NON-NLS-1$
                        sb.append("       __isWebServiceReference = true;\n"); //$NON-NLS-1$
                        sb.append("     }\n");//$NON-NLS-1$
                        sb.append("	  }\n");
                        sb.append("	}\n");
                    } else {
                        // A plain service is located by its app-prefixed name.
                        sb.append("	IServiceInvoker ___service = (IServiceInvoker) __serviceContext.locateService(__appName+\""
                                + serviceName + "\");" + "\n");
                    }
                    String params = buildCallParamsArray(process, "__params",
                            invoke.getInputVariables(), inputs, fields,
                            callFromPageFlow);
                    sb.append(params);

                    // A service that cannot be located causes a runtime exception carrying the
                    // service name, raised before invoke is called.
                    sb.append("	if(___service == null){\n");
                    sb.append("	    throw new " + EOSEngineRuntimeException.class.getName()
                            + "(ExceptionConstant.EOSEngineRuntimeException_16100053, new Object[]{\"" + serviceName
                            + "\"});" + "\n");
                    sb.append("	}\n");
                    sb.append("	Object __return = ___service.invoke(\"" + methodName + "\", __params);" + "\n");
                    // Both values are computed at build time and written as constants. They let
                    // the generated branches below react to the declared outputs together with the
                    // run-time reference flags.
                    sb.append("	int outLength = " + outputs.length + ";" + "\n");
                    sb.append("	boolean firstOutIsArray = false;\n");
                    // firstOutIsArray is set only when there is at least one output and the first
                    // output is an array of non-primitive elements.
                    if (outputs.length > 0 && outputs[0].isArray() && !isPrimitiveArray(outputs)) {
                        sb.append("	firstOutIsArray=true;\n");
                    }
                    // For a remote reference with exactly one object-array output, the whole
                    // __return is stored into that output instead of being unpacked by index. The
                    // code for that store is generated only when there is exactly one declared
                    // output and it is an array.
                    sb.append("	if(isRemoteReference && outLength == 1 && firstOutIsArray){\n");
                    if (outputs.length == 1 && outputs[0].isArray()) {
                        for (int i = 0; i < outputs.length; i++) {
                            if ((outputs[i] == null) || (outputs[i].getXpathValue() == null)
                                    || (outputs[i].getXpathValue().trim().length() == 0)) {
                                continue;
                            }
                            String str;
                            if (outputs[i].isArray()) {
                                str = buildContextSetter(outputs[i].getXpathValue(), (String) null, "__return") + ";"
                                        + "\n";
                            } else {
                                str = buildContextSetter(outputs[i].getXpathValue(), outputs[i].getTypeName(),
                                        "__return") + ";" + "\n";
                            }
                            sb.append("  " + str + ";" + "\n");
                            sb.append(buildSetReturnValueToInputOrField(outputs[i], inputs, fields));
                        }
                    }
                    // A web-service reference that returns null clears every output with a named
                    // xpath. Primitive outputs get their default value so the setter is not handed
                    // null.
                    sb.append("	}else if(__isWebServiceReference && __return == null){ \n");

                    for (int i = 0; i < outputs.length; i++) {
                        if ((outputs[i] == null) || (outputs[i].getXpathValue() == null)
                                || (outputs[i].getXpathValue().trim().length() == 0)) {

                            continue;
                        }
                        String str;
                        if (outputs[i].isArray()) {
                            str = buildContextSetter(outputs[i].getXpathValue(), (String) null, "null") + ";" + "\n";
                        } else {
                            //这里其实有可能是基本类型，基本类型传null会报错，这里修改为基本数据类型传默认值。
                            if (LiteralType.isJavaPrimitive(outputs[i].getTypeName())) {
                                str = buildContextSetter(outputs[i].getXpathValue(), (String) null, ""
                                        + LiteralType.defaultValue(outputs[i].getTypeName())) + ";" + "\n";
                            } else {
                                //其他类型传null
                                str = buildContextSetter(outputs[i].getXpathValue(), (String) null, "null") + ";" + "\n";
                            }

                        }
                        sb.append("  " + str + ";" + "\n");
                        sb.append(buildSetReturnValueToInputOrField(outputs[i], inputs, fields));
                    }
                    // In every other case __return is treated as an Object[] holding one element
                    // per declared output, matched by position. Skipped outputs still use up their
                    // index: for outputs [a, blank, c], a reads __returnArray[0] and c reads
                    // __returnArray[2].
                    sb.append("	}else{\n");
                    sb.append("	 Object[]__returnArray = (Object[])__return;\n");
                    sb.append("	 if(__returnArray != null){\n");
                    for (int i = 0; i < outputs.length; i++) {
                        if ((outputs[i] == null) || (outputs[i].getXpathValue() == null)
                                || (outputs[i].getXpathValue().trim().length() == 0)) {

                            continue;
                        }
                        String str;
                        if (outputs[i].isArray()) {
                            str = buildContextSetter(outputs[i].getXpathValue(), (String) null, "__returnArray[" + i
                                    + "]")
                                    + ";" + "\n";
                        } else {
                            str = buildContextSetter(outputs[i].getXpathValue(), outputs[i].getTypeName(),
                                    "__returnArray[" + i + "]")
                                    + ";" + "\n";
                        }
                        sb.append("  " + str + ";" + "\n");
                        sb.append(buildSetReturnValueToInputOrField(outputs[i], inputs, fields));
                    }
                    sb.append("	 }\n");
                    sb.append("	}\n");
                } else {
                    // The invoker is expected in a generated variable named "__" plus the instance
                    // name, for example "__orderSvc", and a null value fails with the same runtime
                    // exception as above.
                    interfaceType = "IServiceInvoker";
                    String params = buildCallParamsArray(process, "__params",
                            invoke.getInputVariables(), inputs, fields,
                            callFromPageFlow);
                    sb.append(params);
                    sb.append("if(__" + serviceXPath + " == null){" + "\n");
                    sb.append("    throw new " + EOSEngineRuntimeException.class.getName()
                            + "(ExceptionConstant.EOSEngineRuntimeException_16100053, new Object[]{\"" + serviceName
                            + "\"});" + "\n");
                    sb.append("}\n");
                    sb.append("	  Object __return = __" + serviceXPath + ".invoke(\"" + methodName
                            + "\", __params);" + "\n");
                    sb.append("   Object[]__returnArray = (Object[])__return;\n");
                    sb.append("   if(__returnArray != null){\n");
                    for (int i = 0; i < outputs.length; i++) {
                        if ((outputs[i] == null) || (outputs[i].getXpathValue() == null)
                                || (outputs[i].getXpathValue().trim().length() == 0)) {

                            continue;
                        }
                        String str;
                        if (outputs[i].isArray()) {
                            str = buildContextSetter(outputs[i].getXpathValue(), (String) null, "__returnArray[" + i
                                    + "]")
                                    + ";" + "\n";
                        } else {
                            str = buildContextSetter(outputs[i].getXpathValue(), outputs[i].getTypeName(),
                                    "__returnArray[" + i + "]")
                                    + ";" + "\n";
                        }
                        sb.append("  " + str + ";" + "\n");
                        sb.append(buildSetReturnValueToInputOrField(outputs[i], inputs, fields));
                    }
                    sb.append("}\n");
                }
            } else {
                // get interface impl class
                sb.append("ServiceContext __serviceContext = new ServiceContext();\n");
                // With a declared interface, the service is located by interface class and
                // app-prefixed name, and the method is called directly with typed arguments from
                // buildArgs rather than an Object[].
                sb.append("	  " + interfaceType + " ___service = (" + interfaceType + ")__serviceContext.locateService("
                        + interfaceType + ".class, __appName+\"" + serviceName + "\");" + "\n");

                String params = buildArgs(process, invoke.getInputVariables(),
                        inputs, fields);

                sb.append("if(___service == null){\n");
                sb.append("    throw new " + EOSEngineRuntimeException.class.getName()
                        + "(ExceptionConstant.EOSEngineRuntimeException_16100053, new Object[]{\"" + serviceName
                        + "\"});" + "\n");
                sb.append("}\n");
                // Only the first output is stored. Here only a null xpath skips storing; a blank
                // xpath does not.
                if ((outputs.length > 0) && (outputs[0].getXpathValue() != null)) {
                    sb.append("Object __return = ___service." + methodName + "(" + params + ");" + "\n");

                    String str = buildContextSetter(outputs[0].getXpathValue(),
                            outputs[0].getTypeName(), "__return");
                    sb.append("  " + str + ";" + "\n");
                    sb.append(buildSetReturnValueToInputOrField(outputs[0], inputs, fields));
                } else {
                    sb.append("___service." + methodName + "(" + params + ");" + "\n");
                }
            }
        }
        // The page-flow context is flushed and unbound in the finally block, so this also happens
        // when the service call throws.
        sb.append("}finally{\n");
        if (callFromPageFlow) {
            sb.append("    MUODataContextHelper.flush(muo, sessionContext);\n");
            sb.append("    MUODataContextHelper.unbind(mapContextFactory);\n");
        }
        if (!p.isSuspendTx()) {

            sb.append("com.peldelia.ext.access.ejb.jta.JtaContextManager.current().setWithinJta(__oldStatusService);\n");
        }
        if (p.isSuspendTx()) {// 回滚事务
            sb.append("this._eosInternal.getTxProxy().getRealTM().rollback();\n");
        }

        sb.append("}\n");
        return sb.toString();
    }

    /**
     * Builds an AsynInvokeService holding the service name, method, parameters, app name and
     * types, and hands it to an asynchronous template, which calls its "invoke" method with no
     * arguments. The generated code reads __appName, so the caller must have emitted that variable
     * first.
     */
    protected String buildAsynService(TProcess process, TInvoke invoke,
            TService service, String serviceName, String methodName,
            Map<String, Variable> inputs, Map<String, Variable> fields)
            throws ClassNotFoundException {
        boolean callFromPageFlow = false;
        if (process instanceof TPageFlow) {
            callFromPageFlow = true;
        }
        StringBuilder sb = new StringBuilder();
        List<Operand> operands = new ArrayList<Operand>();

        // The operands are built only for a reflective lookup. Each model operand's pattern is set
        // to "reference" along the way.
        if (invoke.getInputVariables() != null) {
            EList list = invoke.getInputVariables().getInputVariable();
            int size = list.size();
            if ((list != null) && (size > 0)) {
                for (int i = 0; i < size; i++) {
                    TCloneableOperand operand = (TCloneableOperand) list.get(i);

                    operand.setPattern("reference");
                    operands.add(buildOperand(operand));
                }
            }
        }

        // Only business logic supplies a pre-bound invoker variable; for page flows serviceXPath
        // stays "" and no invoker is set on the request.
        String serviceXPath = "";
        if (process instanceof TBusinessLogic) {
            //业务流程，返回的是serviceName
            serviceXPath = service.getInstanceName();
            if (serviceXPath == null) {
                serviceXPath = "";
            }
        }
        // params
        String params = buildCallParamsArray(process, "__params",
                invoke.getInputVariables(), inputs, fields, callFromPageFlow);
        sb.append(params);

        // interface type
        String interfaceType = null;
        if (interfaceType == null) {
            interfaceType = "com.allavan.sca.host.IServiceInvoker";
            sb.append("Class[] __parameterTypes = new Class[0];\n");
        } else {
            Method method = searchMethods(interfaceType, methodName, operands);
            String argsTypesCode = buildParamTypes(method);

            sb.append(argsTypesCode + "\n");
        }

        // Every asynchronous service request carries the same fields; the service's own invoke
        // method then makes the call.
        sb.append("AsynInvokeService __asynInvokeService = new AsynInvokeService();\n");
        sb.append("__asynInvokeService.setServiceName(\"" + serviceName + "\");" + "\n");
        sb.append("__asynInvokeService.setMethodName(\"" + methodName + "\");" + "\n");
        sb.append("__asynInvokeService.setParams(__params);\n");
        sb.append("__asynInvokeService.setAppName(__appName);\n");
        sb.append("__asynInvokeService.setParameterTypes(__parameterTypes);\n");
        sb.append("__asynInvokeService.setInterfaceType(\"" + interfaceType + "\");" + "\n");
        // When an instance name exists, the generated "__" + name variable is handed over, so the
        // async call can use it without a name lookup.
        if (!"".equals(serviceXPath)) {
            sb.append("__asynInvokeService.setServiceInvoker(__" + serviceXPath + ");" + "\n");
        }
        // use AsynMethodTemplate to invoke
        String varibleName = "__iAsychronousMethodTemplate";
        // Same choice between the JMS template and the thread template as in the pojo and spring
        // asynchronous paths.
        sb.append("String __serverType = ServerContext.getInstance().getAppServerType();\n");
        sb.append("AsynMethodTemplate " + varibleName + " = null;" + "\n");
        sb.append("if (EngineConfigHandler.getEngineConfigModel().aysnAutoChangeFlag() && (__serverType != null) && (__serverType.toLowerCase().indexOf(\"tomcat\")"
                + " == -1)){\n");
        sb.append("  " + varibleName + " = " + "AsynMethodTemplateFactory.createJmsAsynMethodTemplate()" + ";"
                + "\n");
        sb.append("}else{\n");
        sb.append("  " + varibleName + " = " + "AsynMethodTemplateFactory.createThreadAsynMethodTemplate()" + ";"
                + "\n");
        sb.append("}\n");
        sb
                .append("__iAsychronousMethodTemplate.callMethod(__asynInvokeService, \"invoke\", new Class[0], new Object[0]);\n");
        return sb.toString();
    }

    /**
     * Emits a Class[] __paramTypes declaration with one entry per parameter of the resolved
     * method. A plain parameter becomes "Name.class", for example "java.lang.String.class". An
     * array parameter becomes Array.newInstance(component.class, 0).getClass(), because getName on
     * an array class gives a form such as "[Ljava.lang.String;" that is not valid as a class
     * literal in source.
     */
    protected String buildParamTypes(Method method) {
        Class[] argsTypes = method.getParameterTypes();

        String argsTypesCode = "Class[]__paramTypes = new Class[" + argsTypes.length + "];" + "\n";
        for (int i = 0; i < argsTypes.length; i++) {
            argsTypesCode = argsTypesCode + "__paramTypes[" + i + "] = ";
            if (!(argsTypes[i].isArray())) {
                argsTypesCode = argsTypesCode + argsTypes[i].getName() + ".class;" + "\n";
            } else {
                argsTypesCode = argsTypesCode + Array.class.getName() + ".newInstance(";
                argsTypesCode = argsTypesCode + argsTypes[i].getComponentType().getName() + ".class";
                argsTypesCode = argsTypesCode + ", 0).getClass();" + "\n";
            }
        }
        return argsTypesCode;
    }

    /**
     * Produces a comma-separated argument list for a direct Java call, in input order, or "" when
     * there are no inputs.
     */
    protected String buildArgs(TProcess process, TInputVariables params,
            Map<String, Variable> inputs, Map<String, Variable> fields)
            throws ClassNotFoundException {
        StringBuilder sb = new StringBuilder();

        if (params != null) {
            EList list = params.getInputVariable();
            int size;
            if ((list != null) && ((size = list.size()) > 0)) {
                for (int i = 0; i < size; i++) {
                    String arg = "";

                    TCloneableOperand operand = (TCloneableOperand) list.get(i);
                    Operand op = buildOperand(operand);

                    // A null operand becomes a literal null argument.
                    if (op == null) {
                        arg = "null";
                    } else if ((op.getXpathValue() == null) || (op.getXpathValue().length() == 0)) {
                        // An operand with no value becomes a typed placeholder: a cast primitive
                        // default for primitive types, otherwise a cast null such as
                        // "(java.lang.String)null", so overload resolution still sees the intended
                        // type.
                        if (LiteralType.isJavaPrimitive(op.getTypeJavaClass())) {
                            arg = "(" + op.getTypeName() + ")" + LiteralType.defaultValue(op.getTypeName());
                        } else {
                            arg = "(" + op.getTypeName() + ")null";
                        }
                    } else {
                        //如果遍历的全局或中间变量不会对变量进行同步操作，在输入参数时复制一份副本，否则，直接使用变量
                        arg = buildArg(process, op, inputs, fields);
                    }

                    // The comma is left off the last element, so three inputs produce "a,b,c".
                    if (i != size - 1)
                        sb.append(arg + ",");
                    else {
                        sb.append(arg);
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Maps the declared input types to Class objects, used to find the target method before any
     * code is emitted. The result follows input order, but operands with a null type add nothing,
     * so the array can be shorter than the input list.
     */
    protected Class[] buildArgsClazz(TInputVariables params)
            throws ClassNotFoundException {
        List<Class> clazzs = new ArrayList<Class>();

        if (params != null) {
            EList list = params.getInputVariable();
            int size;
            if ((list != null) && ((size = list.size()) > 0)) {
                for (int i = 0; i < size; i++) {
                    TCloneableOperand operand = (TCloneableOperand) list.get(i);
                    if ((operand.getValueType() != null)
                            && ("DataObject".equalsIgnoreCase(operand.getValueType()))) {
                        // DataObject inputs map to the SDO DataObject interface, and a value
                        // ending in "[]" maps to its array class.
                        Class clazz = Class.forName("commonj.sdo.DataObject");
                        String entityName = operand.getValue();
                        if (entityName.endsWith("[]")) {
                            // Array.newInstance is used only to obtain the array class; the length
                            // of 2 has no effect on the result.
                            clazzs.add(Array.newInstance(clazz, 2).getClass());
                        } else {
                            clazzs.add(clazz);
                        }
                    } else {
                        String type = operand.getValue();
                        if (type != null) {
                            if (type.endsWith("[]")) {
                                // The "[]" suffix and any generic part are removed before the type
                                // is resolved. For example, "java.util.List<String>[]" becomes
                                // "java.util.List", and the result is the List[] class.
                                type = type.substring(0, type.lastIndexOf("[]"));
                                int index = type.indexOf("<");
                                if (index > 0) {
                                    type = type.substring(0, index);
                                }
                                Class clz;
                                try {
                                    // Element types are resolved through the SDO type mapping
                                    // first. If that throws, a primitive name is tried, and
                                    // finally Class.forName, which can throw
                                    // ClassNotFoundException to the caller.
                                    clz = EOSDataTypes.toJavaType(type);
                                } catch (Exception e) {
                                    // the element type of an array may be stored as a primitive type name
                                    if (LiteralType.isJavaPrimitive(type)) {
                                        clz = LiteralType.javaPrimitiveClass(type);
                                    } else {
                                        clz = Class.forName(type);
                                    }
                                }
                                clazzs.add(Array.newInstance(clz, 2).getClass());
                            } else {
                                Class clz;
                                // Non-array types are resolved as a primitive name or by
                                // Class.forName after the generic part is cut off, for example
                                // "java.util.Map<K,V>" becomes "java.util.Map".
                                if (LiteralType.isJavaPrimitive(type)) {
                                    clz = LiteralType.javaPrimitiveClass(type);
                                } else {
                                    int index = type.indexOf("<");
                                    if (index > 0) {
                                        type = type.substring(0, index);
                                    }
                                    clz = Class.forName(type);
                                }
                                clazzs.add(clz);
                            }
                        }
                    }
                }
            }
        }
        return (Class[]) clazzs.toArray(new Class[0]);
    }

    /**
     * Build parameter snippet.
     * @param inputs 
     * @param process 
     * 
     * @param op
     * @return code snippet
     */
    protected String buildArg(TProcess process, Operand op,
            Map<String, Variable> inputs, Map<String, Variable> fields) {

        // Returns an expression for one operand and never emits code itself. Queries read from a
        // local, from this.<field> or from a context, depending on the inputs and fields maps and
        // on the context name. Literals become typed statements, and anything else is treated as
        // an expression.
        try {
            String rawXPathOrValue = op.getXpathValue();
            if ((rawXPathOrValue == null) || (rawXPathOrValue.length() == 0)) {
                return "null";
            }

            String classTypeName = op.getTypeName();

            String contextName = null;
            String xpathOrValue = null;
            boolean stateful = true;
            boolean callFromPageFlow = false;
            if (process instanceof TPageFlow) {
                callFromPageFlow = true;
                // A page flow whose state is "stateless" clears the stateful flag.
                if ("stateless".equals(((TPageFlow) process).getState())) {
                    stateful = false;
                }
            }
            // Array queries with no type name read the raw context value, copied when the operand
            // is passed by value.
            if (op.isArray()) {//数组
                if (op.isQuery()) {
                    contextName = XPathType.getContextName(rawXPathOrValue);
                    xpathOrValue = XPathType.unscope(rawXPathOrValue);

                    // Array queries that have a type name are converted from the List form into a
                    // typed array through DataBuilder.list2Array. The source is a field (this.x),
                    // then an input (local x), then the context, and is copied first when passed
                    // by value.
                    if ((classTypeName == null) || (classTypeName.trim().length() == 0)) {
                        if (op.isPassByValue()) {
                            return DataCopier.class.getName() + ".copy(" + contextName + ".get(\"" + xpathOrValue
                                    + "\"))";
                        } else {
                            return contextName + ".get(\"" + xpathOrValue + "\")";
                        }
                    } else {
                        //在ConstructBuilder中会将数组的所有参数构建成List的形式，在此将其重新构建为数组的形式
                        if (fields.containsKey(xpathOrValue)) {
                            //非流程中间变量,非业务流程传参加this获取
                            if (op.isPassByValue()) {
                                return "(" + classTypeName + "[])" + DataBuilder.class.getName() + ".list2Array("
                                        + DataCopier.class.getName() + ".copy(" + "this." + xpathOrValue + ")," + classTypeName
                                        + ".class)";
                            } else {
                                return "(" + classTypeName + "[])" + DataBuilder.class.getName() + ".list2Array("
                                        + "this." + xpathOrValue + "," + classTypeName
                                        + ".class)";
                            }
                        } else if (inputs.containsKey(xpathOrValue)) {
                            //非流程中间变量
                            if (op.isPassByValue()) {
                                return "(" + classTypeName + "[])" + DataBuilder.class.getName() + ".list2Array("
                                        + DataCopier.class.getName() + ".copy(" + xpathOrValue + ")," + classTypeName
                                        + ".class)";
                            } else {
                                return "(" + classTypeName + "[])" + DataBuilder.class.getName() + ".list2Array("
                                        + xpathOrValue + "," + classTypeName
                                        + ".class)";
                            }
                        } else {
                            if (op.isPassByValue()) {
                                return "(" + classTypeName + "[])" + DataBuilder.class.getName() + ".list2Array("
                                        + DataCopier.class.getName() + ".copy(" + contextName + ".get(\"" + xpathOrValue
                                        + "\")),"
                                        + classTypeName + ".class)";
                            }
                            return "(" + classTypeName + "[])" + DataBuilder.class.getName() + ".list2Array("
                                    + contextName + ".get(\"" + xpathOrValue
                                    + "\")," + classTypeName + ".class)";

                        }
                    }
                } else if (op.isExpression()) {
                    return "(" + classTypeName + "[])" + rawXPathOrValue;
                }
            }
            if (op.isLiteral()) {
                // Literal text is turned into a statement typed by the operand's Java class, for
                // example a value coerced to int when the class is int.
                return LiteralType.toTypedStmt(rawXPathOrValue, op.getTypeJavaClass().getName());
            } else if (op.isQuery()) {
                contextName = XPathType.getContextName(rawXPathOrValue);
                xpathOrValue = XPathType.unscope(rawXPathOrValue);

                // Inside the flow-thread context, a field is read directly from this; any other
                // name is read through a scoped context getter.
                if ("__flowContextThread.get()".equals(contextName)) {
                    //父和子都是流程
                    if (fields.containsKey(xpathOrValue)) {
                        //非流程中间变量
                        return ExpressionType.toTypedStmt("this." + xpathOrValue,
                                op.getTypeJavaClass().getName(),
                                op.isPassByValue());
                    } else {
                        return XPathType.buildScopedContextGetter(rawXPathOrValue, classTypeName,
                                op.isPassByValue());
                    }
                } else {
                    //父流程形参,子流程是有状态流程或子和父都是页面流程
                    if (inputs.containsKey(xpathOrValue)) {
                        //非流程中间变量
                        return ExpressionType.toTypedStmt(xpathOrValue,
                                op.getTypeJavaClass().getName(),
                                op.isPassByValue());
                    } else {
                        if (fields.containsKey(xpathOrValue)) {
                            if (!callFromPageFlow) {
                                //非流程中间变量
                                return ExpressionType.toTypedStmt("this." + xpathOrValue,
                                        op.getTypeJavaClass().getName(), op.isPassByValue());
                            } else {// PageFlow
                                return XPathType.buildScopedContextGetter(rawXPathOrValue, classTypeName,
                                        op.isPassByValue());
                            }
                        } else {
                            return XPathType.buildScopedContextGetter(rawXPathOrValue, classTypeName,
                                    op.isPassByValue());
                        }

                    }
                }
            } else {
                return ExpressionType.toTypedStmt(rawXPathOrValue, classTypeName, op.isPassByValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private String buildBiz(TInvoke invoke, TDirectBiz biz,
            Map<String, Variable> inputs, Map<String, Variable> fields) {
        return null;
    }

    /**
     * Decodes the call target of a pojo or spring partner. A missing type counts as "literal", and
     * a literal uses the text as is. An "expression" type wraps the text in parentheses; any other
     * type becomes a context getter cast to String.
     */
    protected InvokePartner parsePartner(TOperand partner) {
        InvokePartner p = new InvokePartner();
        String partnerType = partner.getType();

        if (partnerType == null) {
            partnerType = "literal"; // compatible
        }

        if ("literal".equals(partnerType)) {
            p.setConstantTarget(true);
            p.setTarget((String) partner.getMixed().getValue(0));
        } else if ("expression".equals(partnerType)) {
            p.setXpathTarget(true);
            p.setTarget("(" + (String) partner.getMixed().getValue(0) + ")");
        } else {
            p.setExpressionTarget(true);
            p.setTarget(buildContextGetter((String) partner.getMixed().getValue(0), "java.lang.String"));
        }
        return p;
    }

    /**
     * 解析invoke中appName、partner
     * @param partner
     * @return
     */
    protected InvokePartner parsePartnerForApp(TOperand partner) {
        InvokePartner p = new InvokePartner();
        String partnerType = partner.getType();

        if (partnerType == null) {
            partnerType = "literal"; // compatible
        }

        String allPath = (String) partner.getMixed().getValue(0);
        boolean appVariable = false;// 是否appName是一个变量
        if (allPath.charAt(0) == '$') {
            appVariable = true;
            allPath = allPath.substring(1);
        } else {
            appVariable = false;
        }
        String appName = "";
        String targetName = "";
        if (allPath.indexOf("$") > -1) {
            appName = allPath.substring(0, allPath.indexOf("$"));
            targetName = allPath.substring(allPath.indexOf("$") + 1);
        } else {
            targetName = allPath;
        }
        p.setAppNameVariable(appVariable);
        if (appVariable) {
            // A variable app name is emitted as a context getter cast to String, and buildService
            // then assigns it to __appName.
            p.setAppXPath(buildContextGetter(appName, "java.lang.String"));
        } else {
            p.setAppXPath(appName);
        }
        // Target handling here matches parsePartner, but it applies to the part after the app
        // separator.
        if ("literal".equals(partnerType)) {
            p.setConstantTarget(true);
            p.setTarget(targetName);
        } else if ("expression".equals(partnerType)) {
            p.setXpathTarget(true);
            p.setTarget("(" + targetName + ")");
        } else {
            p.setExpressionTarget(true);
            p.setTarget(buildContextGetter(targetName, "java.lang.String"));
        }
        return p;
    }

    /**
     * Emits an Object[] named varName, with one assignment per input, built by buildArg and kept
     * in input order.
     */
    protected String buildCallParamsArray(TProcess process, String varName,
            TInputVariables params, Map<String, Variable> inputs,
            Map<String, Variable> fields, boolean callFromFlow)
            throws ClassNotFoundException {
        StringBuilder sb = new StringBuilder();

        if (params != null) {
            EList list = params.getInputVariable();
            int size;
            if ((list != null) && ((size = list.size()) > 0)) {
                sb.append("  Object[] " + varName + " =  new Object[" + size + "];" + "\n");
                for (int i = 0; i < size; i++) {
                    TCloneableOperand operand = (TCloneableOperand) list.get(i);
                    Operand op = buildOperand(operand);
                    String arg = buildArg(process, op, inputs, fields);
                    sb.append(varName + "[" + i + "] = " + arg + ";" + "\n");
                    // For an expression operand, every field or input whose name appears anywhere
                    // in the expression text is written into a context. The match is by substring,
                    // so a field named "a" also matches "data". These set statements are emitted
                    // after the element's assignment.
                    if (op.isExpression()) {
                        String xpathOrValue = op.getXpathValue();

                        if (xpathOrValue != null) {
                            Iterator itFields = fields.keySet().iterator();
                            while (itFields.hasNext()) {
                                String str = (String) itFields.next();
                                if (xpathOrValue.indexOf(str) >= 0) {
                                    // 处理中间变量
                                    if (callFromFlow) {
                                        // Fields go to the flow-thread context when called from a
                                        // flow and to __context otherwise; their values always
                                        // come from this.<name>.
                                        sb.append("      __flowContextThread.get().set(\"" + str + "\",this."
                                                + str + ");" + "\n");
                                    } else {
                                        sb.append("      __context.set(\"" + str + "\",this."
                                                + str + ");" + "\n");
                                    }
                                }
                            }
                            Iterator itInputs = inputs.keySet().iterator();
                            while (itInputs.hasNext()) {
                                String str = (String) itInputs.next();
                                if (xpathOrValue.indexOf(str) >= 0) {
                                    // 处理输入全局变量
                                    if (callFromFlow) {
                                        // Inputs are set into __context in both cases.
                                        sb.append("      __context.set(\"" + str + "\"," + str + ");" + "\n");
                                    } else {
                                        sb.append("      __context.set(\"" + str + "\"," + str + ");" + "\n");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // With no inputs, a zero-length array is still declared so that later references to
        // __params compile. This fallback always uses the name __params, whatever varName is.
        if (sb.length() < 1) {
            sb.append("  Object[] __params =  new Object[0];\n");
        }
        return sb.toString();
    }

    /**
     * Collects the output operands of an invoke, a subprocess (from its flow) or a web-service
     * invoke, in declared order. The position of each operand is the index used for __returnArray
     * in buildService.
     */
    protected Operand[] buildOutputOperand(TActivity activity)
            throws ClassNotFoundException {
        TOutputVariables out = null;
        if (activity instanceof TInvoke) {
            TInvoke invoke = (TInvoke) activity;
            out = invoke.getOutputVariables();
        } else if (activity instanceof TSubprocess) {
            TSubprocess invoke = (TSubprocess) activity;
            out = invoke.getFlow().getOutputVariables();
        } else if (activity instanceof TInvokeWebservice) {
            out = ((TInvokeWebservice) activity).getOutputVariables();
        }

        // An activity that is neither an invoke, a subprocess nor a web-service call, or that declares no outputs,
        // yields an empty array and never null.
        if (out == null) {
            return new Operand[0];
        }

        EList list = out.getOutputVariable();
        int size;

        if ((list != null) && ((size = list.size()) >= 1)) {
            Operand[] operands = new Operand[size];
            for (int i = 0; i < size; i++) {
                operands[i] = buildOperand((TOperand) list.get(i));
            }
            return operands;
        }
        return new Operand[0];
    }

    /**
     * Emits statements that read an output back out of the context into the generated variable it
     * names, so that locals and fields match the context. Only query outputs are handled; others
     * produce "".
     */
    protected String buildSetReturnValueToInputOrField(Operand retValue, Map<String, Variable> inputs, Map<String, Variable> fields) {
        StringBuilder sb = new StringBuilder();
        if (retValue.isQuery()) {
            String rawXPath = retValue.getXpathValue();
            String xpath = XPathType.unscope(rawXPath);
            String contextName = XPathType.getContextName(rawXPath);
            // In the flow-thread context, only fields are refreshed; inputs are left as they are.
            if ("__flowContextThread.get()".equals(contextName)) {
                if (fields.containsKey(xpath)) {
                    //父和子都是流程
                    Variable v = fields.get(xpath);
                    sb.append("    this." + xpath + "=");
                    // Array variables are rebuilt from the context's list form with list2Array and
                    // cast to the declared array type. Scalars are read with a getter cast to the
                    // variable's type.
                    if (v.isArray()) {
                        sb.append("(" + v.getTypeName() + "[])");
                        String type = null;//不cast
                        sb.append(DataBuilder.class.getName() + ".list2Array(" + buildContextGetter(rawXPath, type)
                                + "," + v.getTypeClass().getCanonicalName() + ".class)");
                    } else {
                        String type = v.getTypeName();
                        sb.append(buildContextGetter(rawXPath, type));
                    }
                    sb.append(";\n");
                    // A non-array DataObject is checked against its declared data object type
                    // after assignment. A null value skips the check, and DataObject arrays get an
                    // empty block.
                    if (v.isDataObject()) {
                        sb.append("{");
                        if (!v.isArray()) {
                            sb.append("DataObject _____tmp = (DataObject)this." + xpath
                                    + ";\n");
                            sb.append("if(_____tmp!=null){\n" + DataBuilder.class.getName()
                                    + ".checkedDataObjectIsAssignableFrom(_____tmp,\"" + v.getDataObjectType()
                                    + "\");\n}" + "\n");
                        }

                        sb.append("}\n");
                    }
                }
            } else {
                // Outside the flow-thread context, inputs are refreshed first; a field of the same
                // name is refreshed only when there is no such input.
                if (inputs.containsKey(xpath)) {
                    Variable v = inputs.get(xpath);
                    sb.append("    " + xpath + "=");
                    if (v.isArray()) {
                        sb.append("(" + v.getTypeName() + "[])");
                        String type = null;//不cast
                        sb.append(DataBuilder.class.getName() + ".list2Array(" + buildContextGetter(rawXPath, type)
                                + "," + v.getTypeClass().getCanonicalName() + ".class)");
                    } else {
                        String type = v.getTypeName();
                        sb.append(buildContextGetter(xpath, type));
                    }
                    sb.append(";\n");
                    if (v.isDataObject()) {
                        sb.append("{");
                        if (!v.isArray()) {
                            sb.append("DataObject _____tmp = (DataObject)"
                                    + xpath + ";\n");
                            sb.append("if(_____tmp!=null){\n" + DataBuilder.class.getName()
                                    + ".checkedDataObjectIsAssignableFrom(_____tmp,\"" + v.getDataObjectType()
                                    + "\");\n}" + "\n");
                        }
                        sb.append("}\n");
                    }
                } else if (fields.containsKey(xpath)) {//output是中间变量，要重新赋值
                    Variable v = fields.get(xpath);
                    sb.append("    this." + xpath + "=");
                    if (v.isArray()) {
                        sb.append("(" + v.getTypeName() + "[])");
                        String type = null;//不cast
                        sb.append(DataBuilder.class.getName() + ".list2Array(" + buildContextGetter(rawXPath, type)
                                + "," + v.getTypeClass().getCanonicalName() + ".class)");
                    } else {
                        String type = v.getTypeName();
                        sb.append(buildContextGetter(rawXPath, type));
                    }
                    sb.append(";\n");
                    if (v.isDataObject()) {
                        sb.append("{");
                        if (!v.isArray()) {
                            sb.append("DataObject _____tmp = (DataObject)this." + xpath
                                    + ";\n");
                            sb.append("if(_____tmp!=null){\n" + DataBuilder.class.getName()
                                    + ".checkedDataObjectIsAssignableFrom(_____tmp,\"" + v.getDataObjectType()
                                    + "\");\n}" + "\n");
                        }

                        sb.append("}\n");
                    }
                }
            }
        }
        return sb.toString();
    }

}
