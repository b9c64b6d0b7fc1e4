/*
 * Stand-in for the hosting platform: reads WSDL documents with wsdl4j and keeps them by URL (a
 * local file is read again when it changes). A read WSDL gives the endpoint of a service port and,
 * for the Caller, the SOAP description of an operation and the XML schemas of its types.
 */
package com.peldelia.ext.infra.wsclient;

import com.peldelia.engine.core.impl.helper.SOAPOperationInfo;
import com.peldelia.engine.core.impl.helper.WebServiceCaller;

import commonj.sdo.helper.XSDHelper;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.Types;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.schema.Schema;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap12.SOAP12Address;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;
import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WSDLCache {

	private static final Map<String, WSDLInfo> CACHE = new ConcurrentHashMap<String, WSDLInfo>();

	public static WSDLInfo getWSDL(URL wsdl) throws WSDLException {
		String key = wsdl.toString();
		long modified = lastModified(wsdl);
		WSDLInfo info = CACHE.get(key);
		if (info == null || info.modified != modified) {
			WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
			reader.setFeature("javax.wsdl.verbose", false);
			info = new WSDLInfo(wsdl, reader.readWSDL(key), modified);
			CACHE.put(key, info);
		}
		return info;
	}

	private static long lastModified(URL url) {
		if (!"file".equals(url.getProtocol())) {
			return 0;
		}
		try {
			return new File(url.toURI()).lastModified();
		} catch (URISyntaxException e) {
			return new File(url.getPath()).lastModified();
		}
	}

	static String toXml(Node node) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter writer = new StringWriter();
			transformer.transform(new DOMSource(node), new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * One read WSDL document.
	 */
	public static class WSDLInfo {

		private final URL url;

		private final Definition definition;

		private final long modified;

		private final Map<String, SOAPOperationInfo> operations = new ConcurrentHashMap<String, SOAPOperationInfo>();

		WSDLInfo(URL url, Definition definition, long modified) {
			this.url = url;
			this.definition = definition;
			this.modified = modified;
		}

		/**
		 * The address (soap:address or soap12:address) of a port of a service of the WSDL's target
		 * namespace.
		 */
		public String getEndpoint(String serviceName, String portName) {
			Service service = definition.getService(new QName(definition.getTargetNamespace(), serviceName));
			Port port = service == null ? null : service.getPort(portName);
			if (port == null) {
				throw new IllegalArgumentException("no port " + serviceName + "/" + portName + " in " + url);
			}
			for (Object ext : port.getExtensibilityElements()) {
				if (ext instanceof SOAPAddress) {
					return ((SOAPAddress) ext).getLocationURI();
				} else if (ext instanceof SOAP12Address) {
					return ((SOAP12Address) ext).getLocationURI();
				}
			}
			throw new IllegalArgumentException("no SOAP address for port " + serviceName + "/" + portName + " in " + url);
		}

		/**
		 * Style, SOAP action, body namespace and parts of an operation, as the engine's
		 * WebServiceCaller reads them from the WSDL.
		 */
		SOAPOperationInfo getOperation(String serviceName, String portName, String operationName) throws WSDLException {
			String key = serviceName + "/" + portName + "/" + operationName;
			SOAPOperationInfo operation = operations.get(key);
			if (operation == null) {
				operation = WebServiceCaller.getPartElementQName(url.toString(), serviceName, portName, operationName);
				operations.put(key, operation);
			}
			return operation;
		}

		/**
		 * Makes the schemas of the WSDL's types known to SDO, so that parts can be turned into
		 * data objects and back. Namespace prefixes declared on the WSDL root are copied onto each
		 * schema, which is read on its own.
		 */
		synchronized void defineSchemas() {
			Types types = definition.getTypes();
			if (types == null) {
				return;
			}
			for (Object ext : types.getExtensibilityElements()) {
				if (!(ext instanceof Schema)) {
					continue;
				}
				Element schema = (Element) ((Schema) ext).getElement().cloneNode(true);
				for (Object o : definition.getNamespaces().entrySet()) {
					Map.Entry entry = (Map.Entry) o;
					String prefix = (String) entry.getKey();
					String attribute = prefix.length() == 0 ? "xmlns" : "xmlns:" + prefix;
					if (!schema.hasAttribute(attribute)) {
						schema.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, attribute, (String) entry.getValue());
					}
				}
				XSDHelper.INSTANCE.define(new StringReader(toXml(schema)), url.toString());
			}
		}
	}
}
