/*
 * Reads the Ajax request body as XML, stores each key/value pair under root/params through
 * setValue, and keeps the parsed document in xmlDom. beforeBuildContext later takes the children
 * of root/data named after each variable and tags them with collection and type attributes. It
 * moves them under a mapData element typed as a HashMap, unmarshalls that into a map, and copies
 * each entry into the data context. init must run first, since beforeBuildContext reads xmlDom.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.serialize.XMLSerializer;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.engine.core.IVariable;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * ajax调用参数集合
 *
 */
public class AjaxParameterSet extends AbstractParameterSet {

	private static final Logger logger = TraceLoggerFactory
			.getLogger(AjaxParameterSet.class);
	
	private Document xmlDom;
	/**
	 * Attribute name that carries the type hint for each element, as a prefix and name, e.g.
	 * "java:java.util.HashMap".
	 */
	public static final String PRIVATE_TYPE = "__type";
	
	public void init() {
		StringBuffer buffer = new StringBuffer();
		try {
			BufferedReader in = request.getReader();
			String line;
			// Lines are appended without separators, so line breaks in the body are lost.
			while((line = in.readLine()) != null ){
				buffer.append(line);
			}
		} catch (IOException e1) {
			// A read failure is only printed; parsing still goes on with whatever was read.
			e1.printStackTrace();
		}
		
		try {
			// An empty or blank body becomes an empty root, so parsing succeeds and no params are
			// set.
			if(buffer.toString().trim().equals("")){
				buffer.append("<root><params></params><data></data></root>");
			}
			Document document = XmlUtil.parseString(buffer.toString());
			Node paramNode = XmlUtil.findNode(document, "root/params");
			if(paramNode != null) {
				NodeList params = XmlUtil.findNodes(document, "root/params/param");
				for(int i = 0; i < params.getLength(); i++) {
					String name = XmlUtil.getNodeValue(params.item(i), "key");
					String value = XmlUtil.getNodeValue(params.item(i), "value");
					setValue(name,value);
				}
			}
			setXmlDom(document);
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
		
	}
	
	public void beforeBuildContext(IVariable[] vars,IDataContext context) {
		// 获取 data 节点
		Node dataNode = XmlUtil.findNode(xmlDom, "root/data");
		// 构造mapData作为最终xml模型.
		XMLSerializer xmls = new XMLSerializer();
		// The new element is created in the same document, so the data children can be appended to
		// it directly.
		Document document = dataNode.getOwnerDocument();
		Element mapData = document.createElement("mapData");		
		// 设置元素Element的类型为HashMap.
		mapData.setAttribute(PRIVATE_TYPE, "java:java.util.HashMap");		

		// 获取节点
		for(IVariable var : vars) {
			String name = var.getName();
			NodeList nodes = XmlUtil.findNodes(dataNode, name);
			int len = nodes.getLength();
			for(int i = 0; i < len; i++) {
				Element elem = (Element)nodes.item(i);
				buildElement(elem, var);
				// Appending moves the element out of the data node into mapData.
				mapData.appendChild(elem);
			}
		}
		
		if (logger.isDebugEnabled()) {
			logger.debug("Ajax parameter XML: [" + XmlUtil.node2String(mapData) + "]");
		}
		
		try {
			Map dataMap = (Map) xmls.unmarshall(mapData);
			Iterator keyIt = dataMap.keySet().iterator();
			while (keyIt.hasNext()) {
				String key = (String) keyIt.next();
				context.set(key, dataMap.get(key));	
			}
		} catch(Exception e) {
			throw new EOSRuntimeException(ExceptionConstant.EOSParameterSetException_16100800, "cannot unmarshall xml to object!",e);
		}
		
		// 设置服务端变量.
		instanceServerVars(vars, context);
		
	}
	
	/**
	 * 构造Element.
	 * @param elem
	 * @param var
	 */
	private void buildElement(Element elem, IVariable var) {
		if(elem != null) {
			boolean isCollection = false;
			if(var.isArray()) {
				elem.setAttribute("__collection", "array");
				isCollection = true;
			}
			// Later checks overwrite the attribute, so a type that is both a List and a Set ends
			// up tagged "set".
			if(List.class.isAssignableFrom(var.getTypeClass())) {
				elem.setAttribute("__collection", "list");
				isCollection = true;
			}
			if(Set.class.isAssignableFrom(var.getTypeClass())) {
				elem.setAttribute("__collection", "set");
				isCollection = true;
			}
			
			// 调整类型.
			dropForeignTypes(elem, var.getTypeClass());
			String __type = elem.getAttribute(PRIVATE_TYPE);
			if(var.isDataObject()) {
				String oldType = elem.getAttribute(PRIVATE_TYPE);
				// DOM getAttribute returns an empty string when the attribute is absent, so this
				// takes the sdo: type from the variable.
				if(oldType == null || oldType.trim().equals("")) {
					__type = "sdo:" + var.getDataObjectType();
				}
				else {
					__type = oldType;
				}
			}
			else {
				// Collections and interfaces keep any type already on the element; e.g. a plain
				// Integer variable gets "java:java.lang.Integer".
				if(!isCollection && !var.getTypeClass().isInterface()) {
					__type = "java:" + var.getTypeClass().getName();
				}
			}
			elem.setAttribute(PRIVATE_TYPE, __type);
		}
	}

	/**
	 * @return Returns the xmlDom.
	 */
	public Document getXmlDom() {
		return xmlDom;
	}

	/**
	 * @param xmlDom The xmlDom to set.
	 */
	public void setXmlDom(Document xmlDom) {
		this.xmlDom = xmlDom;
	}
	

}
