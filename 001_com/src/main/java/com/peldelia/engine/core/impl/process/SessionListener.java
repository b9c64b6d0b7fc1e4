/*
 * Servlet session listener: when a session is destroyed it scans every cached pageflow instance
 * and calls timeout() on those bound to that session's ID. Session creation does nothing.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;

import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * 监听Session。当session终止后，使属于该session的页面流实例超时
 * 
 * 
 */
public class SessionListener implements HttpSessionListener {

	/**
	 * 当创建了一个新的会话时，调用该方法
	 * 
	 * @param event
	 *            session事件
	 * @see javax.servlet.http.HttpSessionListener#sessionCreated(javax.servlet.http.HttpSessionEvent)
	 */
	public void sessionCreated(HttpSessionEvent event) {
	}

	/**
	 * 当会话为无效时，调用该方法。例：会话超时或调用会话的无效方法
	 * 
	 * @param event
	 *            session事件
	 * @see javax.servlet.http.HttpSessionListener#sessionDestroyed(javax.servlet.http.HttpSessionEvent)
	 */
	public void sessionDestroyed(HttpSessionEvent event) {
		timeout(event.getSession().getId());
	}

	/*
	 * 找出属于该sessionID的页面流实例，并使其超时
	 */
	private void timeout(String sessionID) {
		// The match uses sessionID.equals, so a null ID could match nothing and the scan is
		// skipped.
		if (sessionID == null) {
			return;
		}
		PageflowInstance[] tmp = PageflowInstanceCache.getInstance()
				.getAllJavaPageflowInstance();
		for (int i = 0; i < tmp.length; i++) {
			// The cache array may hold null entries, which are skipped. Instances from other
			// sessions are left untouched.
			if (tmp[i] != null && sessionID.equals(tmp[i].getSessionID())) {
				Logger logger = TraceLoggerFactory
						.getLogger(SessionListener.class);
				logger.warn(tmp[i].getID()
						+ " is destroied ,"
						+ "because session is timeout!");
				tmp[i].timeout();
			}
		}
	}
}
