/*
 * Checks once whether a valid license covers the "richweb" component, caching the answer behind
 * double-checked locking, and builds the page to forward to when it does not.
 */
package com.peldelia.ext.engine.core.processor;

import com.peldelia.ext.common.l7e.ImprimaturMgr;

import javax.servlet.http.HttpServletRequest;

public class RichWebL7EHelper {

	private static boolean hasChecked = false;

	private static boolean checkResult = false;
	
	private static final Object lock = new Object();
	
	public static boolean check() {
		if(hasChecked){
			return checkResult;
		}
		synchronized (lock) {
			if(hasChecked){
				return checkResult;
			}
			try{
				boolean validLicense = ImprimaturMgr.isValid();
				if (!validLicense) {
					checkResult =  false;
				} else {
					checkResult = ImprimaturMgr.checkComponent("richweb");
				}
			}finally{
				hasChecked = true;
			}
			return checkResult;
		}
	}
	
	public static String getForwardPage(HttpServletRequest request){
		return request.getContextPath() + "/common/noImprimatur.jsp?module=richweb";
	}
}
