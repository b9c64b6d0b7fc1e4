/*
 * Stand-in for an outside SOAP web service that the example application calls: the calculator
 * of example/contributions/demo/com/example/calculator.wsdl (SOAP 1.1, rpc style). Its one
 * operation "add" reads the parts a and b of the request and answers their sum; a part that is
 * not a whole number gets a SOAP fault (Client) whose detail holds the message. The stand-in
 * server serves it at /services/Calculator.
 */
package com.example.calculator;

import java.io.IOException;
import java.util.Iterator;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPMessage;

public class CalculatorServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public static final String NAMESPACE = "urn:example:calculator";

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try {
			MimeHeaders headers = new MimeHeaders();
			headers.addHeader("Content-Type", request.getContentType());
			MessageFactory factory = MessageFactory.newInstance();
			SOAPMessage in = factory.createMessage(headers, request.getInputStream());
			SOAPElement operation = firstElement(in.getSOAPBody());

			SOAPMessage out = factory.createMessage();
			SOAPEnvelope envelope = out.getSOAPPart().getEnvelope();
			envelope.addNamespaceDeclaration("xsd", XMLConstants.W3C_XML_SCHEMA_NS_URI);
			envelope.addNamespaceDeclaration("xsi", XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI);
			SOAPBody body = out.getSOAPBody();
			if (operation == null || !"add".equals(operation.getLocalName())) {
				fault(body, "no such operation: " + (operation == null ? "none" : operation.getLocalName()));
			} else {
				try {
					int sum = number(operation, "a") + number(operation, "b");
					SOAPElement result = body.addChildElement(new QName(NAMESPACE, "addResponse", "calc"))
							.addChildElement("sum");
					result.addAttribute(new QName(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type", "xsi"), "xsd:int");
					result.addTextNode(String.valueOf(sum));
				} catch (NumberFormatException e) {
					fault(body, e.getMessage());
				}
			}
			out.saveChanges();
			response.setStatus(body.hasFault() ? HttpServletResponse.SC_INTERNAL_SERVER_ERROR : HttpServletResponse.SC_OK);
			response.setContentType("text/xml; charset=UTF-8");
			out.writeTo(response.getOutputStream());
		} catch (SOAPException e) {
			throw new ServletException(e);
		}
	}

	private static void fault(SOAPBody body, String message) throws SOAPException {
		SOAPFault fault = body.addFault(new QName(body.getNamespaceURI(), "Client"), message);
		fault.addDetail().addDetailEntry(new QName("message")).addTextNode(message);
	}

	private static SOAPElement firstElement(SOAPElement parent) {
		for (Iterator<?> it = parent.getChildElements(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof SOAPElement) {
				return (SOAPElement) child;
			}
		}
		return null;
	}

	/** The whole number in the part of that (local) name. */
	private static int number(SOAPElement operation, String part) {
		for (Iterator<?> it = operation.getChildElements(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof SOAPElement && part.equals(((SOAPElement) child).getLocalName())) {
				String text = ((SOAPElement) child).getValue();
				try {
					return Integer.parseInt(text == null ? "" : text.trim());
				} catch (NumberFormatException e) {
					throw new NumberFormatException("not a whole number: " + part + "=" + text);
				}
			}
		}
		throw new NumberFormatException("missing part: " + part);
	}
}
