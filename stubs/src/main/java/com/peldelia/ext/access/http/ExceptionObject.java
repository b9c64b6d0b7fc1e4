/*
 * Stand-in for the hosting platform: a failed request as the platform's front servlet hands it to
 * IProcessor.processException. An access refusal (an AccessRefusedException anywhere in the cause
 * chain) marks the request invalid and names the login page, to which the browser is redirected;
 * any other failure names the given error page, to which the request is forwarded.
 */
package com.peldelia.ext.access.http;

import com.allavan.access.authorization.AccessRefusedException;

public class ExceptionObject {

	private final Throwable throwable;

	private final String page;

	private final String contextPath;

	private final boolean invalid;

	/**
	 * @param errorPage context-relative error page, may be null
	 * @param contextPath context path of the web application ("" for the root)
	 */
	public ExceptionObject(Throwable throwable, String errorPage, String contextPath) {
		this.throwable = throwable;
		this.contextPath = contextPath == null ? "" : contextPath;
		AccessRefusedException refusal = null;
		for (Throwable t = throwable; t != null && refusal == null; t = t.getCause()) {
			if (t instanceof AccessRefusedException) {
				refusal = (AccessRefusedException) t;
			}
		}
		this.invalid = refusal != null;
		this.page = invalid ? refusal.getForwardPage() : errorPage;
	}

	public Throwable getThrowable() {
		return throwable;
	}

	/**
	 * True when the request was refused for want of a (valid) sign-in.
	 */
	public boolean isInvalid() {
		return invalid;
	}

	/**
	 * An error page is forwarded to; a login page is redirected to.
	 */
	public boolean isNeedForward() {
		return !invalid;
	}

	/**
	 * The page as the browser asks for it (with the context path), "" when there is none.
	 */
	public String getForwardPage() {
		return (page == null || page.length() == 0) ? "" : contextPath + page;
	}

	/**
	 * The page as the processor uses it: context-relative for a forward, as the browser asks for
	 * it for a redirect.
	 */
	public String __getForwardPage() {
		if (page == null || page.length() == 0) {
			return "";
		}
		return isNeedForward() ? page : getForwardPage();
	}
}
