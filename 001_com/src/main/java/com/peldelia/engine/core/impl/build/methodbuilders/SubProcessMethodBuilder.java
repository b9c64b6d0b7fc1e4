/*
 * Generates the Java source for a subprocess activity that invokes an operation on a logic
 * component. buildBody resolves the application name and the component and operation target,
 * either at build time or through generated runtime code. Unless the partner suspends the
 * transaction, it wraps the call in a save and restore of the JTA flag, and when called from a
 * page flow it binds and later flushes a data context. Synchronous flows locate the component,
 * attach references, build parameters, invoke it and write results back; asynchronous flows
 * delegate to buildASynInvokeBiz. All generated fragments share the variable names __appName,
 * __componentName, __optName and __params.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TComponentRef;
import com.peldelia.emf.core.process.TFlow;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TSubprocess;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.exception.EOSEngineRuntimeException;
import com.peldelia.engine.core.impl.Operand;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class SubProcessMethodBuilder extends InvokeMethodBuilder{

	public SubProcessMethodBuilder(){}
	/**
	 * Stores the given flag in the isContextScoped field; the no-argument constructor leaves that
	 * field unchanged.
	 */
	public SubProcessMethodBuilder(boolean isContextScoped){
		this.isContextScoped = isContextScoped;
	}
	
	public String buildBody(TProcess process, TActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields) throws ClassNotFoundException {
		// Unlike the page-flow builder, a non-subprocess activity yields an empty body instead of
		// an exception.
		if(!(activity instanceof TSubprocess))return "";
		boolean callFromPageFlow = false;
		// This flag decides whether a data context is bound and how a component named "this" is
		// resolved.
		if(process instanceof TPageFlow)callFromPageFlow = true;
		TSubprocess subProcess = (TSubprocess)activity;
		
		TFlow flow = subProcess.getFlow();
		TOperand operand = flow.getPartner();
		// The flow's transaction type is copied onto the partner, and the same type string is
		// later passed to every generated invoke call.
		InvokePartner partner = this.parsePartnerForApp(operand);
		partner.setTransactionType(flow.getTransactionType());
		
		StringBuilder sb = new StringBuilder();
		if(callFromPageFlow){
			// The context and factory are declared before the try so that the generated finally
			// block can flush and unbind them.
			sb.append("  IMUODataContext muo = MUODataContextHelper.create(sessionContext);\n");
			sb.append("  IMapContextFactory mapContextFactory = MUODataContextHelper.bind(muo);\n");
		}
		// The generated code records the current within-JTA flag in __oldStatus and sets it to
		// true when a transaction is active; any error while reading the status is swallowed, and
		// the finally block restores the old value.
		if(!partner.isSuspendTx()){
			sb.append("TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();\n");
			sb.append("boolean __oldStatus = com.peldelia.ext.access.ejb.jta.JtaContextManager.current().isWithinJta();\n");
			sb.append("try{\n");
			sb.append("  if(txProxy.getStatus() != com.allavan.common.transaction.ITransactionManager.Status.STATUS_NO_TRANSACTION){\n");
			sb.append("    com.peldelia.ext.access.ejb.jta.JtaContextManager.current().setWithinJta(true);\n");
			sb.append("  }\n");
			sb.append("}catch(Throwable _t){}\n");
		}
		String componentName = "";
		String optName="";
		String fullName = partner.getTarget();
		String appName = partner.getAppXPath();
		// The app name is either a Java expression or a literal; a non-empty name gets "$"
		// appended, so "crm" becomes "crm$" and lookups use "crm$" plus the component name.
		if(partner.isAppNameVariable()){
			sb.append("    String __appName = "+appName+";"+"\n");
		}else{
			sb.append("    String __appName = \""+appName+"\";"+"\n");
		}
		sb.append("    if(!\"\".equals(__appName)){\n");
		sb.append("      __appName = __appName+\"$\";\n");
		sb.append("    }\n");
		// For a variable target the split on the last dot happens at runtime, so
		// "com.a.Order.save" gives component "com.a.Order" and operation "save"; a null or dotless
		// value throws at runtime and reports the operand's first mixed value.
		if(!partner.isConstantTarget()){//要使用变量调用。
			sb.append("String __fullName = "+fullName+";"+"\n");
			sb.append("if(__fullName == null){\n");
			sb.append("    throw new "+ClassBuildException.class.getName() + "("+ExceptionConstant.class.getName()+".CLASSBUILD_16100002, new Object[]{\""+operand.getMixed().getValue(0)+"\"});"+"\n");
			sb.append("}\n");
			sb.append("int __op = __fullName.lastIndexOf(\".\");\n");
			sb.append("if(__op == -1){\n");
			sb.append("    throw new "+ClassBuildException.class.getName() + "("+ExceptionConstant.class.getName()+".CLASSBUILD_16100002, new Object[]{\""+operand.getMixed().getValue(0)+"\"});"+"\n");
			sb.append("}\n");
			
			sb.append("    String __optName = __fullName.substring(__op + 1);\n");
			sb.append("    String __componentName = __fullName.substring(0, __op);\n");
		}else{
			// A constant target is split at build time, and a target without a dot fails the build
			// immediately.
			int op = fullName.lastIndexOf('.');
			if(op == -1 )throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100002, new Object[]{fullName});
			componentName = fullName.substring(0,op);
			optName= fullName.substring(op+1);
			sb.append("    String __componentName = \""+componentName+"\";"+"\n");
			sb.append("    String __optName = \""+optName+"\";"+"\n");
		}
		sb.append("try{\n");
		if(!flow.isSynchronization()){
			String code = buildASynInvokeBiz(process,flow, "__appName", "__componentName", "__optName", inputs, fields, callFromPageFlow);
			sb.append(code);
		}else{
			if(!partner.isConstantTarget()){
				// Outside page flows, a runtime component name of "this" uses the generated
				// class's own __component; from page flows a variable target is always looked up
				// by name.
				if(!callFromPageFlow){
					sb.append("    ILogicComponent __component = null;\n");
				    sb.append("    if(\"this\".equals(__componentName)){\n");
				    sb.append("      __component = (ILogicComponent)this.__component;\n");
				    sb.append("    }else{\n");
				    sb.append("      __component = new ServiceContext().locateBizLogic(__appName+__componentName);\n");
				    sb.append("    }\n");
				}else
					sb.append("    ILogicComponent __component = new ServiceContext().locateBizLogic(__appName+__componentName);\n");
			}else{
				// For a constant target, the "this" check is made at build time whether or not the
				// caller is a page flow.
				if("this".equals(componentName)){
					sb.append("    ILogicComponent __component = (ILogicComponent)this.__component;\n");
				}else
					sb.append("    ILogicComponent __component = new ServiceContext().locateBizLogic(__appName+__componentName);\n");
			}
			// References are set on __component before the parameters are built and before the
			// invoke.
			String setRefCode = this.buildReferences(flow);
			sb.append(setRefCode);
			TInputVariables params = flow.getInputVariables();
			String paramsCode = this.buildCallParamsArray(process, "__params", params, inputs, fields, callFromPageFlow);
			sb.append(paramsCode);
			Operand[] outputs = null;
			// If the output operands fail to build, the error is printed and the call is treated
			// as having no outputs, so its result is discarded.
			try {
				outputs = this.buildOutputOperand(activity);
			} catch (Exception e) {
				e.printStackTrace();
				outputs = new Operand[0];
			}
			// Output i reads ___return[i]; an output with a blank xpath is skipped but still uses
			// up its index. Array outputs pass a null type name to the setter.
			if(outputs.length > 0){
				sb.append("\t  Object[]___return = __component.invoke(__optName, __params,\""+flow.getTransactionType()+"\");").append("\n");
				for(int i=0;i<outputs.length;i++){
					if(outputs[i].getXpathValue() == null || outputs[i].getXpathValue().trim().length() == 0) {
						continue;
					}
					String str;
					if(outputs[i].isArray()){
						str = buildContextSetter(outputs[i].getXpathValue(), (String)null, "___return["+i+"]")+ ";" + "\n";
					}else{
						str = buildContextSetter(outputs[i].getXpathValue(),outputs[i].getTypeName(),"___return["+i+"]")+ ";" + "\n";
					}
					sb.append("    "+str);
					// After the context setter, the same value is also copied into a matching
					// input or field where buildSetReturnValueToInputOrField emits code for it.
					sb.append(buildSetReturnValueToInputOrField(outputs[i],inputs,fields));
				}
			}else{
				sb.append("__component.invoke(__optName, __params,\""+flow.getTransactionType()+"\");").append("\n");
			}
			
		}
		// An EOSEngineRuntimeException is unwrapped, and its cause is rethrown when present, so
		// callers see the underlying error.
		sb.append("}catch("+EOSEngineRuntimeException.class.getCanonicalName()+" __ex){"+"\n");
		sb.append("  if(__ex.getCause()!=null){\n");
		sb.append("    throw __ex.getCause();\n");
		sb.append("  }else{\n");
		sb.append("    throw __ex;\n");
		sb.append("  }");
		// The finally block undoes the setup in the same order as above: it flushes and unbinds
		// the page-flow context, then restores the JTA flag.
		sb.append("}finally{\n");
		if(callFromPageFlow){
			sb.append("    MUODataContextHelper.flush(muo, sessionContext);\n");
			sb.append("    MUODataContextHelper.unbind(mapContextFactory);\n");
		}
		if(!partner.isSuspendTx()){
			sb.append("com.peldelia.ext.access.ejb.jta.JtaContextManager.current().setWithinJta(__oldStatus);\n");
		}
		sb.append("}\n");
		
		return sb.toString();
	}
	
	
	/**
	 * appName, componentName and methodName are inserted verbatim as Java expressions, so callers
	 * pass generated variable names such as "__componentName".
	 */
	protected String buildASynInvokeBiz(TProcess process,TFlow flow,String appName,String componentName,String methodName, 
			Map<String, Variable> inputVariable, Map<String, Variable> fields, boolean callFromPageFlow) throws ClassNotFoundException{
		StringBuilder sb = new StringBuilder();
		TInputVariables params = flow.getInputVariables();
		String paramsCode = this.buildCallParamsArray(process,"__params", params, inputVariable,fields,callFromPageFlow);
		sb.append(paramsCode);
		
		sb.append("AsynInvokeBiz __asynInvokeBiz = new AsynInvokeBiz();\n");
		sb.append("__asynInvokeBiz.setAppName("+appName+");"+"\n");
		if(!callFromPageFlow){
			sb.append("if(\"this\".equalsIgnoreCase("+componentName+")){").append("\n");
			sb.append("  __asynInvokeBiz.setComponent((ILogicComponent)this.__component);\n");
			sb.append("}else{\n");
			sb.append("  __asynInvokeBiz.setComponentName("+componentName+");"+"\n");
			sb.append("}\n");
		}else if("this".equalsIgnoreCase(componentName)){
			sb.append("__asynInvokeBiz.setComponent((ILogicComponent)this.__component);\n");
		}else{
			sb.append("__asynInvokeBiz.setComponentName("+componentName+");"+"\n");
		}
		sb.append("__asynInvokeBiz.setMethodName("+ methodName+");"+"\n");
		sb.append("__asynInvokeBiz.setParams(__params);\n");
		
		// Every reference is added with a fixed interface type; unlike buildReferences, blank
		// names or values are not filtered out here.
		EList list = flow.getRefs();
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				TComponentRef ref = (TComponentRef)list.get(i);

				String name = ref.getRefName();
				String value = ref.getRefValue();
				String interfaceType = "com.allavan.sca.host.IServiceInvoker";

				sb.append("__asynInvokeBiz.addReference(new AsynInvokeBiz.ReferenceDesc(\""+name+"\", \""+value+"\", \""+interfaceType+"\"));").append("\n");
			}
		}
		String varibleName = "__iAsychronousMethodTemplate";
		// The JMS template is used only when the engine config's auto-change flag is set and the
		// server supports JMS; otherwise the thread-based template is used.
		sb.append("boolean isJmsSupported = com.allavan.internal.system.ServerTypeAwareManager.getCurrentServerTypeAware().isJmsSupported();\n");
		// 生成模版
		sb.append("AsynMethodTemplate "+varibleName+" = null;"+"\n");
		sb.append("if (EngineConfigHandler.getEngineConfigModel().aysnAutoChangeFlag() && isJmsSupported ){\n");
		sb.append("  "+varibleName + " = "+"AsynMethodTemplateFactory.createJmsAsynMethodTemplate()"+";"+"\n");
		sb.append("}else{\n");
		sb.append("  "+varibleName + " = "+"AsynMethodTemplateFactory.createThreadAsynMethodTemplate()"+";"+"\n");
		sb.append("}\n");
		// The template is asked to call the biz object's "invoke" method, and no result is read
		// back.
		sb.append("__iAsychronousMethodTemplate.callMethod(__asynInvokeBiz, \"invoke\", null);\n");
		return sb.toString();
	}
	
	
	/**
	 * For each reference, emits a service lookup by its value into a local variable and a
	 * setReference call on __component, so the output must come after __component is declared.
	 * References with a blank name or value are skipped.
	 */
	protected String buildReferences(TFlow flow){
		StringBuilder sb = new StringBuilder();
		EList list = flow.getRefs();
		if (list == null || list.size() == 0) {
			return "";
		}
		for (int i = 0; i < list.size(); i++) {
			TComponentRef ref = (TComponentRef)list.get(i);

			String name = ref.getRefName();
			String value = ref.getRefValue();

			if ((name == null) || (name.trim().equals("")) || (value == null)
					|| (value.trim().equals(""))) {
				continue;
			}
			String interfaceType = null;

			// The loop index keeps the names unique, so the third reference becomes ___service2
			// even when earlier ones were skipped.
			String varName = "___service" + i;
			if (interfaceType == null) {
				interfaceType = "IServiceInvoker";
				sb.append("\t  IServiceInvoker "+varName+" = (IServiceInvoker) new ServiceContext().locateService(\""+value+"\");").append("\n");
			} else {
				sb.append("\t  " + interfaceType + " "+varName+" = ("+interfaceType+")new ServiceContext().locateService("+ interfaceType+".class, \""+value+"\");").append("\n");
			}

			sb.append("    __component.setReference(\"" + name + "\", "+varName+");").append("\n");
		}
		return sb.toString();
	}
}
