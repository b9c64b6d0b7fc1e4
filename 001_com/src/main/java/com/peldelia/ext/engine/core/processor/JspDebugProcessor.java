/*
 * Loads test data from one case node of an XML file in the web folder into the current data
 * context, then forwards to the JSP named by the request URI with its last extension removed. If
 * the file resolves outside the web folder, the request gets a 403 instead.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.access.http.IProcessor;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.runtime.core.ApplicationContext;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.engine.core.impl.process.parameter.DataContextUtil;
import com.peldelia.ext.access.http.HttpMapContextFactory;
import com.peldelia.ext.engine.core.IParameterSet;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class JspDebugProcessor extends AbstractProcessor implements IProcessor{
	@Override
	public void process(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
		String xmlFile = request.getParameter("xmlFile");
		String caseTag = request.getParameter("case");
		// the cases are read only from a file in the application's web folder
		String web = new File(ApplicationContext.getInstance().getWarRealPath()).getCanonicalPath() + File.separator;
		// Canonical paths resolve ".." and links before the prefix check, and the trailing
		// separator keeps a sibling folder such as "webapp2" from matching "webapp".
		if (!new File(xmlFile).getCanonicalPath().startsWith(web)) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		Document document = XmlUtil.parseFile(xmlFile);
		Node caseNode = XmlUtil.findNode(document, "//" + caseTag);
		// The request-bound factory is set before the case data is prepared.
		DataContextManager.current().setMapContextFactory(new HttpMapContextFactory(request, response));
		DataContextUtil.prepareDataByNode(caseNode);
		String uri = request.getRequestURI();
		uri = uri.replace(request.getContextPath(), "");
		int pos = uri.lastIndexOf('.');
		// For example, the URI "/app/orders/list.jsp.debug" with context "/app" forwards to
		// "/orders/list.jsp".
		String jspFile = uri.substring(0, pos);
		request.getRequestDispatcher(jspFile).forward(request, response);
	}
	@Override
	public IParameterSet createParameterSet(HttpServletRequest request,
											HttpServletResponse response) {
		return null;
	}
	
}
