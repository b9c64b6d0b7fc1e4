/*
 * Base HTTP processor. process wraps the request through MultipartResolver and installs an
 * HttpMapContextFactory for it on the current DataContextManager context. It then calls the
 * subclass's createParameterSet and doProcess, in that order, with the wrapped request. Any
 * Throwable is routed in one of three ways. An access-refused error that has a login page
 * redirects there. Otherwise a configured error page receives a forward with the exception in the
 * "_exception" request attribute. Without an error page, the error is rethrown as a
 * ServletException.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.access.http.IProcessor;
import com.allavan.common.config.ConfigurationFactory;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.infra.config.Configuration;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.ext.access.http.ExceptionObject;
import com.peldelia.ext.access.http.HttpMapContextFactory;
import com.peldelia.ext.access.http.processor.MultipartResolver;
import com.peldelia.ext.engine.core.IParameterSet;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public abstract class AbstractProcessor implements IProcessor {

	private static final Logger logger = TraceLoggerFactory.getLogger(AbstractProcessor.class);

	private String requestSuffix;

	public abstract IParameterSet createParameterSet(HttpServletRequest request, HttpServletResponse response);

	/**
	 * The default does nothing. Subclasses override it to handle the request with the parameter
	 * set built just before the call.
	 */
	public void doProcess(HttpServletRequest request, HttpServletResponse response, IParameterSet parameterSet) throws Throwable {}

	@Override
	public void process(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		try {
			HttpServletRequest multipartRequest = new MultipartResolver().resolveMultipart(request);
			HttpMapContextFactory contextFactory = new HttpMapContextFactory(multipartRequest, response);
			// The context factory is set before createParameterSet and doProcess, so both run with
			// this request's context in place.
			DataContextManager.current().setMapContextFactory(contextFactory);

			IParameterSet parameterSet = this.createParameterSet(multipartRequest, response);
			doProcess(multipartRequest, response, parameterSet);
		} catch (Throwable e) {
			if (AccessRefusedExceptionHelper.isAccessRefusedException(e)) {
				// The catch block uses the original request, because the multipart wrapper is
				// declared inside the try block and is not in scope here.
				String loginPage = AccessRefusedExceptionHelper.getLoginPage(e, request);
				if (loginPage != null && loginPage.length() > 0) {
					request.setAttribute("_exception", e);
					response.sendRedirect(loginPage);
					return;
				}
			}
			Configuration config = ConfigurationFactory.getUserConfiguration();
			// The error page is read from the user configuration under Engine, Pageflow-ErrorPage,
			// Page. A missing configuration counts the same as an empty value and leads to the
			// rethrow.
			String errorPage = (config == null) ? null : config.getConfigValue("Engine", "Pageflow-ErrorPage", "Page");
			if (errorPage == null || errorPage.length() <= 0) {
				throw new ServletException(e);
			} else {
				logger.error(e);
				request.setAttribute("_exception", e);
				RequestDispatcher rd = request.getRequestDispatcher(errorPage);
				rd.forward(request, response);
			}
		}
	}

	/**
	 * When the ExceptionObject has a forward page, this method either forwards with the throwable
	 * stored in "_exception" or redirects, depending on isNeedForward. With no page, it wraps the
	 * throwable in a ServletException. A null dispatcher means the forward does not happen and
	 * nothing is thrown.
	 */
	public void processException(HttpServletRequest request, HttpServletResponse response, ExceptionObject exObj) throws IOException, ServletException {
		String errorPage = exObj.__getForwardPage();
		if (errorPage != null && errorPage.length() > 0) {
			if (exObj.isNeedForward()) {
				request.setAttribute("_exception", exObj.getThrowable());
				RequestDispatcher rd = request.getRequestDispatcher(errorPage);
				if (rd != null) {
					rd.forward(request, response);
				}
			} else {
				response.sendRedirect(errorPage);
			}
		} else {
			throw new ServletException(exObj.getThrowable());
		}
	}

	public void setRequestSuffix(String requestSuffix) {
		this.requestSuffix = requestSuffix;
	}

	public String getRequestSuffix() {
		return this.requestSuffix;
	}
}
