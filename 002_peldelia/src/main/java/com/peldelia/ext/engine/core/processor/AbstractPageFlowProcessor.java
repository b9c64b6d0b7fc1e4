/*
 * Runs one page flow step for an HTTP request. process resolves multipart data, installs a map
 * context factory for the request and calls doProcess; any failure goes to a configured error
 * page. doProcess pushes a fresh PageflowRuntimeContext onto the thread's context stack and reads
 * the flow key and action. It finds or creates the flow instance through getFlowInstance and the
 * create/find helpers, fills the context from request parameters or a prepared request context,
 * then runs the instance. When a finished sub flow carries a parent marker, processSubPageflow
 * rebuilds the parent's context and resumes the parent, recursing up the chain. The finally block
 * resets the instance's flow context, finishes it in PageflowInstanceCache and pops the pushed
 * context only if it is still on top.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.common.config.ConfigurationFactory;
import com.allavan.data.datacontext.ContextStack;
import com.allavan.data.datacontext.DataContextFactory;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.infra.config.Configuration;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.AbstractJavaPageflow;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;
import com.peldelia.engine.core.impl.process.FlowExecutionKey;
import com.peldelia.engine.core.impl.process.PageflowInstance;
import com.peldelia.engine.core.impl.process.PageflowInstanceCache;
import com.peldelia.engine.core.impl.process.PageflowProxy;
import com.peldelia.ext.access.http.HttpMapContextFactory;
import com.peldelia.ext.access.http.processor.MultipartResolver;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.engine.core.IParameterSet;
import com.peldelia.ext.engine.core.IVariable;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public abstract class AbstractPageFlowProcessor extends AbstractProcessor {

	private static final Logger logger = TraceLoggerFactory.getLogger(AbstractPageFlowProcessor.class );
	
	public static final String CACHE_EOS_PAGEFLOW = "_eosFlowCache";
	public static final String EOS_PAGEFLOW_KEY = "_eosFlowKey";
	/**
	 * The action is read from a request attribute first. When that attribute is present, the key
	 * parameter is not read, so FlowExecutionKey is built from null.
	 */
	public static final String EOS_PAGEFLOW_ACTION = "_eosFlowAction";
	/**
	 * Only the value "xml" is acted on; it marks an XML ajax request.
	 */
	public static final String EOS_PAGEFLOW_AJAX =  "_eosAjax";
	/**
	 * Request attribute naming the parent instance when a sub flow is triggered inside the server.
	 * It takes priority over the EOS_PARENT_PAGEFLOW_INSTANCE parameter.
	 */
	public static final String EOS_CURRENT_PAGEFLOW_INSTANCE = "_eosCurrentInstanceID";
	public static final String EOS_PARENT_PAGEFLOW_INSTANCE = "_eosParentInstanceID";
	public static final String EOS_PAGEFLOW_DATACONTEXT = "_eosFlowDataContext";
	/**
	 * Request attribute that may hold a PageflowRuntimeContext. Its root entries are copied into
	 * the new context instead of binding request parameters.
	 */
	public static final String EOS_REQUEST_DATACONTEXT = "_eosRequestDataContext";
	/**
	 * Engine control names that moveInnerParams removes from the declared variables before
	 * parameterSet.build. Request values under these names are therefore not bound into the
	 * context as user data.
	 */
	private static final List<String> innerVariables = new ArrayList<String>();
	static{
		innerVariables.add(EOS_PAGEFLOW_KEY);
		innerVariables.add(EOS_PAGEFLOW_ACTION);
		innerVariables.add(EOS_PAGEFLOW_DATACONTEXT);
		innerVariables.add(EOS_CURRENT_PAGEFLOW_INSTANCE);
		innerVariables.add(EOS_PARENT_PAGEFLOW_INSTANCE);
		innerVariables.add(EOS_REQUEST_DATACONTEXT);
		innerVariables.add(EOS_PAGEFLOW_AJAX);
		innerVariables.add("_eosLastAccessAction");
		innerVariables.add("_eosLastRequestURL");
		innerVariables.add("_eosParentFlowRuntimeContext");
		
	}

	/**
	 * Wraps the request for multipart data before creating the map context factory, so the factory
	 * and doProcess both see the resolved request. On any Throwable it forwards the original
	 * request to the Engine/Pageflow-ErrorPage/Page setting with "_exception" set; with no such
	 * setting it rethrows as ServletException.
	 */
	public void process(HttpServletRequest request, HttpServletResponse response)
		throws IOException, ServletException {
		try {
			MultipartResolver multipartResolver = new MultipartResolver();
			HttpServletRequest newRequest = multipartResolver.resolveMultipart(request);
			
			HttpMapContextFactory mapContextFactory = new HttpMapContextFactory(newRequest, response);
			DataContextManager.current().setMapContextFactory(mapContextFactory);
			doProcess(newRequest, response,null);
		} catch (Throwable ex) {
			Configuration config = ConfigurationFactory.getUserConfiguration();
			String errorPage = config == null ? null : config.getConfigValue("Engine", "Pageflow-ErrorPage", "Page");
			if (errorPage != null && errorPage.length() > 0) {
				request.setAttribute("_exception", ex);
				RequestDispatcher rd = request.getRequestDispatcher(errorPage);
				rd.forward(request, response);
			} else {
				throw new ServletException(ex);
			}
		}
	}

	/**
	 * The context is pushed before the try so the finally block can pop it on every exit,
	 * including the early returns. actionURL and actionView start empty so the catch block can
	 * test them even if the failure happens before they are computed.
	 */
	public void doProcess(HttpServletRequest request, HttpServletResponse response,IParameterSet paramSet)
		throws IOException, ServletException {
		PageflowInstance pageFlowInstance = null;
		PageflowRuntimeContext context = new PageflowRuntimeContext();
		String actionURL = "";
		String actionView = "";
		DataContextManager.current().getContextStack().push(context);
		try {
			String flowExecutionKey = null;
			String eosFlowAction = (String)request.getAttribute(EOS_PAGEFLOW_ACTION);
			if(eosFlowAction == null){
				eosFlowAction = request.getParameter(EOS_PAGEFLOW_ACTION);
				flowExecutionKey = request.getParameter(EOS_PAGEFLOW_KEY);
			}
			String eosAjax = request.getParameter(EOS_PAGEFLOW_AJAX);
			// If the helper check passes, the context is told to return XML instead of
			// redirecting. Otherwise the client is redirected and the method returns, and the
			// finally block still pops the context.
			if("xml".equals(eosAjax)){//xml ajax request
				if(RichWebL7EHelper.check()){//支持xml ajax
					context.setReturnXML(true);//不用redirect
				}else{
					response.sendRedirect(RichWebL7EHelper.getForwardPage(request));
					return;
				}
			}
			if (logger.isDebugEnabled()) {
				logger.debug("the flow key is \"{0}\" and the flow action is \"{1}\".", new Object[]{flowExecutionKey, eosFlowAction});
			}
			
			FlowExecutionKey keyObject = new FlowExecutionKey(flowExecutionKey);
			// getParentInstanceID returns "" rather than null when there is no parent, so the
			// length tests here and at the sub flow write-back are safe.
			String currentParentInstanceID = this.getParentInstanceID(request);
			IDataContext parentFlowContext = null;
			PageflowRuntimeContext parentPageflowRuntimeContext = null;
			String parentFlowID = null;
			if(currentParentInstanceID.length() > 0){
				// The scan runs from the entry below the top down to index 0 and takes the nearest
				// PageflowRuntimeContext. For example, with size 3 it checks index 1, then index
				// 0. The parent's flow context is cloned so its values survive the reset just
				// below.
				int size = DataContextManager.current().getContextStack().size();
				if(size >= 2){
					//因为触发了子流程，则子流程的runtime context已进栈，所以需要从倒数第二个开始查找
					for(int i = size - 2;i > -1;i--){
						if(DataContextManager.current().getContextStack().get(i) instanceof PageflowRuntimeContext){
							parentPageflowRuntimeContext = (PageflowRuntimeContext)DataContextManager.current().getContextStack().get(i);
							parentFlowContext = (IDataContext)(parentPageflowRuntimeContext.getFlowContext()).clone();
							parentFlowID = parentPageflowRuntimeContext.getFlowID();
							break;
						}
					}
				}	
				//归零父流程上下文为上面的原因，见上面
				if(parentPageflowRuntimeContext != null){
					// The parent flow's own flow context is replaced by an empty one. The clone
					// taken above is what is later stored in ParentContextSeriableObject.
					AbstractJavaPageflow pageFlow = (AbstractJavaPageflow)(parentPageflowRuntimeContext.getFlowInstance().getInstance());
					pageFlow.setFlowContext(DataContextFactory.create("flowContext",new HashMap()));
				}
			}
			
			pageFlowInstance = getFlowInstance(request, keyObject);
			// With no instance, an error text naming the requested flow id is written to the
			// response and nothing else runs.
			if (pageFlowInstance == null) {
				response.getWriter().write("failed to fetch/create page flow instance for this request,flow id:"+this.getRequestedFlowID(request));
				return;
			}
			context.setFlowID(pageFlowInstance.getFlowID());
			if(currentParentInstanceID.length() > 0){
				//将子流程的流程id写回request
				request.setAttribute("_eosFlowID", pageFlowInstance.getFlowID()+getRequestSuffix());
			}
			AbstractJavaPageflow pageflowInstance = (AbstractJavaPageflow)pageFlowInstance.getInstance();
			pageflowInstance.setRequestURL(getRequestedURL(request));
			PageflowProxy pageflowProxy = pageFlowInstance.getPageflowProxy();
			boolean isStatefulInstance = pageflowProxy.isStatefulInstance();
			
			// Only non-stateful flows honour "_eosFlowReturn". "__current" reuses the instance's
			// current URI and view; any other value must name a view with a URI, else a
			// ServletException is thrown.
			if(isStatefulInstance == false){
				//是否有特定转向
		    	String toState = request.getParameter("_eosFlowReturn");
				if(toState != null ){
					String currentUri = null;
					if("__current".equals(toState) ){
						currentUri = pageFlowInstance.getCurrentUri();
						toState = ((AbstractJavaPageflow)pageFlowInstance.getInstance()).getCurrentView();
					}else{
						currentUri = pageFlowInstance.getViewUri(toState);
						if(currentUri == null){
							throw new ServletException("invalid view id:"+toState);
						}
					}
					if(currentUri != null){
						pageFlowInstance.getInstance().setCurrentView(toState);
						pageFlowInstance.restoreView(toState, context);
						// A "rd:" prefix means redirect. The prefix is stripped and the flow key
						// appended as a query parameter. For example, "rd:/p.jsp" becomes
						// "/p.jsp?_eosFlowKey=K" and "rd:/p.jsp?x=1" becomes
						// "/p.jsp?x=1&_eosFlowKey=K". Without the prefix, the request is forwarded
						// with the key as an attribute.
						if(currentUri.startsWith("rd:")){
							currentUri = currentUri.substring("rd:".length());
							int index = currentUri.indexOf('?');
							if(index < 0){
								currentUri = currentUri + "?";
							}else if(index < currentUri.length()){
								currentUri = currentUri + "&";
							}
							currentUri = currentUri + "_eosFlowKey="+((AbstractJavaPageflow)pageFlowInstance.getInstance()).getFlowKey();
							response.sendRedirect(currentUri);
						}else{
							RequestDispatcher rd = request.getRequestDispatcher(currentUri);  
							request.setAttribute("_eosFlowKey",((AbstractJavaPageflow)pageFlowInstance.getInstance()).getFlowKey());
							rd.forward(request, response);  
						}
						// Returning here skips data binding and processing: the request only shows
						// a restored view.
						return;
					}
				}		
			}
			
			//将数据转到datacontext
			Object obj = request.getAttribute(EOS_REQUEST_DATACONTEXT);
			if(obj != null && obj instanceof PageflowRuntimeContext){
				PageflowRuntimeContext requestContext = (PageflowRuntimeContext) obj;
				// Every root entry of the prepared request context is copied by name; no parameter
				// binding happens on this path.
				for(String name:requestContext.getRootEntryNames()){
					context.set(name, requestContext.get(name));
				}
				this.hasUserDataConvert(pageFlowInstance, keyObject.getStateName(), eosFlowAction,this.getRequestedFlowID(request));
			}else{
				IVariable[] vars;
				AbstractJavaPageflow ins = (AbstractJavaPageflow)pageFlowInstance.getInstance();
				// A stateful flow uses the state-scoped variable lookup whenever the key has an
				// instance ID, even an empty one. Other flows need a non-empty ID; without it,
				// variables are looked up by action alone.
				if(ins.isStatefulInstance() && keyObject.getFlowInstanceID() != null){
					vars = ins.getActionVaribles(keyObject.getStateName(),eosFlowAction);
				}else{
					if(keyObject.getFlowInstanceID() != null && keyObject.getFlowInstanceID().length() > 0){
						vars = ins.getActionVaribles(keyObject.getStateName(),eosFlowAction);
					}else{
						vars = ins.getActionVaribles(eosFlowAction);
					}				
				}
				IVariable[] flowVariables = ins.getFieldVariables();
				// Field variables are appended after the action variables. For example, 2 action
				// variables and 3 field variables give an array of 5, with the fields at indices 2
				// to 4.
				if(flowVariables != null && flowVariables.length > 0){
					IVariable[] newVars = new IVariable[vars.length + flowVariables.length];
					System.arraycopy(vars, 0, newVars, 0, vars.length);
					System.arraycopy(flowVariables, 0, newVars, vars.length, flowVariables.length);
					vars = newVars;
				}	
				boolean hasUserDataConvert = this.hasUserDataConvert(pageFlowInstance, keyObject.getStateName(), eosFlowAction,this.getRequestedFlowID(request));
				// An action that declares its own data conversion gets no parameter binding.
				// Otherwise the engine control names are stripped and the remaining variables are
				// built from the request into the context.
				if(!hasUserDataConvert){
					IParameterSet parameterSet = this.createParameterSet(request, response);
					vars = moveInnerParams(vars);
					parameterSet.build(vars, context);
				}
				
			}	
			
			
			// The action's URL and view are resolved before running the flow, so the
			// "_previous_page" handling in the catch block can return to them.
			actionURL = this.getActionURL(pageFlowInstance, keyObject.getStateName(), eosFlowAction,this.getRequestedFlowID(request));
			actionView = this.getActionView(pageFlowInstance, keyObject.getStateName(), eosFlowAction,this.getRequestedFlowID(request));

			// A parent context that arrived as request data is moved into the flow context. It is
			// then always deleted from the runtime context, so it is not treated as ordinary data.
			if(context.get("_eosParentFlowRuntimeContext") != null){//这是父流程的context
				pageFlowInstance.getInstance().getFlowContext().set("_eosParentFlowRuntimeContext", context.get("_eosParentFlowRuntimeContext"));
			}
			context.deleteObject("_eosParentFlowRuntimeContext");
			// A sub flow whose parent context was found stores the parent context, the parent flow
			// ID and the cloned parent flow context. processSubPageflow reads this back to resume
			// the parent.
			if(pageFlowInstance.isSubPageflowInstance() && parentPageflowRuntimeContext != null){
				pageFlowInstance.getInstance().getFlowContext().set("_eosParentFlowRuntimeContext", new ParentContextSeriableObject(parentPageflowRuntimeContext,parentFlowID,parentFlowContext));
			}
			// This passes false, whereas resuming a parent in processSubPageflow passes true.
			pageFlowInstance.process(request, response, keyObject.getStateName(), eosFlowAction,context,false);
			
			this.processSubPageflow(pageFlowInstance, request, response,context);
		
		} catch (Throwable ex) {
			// Target selection: "_on_exception_page" from the context wins. "_previous_page" maps
			// to the action URL, or to the configured error page when that URL is empty. With no
			// target and no error page, the exception is rethrown as ServletException.
			String current_error_uri = this.getRequestedURL(request);
			Configuration config = ConfigurationFactory.getUserConfiguration();
			String errorPage = config == null ? null : config.getConfigValue("Engine", "Pageflow-ErrorPage", "Page");
		
			/**
			 * 将流程定义中的全局异常处理配置转换到运行时
			 * 如果用户在问题流程定义中配置了全局流程异常页面
			 * 将其转换到运行时上下文
			 * 然后在这地方读取并转向
			 */
			String targetPage = context.getString("_on_exception_page");
			if(null != targetPage && !"".equals(targetPage.trim())){
				if("_previous_page".equalsIgnoreCase(targetPage)){
					targetPage = actionURL;
					// Before going back, the instance is set to the action's view, and its
					// history, flow key and last action are written to the request. The flow
					// context is exposed as "_flowContext" so the page can redisplay its data.
					if(null != targetPage && !"".equals(targetPage)){
						((AbstractJavaPageflow)pageFlowInstance.getInstance()).setCurrentView(actionView);
						((AbstractJavaPageflow)pageFlowInstance.getInstance()).saveHistory2Client(request);
						((AbstractJavaPageflow)pageFlowInstance.getInstance()).writeFlowKey(request);
						((AbstractJavaPageflow)pageFlowInstance.getInstance()).writeLastAccessAction(request);
						request.setAttribute("_flowContext", ((AbstractJavaPageflow)pageFlowInstance.getInstance()).getFlowContext());
					}else{
						if (errorPage != null && errorPage.length() > 0) {
							targetPage = errorPage;
						}else{
							throw new ServletException(ex); 
						}
					}
				}
			}else{
				if (errorPage != null && errorPage.length() > 0) {
					targetPage = errorPage;
				}else{
					throw new ServletException(ex); 
				}
			}
			if(pageFlowInstance != null){
				logger.error("error ["+ pageFlowInstance.getPageflowQName()+"?_flowKey="+pageFlowInstance.getFlowKey()+"]", ex);
			}else{
				logger.error(ex);
			}
			// The error page receives the exception and the last path segment of the URI that
			// failed.
			request.setAttribute("_exception", ex);
			request.setAttribute("_exception_uri", current_error_uri);
			RequestDispatcher rd = request.getRequestDispatcher(targetPage);
			rd.forward(request, response);
			
		} finally {
			// On every exit, including the early returns, the instance's flow context is reset to
			// an empty one and the instance is finished in the cache.
			if (pageFlowInstance != null) {
				((AbstractJavaPageflow)pageFlowInstance.getInstance()).setFlowContext(DataContextFactory.create("flowContext",new HashMap()));
				if(logger.isDebugEnabled()){
					logger.debug("The flow " + pageFlowInstance.getInstance().getQName() + " is finished.");
				}	
				PageflowInstanceCache.getInstance().finish(pageFlowInstance.getID());
			}
			
			ContextStack stack = DataContextManager.current().getContextStack();
			// The context is popped only while it is still the top entry; if another entry sits
			// above it, the stack is left unchanged.
			if(stack.size()>0){
				Object top = stack.get(stack.size()-1);
				if (top == context) {
					stack.pop();						
				}
			}
		}
	}
	
	/**
	 * Runs only when the instance holds a parent marker and reports finished. It finishes the
	 * child, rebuilds a parent PageflowRuntimeContext from the stored object and creates the
	 * parent flow by its flow ID. It then merges the parent data into the current context and
	 * resumes at the parent's current activity with no action. The recursion unwinds a chain of
	 * finished flows until one is unfinished, has no marker, or cannot be created.
	 */
	private void processSubPageflow(PageflowInstance pageFlowInstance,HttpServletRequest request,HttpServletResponse response,PageflowRuntimeContext context) throws Throwable{
		if (pageFlowInstance.getInstance().getFlowContext().get("_eosParentFlowRuntimeContext") != null && pageFlowInstance.getInstance().isFinished()){//子流程执行完成，需要回到父流程
			PageflowInstanceCache.getInstance().finish(pageFlowInstance.getID());//将上一流程实例从缓存移除
			ParentContextSeriableObject parentContextSeriableObject = (ParentContextSeriableObject)pageFlowInstance.getInstance().getFlowContext().get("_eosParentFlowRuntimeContext");
			PageflowRuntimeContext parentContext = new PageflowRuntimeContext();
			parentContext.setRootObject(parentContextSeriableObject.getRootObject());
			parentContext.setFlowContext(parentContextSeriableObject.getFlowContext());
			pageFlowInstance = this.createFlowInstance(request.getSession(true), parentContextSeriableObject.getFlowID());
			if(pageFlowInstance != null){
				this.mergeContext(parentContext, context);
				
				pageFlowInstance.process(request, response, parentContextSeriableObject.getCurrentActivityID(), null,context,true);
				
				this.processSubPageflow(pageFlowInstance, request,response,context);
			}
		}
	}
	
	/**
	 * Always returns a new array, never null: a null input gives an empty array. For example,
	 * [userId, _eosFlowKey] becomes [userId].
	 */
	private IVariable[] moveInnerParams(IVariable[] dest){
		List<IVariable> list = new ArrayList<IVariable>();
		if(dest != null){
			String name = "";
			for(IVariable variable:dest){
				name = variable.getName();
				if(!innerVariables.contains(name)){
					list.add(variable);
				}
			}
		}
		return list.toArray(new IVariable[list.size()]);
	}
	
	/**
	 * Action fallback shared with getActionURL and getActionView: use the given action if
	 * non-empty, else the default action of the given view, else the default action of the flow's
	 * start view.
	 */
	private boolean hasUserDataConvert(PageflowInstance instance,String viewName,String actionName,String flowID){
		if (actionName != null && actionName.length() > 0) {
			return ((AbstractJavaPageflow)instance.getInstance()).getActionHasDataConvert(actionName,flowID);
		} else {
			if (viewName != null && viewName.length() > 0) {
				actionName = ((AbstractJavaPageflow)instance.getInstance()).getDefaultAction(viewName);
				return ((AbstractJavaPageflow)instance.getInstance()).getActionHasDataConvert(actionName,flowID);
			} else {
				viewName = ((AbstractJavaPageflow)instance.getInstance()).getStartID();
				actionName = ((AbstractJavaPageflow)instance.getInstance()).getDefaultAction(viewName);
				return ((AbstractJavaPageflow)instance.getInstance()).getActionHasDataConvert(actionName,flowID);
			}
		}
	}
	
	private String getActionURL(PageflowInstance instance,String viewName,String actionName,String flowID){
		if (actionName != null && actionName.length() > 0) {
			return ((AbstractJavaPageflow)instance.getInstance()).getActionURL(actionName);
		} else {
			if (viewName != null && viewName.length() > 0) {
				actionName = ((AbstractJavaPageflow)instance.getInstance()).getDefaultAction(viewName);
				return ((AbstractJavaPageflow)instance.getInstance()).getActionURL(actionName);
			} else {
				viewName = ((AbstractJavaPageflow)instance.getInstance()).getStartID();
				actionName = ((AbstractJavaPageflow)instance.getInstance()).getDefaultAction(viewName);
				return ((AbstractJavaPageflow)instance.getInstance()).getActionURL(actionName);
			}
		}
	}
	
	private String getActionView(PageflowInstance instance,String viewName,String actionName,String flowID){
		if (actionName != null && actionName.length() > 0) {
			return ((AbstractJavaPageflow)instance.getInstance()).getActionView(actionName);
		} else {
			if (viewName != null && viewName.length() > 0) {
				actionName = ((AbstractJavaPageflow)instance.getInstance()).getDefaultAction(viewName);
				return ((AbstractJavaPageflow)instance.getInstance()).getActionView(actionName);
			} else {
				viewName = ((AbstractJavaPageflow)instance.getInstance()).getStartID();
				actionName = ((AbstractJavaPageflow)instance.getInstance()).getDefaultAction(viewName);
				return ((AbstractJavaPageflow)instance.getInstance()).getActionView(actionName);
			}
		}
	}
	
	/**
	 * For each parent key: if the sub context lacks it, the parent value is copied in. If both
	 * hold non-null values whose class names differ, the parent value replaces the sub one.
	 * Otherwise the sub value stays. For example, parent "order" as an Order and sub "order" as a
	 * Map leaves the Order. Finally the sub context takes the parent's flow context.
	 */
	private void mergeContext(PageflowRuntimeContext parentRequestContext,PageflowRuntimeContext subRequestContext){		
		String[] parentKeys = parentRequestContext.getRootEntryNames();
		String[] subKeys = subRequestContext.getRootEntryNames();
		
		for(String parentKey:parentKeys){
			boolean flag = false;
			for(String subKey:subKeys ){
				if(subKey.equals(parentKey)){//保证父流程中相同的key如果类型不同保持父子流程中同一份object，否子流程中丢失上下文对象数据
					flag = true;
					break;
				}
			}
			if(flag){//子流程可能用了上一流程用过的key，并且类型不同，必须进行统一
				if(parentRequestContext.get(parentKey) != null && subRequestContext.get(parentKey) != null){
					if(!parentRequestContext.get(parentKey).getClass().getName().equals(subRequestContext.get(parentKey).getClass().getName())){
						subRequestContext.set(parentKey, parentRequestContext.get(parentKey));
					}
				}
			}else{
				subRequestContext.set(parentKey, parentRequestContext.get(parentKey));
			}
		}
		subRequestContext.setFlowContext(null);
		subRequestContext.setFlowContext(parentRequestContext.getFlowContext());
	}
	
	/**
	 * Reads the attribute first, then the parameter, and drops the last dotted segment. For
	 * example, "a.b.c" gives "a.b". Returns "" when neither is set.
	 */
	private String getParentInstanceID(HttpServletRequest request){
		String parentInstance = (String) request.getAttribute(EOS_CURRENT_PAGEFLOW_INSTANCE);
		if(parentInstance == null){
			parentInstance = request.getParameter(EOS_PARENT_PAGEFLOW_INSTANCE);
		}	
		if(parentInstance != null && parentInstance.length() > 0){
			int index = parentInstance.lastIndexOf(".");
			if(index > -1){
				parentInstance = parentInstance.substring(0, index);
			}
			return parentInstance;
		}else{
			return "";
		}		
		
	}
	
	/**
	 * Cuts at the last "/", then drops the last dotted segment of what remains. For example,
	 * "a.b/c" gives "a"; if either separator is missing, the result is null.
	 */
	private String getParentInstanceID(String id){
		String result = null;
		String tmp = null;
		if(id != null && id.length() > 0){
			int index = id.lastIndexOf("/");
			if(index > -1){
				tmp = id.substring(0, index);
				int indexDot = tmp.lastIndexOf(".");
				if(indexDot > -1){
					tmp = tmp.substring(0, indexDot);
					result = tmp;
				}
			}
		}
		return result;
	}

	/**
	 * Three cases: a parent ID means a new sub flow instance; a key with an instance ID means a
	 * cached instance, checked against the requested flow; otherwise the instance comes from
	 * createFlowInstance.
	 */
	private PageflowInstance getFlowInstance(HttpServletRequest request, FlowExecutionKey keyObject)
		throws Exception {
		HttpSession session = request.getSession(true);
		String flowID = this.getRequestedFlowID(request);
		if (logger.isDebugEnabled()) {
			logger.debug("the flow id is \"{0}\".", new Object[]{flowID});
		}
		
		String instanceID = keyObject.getFlowInstanceID();
		if (logger.isDebugEnabled()) {
			logger.debug("the flow instance id is \"{0}\".", new Object[]{instanceID});
		}
		String parentInstance = (String)request.getAttribute(EOS_CURRENT_PAGEFLOW_INSTANCE);
		if(parentInstance == null){
			parentInstance = request.getParameter(EOS_PARENT_PAGEFLOW_INSTANCE);
		}
		PageflowInstance instance;
		if(parentInstance != null && parentInstance.length() > 0 ){
			instance = createSubFlowInstance(session, flowID, null);
			// When the new ID does not already start with the parent ID, the old cache entry is
			// finished. The ID becomes "parent/child" and is re-added under the key that
			// getParentInstanceID(String) derives from it.
			if(!instance.getID().startsWith(parentInstance)){
				PageflowInstanceCache.getInstance().finish(instance.getID());
				instance.setID(parentInstance+"/"+instance.getID());
				PageflowInstanceCache.getInstance().add(getParentInstanceID(instance.getID()), instance);
			}
		}else if (instanceID != null && instanceID.length() >=1) {
			instance = findFlowInstance(session, instanceID);
			if (instance != null) {
				//确认是否缓存中的流程实例事实上并不是指定流程的实例（且不仅仅是先后顺序不一致）
				String qName = instance.getInstance().getQName();
				if(qName == null || qName.length() < 1 ){
					qName = "";
				}
				// The cached instance's QName, minus its last dotted segment, must equal the
				// requested flow ID. For example, "x.y.z" matches flow ID "x.y". On a mismatch the
				// instance is dropped and a new one created; a null after that throws.
				if(qName.lastIndexOf(".") > 0){
					qName = qName.substring(0, qName.lastIndexOf("."));
				}
				if(!flowID.equals(qName)){
					instance = null;
				}
			}
			if (instance == null) {
				instance = createFlowInstance(session, flowID);
			}
			if(instance == null){
				throw new ServletException("failed to load the pageflow "+flowID+".flow");
			}
		} else {
			instance = createFlowInstance(session, flowID);
		}
		return instance;
	}

	/**
	 * An include's request URI takes priority over the request's own URI, so an included dispatch
	 * sees its own path. Only the last path segment is returned; for example, "/app/x/order.do"
	 * gives "order.do".
	 */
	protected String getRequestedURL(HttpServletRequest request) {
		String uri = (String)request.getAttribute("javax.servlet.include.request_uri");
		if (uri == null) {
			uri = request.getRequestURI();
		}
		int index = uri.lastIndexOf('/');
		if (index >= 0) {
			uri = uri.substring(index + 1);
		}
		return uri;
	}
	
	/**
	 * Like getRequestedURL, and it also cuts the segment at the last occurrence of
	 * getRequestSuffix(). If the suffix is absent, the whole segment is the flow ID.
	 */
	protected String getRequestedFlowID(HttpServletRequest request) {
		String uri = (String)request.getAttribute("javax.servlet.include.request_uri");
		if (uri == null) {
			uri = request.getRequestURI();
		}
		int index = uri.lastIndexOf('/');
		if (index >= 0) {
			uri = uri.substring(index + 1);
		}
		index = uri.lastIndexOf(getRequestSuffix());
		
		uri = uri.substring(0, index>=0?index:uri.length());
		return uri;
	}

	protected PageflowInstance createFlowInstance(HttpSession session, String flowID) throws Exception {
		return createFlowInstance(session, flowID, null);
	}

	/**
	 * The flow's timeout is in minutes. If it is zero or negative, the
	 * Engine/Pageflow-InstanceTimeout/Timeout setting is used, and a missing, negative or
	 * non-numeric setting gives 0. The value is converted to seconds and capped at the session's
	 * interval when that interval is positive; 0 is also replaced by it. For example, 30 minutes
	 * with a 1200 second session gives 1200 seconds, stored as 1,200,000 ms. With no positive
	 * session interval, 0 stays.
	 */
	private void setTimeout(PageflowProxy proxy,HttpSession session,PageflowInstance ins){
		int timeout = proxy.getTimeout();
		if(timeout <= 0){//不满足要求，使用系统配置
			logger.warn("Stateful pageflow : "+ins.getInstance().getQName()+"' timeout is zero,use system default.");
			Configuration config = ConfigurationFactory.getUserConfiguration();
			String configTimeout =  config == null ? null : config.getConfigValue("Engine", "Pageflow-InstanceTimeout", "Timeout");
			if(configTimeout == null){
				logger.warn("Stateful pageflow's default timeout is not assign.");
				timeout = 0;
			}else{
				try{
					timeout = Integer.parseInt(configTimeout);
					if(timeout < 0){
						logger.warn("Stateful pageflow's default timeout is no more than zero.");//default如果没有值，那么使用session的最大超时，所以应该为0
						timeout = 0;
					}
				}catch(NumberFormatException nfe){
					logger.warn("Stateful pageflow's default timeout is not right format.Please be sure number.");
					timeout = 0;//default如果没有值，那么使用session的最大超时，所以应该为0
				}
			}
		}else{
			logger.info("Stateful pageflow: "+ins.getInstance().getQName()+"'s timeout["+timeout+"] is coming from self.");
		}
		//计算超时时间，单位分钟转换成秒
		timeout = timeout * 60;
		if(session.getMaxInactiveInterval() > 0){
			if(timeout <= 0 || timeout > session.getMaxInactiveInterval()){//超量或未设置使用session的超时
				if(timeout <= 0){
					logger.warn("Stateful pageflow: "+ins.getInstance().getQName()+"'s timeout is no more than zero.Using session's timeout["+session.getMaxInactiveInterval()+" seconds].");
				}
				if(timeout > session.getMaxInactiveInterval()){
					logger.warn("Stateful pageflow: "+ins.getInstance().getQName()+"'s timeout["+timeout+" seconds] is more than session's timeout["+session.getMaxInactiveInterval()+" seconds].Timeout using session's timeout.");
				}
				timeout = session.getMaxInactiveInterval();
			}
		}
		logger.info("Stateful pageflow: "+ins.getInstance().getQName()+"'s timeout is "+timeout+" seconds.");
		ins.setTimeout(timeout*1000);//转化为毫秒
	}
	
	/**
	 * The flow path replaces dots with slashes and tries ".flow", then ".flowx". For example,
	 * "com.a.Order" gives "com/a/Order.flow". The stateful flag comes from a throwaway instance of
	 * the target class. A new instance is always taken from the proxy and cached without a
	 * timeout.
	 */
	protected PageflowInstance createSubFlowInstance(HttpSession session, String flowID, String instanceID) throws Exception {
		String flowPath = flowID.replace(".", "/") + ".flow";
		PageflowProxy proxy = (PageflowProxy)IModelPool.INSTANCE.get(PageflowProxy.class,flowPath);
		if(proxy == null){
			flowPath = flowID.replace(".", "/") + ".flowx";
			proxy = (PageflowProxy)IModelPool.INSTANCE.get(PageflowProxy.class,flowPath);
		}
		if(proxy != null){	
			proxy.setStatefulInstance(((AbstractJavaPageflow)(proxy.getTargetClass().newInstance())).isStatefulInstance());	
			PageflowInstance ins = proxy.getInstance();
			if(instanceID != null && instanceID.length() > 0){
				ins.setID(instanceID);
			}
			ins.setSessionID(session.getId());
			ins.setFlowID(flowID);
			PageflowInstanceCache.getInstance().add(ins);
			return ins;
		}else{
			logger.error("PageFlow: " + flowID + ".flow not exist.");
			throw new EOSRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100065,"PageFlow: " + flowID + ".flow not exist.",new Object[]{flowID + ".flow"});			
		}	
	}
	
	
	/**
	 * A stateful flow gets a new instance marked new, with a timeout, on every call. A
	 * non-stateful flow first looks in this session's cache under instanceID, or the proxy QName
	 * when instanceID is null. The ID is set to the same value, so later requests can find that
	 * entry again.
	 */
	protected PageflowInstance createFlowInstance(HttpSession session, String flowID,String instanceID) throws Exception{	
		String flowPath = flowID.replace(".", "/") + ".flow";
		PageflowProxy proxy = (PageflowProxy)IModelPool.INSTANCE.get(PageflowProxy.class,flowPath);
		if(proxy == null){
			flowPath = flowID.replace(".", "/") + ".flowx";
			proxy = (PageflowProxy)IModelPool.INSTANCE.get(PageflowProxy.class,flowPath);
		}
		if(proxy != null){
			proxy.setStatefulInstance(((AbstractJavaPageflow)(proxy.getTargetClass().newInstance())).isStatefulInstance());
			if(proxy.isStatefulInstance()){//是有状态流程则直接取新的流程实例
				PageflowInstance ins = proxy.getInstance();
				ins.setSessionID(session.getId());
				ins.setFlowID(flowID);
				((AbstractJavaPageflow)ins.getInstance()).setNew();
				if(instanceID != null && instanceID.length() > 0){
					ins.setID(instanceID);
				}
				setTimeout(proxy, session, ins);
				PageflowInstanceCache.getInstance().add(ins);
				return ins;
			}else{//因为非有状态流程如果流程实例已经存在则取老的流程实例继续执行。不存在则创建新的
				PageflowInstance ins = this.findFlowInstance(session, instanceID==null?proxy.getQName():instanceID);
				if(ins == null){
					ins = proxy.getInstance();
				}
				if(instanceID != null && instanceID.length() > 0){
					ins.setID(instanceID);
				}else{
					ins.setID(proxy.getQName());
				}
				ins.setSessionID(session.getId());
				ins.setFlowID(flowID);
				PageflowInstanceCache.getInstance().add(ins);				
				return ins;
			}
		}else{
			logger.error("PageFlow: " + flowID + ".flow not exist.");
			throw new EOSRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100065,"PageFlow: " + flowID + ".flow not exist.",new Object[]{flowID + ".flow"});
		}
	}

	/**
	 * Lookup is scoped by session ID as well as instance ID; callers treat a null result as "not
	 * cached".
	 */
	protected PageflowInstance findFlowInstance(HttpSession session, String instanceID) {
		return PageflowInstanceCache.getInstance().getInstance(instanceID, session.getId());
	}

}
