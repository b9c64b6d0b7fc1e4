/*
 * Generates the method body for the end activity of a page flow. Inside a parent flow, the body
 * copies the declared return operands into the context and passes their names to deleteAllObject
 * before returning -1. When the context asks for XML, it sends an XML response instead. Otherwise
 * it resolves a target URI and forwards, includes or redirects, bracketed by a push and pop of
 * contribution metadata when a resource URI is known. Transitions only set the activity id to -1.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TEnd;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TReturns;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.Operand;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class PageflowEndMethodBuilder extends ViewMethodBuilder {

	public PageflowEndMethodBuilder() {
		super();
		this.supportHandlers = true;
	}

	/**
	 * Builds one Operand per entry in the end's returns list. A null end, null returns, or a null
	 * or empty list all give an empty array, so the body emits no set statements.
	 */
	protected Operand[] buildReturnOperand(TEnd end) {
		if (end == null) {
			return new Operand[0];
		}
		TReturns returns = end.getReturns();
		if (returns == null) {
			return new Operand[0];
		}
		EList list = returns.getReturn();
		int size;
		if ((list == null) || ((size = list.size()) < 1)) {
			return new Operand[0];
		}
		Operand[] operands = new Operand[size];
		for (int i = 0; i < size; ++i) {
			operands[i] = buildOperand((TOperand) list.get(i));
		}
		return operands;
	}

	protected Operand buildOperand(TOperand operand) {
		Operand op = new Operand();
		op.setTOperand(operand);

		// The first mixed-content value becomes the literal, XPath or expression text; with no
		// mixed content it stays an empty string.
		String valueOrXPath = "";
		if (operand.getMixed().size() > 0) {
			valueOrXPath = (String) operand.getMixed().getValue(0);
		}
		op.setXpathValue(valueOrXPath);
		String name = operand.getName();
		String type = operand.getType();
		op.setName(name);
		op.setType(type);
		return op;
	}

	/**
	 * Builds one __context.set statement for a return operand, rendering the value by its type; an
	 * unknown type throws ClassBuildException with CLASSBUILD_16100042.
	 */
	protected String buildContextReturns(Operand operand) {
		String result = "";
		String name = operand.getName();
		String type = operand.getType();
		String valueOrXPath = operand.getXpathValue();
		// A literal is emitted inside quotes, with backslashes and quotes escaped.
		if ("literal".equals(type)) {
			result = result + "__context.set(\"" + name + "\",\""
					+ valueOrXPath.replace("\\", "\\\\").replace("\"", "\\\"") + "\")";
		} else if ("query".equals(type)) {
			result = result + "__context.set(\"" + name + "\"," + XPathType.getContextName(valueOrXPath) + ".get(\""
					+ XPathType.unscope(valueOrXPath) + "\"))";
		} else if ("expression".equals(type)) {
			// An expression is pasted in as Java source, without quotes.
			result = result + "__context.set(\"" + name + "\"," + valueOrXPath + ")";
		} else {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100042, new Object[] { type });
		}
		return result;
	}

	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs,
			Map<String, Variable> fields) {
		StringBuilder sb = new StringBuilder();
		// Any activity other than TEnd yields an empty body.
		if (activity instanceof TEnd) {
			TEnd end = (TEnd) activity;
			sb.append("  setFinished();\n");
			String uri = end.getUri();
			String method = end.getMethod();
			boolean variableUri = end.isVariableUri();

			sb.append("  this.setCurrentView(\"").append(activity.getId()).append("\");").append("\n");
			// Inside a parent flow the method returns right after setting the returns, so none of
			// the view dispatch below runs.
			sb.append("  if(this.getFlowContext().get(\"_eosParentFlowRuntimeContext\")!=null){\n");
			sb.append("    __eosCurrentActivityID=-1;\n");

			Operand[] returns = null;
			returns = buildReturnOperand(end);
			// __remainList holds the return names; with no returns it stays empty when passed to
			// deleteAllObject.
			sb.append("    List<String> __remainList = new ArrayList<String>();\n");
			if (returns.length > 0) {
				for (int i = 0; i < returns.length; i++) {
					String str = buildContextReturns(returns[i]);
					sb.append("    ").append(str).append(";\n");
					sb.append("    __remainList.add(\"").append(returns[i].getName()).append("\");").append("\n");// 需要保留的入参返回给父流程
				}
			}

			sb.append("    __context.deleteAllObject(__remainList);\n");

			sb.append("    this.afterHandlers(\"").append(activity.getId()).append("\",").append(
					XPathType.getDefaultContextName()).append(");").append("\n");
			sb.append("    return __eosCurrentActivityID;\n");
			sb.append("  }\n");

			sb.append("  if(").append(XPathType.getDefaultContextName()).append(".isReturnXML()){").append("\n");
			sb.append("    sendXMLResponse(response,").append(XPathType.getDefaultContextName()).append(");").append(
					"\n");
			sb.append("    this.afterHandlers(\"").append(activity.getId()).append("\",").append(
					XPathType.getDefaultContextName()).append(");").append("\n");
			sb.append("    return -1;\n");
			sb.append("  }\n");
			String resourceURI = null;
			// The text is placed after an opening quote in the generated call. For a fixed uri
			// /a/b.jsp it becomes _web/a/b.jsp plus a closing quote, giving
			// getContributionMetaByModel("_web/a/b.jsp"). For a variable uri it becomes _web, a
			// closing quote, + and the context getter.
			if (variableUri) {
				resourceURI = XPathType.buildScopedContextGetter(uri, "java.lang.String");
				if (resourceURI != null) {
					resourceURI = "_web" + "\"+" + resourceURI;
				}
			} else {
				resourceURI = uri;
				if (resourceURI != null) {
					resourceURI = "_web" + resourceURI + "\"";
				}
			}
			if (resourceURI != null && resourceURI.length() > 0) {
				sb.append("  ContributionMetaData currentContext = null;\n");
				sb.append("  ContributionMetaData contributionContext = null;\n");
				sb
						.append(
								"  ContributionMetaData[] contributionContexts = ContributionMetaDataManager.getContributionMetaByModel(\"")
						.append(resourceURI).append(");").append("\n");
				sb.append("  if(contributionContexts != null && contributionContexts.length>0){\n");
				sb.append("    contributionContext = contributionContexts[0];\n");
				sb.append("  }\n");
				// This try is closed by the finally appended below, so the pushed metadata is
				// popped even if dispatch throws.
				sb.append("  try{\n");
				sb.append("    currentContext = DataContextManager.current().getContributionMetaData();\n");
				sb.append("    DataContextManager.current().pushContributionMetaData(contributionContext);\n");
			}
			if (variableUri) {
				sb.append("  String __uri = ").append(XPathType.buildScopedContextGetter(uri, "java.lang.String"))
						.append(";").append("\n");
			} else if (uri != null && uri.trim().length() >= 1) {
				sb.append("  String __uri = \"").append(uri).append("\";").append("\n");
			} else {
				sb.append("  String __uri = \"\";\n");
			}

			// A null or empty URI falls back to the end page from the engine config.
			sb.append("  if(__uri == null || __uri.length()<1){\n");
			sb.append("    __uri = EngineConfigHandler.getEngineConfigModel().getEndPage();\n");
			sb.append("  }\n");
			// A missing method defaults to forward. Forward and include, in any case, go through
			// buildForwardOrInclude; anything else redirects with the end's context path and input
			// variables.
			if ((method == null) || (method.length() < 1)) {
				method = "forward";
			}
			if (("forward".equalsIgnoreCase(method)) || ("include".equalsIgnoreCase(method))) {

				sb.append(buildForwardOrInclude(method, inputs, fields, null, true, false));
			} else {
				TInputVariables inputParams = end.getInputVariables();
				sb.append(buildRedirect(end.getContextPath(), inputParams == null ? null : inputParams
						.getInputVariable()));
			}
			if (resourceURI != null && resourceURI.length() > 0) {
				sb.append("  }finally{\n");
				sb.append("  	DataContextManager.current().popContributionMetaData();\n");
				sb.append("  }\n");
			}
		}
		return sb.toString();
	}

	/**
	 * Ends the flow by setting the activity id to -1; the second slot of the result stays null.
	 */
	protected String[] buildTransitions(TProcess process, TActivity activity, Map<String, Variable> inputs,
			Map<String, Variable> fields) {
		StringBuilder sb = new StringBuilder();
		sb.append("  __eosCurrentActivityID=-1;\n");
		String[] results = new String[2];
		results[0] = sb.toString();
		return results;
	}
}
