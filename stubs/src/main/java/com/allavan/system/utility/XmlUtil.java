/*
 * Stand-in for the hosting platform: DOM helpers over the JDK parser, XPath and Transformer.
 * Parsing is namespace aware; XPath expressions are evaluated relative to the given node
 * ("root/params" from a Document finds the params under the root element).
 */
package com.allavan.system.utility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import com.allavan.system.exception.EOSRuntimeException;

public class XmlUtil {

	private static DocumentBuilder newBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder();
	}

	private static Document parse(InputSource source) {
		try {
			return newBuilder().parse(source);
		} catch (Exception e) {
			throw new EOSRuntimeException(null, "cannot parse XML: " + e.getMessage(), e);
		}
	}

	/** Parses XML text; a malformed text throws an unchecked EOSRuntimeException. */
	public static Document parseString(String xml) {
		return parse(new InputSource(new StringReader(xml)));
	}

	/** Parses XML text that has no encoding in its header, reading it in the given encoding. */
	public static Document parseStringThrowsException(String xml, String encoding)
			throws ParserConfigurationException, SAXException, IOException {
		InputSource source;
		if (encoding == null) {
			source = new InputSource(new StringReader(xml));
		} else {
			source = new InputSource(new ByteArrayInputStream(xml.getBytes(encoding)));
			source.setEncoding(encoding);
		}
		return newBuilder().parse(source);
	}

	public static Document parseFile(String path) {
		return parse(new InputSource(new File(path).toURI().toString()));
	}

	public static Document parseStream(InputStream in) {
		return parse(new InputSource(in));
	}

	private static Object evaluate(Node node, String xpath, javax.xml.namespace.QName type) {
		try {
			return XPathFactory.newInstance().newXPath().evaluate(xpath, node, type);
		} catch (XPathExpressionException e) {
			throw new EOSRuntimeException(null, "bad XPath " + xpath, e);
		}
	}

	/** First node the XPath finds from node, or null. */
	public static Node findNode(Node node, String xpath) {
		return (Node) evaluate(node, xpath, XPathConstants.NODE);
	}

	/** All nodes the XPath finds from node (empty list when none). */
	public static NodeList findNodes(Node node, String xpath) {
		return (NodeList) evaluate(node, xpath, XPathConstants.NODESET);
	}

	/** Text of the first node the XPath finds from node, or null when none. */
	public static String getNodeValue(Node node, String xpath) {
		Node found = findNode(node, xpath);
		return found == null ? null : found.getTextContent();
	}

	/** Text content of the element. */
	public static String getNodeValue(Element element) {
		return element == null ? null : element.getTextContent();
	}

	/** The node as XML text, not indented and without an XML declaration. */
	public static String node2String(Node node) {
		return node2String(node, false, false);
	}

	/**
	 * The node as XML text.
	 * @param indent whether to indent the output
	 * @param xmlDeclaration whether to start with an XML declaration
	 */
	public static String node2String(Node node, boolean indent, boolean xmlDeclaration) {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, xmlDeclaration ? "no" : "yes");
			transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
			StringWriter out = new StringWriter();
			transformer.transform(new DOMSource(node), new StreamResult(out));
			return out.toString();
		} catch (TransformerException e) {
			throw new EOSRuntimeException(null, "cannot write XML", e);
		}
	}
}
