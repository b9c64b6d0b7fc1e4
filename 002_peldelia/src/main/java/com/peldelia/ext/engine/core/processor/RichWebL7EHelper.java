/*
 * Runs the richweb component permission check once per class load and caches the answer;
 * getForwardPage gives the page for refused requests.
 */
package com.peldelia.ext.engine.core.processor;

import com.peldelia.ext.common.l7e.ImprimaturMgr;

import javax.servlet.http.HttpServletRequest;

/**
 * 控制检查是否有权限使用web
 */
public class RichWebL7EHelper {

	// 是否已经检测
	private static boolean hasChecked = false;

	// 检测结果
	private static boolean checkResult = false;

	// 用于加锁的对象
	private static final Object lock = new Object();

	/**
	 * 检测是否有使用Web的权限
	 * @return 有，返回true；否则，返回false。
	 */
	public static boolean check() {
		// Returns without locking once a result is stored.
		if (hasChecked) {
			return checkResult;
		}
		synchronized (lock) {
			// 第二次检测确保没被其它线程检测
			if (hasChecked) {
				return checkResult;
			}
			// 没被检测过
			hasChecked = true;
			// The flag is set before this call, so if it throws, later calls return false without
			// retrying.
			checkResult = ImprimaturMgr.checkComponent("richweb");
			return checkResult;
		}
	}

	/**
	 * 得到需要转向的界面。
	 * @param request 请求。
	 * @return 需要转向的界面
	 */
	public static String getForwardPage(HttpServletRequest request) {
		return request.getContextPath() + "/common/noImprimatur.jsp?module=RichWeb";
	}
}
