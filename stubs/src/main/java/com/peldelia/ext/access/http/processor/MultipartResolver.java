/*
 * Stand-in for the hosting platform: turns a multipart (file upload) POST into a MultipartRequest
 * over the Servlet 3.1 Part API; other requests are returned as they are. getEncoding() is the
 * character encoding assumed for request content that does not declare one.
 */
package com.peldelia.ext.access.http.processor;

import java.io.IOException;

import javax.servlet.MultipartConfigElement;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

public class MultipartResolver {

	private static final String ENCODING = "UTF-8";

	/** Request attribute under which Jetty looks for the multipart settings of the servlet. */
	private static final String MULTIPART_CONFIG_ATTRIBUTE = "org.eclipse.jetty.multipartConfig";

	public static String getEncoding() {
		return ENCODING;
	}

	public HttpServletRequest resolveMultipart(HttpServletRequest request) throws IOException, ServletException {
		if (request instanceof MultipartRequest || !isMultipart(request)) {
			return request;
		}
		if (request.getCharacterEncoding() == null) {
			request.setCharacterEncoding(ENCODING);
		}
		// A servlet registered without multipart settings may still receive uploads: the parts are
		// then stored in the temporary folder, without size limits.
		if (request.getAttribute(MULTIPART_CONFIG_ATTRIBUTE) == null) {
			request.setAttribute(MULTIPART_CONFIG_ATTRIBUTE, new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
		}
		return new MultipartRequest(request);
	}

	private static boolean isMultipart(HttpServletRequest request) {
		String contentType = request.getContentType();
		return "POST".equalsIgnoreCase(request.getMethod()) && contentType != null
				&& contentType.toLowerCase().startsWith("multipart/");
	}
}
