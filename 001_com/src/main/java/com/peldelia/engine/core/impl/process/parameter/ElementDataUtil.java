/*
 * Rewrites the __type attribute of an element's direct child elements from a show-type name to a
 * java: class name, before the XML is unmarshalled.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.peldelia.ext.data.sdo.type.EOSShowTypes;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 转换 XML 元素 __type 属性中的类型。
 * 
 */
public class ElementDataUtil {

	public static void convertElementType(Element elem) {
		String type = elem.getAttribute("__type");

		try {
			if (type != null) {
				String javaType = EOSShowTypes.getJavaTypeByShowType(type);
				// Types with no mapping keep their original value, and lookup errors are ignored.
				if (javaType != null) {
					elem.setAttribute("__type", "java:" + javaType);
				}
			}
		} catch (Exception e) {
			// ignore
		}
	}

	public static void convertChildrenType(Element elem) {
		NodeList nodes = elem.getChildNodes();
		convertNodesType(nodes);
	}

	public static void convertNodesType(NodeList nodes) {
		// Only one level is visited; text and other non-element nodes are skipped.
		for (int i = 0; i < nodes.getLength(); i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				convertElementType((Element) node);
			}
		}
	}
}
