/*
 * Describes one pageflow class by qualified name and target class and creates runnable
 * PageflowInstance wrappers for it. The constructor builds a throwaway object of the target class
 * to read whether it is stateful, its timeout and its history location, which later calls return
 * from fields. getInstance pairs a new object of the target class with this proxy and gives it a
 * random UUID not yet in PageflowInstanceCache. A single lazily built object answers questions
 * about variables declared on actions, while the proxy's own status and process methods return
 * fixed values.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.AbstractJavaPageflow;
import com.peldelia.engine.core.impl.IJavaPageflow;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;
import com.peldelia.ext.engine.core.IPageflowProxy;
import com.peldelia.ext.engine.core.IVariable;

import java.util.HashMap;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PageflowProxy extends AbstractProxy implements IPageflowProxy {
	
	private static final Logger logger = TraceLoggerFactory.getLogger(PageflowProxy.class);

    /**
     * Not final: it is the fallback for saveHistoryLoc at field initialization and for unknown
     * strings in convertSaveHistoryLocInt, so changing it affects proxies built afterwards. Its
     * starting value equals NEVER_SAVE_HISTORY.
     */
    public static int DEFAULT_SAVE_HISTORY_LOC = 0;

    public static final int NEVER_SAVE_HISTORY = 0;

    public static final int SAVE_HISTORY_CLIENT = 1;

    public static final int SAVE_HISTORY_SERVER = 2;

    private int saveHistoryLoc = DEFAULT_SAVE_HISTORY_LOC; // 默认不保存流程实例到客户端/服务器端

    private boolean statefulInstance;

    private int timeout;
    
    private AbstractJavaPageflow ins = null;

    public PageflowProxy() {

    }
    
    public PageflowProxy(String qName, Class targetClass) {
    	super(qName, targetClass);
    	// If the class cannot be instantiated or is not an IJavaPageflow, the error is logged and
    	// the proxy keeps false, 0 and the default history location.
    	try {
    		IJavaPageflow ins = (IJavaPageflow) targetClass.newInstance();
    		this.statefulInstance = ins.isStatefulInstance();
    		this.timeout = ins.getTimeout();
    		this.saveHistoryLoc = convertSaveHistoryLocInt(ins.getHistoryLoc());
    	}catch (Exception e) {
    		logger.error("Make pageflowproxy error,QName="+qName+"; targetClass="+targetClass ,e);
    	}
	}


    
    public int getSaveHistoryLoc() {
        return saveHistoryLoc;
    }

    public void setSaveHistoryLoc(int saveHistoryLoc) {
        this.saveHistoryLoc = saveHistoryLoc;
    }

    public PageflowInstance getInstance()
            throws InstantiationException, IllegalAccessException {
        
    	PageflowInstance instance = createInstance();
        // Both branches assign the ID the same way: a random UUID, drawn again while the cache
        // already contains it.
        if (isStatefulInstance()) {
            String id = UUID.randomUUID().toString();
            while (PageflowInstanceCache.getInstance().containID(id)) {
                id = UUID.randomUUID().toString();
            }
            instance.setID(id);
        } else {
            String id = UUID.randomUUID().toString();
            while (PageflowInstanceCache.getInstance().containID(id)) {
                id =  UUID.randomUUID().toString();
            }
            instance.setID(id);
        }
        return instance;
    }

    private PageflowInstance createInstance() throws InstantiationException,
            IllegalAccessException {
        PageflowInstance instance = new PageflowInstance();
        // The pageflow object is set before getInstance calls setID, which forwards the ID into
        // it.
        instance.setInstance((AbstractJavaPageflow) this.getTargetClass().newInstance());
        instance.setPageflowProxy(this);
        return instance;
    }

    


    /**
     * Case-insensitive: "Server" gives 2, "CLIENT" gives 1, "never" gives 0; null, "" and any
     * other text give DEFAULT_SAVE_HISTORY_LOC.
     */
    public static final int convertSaveHistoryLocInt(String loc) {
        if (loc == null || loc.length() < 1)
            return DEFAULT_SAVE_HISTORY_LOC;

        if ("never".equalsIgnoreCase(loc)) {
            return NEVER_SAVE_HISTORY;
        } else if ("server".equalsIgnoreCase(loc)) {
            return SAVE_HISTORY_SERVER;
        } else if ("client".equalsIgnoreCase(loc)) {
            return SAVE_HISTORY_CLIENT;
        } else {
            return DEFAULT_SAVE_HISTORY_LOC;
        }
    }
    /**
     * 根据 viewname 和actionname 获取 action 中定义的variables。
     * @param viewName
     * @param actionName
     * @return
     */
    public IVariable[] getActionVaribles(String viewName,String actionName){
    	// Answered by the shared prototype from getPageflowInstance, not by a running instance.
    	return getPageflowInstance().getActionVaribles(viewName, actionName);
    }
    /**
     * 根据 viewname获取所有action 中定义的variables。
     * @param viewName
     * @return
     */
    public HashMap<String,IVariable[]> getAllActionVaribles(String viewName){
    	return getPageflowInstance().getAllActionVaribles(viewName);
    }
	/**
	 * Built once on first use; if newInstance fails the exception is dropped, ins stays null and
	 * the next call tries again.
	 */
	private AbstractJavaPageflow getPageflowInstance() {
		if (this.ins == null){
	    	try {
	    		this.ins = (AbstractJavaPageflow) targetClass.newInstance();
			}catch (Exception e){}
		}
		return ins;
	}



	public boolean isStatefulInstance() {
		return statefulInstance;
	}

	public void setStatefulInstance(boolean statefulInstance) {
		this.statefulInstance = statefulInstance;
	}

	public int getTimeout() {
		return timeout;
	}

	/**
	 * The proxy is never run itself: these status checks return false, and the process overloads
	 * and the single-argument getActionVaribles below return null.
	 */
	public boolean isFinished() {
		return false;
	}

	public boolean isRunning() {
		return false;
	}

	public boolean isWaiting() {
		return false;
	}

	public String process(HttpServletRequest request,
			HttpServletResponse response, String actionName,
			PageflowRuntimeContext context) throws Throwable {
		return null;
	}

	public String process(HttpServletRequest request,
			HttpServletResponse response, String fromView, String actionName,
			PageflowRuntimeContext context) throws Throwable {
		return null;
	}

	public IVariable[] getActionVaribles(String actionName) {
		return null;
	}
}
