/*
 * Runs a daemon java.util.Timer that periodically scans every cached pageflow instance and times
 * out those idle longer than their own timeout. The scan works on a snapshot from
 * PageflowInstanceCache and sends each expired instance through its timeout method.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <pre> 
 * 功  能：Pageflow实例超时销毁任务管理器.
 * 用  法：
 * 注  意：
 * </pre>
 */
public class PageflowIntanceTimeoutManager {
	
    private static final Logger logger = TraceLoggerFactory.getLogger(PageflowIntanceTimeoutManager.class);
    
    /**
     * A daemon timer does not keep the JVM alive. init replaces it with a fresh timer.
     */
    private static Timer timer = new Timer(true);
        
    /**
     * Initial delay: 2*60*1000 = 120000 ms, that is two minutes.
     */
    private static long delayTimer = 2*60*1000;
    
    /**
     * Scan period in milliseconds. A value set through setScanTimer takes effect only at the next
     * init.
     */
    private static long scanTimer = 2*60*1000;
    
    /**
     * 启动定时扫描超时Instance的定时器
     *
     */
    public static void init() {
        timer = new Timer(true);
        timer.schedule(new TimeoutCheckerTask(), delayTimer,scanTimer);
    }
    
    /**
     * 关闭定时器
     */
    public static void close() {
        timer.cancel();
    } 
    
    /**
     * 扫描PageFlow实例超时任务
     *
     */
    public static class TimeoutCheckerTask extends TimerTask {
        
        @Override
        public void run() {
            // An uncaught exception in a TimerTask ends the Timer's thread. Catching it here keeps
            // later scans running.
            try {
                check();
            } catch (RuntimeException e) {
                logger.warn("Pageflow instance timeout scan failed: " + e);
            }
        }

        private void check() {
            
            PageflowInstance[] tmp = PageflowInstanceCache.getInstance().getAllJavaPageflowInstance();
            for (int i = 0; i < tmp.length; i++) {
                // An instance with a timeout of zero or less is never checked.
                if(tmp[i].getTimeout() > 0) {
                    long now;
                    now = System.currentTimeMillis();
                    // Example: lastAccessTime 1000 and timeout 500 give 1500, so at now = 1600 the
                    // instance is timed out.
                    if(tmp[i].getLastAccessTime() + tmp[i].getTimeout() < now) {
                        logger.warn(tmp[i].getID()+" is destroied, because timeout!");
                        // The cache decides what happens next, and a stateless top-level instance
                        // stays cached, so later scans find it again.
                        tmp[i].timeout();
                    }
                }
            }
        }
        
    }

    /**
     * @return the scanTimer
     */
    public static long getScanTimer() {
        return scanTimer;
    }

    /**
     * @param scanTimer the scanTimer to set
     */
    public static void setScanTimer(long scanTimer) {
        PageflowIntanceTimeoutManager.scanTimer = scanTimer;
    }

}
