/*
 * Stand-in for the hosting platform: calls an operation of a WSDL over SOAP with SAAJ. The
 * operation's style, SOAP action and parts come from the WSDL; the arguments become the body
 * (through the engine's TransformerUtil), the header map becomes header elements and the
 * attachment map becomes MIME attachments. The response replaces the header and attachment maps'
 * contents and its body gives the returned values (through the engine's WebServiceCaller). The
 * message handlers see each request and its response or failure.
 */
package com.peldelia.ext.infra.wsclient;

import com.peldelia.engine.core.impl.helper.SOAPBodyPartInfo;
import com.peldelia.engine.core.impl.helper.SOAPOperationInfo;
import com.peldelia.engine.core.impl.helper.TransformerUtil;
import com.peldelia.engine.core.impl.helper.WebServiceCaller;
import com.peldelia.ext.data.nserialize.XmlSerializer;

import commonj.sdo.helper.TypeHelper;
import commonj.sdo.helper.XSDHelper;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.util.ByteArrayDataSource;
import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Node;

public class Caller {

	private final WSDLCache.WSDLInfo wsdl;

	private final List<MessageHandler> handlers = new ArrayList<MessageHandler>();

	Caller(WSDLCache.WSDLInfo wsdl) {
		this.wsdl = wsdl;
	}

	/**
	 * Puts a handler at a place in the list (the end when the index is past it). Requests are
	 * shown to the handlers in list order, responses and failures in reverse order.
	 */
	public void addHandler(int index, MessageHandler handler) {
		handlers.add(Math.max(0, Math.min(index, handlers.size())), handler);
	}

	/**
	 * Calls an operation at an endpoint.
	 *
	 * @param args the values of the operation's input body parts, in order
	 * @param headers header values by element name; replaced by the response's header elements
	 *        (by local name), may be null
	 * @param attachments attachments by content id (AttachmentObject, String, byte[], File or
	 *        DataHandler values); replaced by the response's attachments (DataHandler values), may
	 *        be null
	 * @return the values of the response body, as the engine's WebServiceCaller reads them
	 */
	public Object[] call(URL endpoint, String serviceName, String portName, String operationName, Object[] args, Map headers, Map attachments) throws Throwable {
		SOAPOperationInfo operation = wsdl.getOperation(serviceName, portName, operationName);
		defineTypes(operation);
		List names = operation.getPartNames();
		List types = operation.getPartType();
		String body = TransformerUtil.marshall(operation.getName(), operation.getStyle(), operation.getBodyNS(),
				(String[]) names.toArray(new String[names.size()]), (QName[]) types.toArray(new QName[types.size()]),
				args == null ? new Object[0] : args);
		SOAPMessage request = createMessage(operation, headers, body, attachments);

		for (MessageHandler handler : handlers) {
			handler.onOutcomingMessage(endpoint, serviceName, portName, operationName, request);
		}
		SOAPMessage response = null;
		SOAPConnection connection = SOAPConnectionFactory.newInstance().createConnection();
		try {
			response = connection.call(request, endpoint);
			if (response.getSOAPBody().hasFault()) {
				// throws the fault as the engine reads it
				WebServiceCaller.processReturnedMessage(operation.getStyle(), response);
			}
		} catch (Throwable t) {
			for (int i = handlers.size() - 1; i >= 0; i--) {
				handlers.get(i).onException(endpoint, serviceName, portName, operationName, response == null ? request : response, t);
			}
			throw t;
		} finally {
			connection.close();
		}
		for (int i = handlers.size() - 1; i >= 0; i--) {
			handlers.get(i).onIncomingMessage(endpoint, serviceName, portName, operationName, response);
		}

		readHeaders(response.getSOAPHeader(), headers);
		readAttachments(response, attachments);
		return WebServiceCaller.processReturnedMessage(operation.getStyle(), response);
	}

	/**
	 * Defines the WSDL's schemas in SDO when a part's element or type is not known there yet.
	 */
	private void defineTypes(SOAPOperationInfo operation) {
		List parts = new ArrayList(operation.getInputs());
		parts.addAll(operation.getOutputs());
		for (Object part : parts) {
			QName type = part instanceof SOAPBodyPartInfo ? ((SOAPBodyPartInfo) part).getType() : null;
			if (type != null && !XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(type.getNamespaceURI())
					&& TypeHelper.INSTANCE.getType(type.getNamespaceURI(), type.getLocalPart()) == null
					&& XSDHelper.INSTANCE.getGlobalProperty(type.getNamespaceURI(), type.getLocalPart(), true) == null) {
				wsdl.defineSchemas();
				return;
			}
		}
	}

	private static SOAPMessage createMessage(SOAPOperationInfo operation, Map headers, String body, Map attachments) throws Exception {
		boolean soap12 = SOAPConstants.SOAP_1_2_PROTOCOL.equals(operation.getProtocal());
		StringBuilder xml = new StringBuilder();
		xml.append("<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"")
				.append(soap12 ? SOAPConstants.URI_NS_SOAP_1_2_ENVELOPE : SOAPConstants.URI_NS_SOAP_1_1_ENVELOPE)
				.append("\" xmlns:xsd=\"").append(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.append("\" xmlns:xsi=\"").append(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI).append("\"><SOAP-ENV:Header>");
		if (headers != null) {
			for (Object key : headers.keySet()) {
				if (key != null) {
					xml.append(new XmlSerializer().marshallToString(headers.get(key), key.toString()));
				}
			}
		}
		xml.append("</SOAP-ENV:Header><SOAP-ENV:Body>").append(body).append("</SOAP-ENV:Body></SOAP-ENV:Envelope>");

		SOAPMessage message = MessageFactory.newInstance(operation.getProtocal()).createMessage();
		message.getSOAPPart().setContent(new StreamSource(new StringReader(xml.toString())));
		String action = operation.getSoapActionURI();
		message.getMimeHeaders().setHeader("SOAPAction", action == null || action.length() == 0 ? "\"\"" : action);
		if (attachments != null) {
			Map<String, String> mimeTypes = operation.getMimeContents();
			for (Object o : attachments.entrySet()) {
				Map.Entry entry = (Map.Entry) o;
				if (entry.getValue() != null) {
					String id = String.valueOf(entry.getKey());
					AttachmentPart part = message.createAttachmentPart(toDataHandler(entry.getValue(), mimeTypes.get(id)));
					part.setContentId("<" + id + ">");
					message.addAttachmentPart(part);
				}
			}
		}
		message.saveChanges();
		return message;
	}

	/**
	 * An AttachmentObject's String value names a file; a plain String is text.
	 */
	private static DataHandler toDataHandler(Object value, String wsdlMimeType) throws Exception {
		String mimeType = null;
		if (value instanceof AttachmentObject) {
			AttachmentObject attachment = (AttachmentObject) value;
			mimeType = attachment.getMimeType();
			value = attachment.getValue() instanceof String ? new File((String) attachment.getValue()) : attachment.getValue();
		} else if (value instanceof String) {
			mimeType = "text/plain; charset=UTF-8";
			value = ((String) value).getBytes(StandardCharsets.UTF_8);
		}
		if (mimeType == null || mimeType.length() == 0 || "null".equals(mimeType)) {
			mimeType = wsdlMimeType != null ? wsdlMimeType : "application/octet-stream";
		}
		DataSource source;
		if (value instanceof DataHandler) {
			return (DataHandler) value;
		} else if (value instanceof File) {
			source = new FileDataSource((File) value);
		} else if (value instanceof byte[]) {
			source = new ByteArrayDataSource((byte[]) value, mimeType);
		} else if (value instanceof InputStream) {
			source = new ByteArrayDataSource((InputStream) value, mimeType);
		} else {
			throw new IllegalArgumentException("attachment value not supported: " + value);
		}
		return new DataHandler(source);
	}

	private static void readHeaders(SOAPHeader header, Map headers) {
		if (headers == null) {
			return;
		}
		headers.clear();
		if (header == null) {
			return;
		}
		for (Iterator it = header.getChildElements(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof SOAPElement) {
				SOAPElement element = (SOAPElement) child;
				Object value;
				try {
					value = new XmlSerializer().unmarshall(WSDLCache.toXml((Node) element));
				} catch (RuntimeException e) {
					value = element.getTextContent();
				}
				headers.put(element.getLocalName(), value);
			}
		}
	}

	private static void readAttachments(SOAPMessage message, Map attachments) throws Exception {
		if (attachments == null) {
			return;
		}
		attachments.clear();
		for (Iterator it = message.getAttachments(); it.hasNext();) {
			AttachmentPart part = (AttachmentPart) it.next();
			String id = part.getContentId();
			if (id != null && id.startsWith("<") && id.endsWith(">")) {
				id = id.substring(1, id.length() - 1);
			}
			attachments.put(id, part.getDataHandler());
		}
	}
}
