/*
 * Base for request processors. process wraps the request for multipart handling and installs an
 * HttpMapContextFactory on the current data context. It then has the subclass build the parameter
 * set and runs doProcess, which is empty here and overridden by AbstractBizProcessor. Failures are
 * sorted by kind: an access-refused error that has a login page redirects there, and any other
 * error either forwards to the configured error page or is rethrown as a ServletException.
 * processException routes exceptions that are reported from elsewhere.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.access.http.IProcessor;
import com.allavan.access.http.MultipartResolverFactory;
import com.allavan.common.config.ConfigurationFactory;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.infra.config.Configuration;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.ext.access.http.ExceptionObject;
import com.peldelia.ext.access.http.HttpMapContextFactory;
import com.peldelia.ext.engine.core.IParameterSet;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractProcessor implements IProcessor{
	private static final Logger logger =
        TraceLoggerFactory.getLogger(AbstractProcessor.class);
	/**
	 * Null until setRequestSuffix is called. AbstractBizProcessor passes it to replaceAll, which
	 * throws on a null suffix, so it must be set before requests arrive.
	 */
	private String requestSuffix;
	public abstract IParameterSet createParameterSet(HttpServletRequest res,
			final HttpServletResponse response);
	public void doProcess(HttpServletRequest request, 
			HttpServletResponse response,IParameterSet parameterSet) throws Throwable{
		 
	}
	/**
     * 对用户请求进行处理.
     * 
     * @param res   servlet请求
     * @param response   servlet响应
     */
    public void process(HttpServletRequest res, HttpServletResponse response)
            throws IOException, ServletException {
    	// createParameterSet and doProcess receive the resolved request req, while the error
    	// handling below works on the raw request res.
    	try{
    		//转换请求类型
    		HttpServletRequest req = MultipartResolverFactory.getMultipartResolver().resolveMultipart(res);
    		
    		HttpMapContextFactory contextFactory = new HttpMapContextFactory(req, response);
    		DataContextManager.current().setMapContextFactory(contextFactory);
    		IParameterSet parameterSet = createParameterSet(req,response);
    		doProcess(req, response,parameterSet);
    	}catch(Throwable e){
    		
            // Here the thrown exception itself is tested, not its cause. An empty login page falls
            // through to error page handling instead of redirecting.
            if (AccessRefusedExceptionHelper.isAccessRefusedException(e)) {
				String loginPage = AccessRefusedExceptionHelper.getLoginPage(e,res);
				if (loginPage != null && loginPage.length() > 0) {
					res.setAttribute("_exception", e);
					response.sendRedirect(loginPage);
					return;
				}
			}
            
            // The error page comes from group Engine, key Pageflow-ErrorPage, value Page. If the
            // configuration or the value is missing, the error is rethrown wrapped in a
            // ServletException. Only the forward path logs the error.
            Configuration config = ConfigurationFactory.getUserConfiguration();
            String errorPage = (config == null) ? null : config.getConfigValue(
                    "Engine", "Pageflow-ErrorPage", "Page");
            if (errorPage != null && errorPage.length() > 0) {
            	logger.error(e);
                res.setAttribute("_exception", e);
                RequestDispatcher rd = res.getRequestDispatcher(errorPage);
                rd.forward(res, response);
            } else {
                throw new ServletException(e);
            }
    	}
        

        
    }

    /**
     * 对已发生的异常进行处理.
     * 
     * @param request
     *            servlet请求
     * @param response
     *            servlet响应
     * @param exObj
     *            异常对象
     */
    public void processException(HttpServletRequest request,
            HttpServletResponse response, ExceptionObject exObj)
            throws IOException, ServletException {
        // A missing or empty page, or one with no dispatcher, ends in a ServletException that
        // wraps the original throwable. Otherwise isNeedForward chooses between a server-side
        // forward, which carries the throwable in _exception, and a client redirect, which does
        // not.
        String errorPage = exObj.__getForwardPage();
        if (errorPage == null || errorPage.length() <= 0) {
            throw new ServletException(exObj.getThrowable());
        }
        if (exObj.isNeedForward()) {
            request.setAttribute("_exception", exObj.getThrowable());
            RequestDispatcher rd = request.getRequestDispatcher(errorPage);
            if (rd == null) {
                throw new ServletException(exObj.getThrowable());
            }
            rd.forward(request, response);
        } else {
            response.sendRedirect(errorPage);
        }
    }
	public void setRequestSuffix(String requestSuffix) {
		this.requestSuffix = requestSuffix;
	}
	public String getRequestSuffix() {
		return requestSuffix;
	}
}
