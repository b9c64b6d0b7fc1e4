/*
 * Generates the Java source for a view activity that hands control to another page flow. buildBody
 * checks the activity type and emits code that sets the current view, the target URI
 * "<subFlowID>.flow" and the flow action request attribute. For forward or include it copies each
 * input operand into a new PageflowRuntimeContext attached to the request, then appends the
 * inherited buildForwardOrInclude output. Any other method appends the inherited buildRedirect
 * output instead.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TSubPageFlow;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.Operand;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.DataCopier;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class SubPageflowMethodBuilder extends ViewMethodBuilder{

	String buildBody(TProcess process, TActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields) {
		
		// Anything other than a TSubPageFlow is rejected with a build exception before any code is
		// generated.
		if(!(activity instanceof TSubPageFlow))
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100023);
		StringBuilder sb = new StringBuilder();
		TSubPageFlow subFlow = (TSubPageFlow)activity;
		String subFlowID = subFlow.getSubFlowID();
		String subFlowAction = subFlow.getSubFlowAction();
		// A null action becomes empty, so the generated request attribute holds "" rather than the
		// text "null".
		if(subFlowAction == null)subFlowAction = "";
		
		sb.append("  this.setCurrentView(\""+activity.getId()+"\");").append("\n");
		
		// A history location of "client", in any letter case, sets the flag later passed to
		// buildForwardOrInclude.
		boolean saveHistory2Client = "client".equalsIgnoreCase(((TPageFlow)process).getHistoryStateLocation());

		// For example, a subFlowID of "order.edit" generates String __uri = "order.edit.flow";.
		sb.append("  String __uri = \""+subFlowID+".flow\";").append("\n");
		
		if(subFlowAction != null && subFlowAction.length() >0){
			sb.append("  String __subFlowAction = \""+subFlowAction+"\";").append("\n");
		}else{
			sb.append("  String __subFlowAction = \""+""+"\";\n");
		}
		sb.append("  request.setAttribute(\"_eosFlowAction\",\""+subFlowAction+"\");").append("\n");
		
		String method = subFlow.getMethod();
		
		// A missing method defaults to forward; only forward and include, in any case, build the
		// request context, and every other value takes the redirect branch.
		if(method == null || method.length() < 1)method = "forward";
		if("forward".equalsIgnoreCase(method) || "include".equalsIgnoreCase(method)){
			//调用其它流程图
			sb.append("  request.setAttribute(\"_eosCurrentInstanceID\",this.getFlowKey());\n");
			sb.append("  PageflowRuntimeContext requestContext = new PageflowRuntimeContext();\n");
			sb.append("  request.setAttribute(\"_eosRequestDataContext\",requestContext);\n");
			TInputVariables params = subFlow.getInputVariables();
			if(params != null){
				
				EList eParams = params.getInputVariable();
				int size = eParams.size();
				for(int i=0;i<size;i++){
					Operand op = null;
					// An operand that fails to build is printed and skipped, so one bad parameter
					// does not stop the rest from being generated.
					try {
						op = buildOperand((TOperand)eParams.get(i));
					} catch (Exception e) {
						e.printStackTrace();
						continue;
					}
					String xpathOrValue = op.getXpathValue();
					
					// Operands with an empty xpath or value emit no set call at all.
					if(xpathOrValue == null || xpathOrValue.length() <1)
						continue;
					// Literals are escaped into a Java string constant, queries are read from the
					// context named by the xpath, and expressions are pasted in as raw Java
					// source.
					if(op.isLiteral()){
						sb.append("  requestContext.set(\""+op.getTOperand().getName()+"\",\""+EngineHelper.toJavaSource(op.getXpathValue())+"\");").append("\n");
					}else if(op.isQuery()){
						if(op.isArray()){
							// Pass-by-value arrays go through DataCopier.copy; otherwise the array
							// read from the context is cast and set as it is.
							if(op.isPassByValue())
								sb.append("  requestContext.set(\""+op.getTOperand().getName()+"\","+DataCopier.class.getName()+".copy(("+op.getTypeName()+"[])"+XPathType.getContextName(op.getXpathValue())+".get(\""+op.getXpathValue()+"\")));").append("\n");
							else
								sb.append("  requestContext.set(\""+op.getTOperand().getName()+"\",("+op.getTypeName()+"[])"+XPathType.getContextName(op.getXpathValue())+".get(\""+op.getXpathValue()+"\"));").append("\n");
						}else{
							// Non-array queries get their read code from buildContextGetter, which
							// also receives the pass-by-value flag.
							sb.append("  requestContext.set(\""+op.getTOperand().getName()+"\","+this.buildContextGetter(op.getXpathValue(), op.getTypeName(), op.isPassByValue())+");").append("\n");
						}
					}else if(op.isExpression()){
						sb.append("  requestContext.set(\""+op.getTOperand().getName()+"\","+op.getXpathValue()+");").append("\n");
					}
				
				}
			}

			sb.append(this.buildForwardOrInclude(method, inputs, fields, subFlow.getInputVariables(),saveHistory2Client,true));
			
		}else{
			TInputVariables variables = subFlow.getInputVariables();
			// The redirect receives null when there are no input variables, otherwise the raw
			// input variable list.
			sb.append(this.buildRedirect(subFlow.getContextPath(),variables == null ? null:variables.getInputVariable()));
		}
		
		return sb.toString();
	}
	/**
	 * Returns true for this builder.
	 */
	protected boolean isSubPageflow(){
		return true;
	}
}
