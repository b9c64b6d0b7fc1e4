/*
 * Runs a business logic flow named by the last segment of the request URI and writes its result,
 * or the errors it raised, to the response as one XML document inside a root element. doProcess
 * first checks RichWebL7EHelper, then runs invokeBiz through MUOTemplate.execute with the session.
 * invokeBiz splits the action name into component and flow, calls
 * LogicflowInvokerHelper.invokeLogicflow by reflection and serializes the context's data entry.
 * Any failure is logged and rendered by toXML, which uses flatException to turn the cause chain
 * into one exception element per throwable.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.exception.EOSException;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.ClassUtil;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.ext.access.http.ExceptionObject;
import com.peldelia.ext.common.muo.MUOCallback;
import com.peldelia.ext.common.muo.MUOTemplate;
import com.peldelia.ext.data.serialize.ExtendedXMLSerializer;
import com.peldelia.ext.data.serialize.SerializeOption;
import com.peldelia.ext.engine.core.IBizRuntimeContext;
import com.peldelia.ext.engine.core.IParameterSet;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.w3c.dom.Element;

public abstract class AbstractBizProcessor extends AbstractProcessor{
	private static final Logger logger =
        TraceLoggerFactory.getLogger(AbstractBizProcessor.class);
	/**
	 * When the check fails, the response is a complete document that carries only the login page,
	 * and no business call is made. The result is printed only after invokeBiz returns, so a
	 * failed call leaves no partial data ahead of the exceptions element, and the closing root tag
	 * is written on both paths.
	 */
	public void doProcess(HttpServletRequest request, HttpServletResponse response,
			final IParameterSet parameterSet) throws IOException, ServletException {
		response.setContentType("text/xml;charset=UTF-8");
		request.setCharacterEncoding("UTF-8");
		final PrintWriter out = response.getWriter();
		response.setCharacterEncoding("UTF-8");
		out.print("<root>");
		if(!RichWebL7EHelper.check()){
			out.print("<exceptions><invalid>false</invalid><loginPage>"+RichWebL7EHelper.getForwardPage(request)+"</loginPage>"
					+ "<exception/></exceptions>");
			out.println("</root>");
			return;
		}
		boolean invalid = false;
	//	invoke biz:
		String[] uriPaths = request.getRequestURI().split("/");
		// For the URI /app/sales.Order.create.biz the action is sales.Order.create.biz.
		final String bizAction = uriPaths[uriPaths.length-1];
		
		try {
			MUOTemplate.execute(request.getSession(), new MUOCallback() {
				public Object run() throws Throwable {
					out.print(invokeBiz(bizAction, parameterSet));
					return null;
				}
			});
		} catch (Throwable e) {
			logger.error(e);
			// The cause of e is checked, not e itself, so only an access-refused exception wrapped
			// one level deep yields a login page; anything else gives an empty string.
			String loginPage = AccessRefusedExceptionHelper.getLoginPage(e==null?e:e.getCause(), request);
			out.print("<exceptions><invalid>" + invalid + "</invalid><loginPage>" + loginPage + "</loginPage>" + toXML(e) + "</exceptions>");
			
		}
		out.print("</root>");
	}
	/**
	 * Null gives an empty string. For other throwables, the code comes from EOSException or
	 * EOSRuntimeException and is empty for other types. A null message is appended as the text
	 * null inside the CDATA section.
	 */
	private String toXML(Throwable t){
		if(t==null) return "";
		List<Throwable> tList = new ArrayList<Throwable>();
		flatException(t, tList);
		StringBuffer result = new StringBuffer();
		for(Throwable t1 : tList){
			String code = "";
			if(t1 instanceof EOSException) code = ((EOSException) t1).getCode();
			if(t1 instanceof EOSRuntimeException)code = ((EOSRuntimeException) t1).getCode();
			result.append("<exception className=\"").append(t1.getClass().getName()).append("\">")
			.append("<code>").append(code).append("</code>")
			.append("<message><![CDATA[").append(t1.getMessage()).append("]]></message>")
			.append("</exception>");
		}
		return result.toString();
	}
	/**
	 * Walks the cause chain from t outward-in and collects every throwable except
	 * InvocationTargetException wrappers, so the reflective call adds no extra entry; the
	 * outermost exception comes first.
	 */
	private void flatException(Throwable t, List<Throwable> tList){
		if(!(t instanceof InvocationTargetException)) tList.add(t);
		Throwable ourCause = t.getCause();
		if (ourCause != null) {
			flatException(ourCause, tList);
		}
	}
	/**
	 * Writes an exception raised outside the business call in the same XML layout as doProcess,
	 * but takes invalid and the login page from exObj instead of working them out.
	 */
	public void processException(HttpServletRequest request,
			HttpServletResponse response, ExceptionObject exObj)
			throws IOException, ServletException {
		
		response.setContentType("text/xml;charset=UTF-8");
		request.setCharacterEncoding("UTF-8");
		PrintWriter out = response.getWriter();
		response.setCharacterEncoding("UTF-8");
		out.print("<root>");
		Throwable e = exObj.getThrowable();
		logger.error(e);
		out.print("<exceptions><invalid>" + exObj.isInvalid() + "</invalid><loginPage>" + exObj.getForwardPage()
				+ "</loginPage>" + toXML(e) + "</exceptions>");
		out.print("</root>");
		
	}
	private String invokeBiz(String bizAction,
			IParameterSet parameterSet) throws Throwable {
		// The suffix is used as a regular expression. With suffix .biz, sales.Order.create.biz
		// becomes sales.Order.create, giving component sales.Order and flow create. A name with no
		// dot makes substring throw, and doProcess reports that as an error.
		bizAction = bizAction.replaceAll(getRequestSuffix(), "");
		String componentName = bizAction.substring(0, bizAction.lastIndexOf("."));
		String flowName = bizAction.substring(bizAction.lastIndexOf(".")+1);
		ExtendedXMLSerializer xmls = new ExtendedXMLSerializer();
		SerializeOption option = new SerializeOption();
		xmls.setOption(option);
		option.setDepth(3);
		try{
			// Because the flow is called through reflection, its exceptions may arrive wrapped in
			// InvocationTargetException.
			IBizRuntimeContext context = ( IBizRuntimeContext )ClassUtil.invokeMethod(
					"com.peldelia.ext.engine.component.LogicflowInvokerHelper"
					,"invokeLogicflow"
					,new Object[]{parameterSet,componentName,flowName});
			// Only the context entry named data is serialized, under an element that is also
			// called data.
			Element elem = xmls.marshall(context.get("data")
                    , "data");
			return XmlUtil.node2String(elem, false, false);
		} catch(Throwable e){
			throw e;
		}
	}
}
