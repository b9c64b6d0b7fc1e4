/*
 * Asks the terminate handler to stop the thread named by the threadId request parameter. It
 * reports the outcome, or the stack trace on failure, inside an XML root element.
 */
package com.peldelia.ext.engine.core.processor;

import com.peldelia.engine.core.impl.handler.EOSTerminateHandlerObject;
import com.peldelia.engine.core.impl.handler.HandlerFactory;
import com.peldelia.ext.engine.core.IParameterSet;

import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TernimateDebugProcessor extends AbstractProcessor {

	/**
	 * Each new instance registers the shared terminate handler with the handler manager.
	 */
	public TernimateDebugProcessor() {
		HandlerFactory.getHandlerManager().addHandlerObject(EOSTerminateHandlerObject.getInstance());
	}

	@Override
	public IParameterSet createParameterSet(HttpServletRequest request, HttpServletResponse response) {
		return null;
	}

	// 调试输出结果为XML.
	@Override
	public void doProcess(HttpServletRequest request, HttpServletResponse response, IParameterSet parameterSet) throws Throwable {
		// The UTF-8 charset takes effect through this content type, which is set before getWriter
		// is called.
		response.setContentType("text/xml;charset=UTF-8");
		PrintWriter out = response.getWriter();
		response.setCharacterEncoding("UTF-8");
		out.print("<root>");
		try {
			String threadID = request.getParameter("threadId");
			EOSTerminateHandlerObject.getInstance().terminate(threadID);
			out.print("Terminate command has send success! ThreadId is "+threadID);
		} catch (Throwable t) {
			out.print("<exception><message><![CDATA[");
			t.printStackTrace(out);
			out.print("]]></message></exception>");
		}
		out.print("</root>");
	}
}
