/*
 * Base class for page flows driven by servlet requests. It forwards to or includes views through
 * the request dispatcher, keeps one flow data context per thread, and resolves action names and
 * their variables from the attribute map of the inherited _eosInternal. sendView counts nested
 * forwards to .flow URIs in a request attribute, so the keep-stack flag survives until the
 * outermost forward returns. Flow variables are split once into client-saved and server-saved
 * groups. The client-saved ones, plus any parent context entry, are serialized into a request
 * attribute by saveHistory2Client. The state is a lowercase string, one of new, run, wait and end,
 * changed through the setter methods.
 */
package com.peldelia.engine.core.impl;

import com.allavan.common.config.ConfigurationFactory;
import com.allavan.data.datacontext.DataContextFactory;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.serialize.XMLSerializer;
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
import com.peldelia.ext.engine.core.IVariable;

import java.io.IOException;
import java.io.PrintWriter;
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
 * Pageflow运行时编排类基类
 */
public abstract class AbstractJavaPageflow extends HandlerTarget implements
		IJavaPageflow {

	/* pageflow state */
	protected String state = "new"; // NEW, RUN, WAIT. END

	/* pageflow instance id */
	protected String id;

	/**
	 * Name of the current view. getFlowKey joins it to the instance id.
	 */
	protected String currentView;

	/**
	 * Last URI handed to sendView.
	 */
	protected String currentUri;

	/* current action name, which triggers pagelfow */
	protected String currentAction;// 触发页面流动的动作名称
	
	/**
	 * URL of the last request. writeLastAccessAction copies it into the request.
	 */
	protected String requestURL;

	protected Map<String, Object> __head = new HashMap<String, Object>();// 调用者传入的header信息
    protected Map<String, Object> __attachments = new HashMap<String, Object>();// 调用者传入的附件信息
    /**
     * setResponseHeader replaces the whole content of this map rather than merging into it.
     */
    protected Map<String, Object> __retHead = new HashMap<String, Object>();// 设置的返回header(由CommandGenerator回设到调用者)
    protected Map<String, Object> __retAttachments = new HashMap<String, Object>();// 设置的返回attachments(由CommandGenerator回设到调用者)

	/* pageflow context */
	protected static ThreadLocal<IDataContext> __flowContextThread = new ThreadLocal<IDataContext>() {
		// The first get on a thread returns a fresh, empty context named flowContext, so
		// getFlowContext is non-null even before setFlowContext is called. The field is static, so
		// every page flow instance running on the same thread shares this value.
		protected IDataContext initialValue() {
			return (IDataContext) DataContextFactory.create("flowContext",
					new HashMap<String, Object>());
		}
	};

	/**
	 * Set after initActionVariable has run, so later calls to either getActionVaribles overload
	 * skip it.
	 */
	boolean hasInit = false;

	/**
	 * Set after initDefaultActions has run, so getActionName calls it only on its first use.
	 */
	boolean hasInitDefaultAcitonName = false;

	/* variables to save on the client. */
	Variable[] variablesOnClient = null;

	/**
	 * Counts nested forwards to .flow URIs in a request attribute. A missing attribute counts as
	 * 0, so the first sub-flow call stores 1. Forwards to plain views leave the count alone.
	 */
	private void incrementInvokeSubPageflowCount(HttpServletRequest request,
			HttpServletResponse response, boolean isCallSubPageflow) {
		if (!isCallSubPageflow) {
			return;
		}

		// 更新调用子流程的次数
		Integer invokeSubPageflowCount = (Integer) request
				.getAttribute(Const.INVOKE_SUBPAGEFLOW_COUNT);
		if (invokeSubPageflowCount == null) {
			invokeSubPageflowCount = 0;
		}
		invokeSubPageflowCount++;
		request.setAttribute(Const.INVOKE_SUBPAGEFLOW_COUNT,
				invokeSubPageflowCount);
	}

	/**
	 * Lowers the count by one only for a sub-flow call and only when the stored value is non-zero.
	 * A missing or zero value yields 0, and a result of 0 removes the attribute. Example: a stored
	 * 2 on a sub-flow call becomes 1 and stays; a stored 1 becomes 0 and is removed; a stored 2 on
	 * a plain view is returned unchanged.
	 */
	private int decrementInvokeSubPageflowCountAndGet(
			HttpServletRequest request, HttpServletResponse response,
			boolean isCallSubPageflow) {
		Integer invokeSubPageflowCount = (Integer) request
				.getAttribute(Const.INVOKE_SUBPAGEFLOW_COUNT);
		if (invokeSubPageflowCount != null && invokeSubPageflowCount != 0) {
			if (isCallSubPageflow) {
				invokeSubPageflowCount--;
				request
						.setAttribute(Const.INVOKE_SUBPAGEFLOW_COUNT,
								invokeSubPageflowCount);
			}
		} else {
			invokeSubPageflowCount = 0;
		}

		if (invokeSubPageflowCount == 0) {
			request.removeAttribute(Const.INVOKE_SUBPAGEFLOW_COUNT);
		}
		return invokeSubPageflowCount;
	}

	/**
	 * Forwards to uri and treats a path ending in .flow as a sub-flow call. Entry, exit and
	 * exception logging is skipped for sub-flow calls. A failure is logged with its root cause
	 * message when there is one, and then rethrown.
	 */
	protected void sendView(HttpServletRequest request,
			HttpServletResponse response, String uri) throws ServletException,
			IOException {

		// log it
		SysLogger log = LoggerFactory.getJSPSysLogger();
		setCurrentUri(uri);
		// The query string is stripped before the suffix test. Example: a/b.flow?x=1 gives the
		// path a/b.flow, which counts as a sub-flow call.
		int index = uri.indexOf('?');
		String path = "";
		boolean isCallSubPageflow = false;
		if (index < 0) {
			path = uri;
		} else {
			path = uri.substring(0, index);
		}
		if (path.endsWith(Const.FLOWSUFFIX)) {
			isCallSubPageflow = true;
		}
		this.incrementInvokeSubPageflowCount(request, response,
				isCallSubPageflow);

		if (!isCallSubPageflow) {// 如果正在调用子流程，那么不打印日志
			log.entry(uri, null, null);
		}
		// Both attributes are set before forwarding, so the target sees the keep-stack flag and
		// the thread's flow context.
		request.setAttribute(Const.KEEP_STACK, "true");
		request.setAttribute(Const.REQUEST_FLOW_CONTEXT, __flowContextThread
				.get());

		try {
			RequestDispatcher rd = request.getRequestDispatcher(uri);
			rd.forward(request, response);

			if (!isCallSubPageflow) {// 如果正在调用子流程，那么不打印日志
				log.exit(uri, null, null);
			}
		} catch (ServletException e) {
			Throwable cause = e.getRootCause();
			if (cause != null) {
				if (!isCallSubPageflow) {// 如果正在调用子流程，那么不打印日志
					log.exception(cause.getMessage(), null, null);
				}
			} else {
				if (!isCallSubPageflow) {// 如果正在调用子流程，那么不打印日志
					log.exception(e.getMessage(), null, null);
				}
			}

			throw e;
		} catch (IOException e) {
			if (!isCallSubPageflow) {// 如果正在调用子流程，那么不打印日志
				log.exception(e.getMessage(), null, null);
			}
			throw e;
		} finally {
			// Runs on success and on failure, so the count always comes back down. The flag is
			// removed only once the count reaches 0; otherwise it is set again so that enclosing
			// forwards still see it.
			int invokeSubPageflowCount = this
					.decrementInvokeSubPageflowCountAndGet(request, response,
							isCallSubPageflow);
			if (invokeSubPageflowCount == 0) { // 可以清除__keepStack标识了。
				request.removeAttribute(Const.KEEP_STACK);
			} else {// 不能清除__keepStack标识,而且应该重新设置__keepStack标识
				request.setAttribute(Const.KEEP_STACK, "true");
			}
		}
	}

	/**
	 * Writes a text/xml body in which a root element wraps the marshalled object under the name
	 * data. The object is the context's root object, or the context itself when there is no root
	 * object.
	 */
	protected void sendXMLResponse(HttpServletResponse response,
			PageflowRuntimeContext context) throws Exception {
		response.setContentType("text/xml");
		PrintWriter out = response.getWriter();
		out.print("<root>");
		XMLSerializer serializer = new XMLSerializer();
		Object rootObj = context;
		if (context.getRootObject() != null) {
			rootObj = context.getRootObject();
		}
		if (rootObj != null) {
			Element data = serializer.marshall(rootObj, "data");
			out.print(XmlUtil.node2String(data, false, false));
		}
		out.print("</root>");
	}

	/**
	 * The response takes the request's character encoding, or UTF-8 when that encoding is missing
	 * or blank, before the included output is written.
	 */
	protected void includeView(HttpServletRequest request,
			HttpServletResponse response, String uri) throws ServletException,
			IOException {
		String requestEncoding = request.getCharacterEncoding();
		if (requestEncoding == null || requestEncoding.trim().length() < 1) {
			requestEncoding = "UTF-8";
		}
		response.setCharacterEncoding(requestEncoding);
		RequestDispatcher rd = request.getRequestDispatcher(uri);
		rd.include(request, response);
	}

	/**
	 * The page comes from the user configuration entry Engine / Pageflow-ErrorPage /
	 * ValidateErrorPage. It falls back to /common/validateErrors.jsp when there is no
	 * configuration or no value, and it is shown through sendView, so the counting rules apply.
	 */
	protected void sendDefaultErrorPage(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		Configuration config = ConfigurationFactory.getUserConfiguration();
		String errorPage = config == null ? null : config.getConfigValue(
				"Engine", "Pageflow-ErrorPage", "ValidateErrorPage");
		if (errorPage == null) {
			errorPage = "/common/validateErrors.jsp";
		}
		sendView(request, response, errorPage);
	}

	/**
	 * A sub-flow id contains '/', and an id without one is a top-level instance. A null id throws
	 * NullPointerException.
	 */
	public boolean isSubPageflowInstance() {
		return this.id.indexOf('/') >= 0;
	}

	/**
	 * The parent id is everything before the last '/'. For example, p1/c2/c3 gives p1/c2, and p1
	 * gives null.
	 */
	public String getParentInstanceID() {
		int index = this.id.lastIndexOf('/');
		if (index >= 0) {
			return this.id.substring(0, index);
		}
		return null;
	}

	/**
	 * 将需要保存在客户端的流程数据序列化后存入request
	 * 
	 * @param request
	 * @throws IOException
	 */
	public void saveHistory2Client(HttpServletRequest request)
			throws IOException {
		// When there is nothing to save, no attribute is written and any earlier value stays in
		// the request.
		String contextStr = getHistoryAsString();
		if (contextStr != null) {
			request.setAttribute(Const.EOS_PAGEFLOW_DATACONTEXT, contextStr);
		}
	}

	/**
	 * Builds a fresh pageflow context that holds only the client-saved variables, copied by name
	 * from the thread's flow context, plus the parent context entry when one is present. It
	 * returns null when there are no client-saved variables and no parent entry.
	 */
	public String getHistoryAsString() throws IOException {
		/* 需要保存在客户端的变量会存储在视图上 */
		IDataContext context = DataContextFactory.create("pageflow",
				new HashMap());
		// 1. save in client
		IDataContext flowContext = getFlowContext();
		Variable[] variablesOnClient = getVaraiblesSaveOnClient();
		if (variablesOnClient != null && variablesOnClient.length > 0) {
			for (Variable v : variablesOnClient) {
				String name = v.getName();
				context.set(name, flowContext.get(name));
			}
			
			if(flowContext!=null && flowContext.get(Const.EOS_PARENT_CONTEXT_KEY) != null){
				context.set(Const.EOS_PARENT_CONTEXT_KEY, flowContext.get(Const.EOS_PARENT_CONTEXT_KEY));
			}
			
			return ContextSerializer.serializeRootObject(context);
		} else {
			if(flowContext!=null && flowContext.get(Const.EOS_PARENT_CONTEXT_KEY) != null){
				context.set(Const.EOS_PARENT_CONTEXT_KEY, flowContext.get(Const.EOS_PARENT_CONTEXT_KEY));
				return ContextSerializer.serializeRootObject(context);
			}
			
			return null;
		}
	}

	/**
	 * The key has the form id.view; see getFlowKey.
	 */
	public void writeFlowKey(HttpServletRequest request) throws IOException {
		String flowKey = getFlowKey();
		request.setAttribute(Const.EOS_PAGEFLOW_KEY, flowKey);
	}

	/**
	 * Calls getFlowKey but discards its result, and stores an empty string as the key.
	 */
	public void writeFlowKeyNull(HttpServletRequest request) throws IOException {
		getFlowKey();
		request.setAttribute(Const.EOS_PAGEFLOW_KEY, "");
	}
	public void writeLastAccessAction(HttpServletRequest request) throws IOException {
		request.setAttribute(Const.EOS_PAGEFLOW_LASTACCESSACTION, getCurrentAction());
		request.setAttribute(Const.EOS_PAGEFLOW_LASTACCESSREQUESTURL, getRequestURL());
	}

	/* 获取所有的Action所需要的变量，都在该方法中添加到_attrs */
	protected void initActionVariable() {

	}
	
	public void initDefaultActions() {
		
	}

	/**
	 * With both names missing, the view comes from getStartID and the action from that view's
	 * default in _eosInternal. A blank actionName together with a non-null viewName gives null.
	 */
	public String getActionName(String viewName, String actionName) {

		// 初始化默认动作
		if (!hasInitDefaultAcitonName) {
			this.initDefaultActions();
			// 更新状态，只要获取一次就可以了
			hasInitDefaultAcitonName = true;
		}

		String result = null;
		// A non-blank actionName is used as given. When actionName is null or blank and viewName
		// is given, the result is null.
		if (actionName != null && actionName.trim().length() > 0) {
			/* use action name submit from client */
			result = actionName;
		} else if (viewName == null) {
			// 获取当前页面时：
			viewName = this.getStartID();
			// undefine or default actionName
			result = this.getDefaultAction(viewName);
		}

		return result;
	}

	/* get all the variables that an action needed. */
	public IVariable[] getActionVaribles(String viewName, String actionName) {
		// 获取该flow包含的所有变量
		if (!hasInit) {
			this.initActionVariable();
			// 更新状态，只要获取一次就可以了
			hasInit = true;
		}

		// A missing view means the start view. A blank action is replaced by that view's default
		// action.
		if (viewName == null) {
			// 获取当前页面时：
			viewName = this.getStartID();
		}
		if (actionName == null || actionName.trim().length() == 0) {
			// use default action
			actionName = this.getDefaultAction(viewName);
		}

		// The key has the form PAGEFLOW_ACTION_VARIABLE_<view>_<action>. For example, view v1 with
		// action save reads PAGEFLOW_ACTION_VARIABLE_v1_save. A missing key returns an empty
		// array, not null.
		if (actionName != null && actionName.trim().length() > 0) {
			String name = Const.PAGEFLOW_ACTION_VARIABLE.concat("_").concat(
					viewName.concat("_").concat(actionName));
			Variable[] variables = (Variable[]) this._eosInternal.getAttrs()
					.get(name);
			if (variables != null) {
				return variables;
			} else {
				return new Variable[0];
			}
		}

		// 未提供actionName时，如果该viewName下面只有一个Action,则返回该Action所需要的变量
		HashMap<String, IVariable[]> vars = this.getAllActionVaribles(viewName);
		// Reached only when the view has no default action. A single matching entry is returned;
		// none gives an empty array; several are ambiguous and raise PageflowException with the
		// view name.
		if (vars.size() == 1) {
			return (IVariable[]) vars.values().iterator().next();
		} else if (vars.size() == 0) {
			return new Variable[0];
		} else {
			// throw a exception
			throw new PageflowException(
					ExceptionConstant.PageflowException_16100050,
					new Object[] { viewName });
		}
	}

	/**
	 * The key has no view part and takes the form PAGEFLOW_ACTION_VARIABLE_<action>. A blank name
	 * falls back to the start view's default action, and a missing key gives an empty array.
	 */
	public Variable[] getActionVaribles(String actionName) {
		if (!hasInit) {
			this.initActionVariable();
			// 更新状态，只要获取一次就可以了
			hasInit = true;
		}
		if (actionName == null || actionName.trim().length() == 0) {
			// use default action
			actionName = this.getDefaultAction(this.getStartID());
		}

		String name = Const.PAGEFLOW_ACTION_VARIABLE + "_" + actionName;
		Variable[] variables = (Variable[]) this._eosInternal.getAttrs().get(
				name);
		if (variables != null) {
			return variables;
		} else {
			return new Variable[0];
		}
	}

	/**
	 * Collects every attribute entry whose key starts with PAGEFLOW_ACTION_VARIABLE_<view>, keyed
	 * by the full attribute name. A null view is treated as start.
	 */
	public HashMap<String, IVariable[]> getAllActionVaribles(String viewName) {

		HashMap<String, IVariable[]> vars = new HashMap<String, IVariable[]>();
		if (viewName == null) {
			viewName = Const.ACTIVITY_START;
		}
		Iterator<String> iterator = this._eosInternal.getAttrs().keySet()
				.iterator();
		while (iterator.hasNext()) {
			String name = iterator.next();
			if (name.startsWith(Const.PAGEFLOW_ACTION_VARIABLE.concat("_")
					.concat(viewName))) {
				vars.put(name, (Variable[]) this._eosInternal.getAttrs().get(
						name));
			}
		}
		return vars;
	}

	/**
	 * The client array and the server array are filled together on the first call to either
	 * getter.
	 */
	public Variable[] getVaraiblesSaveOnClient() {
		if (this.variablesOnClient == null) {
			this.initActionVariablesHistoryLoc();
		}
		return this.variablesOnClient;
	}

	Variable[] variablesOnServer = null;

	public Variable[] getVaraiblesSaveOnServer() {
		if (this.variablesOnServer == null) {
			this.initActionVariablesHistoryLoc();
		}
		return this.variablesOnServer;
	}

	/**
	 * A variable marked for the client goes only to the client group, even if it is also marked
	 * for the server. A variable marked for neither is left out of both. Null from
	 * getFieldVariables gives two empty arrays, so the lazy getters never see null afterwards.
	 */
	public void initActionVariablesHistoryLoc() {
		Variable[] vars = getFieldVariables();
		if (vars == null) {
			this.variablesOnClient = new Variable[0];
			this.variablesOnServer = new Variable[0];
		} else {
			List<Variable> client = new ArrayList<Variable>();
			List<Variable> server = new ArrayList<Variable>();
			for (Variable v : vars) {
				if (v.isSaveOnClient()) {
					client.add(v);
				} else if (v.isSaveOnServer()) {
					server.add(v);
				}
			}
			this.variablesOnClient = client.toArray(new Variable[0]);
			this.variablesOnServer = server.toArray(new Variable[0]);
		}
	}

	/**
	 * Null here means the flow has no field variables.
	 */
	public Variable[] getFieldVariables() {
		// overridden by subclasses
		return null;
	}

	public String getDefaultAction(String viewName) {
		return this._eosInternal.getDefaultAction(viewName);
	}

	public List<String> getAllActions() {
		return this._eosInternal.getAllActions();
	}

	public String getActionURL(String actionName) {
		return this._eosInternal.getActionURL(actionName);
	}

	public String getActionView(String actionName) {
		return this._eosInternal.getActionView(actionName);
	}

	/**
	 * Reports whether the action has a data conversion. An action with no entry in _eosInternal
	 * raises EOSRuntimeException naming the flow and the action.
	 */
	public boolean getActionHasDataConvert(String actionName, String flowID) {
		Boolean result = this._eosInternal.getActionDataConverts(actionName);
		if (result != null) {
			return ((Boolean) result).booleanValue();
		}

		throw new EOSRuntimeException(
				ExceptionConstant.EOSEngineRuntimeException_16100064, "PageFlow: "
						+ flowID + ".flow doesn't exist action: " + actionName
						+ ".", new Object[] { flowID, actionName });
	}

	public String getStartID() {
		// overridden by subclasses
		return null;
	}

	public String getViewUri(String viewID) {
		// overridden by subclasses
		return null;
	}

	public String getCurrentUri() {
		return this.currentUri;
	}

	public void setCurrentUri(String uri) {
		this.currentUri = uri;
	}

	/* 判断流程是否结束 */
	public boolean isFinished() {
		// The comparison is case-sensitive, so only the lowercase string end counts.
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

	/**
	 * Example: id p1/c2 and view edit give p1/c2.edit. A null view gives p1/c2.null.
	 */
	public String getFlowKey() {
		return this.id + "." + this.currentView;
	}

	/**
	 * Reads the per-thread context, which is shared by all instances on this thread.
	 */
	public IDataContext getFlowContext() {
		return __flowContextThread.get();
	}

	/**
	 * Replaces the context for the whole thread, not just for this instance.
	 */
	public void setFlowContext(IDataContext flowContext) {
		__flowContextThread.set(flowContext);
	}

	public String getState() {
		return state;
	}

	/**
	 * Accepts any string. A value outside new, run, wait and end makes isFinished, isRunning and
	 * isWaiting all return false.
	 */
	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Requires the thread's context to be a DataContextImpl; any other implementation makes the
	 * cast throw ClassCastException.
	 */
	public String flowContext2String() {
		String result = null;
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
     * Returns the live map, so changes a caller makes show up in this instance.
     */
    public Map<String, Object> getHeader() {
        return __head;
    }

    public Map<String, Object> getResponseHeader() {
        return __retHead;
    }

    /**
     * A null argument leaves the current entries in place. Otherwise params fully replace them.
     */
    public void setResponseHeader(Map params) {
        if (params != null) {
            __retHead.clear();
            __retHead.putAll(params);
        }
    }

    /**
     * Same replace-or-keep rule as setResponseHeader, applied to the return attachments.
     */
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
