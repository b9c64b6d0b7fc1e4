/*
 * Generates the method body and the transitions for the end activity of a page flow; the
 * transitions always stop the flow with -1. Inside a parent flow, the generated code copies the
 * end's declared returns into the context and returns at once. Otherwise it may answer with XML,
 * or it resolves the target page and forwards, includes or redirects to it. buildReturnOperand
 * turns the end's return entries into operands via buildOperand, and buildContextReturns renders
 * each one as a context assignment.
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
        // Turns off the handler code that inherited builders emit when supportHandlers is set.
        this.supportHandlers = false;
    }
    
    protected Operand[] buildReturnOperand(TEnd end){
        // A null end, a missing returns element or an empty list each give an empty array, so
        // callers can loop without null checks.
        if(end == null){
            return new Operand[0];
        }
        TReturns returns = end.getReturns();
        if(returns == null){
            return new Operand[0];
        }
        EList list = returns.getReturn();
        int size;
        if(list == null || (size = list.size()) < 1){
            return new Operand[0];
        }
        Operand[] operands = new Operand[size];
        for(int i=0;i<size;i++){
            operands[i]= buildOperand((TOperand) list.get(i));
        }
        return operands;
        
        
    }
    @Override
    protected Operand buildOperand(TOperand operand){
        Operand op = new Operand();
        op.setTOperand(operand);
        String valueOrXPath = "";
        // Only the first mixed entry is taken as the value or path; with no entries it stays the
        // empty string.
        if(operand.getMixed().size()>0){
            valueOrXPath = (String)operand.getMixed().getValue(0);
        }
        
        op.setXpathValue(valueOrXPath);
        String name = operand.getName();
        String type = operand.getType();
        
        op.setName(name);
        op.setType(type);
        return op;
    }
    /**
     * A literal is written inside quotes, with backslashes and quotes escaped. Unknown types throw
     * ClassBuildException.
     */
    protected String buildContextReturns(Operand operand){
        String result = "";
        String name = operand.getName();
        String type = operand.getType();
        String valueOrXPath = operand.getXpathValue();
        if ("literal".equals(type)) {
            // Backslashes are escaped before quotes so that the added escapes are not doubled. A
            // literal value a"b becomes the argument "a\"b".
            result += "__context.set(\"" + name + "\",\"" + valueOrXPath.replace("\\", "\\\\").replace("\"", "\\\"")+"\")" ;
        } else if ("query".equals(type)) {
            // A query reads the unscoped path from the context named by the value's scope.
            result += "__context.set(\"" + name + "\"," + XPathType.getContextName(valueOrXPath) + ".get(\"" + XPathType.unscope(valueOrXPath) + "\"))";
        } else if ("expression".equals(type)) {
            // An expression is inserted as Java code unchanged.
            result += "__context.set(\"" + name + "\"," +  valueOrXPath + ")";
        } else {
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100042, new Object[] { type });
        }
        return result;
    }
    
    @Override
    String buildBody(TProcess process, TActivity activity,
            Map<String, Variable> inputs, Map<String, Variable> fields) {
        StringBuilder sb = new StringBuilder();

        // Activities other than TEnd produce an empty body.
        if (activity instanceof TEnd) {
            TEnd end = (TEnd) activity;
            sb.append("  setFinished();\n");

            String uri = end.getUri();
            String method = end.getMethod();
            boolean variableUri = end.isVariableUri();
            sb.append("  this.setCurrentView(\""+activity.getId()+"\");"+"\n");
            // When a parent flow runtime context is stored, this end finishes a sub-flow. The code
            // sets -1, writes every return into the context, passes the names of those returns to
            // deleteAllObject, and returns.
            sb.append("  if(this.getFlowContext().get(\"_eosParentFlowRuntimeContext\")!=null){\n");
            sb.append("    __eosCurrentActivityID=-1;\n");
            Operand[] returns = null;
            returns = buildReturnOperand(end);
            sb.append("    List<String> __remainList = new ArrayList<String>();\n");
            if(returns.length>0){
                for(int i=0;i<returns.length;i++){
                    String str =buildContextReturns(returns[i]);
                    sb.append("    "+str+";\n");
                    sb.append("    __remainList.add(\""+ returns[i].getName()+"\");"+"\n");
                }
                
            }
            sb.append("    __context.deleteAllObject(__remainList);\n");
            sb.append("    return __eosCurrentActivityID;\n");
            sb.append("  }\n");
            // Otherwise, an XML-returning context gets the XML response and the method returns -1
            // without dispatching to a page.
            sb.append("  if(" + XPathType.getDefaultContextName()+
                        ".isReturnXML()){"+"\n");

              sb.append("    sendXMLResponse(response," + XPathType.getDefaultContextName()+
                        ");"+"\n");
              sb.append("    return -1;\n");
              sb.append("  }\n");

            String resourceURI = null;
            // resourceURI is built to be pasted after an opening quote. A fixed uri /a.jsp gives
            // _webcontent/a.jsp plus a closing quote, emitted as ("_webcontent/a.jsp"). A variable
            // uri gives _webcontent, a closing quote and a plus sign, followed by the getter.
            if(variableUri){
                resourceURI = XPathType.buildScopedContextGetter(uri, "java.lang.String");
                if (resourceURI != null) {
                    resourceURI = "_webcontent\"+" + resourceURI;
                }
            }else{
                resourceURI = uri;
                if (resourceURI != null) {
                    resourceURI = "_webcontent" + resourceURI + "\"";
                }
            }
            
            //构建静态部分upath真实路径
            if (resourceURI != null && resourceURI.length() > 0) {
                sb.append("  ContributionMetaData currentContext = null;\n");
                sb.append("  ContributionMetaData contributionContext = null;\n");
                sb.append("  ContributionMetaData[] contributionContexts = ContributionMetaDataManager.getContributionMetaByModel(\"" + resourceURI + ");" +"\n");
                sb.append("  if(contributionContexts != null && contributionContexts.length>0){\n");
                sb.append("    contributionContext = contributionContexts[0];\n");
                sb.append("  }\n");
                
                sb.append("  try{\n");
                sb.append("    currentContext = DataContextManager.current().getContributionMetaData();\n");
                sb.append("    DataContextManager.current().pushContributionMetaData(contributionContext);\n");
            }
            // For a variable uri, __uri is read from the context at run time; otherwise it is
            // taken literally, and a blank uri becomes the empty string. An empty or null result
            // falls back to the engine's configured end page.
            if(variableUri){
                sb.append("  String __uri = " +  XPathType.buildScopedContextGetter(uri, "java.lang.String") + ";" + "\n");
            }else if(uri == null ||uri.trim().length()<1){             
                sb.append("  String __uri = \""+ "" + "\";\n");
            }else{
                sb.append("  String __uri = \""+ uri + "\";" +"\n");
            }
            
            sb.append("  if(__uri == null || __uri.length()<1){\n");
            sb.append("    __uri = EngineConfigHandler.getEngineConfigModel().getEndPage();\n");
    	    sb.append("  }\n");
            //构建转向方式的参数
            if(method == null || method.length()<1){
                method = "forward";
            }
            
            if("forward".equalsIgnoreCase(method) || "include".equalsIgnoreCase(method)){
                sb.append(buildForwardOrInclude(method, inputs, fields, null,true,false));
            }else{
                TInputVariables inputParams = end.getInputVariables();
                sb.append(buildRedirect(end.getContextPath(),inputParams==null?null:inputParams.getInputVariable()));
            }
            if(resourceURI != null && resourceURI.length()>0){
                        sb.append("  }finally{\n");
                        sb.append("  \tDataContextManager.current().popContributionMetaData();\n");
                        sb.append("  }\n");
            }
        }
        return sb.toString();
    }

    
	/**
	 * @param activity
	 *            当前活动
	 */
	@Override
	protected String[] buildTransitions(TProcess process, TActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields) {
		// Every end stops with -1 and returns at once. Only slot 0 is filled; slot 1 stays null.
		StringBuilder sb = new StringBuilder();
        sb.append("  __eosCurrentActivityID=-1;\n");
		sb.append("  return __eosCurrentActivityID;\n");
		String[] results = new String[2];
		results[0] = sb.toString();
		return results;
	}
}
