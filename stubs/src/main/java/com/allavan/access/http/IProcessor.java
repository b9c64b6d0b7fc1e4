/*
 * Stand-in for the hosting platform: what the platform's HTTP front servlet asks of a request
 * processor. The front servlet picks a processor by the URL suffix it was given with
 * setRequestSuffix, lets it process the request and, when the request failed in the platform
 * itself, hands it the failure through processException.
 */
package com.allavan.access.http;

import com.peldelia.ext.access.http.ExceptionObject;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface IProcessor {

	void process(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException;

	void processException(HttpServletRequest request, HttpServletResponse response, ExceptionObject exObj) throws IOException, ServletException;

	String getRequestSuffix();

	void setRequestSuffix(String requestSuffix);
}
