/*
 * Generates Java source text for a subprocess activity that calls an operation on a logic
 * component. The application prefix, component name and operation name come either from a constant
 * target split at build time or from an expression split at run time. buildBody assembles the
 * snippet in a fixed order: page-flow data-context setup when needed, saving the JTA flag,
 * resolving the names, then a try block. For asynchronous flows the try block delegates to
 * buildASynInvokeBiz; otherwise it locates the component, wires references through
 * buildReferences, builds the parameter array and invokes the operation. The generated finally
 * block undoes the page-flow binding and restores the saved JTA flag.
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

/**
 * Relies on InvokeMethodBuilder for partner parsing (parsePartnerForApp), parameter arrays
 * (buildCallParamsArray), output operands and context setters.
 */
public class SubProcessMethodBuilder extends InvokeMethodBuilder {

	public SubProcessMethodBuilder() {

	}

	/**
	 * Stores the flag in the inherited isContextScoped field; the no-argument constructor leaves
	 * that field as the superclass sets it.
	 */
	public SubProcessMethodBuilder(boolean isContextScoped) {
		super.isContextScoped = isContextScoped;
	}

	/**
	 * Returns an empty string for any activity that is not a TSubprocess. The emitted text refers
	 * to sessionContext, this._eosInternal and this.__component, so those names must exist where
	 * the snippet is spliced in.
	 */
	public String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields) throws ClassNotFoundException {

		if (!(activity instanceof TSubprocess)) {
			return "";
		}
		// A page-flow process creates and binds a data context around the call, skips the run-time
		// "this" check on the synchronous dynamic path, and flushes and unbinds the context in the
		// finally block.
		boolean callFromPageFlow = false;
		if (process instanceof TPageFlow) {
			callFromPageFlow = true;
		}
		TSubprocess subProcess = (TSubprocess) activity;
		TFlow flow = subProcess.getFlow();
		TOperand operand = flow.getPartner();
		InvokePartner partner = parsePartnerForApp(operand);
		// The flow's transaction type is copied onto the partner here and is also passed as the
		// third argument of each synchronous invoke below.
		partner.setTransactionType(flow.getTransactionType());
		StringBuilder sb = new StringBuilder();
		if (callFromPageFlow) {
			// 从页面流调用
			sb.append("  IMUODataContext muo = MUODataContextHelper.create(sessionContext);\n");
			sb.append("  IMapContextFactory mapContextFactory = MUODataContextHelper.bind(muo);\n");
		}
		// Unless the partner suspends the transaction, the current JTA flag is saved in
		// __oldStatus and forced to true while a transaction is active; an error during the check
		// is swallowed, so the call still proceeds. The finally block restores __oldStatus under
		// the same condition, so the two guards must stay identical.
		if (!partner.isSuspendTx()) {
			sb.append("TransactionManagerProxy txProxy = this._eosInternal.getTxProxy();\n");
			sb.append("boolean __oldStatus = com.peldelia.ext.access.ejb.jta.JtaContextManager.current().isWithinJta();\n");
			sb.append("try{\n");
			sb.append("  if(txProxy.getStatus() != com.allavan.common.transaction.ITransactionManager.Status.STATUS_NO_TRANSACTION){\n");
			sb.append("    com.peldelia.ext.access.ejb.jta.JtaContextManager.current().setWithinJta(true);\n");
			sb.append("  }\n");
			sb.append("}catch(Throwable t){}\n");
		}
		String componentName = "";
		String optName = "";
		String fullName = partner.getTarget();
		String appName = partner.getAppXPath();

		// A variable app name is emitted as an expression, a constant one as a quoted literal.
		if (partner.isAppNameVariable()) {
			sb.append("    String __appName = " + appName + ";" + "\n");
		} else {
			sb.append("    String __appName = \"" + appName + "\";" + "\n");
		}

		// A non-empty app name gets a "$" separator before it is prefixed to the component name;
		// an empty name adds no prefix. Example: app "crm" with component "a.b.Order" is looked up
		// as "crm$a.b.Order".
		sb.append("    if(!\"\".equals(__appName)){\n");
		sb.append("      __appName = __appName+\"$\";\n");
		sb.append("    }\n");

		// For a non-constant target the split happens at run time: the expression must yield a
		// non-null string containing a dot, otherwise ClassBuildException is thrown with the
		// operand's first raw value. Example: "com.x.Order.save" splits at the last dot into
		// component "com.x.Order" and operation "save".
		if (!partner.isConstantTarget()) {
			sb.append("String __fullName = " + fullName + ";" + "\n");
			sb.append("if(__fullName == null){\n");
			sb.append("    throw new " + ClassBuildException.class.getName() + "(" + ExceptionConstant.class.getName() + ".CLASSBUILD_16100002, new Object[]{\""
					+ operand.getMixed().getValue(0) + "\"});" + "\n");
			sb.append("}\n");
			sb.append("int __op = __fullName.lastIndexOf(\".\");\n");
			sb.append("if(__op == -1){\n");
			sb.append("    throw new " + ClassBuildException.class.getName() + "(" + ExceptionConstant.class.getName() + ".CLASSBUILD_16100002, new Object[]{\""
					+ operand.getMixed().getValue(0) + "\"});" + "\n");
			sb.append("}\n");
			sb.append("    String __optName = __fullName.substring(__op + 1);\n");
			sb.append("    String __componentName = __fullName.substring(0, __op);\n");
		} else {
			// A constant target is split now at its last dot, and a target without a dot fails the
			// build at once instead of at run time.
			int op = fullName.lastIndexOf('.');
			if (op == -1) {// 找不到方法，抛编译异常
				throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100002, new Object[] { fullName });
			}
			componentName = fullName.substring(0, op);
			optName = fullName.substring(op + 1);

			sb.append("    String __componentName = \"" + componentName + "\";" + "\n");
			sb.append("    String __optName = \"" + optName + "\";" + "\n");
		}
		
		sb.append("try{\n");
		// Asynchronous flows hand everything to buildASynInvokeBiz and skip the component lookup,
		// references and output handling below.
		if (!flow.isSynchronization()) {
			// 异步调用业务逻辑
			String code = buildASynInvokeBiz(process, flow, "__appName", "__componentName", "__optName", inputs, fields, callFromPageFlow);
			sb.append(code);
		} else {
			// 同步调用业务逻辑
			if (!partner.isConstantTarget()) {
				// 动态寻找逻辑构件
				if (!callFromPageFlow) {
					// Outside a page flow the literal component name "this" reuses the current
					// component instead of looking it up; page flows always look it up by the
					// prefixed name.
					sb.append("    ILogicComponent __component = null;\n");
					sb.append("    if(\"this\".equals(__componentName)){\n");
					sb.append("      __component = (ILogicComponent)this.__component;\n");
					sb.append("    }else{\n");
					sb.append("      __component = new ServiceContext().locateBizLogic(__appName+__componentName);\n");
					sb.append("    }\n");
				} else {
					sb.append("    ILogicComponent __component = new ServiceContext().locateBizLogic(__appName+__componentName);\n");
				}
			} else {
				// 静态调用，方法名，构件名，引用一体
				if ("this".equals(componentName)) {
					sb.append("    ILogicComponent __component = (ILogicComponent)this.__component;\n");
				} else {
					sb.append("    ILogicComponent __component = new ServiceContext().locateBizLogic(__appName+__componentName);\n");
				}
			}
			String setRefCode = buildReferences(flow);
			sb.append(setRefCode);
			// building the params string code
			TInputVariables params = flow.getInputVariables();

			String paramsCode = buildCallParamsArray(process, "__params", params, inputs, fields, callFromPageFlow);
			sb.append(paramsCode);
			// Invoke biz logic
			Operand[] outputs = null;
			// If output operands cannot be built, the stack trace is printed and the call is
			// generated as if it had no outputs, so return values are dropped.
			try {
				outputs = buildOutputOperand(activity);
			} catch (Exception e) {
				e.printStackTrace();
				outputs = new Operand[0];
			}
			if (outputs.length > 0) {
				// Each output with a non-blank xpath receives the return slot with the same index;
				// blank outputs are skipped but still use up their index. Array outputs are set
				// without a type name, all others with their declared type.
				sb.append("	  " + "Object[]___return = __component.invoke(__optName, __params,\"" + flow.getTransactionType() + "\");" + "\n");
				for (int i = 0; i < outputs.length; i++) {
					String str;
					if (outputs[i].getXpathValue() == null || outputs[i].getXpathValue().trim().length() == 0) {
						continue;
					}

					if (outputs[i].isArray()) {
						str = buildContextSetter(outputs[i].getXpathValue(), (String) null, "___return[" + i + "]") + ";" + "\n";
					} else {
						str = buildContextSetter(outputs[i].getXpathValue(), outputs[i].getTypeName(), "___return[" + i + "]") + ";" + "\n";
					}
					sb.append("    " + str);
					sb.append(buildSetReturnValueToInputOrField(outputs[i], inputs, fields));
				}
			} else {
				sb.append("__component.invoke(__optName, __params,\"" + flow.getTransactionType() + "\");" + "\n");
			}
		}
		
		// The generated catch rethrows the cause of an engine runtime exception when it has one,
		// so callers see the underlying error instead of the wrapper.
		sb.append("}catch("+EOSEngineRuntimeException.class.getCanonicalName()+" __ex){"+ "\n");
		sb.append("  if(__ex.getCause()!=null){\n");
		sb.append("    throw __ex.getCause();\n");
		sb.append("  }else{\n");
		sb.append("    throw __ex;\n");
		sb.append("  }");
		sb.append("}finally{\n");
		
		if (callFromPageFlow) {
			// 从页面流调用
			sb.append("    MUODataContextHelper.flush(muo, sessionContext);\n");
			sb.append("    MUODataContextHelper.unbind(mapContextFactory);\n");
		}
		if (!partner.isSuspendTx()) {
			sb.append("com.peldelia.ext.access.ejb.jta.JtaContextManager.current().setWithinJta(__oldStatus);\n");
		}
		sb.append("}\n");
		return sb.toString();
	}

	/**
	 * Emits code that packs the parameters, target names and references into an AsynInvokeBiz and
	 * submits it through a method template. appName, componentName and methodName are identifiers
	 * of generated locals, not values. Outside a page flow the "this" test is emitted for run
	 * time; in a page flow it is done now against the identifier passed in, which buildBody passes
	 * as "__componentName", so setComponentName is emitted.
	 */
	protected String buildASynInvokeBiz(TProcess process, TFlow flow, String appName, String componentName, String methodName, Map<String, Variable> inputs,
			Map<String, Variable> fields, boolean callFromPageFlow) throws ClassNotFoundException {
		StringBuilder sb = new StringBuilder();
		TInputVariables params = flow.getInputVariables();
		sb.append("//异步调用业务逻辑 " + "\n");
		// 准备参数数组
		String paramsCode = buildCallParamsArray(process, "__params", params, inputs, fields, callFromPageFlow);
		sb.append(paramsCode);

		// 准备异步提交对象
		sb.append("AsynInvokeBiz __asynInvokeBiz = new AsynInvokeBiz();\n");
		sb.append("__asynInvokeBiz.setAppName(" + appName + ");" + "\n");

		if (!callFromPageFlow) {
			sb.append("if(\"this\".equalsIgnoreCase(" + componentName + ")){" + "\n");
			sb.append("  __asynInvokeBiz.setComponent((ILogicComponent)this.__component);\n");
			sb.append("}else{\n");
			sb.append("  __asynInvokeBiz.setComponentName(" + componentName + ");" + "\n");
			sb.append("}\n");
		} else {
			if ("this".equalsIgnoreCase(componentName)) {
				sb.append("__asynInvokeBiz.setComponent((ILogicComponent)this.__component);\n");
			} else {
				sb.append("__asynInvokeBiz.setComponentName(" + componentName + ");" + "\n");
			}
		}
		sb.append("__asynInvokeBiz.setMethodName(" + methodName + ");" + "\n");

		sb.append("__asynInvokeBiz.setParams(__params);\n");

		@SuppressWarnings("unchecked")
		EList<TComponentRef> list = (EList<TComponentRef>) flow.getRefs();
		// Unlike buildReferences, every ref is added here, including those with blank names or
		// values, each typed as IServiceInvoker.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				TComponentRef ref = (TComponentRef) list.get(i);
				String name = ref.getRefName();
				String value = ref.getRefValue();
				String interfaceType = "com.peldelia.ext.sca.host.IServiceInvoker";
				sb.append("__asynInvokeBiz.addReference(new AsynInvokeBiz.ReferenceDesc(\"" + name + "\", \"" + value + "\", \"" + interfaceType + "\"));" + "\n");
			}
		}
		// 选择异步执行方式：JMS 或线程
		String varibleName = "__iAsychronousMethodTemplate";

		sb.append("String __serverType = ServerContext.getInstance().getAppServerType();\n");
		sb.append("AsynMethodTemplate " + varibleName + " = null;" + "\n");
		// The JMS template is chosen only when the engine's auto-change flag is on and the server
		// type is non-null and lacks the checked name; every other case, including a null server
		// type, runs the call on a thread.
		sb.append("if (EngineConfigHandler.getEngineConfigModel().aysnAutoChangeFlag() && (__serverType != null) && (__serverType.toLowerCase().indexOf(\"tomcat\") == -1)){\n");
		sb.append("  " + varibleName + " = " + "AsynMethodTemplateFactory" + ".createJmsAsynMethodTemplate()" + ";" + "\n");
		sb.append("}else{\n");
		sb.append("  " + varibleName + " = " + "AsynMethodTemplateFactory" + ".createThreadAsynMethodTemplate()" + ";" + "\n");
		sb.append("}\n");
		// 异步提交任务处理
		sb.append("__iAsychronousMethodTemplate.callMethod(__asynInvokeBiz, \"invoke\", null);\n");
		return sb.toString();
	}

	/**
	 * For each ref with a non-blank name and value, emits a service lookup into a local and a
	 * setReference call on __component, so the result must follow the __component declaration.
	 * Returns an empty string when there are no refs.
	 */
	protected String buildReferences(TFlow flow) {
		StringBuilder sb = new StringBuilder();
		@SuppressWarnings("unchecked")
		EList<TComponentRef> list = (EList<TComponentRef>) flow.getRefs();
		if (list != null && list.size() != 0) {
			for (int i = 0; i < list.size(); i++) {
				TComponentRef ref = (TComponentRef) list.get(i);
				String name = ref.getRefName();
				String value = ref.getRefValue();
				String interfaceType = null;

				if (name == null || name.trim().equals("")) {// 没有形参名 连接
					continue;
				}
				if (value == null || value.trim().equals("")) {
					continue;
				}
				// Naming the local after the list index keeps names unique within one block;
				// skipped refs just leave gaps, e.g. ___service0 and ___service2.
				String varName = "___service" + i;
				if (interfaceType == null) {// 没有接口类型
					interfaceType = "IServiceInvoker";
					sb.append("	  " + interfaceType + " " + varName + " = (" + interfaceType + ") new ServiceContext().locateService(\"" + value + "\");" + "\n");
				} else {
					sb.append("	  " + interfaceType + " " + varName + " = (" + interfaceType + ")new ServiceContext().locateService(" + interfaceType
							+ ".class, \"" + value + "\");" + "\n");
				}
				sb.append("    __component.setReference(\"" + name + "\", " + varName + ");" + "\n");
			}
			return sb.toString();
		} else {
			return "";
		}
	}
}
