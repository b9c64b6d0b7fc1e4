/*
 * Stand-in for the hosting platform: object <-> XML text, used for SOAP headers, bodies and
 * faults. DataObjects are written and read as schema XML by EclipseLink SDO (XMLHelper) when
 * their element or xsi:type is known to it; everything else goes through the __type format of
 * com.allavan.data.serialize.XMLSerializer. Text without __type and without child elements reads
 * as a String, with child elements as a HashMap.
 */
package com.peldelia.ext.data.nserialize;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import com.allavan.data.serialize.SerializeException;
import com.allavan.data.serialize.XMLSerializer;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XMLHelper;
import commonj.sdo.helper.XSDHelper;

public class XmlSerializer {

	private final XMLSerializer serializer = new XMLSerializer();

	public String marshallToString(Object value, String rootName) {
		if (value instanceof DataObject) {
			DataObject object = (DataObject) value;
			String xml = XMLHelper.INSTANCE.save(object, object.getType().getURI(), rootName);
			if (xml.startsWith("<?xml")) {
				xml = xml.substring(xml.indexOf("?>") + 2).trim();
			}
			return xml;
		}
		try {
			Element element = serializer.marshall(value, rootName);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(element), new StreamResult(out));
			return out.toString();
		} catch (SerializeException e) {
			throw e;
		} catch (Exception e) {
			throw new SerializeException("cannot write XML: " + e.getMessage(), e);
		}
	}

	public Object unmarshall(String xml) {
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler()); // report by exception only, not on stderr
			root = builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			throw new SerializeException("not XML: " + e.getMessage(), e);
		}
		String xsiType = root.getAttributeNS(XMLConstants.W3C_XML_SCHEMA_INSTANCE_NS_URI, "type");
		if (xsiType.length() > 0 && XMLConstants.W3C_XML_SCHEMA_NS_URI.equals(
				root.lookupNamespaceURI(xsiType.indexOf(':') > 0 ? xsiType.substring(0, xsiType.indexOf(':')) : null))) {
			// a simple XSD value, e.g. an rpc-style result part
			return root.getTextContent();
		}
		if (!root.hasAttribute(XMLSerializer.TYPE) && (xsiType.length() > 0 || isGlobalElement(root))) {
			try {
				return XMLHelper.INSTANCE.load(xml).getRootObject();
			} catch (RuntimeException e) {
				throw new SerializeException("cannot read <" + root.getNodeName() + ">: " + e.getMessage(), e);
			}
		}
		return serializer.unmarshall(root);
	}

	/** Whether SDO knows the element as a global element of a defined schema. */
	private static boolean isGlobalElement(Element root) {
		String name = root.getLocalName() != null ? root.getLocalName() : root.getNodeName();
		String uri = root.getNamespaceURI();
		return XSDHelper.INSTANCE.getGlobalProperty(uri, name, true) != null;
	}
}
