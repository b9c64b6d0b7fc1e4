/*
 * Generates the Java source of a business-logic class from a TBusinessLogic model, writing text
 * through the inherited writer. build() fixes the order: the output, input and field definitions
 * are parsed into maps shared with the superclass, checked against each other, and only then is
 * class text emitted. That text is the constructor, the service invokers, getVariables, one method
 * per activity, the _invoke dispatch loop and the public invoke(Object[]) wrapper. Parsing must
 * come first because the emitted parameter lists, array sizes and field registrations are all read
 * from those maps. Outputs are parsed before inputs so that an input also named as an output is
 * left out of the _invoke parameters and copied into the same-named field instead.
 */
package com.peldelia.engine.core.impl.build;

import com.allavan.common.statistic.StatisticManager;
import com.allavan.data.datacontext.IMUODataContext;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TCatchStart;
import com.peldelia.emf.core.process.TInputs;
import com.peldelia.emf.core.process.TLoopStart;
import com.peldelia.emf.core.process.TOutputs;
import com.peldelia.emf.core.process.TVariable;
import com.peldelia.emf.core.process.TVariables;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.exception.NoTypeDefinedException;
import com.peldelia.engine.core.impl.AbstractJavaBL;
import com.peldelia.engine.core.impl.Const;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.InputDataSynchronizer;
import com.peldelia.engine.core.impl.Unique;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.methodbuilders.MethodBuilder;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.ext.common.statistic.BizflowStatisticMessage;
import com.peldelia.ext.engine.core.ExceptionConstant;

import commonj.sdo.DataObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Relies on inherited state (writer, process, clsName, inputVariables, fieldVariables, the
 * inputParams strings, startID, activities) that the parse steps fill and the write steps read;
 * outputVariables is the only map declared here.
 */
public class BLClassBuilder extends AbstractClassBuilder implements Const{

    /**
     * 输出变量
     */
    protected LinkedHashMap<String, Variable> outputVariables = new LinkedHashMap<String, Variable>();

    public BLClassBuilder() {
        super();
    }

    /**
     * Rejects a null process or qName with IllegalArgumentException before the inherited file
     * build starts, so generation never begins with missing input.
     */
    public String buildFile(TBusinessLogic process, String qName) throws Exception {
        assertParams(process, qName);
        return super.buildFile(process, qName);
    }

    /**
     * Same argument check as buildFile, ahead of the inherited build that returns the generated
     * source as a string.
     */
    public String buildString(TBusinessLogic process, String qName) throws Exception {
        assertParams(process, qName);
        return super.buildString(process, qName);
    }

    /**
     * An input and an output with the same name share one field of the generated class, because
     * writeInputsDeclaration assigns the input to this.name. So both must agree on array-ness and
     * type name, or a ClassBuildException naming both is thrown. For example, input count:int with
     * output count:int[] fails. Names present in only one map are not checked.
     */
    protected void validateInputAndOutput(){
        Iterator<Variable> outs = outputVariables.values().iterator();
        while(outs.hasNext()){
            Variable out = outs.next();
            if(this.inputVariables.containsKey(out.getName())){
                Variable in = this.inputVariables.get(out.getName());
                if(out.isArray() != in.isArray()
                        || !out.getTypeName().equals(in.getTypeName())){
                    throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100044,new Object[]{in.getName(),out.getName()});
                }
            }
        }
    }

    /**
     * 构造BL类
     *
     * @throws Exception
     */
    protected void build() throws Exception {

        // The inherited flag is set before any parsing or writing, so every later step sees it.
        isBiz = true;
        // 提前解析TVariables的字段定义
        parseFields();
        // 解析输出信息,会设定fieldVariables
        parseOutputs();
        // 解析输入信息
        parseInputs();

        // 校验输入和输出参数
        validateInputAndOutput();

        // 组织import包路径
        parseImports();

        // 开始类定义，输出部分信息
        beginClass(AbstractJavaBL.class);

        // 构造属性和方法
        writeCommonFields(true);
        // Writes the class fields after the common fields, ahead of every method, and reads the
        // fieldVariables map, which parseOutputs has already extended with the outputs.
        buildFields();
        // Service invokers are written as instance fields before the constructor text; see
        // buildServiceVariable for why their textual order matters.
        buildServiceVariable();
        // Runs after the parse steps, because the constructor registers every field collected in
        // fieldVariables.
        buildConstructor();
        buildCommonMethods();
        // getVariables bakes the current sizes and contents of inputVariables and outputVariables
        // into the generated code, so both maps must already be complete.
        buildVariables();
        // Written last: activity methods, then _invoke, then invoke, which calls _invoke with the
        // parameter strings set by parseInputsBL.
        buildMethods();

        // 结束类定义
        endClass();

    }




    /**
     * 构造BL的构造函数
     *
     * @throws Exception
     */
    protected void buildConstructor() throws Exception {
        // 构造函数
        this.writer.write("public " + clsName + "(){" + "\n");
        // The generated constructor registers each field that is an array or a non-primitive in
        // __context under its own name, so the context and the field hold the same reference.
        // Primitive scalars are skipped, since storing them would only box a snapshot of the
        // value. Example: fields name:String, n:int and ids:int[] produce set calls for name and
        // ids only.
        Variable[] vars = (Variable[]) fieldVariables.values().toArray(new Variable[0]);
        for(int i = 0; i < vars.length; i++) {
            if(vars[i].isArray() || !vars[i].isPrimitive()){
                this.writer.write("     __context.set(\"" + vars[i].getName() + "\"," + vars[i].getName() + ");" + "\n");
            }
        }
        this.writer.write("}\n");
    }

    /**
     * 构建getVariables方法
     * @throws Exception
     */
    protected void buildVariables() throws Exception {
        // The generated getVariables caches the variable descriptors in _eosInternal.getAttrs()
        // under the input and output keys. Any category other than the input key reads the output
        // entry.
        this.writer.write("public Variable[] getVariables(String category){\n");
        this.writer.write("  Variable[]variables = null;\n");
        this.writer.write("  if(category.equals(Operation.BIZ_INPUT_VARIBLE)){\n");
        this.writer.write("      variables = (Variable[])this._eosInternal.getAttrs().get(Operation.BIZ_INPUT_VARIBLE);\n");
        this.writer.write("  }else{\n");
        this.writer.write("      variables = (Variable[])this._eosInternal.getAttrs().get(Operation.BIZ_OUTPUT_VARIBLE);\n");
        this.writer.write("  }\n");


        // The arrays are built lazily on the first call and stored under both keys, so later calls
        // for either category skip this block.
        this.writer.write("  if(variables == null){\n");

        // The array length is fixed at generation time from the map size; for example, three
        // inputs emit new Variable[3].
        this.writer.write("      Variable[]__inputVariables = new Variable[" +inputVariables.size() + "];" +"\n");
        Iterator<Variable> vars = inputVariables.values().iterator();
        int i = 0;
        while(vars.hasNext()){
            Variable v = vars.next();
            // The index follows LinkedHashMap insertion order, which is the declaration order of
            // the inputs. The inherited writeVariable returns the statements that fill element i.
            this.writer.write("      __inputVariables["+i+"] = new Variable();" + "\n");
            this.writer.write(writeVariable(v,"__inputVariables",i));
            i++;
        }
        this.writer.write("\n");

        // Outputs use the same scheme. Their order comes from parseOutputs and includes any
        // entries already present in a map supplied through setOutputVariables.
        this.writer.write("      Variable[]__outputVariables = new Variable[" +outputVariables.size() + "];" +"\n");
        vars = outputVariables.values().iterator();
        i = 0;
        while(vars.hasNext()){
            Variable v = vars.next();
            this.writer.write("      __outputVariables["+i+"] = new Variable();" + "\n");
            this.writer.write(writeVariable(v,"__outputVariables",i));
            i++;
        }

        this.writer.write("      this._eosInternal.getAttrs().put(Operation.BIZ_INPUT_VARIBLE, __inputVariables);\n");
        this.writer.write("      this._eosInternal.getAttrs().put(Operation.BIZ_OUTPUT_VARIBLE, __outputVariables);\n");

        // On this first call the result is looked up with category itself as the key.
        this.writer.write("      variables = (Variable[])this._eosInternal.getAttrs().get(category);\n");

        this.writer.write("   }\n");
        this.writer.write("   return variables;\n");

        this.writer.write("}\n");
    }


    /**
     * 创建逻辑组件构件
     *
     * @throws Exception
     */
    // 实现TBusinessLogic中nodes里面定义的各个过程
    private void buildMethods() throws Exception {
        // 构建Activity对应的方法
        buildMethodsForActivities();

        // 构建运行函数_invoke
        buildInvoke0();

        // 构建运行函数invoke(Object[])
        buildInvoke1();
    }

    /**
     * The generated _invoke is a state machine. __eosCurrentActivityID starts at startID. Each
     * case calls the activity's method, whose return value becomes the next case to run. The loop
     * ends when that value is negative or matches no case (default sets -1), and then the
     * __results field is returned.
     */
    private void buildInvoke0() throws IOException {
        this.writer.write("public Object[] _invoke(");
        this.writer.write(inputParamsDecl);
        this.writer.write(") throws Throwable{\n");
        this.writer.write("int __eosCurrentActivityID=" + startID + ";");

        this.writer.write("\n");
        // 设置context变量等
        setInputsAndVariables2Context();
        this.writer.write("  while(__eosCurrentActivityID>=0){" + lineNumberSuffix("1",2) + "\n");
        this.writer.write("    switch(__eosCurrentActivityID){\n");
        // Both restore texts are built once and pasted after every activity call: one for the
        // local input variables and one, with a this. prefix, for the fields.
        String restoreStmts = InputDataSynchronizer.buildRestoreAllStmts(inputVariables);
        String restoreFields = InputDataSynchronizer.buildRestoreAllStmtsAddThis(fieldVariables);
        // Counted so the line-number suffix on each call line accounts for the restore lines that
        // follow it. With three restore lines, the suffix gets 2 + 3 = 5.
        int lineCount = EngineHelper.countLines(restoreStmts);
        for (TActivity activity : activities) {
            // Activities for which MethodBuilder reports no built "bl" method get no case. An ID
            // pointing at one of them reaches the default branch and ends the loop.
            if (!MethodBuilder.isMethodBuilt(activity.getType(), "bl"))
                continue;
            // Grouped activities get no case of their own. Loop starts and catch starts still get
            // one even when grouped.
            if (!(activity instanceof TLoopStart) && !(activity instanceof TCatchStart) && activity.isGrouped()) {
                continue;
            }
            // Case labels are Unique.getUniqueInt values, while the called method is named by
            // activity.getId(). The values the activity methods return must therefore match these
            // integers.
            int sourceLine = Unique.getUniqueInt(activity);
            this.writer.write("    case " + sourceLine + ":" + "\n");
            this.writer.write("      __eosCurrentActivityID=" + activity.getId() + "(__context");
            // A comma is written only when there are call arguments. With inputs a and b the line
            // reads act(__context,a,b); with no inputs it reads act(__context).
            if (inputParamsCall != null && inputParamsCall.length() > 0)
                this.writer.write(",");
            this.writer.write(inputParamsCall + ");" + lineNumberSuffix(activity.getId(),2+lineCount) + "\n");
            this.writer.write(restoreStmts);
            this.writer.write(restoreFields);
            this.writer.write("      break;\n");
        }
        this.writer.write("    default: __eosCurrentActivityID=-1;break;\n");
        this.writer.write("    }\n");
        this.writer.write("  }\n");
        this.writer.write("  return __results;\n");
        this.writer.write("}\n");
    }

    /**
     * The generated invoke(Object[]) is the public entry point. It warns about null arguments,
     * sets up loggers and the session context, and pushes a statistic. It then converts __params
     * into typed locals, runs _invoke and calls the before/after/exception/finally handlers around
     * it. In finally it pops the statistic and may force a rollback.
     */
    private void buildInvoke1() throws IOException {
        // invoke method
        this.writer.write("public Object[] invoke(Object[] __params) throws Throwable{");


        this.writer.write("\n");
        this.writer.write("Logger tracelog = TraceLoggerFactory.getLogger(this.getQName());\n");
        this.writer.write("Variable[] variables = this.getVariables(Operation.BIZ_INPUT_VARIBLE);\n");
        // This pass only logs. Missing or wrongly typed arguments are rejected later by the code
        // from writeInputsDeclaration.
        this.writer.write("if (__params != null) {\n");
        this.writer.write("    for(int i = 0; i < __params.length; i++) {\n");
        this.writer.write("        if(__params[i] == null) {\n");
        // A null param only produces a warning. A param past the input variables array, as with
        // varargs, is named after the last input, or by its index when there is no input.
        this.writer.write("            tracelog.warn(\"Warning: [biz={0}][param={1}] is null.\", new Object[]{this.getQName(), (i < variables.length ? variables[i].getName() : (variables.length > 0 ? variables[variables.length - 1].getName() : String.valueOf(i)))});\n");
        this.writer.write("        }\n");
        this.writer.write("    }\n");
        this.writer.write("}\n");
        this.writer.write("SysLogger log = LoggerFactory.getLogicflowSysLogger();\n");
        this.writer.write("com.peldelia.ext.common.logging.EngineLogger engineLog = null;\n");
        this.writer.write("sessionContext = DataContextManager.current().getMUODataContext();\n");
        this.writer.write("engineLog = LoggerFactory.getBizlogicCurrentEngineLogger();\n");
        // Declared before try and set true right after the push, so finally can tell whether a
        // push happened when an exception is thrown earlier.
        this.writer.write("boolean __statPushed = false;\n");


        this.writer.write("try{\n");

        // The context name and process name are set before beforeHandlers runs and before any
        // engine log line reads the context.
        this.writer.write("this.__context.setName(this.getQName());\n");
        this.writer.write("this.__context.setProcessName(this.getProcessName());\n");

        this.writer.write("this.beforeHandlers(null,__context);\n");
        // The user object and its remote IP stay null when there is no session context or no user.
        // The statistic message then receives a null IP rather than failing.
        this.writer.write("IUserObject __userObject = null;");
        this.writer.write("if(sessionContext != null)");
        this.writer.write("__userObject = ((" + IMUODataContext.class.getName() + ")sessionContext).getUserObject();");
        this.writer.write("String __remoteIP = null;");
        this.writer.write("if(__userObject != null) __remoteIP = __userObject.getUserRemoteIP();");
        this.writer.write(StatisticManager.class.getName() + ".push(new " + BizflowStatisticMessage.class.getName() + "(this.getQName(),"
                + "DataContextManager.current().getContextStack().getUniqueID(),__remoteIP));\n");
        this.writer.write("__statPushed = true;\n");
        // Argument conversion is emitted inside try, so a bad argument reaches the Throwable
        // catch, the exception handlers and the logging like any other failure.
        writeInputsDeclaration();
        this.writer.write("log.entry();\n");
        this.writer.write("engineLog.log(\"start\", \"[@qName][\" + this.getQName() + \"]\" + com.peldelia.ext.common.logging.LoggerContext.getEngineLoggerContextString(this.__context));\n");
        // Called with inputParamsCall, which holds the locals just declared, minus any input that
        // is also an output.
        this.writer.write("Object[] results =  _invoke(");
        this.writer.write(inputParamsCall);
        this.writer.write(");" + lineNumberSuffix("2"));
        this.writer.write("\n");
        this.writer.write("this.afterHandlers(null,__context);\n");
        this.writer.write("log.exit();\n");
        this.writer.write("engineLog.log(\"end\", \"[@qName][\" + this.getQName() + \"]\" + com.peldelia.ext.common.logging.LoggerContext.getEngineLoggerContextString(this.__context));\n");
        // A null result from _invoke is turned into an empty array, so callers never get null
        // back.
        this.writer.write("if(results == null){\n");
        this.writer.write("  results = new Object[0];\n");
        this.writer.write("}\n");

        this.writer.write("return results;\n");
        // Must precede the Throwable catch, since Java rejects a catch for a subclass placed after
        // its superclass. This path records and logs the exception but skips exceptionHandlers.
        this.writer.write("}catch(com.allavan.engine.core.exception.HandlerTerminateException __ex){\n");
        this.writer.write("  __context.set(\"__exception\",__ex);\n");
        this.writer.write("  log.exception(__ex.getMessage());\n");
        this.writer.write("  engineLog.log(\"exception\", \"[@qName][\" + this.getQName() + \"]\" + com.peldelia.ext.common.logging.LoggerContext.getEngineLoggerContextString(this.__context), __ex);\n");
        this.writer.write("  throw __ex;\n");

        // Every other throwable is stored under "__exception" before exceptionHandlers runs, so
        // the handlers can read it from the context. It is then logged and rethrown unchanged.
        this.writer.write("}catch(Throwable  __ex){\n");
        this.writer.write("  __context.set(\"__exception\",__ex);\n");
        this.writer.write("  this.exceptionHandlers(null,__context,__ex);\n");
        this.writer.write("  log.exception(__ex.getMessage());\n");
        this.writer.write("  engineLog.log(\"exception\", \"[@qName][\" + this.getQName() + \"]\" + com.peldelia.ext.common.logging.LoggerContext.getEngineLoggerContextString(this.__context), __ex);\n");
        this.writer.write("  throw __ex;\n");
        this.writer.write("}finally{\n");
        // The statistic is popped in finally only when it was pushed, so every exit path keeps the
        // push and the pop balanced.
        this.writer.write("if(__statPushed) " + StatisticManager.class.getName() + ".pop();\n");
        this.writer.write("//如果不是一个嵌套事务, 而且 begin 之后没有 rollback或者commit, 在业务逻辑结束后, 默认rollback\n");
        // Reads the transaction proxy from _eosInternal. With no proxy, the rollback step is
        // skipped.
        this.writer.write("	TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();\n");
        this.writer.write("	if(txProxy != null){\n");
        this.writer.write("		if(!txProxy.isNestTx() && txProxy.getBeginCount() > 0){\n");
        this.writer.write("			txProxy.forceRollback();\n");
        this.writer.write("		}\n");
        this.writer.write("	}\n");
        // finallyHandlers runs after the statistic pop and the rollback decision, on success and
        // failure alike.
        this.writer.write("this.finallyHandlers(null,__context);\n");
        // The field is cleared so the instance keeps no per-call context after invoke returns.
        this.writer.write("sessionContext = null;\n");
        this.writer.write("}\n");
        this.writer.write("}");
        this.writer.write("\n");
    }

    /**
     * 检查输入参数
     *
     * @param process
     * @param qName
     * @throws IllegalArgumentException
     */
    private void assertParams(TBusinessLogic process, String qName) {
        // Only null is rejected; an empty qName passes through.
        if (process == null) {
            throw new IllegalArgumentException("process can't be null");
        }
        if (qName == null) {
            throw new IllegalArgumentException("process's qname can't be null");
        }
    }

    /**
     * 根据process的定义解析输入信息
     *
     * @throws NoTypeDefinedException
     * @throws ClassNotFoundException
     */
    private void parseInputs() throws ClassNotFoundException, NoTypeDefinedException {
        // Reset first so a process with no inputs yields empty strings, giving _invoke() and
        // act(__context). inputParamsType is not reset here.
        inputParamsDecl = "";
        inputParamsCall = "";
        TInputs inputs = ((TBusinessLogic) process).getInputs();
        if (inputs == null) {
            return;
        }
        // Both a missing list and an empty list leave inputVariables untouched.
        EList input = inputs.getInput();
        if (input == null || input.size() < 1) {
            return;
        }
        // 构造Java类的输入参数部分
        parseInputsBL(input);

    }

    /**
     * The first loop fills inputVariables in declaration order; a repeated name replaces the
     * earlier value but keeps its original position. The second loop builds three strings that
     * skip any input also declared as an output. Example: a:int, b:String[] and c (also an output)
     * give decl "int a,String[] b", call "a,b" and types "int,String[]".
     */
    protected void parseInputsBL(EList input) throws ClassNotFoundException, NoTypeDefinedException {
        int size = 0;
        if (input != null) {
            size = input.size();
        }
        StringBuilder sbDecl = new StringBuilder();
        StringBuilder sbCall = new StringBuilder();
        StringBuilder paramTypes = new StringBuilder();
        for (int i = 0; i < size; i++) {
            TVariable v = (TVariable) input.get(i);
            Variable o = parseVariable(v);
            inputVariables.put(o.getName(), o);
        }

        Iterator<Variable> it = inputVariables.values().iterator();
        while(it.hasNext()) {
            Variable o = it.next();
            if (outputVariables.containsKey(o.getName()))
                continue;
            // The separator is decided by the declaration builder's length, and all three builders
            // grow in step, so they stay aligned.
            if (sbDecl.length() > 0){
                sbDecl.append(",");
                paramTypes.append(",");
            }
            sbDecl.append(o.getTypeName());
            paramTypes.append(o.getTypeName());
            if (o.isArray()) {
                sbDecl.append("[]");
                paramTypes.append("[]");
            }
            sbDecl.append(" ").append(o.getName());

            if (sbCall.length() > 0){
                sbCall.append(",");
            }
            sbCall.append(o.getName());
        }
        inputParamsDecl = sbDecl.toString();
        inputParamsCall = sbCall.toString();
        inputParamsType = paramTypes.toString();
    }

    /**
     * Each service variable becomes a field __<name> of type IServiceInvoker. A type with no '/'
     * has its last dot turned into '/', so "pkg.Svc" becomes "pkg/Svc". A type whose only dot is a
     * leading one, or that has no dot at all, stays as is.
     */
    private void buildServiceVariable() throws IOException {
        TVariables variables = process.getServiceVariables();
        if (variables != null) {
            EList variable = variables.getVariable();
            if (variable != null && variable.size() > 0) {
                // __serviceContext is declared before the initializer blocks that use it, because
                // Java runs field initializers and instance initializers in textual order.
                this.writer.write("ServiceContext __serviceContext = new ServiceContext();\n");
                for (int i = 0; i < variable.size(); i++) {
                    TVariable op = (TVariable) variable.get(i);
                    String name = op.getName();
                    String serviceType = op.getServiceType();
                    if(serviceType.indexOf('/') < 0){
                        int indexOfDot = serviceType.lastIndexOf(".");
                        if(indexOfDot > 0)
                            serviceType = serviceType.substring(0,indexOfDot) + "/" +serviceType.substring(indexOfDot + 1);
                    }
                    boolean isRefService = false;
                    // A reference service needs a "this." prefix and exactly one dot, for example
                    // "this.ref/op". Normalization has already run at this point, so a type with
                    // no '/' no longer starts with "this.".
                    if(serviceType.startsWith("this.")){
                        int index = serviceType.indexOf('.');
                        if(index == serviceType.lastIndexOf('.')){
                            isRefService = true;
                        }
                    }

                    if(isRefService){
                        // A reference service is fetched from the component's references instead
                        // of being located through ServiceContext.
                        this.writer.write("   IServiceInvoker __" + name + " =" +
                                "(IServiceInvoker) ((ILogicComponent)this.__component).getReference(\"" + serviceType + "\");\n");
                    }else{
                        this.writer.write("   IServiceInvoker __" + name + ";\n");
                        this.writer.write("   {\n");
                        // Lookup failures are printed and the field stays null. The generated
                        // constructor does not fail.
                        this.writer.write("     try{\n");
                        this.writer.write("        __" + name + " = (IServiceInvoker) __serviceContext.locateService(\"" + serviceType + "\");\n");
                        this.writer.write("     }catch(Exception e){\n");
                        this.writer.write("        e.printStackTrace();\n");
                        this.writer.write("     }\n");

                        this.writer.write("    }\n");
                    }
                }
            }
        }
    }

    /**
     * 解析输出信息
     */
    protected void parseOutputs() throws ClassNotFoundException, NoTypeDefinedException {
        // Each output is put into both outputVariables and fieldVariables, so every output becomes
        // a field of the generated class. This must run before parseInputs, which uses
        // outputVariables to drop inputs from the parameter lists.
        TOutputs outputs = ((TBusinessLogic) process).getOutputs();
        if (outputs == null) {
            return;
        }
        EList eList = outputs.getOutput();
        for (int i = 0; i < eList.size(); i++) {
            TVariable v = (TVariable) eList.get(i);
            Variable o = parseVariable(v);
            outputVariables.put(o.getName(), o);
            //同时加入字段中
            fieldVariables.put(o.getName(), o);
        }
    }

    /**
     * 写入输入变量的声明代码，并进行check
     */
    private void writeInputsDeclaration() throws IOException {
        // Emits, inside invoke, one typed local per input converted from __params[i], where i
        // counts all inputs in declaration order. Each conversion sits in its own try, so a
        // ClassCastException becomes an EOSEngineRuntimeException naming the parameter, the actual
        // class and the expected class. With varArgs, the last input is handled by
        // writeVarArgsDeclaration.
        boolean varArgs = false;
        if (((TBusinessLogic) process).getInputs() != null) {
            varArgs = ((TBusinessLogic) process).getInputs().isVarArgs();
        }
        writeCheckArgLength(varArgs);
        int i = 0;
        Iterator<Variable> it = inputVariables.values().iterator();
        while(it.hasNext()) {
            Variable op = it.next();

            // Only the last input can collect variable arguments. The loop stops there because
            // that input takes every remaining element of __params.
            if (i == inputVariables.size() - 1 && varArgs) {
                writeVarArgsDeclaration(op);
                break;
            }
            // For array inputs this is the element class, as the array branch's comparisons with
            // int.class and others show.
            Class cls = op.getTypeClass();
            this.writer.write(op.getTypeName());
            if (op.isArray())
                this.writer.write("[]");
            this.writer.write(" " + op.getName() + ";" + "\n");
            this.writer.write("try{\n");
            this.writer.write(" " + op.getName() + " = ");
            // Primitives use DataUtil.to<Type> and Number types go through a constructor. Dates,
            // DataObjects and other objects additionally register their declared type under
            // "xpath:/<name>" whenever the argument is null.
            if (!op.isArray()) {
                if (cls.isPrimitive()) {
                    this.writer.write(toJavaPrimitiveMethodName(cls) + "(__params[" + i + "]);" + "\n");
                } else if (Number.class.isAssignableFrom(cls)) {
                    // For example, an Integer at index 2 becomes new
                    // java.lang.Integer(DataBuilder.toNumberString(DataUtil.toString(__params[2]))).
                    this.writer.write(toJavaNumberCode(cls, i) + "\n");
                } else if (cls == String.class) {
                    this.writer.write("DataUtil.toString(__params[" + i + "]);" + "\n");
                } else if (Date.class.isAssignableFrom(cls)) {
                    this.writer.write("DataUtil.toDate(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:"
                            + op.getTypeName() + "\");}" + "\n");
                } else if (DataObject.class.isAssignableFrom(cls)) {
                    // A DataObject parameter is cast, then checked with instanceof. When a
                    // DataObjectType is declared, the value's type URI and name, joined as
                    // "uri.name", must also equal the declared string.
                    this.writer.write("(commonj.sdo.DataObject)__params[" + i + "];" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"sdo:"
                            + op.getDataObjectType() + "\");}" + "\n");
                    String xpathTypeName = "";
                    if(op.getDataObjectType() != null){
                        //有DataObjectType属性,表示是强类型的定义
                        xpathTypeName = commonj.sdo.DataObject.class.getName() +":"+ op.getDataObjectType();
                    }else{
                        xpathTypeName = commonj.sdo.DataObject.class.getName();
                    }
                    this.writer.write("if(__params[" + i + "] != null){" +"\n");
                    this.writer.write("  if(!(__params[" + i + "] instanceof " + commonj.sdo.DataObject.class.getName() + ")){" + "\n");
                    this.writer.write("    throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100066,"
                            + "\"Param Name:" + op.getName() + " ,Input param object type: \"+" + "__params[" + i + "].getClass().getName() +"
                            + "\" not match with define:" + xpathTypeName + "\"," +
                            "new Object[]{this.getQName(),\"" + op.getName() + "\",__params[" + i + "].getClass().getName(),\"" + xpathTypeName + "\"});" + "\n");
                    this.writer.write("  }\n");
                    if(op.getDataObjectType() != null){
                        String rightType = "";
                        rightType = "((" + commonj.sdo.DataObject.class.getName() +")__params[" + i + "]" + ")" +
                               ".getType().getURI() + \".\" " +
                                "+((" + commonj.sdo.DataObject.class.getName() +")__params[" + i + "]" +").getType().getName()";
                        this.writer.write("try{\n");
                        this.writer.write("  if(!\"" + op.getDataObjectType() + "\"" + ".equals(((" + commonj.sdo.DataObject.class.getName()
                                + ")__params[" + i + "]" +").getType().getURI() + \".\" +" +
                                "((" + commonj.sdo.DataObject.class.getName() +")__params[" + i + "]" +").getType().getName())){" +"\n");
                        this.writer.write("    throw new EOSEngineRuntimeException(ExceptionConstant"
                                + ".EOSEngineRuntimeException_16100067," +
                                "\"Param Name:" + op.getName() + " ,Input param object type: \"+" + rightType +"+"
                                + "\" not match with define:" + xpathTypeName + "\"," +
                                "new Object[]{this.getQName(),\"" + op.getName() + "\","+ rightType +",\"" + xpathTypeName + "\"});" + "\n");
                        this.writer.write("  }\n");
                        // The type-name mismatch exception is thrown inside this try and caught
                        // right away. A wrong SDO type on a scalar parameter is therefore only
                        // logged through tracelog.error, while a non-DataObject value still
                        // throws.
                        this.writer.write(" }\n catch(EOSEngineRuntimeException ___e){tracelog.error(___e.getMessage());}");
                    }

                    this.writer.write("}\n");
                } else {
                    this.writer.write("(" + op.getTypeName() + ")__params[" + i + "];" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:"
                            + op.getTypeName() + "\");}" + "\n");

                }
            } else {
                // Primitive and BigDecimal/BigInteger arrays are converted by DataBuilder helpers.
                // The registered type mapping names the element type followed by [].
                if (cls == int.class) {
                    this.writer.write(DataBuilder.class.getName() + ".toIntArray(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:int[]\");}" + "\n");
                } else if (cls == short.class) {
                    this.writer.write(DataBuilder.class.getName() + ".toShortArray(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:short[]\");}" + "\n");
                } else if (cls == char.class) {
                    this.writer.write(DataBuilder.class.getName() + ".toCharArray(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:char[]\");}" + "\n");
                } else if (cls == long.class) {
                    this.writer.write(DataBuilder.class.getName() + ".toLongArray(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:long[]\");}" + "\n");
                } else if (cls == float.class) {
                    this.writer.write(DataBuilder.class.getName() + ".toFloatArray(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:float[]\");}" + "\n");
                } else if (cls == double.class) {
                    this.writer.write(DataBuilder.class.getName() + ".toDoubleArray(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:double[]\");}" + "\n");
                } else if (cls == BigDecimal.class) {
                    this.writer.write(DataBuilder.class.getName() + ".toBigDecimalArray(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:"
                            + BigDecimal.class.getName() + "[]\");}" + "\n");
                } else if (cls == BigInteger.class) {
                    this.writer.write(DataBuilder.class.getName() + ".toBigIntegerArray(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:"
                            + BigInteger.class.getName() + "[]\");}" + "\n");
                } else if (cls == byte.class) {
                    this.writer.write(DataBuilder.class.getName() + ".toByteArray(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:byte[]\");}" + "\n");
                } else if (cls == boolean.class) {
                    this.writer.write(DataBuilder.class.getName() + ".toBooleanArray(__params[" + i + "]);" + "\n");
                    this.writer.write("if(__params[" + i + "]==null)");
                    this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:boolean[]\");}" + "\n");
                } else {
                    // Any other array is a direct cast. DataObject arrays then check every
                    // element, and those mismatches are thrown, not caught, unlike the scalar
                    // case.
                    this.writer.write("(" + cls.getName() + "[])__params[" + i + "];" + "\n");
                    if (op.isDataObject()) {
                        this.writer.write("if(__params[" + i + "]==null)");
                        this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"sdo:"
                                + op.getDataObjectType() + "[]\");}" + "\n");

                        String xpathTypeName = "";
                        if(op.getDataObjectType() != null){
                            //有DataObjectType属性,表示是强类型的定义
                            xpathTypeName = commonj.sdo.DataObject.class.getName() +":"+ op.getDataObjectType();
                        }else{
                            xpathTypeName = commonj.sdo.DataObject.class.getName();
                        }
                        this.writer.write("if(__params[" + i + "] != null){" +"\n");
                        this.writer.write("  commonj.sdo.DataObject[] __rightDataObject = (" + cls.getName() +
                                "[])__params[" + i + "];" + "\n");
                        this.writer.write("  for(int __i = 0;__i<__rightDataObject.length;__i++){\n");
                        this.writer.write("    if( !(__rightDataObject[__i] instanceof " + commonj.sdo.DataObject.class.getName() + ")){" + "\n");
                        this.writer.write("      throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100067,"
                                + "\"Param Name:" + op.getName() + " ,Input param object type: \"+" + "__params[" + i + "].getClass().getName() +"
                                + "\" not match with define:" + xpathTypeName + "\"," +
                                "new Object[]{this.getQName(),\"" + op.getName() + "\",__params[" + i + "].getClass().getName(),\"" + xpathTypeName + "\"});" + "\n");
                        this.writer.write("    }\n");
                        if(op.getDataObjectType() != null){
                            String rightType = "";
                            rightType ="((" + commonj.sdo.DataObject.class.getName() +")__rightDataObject[__i]).getType().getURI() + \".\" " +
                             "+((" + commonj.sdo.DataObject.class.getName() +")__rightDataObject[__i]" +").getType().getName()";
                            this.writer.write("    if(!\"" + op.getDataObjectType() + "\"" + ".equals(" + rightType + ") ){" +"\n");
                            this.writer.write("      throw new EOSEngineRuntimeException(ExceptionConstant"
                                    + ".EOSEngineRuntimeException_16100068," +
                                    "\"Param Name:" + op.getName() + " ,Input param object type: \"+" + rightType +"+"
                                    + "\" not match with define:" + xpathTypeName + "\"," +
                                    "new Object[]{this.getQName(),\"" + op.getName() + "\","+ rightType +",\"" + xpathTypeName + "\"});" + "\n");
                            this.writer.write("    }\n");
                        }
                        this.writer.write("  }\n");
                        this.writer.write("}\n");
                    } else {
                        this.writer.write("if(__params[" + i + "]==null)");
                        this.writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:"
                                + op.getTypeName() + "[]\");}" + "\n");
                    }
                }
            }
            // Closes the per-parameter try opened above. Only ClassCastException is translated;
            // any other conversion error propagates to invoke's catch blocks.
            this.writer.write("}catch(java.lang.ClassCastException ce){\n");
            this.writer.write("    throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100066,"
                    + "\"Param Name:" + op.getName() + " ,Input param object type: \"+" + "__params[" + i + "].getClass().getName() +"
                    + "\" not match with define:" + cls.getName() + "\"," +
                    "new Object[]{this.getQName(),\"" + op.getName() + "\",__params[" + i + "].getClass().getName(),\"" + cls.getName() + "\"});" + "\n");
            this.writer.write("}\n");
            i++;

        }
        // Runs after all locals exist. An input that is also an output is copied into its
        // same-named field, so the output starts with the caller's value.
        it = inputVariables.values().iterator();
        while(it.hasNext()) {
            Variable op = it.next();
            // 同时作为输出变量的输入变量, 赋值给同名字段
            if (outputVariables.containsKey(op.getName())) {
                this.writer.write("this." + op.getName() + " = " + op.getName() + ";" + "\n");
            }
        }

    }

    /**
     * The required count is the number of inputs, minus one when the last is variadic. A null or
     * shorter __params throws; extra elements are not rejected here. Example: three inputs with
     * varArgs give __paramDefineSize = 2.
     */
    private void writeCheckArgLength(boolean varArgs) throws IOException {
        int paramsSize = inputVariables.size();
        if (varArgs)
            paramsSize--;
        this.writer.write("int __paramDefineSize = " + paramsSize + ";" + "\n");

        this.writer.write("if(__params == null || __params.length < __paramDefineSize){\n");
        this.writer
                .write("throw new EOSEngineRuntimeException(ExceptionConstant."
                        + "EOSEngineRuntimeException_16100063, new Object[]{this.getQName()});\n");
        this.writer.write("}\n");

    }

    /**
     * The variadic input must be an array, otherwise ClassBuildException. The elements from index
     * size onward are copied into a new array. With two inputs and tags:String[] last, a __params
     * of length 5 fills tags from indexes 1..4, and a length of 1 gives an empty array.
     */
    private void writeVarArgsDeclaration(Variable op) throws IOException {
        Class cls = op.getTypeClass();
        this.writer.write(op.getTypeName());
        if (op.isArray()) {
            this.writer.write("[]");
            int size = inputVariables.size() - 1;
            this.writer.write(" " + op.getName() + " = null;" + "\n");
            this.writer.write("int __size = " + size + ";" + "\n");
            this.writer.write("if(__params.length <= " + size + "){" + "\n");
            this.writer.write(op.getName() + " = new " + op.getTypeName() + "[0];" + "\n");
            this.writer.write("}else{\n");
            this.writer.write(op.getName() + " = new " + op.getTypeName() + "[__params.length - __size];" + "\n");
            this.writer.write("for(int __i = __size; __i < __params.length; __i++){\n");
            this.writer.write(op.getName() + "[__i - __size] = ");
            if (cls.isPrimitive()) {
                // Element conversion follows the scalar rules, but Number types are built from
                // DataUtil.toString without DataBuilder.toNumberString. No DataObject checks or
                // type mappings are made, and no ClassCastException translation wraps this code.
                this.writer.write(toJavaPrimitiveMethodName(cls) + "(__params[__i]);" + "\n");
            } else if (Number.class.isAssignableFrom(cls)) {
                if (Number.class == cls)
                    this.writer.write("new " + BigDecimal.class.getName() + "(DataUtil.toString(__params[__i]));" + "\n");
                else
                    this.writer.write("new " + op.getTypeName() + "(DataUtil.toString(__params[__i]));" + "\n");
            } else if (cls == String.class) {
                this.writer.write("DataUtil.toString(__params[__i]);\n");
            } else if (Date.class.isAssignableFrom(cls)) {
                this.writer.write("DataUtil.toDate(__params[__i]);\n");
            } else {
                this.writer.write("(" + op.getTypeName() + ")__params[__i];" + "\n");
            }
            this.writer.write("}\n");
            this.writer.write("}\n");
        } else {
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100003);
        }

    }

    /**
     * Capitalizes the class name: int.class gives "DataUtil.toInt" and boolean.class gives
     * "DataUtil.toBoolean". Callers here pass only primitive classes, whose names are single
     * lowercase words.
     */
    public String toJavaPrimitiveMethodName(Class clazz) {
        String name = clazz.getName();
        return "DataUtil.to" + name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    /**
     * 返回class返回number类型的代码
     *
     * @param clazz
     * @param i
     * @return
     */
    public String toJavaNumberCode(Class clazz, int i) {
        // Appends the argument expression and the statement terminator to the constructor prefix,
        // so the result is a complete assignment right-hand side for __params[i].
        String str = toJavaNumberCode(clazz);
        str = str.concat("(DataBuilder.toNumberString(DataUtil.toString(__params[" + i + "])));");
        return str;
    }

    /**
     * 返回class返回number类型的代码
     *
     * @param clazz
     * @return
     */
    public String toJavaNumberCode(Class clazz) {
        String str = null;
        // Number is abstract, so a declared Number is built as a BigDecimal. Other classes use the
        // canonical name, which also renders nested classes with dots.
        if (clazz == Number.class) {
            str = "new " + BigDecimal.class.getName();
        } else {
            str = "new " + clazz.getCanonicalName();
        }
        return str;
    }

    /**
     * 构造活动的过程逻辑组件活动
     *
     * @throws java.lang.Exception
     */

    private void buildMethodsForActivities() throws Exception {
        EList list = process.getNodes();
        // With no nodes, no activity methods are written, and _invoke then holds only its default
        // case.
        if (list == null || list.size() < 1) {
            return;
        }
        super.buildMethodsForActivities(list, "bl");
    }

    /**
     * 构造活动第一行对Input和Output的引用设置
     *
     * @throws IOException
     */
    private void setInputsAndVariables2Context() throws IOException {
        // Passes both the input and field maps, so the generated start of _invoke can place inputs
        // and fields in the context before the loop runs.
        super.setInputsAndVariables2Context(inputVariables,fieldVariables);
    }

    protected String[] getAdditionalCommonfields() {
        // Adds the __results field that _invoke returns.
        return new String[] { "Object[] __results" };
    }

    protected void processQName(String qName) {
        // 初始化类名
        super.processQName(qName);
        // The source-map builder ties the generated file to sourceName and sourcePath, and its
        // line section is opened before any line is written.
        smapBuilder = new BLSMAPBuilder(clsName + ".java", sourceName, sourcePath);
        smapBuilder.startLineSection();
    }

    public Map<String, Variable> getOutputVariables(){
        // Returns the field itself, not a copy, so a caller's changes are seen by the next build.
        return this.outputVariables;
    }

    public void setOutputVariables(LinkedHashMap<String,Variable> outputVariables){
        // build adds parsed outputs on top of whatever entries the map set here already holds, so
        // it must be set before build runs.
        this.outputVariables = outputVariables;
    }

}
