/*
 * Handles a precompile request by loading the BL or page-flow model named in the last URI segment
 * into IModelPool, then writing an XML result. The result is <ok/> when a proxy came back,
 * <failed/> when it was null, or the stack trace inside <exception> when loading threw.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.process.AbstractProxy;
import com.peldelia.engine.core.impl.process.BLProxy;
import com.peldelia.engine.core.impl.process.PageflowProxy;
import com.peldelia.engine.core.impl.process.parameter.ParameterBuilder;
import com.peldelia.ext.engine.core.IParameterSet;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class PrecompileProcessor extends AbstractBizProcessor {

	private static final Logger logger = TraceLoggerFactory.getLogger(PrecompileProcessor.class);

	@Override
	public IParameterSet createParameterSet(HttpServletRequest request, HttpServletResponse response) {
		return ParameterBuilder.createDebugParamSet(request);
	}

	/**
	 * 预编译方法，作用是预先将指定的BL/PF文件编译到模型池中，
	 * 便于后续用户快速的访问bl/pf服务
	 */
	@Override
	public void doProcess(HttpServletRequest request, HttpServletResponse response, IParameterSet parameterSet) throws IOException, ServletException {
		response.setContentType("text/xml");
		request.setCharacterEncoding("utf8");
		PrintWriter out = response.getWriter();
		out.print("<root>");
		// Trace: the last segment "com.demo.Order.flow.x" loses its final extension and becomes
		// "com.demo.Order.flow". The dots before the last one become slashes, giving
		// "com/demo/Order.flow", which selects PageflowProxy; any other type suffix selects
		// BLProxy.
		String[] uriPaths = request.getRequestURI().split("/");
		String file = uriPaths[uriPaths.length - 1];
		int lastPeriod = file.lastIndexOf('.');
		file = file.substring(0, lastPeriod);
		lastPeriod = file.lastIndexOf('.');
		try {
			String flowPath = file.substring(0, lastPeriod).replace(".", "/") + file.substring(lastPeriod);
			AbstractProxy proxy;
			if (flowPath.endsWith(".flow")) {
				proxy = (AbstractProxy) IModelPool.INSTANCE.get(PageflowProxy.class, flowPath);
			} else {
				proxy = (AbstractProxy) IModelPool.INSTANCE.get(BLProxy.class, flowPath);
			}
			if (proxy != null) {
				out.print("<ok/>");
			} else {
				out.print("<failed/>");
			}
		} catch (Throwable e) {
			logger.error(e);
			out.print("<exception><![CDATA[");
			e.printStackTrace(out);
			out.print("]]></exception>");
		}
		// The closing tag is written on every path, so the response stays well-formed XML.
		out.print("</root>");
	}

}
