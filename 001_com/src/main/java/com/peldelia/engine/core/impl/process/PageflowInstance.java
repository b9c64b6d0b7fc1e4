/*
 * Wraps one Java pageflow and carries a single request through it. process first swaps in the
 * newest pooled model when the proxy is not stateful. It then restores client-kept variables into
 * the flow context and fills the runtime context. While the run lasts, it pushes the model's owner
 * contribution. Afterwards it stores copies of server-kept variables, keyed by the view where the
 * run stopped. The last-access time stamped here is also passed to a parent instance found in
 * PageflowInstanceCache, and PageflowIntanceTimeoutManager's scan compares it with timeout.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.data.datacontext.DataContextFactory;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IPageflowInstance;
import com.allavan.engine.core.IVariable;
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
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * <pre> 
 * 功  能：Pageflow实例.
 * 用  法：流程实例的包装对象，通过PageflowProxy建立，经由PageflowFacade处理用户的请求
 * 注  意：
 * </pre>
 */
public class PageflowInstance implements IPageflowInstance, Serializable {
    private static final long      serialVersionUID          = 153335890716227519L;

    // 日志记录器
    private static Logger          logger;

    /**
     * 流程页数据上下文原变量名称
     */
    public static final String     EOS_PAGEFLOW_DATACONTEXT  = "_eosFlowDataContext";

    private String                 id;

    private String                 sessionID;
    
    /**
     * Wall-clock milliseconds, set by processLastAccessTime after every run. The timeout scan
     * destroys the instance once this plus timeout falls behind the current time.
     */
    private long                   lastAccessTime;

    /**
     * Milliseconds of allowed idleness. The scan skips any instance whose value is zero or less,
     * so such an instance never times out.
     */
    private long                   timeout;
    
    /**
     * The wrapped pageflow that most methods delegate to. process replaces it when the pool holds
     * a newer model.
     */
    private AbstractJavaPageflow   instance;                                                      //JavaPageflow实例

    private PageflowProxy          pageflowProxy;                                                 //模型Proxy

    /**
     * Holds the value returned by instance.process, and it names the history entry written
     * afterwards.
     */
    private String                 currentViewActivityName;                                       //当前的view活动属性名,不带#
    
    /**
     * Copied from the wrapped pageflow after each run that ends without a rethrown error.
     */
    private String                 currentUri;
    

    /**
     * One "pageflow" data context per view name, created on first use by saveInstanceCopyOnServer.
     * A later run that stops at the same view overwrites the same variable names in that view's
     * entry.
     */
    private HashMap<String,IDataContext> 	history 	            = new HashMap<String,IDataContext>();

    private IDataContext           parentDataContext;

    private IDataContext           parentPageflowRuntimeContext;

    

    private String                 flowID;
    /**
     * 判断流程是否在当前容器中作为子流程被启动，用子流程的请求处理方式处理。
     */
    private boolean                isCallSubPageFlow         = false;

    /**
     * @return lastAccessTime
     */
    public long getLastAccessTime() {
        return lastAccessTime;
    }

    /**
     * @param lastAccessTime
     */
    public void setLastAccessTime(long lastAccessTime) {
        this.lastAccessTime = lastAccessTime;
    }

    /**
     * 构造函数.
     * 
     */
    public PageflowInstance() {
        super();
    }

    public PageflowInstance(AbstractJavaPageflow instance) {
        super();
        this.instance = instance;
    }

    public PageflowInstance(AbstractJavaPageflow instance, PageflowProxy pageflowProxy) {
        super();
        this.instance = instance;
        this.pageflowProxy = pageflowProxy;
    }

    /**
     * @return pageflowProxy
     */
    public PageflowProxy getPageflowProxy() {
        return pageflowProxy;
    }

    public String getFlowKey() {
        return instance.getFlowKey();
    }

    /**
     * @param pageflowProxy
     */
    public void setPageflowProxy(PageflowProxy pageflowProxy) {
        this.pageflowProxy = pageflowProxy;
    }

    /**
     * @return id
     */
    public String getID() {
        return id;
    }

    /** 
     * Pageflow模型对象的QName
     * @return
     */
    public String getPageflowQName() {

        return pageflowProxy.getQName();
    }

    /** 
     * 根据view标识获得页面Uri地址
     * @param viewID
     * @return
     */
    public String getViewUri(String viewID) {
        return instance.getViewUri(viewID);
    }

    /** 
     * 返回当前活动名称
     * @return
     */
    public String getCurrentActivityName() {

        return null;
    }

    /**
     * @param id
     */
    public void setID(String id) {
        // The id is also pushed into the wrapped pageflow, so both report the same id. instance
        // must therefore be set before this is called.
        this.id = id;
        this.instance.setID(id);
    }

    public boolean isSubPageflowInstance() {
        return this.instance.isSubPageflowInstance();
    }

    public String getParentInstanceID() {
        return this.instance.getParentInstanceID();
    }

    public String getCurrentUri() {
        return currentUri;
    }

    /**
     * @return instance
     */
    public IJavaPageflow getInstance() {
        return this.instance;
    }

    /**
     * @param instance
     */
    public void setInstance(AbstractJavaPageflow instance) {
        this.instance = instance;
    }

    /**
     * @return currentViewActivityName
     */
    public String getCurrentViewActivityName() {
        return currentViewActivityName;
    }

    /**
     * @param currentViewActivityName
     */
    public void setCurrentViewActivityName(String currentViewActivityName) {
        this.currentViewActivityName = currentViewActivityName;
    }

    public void process(HttpServletRequest request, HttpServletResponse response, String fromView, String actionName,
            PageflowRuntimeContext context, boolean isFromSub) throws Throwable {
        // Assigned on every call, before restoreInstanceCopyFromClient below logs through it.
        logger = TraceLoggerFactory.getLogger(PageflowInstance.class);
        // A stateful proxy keeps the model it started with. Only a stateless one is checked
        // against the pool.
        if (!pageflowProxy.isStatefulInstance()) {
            //比较执行的是否是最新的模型版本
            String qName = pageflowProxy.getQName();
            //将qName的命名空间部分转换为路径形式
            int index = qName.lastIndexOf('.');
            // Turns the last dot into the only dot that survives. Example: qName "a.b.Flow" gives
            // index 3 and the path "a/b" + "." + "Flow" = "a/b.Flow".
            String path = (new StringBuilder()).append(qName.substring(0, index).replace('.', '/')).append(".").append(qName.substring(index + 1)).toString();
            PageflowProxy p = (PageflowProxy)IModelPool.INSTANCE.get(PageflowProxy.class,path);
            // Only a different pooled proxy replaces the current one. Its pageflow becomes the
            // wrapped instance, so every later step in this method runs on the newer model.
            if (p != null && p != pageflowProxy) {
                pageflowProxy = p;
                this.setInstance((AbstractJavaPageflow) pageflowProxy.getInstance().getInstance());
            }
        }
        // Client-side variables are restored after the model version check, so they go into the
        // flow context of the instance that runs.
        this.restoreInstanceCopyFromClient(fromView, request, context, isFromSub);

        context.setFlowInstance(this);
        context.setProcessName(pageflowProxy.getProcessName());
        context.setName(pageflowProxy.getQName());
        // Read after the restore step, so the runtime context sees the restored client variables.
        context.setFlowContext(this.instance.getFlowContext());
        context.setCurrentAction(this.instance.getActionName(fromView, actionName));
        ContributionMetaData last = null;
        // Kept only for the debug message in finally. The pop there is what brings this entry back
        // to the top.
        last = DataContextManager.current().getContributionMetaData();
        ContributionMetaData next = this.getPageflowProxy().getResource().getOwnerContribution();
        SysLogger log = LoggerFactory.getPageflowSysLogger();
        EngineLogger engineLog = null;
        try {
            log.entry(null);
            // Pushed inside the try so the finally block always pops it, even when the run throws.
            DataContextManager.current().pushContributionMetaData(next);
            engineLog = LoggerFactory.getPageflowCurrentEngineLogger();
            if (engineLog.isEngineEnabled()) {
                engineLog.log("start", StringUtil.concat(new Object[]{"[@qName][", getPageflowQName(), "?_eosFlowAction=",
                        context.getCurrentAction(), "]", LoggerContext.getEngineLoggerContextString(context)}));
            }
            if (logger.isDebugEnabled()) {
                logger.debug("use ContributionMetaData \"{0}\" replace \"{1}\".", new Object[]{next == null ? "NULL" : next.getName(), last == null ? "NULL" : last.getName()});
            }
            if (logger.isDebugEnabled()) {
                logger.debug("before pageflow execute FromView:\"{0}\" ,ActionName:\"{1}\" ,PageFlowRuntimeContext:\"{2}\"", new Object[]{fromView, actionName, context});
            }
            if (this.getInstance().isStatefulInstance()) {
                //设置Run状态，保护Instance不再被回收
                ((AbstractJavaPageflow) this.getInstance()).setRun();
            }

            // Handlers are loaded or refreshed on the proxy and then handed to the pageflow, so
            // each run uses the proxy's current set.
            pageflowProxy.loadOrRefreshHandlers(instance);

            instance.setHandlers(pageflowProxy.getHandlers());

            // Null and the empty string are treated alike: both take the overload that has no
            // source view.
            if (fromView == null || fromView.length() < 1) {
                currentViewActivityName = instance.process(request, response, actionName, context);
            } else {
                currentViewActivityName = instance.process(request, response, fromView, actionName, context);
            }
            currentUri = instance.getCurrentUri();

            if (logger.isDebugEnabled()) {
                logger.debug("after pageflow execute CurrentView:\"{0}\" ,ActionName:\"{1}\" ,PageFlowRuntimeContext:\"{2}\"", new Object[]{currentViewActivityName, actionName, context});
            }
            if (engineLog.isEngineEnabled()) {
                engineLog.log("end", StringUtil.concat(new Object[]{"[@qName][", getPageflowQName(), "?_eosFlowAction=",
                        context.getCurrentAction(), "]", LoggerContext.getEngineLoggerContextString(context)}));
            }
            log.exit(null);
        } catch (HandlerTerminateException e) {
        	log.exception("handler terminate the process.");
        	engineLog.log("exception", StringUtil.concat(new Object[]{"[@qName][", getPageflowQName(), "?_eosFlowAction=",
                    context.getCurrentAction(), "]", LoggerContext.getEngineLoggerContextString(context)}), e);
            instance.setFinished();
		}catch(Throwable t) {
			log.exception(t.getMessage());
			engineLog.log("exception", StringUtil.concat(new Object[]{"[@qName][", getPageflowQName(), "?_eosFlowAction=",
                    context.getCurrentAction(), "]", LoggerContext.getEngineLoggerContextString(context)}), t);
            throw t;
        } finally {
            // Runs on success and failure alike, so a failing request still counts as activity for
            // the timeout scan.
            processLastAccessTime();
            DataContextManager.current().popContributionMetaData();
            if (logger.isDebugEnabled()) {
                logger.debug("reset ContributionMetaData \"{0}\".", new Object[]{last == null ? "NULL" : last.getName()});
            }
        }
        // Reached only when the try ends normally or through HandlerTerminateException.
        this.saveInstanceCopyOnServer(currentViewActivityName);

    }

    /**
     * Stamps this instance and its direct parent with the same time. An active sub-flow thereby
     * keeps its parent from being timed out, though ancestors above the parent are not touched.
     */
    public void processLastAccessTime() {
        long lastAccessTime = System.currentTimeMillis();
        this.setLastAccessTime(lastAccessTime);
        
        PageflowInstance parent = PageflowInstanceCache.getInstance().getParent(getID());
        
        if(parent != null) {
        	parent.setLastAccessTime(lastAccessTime);
        }
    }

    /**
     * 保存Instance复本到Server
     * @param asViewName
     * @throws CopyObjectException 
     */
    private void saveInstanceCopyOnServer(String asViewName) throws CopyObjectException {

        // A null view name is a valid key for HashMap, so a run that returns no view still gets
        // its own history entry.
        IDataContext historyFlowContext = (IDataContext) history.get(asViewName);
        if (historyFlowContext == null) {
        	historyFlowContext = DataContextFactory.create("pageflow", new HashMap());
            history.put(asViewName, historyFlowContext);
        }
        IDataContext flowContext = instance.getFlowContext();
        Variable[] v = this.instance.getVaraiblesSaveOnServer();
        // Each copy comes from DataCopier, so the history holds its own snapshot taken at this
        // point of the run.
        for (Variable _v : v) {
            String name = _v.getName();
            historyFlowContext.set(name, DataCopier.copy(flowContext.get(name)));
        }
    }

    /**
     * 重启Instance复本从Client
     * @param toViewName
     * @param request 
     * @param dataContext
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public void restoreInstanceCopyFromClient(String toViewName, HttpServletRequest request, PageflowRuntimeContext dataContext, boolean isFromSub)
            throws IOException, ClassNotFoundException {
        // A return from a sub-flow adopts the runtime context's flow context wholesale. Client
        // variables are not restored in that case.
        if (isFromSub) {
            instance.setFlowContext(dataContext.getFlowContext());
        } else {
            IDataContext flowContext = instance.getFlowContext();
            Variable[] v = instance.getVaraiblesSaveOnClient();
            if (v.length > 0 && logger.isDebugEnabled()) {
                logger.debug("Restore Instance State from {0};", new Object[]{"Client"});
            }
            for (Variable var : v) {
                String name = var.getName();
                // A client-kept variable is copied only when the request supplied a non-null
                // value. A missing one leaves the flow context's current value in place.
                if (dataContext.get(name) != null) {
                    flowContext.set(name, dataContext.get(name));
                    //restore value from client.
                    dataContext.deleteObject(name);
                } else {
                    // The name is deleted from the runtime context in both branches, so
                    // client-kept variables never stay at request level.
                    dataContext.deleteObject(name);
                }
            }
            instance.setFlowContext(flowContext);
        }
    }

    public IVariable[] getActionVaribles(String viewName, String actionName) {
        return instance.getActionVaribles(viewName, actionName);
    }

    public HashMap<String,IVariable[]> getAllActionVaribles(String viewName) {
        return instance.getAllActionVaribles(viewName);
    }

    /**
     * 原sessionID用于API的将本Instance绑定在其上。
     * @return
     */
    public String getSessionID() {
        return sessionID;
    }

    /**
     * 原sessionID用于API的将本Instance绑定在其上。
     * @param sessionID
     */
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * 超时销毁
     *
     */
    public void timeout() {
        PageflowInstanceCache.getInstance().timeout(getID());
    }

    /**
     * @return the timeout
     */
    public long getTimeout() {
        return timeout;
    }

    /**
     * @param timeout
     *            the timeout to set
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public IDataContext getFlowContext() {
        return null;
    }

    public String getState() {
        return null;
    }

    public boolean isFinished() {
        return false;
    }

    public boolean isRunning() {
        return false;
    }

    public boolean isWaiting() {
        return false;
    }

    public void setState(String state) {

    }

    public String process(HttpServletRequest request, HttpServletResponse response, String actionName,
            IPageflowRuntimeContext context) throws Throwable {
        return null;
    }

    /** 
     * 执行PageFlow
     * @param request
     * @param response
     * @param actionName
     * @param context
     * @return
     */
    public String process(HttpServletRequest request, HttpServletResponse response, String fromView, String actionName,
            IPageflowRuntimeContext context) throws Throwable {
        return null;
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
