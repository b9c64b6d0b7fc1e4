/*
 * Turns an Ajax request's URL-encoded XML parameter into request values and data-context entries.
 * init must run first: it decodes and parses the __ajaxParam request parameter, passes each
 * root/params/param key and value pair to setValue, and keeps the parsed document.
 * beforeBuildContext then moves each variable's matching root/data children under one mapData
 * element and tags them with __collection and __type through buildElement. It unmarshals that
 * element into a map and copies the non-null entries into the context, turning array values into
 * arrays typed by the variable.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.serialize.XMLSerializer;
import com.allavan.engine.core.IVariable;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.ext.access.http.processor.MultipartResolver;
import com.peldelia.ext.engine.core.ExceptionConstant;

import commonj.sdo.DataObject;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 参数格式为
 * <root>
 * <params></params>
 * <data></data>
 * </root>
 * 
 */
public class AjaxParameterSet extends AbstractParameterSet {

	private static final Logger logger = TraceLoggerFactory.getLogger(AjaxParameterSet.class);

	/**
	 * Set by init and read by beforeBuildContext, so it is null until init has run.
	 */
	private Document xmlDom;

	public static final String PRIVATE_TYPE = "__type";

	/**
	 * 获取XML中的第一行
	 */
	private static String getXMLHeader(String xml) {
		// The declaration counts only if at most two non-blank characters come before "<?"; for
		// example "  <?xml version=\"1.0\"?><root/>" returns "<?xml version=\"1.0\"?>", and any
		// other input returns an empty string.
		int start = xml.indexOf("<?");

		if (start != -1 && xml.substring(0, start).trim().length() <= 2) {
			int end = xml.indexOf("?>", start);
			if (end != -1) {
				return xml.substring(start, end + 2);
			}
		}

		return "";
	}

	public void init() {
		StringBuffer buffer = new StringBuffer();
		try {
			String ajaxParam = request.getParameter("__ajaxParam");
			if (ajaxParam == null) {
				// A missing parameter becomes an empty skeleton, so parsing still finds
				// root/params and root/data.
				ajaxParam = "<root><params></params><data></data></root>";
			}
			buffer = new StringBuffer(URLDecoder.decode(ajaxParam, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			logger.error(e1);
			throw new RuntimeException(e1);
		}

		// 初始化。
		try {

			// A parameter that decodes to blank text gets the same skeleton.
			if (buffer.toString().trim().equals("")) {
				buffer.append("<root><params></params><data></data></root>");
			}
			Document document = null;
			String xml = buffer.toString();
			// With no encoding in the declaration, the document is parsed with MultipartResolver's
			// encoding; otherwise the declared encoding is left to the parser.
			if (!getXMLHeader(xml).contains("encoding")) {
				String encoding = MultipartResolver.getEncoding();
				document = XmlUtil.parseStringThrowsException(xml, encoding);
			} else {
				document = XmlUtil.parseString(xml);
			}

			Node paramNode = XmlUtil.findNode(document, "root/params");
			if (paramNode != null) {
				NodeList params = XmlUtil.findNodes(document, "root/params/param");
				for (int i = 0; i < params.getLength(); i++) {
					String name = XmlUtil.getNodeValue(params.item(i), "key");
					String value = XmlUtil.getNodeValue(params.item(i), "value");
					setValue(name, value);
				}
			}

			setXmlDom(document);
		} catch (Exception e) {
			// Any parse or lookup failure is rethrown unchecked, so a malformed parameter stops
			// the request here.
			throw new RuntimeException(e);
		}
	}

	public void beforeBuildContext(IVariable[] vars, IDataContext context) {
		// Relies on init having stored a document that contains root/data; dataNode is used
		// without a null check.
		Node dataNode = XmlUtil.findNode(xmlDom, "root/data");

		XMLSerializer xmls = new XMLSerializer();
		Document document = dataNode.getOwnerDocument();
		Element mapData = document.createElement("mapData");
		// The HashMap type makes the unmarshaller return a Map keyed by the child elements' names.
		mapData.setAttribute("__type", "java:java.util.HashMap");

		for (IVariable variable : vars) {
			String name = variable.getName();
			NodeList nodes = XmlUtil.findNodes(dataNode, name);

			// 如果没有相应的参数节点，则跳过
			int len = nodes.getLength();
			for (int i = 0; i < len; i++) {
				Element elem = (Element) nodes.item(i);
				buildElement(elem, variable);
				// appendChild moves each element out of root/data into mapData, so the data
				// section is consumed by this call.
				mapData.appendChild(elem);
			}
		}

		if (logger.isDebugEnabled()) {
			logger.debug("Ajax parameter XML: [" + XmlUtil.node2String(mapData) + "]");
		}

		try {
			Map dataMap = (Map) xmls.unmarshall(mapData);

			for (IVariable variable : vars) {
				String name = variable.getName();
				Object value = dataMap.get(name);
				if (value != null) {
					// Array values are read as Object[] and copied into a new array whose element
					// class is the variable's type class.
					if (variable.isArray()) {
						Object[] arr = (Object[]) value;
						List list = new ArrayList();
						for (Object tempValue : arr) {
							list.add(tempValue);
						}
						context.set(name, list.toArray((Object[]) Array.newInstance(variable.getTypeClass(), 0)));
					} else {
						context.set(name, dataMap.get(name));
					}
				}
			}
		} catch (Exception e) {
			throw new EOSRuntimeException(ExceptionConstant.EOSParameterSetException_16100800, "cannot unmarshall xml to object!", e);
		}

		instanceServerVars(vars, context);
	}

	private void buildElement(Element elem, IVariable variable) {
		if (elem != null) {
			boolean isCollection = false;
			if (variable.isArray()) {
				elem.setAttribute("__collection", "array");
				isCollection = true;
			}
			// Later checks overwrite earlier ones, so an array variable whose type class is also a
			// List ends up tagged "list".
			if (List.class.isAssignableFrom(variable.getTypeClass())) {
				elem.setAttribute("__collection", "list");
				isCollection = true;
			}
			if (Set.class.isAssignableFrom(variable.getTypeClass())) {
				elem.setAttribute("__collection", "set");
				isCollection = true;
			}
			dropForeignTypes(elem, variable.getTypeClass());
			String __type = elem.getAttribute("__type");
			// A data object variable keeps a __type sent by the client; only an empty one becomes
			// "sdo:" plus the variable's data object type.
			if (variable.isDataObject()) {
				String oldType = elem.getAttribute("__type");
				if (oldType == null || oldType.trim().equals("")) {
					__type = "sdo:" + variable.getDataObjectType();
				} else {
					__type = oldType;
				}
			} else {
				Class typeClass = variable.getTypeClass();
				// Strips up to two array levels, so for DataObject[][] the DataObject class is
				// checked.
				if (variable.getTypeClass().isArray()) {
					typeClass = variable.getTypeClass().getComponentType();
				}

				Class componentType = typeClass;
				if (componentType.isArray()) {
					componentType = componentType.getComponentType();
				}

				if (DataObject.class.isAssignableFrom(componentType)) {
					String qName = getQName(componentType);
					if (qName != null) {
						__type = "sdo:" + qName;
					}
				} else if (!isCollection && !variable.getTypeClass().isInterface()) {
					__type = "java:" + variable.getTypeClass().getName();
				}
			}

			elem.setAttribute("__type", __type);
		}
	}

	/**
	 * 获取 xmlDom 的值。
	 * 
	 * @return 返回 xmlDom。
	 */
	public Document getXmlDom() {
		return xmlDom;
	}

	/**
	 * 设置 xmlDom 的值。
	 * 
	 * @param xmlDom
	 *            要设置的 xmlDom。
	 */
	public void setXmlDom(Document xmlDom) {
		this.xmlDom = xmlDom;
	}
}
