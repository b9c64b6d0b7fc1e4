/*
 * Generates the Java source text of a business-logic class from a TBusinessLogic model, writing it
 * piece by piece through the inherited writer. build() first parses outputs, then inputs, into
 * shared name-keyed maps and checks that any name used both ways agrees in type. It then writes a
 * class extending AbstractJavaBL with constructors, service lookups, a cached getVariables, one
 * method per activity and the invoke entry points. At run time the generated invoke converts an
 * Object[] into typed locals and calls _invoke. _invoke runs __invokeBiz, whose loop dispatches to
 * one generated __choice method per activity until an activity yields 0 or an unknown ID.
 */
package com.peldelia.engine.core.impl.build;

import com.allavan.common.statistic.StatisticManager;
import com.allavan.data.datacontext.IMUODataContext;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TInputs;
import com.peldelia.emf.core.process.TOutputs;
import com.peldelia.emf.core.process.TVariable;
import com.peldelia.emf.core.process.TVariables;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.exception.NoTypeDefinedException;
import com.peldelia.engine.core.impl.AbstractJavaBL;
import com.peldelia.engine.core.impl.Const;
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

public class BLClassBuilder extends AbstractClassBuilder implements Const{
	/**
	 * Output variables keyed by name; insertion order fixes each output's index in the generated
	 * __outputVariables array and the length of __results.
	 */
	protected LinkedHashMap<String,Variable> outputVariables = new LinkedHashMap<String,Variable>();			
	public String buildFile(TBusinessLogic process, String qName) throws Exception {
		// Rejects a null model or name with IllegalArgumentException before any inherited building
		// starts.
		assertParams(process, qName);
		return super.buildFile(process, qName);
	}
	
	public String buildString(TBusinessLogic process, String qName)
																   throws Exception {
		// Same null checks as buildFile, applied before the inherited string build.
		assertParams(process, qName);
		return super.buildString(process, qName);
	}
	
	/**
	 * A name declared as both input and output must have the same array flag and type name. For
	 * example, an input "count" of int and an output "count" of int[] throws ClassBuildException
	 * with both names. Names found only on one side are not checked.
	 */
	protected void validateInputAndOutput(){
		Iterator<Variable> it = outputVariables.values().iterator();
		while(it.hasNext()){
			Variable out = it.next();
			if(inputVariables.containsKey(out.getName())){
				Variable in = inputVariables.get(out.getName());
				if(out.isArray() != in.isArray() || !out.getTypeName().equals(in.getTypeName())){
					throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100044,new Object[]{in.getName(),out.getName()});
				}
			}
		}
	}
	
	@Override
	protected void build()throws Exception{
		// The order matters: parseOutputs must run before parseInputs, because parseInputsBL drops
		// input names that are also outputs from the parameter lists. Validation needs both maps
		// filled, and the class body is written only after all parsing is done.
		isBiz = true;
		parseFields();
		parseOutputs();
		parseInputs();
		validateInputAndOutput();
		parseImports();
		this.beginClass(AbstractJavaBL.class);
		this.writeCommonFields(true);
		buildFields();
		buildServiceVariable();
		buildConstructor();
		buildConstructor2();
		buildCommonMethods();
		buildVariables();
		buildMethods();
		this.endClass();
	}
	
	/**
	 * Generated no-arg constructor. For every field that is an array or a non-primitive, it stores
	 * the field's object in __context under the field's name. Non-array primitive fields are
	 * skipped.
	 */
	protected void buildConstructor() throws Exception{
		writer.write("public " + clsName + "(){" + "\n");
		Variable[] vars = fieldVariables.values().toArray(new Variable[0]);
		for(int i=0;i< vars.length;i++){
			if(vars[i].isArray() || !vars[i].isPrimitive()){
				writer.write("     __context.set(\"" +vars[i].getName() +"\"," + vars[i].getName() +");" + "\n");
			}
		}
		writer.write("}\n");
	}
	
	/**
	 * Same as buildConstructor, but the generated constructor first passes head and attachment to
	 * the superclass constructor, before any context registration.
	 */
	protected void buildConstructor2() throws Exception{
		writer.write("public " + clsName + "(java.util.Map head,java.util.Map attachment){" + "\n");
		writer.write("super(head,attachment);\n");
		Variable[] vars = fieldVariables.values().toArray(new Variable[0]);
		for(int i=0;i< vars.length;i++){
			if(vars[i].isArray() || !vars[i].isPrimitive()){
				writer.write("     __context.set(\"" +vars[i].getName() +"\"," + vars[i].getName() +");" + "\n");	
			}			
		}
		writer.write("}\n");
	}
	
	/**
	 * Generated getVariables builds both Variable arrays only on the first call and caches them in
	 * the _eosInternal attributes; later calls read the cache. Any category other than the input
	 * key reads the output entry. With two inputs and one output, the generated code allocates
	 * Variable[2] and Variable[1], filled in map insertion order.
	 */
	protected void buildVariables()throws Exception{
		writer.write("public Variable[] getVariables(String category){\n");
		writer.write("  Variable[]variables = null;\n");
		writer.write("  if(category.equals(Operation.BIZ_INPUT_VARIBLE)){\n");
		writer.write("      variables = (Variable[])this._eosInternal.getAttrs().get(Operation.BIZ_INPUT_VARIBLE);\n");
		writer.write("  }else{\n");
		writer.write("      variables = (Variable[])this._eosInternal.getAttrs().get(Operation.BIZ_OUTPUT_VARIBLE);\n");
		writer.write("  }\n");
		writer.write("  if(variables == null){\n");
		writer.write("      Variable[]__inputVariables = new Variable[" + inputVariables.size() +"];" + "\n");
		Iterator<Variable> vars = inputVariables.values().iterator();
		for(int i=0;vars.hasNext();i++){
			Variable v = vars.next();
			writer.write("      __inputVariables[" + i + "] = new Variable();" + "\n");
			writer.write(writeVariable(v,"__inputVariables",i));
		}
		writer.write("\n");
		writer.write("      Variable[]__outputVariables = new Variable[" + outputVariables.size() +"];" + "\n");
		vars = outputVariables.values().iterator();
		for(int i=0;vars.hasNext();i++){
			Variable v = vars.next();
			writer.write("      __outputVariables[" + i + "] = new Variable();" + "\n");
			writer.write(writeVariable(v,"__outputVariables",i));
		}
		writer.write("      this._eosInternal.getAttrs().put(Operation.BIZ_INPUT_VARIBLE, __inputVariables);\n");
		writer.write("      this._eosInternal.getAttrs().put(Operation.BIZ_OUTPUT_VARIBLE, __outputVariables);\n");
		writer.write("      variables = (Variable[])this._eosInternal.getAttrs().get(category);\n");
		writer.write("   }\n");
		writer.write("   return variables;\n"); 
		writer.write("}\n");
	}
	/**
	 * Member order in the generated source does not affect Java semantics. Activity methods are
	 * written first, then _invoke, invoke, __restoreField with __invokeBiz, and finally the
	 * __choice methods.
	 */
	private void buildMethods() throws Exception {
		buildMethodsForActivities();
		buildInvoke0();
		buildInvoke1();
		buildInvoke2();
		buildChoiceInvoke2();
	}
	/**
	 * restoreStmts is computed once and reused, because every __choice method restores the same
	 * input locals. Each generated method declares a local per input, restores it, and calls the
	 * activity method. It then restores the inputs and fields again and records the returned next
	 * ID as the context cursor. Any Throwable is turned into a next ID by __throwException.
	 */
	private void buildChoiceInvoke2() throws IOException{
		String restoreStmts = InputDataSynchronizer.buildRestoreAllStmtsNoChange(inputVariables);
		Iterator itacts = allActivities.iterator();
		while(itacts.hasNext()){
			TActivity activity = (TActivity)itacts.next();
			// Uses the same "bl" test as the switch in __invokeBiz, so every case there has a
			// matching __choice method.
			if(!MethodBuilder.isMethodBuilt(activity.getType(),"bl")){
				continue;
			}
			writer.write("private int __choice" + activity.getId() + "(int __eosCurrentActivityID) throws Throwable{" + "\n");
			Iterator<Variable> ops = inputVariables.values().iterator();
			while(ops.hasNext()){
					Variable op = ops.next();
						if(op.isArray()){
							writer.write("  " + op.getTypeName() + " [] "  + op.getName() + ";" + "\n");
						}else{
							writer.write("  " + op.getTypeName() + " "  + op.getName() + ";" + "\n");
						}
			}
			writer.write(restoreStmts);
			writer.write("    try{\n");
			// The activity's id text is the called method's name. A comma is written only when
			// there are call arguments, so with no parameters the call is just (__context).
			writer.write("      __eosCurrentActivityID=" + activity.getId() + "(__context");
			if(inputParamsCall != null && inputParamsCall.length() > 0){
				writer.write(",");
			}
			writer.write(inputParamsCall + ");" + "\n");
			writer.write(restoreStmts);
			writer.write("__restoreField();\n");
			// Saving the next ID as the cursor lets a later __invokeBiz call resume from it
			// instead of from startID.
			writer.write("      __context.setCursorId(__eosCurrentActivityID);\n");
			writer.write("    }\n");
			writer.write("    catch(Throwable e){\n");
			writer.write("      __eosCurrentActivityID= __throwException(e);\n");
			writer.write("    }\n");
			writer.write("return __eosCurrentActivityID;\n");
			writer.write("}\n");
		}
	}
	/**
	 * __restoreField reloads every field through the statements built by InputDataSynchronizer.
	 * __invokeBiz starts from the context cursor, and the value -10000 means no cursor yet, so it
	 * starts at startID. It loops while the ID is not 0 and breaks out, keeping the cursor, when
	 * isSuspend() is true.
	 */
	private void buildInvoke2() throws IOException{
		writer.write("public void __restoreField()  throws Throwable{\n");
		String restoreFields = InputDataSynchronizer.buildRestoreAllStmtsAddThisNoChange(fieldVariables);
		writer.write(restoreFields);
		writer.write("}\n");
		writer.write("public void __invokeBiz()  throws Throwable{\n");
		writer.write("int __eosCurrentActivityID= __context.getCursorId();\n");
		writer.write("if(__eosCurrentActivityID==-10000){\n");
		writer.write("__eosCurrentActivityID=" + startID + ";" + "\n");
		writer.write("}\n");
		// The loop header, suspend check and closing brace are written without newlines, so they
		// form one generated line carrying the suffix.
		writer.write("  while(__eosCurrentActivityID!=0){");
		writer.write("       if(isSuspend()){");
		writer.write("           break;");
		writer.write("       }" + lineNumberSuffix("1",2) + "\n");
		writer.write("    switch(__eosCurrentActivityID){\n");
		Iterator itacts = allActivities.iterator();
		while(itacts.hasNext()){
			TActivity activity = (TActivity)itacts.next();
			if(!MethodBuilder.isMethodBuilt(activity.getType(),"bl")){
				continue;
			}
			// Case labels come from Unique.getUniqueInt(activity), while the called __choice
			// method is named by the activity id.
			int sourceLine=Unique.getUniqueInt(activity);
			writer.write("    case " + sourceLine + ":" + "\n");
			
			writer.write("__eosCurrentActivityID = __choice" + activity.getId() + "(__eosCurrentActivityID);" +lineNumberSuffix(activity.getId(), 1) + "\n");
			writer.write("      break;\n");
		}
		// IDs -4 and -5 are routed to the __breakLoop and __continueLoop helpers, which supply the
		// next ID.
		writer.write("    case -4:\n");
		writer.write("      __eosCurrentActivityID= __breakLoop();\n");
		writer.write("      break;\n");		
		writer.write("    case -5:\n");
		writer.write("      __eosCurrentActivityID= __continueLoop();\n");
		writer.write("      break;\n");			
		// Any ID with no case, including -1 from an earlier step, ends the run: callBack receives
		// __results and the method returns. Reaching 0 instead leaves the while loop without
		// calling callBack.
		writer.write("    default: __eosCurrentActivityID=-1;\n");
		writer.write("    callBack(__results);\n");
		writer.write("  return;\n");
		writer.write("  }\n");
		writer.write("  }\n");
		writer.write("}\n");		
	}
	/**
	 * Generated _invoke takes the typed parameters of inputParamsDecl. It returns null at once
	 * when suspended. Otherwise it copies inputs and variables into the context, runs __invokeBiz,
	 * and returns __results.
	 */
	private void buildInvoke0() throws IOException{
		writer.write("public Object[] _invoke(");
		writer.write(inputParamsDecl);
		writer.write(") throws Throwable{\n");
		writer.write("       if(isSuspend()){\n");
		writer.write("           return null;\n");
		writer.write("       }\n");
		setInputsAndVariables2Context();
		writer.write("  __invokeBiz();\n");
		writer.write("  return __results;\n");
		writer.write("}\n");
	}
	private void buildInvoke1() throws IOException{
		/*
		 * 生成执行业务代码
		 */
		writer.write("public Object[] invoke(Object[] __params) throws Throwable{");
		writer.write("\n");

		/* 检查输入参数 */
		writer.write("Logger tracelog = TraceLoggerFactory.getLogger(this.getQName());\n");
		// The null-parameter warning indexes variables by parameter position, so extra variadic
		// parameters beyond the declared inputs are reported under the last input.
		writer.write("Variable[] variables = this.getVariables(Operation.BIZ_INPUT_VARIBLE);\n");
		// The warning only logs; a null argument is still passed on to the conversions below.
		writer.write("if (__params != null) {\n");
		writer.write("    for(int i = 0; i < __params.length; i++) {\n");
		writer.write("        if(__params[i] == null && variables.length > 0) {\n");
		writer.write("            tracelog.warn(\"Warning: [biz={0}][param={1}] is null.\", new Object[]{this.getQName(), variables[Math.min(i, variables.length - 1)].getName()});\n");
		writer.write("        }\n");
		writer.write("    }\n");
		writer.write("}\n");
		
		// The generated invoke runs its steps in a fixed order. It sets the context names and
		// calls beforeHandlers, then builds and pushes the statistic item. Next it converts the
		// parameters and logs the entry, calls _invoke, then calls afterHandlers and logs the
		// exit.
		writer.write("SysLogger log = LoggerFactory.getLogicflowSysLogger();" + "\n");
		writer.write("com.peldelia.ext.common.logging.EngineLogger engineLog = null;" + "\n");

		// sessionContext is filled per call and reset to null in the finally block.
		writer.write("sessionContext = DataContextManager.current().getMUODataContext();" + "\n");
		writer.write("engineLog = LoggerFactory.getBizlogicCurrentEngineLogger();" + "\n");
		writer.write("boolean __statPushed = false;\n");
		writer.write("try{\n");
		writer.write("this.__context.setName(this.getQName());" + "\n");
		writer.write("this.__context.setProcessName(this.getProcessName());" + "\n");
		writer.write("this.beforeHandlers(null,__context);" + "\n");
		writer.write("IUserObject __userObject = null;");
		// The remote IP and user ID come from the session's user object and are left unset when
		// there is no session or user.
		writer.write("if(sessionContext != null)");
		writer.write("__userObject = ((" + IMUODataContext.class.getName() + ")sessionContext).getUserObject();");
		writer.write("String __remoteIP = null;");
		writer.write("if(__userObject != null) __remoteIP = __userObject.getUserRemoteIP();");
		// A statistic item is pushed before inputs are converted, and the finally block pops it
		// only once pushed, keeping push and pop paired even when a handler or conversion throws.
		writer.write(BizflowStatisticMessage.class.getName() + " __item=new " + BizflowStatisticMessage.class.getName() + "(this.getQName(),DataContextManager.current().getContextStack().getUniqueID(),__remoteIP);" + "\n");
		writer.write("if(__userObject != null) __item.setUserId(__userObject.getUserId());\n");
		writer.write(StatisticManager.class.getName() + ".push(__item);" + "\n");
		writer.write("__statPushed = true;\n");
		writeInputsDeclaration();
		writer.write("log.entry();\n");
		writer.write("engineLog.log(\"start\", \"[@qName][\" + this.getQName() + \"]\" + com.peldelia.ext.common.logging.LoggerContext.getEngineLoggerContextString(this.__context));" + "\n");
		writer.write("Object[] results =  _invoke(");
		writer.write(inputParamsCall);
		writer.write(");" + lineNumberSuffix("2") + "\n");
		writer.write("this.afterHandlers(null,__context);" + "\n");
		writer.write("log.exit();\n");
		writer.write("engineLog.log(\"end\", \"[@qName][\" + this.getQName() + \"]\" + com.peldelia.ext.common.logging.LoggerContext.getEngineLoggerContextString(this.__context));" + "\n");
		// _invoke returns null when suspended, so a suspended call reaches the caller as an empty
		// array, never as null.
		writer.write("if(results == null){\n");
		writer.write("  results = new Object[0];\n");
		writer.write("}\n");
		writer.write("return results;\n");
		// HandlerTerminateException is caught ahead of Throwable, so it is logged and rethrown
		// without calling exceptionHandlers. Java would reject this catch if it came after the
		// Throwable catch.
		writer.write("}catch(com.allavan.engine.core.exception.HandlerTerminateException __ex){\n");
		writer.write("  __context.set(\"__exception\",__ex);\n");
		writer.write("  log.exception(__ex.getMessage());\n");
		writer.write("  engineLog.log(\"exception\", \"[@qName][\" + this.getQName() + \"]\" + com.peldelia.ext.common.logging.LoggerContext.getEngineLoggerContextString(this.__context), __ex);" + "\n");
		writer.write("  throw __ex;\n");
		writer.write("}catch(Throwable  __ex){\n");
		writer.write("  __context.set(\"__exception\",__ex);\n");
		// For every other Throwable, the exception is stored in the context as "__exception" and
		// the exception handlers run before it is logged and rethrown.
		writer.write("  this.exceptionHandlers(null,__context,__ex);" + "\n");
		writer.write("  log.exception(__ex.getMessage());\n");
		writer.write("  engineLog.log(\"exception\", \"[@qName][\" + this.getQName() + \"]\" + com.peldelia.ext.common.logging.LoggerContext.getEngineLoggerContextString(this.__context), __ex);" + "\n");
		writer.write("  throw __ex;\n");
		writer.write("}finally{\n");
		//增加finalize处理
		writer.write("if(__statPushed) " + StatisticManager.class.getName() + ".pop();" + "\n");
		// A rollback is forced only when the proxy is not nested and reports a begin count above
		// zero. After that, finallyHandlers runs on both success and failure.
		writer.write("	TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();\n");
		writer.write("	if(txProxy != null){\n");
		writer.write("		if(!txProxy.isNestTx() && txProxy.getBeginCount() > 0){\n");
		writer.write("			txProxy.forceRollback();\n");
		writer.write("		}\n");
		writer.write("	}\n");
		writer.write("this.finallyHandlers(null,__context);" + "\n");
		writer.write("sessionContext = null;\n");
		writer.write("}\n");
		writer.write("}");
		writer.write("\n");
	}
	
	private void assertParams(TBusinessLogic process, String qName) {
		// Null checks only; an empty qName passes.
		if (process == null) {
			throw new IllegalArgumentException("process can't be null");
		}
		if (qName == null) {
			throw new IllegalArgumentException("process's qname can't be null");
		}
	}
	
	private void parseInputs()throws ClassNotFoundException, NoTypeDefinedException{
		// Both strings are reset to "" first, so with no inputs the generated calls become
		// _invoke() and the activity calls get no trailing comma.
		inputParamsDecl = "";
		inputParamsCall = "";
		TInputs inputs = ((TBusinessLogic)this.process).getInputs();
		if(inputs == null){
			return;
		}
		EList input = inputs.getInput();
		if (input == null || input.size() < 1) {
			return;
		}
		parseInputsBL(input);
	}
	
	/**
	 * The first pass adds every input to inputVariables. A repeated name replaces the earlier
	 * Variable but keeps its original position. The second pass builds the declaration, call and
	 * type strings, skipping names that are also outputs, because those live as fields. For inputs
	 * a:int and b:String[] where b is also an output, the results are "int a", "a" and "int".
	 */
	protected void parseInputsBL(EList input)
		throws ClassNotFoundException, NoTypeDefinedException {
		int size = 0;
		if (input != null) {
			size = input.size();
		}

		TVariable v = null;
		Variable o = null;
		StringBuilder sbDecl = new StringBuilder();
		StringBuilder sbCall = new StringBuilder();
		StringBuilder paramTypes = new StringBuilder();
		for (int i = 0; i < size; i++) {
			v = (TVariable) input.get(i);
			o = this.parseVariable(v);
			inputVariables.put(o.getName(), o);
		}
		for(Iterator<Variable> it = inputVariables.values().iterator();it.hasNext();){
			o = it.next();
			if(outputVariables.containsKey(o.getName())){
				continue;
			}
			if (sbDecl.length() > 0) {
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
			if (sbCall.length() > 0) {
				sbCall.append(",");
			}
			sbCall.append(o.getName());
		}
		
		inputParamsDecl = sbDecl.toString();
		inputParamsCall = sbCall.toString();
		inputParamsType = paramTypes.toString();
	}
	
	/**
	 * 生成服务变量
	 * @throws IOException
	 */
	private void buildServiceVariable() throws IOException{
		// Writes nothing, not even the __serviceContext field, when there are no service
		// variables.
		TVariables variables = this.process.getServiceVariables();
		if(variables == null) return;
		EList variable = variables.getVariable();
		if(variable == null || variable.size() <= 0){
			return;
		}
		writer.write("ServiceContext __serviceContext = new ServiceContext();\n");
		for(int i =0; i < variable.size(); i++){
			TVariable op = (TVariable)variable.get(i);
			String name = op.getName();
			String serviceType = op.getServiceType();
			// A service type without '/' has its last dot replaced: "a.b.Svc" becomes "a.b/Svc". A
			// type with no dot, or whose only dot is at index 0, stays unchanged.
			if(serviceType.indexOf('/') < 0){
				int indexOfDot = serviceType.lastIndexOf('.');
				if(indexOfDot > 0){
					serviceType = serviceType.substring(0, indexOfDot) + "/" + serviceType.substring(indexOfDot + 1);
				}
			}
			boolean isRefService = false;
			// A type starting with "this." with no further dot, such as "this.ref/op", is resolved
			// as a component reference through getReference.
			if(serviceType.startsWith("this.")){
				int index = serviceType.indexOf('.');
				if(index == serviceType.lastIndexOf('.')){
					isRefService = true;
				}
			}
			if(isRefService){//业务组件引用?
				writer.write("   IServiceInvoker __" + name + " =(IServiceInvoker) ((ILogicComponent)this.__component).getReference(\"" + serviceType + "\");" + "\n");
			}else{
				// The field is assigned in an instance initializer. If locateService throws, the
				// stack trace is printed and the field keeps its default null.
				writer.write("   IServiceInvoker __" + name + ";" + "\n");
				writer.write("   {\n");
				writer.write("     try{\n");
				writer.write("        __" + name + " = (IServiceInvoker) __serviceContext.locateService(\"" + serviceType + "\");" + "\n");
				writer.write("     }catch(Exception e){\n");
				writer.write("        e.printStackTrace();\n");
				writer.write("     }\n");
				writer.write("    }\n");
			}
		}
	}
	
	/**
	 * Each output is added both as an output and as a field of the generated class, which is why
	 * input names shared with outputs are later copied into fields.
	 */
	protected void parseOutputs()throws ClassNotFoundException,NoTypeDefinedException{
		TOutputs outputs = ((TBusinessLogic)this.process).getOutputs();
		if(outputs == null){
			return;
		}
		EList eList = outputs.getOutput();
		TVariable v = null;
		Variable o = null;
		for(int i=0;i<eList.size();i++){
			v = (TVariable)eList.get(i);
			o = this.parseVariable(v);
			outputVariables.put(o.getName(), o);
			fieldVariables.put(o.getName(), o);
		}
	}	
	
	
	/**
	 * Writes, inside the generated invoke, one typed local per input converted from __params[i],
	 * each inside a try. A ClassCastException is rethrown as EOSEngineRuntimeException 16100066
	 * naming the parameter. When the raw argument is null, the context gets a type mapping under
	 * "xpath:/<name>" so the null still carries its declared type.
	 */
	private void writeInputsDeclaration() throws IOException {
		boolean varArgs = false;
		if(((TBusinessLogic)this.process).getInputs() != null){
			varArgs = ((TBusinessLogic)this.process).getInputs().isVarArgs();
		}
		writeCheckArgLength(varArgs);
		Iterator<Variable> it = inputVariables.values().iterator();
		Class cls = null;
		for (int i = 0; it.hasNext(); i++) {
			Variable op = (Variable) it.next();
			// With varargs, the last input takes every remaining argument and ends the loop.
			if(i == inputVariables.size() - 1 && varArgs){
				writeVarArgsDeclaration(op);
				break;
			}
			cls = op.getTypeClass();
			writer.write(op.getTypeName());
			
			if (op.isArray()) {
				writer.write("[]");
			}
			writer.write(" " + op.getName() + ";" + "\n");
			writer.write("try{\n");
			writer.write(" " + op.getName() + " = ");
			if(!op.isArray()){ 
				// Primitive, for example int at index 0, becomes DataUtil.toInt(__params[0]).
				if(cls.isPrimitive()) {//java primitive
					writer.write(toJavaPrimitiveMethodName(cls) + "(__params[" + i + "]);" + "\n");
				} else if(Number.class.isAssignableFrom(cls)){//Subclass of Number
					writer.write(toJavaNumberCode(cls, i) + "\n");
				} else if (cls == String.class) {//String
					writer.write("DataUtil.toString(__params[" + i + "]);" + "\n");
				} else if(Date.class.isAssignableFrom(cls)){//subClass of Date
					writer.write("DataUtil.toDate(__params[" + i + "]);"+ "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:" + op.getTypeName() + "\");}" + "\n");
				}else if(DataObject.class.isAssignableFrom(cls)){//Data Object
					writer.write("(" + op.getTypeName() + ")__params[" + i +"];" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"sdo:" + op.getDataObjectType() + "\");}" + "\n");
				// Used only in messages: "commonj.sdo.DataObject:<declared type>", or just the
				// class name when no SDO type is declared.
				String xpathTypeName = "";
				if(op.getDataObjectType() != null){
					xpathTypeName = DataObject.class.getName()+":" + op.getDataObjectType();
				}else{
					xpathTypeName =DataObject.class.getName()+ "";
				}
				writer.write("if(__params[" + i + "] != null){" + "\n");
				writer.write("  if(!(__params[" + i + "] instanceof commonj.sdo.DataObject)){" + "\n");
				writer.write("    throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100066,\"Param Name:" + op.getName()+" ,Input param object type: \"+__params[" + i + "].getClass().getName() +\" not match with define:" + xpathTypeName + "\"," 
						+ "new Object[]{this.getQName(),\"" + op.getName() + "\",__params[" + i + "].getClass().getName(),\"" + xpathTypeName + "\"});" + "\n");
				writer.write("  }\n");
				if(op.getDataObjectType() != null){
					String rightType = "";
					rightType = "((commonj.sdo.DataObject)__params[" + i + "]).getType().getURI() + \".\" +((commonj.sdo.DataObject)__params[" + i + "]).getType().getName()";
					writer.write("try{\n");
					writer.write("  if(!\""+op.getDataObjectType()+"\".equals(((commonj.sdo.DataObject)__params[" + i + "]).getType().getURI() + \".\" +((commonj.sdo.DataObject)__params[" + i + "]).getType().getName())){" + "\n");
					writer.write("    throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100067,\"Param Name:" + op.getName()+" ,Input param object type: \"+"+rightType+"+\" not match with define:" + xpathTypeName + "\"," 
							+ "new Object[]{this.getQName(),\"" + op.getName() + "\"," + rightType + ",\"" + xpathTypeName + "\"});" + "\n");
					writer.write("  }\n");
					writer.write(" }\n catch(EOSEngineRuntimeException ___e){tracelog.warn(___e.getMessage());}");
				}
				writer.write("}\n");
				}else{
					writer.write("(" + op.getTypeName() + ")__params[" + i +"];" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:" + op.getTypeName() + "\");}" + "\n");
				}		
			}else{//Array of Objects
				// Each primitive element type, plus BigDecimal and BigInteger, has its own
				// DataBuilder array converter and registers "java:<type>[]" when the argument is
				// null.
				if(cls == int.class){
					writer.write(DataBuilder.class.getName() + ".toIntArray(__params[" + i + "]);" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:int[]\");}" + "\n");
				}else if(cls == short.class){
					writer.write(DataBuilder.class.getName() + ".toShortArray(__params[" + i + "]);" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:short[]\");}" + "\n");
				}else if(cls == char.class){
					writer.write(DataBuilder.class.getName() + ".toCharArray(__params[" + i + "]);" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:char[]\");}" + "\n");
				}else if(cls == long.class){
					writer.write(DataBuilder.class.getName() + ".toLongArray(__params[" + i + "]);" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:long[]\");}" + "\n");
				}else if(cls == float.class){
					writer.write(DataBuilder.class.getName() + ".toFloatArray(__params[" + i + "]);" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:float[]\");}" + "\n");
				}else if(cls == double.class){
					writer.write(DataBuilder.class.getName() + ".toDoubleArray(__params[" + i + "]);" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:double[]\");}" + "\n");
				}else if(cls == BigDecimal.class){
					writer.write(DataBuilder.class.getName() + ".toBigDecimalArray(__params[" + i + "]);" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:java.math.BigDecimal[]\");}" + "\n");
				}else if(cls == BigInteger.class){
					writer.write(DataBuilder.class.getName() + ".toBigIntegerArray(__params[" + i + "]);" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:java.math.BigInteger[]\");}" + "\n");
				}else if(cls == byte.class){
					writer.write(DataBuilder.class.getName() + ".toByteArray(__params[" + i + "]);" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:byte[]\");}" + "\n");
				}else if(cls == boolean.class){
					writer.write(DataBuilder.class.getName() + ".toBooleanArray(__params[" + i + "]);" + "\n");
					writer.write("if(__params[" + i + "]==null)");
					writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:boolean[]\");}" + "\n");
				}else{
					// Other element types are converted by list2Array with the element class.
					writer.write("(" + cls.getName() + "[])" + DataBuilder.class.getName() + ".list2Array(__params[" + i +"], " + cls.getName() + ".class);" + "\n");
					// For data-object arrays, the null test and the element checks look at the
					// converted local, not the raw argument. Any element whose SDO type differs
					// from the declared one throws 16100068.
					if(op.isDataObject()){
						writer.write("if(" + op.getName() + "==null)");
						writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"sdo:" + op.getDataObjectType() + "[]\");}" + "\n");
					String xpathTypeName = "";
					if(op.getDataObjectType() != null){
						xpathTypeName = DataObject.class.getName() +":" + op.getDataObjectType();
					}else{
						xpathTypeName = DataObject.class.getName() + "";
					}
					writer.write("if(" + op.getName() + " != null){" + "\n");
					writer.write("  commonj.sdo.DataObject[] __rightDataObject = (" + cls.getName() + "[])" + op.getName() + ";" + "\n");
					writer.write("  for(int __i = 0;__i<__rightDataObject.length;__i++){\n");
					writer.write("    if( !(__rightDataObject[__i] instanceof commonj.sdo.DataObject)){\n");
					writer.write("      throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100067,\"Param Name:" + op.getName()+" ,Input param object type: \"+"+op.getName()+".getClass().getName() +\" not match with define:" + xpathTypeName + "\"," 
							+ "new Object[]{this.getQName(),\"" + op.getName() + "\"," + op.getName() + ".getClass().getName(),\"" + xpathTypeName + "\"});" + "\n");
					writer.write("    }\n");
					if(op.getDataObjectType() != null){
						String rightType = "";
						rightType = "((commonj.sdo.DataObject)__rightDataObject[__i]).getType().getURI() + \".\" +((commonj.sdo.DataObject)__rightDataObject[__i]).getType().getName()";
						writer.write("    if(!\""+op.getDataObjectType()+"\".equals(" + rightType + ") ){" + "\n");
						writer.write("      throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100068,\"Param Name:" + op.getName()+" ,Input param object type: \"+"+rightType+"+\" not match with define:" + xpathTypeName + "\"," 
							+ "new Object[]{this.getQName(),\"" + op.getName() + "\"," + rightType + ",\"" + xpathTypeName + "\"});" + "\n");
						writer.write("    }\n");
					}
					writer.write("  }\n");
					writer.write("}\n");
					}else{
						writer.write("if(__params[" + i + "]==null)");
						writer.write("{__context.addTypeMapping(\"xpath:/" + op.getName() + "\",\"java:" + op.getTypeName() + "[]\");}" + "\n");
					}
				}
			}
			writer.write("}catch(java.lang.ClassCastException ce){\n");
			writer.write("    throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100066,\"Param Name:" + op.getName()+" ,Input param object type: \"+__params[" + i + "].getClass().getName() +\" not match with define:" + cls.getName() + "\"," 
						+ "new Object[]{this.getQName(),\"" + op.getName() + "\",__params[" + i + "].getClass().getName(),\"" + cls.getName() + "\"});" + "\n");
			writer.write("}\n");
		}
		// Inputs that are also outputs are copied into their fields, so each such output field
		// starts with the input's value.
		it = inputVariables.values().iterator();
		while (it.hasNext()) {
			Variable op = (Variable) it.next();
			if(outputVariables.containsKey(op.getName())){
				writer.write("this." + op.getName() + " = " + op.getName() + ";" + "\n");
			}
		}
	}
	
	/**
	 * With varargs the last input may receive no arguments, so it is not counted as required. With
	 * three inputs and varargs, __paramDefineSize is 2: two arguments pass, while one argument or
	 * a null array throws 16100063.
	 */
	private void writeCheckArgLength(boolean varArgs) throws IOException{
		int paramsSize = inputVariables.size();
		if(varArgs){//不定长变量作为最后1个参数存在的情况.
			paramsSize--;
		}
		writer.write("int __paramDefineSize = " + paramsSize + ";" +"\n");
		writer.write("if(__params == null || __params.length < __paramDefineSize){\n");
		writer.write("throw new EOSEngineRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100063, new Object[]{this.getQName()});\n");
		writer.write("}\n");
	}
	
	/**
	 * The last input must be declared as an array, otherwise ClassBuildException 16100003 is
	 * thrown. Elements are taken from index size = inputs - 1. With three inputs and five
	 * arguments, the array has 3 elements taken from __params[2] to __params[4]; with two or fewer
	 * arguments it is empty.
	 */
	private void writeVarArgsDeclaration(Variable op) throws IOException{
		Class cls = op.getTypeClass();
		writer.write(op.getTypeName());
		if (op.isArray()) {
			writer.write("[]");
		}else{
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100003);
		}
		int size = inputVariables.size() - 1;
		writer.write(" " + op.getName() + " = null;" + "\n");
		writer.write("int __size = " + size + ";" + "\n");
		writer.write("if(__params.length <= " + size + "){" + "\n");
		writer.write(op.getName() + " = new " + op.getTypeName() + "[0];" + "\n");
		writer.write("}else{\n");
		writer.write(op.getName() + " = new " + op.getTypeName() + "[__params.length - __size];" + "\n");
		writer.write("for(int __i = __size; __i < __params.length; __i++){\n");
		writer.write(op.getName() + "[__i - __size] = ");
		if(cls.isPrimitive()) {//java primitive
			writer.write(toJavaPrimitiveMethodName(cls) + "(__params[__i]);" + "\n");
		} else if(Number.class.isAssignableFrom(cls)){//Subclass of Number
			// Unlike scalar numbers, elements are built from DataUtil.toString directly, without
			// DataBuilder.toNumberString.
			if(Number.class == cls){
				writer.write("new " + BigDecimal.class.getName() + "(DataUtil.toString(__params[__i]));" + "\n");
			}else{
				writer.write("new " + op.getTypeName() + "(DataUtil.toString(__params[__i]));" + "\n");
			}
		} else if (cls == String.class) {//String
			writer.write("DataUtil.toString(__params[__i]);\n");
		} else if(Date.class.isAssignableFrom(cls)){//subClass of Date
			writer.write("DataUtil.toDate(__params[__i]);\n");
		}else{
			writer.write("(" + op.getTypeName() + ")__params[__i];" + "\n");
		}
		writer.write("}\n");
		writer.write("}\n");
	}
	
	/**
	 * Builds only the method name, for example boolean gives "DataUtil.toBoolean"; callers append
	 * the argument list.
	 */
	public String toJavaPrimitiveMethodName(Class clazz) {
		String name = clazz.getName();
		return "DataUtil.to"
		+ name.substring(0, 1).toUpperCase()
		+ name.substring(1);
	}
	public String toJavaNumberCode(Class clazz, int i) {
		String str = toJavaNumberCode(clazz);
		// The argument text is always __params[i] passed through DataUtil.toString, then
		// DataBuilder.toNumberString.
		str = str.concat("(DataBuilder.toNumberString(DataUtil.toString(__params[" + i + "])));");
		return str;
	}
	public String toJavaNumberCode(Class clazz) {
		String str = null;
		// Number is abstract and cannot be constructed, so it maps to BigDecimal. Other classes
		// use their canonical dotted name.
		if (clazz == Number.class) {
			str = "new " + BigDecimal.class.getName();
		} else {
			str = "new " + clazz.getCanonicalName();
		}
		return str;
	}

	
	private void buildMethodsForActivities() throws Exception{
		// No activity methods are written when the model has no nodes. Otherwise the "bl" tag
		// passed on matches the isMethodBuilt checks used for the __choice methods and the switch.
		EList list = process.getNodes();
		if(list == null || list.size() < 1){
			return;
		}
		super.buildMethodsForActivities(list, "bl");
	}
	
	
	private void setInputsAndVariables2Context() throws IOException{
		super.setInputsAndVariables2Context(inputVariables, fieldVariables);	
	}
	
	@Override
	protected String[] getAdditionalCommonfields() {
		// The array length is read from outputVariables at call time, so this must run after
		// parseOutputs; with 2 outputs it gives "Object[] __results = new Object[2];".
		return new String[]{"Object[] __results = new Object[" + getOutputVariables().size() + "];"};
	}
	/**
	 * @see com.peldelia.engine.core.impl.build.AbstractClassBuilder#processQName(java.lang.String)
	 */
	@Override
	protected void processQName(String qName) {
		super.processQName(qName);
		// The source-map builder uses clsName, sourceName and sourcePath as they stand after the
		// inherited call, and starts its line section at once.
		smapBuilder = new BLSMAPBuilder(clsName + ".java",sourceName, sourcePath);
		smapBuilder.startLineSection();
	}


	/**
	 * Returns the live map, not a copy, so changes made through it affect later generation.
	 */
	public Map<String, Variable> getOutputVariables() {
		return outputVariables;
	}


	/**
	 * Replacing the map after parsing changes what getVariables, __results and the input/output
	 * checks see on later steps.
	 */
	public void setOutputVariables(LinkedHashMap<String, Variable> outputVariables) {
		this.outputVariables = outputVariables;
	}
}
