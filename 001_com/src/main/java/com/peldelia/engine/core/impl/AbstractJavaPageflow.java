/*
 * Base class for one pageflow instance running in a servlet container. It keeps the instance's
 * lifecycle state string, its id, current view, URI and action, and maps for caller and reply
 * headers and attachments. Flow-level variables live in a per-thread data context that is static,
 * so every instance on a thread shares it. sendView forwards to a URI and counts nested forwards
 * to ".flow" targets in a request attribute, so that KEEP_STACK stays set until the outermost such
 * forward returns. Action variables are read from _eosInternal attributes under keys built from
 * PAGEFLOW_ACTION_VARIABLE, the view name and the action name, and one-time hooks run on first
 * use. At this level getFieldVariables, getStartID and getViewUri return null, and
 * initActionVariable and initDefaultActions do nothing.
 */
package com.peldelia.engine.core.impl;

import com.allavan.common.config.ConfigurationFactory;
import com.allavan.data.datacontext.DataContextFactory;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.serialize.XMLSerializer;
import com.allavan.engine.core.IVariable;
import com.allavan.infra.config.Configuration;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.engine.core.exception.PageflowException;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;
import com.peldelia.engine.core.impl.helper.ContextSerializer;
import com.peldelia.ext.common.logging.LoggerFactory;
import com.peldelia.ext.common.logging.SysLogger;
import com.peldelia.ext.data.datacontext.DataContextImpl;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Element;

/**
 * Java Pageflow 接口的抽象实现类，该类的所有子类都应该继承自此类<br>
 * 并且生成的Pageflow的class应继承自此类的子类<br>
 * 
 */
public abstract class AbstractJavaPageflow extends HandlerTarget implements
		IJavaPageflow {

	/**
	 * Setters store "new", "run", "wait" or "end", and isFinished, isRunning and isWaiting compare
	 * against these exact strings; setState accepts any string.
	 */
	protected String state = "new";

	/**
	 * A slash in the id marks a sub-pageflow instance, and the text before the last slash is the
	 * parent's id, so "a/b/c" has parent "a/b".
	 */
	protected String id;

	protected String currentView;

	protected String currentUri;

	protected String currentAction;

	protected String requestURL;

	protected Map<String, Object> __head = new HashMap<String, Object>();// 调用者传入的header信息
    protected Map<String, Object> __attachments = new HashMap<String, Object>();// 调用者传入的附件信息
    protected Map<String, Object> __retHead = new HashMap<String, Object>();// 设置的返回header(由CommandGenerator回设到调用者)
    protected Map<String, Object> __retAttachments = new HashMap<String, Object>();// 设置的返回attachments(由CommandGenerator回设到调用者)

	/**
	 * 流程级变量的上下文
	 */
	protected static ThreadLocal<IDataContext> __flowContextThread = new ThreadLocal<IDataContext>() {
		// Each thread's first get() creates an empty context named "flowContext"; setFlowContext
		// replaces that thread's value for every instance.
		protected IDataContext initialValue() {
			return DataContextFactory.create("flowContext", new HashMap());
		}
	};

	/**
	 * Set after the first initActionVariable call so that either getActionVaribles overload runs
	 * it only once per instance.
	 */
	boolean hasInit = false;

	/**
	 * Set after the first initDefaultActions call made by getActionName.
	 */
	boolean hasInitDefaultAcitonName = false;

	/**
	 * Null means not yet classified; initActionVariablesHistoryLoc fills this field and
	 * variablesOnServer together.
	 */
	Variable[] variablesOnClient = null;

	/**
	 * A missing attribute counts as 0, so the first ".flow" forward stores 1; calls for other
	 * targets leave the count untouched.
	 */
	private void incrementInvokeSubPageflowCount(HttpServletRequest request,HttpServletResponse response,boolean isCallSubPageflow) {
		if(!isCallSubPageflow){
			return;
		}
		Integer invokeSubPageflowCount =(Integer) request.getAttribute(INVOKE_SUBPAGEFLOW_COUNT);
		if(invokeSubPageflowCount == null){
			invokeSubPageflowCount = 0;
		}
		invokeSubPageflowCount++;
		request.setAttribute(INVOKE_SUBPAGEFLOW_COUNT, invokeSubPageflowCount);
	}
	
	/**
	 * Decrements only for ".flow" calls and removes the attribute once the count is 0 or missing.
	 * A count of 2 becomes 1; for a non-flow call a count of 1 stays 1 and is returned.
	 */
	private int decrementInvokeSubPageflowCountAndGet(HttpServletRequest request,HttpServletResponse response,boolean isCallSubPageflow) {
		Integer invokeSubPageflowCount =(Integer) request.getAttribute(INVOKE_SUBPAGEFLOW_COUNT);
		if(invokeSubPageflowCount == null || invokeSubPageflowCount==0){
			invokeSubPageflowCount = 0;
		}else{
			if(isCallSubPageflow){
				invokeSubPageflowCount--;
				request.setAttribute(INVOKE_SUBPAGEFLOW_COUNT, invokeSubPageflowCount);				
			}
		}
		
		if(invokeSubPageflowCount==0){
			request.removeAttribute(INVOKE_SUBPAGEFLOW_COUNT);
		}
		return invokeSubPageflowCount;
	}
	

	/**
	 * 转向一个视图资源如果转向的是一个.flow后缀的资源，则不记录操作日志，因为该.flow会记录日志 <br>
	 * 否则将记录操作日志 <br>
	 * 
	 * @param request
	 *            request
	 * @param response
	 *            response
	 * @param uri
	 *            uri
	 * @throws ServletException
	 *             异常
	 * @throws IOException
	 *             异常
	 */
	protected void sendView(HttpServletRequest request,
			HttpServletResponse response, String uri) throws ServletException,
			IOException {
		SysLogger log = LoggerFactory.getJSPSysLogger();
		// When the query contains '%', the whole part after '?' is URL-encoded as UTF-8, so
		// "a.jsp?x=%41" becomes "a.jsp?x%3D%2541".
		int pos = uri.indexOf("?");
		if (pos != -1) {
			String headStr =uri.substring(0, pos);
			String subStr = uri.substring(pos + 1);
		    if (subStr.indexOf("%") != -1) {
				subStr = URLEncoder.encode(subStr, "utf-8");
				uri = headStr + "?" + subStr;
			}
		}
		// The current URI records the possibly re-encoded value.
		setCurrentUri(uri);

        //如果转向的是pageflow则不记录pageflow的进入日志
        // 去掉uri中'?'之后的参数部分，再判断是否以.flow结尾
        int i = uri.indexOf('?');
        // The query is cut off before the suffix test, so "/p/sub.flow?a=1" gives "/p/sub.flow"
        // and counts as a sub-pageflow call.
        String tmp = "";
        boolean isCallSubPageflow = false;
        if (i < 0) {
        	tmp = uri;
        } else {
        	tmp = uri.substring(0, i);
        }
        // 如果带有后缀.flow，则说明调用的是子流程。
        if(tmp.endsWith(".flow")){
        	isCallSubPageflow = true; 
        }
        // Incremented before the forward so that a nested sendView sees this call as still open.
        incrementInvokeSubPageflowCount(request, response, isCallSubPageflow);        
		if(!isCallSubPageflow) {
		    log.entry(uri, null, null);
		}

		// 保持返回内存类型,如果转发到一个.go的地址的话
		request.setAttribute(KEEP_STACK, "true");
		// 保持流程级变量上下文到请求中，便于ControllerContextHelper取用
		request.setAttribute(REQUEST_FLOW_CONTEXT, __flowContextThread.get());

		try {
			RequestDispatcher rd = request.getRequestDispatcher(uri);
			rd.forward(request, response);
			
			// Exit is logged only when the forward returns normally; the catch blocks log an
			// exception instead and rethrow.
			if (!isCallSubPageflow) {
				log.exit(uri, null, null);
			}
			
		} catch(ServletException e) {
			// The root cause message is logged when there is one, otherwise the exception's own
			// message.
			Throwable cause = e.getRootCause();
			if(cause !=null)
			{
				if(!isCallSubPageflow) {
				// 如果出现异常，则记录异常信息，并且抛出
				log.exception(cause.getMessage(), null, null);
				}
			}else{
				if (!isCallSubPageflow) {
					log.exception(e.getMessage(), null, null);
				}
			}
			throw e;
		} catch (IOException e) {
			if (!isCallSubPageflow) {
				log.exception(e.getMessage(), null, null);
			}
			throw e;
		} finally{
			 // After the decrement, KEEP_STACK is removed only when no ".flow" forward is still
			 // open and is set again otherwise, because a nested call's finally block may have
			 // removed it.
			 int invokeSubPageflowCount=decrementInvokeSubPageflowCountAndGet(request, response, isCallSubPageflow);
		        if(invokeSubPageflowCount==0){
		        	request.removeAttribute(KEEP_STACK);
		        }
		        else{
		        	request.setAttribute(KEEP_STACK, "true");
		        }
		}
	}

	protected void sendXMLResponse(HttpServletResponse response,
			PageflowRuntimeContext context) throws Exception {
        // Writes <root>, then the marshalled "data" element, then </root>; the context's root
        // object is marshalled when present, otherwise the context itself.
        response.setContentType("text/xml");
		PrintWriter out = response.getWriter();
		out.print("<root>");
		XMLSerializer s = new XMLSerializer();
		Object obj = context;
		// if context has InputContext.rootobject()
		if (context.getRootObject() != null) {
			obj = context.getRootObject();
		}
		if (obj != null) {
			Element data = s.marshall(obj, "data");
			out.print(XmlUtil.node2String(data, false, false));
		}
		out.print("</root>");
	}

	/**
	 * 发起内部include
	 * 
	 * @param request
	 *            请求
	 * @param response
	 *            响应
	 * @param uri
	 *            uri
	 * @throws ServletException
	 *             异常
	 * @throws IOException
	 *             异常
	 */
	protected void includeView(HttpServletRequest request,
			HttpServletResponse response, String uri) throws ServletException,
			IOException {
		String requestEncoding = request.getCharacterEncoding();
		// Falls back to UTF-8 when the request has no encoding or only blanks, and sets it on the
		// response before the include writes.
		if (requestEncoding == null || requestEncoding.trim().length() < 1) {
			requestEncoding = "UTF-8";
		}

		response.setCharacterEncoding(requestEncoding);

		RequestDispatcher rd = request.getRequestDispatcher(uri);
		rd.include(request, response);
	}

	/**
	 * 发送默认的错误引导页面 此方法利用sendView来work
	 * 
	 * @param request
	 *            请求
	 * @param response
	 *            响应
	 * @throws ServletException
	 *             异常
	 * @throws IOException
	 *             异常
	 */
	protected void sendDefaultErrorPage(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		// Reads Engine / Pageflow-ErrorPage / ValidateErrorPage from the user configuration; a
		// null configuration or value gives "/common/validateErrors.jsp".
		Configuration config = ConfigurationFactory.getUserConfiguration();
		String errorPage = (config == null) ? null : config.getConfigValue(
				"Engine", "Pageflow-ErrorPage", "ValidateErrorPage");
		if (errorPage == null) {
			errorPage = "/common/validateErrors.jsp";
		}
		sendView(request, response, errorPage);
	}

	public boolean isSubPageflowInstance() {
		// Requires a non-null id.
		return id.indexOf('/') >= 0;
	}

	public String getParentInstanceID() {
		int index = id.lastIndexOf('/');
		if (index >= 0) {
			return id.substring(0, index);
		}
		return null;
	}
	public void saveHistory2Client(HttpServletRequest request) throws IOException
	{
		//_eosFlowDataContext
		String contextStr = getHistoryAsString();
		if(contextStr!=null){
			// Nothing is set when getHistoryAsString returns null.
			request.setAttribute("_eosFlowDataContext", contextStr);
		}
	}
	public String getHistoryAsString() throws IOException {
		// Copies each client-saved variable by name from the flow context into a new context and
		// adds "_eosParentFlowRuntimeContext" when the flow context holds one. Returns null only
		// when there are no client variables and no parent context.
		IDataContext context = DataContextFactory.create("pageflow", new HashMap());
		IDataContext flowContext = getFlowContext();
		Variable[] variablesOnClient = getVaraiblesSaveOnClient();
		if(variablesOnClient!=null&&variablesOnClient.length>0)
		{
			for(Variable v:variablesOnClient)
			{
				String name = v.getName();
				context.set(name, flowContext.get(name));
			}
			//放入父流程的变量
			if(flowContext!=null&&flowContext.get("_eosParentFlowRuntimeContext")!=null){
				context.set("_eosParentFlowRuntimeContext", flowContext.get("_eosParentFlowRuntimeContext"));
			}
			return ContextSerializer.serializeRootObject(context);
		} else {
			//放入父流程的变量
			if(flowContext!=null&&flowContext.get("_eosParentFlowRuntimeContext")!=null){
				context.set("_eosParentFlowRuntimeContext", flowContext.get("_eosParentFlowRuntimeContext"));
				return ContextSerializer.serializeRootObject(context);
			}
		}
		return null;
	}
	public void writeFlowKey(HttpServletRequest request) throws IOException {
		// The key is id + '.' + currentView, so id "f1" and view "v2" give "f1.v2".
		String flowKey = getFlowKey();
		request.setAttribute("_eosFlowKey", flowKey);
	}
	public void writeFlowKeyNull(HttpServletRequest request) throws IOException {
		// 清空_eosFlowKey，供子流程调用使用
		getFlowKey();
		request.setAttribute("_eosFlowKey", "");
	}

	public void writeLastAccessAction(HttpServletRequest request) throws IOException
	{
		request.setAttribute("_eosLastAccessAction", getCurrentAction());
		request.setAttribute("_eosLastRequestURL", getRequestURL());
	}

	/**
	 * 初始化每个提交上来的变量
	 *
	 */
	protected void initActionVariable() {
	}

	/**
	 * 初始化每个动作名
	 *
	 */
	public void initDefaultActions(){

	}

	/**
	 * 获取动作名
	 *
	 * @param viewName 视图名
	 * @param actionName 动作名
	 * @return 动作名称字符串
	 */
	public String getActionName(String viewName,String actionName){
		// Runs initDefaultActions once per instance before the first lookup.
		if(!hasInitDefaultAcitonName){
			initDefaultActions();
			hasInitDefaultAcitonName = true;
		}
		String result = null;
		//如果输入的动作名不为空，那么动作名为输入动作名
		if(actionName!=null&&actionName.trim().length()>0){
			result = actionName;
		}else{
			//如果视图名为空，则取start视图的默认动作
			if(viewName==null){
				viewName = getStartID();
				result = getDefaultAction(viewName);
			}
		}
		return result;

	}

	/**
	 * 取动作变量的vo，viewName动作名和actionName动作名可以任何时间为空，既取起始页面的参数
	 *
	 * @param viewName 视图名
	 * @param actionName 动作名
	 * @return IVariable数组
     */
	public IVariable[] getActionVaribles(String viewName,String actionName){
		// Builds the key PAGEFLOW_ACTION_VARIABLE + "_" + view + "_" + action, so view "v1" and
		// action "save" give "PAGEFLOW_ACTION_VARIABLE_v1_save", and returns an empty array when
		// nothing is stored. With no action resolved, the view's only action entry is returned, an
		// empty array when there is none, and PageflowException when there are several.
		if(!hasInit){
			initActionVariable();
			hasInit = true;
		}
		if(viewName==null){
			viewName = getStartID();
		}
		//如果输入的action名位空，则通过view名获取默认action
		if(actionName == null||actionName.trim().length()==0){
			actionName = getDefaultAction(viewName);
		}
		//如果动作名存在
		if(actionName!=null&&actionName.trim().length()>0)
		{
			String name =PAGEFLOW_ACTION_VARIABLE+"_"+viewName.concat("_").concat(actionName);
			Variable[] variables  = (Variable[])(Variable[])_eosInternal.getAttrs().get(name);
			if(variables!=null){
				return variables;
			}
			return new Variable[0];

		}else{
			//如果动作名为null，则通过视图名获取的所有动作，如果只有一个动作，则返回一个，
			//否则抛出异常
			HashMap<String, IVariable[]> vars = getAllActionVaribles(viewName);
			if(vars.size()==1){
				return vars.values().iterator().next();
			}else if(vars.size()==0){
				return new Variable[0];
			}else{
				throw new PageflowException(ExceptionConstant.PageflowException_16100050, new Object[]{viewName});
			}

	    }

    }

	/**
     * 获取动作参数的vo，动作名可以任何时间为空，既取起始页面的参数
     *
     * @param actionName 动作名
     * @return Variable数组
     */
    public Variable[] getActionVaribles(String actionName){
		if(!hasInit){
			initActionVariable();
			hasInit = true;
		}
        //如果actionName位空，则使用默认动作
        if(actionName == null||actionName.trim().length()==0){
			actionName = getDefaultAction(getStartID());
		}
        // This key has no view part, for example "PAGEFLOW_ACTION_VARIABLE_save".
        String name =PAGEFLOW_ACTION_VARIABLE+"_"+actionName;
        Variable[] variables  = (Variable[])(Variable[])_eosInternal.getAttrs().get(name);
        if(variables!=null){
            return variables;
        }
        return new Variable[0];

    }

	/**
	 * 根据视图名得到所有动作的变量，如果没有，则返回一个空的map
	 *
	 * @param viewName 视图名
	 * @return 所有动作的map
	 */
	public HashMap<String, IVariable[]> getAllActionVaribles(String viewName){
		HashMap<String, IVariable[]> vars = new HashMap<String,IVariable[]>();
		// A null view is treated as "start". Every attribute whose key starts with
		// PAGEFLOW_ACTION_VARIABLE + "_" + viewName is collected under its full key.
		if(viewName==null)
			viewName = "start";
		Iterator<String> ite = _eosInternal.getAttrs().keySet().iterator();
		while(ite.hasNext())
		{
			String name = ite.next();
			if (name.startsWith(PAGEFLOW_ACTION_VARIABLE.concat("_").concat(viewName)))
			{
				vars.put(name, (Variable[])(Variable[])_eosInternal.getAttrs().get(name));
			}
		}
		return vars;

	}
	

	/**
	 * 得到定义的保持在客户端的属性，结果会被缓存
	 * 
	 * @return 客户端的保存属性列表
	 * 
	 */
	public Variable[] getVaraiblesSaveOnClient() {
		// A null cache triggers classification, which fills both the client and server caches.
		if (variablesOnClient == null)
			this.initActionVariablesHistoryLoc();
		return variablesOnClient;
	}
	// 服务器端保存属性的缓存
	Variable[] variablesOnServer = null;

	/**
	 * 得到定义的保持在服务器端的属性，结果会被缓存
	 * 
	 * @return 服务器端的保存属性列表
	 */
	public Variable[] getVaraiblesSaveOnServer() {
		if (variablesOnServer == null)
			this.initActionVariablesHistoryLoc();
		return variablesOnServer;
	}

	/**
	 * 将VO中的变量标定为保存在客户端或者服务器端，以便不同情况下取出为记录在客户端或者服务器端的变量值
	 * 
	 */
	public void initActionVariablesHistoryLoc() {
		// 获取所有Vo的属性
		Variable[] vars = getFieldVariables();
		// getFieldVariables returns null at this level, so both lists end up empty and nothing is
		// restored.
		if (vars == null) {
			// 设置为空，则什么都不会恢复
			variablesOnClient = new Variable[0];
			variablesOnServer = new Variable[0];
		} else {
			List<Variable> client = new ArrayList<Variable>();
			List<Variable> server = new ArrayList<Variable>();
			for (Variable v : vars)// 将变量标记为保存在客户端还是保存在服务器
			{
				// The client flag wins: a variable flagged for both goes only to the client list.
				if (v.isSaveOnClient())
					client.add(v);
				// 不保存在客户端且标记为保存在服务器的变量
				else if (v.isSaveOnServer()) {
					server.add(v);
				}
			}
			variablesOnClient = client.toArray(new Variable[0]);
			variablesOnServer = server.toArray(new Variable[0]);
		}
	}

	/**
	 * 获取所有的Vo的属性
	 * @return 类型为Variable的属性数组
	 */
	public Variable[] getFieldVariables()
	{
		return null;
	}

	/**
	 * 取得默认的动作名称
	 *
	 * @param viewName 视图名
	 * @return 默认动作名
	 */
	public String getDefaultAction(String viewName){
		return _eosInternal.getDefaultAction(viewName);
	}

	/**
	 * 取得所有的action名列表
	 *
	 * @return 所有动作名列表
	 */
	public List<String> getAllActions(){
		return _eosInternal.getAllActions();
	}

	/**
	 * 根据动作名得到动作的url
	 * 
	 * @param actionName 动作名
	 * @return 动作url
	 */
	public String getActionURL(String actionName){
		return _eosInternal.getActionURL(actionName);
	}


	/**
	 * 根据动作名得到动作对应的ui模型
	 *
	 * @param actionName 动作名
	 * @return 动作对应的视图
	 */
	public String getActionView(String actionName){
		return _eosInternal.getActionView(actionName);
	}


	/**
	 * 得到动作是否需要判断转换错误
	 *
	 * @param actionName 动作名
	 * @param flowID 流程名
	 * @return 是否需要转换的布尔值
	 */
	public boolean getActionHasDataConvert(String actionName,String flowID){
		// A null result means the action is unknown, and the exception message names the flow as
		// flowID + ".flow".
		Boolean result = _eosInternal.getActionDataConverts(actionName);
		if(result!=null)
			return result.booleanValue();
		throw new EOSRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100064,
				"PageFlow: " + flowID + ".flow"+" doesn't exist action: "+actionName+".",new Object[]{flowID,actionName});
	}


	/**
	 * getActionName and both getActionVaribles overloads use this as the fallback view.
	 */
	public String getStartID() {
		return null;
	}

	public String getViewUri(String viewID) {
		return null;
	}

	public String getCurrentUri() {
		return currentUri;
	}

	public void setCurrentUri(String uri) {
		this.currentUri = uri;
	}

	public boolean isFinished() {
		return "end".equals(this.state);
	}

	public boolean isRunning() {
		return "run".equals(this.state);
	}

	public boolean isWaiting() {
		return "wait".equals(this.state);
	}

	public void setFinished() {
		this.state = "end";
	}

	public void setNew() {
		this.state = "new";
	}

	public void setRun() {
		this.state = "run";
	}

	public void setWait() {
		this.state = "wait";
	}

    public String getCurrentView() {
        return currentView;
    }

	public void setCurrentView(String currentView) {
		this.currentView = currentView;
	}

    public String getID() {
        return id;
    }
    
    public void setID(String id) {
    	this.id = id;
    }

	public String getFlowKey() {
		return id + '.' + currentView;
	}

    /**
     * Returns the current thread's context, which is shared by every instance used on that thread.
     */
    public IDataContext getFlowContext() {
		return __flowContextThread.get();
	}

	public void setFlowContext(IDataContext flowContext) {
		__flowContextThread.set(flowContext);
	}




	public String getState() {
		return this.state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String flowContext2String() {
		String result = null;
		// Requires the thread's context to be a DataContextImpl; any other IDataContext makes the
		// cast throw ClassCastException.
		result = ((DataContextImpl) __flowContextThread.get()).toString();
		return result;
	}

	public String getCurrentAction() {
		return currentAction;
	}

	public void setCurrentAction(String currentAction) {
		this.currentAction = currentAction;
	}

	public String getRequestURL() {
		return requestURL;
	}

	public void setRequestURL(String requestURL) {
		this.requestURL = requestURL;
	}

    /**
     * Returns the live map, so callers' changes affect this instance directly.
     */
    public Map<String, Object> getHeader() {
        return __head;
    }

    public Map<String, Object> getResponseHeader() {
        return __retHead;
    }

    /**
     * A null map is ignored; otherwise the old contents are replaced, not merged.
     */
    public void setResponseHeader(Map params) {
        if (params != null) {
            __retHead.clear();
            __retHead.putAll(params);
        }
    }

    public void setResponseAttachments(Map params) {
        if (params != null) {
            __retAttachments.clear();
            __retAttachments.putAll(params);
        }
    }

    public Map<String, Object> getAttachments() {
        return __attachments;
    }
}
