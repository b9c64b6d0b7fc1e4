/*
 * Generates the Java source text of the method that runs a view (page) activity in a pageflow, as
 * strings that are later compiled. beginMethod writes the method header, and buildBody writes its
 * body. The body records the current view and returns early when the context asks for XML. It may
 * wrap the dispatch in push and pop of contribution metadata, checks that the page URI is not
 * empty, then forwards, includes or redirects. buildForwardOrInclude and buildRedirect share a
 * pattern: each operand adds one encoded pair to a __qs buffer, then the buffer is joined onto the
 * URI with '?' or '&'. The emitted code relies on names declared by earlier emitted lines, such as
 * __context, request, response and __uri.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TOutputVariables;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TView;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.Operand;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.QueryStringBuilder;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.DataCopier;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * <p>类描述：活动方法构建类</p>
 */
public class ViewMethodBuilder extends ContextAwareMethodBuilder {

	/**
	 * Returning false keeps operands with an empty value in the query string built by
	 * buildForwardOrInclude; only the isSubPageflow check there skips them.
	 */
	protected boolean isSubPageflow() {
		return false;
	}
	
	public ViewMethodBuilder(){
		super(true);
	}
	
	/**
	 * Emits the header of the generated activity method. Its name is the activity id, with "_"
	 * and seq appended only when seq is above 1, so the first occurrence keeps the bare id.
	 */
	protected String beginMethod(TActivity activity,int seq,String inputParams,String serviceParamsDecl){
		StringBuilder sb = new StringBuilder();
			sb.append("private int ")
			  .append(activity.getId());
				if(seq>1){
					sb.append("_").append(Integer.toString(seq));
				}
				sb.append("(")
				  .append("PageflowRuntimeContext __context,HttpServletRequest request,HttpServletResponse response");
				// The comma is added only when there are extra parameters, so a view with no
				// inputs gets no trailing comma; for id "view1", seq 2 and no inputs the header is
				// "private int view1_2(PageflowRuntimeContext __context,HttpServletRequest
				// request,HttpServletResponse response){".
				if(inputParams.length()>0){
					sb.append(",");
				}
				sb.append(inputParams)
				  .append(")");
				String ts = getThrows();
				if(ts!=null && ts.length()>0){
					sb.append(" throws ").append(ts);
				}
				
		sb.append("{").append("\n");
		// The generated local starts at -1, and the XML branch emitted in buildBody returns it
		// still at -1.
		sb.append("int __eosCurrentActivityID=-1;\n");
		return sb.toString();		
	}

	/**
	 * 构建页面活动的执行体：设置当前视图，并转发、包含或重定向到页面
	 */
	@Override
	String buildBody(TProcess process, TActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields) {
		// Only TView activities carry the uri, method and context path read below, so any other
		// activity type fails the build with a ClassBuildException.
		if (!(activity instanceof TView)) {
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100024);
		}
		StringBuilder sb = new StringBuilder();
		TView view = (TView) activity;
		boolean variableUri = view.isVariableUri();
		String uri = view.getUri();
		
		// The current view is set before the XML check, so it is recorded even when the method
		// returns XML instead of a page.
		sb.append("  "+"this.setCurrentView(\"").append(activity.getId())
		.append("\");").append("\n");
		
		sb.append(
				new StringBuilder().append("  ")
						.append("if(")
						.append(XPathType.getDefaultContextName())
						.append(".isReturnXML()){").append("\n").toString());
			
		sb.append(
			new StringBuilder().append("    ")
				.append("sendXMLResponse(response,")
				.append(XPathType.getDefaultContextName())
				.append(");").append("\n").toString());
		sb.append("    __eosCurrentActivityID =-1;\n");
		sb.append("    return __eosCurrentActivityID;\n");
		sb.append("  ").append("}\n");
		
		String resourceURI = null;
		// For a variable URI the getter expression is concatenated at runtime, giving
		// "_webcontent"+getter; for a fixed uri "/a.jsp" the text becomes _webcontent/a.jsp" and,
		// after the opening quote added at the call site, the model key "_webcontent/a.jsp".
		if(variableUri){
			resourceURI = XPathType.buildScopedContextGetter(uri,java.lang.String.class.getName());
			if(resourceURI!=null){
				resourceURI = "_webcontent\"+"+resourceURI;
			}
		}else{
			resourceURI = uri;
			if(resourceURI!=null){
				resourceURI="_webcontent"+resourceURI+"\"";
			}
		}
		// The try opened here is closed by the finally emitted under the same condition near the
		// end of buildBody; the two conditions must stay identical or the generated code will not
		// compile.
		if(resourceURI!=null && resourceURI.length()>0){
			sb.append("  ContributionMetaData currentContext = null;\n");
			sb.append("  ContributionMetaData contributionContext = null;\n");
			sb.append("  ContributionMetaData[] contributionContexts = ContributionMetaDataManager.getContributionMetaByModel(\"")
				.append(resourceURI)
				.append(");")
				.append("\n");
				sb.append("  if(contributionContexts != null && contributionContexts.length>0){\n");
				// Only the first matching contribution is used; when none match,
				// contributionContext stays null and null is pushed.
				sb.append("    contributionContext = contributionContexts[0];\n");
				sb.append("  }\n");
				
				sb.append("  try{\n");
				sb.append("    currentContext = DataContextManager.current().getContributionMetaData();\n");
				sb.append("    DataContextManager.current().pushContributionMetaData(contributionContext);\n");
				
		}
		if(variableUri){
			sb.append("  String __uri = ")
				.append(XPathType.buildScopedContextGetter(uri,java.lang.String.class.getName()))
				.append(";").append("\n");
		}else{
			sb.append("  String __uri = \"")
				.append(uri)
				.append("\";").append("\n");
		}
		// This check runs in the generated code at runtime, so a variable URI that resolves to
		// null or "" throws with the view id and name as arguments.
		sb.append("  if(__uri == null || __uri.length()<1){\n");
		sb.append(
			new StringBuilder().append("    ")
				.append("throw new com.allavan.system.exception.EOSRuntimeException(\"")
				.append(ExceptionConstant.EOSEngineRuntimeException_VIEW_URI_IS_EMPTY)
				.append("\",new String[]{\"")
				.append(view.getId())
				.append("\",\"")
				.append(view.getName())
				.append("\"});")
				.append("\n").toString());
		sb.append("  ").append("}\n");
		String method = view.getMethod();
		// An empty or missing method defaults to forward, and any value other than forward or
		// include, matched case-insensitively, takes the redirect branch.
		if(method==null || method.length()<1){
			method="forward";
		}
		if("forward".equalsIgnoreCase(method)
				||"include".equalsIgnoreCase(method)){
			// params is null here, so the forward and include path appends no query string; only
			// request attributes carry data to the page.
			sb.append(buildForwardOrInclude(method,inputs,fields,null,true,true));
		}else{
			TOutputVariables output = view.getOutputVariables();
			sb.append(buildRedirect(view.getContextPath(),output==null?null:output.getOutputVariable()));
		}
		if(resourceURI!=null && resourceURI.length()>0){
			sb.append("  }finally{\n");
			sb.append("  \t" + "DataContextManager.current().popContributionMetaData();\n");
			sb.append("  }\n");
		}
		return sb.toString();
	}

	protected String[] buildTransitions(TProcess process, TActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields) {
		//在发送视图之后置运行状态为等待
		StringBuilder sb = new StringBuilder();
		sb.append("  setWait();\n");
		// Only the first slot is filled; the second entry of the returned pair stays null.
		String[] results = new String[2];
		results[0] = sb.toString();
		return results;
	}

	
	/**
	 * 将流程的输入参数同步到请求属性当中
	 * 后续通过JSP脚本即可访问相应属性
	 */
	protected void setInputsFields2Request(StringBuilder sb,Map<String, Variable> inputs,Map<String, Variable> fields){
		Variable op = null;
		// Each input is exposed under its own name, using the generated local variable of the same
		// name as its value.
		for(Iterator<Variable> iter = inputs.values().iterator();iter.hasNext();){
			op = iter.next();
			sb.append("  "+"request.setAttribute(\"")
			.append(op.getName())
			.append("\",")
			.append(op.getName())
			.append(");")
			.append("\n");
		}
	}
	
	protected void setParams2Request(StringBuilder sb,TInputVariables params){
		if(params==null){
			return;
		}
		EList list = params.getInputVariable();
		TOperand operand = null;
		if(list==null || list.size()<1){
			return;
		}
		// Only the first mixed value of each operand is read. A null, empty or "query" type
		// becomes a context getter, "literal" becomes a quoted string, and "expression" is copied
		// in as raw Java; other types emit nothing.
		for(int i=0;i<list.size();i++){
			operand = (TOperand)list.get(i);
			String type = operand.getType();
			if(type==null || type.length()<1 || "query".equalsIgnoreCase(type)){//当前作用域
				sb.append("  request.setAttribute(\"").append(operand.getName()).append("\",")
				  .append(XPathType.buildScopedContextGetter((String)operand.getMixed().getValue(0)))
				  .append(");\n");
			}else if("literal".equalsIgnoreCase(type)){
				sb.append("  request.setAttribute(\"").append(operand.getName()).append("\",\"")
				  .append((String)operand.getMixed().getValue(0)).append("\");\n");
			}else if("expression".equalsIgnoreCase(type)){
				sb.append("  request.setAttribute(\"").append(operand.getName()).append("\",")
				  .append((String)operand.getMixed().getValue(0)).append(");\n");
			}
		}
	}
	
	/**
	 * 将流程上下文中的根数据同步到请求属性当中（请求中已有的属性不覆盖）
	 */
	protected void setOtherData2Request(StringBuilder sb){
	    // The emitted loop reads the __context parameter declared by the method header from
	    // beginMethod.
	    sb.append("  String[] __rootNames = __context.getRootEntryNames();\n");
	    sb.append("  for(int __i=0;__i<__rootNames.length;__i++){\n");
	    sb.append("  ").append("\t").append("if(request.getAttribute(__rootNames[__i])==null){\n");
	    sb.append("  ").append("\t\t").append("request.setAttribute(__rootNames[__i],")
	      .append("__context.get(__rootNames[__i]));\n");
	    sb.append("  ").append("   }\n");
	    sb.append("  ").append("}\n");
	}
	
	/**
	 * 页面跳转
	 */
	protected String buildForwardOrInclude(String method,Map<String, Variable> inputs,Map<String, Variable> fields,TInputVariables params,boolean saveFlowContext2Client,boolean saveeosFlowKey){
		StringBuilder sb = new StringBuilder();
		// Inputs are set first, and root entries then fill only attributes still null, so an input
		// wins over a root entry of the same name.
		setInputsFields2Request(sb, inputs, fields);
		setOtherData2Request(sb);
		if(saveFlowContext2Client){
			sb.append("  saveHistory2Client(request);\n");
		}
		if(saveeosFlowKey){
			sb.append("  writeFlowKey(request);\n");
		}else{
			sb.append("  writeFlowKeyNull(request);\n");
		}
		sb.append("  writeLastAccessAction(request);\n");
		// With null params, no __qs buffer is declared and __uri is left unchanged.
		if(params!=null){
			sb.append("  StringBuilder ").append("__qs = new StringBuilder();\n");
			EList variables = params.getInputVariable();
			int size;
			if(params!=null
					&& (size=variables.size())>0){
				for(int i=0;i<size;i++){					
					Operand op  = null;
					try{
						// An operand that cannot be built is printed and skipped, so one bad
						// operand does not stop the build.
						op = buildOperand((TOperand)variables.get(i));
					}catch(Exception e){
						e.printStackTrace();
						continue;
					}
					if(isSubPageflow()){
						if(op.getXpathValue()==null || op.getXpathValue().length()==0){
							continue;
						}
					}
					if(op.isLiteral()){
						sb.append("  ")
							  .append("__qs.append(")
							  .append(QueryStringBuilder.class.getName())
							  .append(".build(\"")
							  .append(op.getTOperand().getName())
							  .append("\",\"")
							  .append(op.getXpathValue())
							  .append("\"));")
							  .append("\n");
					}else if(op.isQuery()){
						if(op.isArray()){
							// Pass-by-value arrays are wrapped in DataCopier.copy before encoding;
							// otherwise the array is cast and used directly.
							if(op.isPassByValue()){
								sb.append("  ").append("__qs.append(").append(QueryStringBuilder.class.getName())
								  .append(".build(\"").append(op.getTOperand().getName()).append("\",")
								  .append(DataCopier.class.getName()).append(".copy((")
								  .append(op.getTypeName()).append("[])")
								  .append(XPathType.getContextName(op.getXpathValue())).append(".get(\"").append(op.getXpathValue()).append("\"))));").append("\n");
								
							}else{
								sb.append("  ").append("__qs.append(").append(QueryStringBuilder.class.getName())
								  .append(".build(\"").append(op.getTOperand().getName()).append("\",")
								  .append("(").append(op.getTypeName()).append("[])").append(XPathType.getContextName(op.getXpathValue())).append(".get(\"").append(op.getXpathValue()).append("\")));").append("\n");
							}
						}else{
							sb.append("  ")
								  .append("__qs.append(")
								  .append(QueryStringBuilder.class.getName())
								  .append(".build(\"")
								  .append(op.getTOperand().getName())
								  .append("\",")
								  .append(buildContextGetter(op.getXpathValue(),op.getTypeName(),op.isPassByValue()))
								  .append("));")
								  .append("\n");
						}
					}else if(op.isExpression()){
						sb.append("  ")
						  .append("__qs.append(")
						  .append(QueryStringBuilder.class.getName())
						  .append(".build(\"")
						  .append(op.getTOperand().getName())
						  .append("\",")
						  .append(op.getXpathValue())
						  .append("));")
						  .append("\n");
					}
					// After every operand, an "&" is added whenever __qs is non-empty, so a
					// non-empty buffer always ends with "&", e.g. "a=1&b=2&".
					sb.append("  if(__qs.length()>0){\n");
					sb.append("    ").append("__qs.append(\"&\");\n");
					sb.append("  ").append("}\n");
				}
			}
			// Joining the query string: with no '?' the result is uri?qs. With '?' before the end,
			// an "&" is added if missing and then qs, so "/a.jsp?x=1" with "b=2&" gives
			// "/a.jsp?x=1&b=2&". With '?' as the last character, qs is appended directly.
			sb.append("  if(__qs.length()>0){\n");
			sb.append("    if(__uri.indexOf(\'?\')<0){\n");
			sb.append("      __uri+=\"?\"+__qs;\n");
			sb.append("    }else if(__uri.indexOf(\'?\')<(__uri.length()-1)){\n");
			sb.append("      if(!__uri.endsWith(\"&\")){\n");
			sb.append("        __uri+=\"&\";\n");
			sb.append("      }\n");
			sb.append("      __uri+=__qs;\n");
			sb.append("    }else{\n");
			sb.append("      __uri+=__qs;\n");
			sb.append("    }\n");
			sb.append("  }\n");
		}		
		// Only forward and include emit a dispatch call; any other method string emits none.
		if("forward".equalsIgnoreCase(method)){
			sb.append("  ").append("sendView(").append("request,response,__uri);\n");
		}else if("include"
				.equalsIgnoreCase(method)){
			sb.append("  ").append("includeView(").append("request,response,__uri);\n");
		}
		return sb.toString();		
	}
		
	
	protected String buildRedirect(String contextPath,EList variables){
		StringBuilder sb = new StringBuilder();
		// A configured context path is forced to start with "/"; without one, the request's own
		// context path is used at runtime.
		if(contextPath!=null && contextPath.length()>0){
			if(!contextPath.startsWith("/")){
				contextPath="/"+contextPath;
			}
			sb.append("  String __contextPath=\"").append(contextPath).append("\";").append("\n");
		}else{
			sb.append("  String __contextPath=request.getContextPath();\n");
		}
		
		// The emitted code prefixes "/" and the context path, so context path "app" and uri
		// "p.jsp" give "/app/p.jsp".
		sb.append("  if(!__uri.startsWith(\"/\")){\n");
		sb.append("  ").append("\t").append("__uri =\"/\"+__uri;\n");
		sb.append("  ").append("}\n");
		
		sb.append("  __uri = __contextPath+__uri;\n");
		sb.append("  boolean hasParams = false;\n");
		sb.append("  int index = __uri.indexOf('?');\n");
		sb.append("  if(index<0){\n");
		sb.append("  ").append("\t").append("__uri+=\"?\";\n");
		// hasParams turns true only when text follows '?'. For "/p.jsp?" it stays false, so the
		// flow parameters follow the '?' directly with no "&".
		sb.append("  ").append("}else{\n");
		sb.append("  ").append("\t").append("if(index <__uri.length()-1){\n");
		sb.append("  ").append("\t\t").append("hasParams = true;\n");
		sb.append("  ").append("\t").append("}\n");
		sb.append("  ").append("}\n");
		sb.append("  if(hasParams){\n");
		sb.append("    __uri+='&';\n");
		sb.append("  ").append("}\n");
		// Ordinary views append the flow key, last action, request URL and flow context; a
		// SubPageflowMethodBuilder instead appends the sub-flow action and the parent instance id.
		if(! (this instanceof SubPageflowMethodBuilder)){
			sb.append("  ").append("__uri+=\"_eosFlowKey\"+\"=\"+this.getFlowKey();\n");
			sb.append("  __uri+=\"&_eosLastAccessAction\"+\"=\"+this.getCurrentAction();\n");
			sb.append("  __uri+=\"&_eosLastRequestURL\"+\"=\"+this.getRequestURL();\n");
			sb.append("  __uri+=\"&_flowContext\"+\"=\"+this.getFlowContext();\n");
		}else{
			//返回调用包含子流程的流程
			sb.append("  ").append("__uri+=\"_eosFlowAction\"+\"=\"+__subFlowAction;\n");
			sb.append("  ").append("__uri+=\"&_eosParentInstanceID\"+\"=\"+getFlowKey();\n");
		}
		// Flow parameters are always appended above, so hasParams is set to true and any operand
		// query string is joined with "&".
		sb.append("  ").append("hasParams=true;\n");
		sb.append("  ").append("StringBuilder __sb = new StringBuilder(__uri);\n");
		sb.append("  ").append("StringBuilder __qs = new StringBuilder();\n");
		int size;
		if(variables!=null
				&& (size=variables.size())>0){
			for(int i=0;i<size;i++){
				Operand op  = null;
				try{
					op = buildOperand((TOperand)variables.get(i));
				}catch(Exception e){
					e.printStackTrace();
					continue;
				}
				if(op.isLiteral()){
					sb.append("  ")
						  .append("__qs.append(")
						  .append(QueryStringBuilder.class.getName())
						  .append(".build(\"")
						  .append(op.getTOperand().getName())
						  .append("\",\"")
						  .append(op.getXpathValue())
						  .append("\"));")
						  .append("\n");
				}else if(op.isQuery()){
					// Unlike the forward path, query operands here use the two-argument getter,
					// with no array or pass-by-value handling.
					sb.append("  ")
						  .append("__qs.append(")
						  .append(QueryStringBuilder.class.getName())
						  .append(".build(\"")
						  .append(op.getTOperand().getName())
						  .append("\",")
						  .append(buildContextGetter(op.getXpathValue(),op.getTypeName()))
						  .append("));")
						  .append("\n");
				}else if(op.isExpression()){
					sb.append("  ")
					  .append("__qs.append(")
					  .append(QueryStringBuilder.class.getName())
					  .append(".build(\"")
					  .append(op.getTOperand().getName())
					  .append("\",")
					  .append(op.getXpathValue())
					  .append("));")
					  .append("\n");
				}
				sb.append("  if(__qs.length()>0){\n");
				sb.append("    ").append("__qs.append(\"&\");\n");
				sb.append("  ").append("}\n");
			}
		}
		sb.append("  if(__qs.length()>0){\n");
		sb.append("    if(hasParams){\n");
		sb.append("      __sb.append(\"&\");\n");
		sb.append("    }\n");
		sb.append("    __sb.append(__qs.toString());\n");
		sb.append("  }\n");
		sb.append("  ").append("response.sendRedirect(__sb.toString());").append("\n");
		// The current URI is recorded with an "rd:" prefix to mark it as a redirect target.
		sb.append("  ").append("this.setCurrentUri(\"rd:\"").append("+__sb.toString());").append("\n");
		return sb.toString();		
	}
}
