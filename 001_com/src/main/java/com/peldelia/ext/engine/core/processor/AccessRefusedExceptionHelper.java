/*
 * Recognizes access-refused exceptions through a class loaded by name once, when the class is
 * initialized, and reads their forward page by reflection, prefixed with the request's context
 * path.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.ClassUtil;
import com.peldelia.ext.data.common.ClassHelper;

import javax.servlet.http.HttpServletRequest;

public class AccessRefusedExceptionHelper {
    private static final Logger logger =
        TraceLoggerFactory.getLogger(AccessRefusedExceptionHelper.class);

	/**
	 * When this is null, isAccessRefusedException returns false for every throwable. Subclasses of
	 * the loaded class also match.
	 */
	private static Class accessRefusedException;
	static {
		accessRefusedException = ClassHelper.forName("com.allavan.access.authorization.AccessRefusedException");
	}
	public static boolean isAccessRefusedException(Throwable e){
		if(e == null || accessRefusedException == null) return false;
		if(accessRefusedException.isAssignableFrom(e.getClass())) return true;
		return false;
	}

	/**
	 * Anything that is not access-refused gives an empty string. A null or empty page is returned
	 * without a prefix, as is any page when request is null. A reflection failure is logged and
	 * leaves the empty default in place.
	 */
	public static String getLoginPage(Throwable e,HttpServletRequest  request){
		String forwardPage = "";
		if(!isAccessRefusedException(e)){
			return forwardPage;
		}
		try {
			forwardPage = (String)ClassUtil.invokeMethod(e,"getForwardPage", new Object[] {});
			if(request != null){
				if(forwardPage != null && forwardPage.length() > 0){
					forwardPage = request.getContextPath() + forwardPage;
				}				
			}
		} catch (Exception e1) {
			logger.error(e1);
		}
		return forwardPage;
	}
}
