package com.peldelia.ext.engine.core.processor.cservice;

import com.allavan.data.datacontext.DataContextFactory;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IVariable;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.ext.data.serialize.ExtendedXMLSerializer;
import com.peldelia.ext.data.serialize.SerializeOption;
import com.peldelia.ext.engine.core.IParameterSet;
import com.peldelia.ext.engine.core.processor.AbstractProcessor;

import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Element;

/**
 * Calls a method of a Java service over HTTP. The last part of the URL names the service class
 * and the method (<class>.<method><suffix>). The parameter "__ajaxParam" holds the call's XML:
 * the param "params" declares the method's parameters ("int quantity, String name", read by
 * ServiceMetadata) and root/data holds their values by name (CServiceParameterSet). The method
 * whose parameter types are the declared ones runs on the instance getService gives, and its
 * result comes back as <root><data>...</data></root>.
 */
public abstract class CServiceProcessor extends AbstractProcessor {

	public static final String PARAMS = "params";

	/**
	 * The service instance whose method is called.
	 */
	public abstract Object getService(Class serviceClass) throws Exception;

	public IParameterSet createParameterSet(HttpServletRequest request, HttpServletResponse response) {
		CServiceParameterSet parameterSet = new CServiceParameterSet();
		parameterSet.setRequest(request);
		parameterSet.init();
		return parameterSet;
	}

	public void doProcess(HttpServletRequest request, HttpServletResponse response, IParameterSet parameterSet) throws Throwable {
		// Example: a last part of "pkg.Svc.find" followed by the suffix calls method "find" of
		// class "pkg.Svc".
		String[] uriPaths = request.getRequestURI().split("/");
		String call = uriPaths[uriPaths.length - 1];
		// Cuts as many characters as the suffix has, without checking that they match it.
		call = call.substring(0, call.length() - getRequestSuffix().length());
		ServiceMetadata service = new ServiceMetadata();
		// lastIndexOf keeps the package's dots with the class name; the call part must contain at
		// least one dot.
		service.setName(call.substring(0, call.lastIndexOf('.')));
		service.setOperate(call.substring(call.lastIndexOf('.') + 1));
		String params = parameterSet.getString(PARAMS);
		// Without "params" nothing is parsed, and the parameter list comes from the metadata as it
		// stands.
		if (params != null) {
			service.parseParams(params);
		}
		IVariable[] vars = service.getParamsVariable();
		// A new context for each call, so values never leak between calls.
		IDataContext context = DataContextFactory.create("cservice", null);
		parameterSet.build(vars, context);
		List<ParameterMetadata> paramsInfo = service.getParamsInfo();
		Class[] types = new Class[vars.length];
		Object[] args = new Object[vars.length];
		for (int i = 0; i < vars.length; i++) {
			// The types and the values line up by position with the declared parameters.
			types[i] = paramsInfo.get(i).getClazz();
			args[i] = context.get(vars[i].getName());
		}
		MethodMetadata method = null;
		for (MethodMetadata metadata : ReflectTypeHelper.getClassMethodMetadata(service.getName(), service.getOperate())) {
			// Types must match exactly. The loop does not stop at a match, so the last matching
			// method wins.
			if (Arrays.equals(metadata.getParameterTypes(), types)) {
				method = metadata;
			}
		}
		if (method == null) {
			throw new NoSuchMethodException(service.toString());
		}
		Object result;
		try {
			// The instance comes from getService for the class the found method belongs to.
			result = method.getMethod().invoke(getService(method.getClazz()), args);
		} catch (InvocationTargetException e) {
			// The service method's own exception is thrown to the caller, not the reflection
			// wrapper.
			throw e.getTargetException();
		}
		ExtendedXMLSerializer xmls = new ExtendedXMLSerializer();
		SerializeOption option = new SerializeOption();
		// Depth 3 limits how deep the result's object graph is written.
		option.setDepth(3);
		xmls.setOption(option);
		Element data = xmls.marshall(result, "data");
		// Set before getWriter, so the writer encodes in UTF-8.
		response.setContentType("text/xml;charset=UTF-8");
		PrintWriter out = response.getWriter();
		out.print("<root>" + XmlUtil.node2String(data, false, false) + "</root>");
	}
}
