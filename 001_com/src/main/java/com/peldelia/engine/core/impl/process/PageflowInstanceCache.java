/*
 * Holds every cached PageflowInstance in one process-wide object keyed by instance id. Alongside
 * it sit a child-to-parent id map and named listeners loaded from configuration. Instances enter
 * through add, and the two-argument form also records the parent. They leave through timeout,
 * userDestroy, finish or clearAllJavaPageflowInstance, and each has its own rule for which
 * instances go and whether listeners are told. Each listener call is wrapped, so one throwing
 * listener does not stop the others.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.common.config.ConfigurationFactory;
import com.allavan.engine.core.IPageflowInstanceListener;
import com.allavan.infra.config.Configuration;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <pre> 
 * 功  能：Pageflow实例缓存.
 * 用  法：
 * 注  意：
 * </pre>
 */

public class PageflowInstanceCache implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = TraceLoggerFactory.getLogger(PageflowInstanceCache.class);

    /**
     * Keyed by instance id.
     */
    private ConcurrentHashMap<String, PageflowInstance> instances; //实例缓存，String为实例ID

    private ConcurrentHashMap<String, String> childParentMap; //子实例Map.key为子实例ID，value为父实例ID.

    /**
     * A LinkedHashMap notifies listeners in the order they were registered. Unlike the two id
     * maps, it is not a concurrent map.
     */
    private Map<String, IPageflowInstanceListener> listeners = new LinkedHashMap<String, IPageflowInstanceListener>();

    /**
     * Created lazily by the static getInstance and shared by every caller.
     */
    private static PageflowInstanceCache instanceCache = null;

    /**
     * 构造函数.
     * 
     */
    private PageflowInstanceCache() {
        super();
        instances = new ConcurrentHashMap<String, PageflowInstance>();
        childParentMap = new ConcurrentHashMap<String, String>();

        // Listeners are loaded under this object's lock as part of construction.
        synchronized (this) {
            this.init();
        }

    }

    public void init() {
        // 引擎配置项
        Configuration config = ConfigurationFactory.getUserConfiguration();
        //初始化监听器
        initListener(config);
    }

    public void initListener(Configuration config) {
        // A missing group, or one with no values, leaves the listener map empty.
        Configuration.Group g = config.getGroup("Engine", "Pageflow-InstanceListeners");
        if (g == null || g.getValues() == null) {
            return;
        }
        //pageflow instance listener name
        Iterator<String> it = g.getValues().keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            //pageflow instance listener class name
            String value = config.getConfigValue("Engine", "Pageflow-InstanceListeners", key);
            try {
                // Each configured class is built through its no-argument constructor. A failure
                // for one key is printed and the loop moves on to the next key. A class that does
                // not implement the listener interface is logged and skipped.
                Class clz = Class.forName(value);
                Object obj = clz.newInstance();
                if (obj instanceof IPageflowInstanceListener) {
                    this.addListener(key, (IPageflowInstanceListener) obj);
                } else {
                    logger.error("the listener name: {0},pageflow instance listener {1} doesn't implement the interface :PageflowInstanceListener", new Object[]{key, value});
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                logger.error("cannot find the implement class of the listener(PageflowInstanceListener): {0} ,the listener name is {1}", new Object[]{value, key});
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * @param listener
     * @return
     */
    private boolean isContainListener(IPageflowInstanceListener listener) {
        boolean result = false;
        if (this.listeners.values() == null) {
            return result;
        }
        Object[] array = this.listeners.values().toArray();
        for (int i = 0; i < array.length; i++) {
            // Class names are compared ignoring case. The loop does not stop at a match, but any
            // match makes the result true.
            if (((IPageflowInstanceListener) array[i]).getClass().getName().equalsIgnoreCase(listener.getClass().getName())) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 返回缓存中的PageflowInstance,没有找到则返回null
     * @param id,实例id
     * @return
     */
    public PageflowInstance getInstance(String id) {
        return instances.get(id);
    }

    /**
     * The cached instance as a session may see it: a stateful instance only the session that
     * started it, else null.
     * @param id,实例id
     * @param sessionID the asking session's id
     * @return
     */
    public PageflowInstance getInstance(String id, String sessionID) {
        // A stateful instance is visible only to the session stored on it. Example: an instance
        // stored with session "s1" and asked for with "s2" yields null. A stateless instance is
        // returned to any session.
        PageflowInstance instance = instances.get(id);
        return instance != null && instance.getInstance().isStatefulInstance()
                && !sessionID.equals(instance.getSessionID()) ? null : instance;
    }

    /** 
     * 超时销毁Instance.
     * @param id
     * @return
     */
    public PageflowInstance timeout(String id) {
        PageflowInstance instance = null;

        // instance is null for an unknown id; then nothing is removed and null is returned.
        instance = getInstance().getInstance(id);
        if (instance == null) {
            return null;
        }

        // A stateful instance is removed and listeners hear instanceTimeout. A stateless one is
        // removed silently, and only if it runs as a sub-flow or calls one. Otherwise it stays
        // cached but is still returned.
        if (instance.getInstance().isStatefulInstance()) {
            childParentMap.remove(id);
            instance = instances.remove(id);
            //只有非正常结束进行通知
            Iterator it = this.getInstance().listeners.keySet().iterator();
            while (it.hasNext()) {
                IPageflowInstanceListener tmpListener = (IPageflowInstanceListener) this.getInstance().listeners.get((String) it.next());
                try {
                    // Listeners receive the instance just removed from the map.
                    tmpListener.instanceTimeout(instance);
                } catch (Throwable t) {
                    logger.error("listener: {0} when run instanceTimeout() throw an exception", new Object[]{tmpListener.getClass().getName()}, t);
                }
            }
        } else {
            if (instance.isSubPageflowInstance() || instance.isCallSubPageFlow()) {
                childParentMap.remove(id);
                instance = instances.remove(id);
            }
        }

        return instance;
    }

    /** 
     * 用户主动销毁Instance.
     * @param id
     * @return
     */
    public PageflowInstance userDestroy(String id) {
        PageflowInstance instance = null;

        instance = getInstance().getInstance(id);
        if (instance == null) {
            logger.warn("the instance is null, when find instance by instanceid: {0}", new Object[]{id});
            return null;
        }
        logger.info("User destroy pageflow instance, QName: " + instance.getInstance().getQName() + ",Pageflow ID: " + instance.getID());
        // Only a stateful instance is removed and reported to listeners. A stateless one is
        // returned but left in the cache.
        if (instance.getInstance().isStatefulInstance()) {
            childParentMap.remove(id);
            instance = instances.remove(id);
            //只有非正常结束进行通知
            Iterator it = this.getInstance().listeners.keySet().iterator();
            while (it.hasNext()) {
                IPageflowInstanceListener tmpListener = (IPageflowInstanceListener) this.getInstance().listeners.get((String) it.next());
                try {
                    tmpListener.instanceUserDestroy(instance);
                } catch (Throwable t) {
                    logger.error("listener: {0} when run instanceUserDestroy() throw an exception", new Object[]{tmpListener.getClass().getName()}, t);
                }
            }
        }

        return instance;

    }

    /** 
     * Pageflow正常结束通知方法
     * @param id
     * @return
     */
    public PageflowInstance finish(String id) {
        PageflowInstance instance = getInstance(id);
        // An instance that has ended, or has not run yet (one about to be stored under another id),
        // leaves the cache without notice; one that waits at a view stays.
        if (instance != null && (instance.isFinished() || "new".equals(instance.getState()))) {
            childParentMap.remove(id);
            instances.remove(id);
        }
        return instance;
    }

    /**
     * @param instance
     */
    public void add(PageflowInstance instance) {
        // An existing entry with the same id is replaced.
        instances.put(instance.getID(), instance);
    }

    public PageflowInstance[] getAllJavaPageflowInstance() {
        // A snapshot array, so callers can remove entries while they walk it.
        return instances.values().toArray(new PageflowInstance[instances.size()]);
    }

    public void clearAllJavaPageflowInstance() {
        PageflowInstance[] allInstance = this.getInstance().getAllJavaPageflowInstance();
        if (allInstance != null) {
            for (PageflowInstance tmp : allInstance) {
                // Stateful instances go through userDestroy, so listeners hear of them. Other
                // instances are dropped silently.
                if (tmp.getInstance().isStatefulInstance()) {
                    this.getInstance().userDestroy(tmp.getID());
                } else {
                    instances.remove(tmp.getID());
                }
            }
        }
        // Cleared after the loop. userDestroy already dropped the stateful ids, and this drops the
        // rest.
        childParentMap.clear();
    }

    public boolean containID(String id) {
        return instances.containsKey(id);
    }

    /**
     * 添加子流程
     * @param parentID
     * @param instance
     */
    public void add(String parentID, PageflowInstance instance) {
        this.add(instance);
        // Keyed by the child's id. getParent follows this link one level only.
        childParentMap.put(instance.getID(), parentID);
    }

    public PageflowInstance getParent(String instanceID) {
        // Returns null for an id with no recorded parent, and also when the parent id is no longer
        // cached.
        String parentID = childParentMap.get(instanceID);
        if (parentID != null) {
            return instances.get(parentID);
        }
        return null;
    }

    public static PageflowInstanceCache getInstance() {
        if (instanceCache == null) {
            instanceCache = new PageflowInstanceCache();
        }
        return instanceCache;
    }

    /**
     * 增加实例监听器
     * @param listener
     */
    public void addListener(String listenerName, IPageflowInstanceListener listener) {
        // The first registration under a name or an implementation class wins. Later ones are
        // logged and ignored.
        if (this.listeners.containsKey(listenerName)) {
            logger.error("the listener name is duplicate: {0}", new Object[]{listenerName});
            return;
        }

        if (isContainListener(listener)) {
            logger.error("the implement class of the listener(PageflowInstanceListener) is duplicate {0},the listener name is {1}", new Object[]{listener.getClass().getName(),
                    listenerName});
            return;
        }
        this.listeners.put(listenerName, listener);
        logger.info("the listener name: {0},the listener implement class: {1} load success", new Object[]{listenerName, listener.getClass().getName()});
    }

    /**
     * 移除实例监听器
     * @param listenerName
     * @return
     */
    public IPageflowInstanceListener removeListener(String listenerName) {
        return this.listeners.remove(listenerName);
    }

    /**
     * @return
     */
    public Map<String, IPageflowInstanceListener> getListeners() {
        return this.listeners;
    }

}
