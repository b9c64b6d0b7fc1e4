/*
 * Copies the SessionContext and RequestContext sections found under root/data of an XML message
 * into the session and request contexts of the current DataContextManager. Either entry point
 * parses a string or takes a node, then fills the session before the request. Each section is
 * optional and is handled on its own.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.serialize.XMLSerializer;
import com.allavan.system.utility.XmlUtil;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DataContextUtil {

	/**
	 * 根据字符串初始化SessionContext和RequestContext
	 */
	public static void prepareDataByString(String xmlString) {
		try {
			// A parse failure is rethrown unchecked, so neither context is touched.
			Document document = XmlUtil.parseString(xmlString);
			buildSession(document);
			buildRequest(document);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void prepareDataByNode(Node node) {
		buildSession(node);
		buildRequest(node);
	}

	private static void buildSession(Node node) {
		Element paramNode = (Element) XmlUtil.findNode(node, "root/data/SessionContext");
		if (paramNode == null) {
			return;
		}

		// Child __type values become java: class names, and the section itself is marked as a
		// HashMap, so unmarshalling yields one map entry per child.
		ElementDataUtil.convertChildrenType(paramNode);
		paramNode.setAttribute("__type", "java:java.util.HashMap");

		IDataContext session = DataContextManager.current().getSessionCtx();

		XMLSerializer xmls = new XMLSerializer();
		try {
			Map dataMap = (Map) xmls.unmarshall(paramNode);
			for (Object key : dataMap.keySet()) {
				session.set((String) key, dataMap.get(key));
			}
		} catch (Exception e) {
			// Errors are printed, not thrown; entries copied before the failure stay set.
			e.printStackTrace();
		}
	}

	private static void buildRequest(Node node) {
		Element paramNode = (Element) XmlUtil.findNode(node, "root/data/RequestContext");
		if (paramNode == null) {
			return;
		}

		ElementDataUtil.convertChildrenType(paramNode);
		paramNode.setAttribute("__type", "java:java.util.HashMap");

		IDataContext requestCtx = DataContextManager.current().getRequestCtx();

		XMLSerializer xmls = new XMLSerializer();
		try {
			Map dataMap = (Map) xmls.unmarshall(paramNode);
			for (Object key : dataMap.keySet()) {
				requestCtx.set((String) key, dataMap.get(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
