/*
 * Sends SOAP requests and turns the replies back into Java objects, and reads a WSDL file to
 * describe one operation so such a call can be built. Every call overload ends in call2. call2
 * marshals the arguments with TransformerUtil and places the header XML from marshalHead inside a
 * text envelope chosen by protocol. It then sets SOAPAction, adds attachments, and resolves
 * placeholders in the endpoint URL from a properties mapping loaded once when the class
 * initializes. After the reply arrives, it refills the caller's header and attachment maps in
 * place and hands the body to processReturnedMessage. getPartElementQName walks from service to
 * port to binding to operation and fills a SOAPOperationInfo.
 */
package com.peldelia.engine.core.impl.helper;

import com.allavan.runtime.core.ApplicationContext;
import com.allavan.system.utility.StringUtil;
import com.allavan.system.utility.XmlUtil;
import com.ibm.wsdl.xml.WSDLReaderImpl;
import com.peldelia.engine.core.impl.context.RuntimeContext;
import com.peldelia.ext.data.nserialize.XmlSerializer;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.wsdl.Binding;
import javax.wsdl.BindingInput;
import javax.wsdl.BindingOperation;
import javax.wsdl.BindingOutput;
import javax.wsdl.Definition;
import javax.wsdl.Message;
import javax.wsdl.Operation;
import javax.wsdl.Port;
import javax.wsdl.PortType;
import javax.wsdl.Service;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.mime.MIMEContent;
import javax.wsdl.extensions.mime.MIMEMultipartRelated;
import javax.wsdl.extensions.mime.MIMEPart;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap.SOAPOperation;
import javax.wsdl.extensions.soap12.SOAP12Address;
import javax.wsdl.extensions.soap12.SOAP12Binding;
import javax.wsdl.extensions.soap12.SOAP12Body;
import javax.xml.soap.AttachmentPart;
import javax.xml.soap.Detail;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPFault;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.stream.StreamSource;

import org.apache.commons.mail.ByteArrayDataSource;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Has only static members; the one piece of shared state is the endpoint mapping that the static
 * initializer loads.
 */
public class WebServiceCaller {
	
	/**
	 * Opening text of a SOAP 1.2 envelope, which uses the 2003/05 envelope namespace, up to an
	 * open Header; soapH1 below is the SOAP 1.1 form. call2 builds opening + header XML + soapH2 +
	 * body + soapT, so the Header element is always present even when it is empty.
	 */
	public final static String soapH1_V_1_2 = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><SOAP-ENV:Header>";
	public final static String soapH1 = "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><SOAP-ENV:Header>";
	
	static String soapH2 = "</SOAP-ENV:Header><SOAP-ENV:Body>";
	static String soapT = "</SOAP-ENV:Body></SOAP-ENV:Envelope>";
	
	/**
	 * Mapping read from endpointsMapping.properties in the application config directory and passed
	 * to StringUtil.replace with each endpoint URL.
	 */
	static Properties endpointsLocationConsts = new Properties();
	
	static{
		// Any Throwable is caught here, so the class still loads if the file is missing, and the
		// mapping is then empty.
		try {
			endpointsLocationConsts.load(new FileInputStream(ApplicationContext.getInstance().getApplicationConfigPath() + File.separator + "endpointsMapping.properties"));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Wraps the single ns/lp pair into a one-element QName array and keeps the caller's protocol
	 * string.
	 */
	public static Object[] call(String protocal,String opName, String soapActionURI, String style, String bodyNS, String[] partNames, String ns, String lp, String endpointURL, Object[] args,Map headers,Map attachments) throws Throwable {
		return call2(protocal,opName, soapActionURI, style, bodyNS, partNames,new javax.xml.namespace.QName[]{new javax.xml.namespace.QName(ns, lp)}, endpointURL, args,headers,attachments);
	}
	
	/**
	 * Has no protocol argument; it goes through the QName[] overload below, which fixes SOAP 1.1.
	 */
	public static Object[] call(String opName, String soapActionURI, String style, String bodyNS, String[] partNames, String ns, String lp, String endpointURL, Object[] args,Map headers,Map attachments) throws Throwable {
		return call(opName, soapActionURI, style, bodyNS, partNames,new javax.xml.namespace.QName[]{new javax.xml.namespace.QName(ns, lp)}, endpointURL, args,headers,attachments);
	}
	
	/**
	 * "SOAP 1.1 Protocol" is the SAAJ constant string that MessageFactory.newInstance accepts.
	 */
	public static Object[] call(String opName, String soapActionURI, String style, String bodyNS, String[] partNames, javax.xml.namespace.QName[] qnames, String endpointURL, Object[] args,Map headers,Map attachments) throws Throwable{
		return call2("SOAP 1.1 Protocol",opName, soapActionURI, style, bodyNS, partNames,qnames,endpointURL,args,headers,attachments);
	}

	/**
	 * protocal must be a string MessageFactory.newInstance accepts; only the exact string "SOAP
	 * 1.2 Protocol" selects the 1.2 envelope text. headers and attachments serve as input and
	 * output: after the call they hold the reply's header objects and attachment handlers. A fault
	 * in the reply is thrown from processReturnedMessage.
	 */
	public static Object[] call2(String protocal,String opName, String soapActionURI, String style, String bodyNS, String[] partNames, javax.xml.namespace.QName[] qnames, String endpointURL, Object[] args,Map headers,Map attachments) throws Throwable {
		SOAPConnection connection = null;
		// The body is marshalled before any connection exists, so a marshalling failure leaves
		// nothing to close.
		String xml = TransformerUtil.marshall(opName, style, bodyNS, partNames, qnames, args);
		MessageFactory messageFactory = MessageFactory.newInstance(protocal);
		
		SOAPMessage message = messageFactory.createMessage();
		SOAPPart soapPart = message.getSOAPPart();
		
		String headXml = marshalHead(headers);
		
		// The envelope is parsed from text by SOAPPart rather than being built node by node, so
		// headXml and xml must each be well-formed fragments.
		StreamSource ss = new StreamSource();
		String msgXml;
		if ("SOAP 1.2 Protocol".equals(protocal)) {
			msgXml = soapH1_V_1_2 + headXml + soapH2 + xml + soapT;
		} else {
			msgXml = soapH1 + headXml + soapH2 + xml + soapT;
		}
		ss.setReader(new StringReader(msgXml));
		soapPart.setContent(ss);

		try {
			SOAPConnectionFactory soapConnFactory = SOAPConnectionFactory.newInstance();
			connection = soapConnFactory.createConnection();

			MimeHeaders hd = message.getMimeHeaders();
			// A null or empty action is sent as two double-quote characters, which is a quoted
			// empty SOAPAction value.
			if (soapActionURI != null && soapActionURI.length() > 0) {
				hd.setHeader("SOAPAction", soapActionURI);
			} else {
				hd.setHeader("SOAPAction", "\"\"");
			}

			// Attachments are added before saveChanges, so the saved MIME headers reflect the
			// multipart message.
			mashallAttachements(message, attachments);
			message.saveChanges();

			// The endpoint URL may carry placeholders that the mapping resolves; the placeholder
			// syntax is defined by StringUtil.
			String location = StringUtil.replace(endpointURL, endpointsLocationConsts);
			SOAPMessage resMessage = connection.call(message, location);
			
			// The reply's headers and attachments are copied into the caller's maps before the
			// body is checked, so they are filled even when a fault is then thrown.
			SOAPHeader soapHead = resMessage.getSOAPHeader();
			unmarshallHead(soapHead, headers);
			
			unmashallAttachements(resMessage, attachments);
			
			return processReturnedMessage(style, resMessage);

		} finally {
			// Runs on a normal return and on any exception thrown after the connection was
			// created.
			if (connection != null) {
				connection.close();
			}
		}
	}

	/**
	 * Each non-null key becomes one element, named by key.toString(), holding its serialized
	 * value, in the map's own iteration order. A null map or an empty map gives "", which leaves
	 * the Header empty.
	 */
	private static String marshalHead(Map headers) {
		StringBuilder sb = new StringBuilder();
		if (headers != null) {
			for (Object key : headers.keySet()) {
				if (key != null) {
					Object o = headers.get(key);
					sb.append(new XmlSerializer().marshallToString(o, key.toString()));
				}
			}
		}
		return sb.toString();
	}

	/**
	 * The map is cleared first, so afterwards it holds only the reply's headers; if the reply has
	 * no header, the map is left empty.
	 */
	private static void unmarshallHead(SOAPHeader head, Map headObjects) {
		if (headObjects != null) {
			headObjects.clear();
		}

		if (head != null && headObjects != null) {
			headObjects.clear();
			Iterator it = head.getChildElements();
			while (it.hasNext()) {
				Element ele = (Element) it.next();
				try {
					// Each header element is serialized back to text and then unmarshalled by
					// XmlSerializer into an object.
					String value = XmlUtil.node2String(ele, false, false);
					
					// The key is the name after the first colon; for example, "ns1:Token" becomes
					// "Token".
					String nodeName = ele.getNodeName();
					int index = nodeName.indexOf(":");
					if (index >= 0)
						nodeName = nodeName.substring(index + 1);
					
					headObjects.put(nodeName, new XmlSerializer().unmarshall(value));
				} catch (Exception e) {
					e.printStackTrace();
					// If unmarshalling fails, the plain node value is stored instead, keyed by the
					// full prefixed name, for example "ns1:Token".
					headObjects.put(ele.getNodeName(), XmlUtil.getNodeValue(ele));
				}
			}
		}
	}

	/**
	 * Entries whose value is null are skipped; the key, as a string, is passed on as the
	 * attachment id.
	 */
	private static void mashallAttachements(SOAPMessage message, Map attachments) throws Exception {
		if (attachments != null) {
			for (Object key : attachments.keySet()) {
				Object value = attachments.get(key);
				if (value != null) {
					mashallAttachment(message, key.toString(), value);
				}
			}

		}
	}

	/**
	 * Has two paths. An AttachmentObject becomes a DataSource with its own MIME type, and any
	 * other value becomes a direct attachment content.
	 */
	private static void mashallAttachment(SOAPMessage message, String id, Object value) throws Exception {
		if (value == null)
			return;
		
		String mimeType = null;
		Object attachValue = null;
		if (value instanceof AttachmentObject) {
			AttachmentObject ao = (AttachmentObject) value;
			mimeType = ao.getMimeType();
			attachValue = ao.getValue();
			
			javax.activation.DataSource ds = null;
			// In an AttachmentObject, a String is read as a file path, not as content. An
			// InputStream is read fully into memory, and any other value type throws.
			if (attachValue instanceof String) {
				ds = new FileDataSource(new File((String) attachValue));
			} else if (attachValue instanceof byte[]) {
				ds = new ByteArrayDataSource((byte[]) attachValue, mimeType);
			} else if (attachValue instanceof InputStream) {
				ds = new ByteArrayDataSource(readStream2((InputStream) attachValue), mimeType);
			} else if (attachValue instanceof File) {
				ds = new FileDataSource((File) attachValue);
			} else {
				throw new java.lang.RuntimeException("not supported type:" + attachValue);
			}
			
			
			AttachmentPart ap = message.createAttachmentPart(new DataHandler(ds));
			// In this path the content id is "a" plus a random UUID, so the map key is not used as
			// the id.
			ap.setContentId("a" + java.util.UUID.randomUUID().toString());
			
			message.addAttachmentPart(ap);
			return;
		}

		// A String is sent as text/plain and a byte[] as application/octet-stream, with the map
		// key as the content id.
		if (value instanceof String) {
			mimeType = "text/plain";
			attachValue = value;
		} else if (value instanceof byte[]) {
			mimeType = "application/octet-stream";
			attachValue = value;
		} else if (value instanceof byte[]) {
			mimeType = "text/plain";
			attachValue = value;
		} else if (value instanceof byte[]) {
			mimeType = "application/octet-stream";
			attachValue = value;
		}
		
		AttachmentPart ap = message.createAttachmentPart();
		ap.setContent(attachValue, mimeType);
		ap.setContentId(id);
		
		message.addAttachmentPart(ap);
	}

	/**
	 * A null map means the reply's attachments are ignored. Otherwise the map is emptied and
	 * refilled with content id → DataHandler; a later part with the same content id replaces an
	 * earlier one.
	 */
	private static void unmashallAttachements(SOAPMessage message, Map attachments) throws SOAPException {
		if (attachments == null) {
			return;
		}
		
		attachments.clear();
		Iterator ite = message.getAttachments();
		if (ite == null) {
			return;
		}
		
		if (attachments != null) {
			attachments.clear();
		}
		while (ite.hasNext()) {
			AttachmentPart ap = (AttachmentPart) ite.next();
			unmashalAttachment(message, attachments, ap);
		}

	}

	private static void unmashalAttachment(SOAPMessage message, Map attachments, AttachmentPart part) throws SOAPException {
		String contentId = part.getContentId();
		// Stores the DataHandler itself, not decoded content, so the caller reads the data through
		// it.
		java.lang.Object value = part.getDataHandler();
		attachments.put(contentId, value);
	}

	/**
	 * On a fault, it joins the element children of the fault detail, or of the fault itself when
	 * there is no detail, into one XML string. If that string starts with "<faultcode", no typed
	 * fault is present: the text is printed and a RuntimeException is thrown. Otherwise the XML is
	 * unmarshalled into a ServiceFaultException, which is thrown.
	 */
	public static Object[] processReturnedMessage(String style, SOAPMessage resMessage) throws ServiceFaultException, javax.xml.soap.SOAPException {
		SOAPBody body = resMessage.getSOAPBody();
		if (body.hasFault()) {
			SOAPFault fault = body.getFault();
			Detail detail = fault.getDetail();
			NodeList nl;
			if (detail != null) {
				nl = detail.getChildNodes();
			} else {
				nl = fault.getChildNodes();
			}
			String faultXml = getElementValues(nl);
			if (faultXml.startsWith("<faultcode")) {
			    System.err.println(faultXml);
			    throw new java.lang.RuntimeException("failed to call web service,see messages above.");
			} 
			
			throw processFaultMessage(faultXml);
		}
		
		// Prefixes declared on the body and on the envelope are gathered here. The envelope's
		// prefixes are resolved through the body, which inherits the envelope's declarations.
		Map<String,String> ns = new HashMap<String,String>();
		NodeList nl = body.getChildNodes();
		Iterator it = body.getNamespacePrefixes(); 
		while(it.hasNext()) {
		    String prefix = (String)it.next();
		    ns.put(prefix, body.lookupNamespaceURI(prefix));
		}
		it = resMessage.getSOAPPart().getEnvelope().getNamespacePrefixes(); 
		while(it.hasNext()) {
		    String prefix = (String)it.next();
		    ns.put(prefix, body.lookupNamespaceURI(prefix));
		}
		
		// The result is null when the body has no element child.
		String xml = getFirstElementValue(style, nl, ns);
		return xml == null ? null : TransformerUtil.unmarshall(xml);
	}
	
	/**
	 * Builds the exception and returns it rather than throwing it; the caller throws it. A null
	 * unmarshalled object leaves the exception without a fault object. XML that cannot be
	 * unmarshalled becomes a RuntimeException whose message is that XML.
	 */
	public static ServiceFaultException processFaultMessage(String faultXML) {
		try {
			Object object = new XmlSerializer().unmarshall(faultXML);
			ServiceFaultException e = new ServiceFaultException();
			if (object != null) {
				e.setFaultObject(object);
			}
			return e;
		} catch (com.allavan.data.serialize.SerializeException e) {
			throw new java.lang.RuntimeException(faultXML);
		}
	}

	/**
	 * Node type 1 is ELEMENT_NODE. Text and comment nodes before the first element are skipped,
	 * and null is returned when there is no element.
	 */
	public static String getFirstElementValue(NodeList nl) {
		for (int i = 0; i < nl.getLength(); i++) {
			Node n = nl.item(i);
			if (n.getNodeType() == 1) {
				return XmlUtil.node2String(n);
			}
		}
		return null;
	}
	
	/**
	 * In any style other than "rpc", the first element child of the body is the result itself.
	 */
	public static String getFirstElementValue(String style, NodeList nl, Map<String,String> ns) {
		for (int i = 0; i < nl.getLength(); i++) {
			Node n = nl.item(i);
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				// In the rpc style the result is the first element inside the wrapper element. If
				// the wrapper has no element child, the wrapper element itself is used.
				if ("rpc".equals(style)) {
					Node wrapper = n;
					NodeList cns = ((Element)n).getChildNodes();
					for(int j=0;j<cns.getLength();j++) {
						n = cns.item(j);
						if (n.getNodeType() == Node.ELEMENT_NODE) {
							break;
						}
					}
					// If no child was an element, n now holds the last child examined, so it falls
					// back to the wrapper.
					if (n.getNodeType() != Node.ELEMENT_NODE) {
						n = wrapper;
					}
				}
				// Copies the gathered namespace declarations onto the chosen element, so its
				// serialized text still resolves prefixes declared higher up; for example, an
				// "ns1" prefix declared on the envelope appears as xmlns:ns1 on the element. This
				// changes the reply's DOM.
				for(String prefix : ns.keySet()) {
				    ((Element)n).setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + prefix, ns.get(prefix));
				}
				return XmlUtil.node2String(n);
			}
		}
		return null;
	}

	/**
	 * Concatenates every element child and drops text nodes such as whitespace; the result is ""
	 * when there are none.
	 */
	public static String getElementValues(NodeList nl) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < nl.getLength(); i++) {
			Node n = nl.item(i);
			if (n.getNodeType() == 1) {
				sb.append(XmlUtil.node2String(n, false, false));
			}
		}
		return sb.toString();
	}

	/**
	 * Throws WSDLException when the WSDL cannot be read, and a RuntimeException when the service,
	 * port, binding or operation is not found. The service is looked up by its name in the WSDL's
	 * target namespace only.
	 */
	public static SOAPOperationInfo getPartElementQName(String wsdlLocation, String serviceName, String portName, String operationName) throws WSDLException{
        SOAPOperationInfo soapOp = new SOAPOperationInfo();
        
		WSDLReaderImpl wsdl = new WSDLReaderImpl();
		Definition def = wsdl.readWSDL(wsdlLocation);
		Map services = def.getServices();
		Service service = (Service) services.get(new javax.xml.namespace.QName(def.getTargetNamespace(), serviceName));
		if (service == null)
			throw new java.lang.RuntimeException("service not found in \"" + wsdlLocation + "\":" + serviceName);

		Map ports = service.getPorts();
		Port port = (Port) ports.get(portName);
		if (port == null){
			throw new java.lang.RuntimeException("port not found in service \"" + serviceName + "\":" + portName);
		}

		Binding binding = port.getBinding();
		if (binding == null) {
			throw new java.lang.RuntimeException("no binding defined for port:" + portName);
		}

		// The endpoint comes from the first SOAP 1.1 or 1.2 address found; if the port has
		// neither, no endpoint is set.
		List extEles = port.getExtensibilityElements();
		for (Object ee : extEles) {
			if (ee instanceof javax.wsdl.extensions.soap.SOAPAddress) {
				SOAPAddress addr = (SOAPAddress) ee;
				soapOp.setEndpoint(addr.getLocationURI());
                break;
			} else if (ee instanceof javax.wsdl.extensions.soap12.SOAP12Address) {
                SOAP12Address addr = (SOAP12Address) ee;
                soapOp.setEndpoint(addr.getLocationURI());
                break;
			}
		}
		
		// Binding-level style: the loop stops at the first binding element with a non-null style.
		// A SOAP12Binding marks the protocol as SOAP 1.2 even when its style is null.
		extEles = binding.getExtensibilityElements();
		for (Object ee : extEles) {
			if (ee instanceof javax.wsdl.extensions.soap.SOAPBinding) {
				String style = ((javax.wsdl.extensions.soap.SOAPBinding) ee).getStyle();
				if (style != null){
                    soapOp.setStyle(style);
                    break;
				}
			} else if(ee instanceof SOAP12Binding) {
                soapOp.setProtocal("SOAP 1.2 Protocol");
                String style = ((SOAP12Binding) ee).getStyle();
                if (style != null){
                    soapOp.setStyle(style);
                    break;
                }
			}
		}
		
		// The first port-type operation whose name matches is used; an operation-level style
		// overrides the binding-level one.
		PortType pt = binding.getPortType();
		List list = pt.getOperations();
		for (int i = 0; i < list.size(); i++) {
			Operation op = (Operation) list.get(i);
			if (op.getName().equals(operationName)) {
			    
			    soapOp.setName(op.getName());
			    
				// The binding operation is looked up by name alone, with null input and output
				// names.
				BindingOperation bindingOperation = binding.getBindingOperation(op.getName(), null, null);
				extEles = bindingOperation.getExtensibilityElements();
				for (Object pp : extEles) {
					if (pp instanceof javax.wsdl.extensions.soap.SOAPOperation) {
						SOAPOperation bindingOp = (javax.wsdl.extensions.soap.SOAPOperation) pp;
						String style = bindingOp.getStyle();
						if (style != null)
						    soapOp.setStyle(style);
						soapOp.setSoapActionURI(bindingOp.getSoapActionURI());
						// Takes the body namespace from the binding input. The SOAP 1.1 branch
						// reads only soap:body; the SOAP 1.2 branch accepts both kinds, and the
						// last match wins.
						List pps = bindingOperation.getBindingInput().getExtensibilityElements();
						for (Object o : pps){
							if (o instanceof javax.wsdl.extensions.soap.SOAPBody) 
							    soapOp.setBodyNS(((javax.wsdl.extensions.soap.SOAPBody) o).getNamespaceURI());
						}
						break;
					} else if (pp instanceof javax.wsdl.extensions.soap12.SOAP12Operation) {
					    javax.wsdl.extensions.soap12.SOAP12Operation bindingOp = (javax.wsdl.extensions.soap12.SOAP12Operation) pp;
                        String style = bindingOp.getStyle();
                        if (style != null)
                            soapOp.setStyle(style);
                        soapOp.setSoapActionURI(bindingOp.getSoapActionURI());
                        List pps = bindingOperation.getBindingInput().getExtensibilityElements();
                        for (Object o : pps){
                            if (o instanceof javax.wsdl.extensions.soap.SOAPBody) 
                                soapOp.setBodyNS(((javax.wsdl.extensions.soap.SOAPBody) o).getNamespaceURI());
                            if (o instanceof javax.wsdl.extensions.soap12.SOAP12Body) 
                                soapOp.setBodyNS(((javax.wsdl.extensions.soap12.SOAP12Body) o).getNamespaceURI());
                        }
                        break;
                    }
				}
				
				// The input and output messages are resolved separately. Operations without an
				// output get no outputs.
				javax.wsdl.Input opInput = op.getInput();
				
				// get message parts
				LinkedHashMap<String,SOAPBodyPartInfo> inputMessageParts = parseMessage(opInput.getMessage());

				// The input parts are resolved against the binding input's body and MIME elements,
				// in WSDL part order.
				BindingInput bindingInput = bindingOperation.getBindingInput();
				List  inputs = parseInputOutput(bindingInput.getExtensibilityElements(), inputMessageParts);
				soapOp.getInputs().addAll(inputs);
				
				javax.wsdl.Output opOutput = op.getOutput();
				if (opOutput != null) {
				// get output message parts
				LinkedHashMap<String,SOAPBodyPartInfo> outputMessageParts = parseMessage(opOutput.getMessage());
				BindingOutput bindingOutput = bindingOperation.getBindingOutput();
				List  outputs = parseInputOutput(bindingOutput.getExtensibilityElements(), outputMessageParts);
				soapOp.getOutputs().addAll(outputs);
				}
				
				return soapOp;
			}
		}
		// Reached only when no operation in the port type has the requested name.
		throw new java.lang.RuntimeException("operation not found:" + operationName);
	}
	
	/**
	 * Keys are part names in WSDL order. A part defined by element gets a null name and the
	 * element QName, and a part defined by type gets its own name and the type QName. A null
	 * message gives an empty map.
	 */
	private static LinkedHashMap<String, SOAPBodyPartInfo> parseMessage(Message message) {
		LinkedHashMap<String,SOAPBodyPartInfo> messageParts = new LinkedHashMap<String,SOAPBodyPartInfo>();
		
		if(message != null) {
			List parts = message.getOrderedParts(null);
			for(Object p : parts) {
				javax.wsdl.Part part = (javax.wsdl.Part)p;
				
				if (part.getElementName() != null) {
					messageParts.put(part.getName(), new SOAPBodyPartInfo(null,((javax.wsdl.Part)p).getElementName()));
				} else {
					messageParts.put(part.getName(), new SOAPBodyPartInfo(part.getName(),((javax.wsdl.Part)p).getTypeName()));
				}
			}
		}
		return messageParts;
	}

	/**
	 * Only multipart-related and SOAP body elements add entries, and other elements are ignored.
	 * The list can mix SOAPBodyPartInfo and MIMEContentInfo objects.
	 */
	private static List parseInputOutput(List extElements,LinkedHashMap<String, SOAPBodyPartInfo> messageParts) {
		List result =  new ArrayList();
		if(extElements != null && extElements.size()>0) {
			for(Object o : extElements) {
				if (o instanceof MIMEMultipartRelated) {
					result.addAll(parseMimeMultiPartRelated((MIMEMultipartRelated)o, messageParts));
				} else if(o instanceof javax.wsdl.extensions.soap.SOAPBody) {
					result.addAll(parseSOAPBody((javax.wsdl.extensions.soap.SOAPBody)o, messageParts));
				} else if(o instanceof javax.wsdl.extensions.soap12.SOAP12Body) {
				    result.addAll(parseSOAPBody((javax.wsdl.extensions.soap12.SOAP12Body)o, messageParts));
				}
			}
		}
		return result;
	}
	
	/**
	 * Each MIME part contributes its body parts, or a MIMEContentInfo built from the part name and
	 * content type.
	 */
	private static List parseMimeMultiPartRelated(MIMEMultipartRelated mmr,LinkedHashMap<String, SOAPBodyPartInfo> messageParts) {
		List mimeContents = new ArrayList();
		
		List mimeParts = mmr.getMIMEParts();
		if(mimeParts != null) {
			for(Object mp : mimeParts) {
				MIMEPart mpart = (MIMEPart)mp;
				List extElements = mpart.getExtensibilityElements();
				for(Object extEle : extElements) {
					if (extEle instanceof javax.wsdl.extensions.soap.SOAPBody) {
						mimeContents.addAll(parseSOAPBody((javax.wsdl.extensions.soap.SOAPBody)extEle, messageParts));
					}else if (extEle instanceof SOAP12Body) {
                        mimeContents.addAll(parseSOAPBody((SOAP12Body) extEle, messageParts));
                    } else if (extEle instanceof MIMEContent) {
						MIMEContent mimeContent = (MIMEContent)extEle;
						mimeContents.add(new MIMEContentInfo(mimeContent.getPart(), mimeContent.getType()));
					} else if (extEle instanceof MIMEMultipartRelated) {
						parseMimeMultiPartRelated((MIMEMultipartRelated)extEle, messageParts);
					}
				}
			}
		}
		return mimeContents;
	}
	
	/**
	 * When parts is absent (null), every message part is included, in order. When parts lists
	 * names, those parts are included in the listed order, and a name not in the message adds
	 * null. An empty list adds nothing.
	 */
	private static List parseSOAPBody(javax.wsdl.extensions.soap.SOAPBody soapBody,LinkedHashMap<String, SOAPBodyPartInfo> messageParts) {
		List list =new ArrayList();
		List parts = soapBody.getParts();
		if(parts == null) {
			list.addAll(messageParts.values());
		}else if(parts.size()>0) {
			for(Object part : parts) {
				list.add(messageParts.get(part));
			}
		}
		return list;
	}
    /**
     * Applies the same rules to a SOAP 1.2 body.
     */
    private static List parseSOAPBody(SOAP12Body soapBody,LinkedHashMap<String, SOAPBodyPartInfo> messageParts) {
        List list =new ArrayList();
        List parts = soapBody.getParts();
        if(parts == null) {
            list.addAll(messageParts.values());
        }else if(parts.size()>0) {
            for(Object part : parts) {
                list.add(messageParts.get(part));
            }
        }
        return list;
    }

	/**
	 * Reads until read returns -1 and decodes the bytes with the platform default charset; the
	 * stream is not closed here.
	 */
	public static String readStream(InputStream is) throws IOException {
		byte[] buf = new byte[4096];
		ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
		int read;
		while ((read = is.read(buf)) >= 0) {
			baos.write(buf, 0, read);
		}

		baos.flush();
		baos.close();
		return new String(baos.toByteArray());
	}

	/**
	 * Holds the whole stream in memory; mashallAttachment uses it for InputStream attachments.
	 */
	public static byte[] readStream2(InputStream is) throws IOException {
		byte[] buf = new byte[4096];
		ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
		int read;
		while ((read = is.read(buf)) >= 0) {
			baos.write(buf, 0, read);
		}
		
		baos.flush();
		baos.close();
		return baos.toByteArray();
	}

	/**
	 * Reads characters to the end with no decoding step; the reader is left open.
	 */
	public static String readReader(Reader is) throws IOException {
		char[] buf = new char[4096];
		CharArrayWriter baos = new CharArrayWriter(4096);
		int read;
		while ((read = is.read(buf)) >= 0) {
			baos.write(buf, 0, read);
		}

		return new String(baos.toCharArray());
	}
	
	/**
	 * 替换字符串中被模板括起来的替代字符
	 * 
	 * 说明：
	 * prefix表示模块的前缀，suffix表示模板的后缀，两者之间为模板的键
	 * eg.字符串如下：我的姓名是${name},名字是${firstName},名字是${lastName},年龄是${age}
	 * prefix = ${  suffix = }
	 * 
	 * */
	public static String replace(String src,String prefix,String suffix,RuntimeContext props){
		// Example: src "a${x}b" with prefix "${", suffix "}" and x → 1 gives "a1b". A key missing
		// from props gives "", so "a${y}b" becomes "ab". An empty prefix returns src unchanged.
		int len1 = prefix.length();
		int len2 = suffix.length();
		
		StringBuffer sb = new StringBuffer();
		
		int index1 = src.indexOf(prefix);
		
		while(index1 >= 0){
			sb.append(src.substring(0,index1));
			
			src = src.substring(index1 + len1);
			
			// a doubled prefix stops any further substitution
			if(src.startsWith(prefix)){
				// For example, "${${x}" comes back as "${${x}": the prefix is appended here and
				// the rest is appended unchanged after the loop.
				sb.append(prefix);
				break;
			}
			
			int index2 = src.indexOf(suffix);
			
			// A prefix without a closing suffix is kept as text; for example, "a${x" stays "a${x".
			if(index2 < 0){
				sb.append(prefix);
				break;
			}
			
			String t = src.substring(0,index2);
			
			// props must not be null; the value's toString() is inserted, and its contents are not
			// scanned again.
			Object o = props.get(t);
			
			String sp;
			if(o == null)
				sp = "";
			else
				sp = o.toString();
			
			sb.append(sp);
			
			// Scanning continues after the suffix, so several placeholders in one string are each
			// replaced.
			src = src.substring(index2 + len2);
			
			index1 = src.indexOf(prefix);
		}
		
		sb.append(src);
		
		return new String(sb);
	}
}
