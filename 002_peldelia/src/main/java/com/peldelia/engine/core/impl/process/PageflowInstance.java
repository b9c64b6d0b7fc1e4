/*
 * Wraps one pageflow object with its PageflowProxy and runs one request on it at a time, keeping
 * per-view copies of server-side variables between requests. process first settles which pageflow
 * object runs: a stateful proxy restores the flow context it kept, and a stateless one takes a new
 * object when the model pool holds a different proxy. It then restores that view's saved server
 * variables and the client variables carried in the runtime context. Next it fills the runtime
 * context, pushes the resource's contribution metadata, attaches handlers, delegates to the
 * pageflow's own process and records the resulting view and URI. Afterwards it stamps the access
 * time on itself and its cached parent, pops the metadata and saves the server variables under the
 * view the flow ended on.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.data.datacontext.DataContextFactory;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IPageflowInstance;
import com.allavan.engine.core.exception.HandlerTerminateException;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.runtime.resource.ContributionMetaData;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.StringUtil;
import com.peldelia.engine.core.exception.CopyObjectException;
import com.peldelia.engine.core.impl.AbstractJavaPageflow;
import com.peldelia.engine.core.impl.IJavaPageflow;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;
import com.peldelia.engine.core.impl.helper.DataCopier;
import com.peldelia.ext.common.logging.EngineLogger;
import com.peldelia.ext.common.logging.LoggerContext;
import com.peldelia.ext.common.logging.LoggerFactory;
import com.peldelia.ext.common.logging.SysLogger;
import com.peldelia.ext.engine.core.IPageflowRuntimeContext;
import com.peldelia.ext.engine.core.IVariable;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageflowInstance implements IPageflowInstance, Serializable {

    private static final long serialVersionUID = 153335890716227519L;

    /**
     * Shared by all instances and assigned at the start of each process call;
     * restoreInstanceCopyFromClient reads it, so it is set by the time process reaches that call.
     */
    private static Logger logger;

    public long getLastAccessTime() {
        return lastAccessTime;
    }

    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    public static final String EOS_PAGEFLOW_DATACONTEXT = "_eosFlowDataContext";

    private String id;

    private String sessionID;

    /**
     * Set at construction and refreshed by processLastAccessTime after every process call, whether
     * it succeeds or throws; the same value is also given to the parent instance found in
     * PageflowInstanceCache.
     */
    private long lastAccessTime = System.currentTimeMillis();

    private long timeout;

    private AbstractJavaPageflow instance;

    private PageflowProxy pageflowProxy;

    private String currentViewActivityName;

    private String currentUri;

    /**
     * Saved server-side variables, one data context per view name, written under the view a
     * request ended on and read back under the view the next request comes from. A null view name
     * is a valid HashMap key here.
     */
    private HashMap<String, IDataContext> history = new HashMap<String, IDataContext>();

    private IDataContext parentDataContext;

    private IDataContext parentPageflowRuntimeContext;

    private String flowID;
    
    private boolean isCallSubPageFlow = false;

    /**
     * Flow context kept between requests; only process assigns it, and only for a stateful proxy,
     * so for a stateless one it stays null and getFlowContext returns null.
     */
    private IDataContext flowContext;

    public PageflowInstance() {

    }

    public PageflowInstance(AbstractJavaPageflow instance) {

        this.instance = instance;
    }

    public PageflowInstance(AbstractJavaPageflow instance, PageflowProxy pageflowProxy) {
        this.instance = instance;
        this.pageflowProxy = pageflowProxy;
    }

    public PageflowProxy getPageflowProxy() {
        return pageflowProxy;
    }
    
    public String getFlowKey(){
    	return instance.getFlowKey();
    }

    public void setPageflowProxy(PageflowProxy pageflowProxy) {
        this.pageflowProxy = pageflowProxy;
    }

    public String getID() {
        return this.id;
    }

    public String getPageflowQName() {
        return pageflowProxy.getQName();
    }

    public String getViewUri(String viewID) {
        return instance.getViewUri(viewID);
    }

    public String getCurrentActivityName() {
        return null;
    }

    /**
     * The ID is also pushed into the wrapped pageflow, so instance must be set first, as
     * PageflowProxy.createInstance does before getInstance calls this.
     */
    public void setID(String id) {
        this.id = id;
        instance.setID(id);
    }

    public boolean isSubPageflowInstance() {
        return instance.isSubPageflowInstance();
    }

    public String getParentInstanceID() {
        return instance.getParentInstanceID();
    }

    public String getCurrentUri() {

        return this.currentUri;
    }

    public IJavaPageflow getInstance() {
        return this.instance;
    }

    public void setInstance(AbstractJavaPageflow instance) {
        this.instance = instance;
    }

    public String getCurrentViewActivityName() {
        return currentViewActivityName;
    }

    public void setCurrentViewActivityName(String currentViewActivityName) {
        this.currentViewActivityName = currentViewActivityName;
    }

    /**
     * @param request
     * @param response
     * @param fromView
     * @param actionName
     * @param context
     * @param isFromSub 标记当前Pageflow实例，是否是子流程的调用，而非第一次调用
     * @throws Throwable
     */
    public void process(HttpServletRequest request, HttpServletResponse response,
            String fromView, String actionName, PageflowRuntimeContext context, boolean isFromSub) throws Throwable {
    	logger = TraceLoggerFactory.getLogger(PageflowInstance.class);
        // A stateful instance goes on with the flow context it kept from its last request.
        if (this.flowContext != null && this.pageflowProxy.isStatefulInstance()) {
            this.instance.setFlowContext(this.flowContext);
        }
        // 无状态实例时，若模型池中的代理已被替换，则改用新的代理和实例
        if (!this.pageflowProxy.isStatefulInstance()) {
        	String qName = this.pageflowProxy.getQName();
        	int index = qName.lastIndexOf('.');
        	// Turns the dotted qName into the model pool key: the last segment follows a dot and
        	// the rest becomes a path, e.g. "com.acme.Order" gives "com/acme.Order". A qName with
        	// no dot makes lastIndexOf return -1 and substring throw.
        	String path = qName.substring(0,index).replace('.', '/') + "." + qName.substring(index+1);
        	PageflowProxy proxy = (PageflowProxy)IModelPool.INSTANCE.get(PageflowProxy.class, path);
        	if(proxy!=null && proxy != this.pageflowProxy){
        		this.pageflowProxy = proxy;
        		// getInstance on the new proxy builds a fresh wrapper with a cache-unique ID; only
        		// its pageflow object is taken, and that wrapper is dropped, so this one keeps its
        		// own history.
        		this.instance = (AbstractJavaPageflow) this.pageflowProxy.getInstance().getInstance();
        	}
        }   
        // The server and client variables go into the instance that runs, after any swap above.
        this.restoreInstanceCopyOnServer(fromView);
        // 将客户端的Pageflow实例变量，保存到服务器端
            this.restoreInstanceCopyFromClient(fromView, request, context, isFromSub);
        
        context.setFlowInstance(this);
        context.setProcessName(pageflowProxy.getProcessName());
        context.setName(pageflowProxy.getQName());

        // The stateful flow context is captured after the client variables have been merged in, so
        // the check at the top of the next process call starts from it.
        context.setFlowContext(instance.getFlowContext());
        if (this.pageflowProxy.isStatefulInstance()) {
            this.flowContext = context.getFlowContext();
        }

        // The pageflow resolves the action to run from the source view and requested action name;
        // the runtime context holds that resolved name, which the engine log lines print.
        context.setCurrentAction(instance.getActionName(fromView, actionName));

        // The metadata in force before the push is kept only so the debug messages can name what
        // is replaced and restored.
        ContributionMetaData currentContext = null;
        currentContext = DataContextManager.current().getContributionMetaData();

        ContributionMetaData contributionContext = getPageflowProxy().getResource()
                .getOwnerContribution();
        

        SysLogger log = LoggerFactory.getPageflowSysLogger();
        EngineLogger engineLog = null;
        try {
            log.entry(null);
            // Pushed inside the try so the pop in finally pairs with it even when the flow throws.
            DataContextManager.current().pushContributionMetaData(contributionContext);
            engineLog = LoggerFactory.getPageflowCurrentEngineLogger();
            if (engineLog.isEngineEnabled()) {
                engineLog.log("start", StringUtil.concat(new Object[] { "[@qName][", this.getPageflowQName(),
                    "?_eosFlowAction=", context.getCurrentAction(), "]", LoggerContext.getEngineLoggerContextString(context) }));
            }
            if (logger.isDebugEnabled()) {
                logger.debug("use ContributionMetaData \"{0}\" replace \"{1}\".", new Object[] {
                    contributionContext == null ? "NULL" : contributionContext.getName(),
                    currentContext == null ? "NULL" : currentContext.getName() });
            }
            if (logger.isDebugEnabled()) {
                logger
                        .debug(
                                "before pageflow execute FromView:\"{0}\" ,ActionName:\"{1}\" ,PageFlowRuntimeContext:\"{2}\"",
                                new Object[] { fromView, actionName, context });
            }
            // Only a stateful pageflow is marked as running before it executes.
            if (getInstance().isStatefulInstance()) {
                ((AbstractJavaPageflow) ((AbstractJavaPageflow) getInstance())).setRun();
            }
            // Deal with attaching handlers
            this.pageflowProxy.loadOrRefreshHandlers(this.instance);
            this.instance.setHandlers(this.pageflowProxy.getHandlers());

            // A non-empty fromView selects the overload that resumes from that view; null or ""
            // runs the action without one, as the four-argument process does by passing null.
            if (fromView != null && fromView.length() >= 1) {
                this.currentViewActivityName = this.instance.process(request, response, fromView,
                    actionName, context);
            } else {
                this.currentViewActivityName = this.instance
                        .process(request, response, actionName, context);
            }
            this.currentUri = this.instance.getCurrentUri();

            if (logger.isDebugEnabled()) {
                logger
                        .debug(
                                "after pageflow execute CurrentView:\"{0}\" ,ActionName:\"{1}\" ,PageFlowRuntimeContext:\"{2}\"",
                                new Object[] { this.currentViewActivityName, actionName, context });
            }
            if (engineLog.isEngineEnabled()) {
                engineLog.log("end", StringUtil.concat(new Object[] { "[@qName][", this.getPageflowQName(),
                    "?_eosFlowAction=", context.getCurrentAction(), "]", LoggerContext.getEngineLoggerContextString(context) }));
            }
            log.exit(null);
        } catch (HandlerTerminateException e) {
            log.exception("handler terminate the process.");
            engineLog.log("exception", StringUtil.concat(new Object[] { "[@qName][", this.getPageflowQName(),
                "?_eosFlowAction=", context.getCurrentAction(), "]", LoggerContext.getEngineLoggerContextString(context) }), e);
            this.instance.setFinished();
        } catch (Throwable t) {
            log.exception(t.getMessage());
            engineLog.log("exception", StringUtil.concat(new Object[] { "[@qName][", this.getPageflowQName(),
                "?_eosFlowAction=", context.getCurrentAction(), "]", LoggerContext.getEngineLoggerContextString(context) }), t);
            throw t;
        } finally {
            // Runs on success and failure alike, before the metadata pop.
            processLastAccessTime();
            
            DataContextManager.current().popContributionMetaData();
            if (logger.isDebugEnabled()) {
                logger.debug("reset ContributionMetaData \"{0}\".",
                        new Object[] { currentContext == null ? "NULL" : currentContext.getName() });
            }
        }

        // 将Pageflow实例变量保存到服务器端
            this.saveInstanceCopyOnServer(this.instance.getCurrentView());
    }

    /**
     * This instance and its parent, if PageflowInstanceCache has one for this ID, get the same
     * timestamp; only one level up is updated.
     */
    public void processLastAccessTime(){
        long lastAccessTime = System.currentTimeMillis();
        setLastAccessTime(lastAccessTime);
        PageflowInstance parent = PageflowInstanceCache.getInstance().getParent(getID());
        if(parent != null){
            parent.setLastAccessTime(lastAccessTime);
        }
    }
    
    /**
     * 将服务器端的Pageflow实例中数据，保存到同个Pageflow Instance中
     * 
     * @throws CopyObjectException
     */
    private void saveInstanceCopyOnServer(String asViewName) throws CopyObjectException {
        // A view's history context is created on its first save and reused afterwards, so each
        // save overwrites earlier values for the same variable names while other stored names
        // stay.
        IDataContext historyFlowContext = history.get(asViewName);
        if (historyFlowContext == null) {
            historyFlowContext = DataContextFactory.create("pageflow", new HashMap());
            history.put(asViewName, historyFlowContext);
        }
        IDataContext flowContext = this.instance.getFlowContext();
        // Only variables the pageflow lists as saved on server are taken; each value passes
        // through DataCopier.copy on the way into history, and again on the way back in
        // restoreInstanceCopyOnServer.
        Variable[] variablesOnServer = this.instance.getVaraiblesSaveOnServer();
        for (Variable v : variablesOnServer) {
            String name = v.getName();
            historyFlowContext.set(name, DataCopier.copy(flowContext.get(name)));
        }
    }

    /**
     * Puts back the server-side variables saved when a request ended on the given view.
     */
    private void restoreInstanceCopyOnServer(String fromViewName) throws CopyObjectException {
        IDataContext historyFlowContext = history.get(fromViewName);
        // A view no request has yet ended on has no saved context, so the flow context is left
        // untouched.
        if (historyFlowContext == null) {
            return;
        }
        IDataContext flowContext = this.instance.getFlowContext();
        // In process this runs before restoreInstanceCopyFromClient, so a client value for the
        // same variable name wins over the saved server one.
        for (Variable v : this.instance.getVaraiblesSaveOnServer()) {
            flowContext.set(v.getName(), DataCopier.copy(historyFlowContext.get(v.getName())));
        }
    }

    /**
     * Gives the runtime context of a request that returns to a view (_eosFlowReturn) this flow's
     * context, with the server-side variables kept for that view, as process does for an action.
     */
    public void restoreView(String viewName, PageflowRuntimeContext context) throws CopyObjectException {
        // Unlike process, this neither runs the pageflow nor touches the access time, handlers or
        // client variables.
        this.restoreInstanceCopyOnServer(viewName);
        context.setFlowInstance(this);
        context.setFlowContext(this.instance.getFlowContext());
    }

    /**
     * 将从客户端获取的Pageflow实例变量数据，保存到服务器端 Pageflow实例中
     * 
     * @param toViewName
     * @param request
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public void restoreInstanceCopyFromClient(String toViewName, HttpServletRequest request,
            PageflowRuntimeContext dataContext, boolean isFromSub) throws IOException,
            ClassNotFoundException {
        // A call returning from a sub-flow hands over the runtime context's flow context whole,
        // replacing the pageflow's own; client variables are not merged in this branch.
        if (isFromSub) {
            this.instance.setFlowContext(dataContext.getFlowContext());
        } else {
            IDataContext flowContext = this.instance.getFlowContext();
            Variable[] variablesOnClient = this.instance.getVaraiblesSaveOnClient();
            if ((variablesOnClient.length > 0) && (logger.isDebugEnabled())) {
                logger.debug("Restore Instance State from {0};", new Object[] { "Client" });
            }
            // A non-null value in the runtime context overwrites the flow context entry; a null or
            // missing one leaves the existing entry. Either way the name is removed from the
            // runtime context, e.g. client variable "step" with value 3 sets step=3 in the flow
            // context and deletes "step" from the runtime context.
            for (Variable v : variablesOnClient) {
                String name = v.getName();
                if (dataContext.get(name) != null) {
                    flowContext.set(name, dataContext.get(name));
                    dataContext.deleteObject(name);
                } else
                    dataContext.deleteObject(name);

            }
            // Sets back the same context read above; the updates were already made on it.
            this.instance.setFlowContext(flowContext);
        }
    }

    public IVariable[] getActionVaribles(String viewName, String actionName) {
        return instance.getActionVaribles(viewName, actionName);
    }

    public HashMap<String, IVariable[]> getAllActionVaribles(String viewName) {
        return instance.getAllActionVaribles(viewName);
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * Expiry is handled by the cache under this instance's ID.
     */
    public void timeout() {

        PageflowInstanceCache.getInstance().timeout(this.getID());
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public IDataContext getFlowContext() {
        return flowContext;
    }

    public String getState() {
        return instance.getState();
    }

    public boolean isFinished() {
        return instance.isFinished();
    }

    public boolean isRunning() {
        return instance.isRunning();
    }

    public boolean isWaiting() {
        return instance.isWaiting();
    }

    public String process(HttpServletRequest request, HttpServletResponse response,
            String actionName, IPageflowRuntimeContext context) throws Throwable {
        // Passes null as fromView, so the view-less overload of the pageflow's process runs and
        // the server history is looked up under the null key.
        return process(request, response, null, actionName, context);
    }

    public String process(HttpServletRequest request, HttpServletResponse response,
            String fromView, String actionName, IPageflowRuntimeContext context) throws Throwable {
        // The context must be a PageflowRuntimeContext for the cast; this entry always counts as a
        // first call, not a return from a sub-flow. The returned view is the one set during this
        // call, or the previous value if a handler terminated the flow.
        process(request, response, fromView, actionName, (PageflowRuntimeContext) context, false);
        return this.currentViewActivityName;
    }

    public void setState(String state) {
        instance.setState(state);
    }

    public IDataContext getParentDataContext() {
        return parentDataContext;
    }

    public void setParentDataContext(IDataContext parentDataContext) {
        this.parentDataContext = parentDataContext;
    }

    public IDataContext getParentPageflowRuntimeContext() {
        return parentPageflowRuntimeContext;
    }

    public void setParentPageflowRuntimeContext(IDataContext parentPageflowRuntimeContext) {
        this.parentPageflowRuntimeContext = parentPageflowRuntimeContext;
    }

    public boolean isCallSubPageFlow() {
        return isCallSubPageFlow;
    }

    public void setCallSubPageFlow(boolean isCallSubPageFlow) {
        this.isCallSubPageFlow = isCallSubPageFlow;
    }

    public String getFlowID() {
        return flowID;
    }

    public void setFlowID(String flowID) {
        this.flowID = flowID;
    }

}
