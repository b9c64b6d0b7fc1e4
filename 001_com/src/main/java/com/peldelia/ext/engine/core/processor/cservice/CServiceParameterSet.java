/*
 * Turns the request parameter "__ajaxParam" into process parameters and data-context values. init
 * must run first: it URL-decodes the XML, falling back to an empty root/params/data skeleton, and
 * parses it. It passes each root/params/param key and value to setValue, records the keys and
 * keeps the parsed document. beforeBuildContext then reads root/data from that stored document and
 * tags each element named after a variable with type and collection attributes. It moves those
 * elements under one mapData element, unmarshalls that into a map and writes each non-null value
 * into the context.
 */
package com.peldelia.ext.engine.core.processor.cservice;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.serialize.XMLSerializer;
import com.allavan.engine.core.IVariable;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.engine.core.impl.process.parameter.AbstractParameterSet;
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

public class CServiceParameterSet extends AbstractParameterSet {
	private static final Logger logger = TraceLoggerFactory.getLogger(CServiceParameterSet.class);
	private Document xmlDom;
	/**
	 * Attribute holding an element's target type; mapData is tagged as a HashMap so unmarshalling
	 * yields a Map keyed by element name.
	 */
	public static final String PRIVATE_TYPE = "__type";
	
	/**
	 * 判断字符串中是否包括xml头，若包括，则获取得到<?xml?>的标签类容；若不包括，则返回空
	 */
	private static String getXMLHeader(String str) {
		int start = str.indexOf("<?");
		// At most two non-blank characters may precede "<?"; for "  <?xml version='1.0'?><root/>"
		// this returns "<?xml version='1.0'?>", while "<root><?pi?>" returns "" because six
		// characters come first.
		if(start != -1 && str.substring(0, start).trim().length() <= 2) {
			int end = str.indexOf("?>", start);
			if(end != -1) {
				return str.substring(start, end + 2);
			}
		}
		// Also reached when the declaration has no closing "?>".
		return "";
	}

    /**
     * Param keys in document order, duplicates kept; assigned only when root/params exists.
     */
    private List keyList;

    public void init() {
    	try {
			// Must precede getParameter, since a servlet container applies the encoding only
			// before parameters are first read.
			request.setCharacterEncoding("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    	StringBuffer buffer = new StringBuffer();
		String ajaxParam = request.getParameter("__ajaxParam");
		if(ajaxParam==null) ajaxParam="<root><params></params><data></data></root>";
		try {
			// URLDecoder also turns '+' into a space, so a literal plus in the XML must arrive as
			// %2B.
			buffer = new StringBuffer(URLDecoder.decode(ajaxParam, "UTF-8"));
		} catch (UnsupportedEncodingException e1) {
			logger.error(e1);
			throw new RuntimeException(e1);
		}
		try {
			// A parameter that decodes to blank text is replaced by the skeleton so the parse
			// below has a root element.
			if(buffer.toString().trim().equals("")) {
				buffer.append("<root><params></params><data></data></root>");
			}
			Document document = null;
			String xml = buffer.toString();

			// Without a declared encoding the text is parsed with MultipartResolver's encoding;
			// otherwise the declared one is used.
			if(!getXMLHeader(xml).contains("encoding")) { //若xml头没有指定编码，则使用MultipartResolver的编码来解析
				String encoding = MultipartResolver.getEncoding();
				document = XmlUtil.parseStringThrowsException(xml, encoding);
			} else { // 若xml头已经指定编码
				document = XmlUtil.parseString(xml);
			}
			Node paramNode = XmlUtil.findNode(document, "root/params");
			if (paramNode != null) {
				NodeList params = XmlUtil
						.findNodes(document, "root/params/param");
				keyList = new ArrayList();
				for (int i = 0; i < params.getLength(); i++) {
					String name = XmlUtil.getNodeValue(params.item(i), "key");
					String value = XmlUtil.getNodeValue(params.item(i), "value");
					// Values are passed as strings, in document order.
					this.setValue(name, value);
					keyList.add(name);
				}
			}
			this.setXmlDom(document);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

    public void beforeBuildContext(IVariable[] vars, IDataContext context) {
    	 Node dataNode = XmlUtil.findNode(xmlDom, "root/data");
    	 XMLSerializer xmls = new XMLSerializer();
    	 // mapData is created by the same document so the data elements can be moved under it
    	 // without importing.
    	 Document document = dataNode.getOwnerDocument();
    	 Element mapData = document.createElement("mapData");
    	 mapData.setAttribute(PRIVATE_TYPE, "java:java.util.HashMap");
    	 
    	 for(IVariable var: vars) {
    		 String name = var.getName();
    		 NodeList nodes = XmlUtil.findNodes(dataNode, name);
    		 int len = nodes.getLength();
    		 for(int i = 0; i < len; i++) {
    			 Element elem = (Element) nodes.item(i);
    			 // build attribute for all elements according to the IVariable
    			 buildElement(elem, var);
    			 // appendChild moves the element out of root/data, so a second call on the same
    			 // document finds nothing there.
    			 mapData.appendChild(elem);
    		 }
    	 }
    	 if (logger.isDebugEnabled()) {
    		 logger.debug("Ajax parameter XML: [" + XmlUtil.node2String(mapData) + "]");
    	 }
    	 try {
			Map dataMap = (Map) xmls.unmarshall(mapData);
			for(IVariable var: vars) {
				String name = var.getName();
				Object value = dataMap.get(name);
				// A variable with no matching data leaves the context unchanged.
				if(value != null) {
					// The unmarshalled Object[] is copied into an array whose component class is
					// the variable's type class, so the context receives a typed array rather than
					// Object[].
					if (var.isArray() && var.getTypeClass().isInterface()) {
						Object[] arr = (Object[])value;
						List list = new ArrayList();
						for (Object tempValue : arr) {
							list.add(tempValue);
						}
						context.set(name, list.toArray((Object[]) Array.newInstance(var.getTypeClass(), 0)));
					} else {
						context.set(name, dataMap.get(name));
					}
				}
			}
		} catch(Exception e) {
			// Any unmarshalling or cast failure is rethrown with this error code.
			throw new EOSRuntimeException(ExceptionConstant.EOSParameterSetException_16100800, "cannot unmarshall xml to object!", e);
		}
    	// instance server vars
        this.instanceServerVars(vars, context);
    }
    
	/**
	 * Array, List and Set variables get "__collection"; with both List and Set the later "set"
	 * wins. A DataObject variable keeps a non-blank __type or gets "sdo:" plus its declared type.
	 * An interface whose component type is a DataObject gets "sdo:" plus its qualified name when
	 * one is found. A non-collection, non-interface class gets "java:" plus its name; a plain
	 * String variable ends as "java:java.lang.String".
	 */
	private void buildElement(Element elem, IVariable var) {
		if(elem != null) {
			boolean isCollection = false;
			
			if (var.isArray()) { //如果是数组，加上__collection和__componentType(__type指向的是真实type)
				elem.setAttribute("__collection", "array");
				if (var.getTypeClass() != null) {
					elem.setAttribute("__componentType", "java:" + var.getTypeClass().getName());
				}
				isCollection = true;
			}
			if (List.class.isAssignableFrom(var.getTypeClass())) { //如果是List和Set类型，加上__collection，不用加__componentType
				elem.setAttribute("__collection", "list");
				isCollection = true;
			}
			if (Set.class.isAssignableFrom(var.getTypeClass())) {
				elem.setAttribute("__collection", "set");
				isCollection = true;
			}
			
			dropForeignTypes(elem, var.getTypeClass());
			// Read only after dropForeignTypes has run, so the element's __type is kept only if
			// that call leaves it.
			String __type = elem.getAttribute("__type");
			if (var.isDataObject()) { //如果是DataObject类型
				String oldType = elem.getAttribute("__type");
				if (oldType == null || oldType.trim().equals("")) { 
					__type = "sdo:" + var.getDataObjectType();
				} else {
					__type = oldType;
				}
			} else { // 普通JavaBean类型
				Class typeClass =  var.getTypeClass();
				if (var.getTypeClass().isArray()) { //如果是数组，则依据其原始类型
					typeClass = var.getTypeClass().getComponentType();
				}
				if (typeClass.isInterface()) { // 是否是接口类
					Class componentType = typeClass;
					if (componentType.isArray()) { // 是否是数组
						componentType = componentType.getComponentType();
					}
					if (DataObject.class.isAssignableFrom(componentType)) { // 是否是DataObject
						String qName = getQName(componentType);
						if (qName != null) {
							__type = "sdo:" + qName;
						}
					}
				}
				
				// Collections and interfaces keep the __type chosen above.
				if (!isCollection && !var.getTypeClass().isInterface()) { //如果不是接口类型，并且之前非List，非Set，非数组，则按常规java类型处理
					__type = "java:" + var.getTypeClass().getName();
				}
			}
			
			elem.setAttribute("__type", __type);
		}
	}
	
    public Document getXmlDom() {
		return xmlDom;
	}

	public void setXmlDom(Document xmlDom) {
		this.xmlDom = xmlDom;
	}

	/**
	 * Keys in the order the params appeared.
	 */
	public String[] getKeys() {
		return (String[]) keyList.toArray(new String[0]);
	}
}
