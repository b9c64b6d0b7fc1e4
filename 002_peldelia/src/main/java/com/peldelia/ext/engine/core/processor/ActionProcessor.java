/*
 * Runs one HTTP request against a page flow action. It unwraps multipart requests, takes the flow
 * ID and action name from the last URI segment, finds or creates a page flow instance in the
 * instance cache, binds the action's parameters into a fresh runtime context and runs the
 * instance. That context is pushed onto the current data context stack for the request and popped
 * in the finally block, where the instance's flow context is also reset and the instance is
 * finished in the cache. When a finished sub flow carries a saved parent context, the parent flow
 * is created again and resumed at its saved activity with a merged context. Errors forward to a
 * configured error page if one is set, and are otherwise wrapped in a ServletException.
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
import com.peldelia.engine.core.impl.process.parameter.ParameterBuilder;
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

/**
 * 直接处理Action的处理器。
 */
public class ActionProcessor extends AbstractProcessor {
    
    private static final Logger logger= TraceLoggerFactory.getLogger(ActionProcessor.class);

    /**
     * These are the names of the request parameters and attributes that carry the flow key, the
     * action, the ajax mode, the instance IDs and a prepared request context between pages and
     * this processor.
     */
    public static final String CACHE_EOS_PAGEFLOW       = "_eosFlowCache";
    public static final String EOS_PAGEFLOW_KEY         = "_eosFlowKey";
    public static final String EOS_PAGEFLOW_ACTION      = "_eosFlowAction";
    public static final String EOS_PAGEFLOW_AJAX        = "_eosAjax";

    public static final String EOS_CURRENT_PAGEFLOW_INSTANCE = "_eosCurrentInstanceID";
    public static final String EOS_PARENT_PAGEFLOW_INSTANCE = "_eosParentInstanceID";
    public static final String EOS_PAGEFLOW_DATACONTEXT = "_eosFlowDataContext";
    public static final String EOS_REQUEST_DATACONTEXT  = "_eosRequestDataContext";

    /**
     * This is a fixed list of reserved names that moveInnerParams drops from an action's variable
     * list, so these names are never bound from request parameters into the runtime context.
     */
    private static final List<String> innerVariables = new ArrayList<String>();

    static {
        // Filled once when the class loads. It holds the seven constants above plus three literal
        // names that are used only as strings in this class.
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
     * {@inheritDoc}
     */
    public void process(HttpServletRequest request,
            HttpServletResponse response) throws IOException, ServletException {
        try{
            // The request is unwrapped first, so every later step, including doProcess, reads
            // parameters from the object that resolveMultipart returns and not from the raw
            // request.
            MultipartResolver resolver  = new MultipartResolver();
            HttpServletRequest multipartRequest = resolver.resolveMultipart(request);
            
            HttpMapContextFactory contextFactory = new HttpMapContextFactory(multipartRequest,
                    response);
            // The map context factory is registered on the current data context manager before
            // doProcess, so it is in place for the whole flow execution of this request.
            DataContextManager.current().setMapContextFactory(contextFactory);
            doProcess(multipartRequest, response,null);           
        }catch(Throwable e) {
            
            // Errors that doProcess does not handle itself end up here. Examples are a failure in
            // multipart resolution, a failed forward, or the ServletException that doProcess
            // throws when no error page is set. In that last case the lookup again finds no page,
            // so the exception is wrapped a second time.
            Configuration config = ConfigurationFactory.getUserConfiguration();
            // The error page is read from the user configuration under Engine, Pageflow-ErrorPage,
            // Page. A missing configuration or an empty value means there is no error page.
            String errorPage = (config==null ? null : config.getConfigValue("Engine","Pageflow-ErrorPage","Page"));
            if(errorPage == null || errorPage.length() <= 0) {
                throw new ServletException(e);
            } else {
                // The caught Throwable is exposed to the error page as the request attribute
                // _exception before forwarding.
                request.setAttribute("_exception", e);
                RequestDispatcher rd = request.getRequestDispatcher(errorPage);
                rd.forward(request, response);
            }
        }
    }

    /**
     * 处理具体的请求。
     * @param request http请求。
     * @param response http应答。
     * @throws IOException 当写应答发生异常时。
     * @throws ServletException 当流程处理发生异常时。
     */
     public void doProcess(HttpServletRequest request,
            HttpServletResponse response,IParameterSet paramSet) 
            throws IOException, ServletException {
        
        // This is declared outside the try so that the finally block can reset and finish
        // whichever instance was last processed.
        PageflowInstance pageFlowInstance = null;
        PageflowRuntimeContext context = new PageflowRuntimeContext();
        // The new context goes on top of the stack. The parent search below reads the entries
        // beneath it, and the finally block pops it only while it is still on top.
        DataContextManager.current().getContextStack().push(context);
        
        try {
            // The action name is the last dotted part of the URI. For instance, with a request
            // suffix of .flow, the path /app/com.foo.Order.submit.flow gives the segment
            // com.foo.Order.submit, so the action is submit and the flow ID is com.foo.Order.
            String eosFlowAction = getRequestedActionName(request);
            String flowExecutionKey = request.getParameter(EOS_PAGEFLOW_KEY);
            String eosAjax = request.getParameter(EOS_PAGEFLOW_AJAX);
            // An ajax request with the value xml either switches the context to XML output or,
            // when the helper check fails, redirects and returns at once. In that case the finally
            // block still pops the context.
            if("xml".equals(eosAjax)){
            	if(RichWebL7EHelper.check()){
            		context.setReturnXML(true);
            	}
            	else{
            		//不支持richweb客户端,但发了ajax请求过来,重定向返回
            		response.sendRedirect(RichWebL7EHelper.getForwardPage(request));
            		return;
            	}
            }
            
            if(logger.isDebugEnabled()){
                logger.debug("the flow key is \"{0}\" and the flow action is \"{1}\".", 
                            new Object[] { flowExecutionKey, eosFlowAction });
            }
            // The key is parsed from the _eosFlowKey parameter, which may be absent. It supplies
            // the state name and the instance ID used below.
            FlowExecutionKey keyObject = new FlowExecutionKey(flowExecutionKey);
            
            // This is empty unless the request names a current or parent instance, so only nested
            // flow calls take the parent lookup branch.
            String currentParentInstanceID = getParentInstanceID(request);
            IDataContext parentFlowContext = null;
            PageflowRuntimeContext parentPageflowRuntimeContext = null;
            String parentFlowID = null;
            
            if(currentParentInstanceID.length() > 0){
                // The loop starts at size minus two to skip the context pushed above, and it walks
                // down to the nearest PageflowRuntimeContext. The first match wins.
                int size = DataContextManager.current().getContextStack().size();
                if(size >= 2){
                    for(int i = size - 2 ; i > -1 ; i --){
                        if(DataContextManager.current().getContextStack().get(i) instanceof PageflowRuntimeContext){
                            parentPageflowRuntimeContext = (PageflowRuntimeContext)DataContextManager.current().
                                                                                getContextStack().get(i);
                            // The parent's flow context is cloned here, before the parent
                            // instance's live flow context is replaced with an empty one below.
                            // The saved copy is what goes back to the parent when the sub flow
                            // finishes.
                            parentFlowContext = (IDataContext)parentPageflowRuntimeContext.getFlowContext().clone();
                            parentFlowID = parentPageflowRuntimeContext.getFlowID();
                            break;
                        }
                    }
                }
                if(parentPageflowRuntimeContext != null){
                    ((AbstractJavaPageflow)parentPageflowRuntimeContext.getFlowInstance().getInstance()).setFlowContext(
                                                                                DataContextFactory.create("flowContext", new HashMap()));
                }
            }
            
            //获取流程实例
            pageFlowInstance = getFlowInstance(request, keyObject);
            if (pageFlowInstance == null) {
                // When no instance is found, a plain text message is written and the method
                // returns. The finally block then skips instance cleanup because the variable is
                // still null.
                response.getWriter().write("failed to fetch/create page flow instance for this request,flow id:"+getRequestedFlowID(request));
                return ;
            }
            context.setFlowID(pageFlowInstance.getFlowID());
            
            ((AbstractJavaPageflow)pageFlowInstance.getInstance()).setRequestURL(getRequestedURL(request));
            if(pageFlowInstance.getPageflowProxy().isStatefulInstance()){
                
            } else {
                // Only for stateless instances can the _eosFlowReturn parameter jump straight back
                // to a view without running an action. The value __current means the instance's
                // current view, and any other value must name a known view or a ServletException
                // is thrown.
                String toState = request.getParameter("_eosFlowReturn");
                if(toState!=null) {
                    String currentUri;
                    if("__current".equals(toState)) {
                        currentUri = pageFlowInstance.getCurrentUri();
                        toState = ((AbstractJavaPageflow)pageFlowInstance.getInstance()).getCurrentView();
                    } else {
                        currentUri = pageFlowInstance.getViewUri(toState);
                        if(currentUri==null) {
                            throw new ServletException("invalid view id:"+toState);
                        }
                    }
                    if(currentUri!=null) {
                        pageFlowInstance.getInstance().setCurrentView(toState);
                        // The view is made current and restored into this request's context before
                        // the response is produced.
                        pageFlowInstance.restoreView(toState, context);
                        // A view URI with the rd: prefix is sent as a redirect carrying the flow
                        // key. For example, rd:/a.jsp becomes /a.jsp?_eosFlowKey=K, and
                        // rd:/a.jsp?x=1 becomes /a.jsp?x=1&_eosFlowKey=K.
                        if(currentUri.startsWith("rd:")) {
                            currentUri = currentUri.substring("rd:".length());
                            int index = currentUri.indexOf('?');
                            if(index<0) {
                                currentUri+="?";
                            } else if(index<currentUri.length()) {
                                currentUri+="&";
                            }
                            currentUri+=EOS_PAGEFLOW_KEY+"="+((AbstractJavaPageflow)pageFlowInstance.getInstance()).getFlowKey();
                            response.sendRedirect(currentUri);
                        } else {
                            // A view without the prefix is forwarded instead, and the flow key is
                            // passed as a request attribute rather than a query parameter.
                            RequestDispatcher rd = request.getRequestDispatcher(currentUri);
                            request.setAttribute(EOS_PAGEFLOW_KEY, ((AbstractJavaPageflow)pageFlowInstance.getInstance()).getFlowKey());
                            rd.forward(request, response);
                        }
                        // Returning here skips action processing. The finally block still finishes
                        // the instance and pops the context.
                        return;
                    }
                }
            }
            
            // 获得请求的参数集合
            Object obj = request.getAttribute(EOS_REQUEST_DATACONTEXT);
            // A PageflowRuntimeContext that another component stored in the request attribute
            // _eosRequestDataContext takes the place of parameter binding. Its root entries are
            // copied one by one into the new context.
            if (obj != null && obj instanceof PageflowRuntimeContext) {
                PageflowRuntimeContext requestContext = (PageflowRuntimeContext) obj;
                String[] rootEntryNames = requestContext.getRootEntryNames();
                for (String name : rootEntryNames) {
                    context.set(name, requestContext.get(name));
                }
                
                hasUserDataConvert(pageFlowInstance, keyObject.getStateName(), eosFlowAction, getRequestedFlowID(request));
                
            } else {
                IVariable[] vars = null;
                AbstractJavaPageflow ins = (AbstractJavaPageflow) pageFlowInstance.getInstance();
                
                // Both state branches ask for the state's action variables. A stateful instance
                // takes that route for any non-null instance ID, even an empty one, while other
                // instances need a non-empty ID. Without an ID, the flow-level action variables
                // are used.
                if (ins.isStatefulInstance() && keyObject.getFlowInstanceID() != null) {
                    // state-actions
                    vars = ins.getActionVaribles(keyObject.getStateName(),
                                                eosFlowAction);
                } else if (keyObject.getFlowInstanceID() != null
                        && keyObject.getFlowInstanceID().length() > 0) {
                    // state-actions
                    vars = ins.getActionVaribles(keyObject.getStateName(),
                            eosFlowAction);
                } else {
                    // flow-actions
                    vars = ins.getActionVaribles(eosFlowAction);
                }
                
                
                // 将页面流中的字段变量也放到参数集列表中
                IVariable[] flowVariables = ins.getFieldVariables();
                // The flow's field variables are appended after the action variables, so a single
                // parameter build fills both.
                if (flowVariables != null && flowVariables.length > 0) {
                    IVariable[] newVars = new IVariable[vars.length
                            + flowVariables.length];
                    System.arraycopy(vars, 0, newVars, 0, vars.length);
                    System.arraycopy(flowVariables, 0, newVars, vars.length,
                            flowVariables.length);
                    vars = newVars;
                }

                // 获取当前上下文参数集列表
                if(!hasUserDataConvert(pageFlowInstance, keyObject.getStateName(), eosFlowAction, getRequestedFlowID(request))){
                    
                    IParameterSet parameterSet = createParameterSet(request,response);
                    
                    // 过滤内部变量
                    vars = moveInnerParams(vars);
                    parameterSet.build(vars, context);
                }

            }
            // A parent context object that came in through the request context is moved into the
            // instance's flow context. It is then removed from the request context, so it is not
            // treated as ordinary request data.
            Object parentFlowRuntimeContext = context.get("_eosParentFlowRuntimeContext");

            if (parentFlowRuntimeContext != null) {
                pageFlowInstance.getInstance().getFlowContext().set(
                        "_eosParentFlowRuntimeContext", context.get("_eosParentFlowRuntimeContext"));
            }
            context.deleteObject("_eosParentFlowRuntimeContext");

            // For a sub flow whose parent was found on the stack, this fresh snapshot overwrites
            // any value set just above. It holds the parent's runtime context, flow ID and cloned
            // flow context.
            if (pageFlowInstance.isSubPageflowInstance() && parentPageflowRuntimeContext != null) {
                pageFlowInstance.getInstance().getFlowContext().set(
                                        "_eosParentFlowRuntimeContext",
                                        new ParentContextSeriableObject(parentPageflowRuntimeContext, parentFlowID, parentFlowContext));
            }
            
            // The flag is false for a normal action call. The resume call for the parent flow
            // below passes true.
            pageFlowInstance.process(request, response, keyObject.getStateName(),
                    eosFlowAction, context,false);
       
            Object parentContextSeriableObject = pageFlowInstance.getInstance()
                    .getFlowContext().get("_eosParentFlowRuntimeContext");

            // The parent is resumed only when the sub flow has both finished and stored a parent
            // snapshot. Otherwise the response produced by the sub flow stands.
            if (parentContextSeriableObject != null
                    && pageFlowInstance.getInstance().isFinished()) {
                
                // The finished sub flow is removed from the cache at this point. The finally block
                // then finishes the parent instance, since the variable is reassigned.
                PageflowInstanceCache.getInstance().finish(pageFlowInstance.getID());
                
                ParentContextSeriableObject parentContextSeriableObject_ = (ParentContextSeriableObject) pageFlowInstance
                        .getInstance().getFlowContext().get("_eosParentFlowRuntimeContext");

                // The parent's request context is rebuilt from the root object and flow context
                // stored in the snapshot.
                PageflowRuntimeContext parentContext = new PageflowRuntimeContext();
                parentContext.setRootObject(parentContextSeriableObject_
                                .getRootObject());
                parentContext.setFlowContext(parentContextSeriableObject_
                        .getFlowContext());

                // A parent instance is obtained again from its flow ID. For a stateful flow this
                // is always a new instance, while a stateless flow reuses its cached one.
                PageflowInstance parentInstance = createFlowInstance(request
                        .getSession(true), parentContextSeriableObject_
                        .getFlowID());
                if (parentInstance != null) {
                    pageFlowInstance = parentInstance;

                    // The sub flow's request data is kept, and parent entries are merged into it.
                    // The parent's flow context replaces the current one, and the parent is then
                    // processed from its saved activity with no action name.
                    mergeContext(parentContext, context);
                    
                    pageFlowInstance.process(request, response,
                            parentContextSeriableObject_.getCurrentActivityID(),
                            null, context,true);

                }
            }
            
        } catch (Throwable e) {
            
            // This is only the last path segment of the request. It is passed to the error page as
            // _exception_uri.
            String current_error_uri = getRequestedURL(request);
            
            Configuration config = ConfigurationFactory.getUserConfiguration();
            String errorPage = (config==null ? null : config.getConfigValue("Engine","Pageflow-ErrorPage","Page"));
            if(errorPage == null || errorPage.length() <= 0) {
                throw new ServletException(e);
            } else {
                // The error is logged only on the forwarding path. When no error page is set, the
                // wrapped exception goes up to the caller instead.
                logger.error(e);
                request.setAttribute("_exception", e);
                request.setAttribute("_exception_uri", current_error_uri);
                RequestDispatcher rd = request.getRequestDispatcher(errorPage);
                rd.forward(request, response);
            }                        

        } 
        finally {
            
            // The instance's flow context is reset to an empty map on every request that reached
            // an instance, and the instance is finished in the cache. After a parent resume, the
            // parent instance is the one cleaned here.
            if (pageFlowInstance != null) {
                // 清理上下文
                ((AbstractJavaPageflow)pageFlowInstance.getInstance()).setFlowContext(DataContextFactory.create("flowContext", new HashMap()));
                if(logger.isDebugEnabled()){
                    logger.debug("The flow " + pageFlowInstance.getInstance().getQName() + " is finished.");
                }
                PageflowInstanceCache.getInstance().finish(pageFlowInstance.getID());
            }

            // 删除上下文堆栈
            ContextStack stack = DataContextManager.current().getContextStack();
            // The stack is popped only when this request's context is still on top. If anything
            // else is on top, the stack is left as it is.
            if (stack.size() > 0) {
                Object top = stack.get(stack.size() - 1);

                if (top == context) {
                    stack.pop();
                }
            }
        }
    }
    
    /**
     * 获取被请求的URL的最后一段。
     * @param request http请求。
     * @return 请求路径的最后一段。
     */
    protected String getRequestedURL(HttpServletRequest request) {
        // The include attribute is checked first, so that under a servlet include the included
        // path is used and not the outer request's path.
        String uri = (String) request
                .getAttribute("javax.servlet.include.request_uri");
        if (uri == null) {
            uri = request.getRequestURI();
        }

        // Everything up to and including the last slash is dropped. For example, /ctx/a/b.flow
        // gives b.flow, and a path with no slash is returned unchanged.
        int index = uri.lastIndexOf('/');
        if (index >= 0) {
            uri = uri.substring(index + 1);
        }

        return uri;
    }

    protected String getRequestedURI(HttpServletRequest request) {
        String uri = (String) request
                .getAttribute("javax.servlet.include.request_uri");
        if (uri == null) {
            uri = request.getRequestURI();
        }

        int index = uri.lastIndexOf('/');
        if (index >= 0) {
            uri = uri.substring(index + 1);
        }
        // Everything from the last occurrence of the processor's request suffix onward is cut off.
        // If the suffix is absent, the segment is kept whole.
        int idx = uri.lastIndexOf(getRequestSuffix());
        uri = uri.substring(0, (idx >= 0 ? idx : uri.length()));
        return uri;
    }

    protected String getRequestedFlowID(HttpServletRequest request) {
        String uri = getRequestedURI(request);
        // The flow ID is everything before the last dot of the suffix-free segment. For example,
        // com.foo.Order.submit gives com.foo.Order.
        uri = uri.substring(0, uri.lastIndexOf("."));
        return uri;
        
    }

    protected String getRequestedActionName(HttpServletRequest request) {
        String uri = getRequestedURI(request);
        // The action is everything after the last dot. When there is no dot, lastIndexOf returns
        // minus one, so the whole segment becomes the action name.
        String acitonName = uri.substring(uri.lastIndexOf(".") + 1);
        return acitonName;
    }

    /**
     * The request attribute _eosCurrentInstanceID is read first and the parameter
     * _eosParentInstanceID second. The part after the last dot is removed, so abc.123 gives abc. A
     * null or empty value gives an empty string.
     */
    private String getParentInstanceID(HttpServletRequest request) {
        String parentInstance = (String) request
        .getAttribute(EOS_CURRENT_PAGEFLOW_INSTANCE);
        if (parentInstance == null) {
            parentInstance =  request.getParameter(EOS_PARENT_PAGEFLOW_INSTANCE);
        }
        if (parentInstance != null && parentInstance.length() > 0) {
            int index = parentInstance.lastIndexOf(".");
            if(index > -1){
                parentInstance = parentInstance.substring(0,index);
            }
            return parentInstance;
        }
        return "";
    }

    /**
     * 根据请求和流程，获取流程实例。
     * 
     * @param request
     *            http请求。
     * @param keyObject
     *            flow key对象。
     * @throws Exception
     *             当创建流程实例异常时。
     * @return 流程实例对象。
     */
    private PageflowInstance getFlowInstance(HttpServletRequest request,
            FlowExecutionKey keyObject) throws Exception {
        // Creating the session here guarantees that a session ID is available for the cache
        // lookups and new instances below.
        HttpSession session = request.getSession(true);

        String flowID = getRequestedFlowID(request);
        if(logger.isDebugEnabled()){
            logger.debug("the flow id is \"{0}\".", new Object[]{flowID});
        }

        String instanceID = keyObject.getFlowInstanceID();
        if(logger.isDebugEnabled()){
            logger.debug("the flow instance id is \"{0}\".", 
                    new Object[]{instanceID});
        }

        PageflowInstance instance = null;
        // This reads the same two sources as getParentInstanceID but keeps the raw value,
        // including any dotted tail, because it is used as an ID prefix.
        String parentInstance = (String) request
                .getAttribute(EOS_CURRENT_PAGEFLOW_INSTANCE);
        if (parentInstance == null) {
            parentInstance =  request.getParameter(EOS_PARENT_PAGEFLOW_INSTANCE);
        }
        // When a flow is called from another flow, a new instance is always created. If its ID
        // does not already start with the parent value, it is removed from the cache, renamed as
        // parent/ID (for example P1/X) and added again under the new key.
        if (parentInstance != null && parentInstance.length() > 0) {
            // 如果在流程间的跳转中，我们总为被调用流程创建新的实例
            instance = createSubFlowInstance(session, flowID, null);
            if (!instance.getID().startsWith(parentInstance)) {
                PageflowInstanceCache.getInstance().finish(instance.getID());
                instance.setID(parentInstance + "/" + instance.getID());
                PageflowInstanceCache.getInstance().add(instance);
            }
        }
        // 根据流程实例ID，获取流程实例
        else if (instanceID == null || instanceID.length() < 1) {
            // have no instanceID ,so don't find history of instance
            // 根据流程ID，返回流程实例
            instance = createFlowInstance(session, flowID);
        } else {// 两个流程名称相同，instanceID相同时;
            // An instance found by ID is reused only if its qualified name, minus the last dotted
            // part, equals the requested flow ID. For example, com.foo.Order.x matches the flow ID
            // com.foo.Order, and any mismatch is treated as not found.
            instance = findFlowInstance(session, instanceID);
            if (instance != null) {
                String qName = instance.getInstance().getQName();
                if (qName == null || qName.length() < 1) {
                    qName = "";
                }
                if (qName.lastIndexOf(".") > 0) {
                    qName = qName.substring(0, qName.lastIndexOf("."));
                }
                if (!flowID.equals(qName)) {
                    instance = null;
                }
            }
            // If no cached instance matches, a new one is created. A null result at this point
            // becomes a ServletException that names the flow file.
            if (instance == null) {
                instance = createFlowInstance(session, flowID);
            }
            if (instance == null) {
                throw new ServletException("failed to load the pageflow "
                        + flowID + ".flow");
            }
        }
        return instance;
    }

    /**
     * 创建一个新的流程实例。
     * 
     * @param session
     *            会话对象。
     * @param flowID
     *            流程ID
     * @return 流程实例对象。
     * @throws Exception
     *             当创建发生异常时。
     */
    protected PageflowInstance createFlowInstance(HttpSession session,
            String flowID) throws Exception {
        // No instance ID is given, so a stateful flow keeps the ID the proxy assigns, and a
        // stateless flow is keyed by its qualified name.
        return createFlowInstance(session, flowID, null);
    }

    /**
     * 创建一个新的流程实例。
     * 
     * @param session
     *            会话对象。
     * @param flowID
     *            流程ID
     * @param instanceID
     *            流程实例ID，可为null。
     * @return 流程实例对象。
     * @throws Exception
     *             当创建发生异常时。
     */
    protected PageflowInstance createFlowInstance(HttpSession session,
            String flowID, String instanceID) throws Exception {
        // The flow ID maps to a model path, so com.foo.Order looks up com/foo/Order.flow first and
        // com/foo/Order.flowx second.
        String flowPath = flowID.replace(".", "/") + ".flow";

        PageflowProxy proxy = (PageflowProxy) IModelPool.INSTANCE.get(
                PageflowProxy.class, flowPath);
        
        if(proxy == null){
            flowPath = flowID.replace(".", "/") + ".flowx";
            proxy = (PageflowProxy) IModelPool.INSTANCE.get(
                    PageflowProxy.class, flowPath);
        }

        if (proxy != null) {
            // A throwaway instance of the target class is created on each call only to copy its
            // stateful flag onto the shared proxy.
            proxy.setStatefulInstance(((AbstractJavaPageflow)proxy.getTargetClass()
                    .newInstance()).isStatefulInstance());
            // A stateful flow always gets a new instance that is marked as new. It takes the given
            // instance ID if there is one and is added to the cache.
            if(proxy.isStatefulInstance()){
                // 如果是有状态Pageflow生成新的实例
                PageflowInstance ins = proxy.getInstance();
                ins.setSessionID(session.getId());
                ins.setFlowID(flowID);
                ((AbstractJavaPageflow)ins.getInstance()).setNew();
                if(instanceID != null && instanceID.length() > 0){
                    ins.setID(instanceID);
                }
                PageflowInstanceCache.getInstance().add(ins);
                return ins;
            } else {
                // 在流程实例缓存中查找是否有该无状态Pageflow的实例
                PageflowInstance ins = findFlowInstance(session, instanceID == null ? proxy.getQName():instanceID);
                // 如果没有，从Pageflow模型池中生成实例
                if (ins == null){
                    // A stateless flow reuses the instance cached under the given ID, or under the
                    // proxy's qualified name, for this session. A new instance is made from the
                    // proxy only when none is cached.
                    ins = proxy.getInstance();
                }
                if(instanceID != null && instanceID.length() > 0){
                    ins.setID(instanceID);
                } else {
                    // Without an explicit ID, the qualified name becomes the cache key, so later
                    // requests in the same session with no ID find the same instance.
                    ins.setID(proxy.getQName());
                }
                ins.setSessionID(session.getId());
                ins.setFlowID(flowID);
                PageflowInstanceCache.getInstance().add(ins);
                return ins;
            }
        } else {
            logger.error("PageFlow: " + flowID 
                     + ".flow not exist.");
            // If neither model path exists, the error is logged and raised with the engine error
            // code, naming the missing .flow file.
            throw new EOSRuntimeException(
                    ExceptionConstant.EOSEngineRuntimeException_16100065,
                    "PageFlow: " + flowID
                            + ".flow not exist.",
                    new Object[] { flowID + ".flow" });
        }
    }

    /**
     * 在流程实例缓存中查找流程实例。
     * @param session 会话对象。
     * @param instanceID 流程实例ID。
     * @return 查找到流程实例，则返回；否则返回null。
     */
    protected PageflowInstance findFlowInstance(HttpSession session,
            String instanceID) {
        // The cache is looked up by instance ID together with the session ID, so an instance is
        // found only within the session that created it. If nothing is cached, the result is null.
        PageflowInstance instance = PageflowInstanceCache.getInstance().getInstance(
                instanceID, session.getId());
        return instance;
    }

    
    /**
     * This differs from createFlowInstance in that it always makes a new instance, whether the
     * flow is stateful or not, and never marks it as new. The instance ID is optional.
     */
    protected PageflowInstance createSubFlowInstance(HttpSession session,
            String flowID, String instanceID) throws Exception {
        String flowPath = flowID.replace(".", "/") + ".flow";

        PageflowProxy proxy = (PageflowProxy) IModelPool.INSTANCE.get(
                PageflowProxy.class, flowPath);
        
        if(proxy == null){
            flowPath = flowID.replace(".", "/") + ".flowx";
            proxy = (PageflowProxy) IModelPool.INSTANCE.get(
                    PageflowProxy.class, flowPath);
        }

        if (proxy != null) {
            proxy.setStatefulInstance(((AbstractJavaPageflow)proxy.getTargetClass()
                    .newInstance()).isStatefulInstance());
            // 从Pageflow模型池中生成新实例
            PageflowInstance ins = proxy.getInstance();
            if(instanceID != null && instanceID.length() > 0){
                ins.setID(instanceID);
            }
            ins.setSessionID(session.getId());
            ins.setFlowID(flowID);
            PageflowInstanceCache.getInstance().add(ins);
            return ins;
        } else {
            logger.error("PageFlow: " + flowID 
                     + ".flow not exist.");
            throw new EOSRuntimeException(
                    ExceptionConstant.EOSEngineRuntimeException_16100065,
                    "PageFlow: " + flowID
                            + ".flow not exist.",
                    new Object[] { flowID + ".flow" });
        }
    }

    /**
     * 检查动作是否有用户自定义的数据转换。
     * 未指定动作时取视图的默认动作；视图也未指定时取开始节点的默认动作。
     * 
     * @param instance
     *            流程实例。
     * @param viewName
     *            视图名。
     * @param actionName
     *            动作名。
     * @param flowID
     *            流程ID。
     * @return 有用户数据转换则为 true ，否则为 false 。
     */
    private boolean hasUserDataConvert(PageflowInstance instance,
            String viewName, String actionName, String flowID) {

        // When the action name is empty, the action is resolved step by step. It is first the
        // default action of the given view; if no view is given, it is the default action of the
        // flow's start view.
        if (actionName != null && actionName.length() > 0) {
            return ((AbstractJavaPageflow) instance.getInstance())
                    .getActionHasDataConvert(actionName, flowID);
        } else if (viewName != null && viewName.length() > 0) {
            actionName = ((AbstractJavaPageflow) instance.getInstance())
                    .getDefaultAction(viewName);
            return ((AbstractJavaPageflow) instance.getInstance())
                    .getActionHasDataConvert(actionName, flowID);
        } else {
            viewName = ((AbstractJavaPageflow) instance.getInstance())
                    .getStartID();
            actionName = ((AbstractJavaPageflow) instance.getInstance())
                    .getDefaultAction(viewName);
            return ((AbstractJavaPageflow) instance.getInstance())
                    .getActionHasDataConvert(actionName, flowID);
        }

    }

    /**
     * Each variable whose name is in the reserved list is dropped, and the others keep their
     * order. A null input gives an empty array.
     */
    private IVariable[] moveInnerParams(IVariable[] dest) {

        List<IVariable> list = new ArrayList<IVariable>();

        if (dest != null) {
            String name = "";
            for (IVariable var : dest) {
                name = var.getName();
                if (!innerVariables.contains(name)) {
                    list.add(var);
                }
            }
        }

        return (IVariable[]) list.toArray(new IVariable[list.size()]);
    }

    /**
     * Only root entries of the parent context are considered. An entry missing from the sub
     * context is copied, while an entry present in both is overwritten only when both values are
     * non-null and of different classes. For example, a parent Integer id replaces a sub String
     * id, but a parent String id leaves a sub String id as it is.
     */
    private void mergeContext(PageflowRuntimeContext parentRequestContext,
            PageflowRuntimeContext subRequestContext) {
        String[] parentKeys = parentRequestContext.getRootEntryNames();
        String[] subKeys = subRequestContext.getRootEntryNames();

        for (String parentKey : parentKeys) {
            boolean flag = false;
            for (String subKey : subKeys) {
                if (subKey.equals(parentKey)) {
                    flag = true;
                    break;
                }
            }

            if (flag) {
                // 类型不同的才放进去
                if (parentRequestContext.get(parentKey) != null
                        && subRequestContext.get(parentKey) != null
                        && !parentRequestContext.get(parentKey).getClass()
                                .getName().equals(
                                        subRequestContext.get(parentKey)
                                                .getClass().getName())) {
                    subRequestContext.set(parentKey, parentRequestContext
                            .get(parentKey));
                }

            } else {
                subRequestContext.set(parentKey, parentRequestContext
                        .get(parentKey));
            }
        }
        
        // Once the merge ends, the sub context's flow context is the parent's, so the resumed
        // parent flow sees its own saved flow data.
        subRequestContext.setFlowContext(null);
        subRequestContext.setFlowContext(parentRequestContext.getFlowContext());
    }
    
    /**
     * This is an overridable hook that builds the parameter set from the request through
     * ParameterBuilder. doProcess calls it only when the action has no user data conversion.
     */
    public IParameterSet createParameterSet(HttpServletRequest request,HttpServletResponse response) {
        return ParameterBuilder.createHttpParamSet(request);
    }

}
