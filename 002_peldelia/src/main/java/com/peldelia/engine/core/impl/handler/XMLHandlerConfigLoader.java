/*
 * Reads handler entries from an XML file and builds a HandlerObject for each valid handles/handle
 * element. It creates an instance of each entry's class and registers the entry in its own
 * HandlerManager. The file is parsed once in the constructor. buildHandlerManager then loads the
 * entries and locks the loader, so later loads throw.
 */
package com.peldelia.engine.core.impl.handler;

import com.allavan.engine.core.IHandler;
import com.allavan.runtime.core.ApplicationContext;
import com.allavan.system.exception.EOSException;
import com.allavan.system.utility.XmlUtil;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 基于XML配置文件的流程处理器配置加载类
 * 
 * 
 */
public class XMLHandlerConfigLoader implements HandlerConfigLoader {

	private Document document;

	private HandlerManager handlerManager;

	private boolean locked = false;

	/**
	 * 默认构造方法，使用handler-engine.xml作为默认的配置文件
	 */
	public XMLHandlerConfigLoader() {
		// The default file is handler-engine.xml in the application config directory.
		this(ApplicationContext.getInstance().getApplicationConfigPath()
				+ File.separator + "handler-engine.xml");
	}

	/**
	 * 传入配置文件路径的构造方法
	 * 
	 * @param xmlFilePath
	 *            流程处理器配置文件路径
	 */
	public XMLHandlerConfigLoader(String xmlFilePath) {
		handlerManager = new HandlerManager();

		// A parse failure is only printed, which leaves document null so that loadConfig adds
		// nothing.
		try {
			document = XmlUtil.parseFile(xmlFilePath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 解析配置文件中的handle节点并加入Handler管理器，无效的配置项将被跳过
	 */
	public void loadConfig() throws EOSException {

		// Once buildHandlerManager has locked the loader, any further load throws.
		if (locked == true) {
			throw new EOSException("16100020");
		}

		if (document == null) {
			return;
		}

		NodeList handleChilds = XmlUtil.findNodes(document, "handles/handle");
		if (handleChilds == null) {
			return;
		}

		for (int i = 0; i < handleChilds.getLength(); i++) {
			Element item = (Element) handleChilds.item(i);
			if (!("handle".equals(item.getNodeName()))) {
				continue;
			}

			HandlerObject handlerObj = new HandlerObject();

			String name = item.getAttribute("name");

			if (name == null || name.length() < 1) {
				continue;
			}

			handlerObj.setName(name);

			String matchedPattern = item.getAttribute("match-pattern");

			// A missing match-pattern defaults to "*", which matches every process name.
			if (matchedPattern == null || matchedPattern.length() < 1) {
				matchedPattern = "*";
			}

			handlerObj.setMatchedPattern(matchedPattern);

			String type = item.getAttribute("type");
			if (type == null || type.length() < 1) {
				continue;
			}

			// Each comma-separated token must be exactly businesslogic, pageflow or node, with no
			// trimming, so "pageflow, node" rejects the whole entry.
			String[] types = type.split(",");
			boolean validType = true;
			for (int j = 0; j < types.length; j++) {
				if (!"businesslogic".equals(types[j])
						&& !"pageflow".equals(types[j])
						&& !"node".equals(types[j])) {
					validType = false;
					break;
				}
			}

			if (!validType) {
				continue;
			}

			handlerObj.setType(types);

			String nodeType = item.getAttribute("nodeType");
			if (nodeType != null && nodeType.length() > 0) {
				// An asterisk anywhere after the first character skips the entry: "*" and "*,x"
				// pass, but "x,*" does not.
				if (nodeType.indexOf("*") > 0 && nodeType.length() > 1) {
					continue;
				}
				String[] nodeTypes = nodeType.split(",");

				handlerObj.setNodeType(nodeTypes);
			}

			String nodeName = item.getAttribute("nodeID");
			if (nodeName != null && nodeName.length() > 0) {

				String[] nodeNames = nodeName.split(",");

				handlerObj.setNodeName(nodeNames);
			}

			String handlerClass = item.getAttribute("handle-class");

			if (handlerClass == null || handlerClass.length() < 1) {
				continue;
			}

			// The class must implement IHandler and allow a no-argument newInstance call. Any
			// failure prints the error and skips the entry.
			try {
				Class clazz = Class.forName(handlerClass);
				if (!IHandler.class.isAssignableFrom(clazz)) {
					continue;
				}
				IHandler handler = (IHandler) clazz.newInstance();
				handlerObj.setHandler(handler);
			} catch (Exception e) {
				e.printStackTrace();
				continue;
			}

			handlerObj.setHandlerClassName(handlerClass);

			handlerManager.addHandlerObject(handlerObj);
		}
	}

	/**
	 * Synchronized so that loading and locking happen together; a second call throws from
	 * loadConfig.
	 */
	public synchronized HandlerManager buildHandlerManager()
			throws EOSException {
		this.loadConfig();
		this.locked = true;
		return this.handlerManager;
	}

	protected boolean isLocked() {
		return locked;
	}

	protected void setLocked(boolean locked) {
		this.locked = locked;
	}
}
