/*
 * Reads handler definitions from handler-engine.xml in the application config directory and turns
 * each usable entry into a HandlerObject added to a single HandlerManager created in the
 * constructor. buildHandlerManager runs loadConfig and then sets the locked flag, so any later
 * loadConfig call, direct or through another build, throws instead of adding entries again. An
 * entry is skipped when its name is empty, its type attribute is blank or holds a value other than
 * businesslogic, pageflow or node, or its nodeType has a '*' after the first character.
 */
package com.peldelia.engine.core.impl.handler;

import com.allavan.engine.core.IHandler;
import com.allavan.runtime.core.ApplicationContext;
import com.allavan.system.exception.EOSException;
import com.peldelia.ptp.runtime.core.spi.handler.HandlerModel;
import com.peldelia.ptp.runtime.core.spi.handler.HandlerRegistry;

import java.io.File;

import org.w3c.dom.Element;

public class XMLHandlerConfigLoader implements HandlerConfigLoader {

	private HandlerManager handlerManager;

	private boolean locked = false;

	public XMLHandlerConfigLoader() {
		handlerManager = new HandlerManager();
	}

	public void loadConfig() throws EOSException {
		if (locked) {
			// Once buildHandlerManager has set the lock, loading again is refused.
			throw new EOSException("16100020");
		}

		File configDir = new File(ApplicationContext.getInstance().getApplicationConfigPath());
		HandlerRegistry<IHandler> listenerRegistry = HandlerRegistry.load(XMLHandlerConfigLoader.class.getClassLoader(), configDir, "handler-engine.xml", IHandler.class,
				"handle", "name", "handle-class", "index", 100, false);

		for (HandlerModel<IHandler> model : listenerRegistry.getEffectiveHandlerModels()) {
			HandlerObject handlerObj = new HandlerObject();

			// 设置name参数
			String name = model.getId();
			// 没有设置name参数的handler忽略
			if (name == null || name.length() == 0) {
				continue;
			}
			handlerObj.setName(name);

			// 设置handler参数
			IHandler handler = model.getHandler();
			handlerObj.setHandler(handler);

			// 设置className参数
			handlerObj.setHandlerClassName(handler.getClass().getName());

			Element handlerElement = model.getHandlerElement();

			// DOM getAttribute gives an empty string for a missing attribute, so an absent or
			// blank match-pattern falls back to "*".
			String matchedPattern = handlerElement.getAttribute("match-pattern");
			if (matchedPattern == null || matchedPattern.trim().length() == 0) {
				matchedPattern = "*";
			}
			handlerObj.setMatchedPattern(matchedPattern);

			// 设置type参数
			String type = handlerElement.getAttribute("type");
			if (type == null || type.trim().length() == 0) {
				continue;
			}
			// The parts are not trimmed, so "pageflow, node" yields " node", which fails the check
			// below and drops the whole entry.
			String[] types = type.split(",");
			boolean typesError = false;
			for (int j = 0; j < types.length; j++) {
				if (!"businesslogic".equals(types[j]) && !"pageflow".equals(types[j]) && !"node".equals(types[j])) {
					typesError = true;
				}
			}
			if (typesError) {
				continue;
			}

			handlerObj.setType(types);

			// 设置nodeType参数
			String nodeType = handlerElement.getAttribute("nodeType");
			if (nodeType != null && nodeType.length() > 0) {
				// A '*' at index 0 passes, so "*" or "*,task" is kept and split, while "task*" is
				// skipped.
				if (nodeType.indexOf("*") > 0 && nodeType.length() > 1) {
					continue;
				} else {
					String[] nodeTypes = nodeType.split(",");
					handlerObj.setNodeType(nodeTypes);
				}
			}

			// 设置nodeName参数
			String nodeName = handlerElement.getAttribute("nodeID");
			if (nodeName != null && nodeName.length() > 0) {
				handlerObj.setNodeName(nodeName.split(","));
			}

			handlerManager.addHandlerObject(handlerObj);
		}
	}

	/**
	 * Synchronized so that load and lock happen together; if loadConfig throws, locked stays false
	 * and the build can be tried again.
	 */
	public synchronized HandlerManager buildHandlerManager() throws EOSException {
		loadConfig();
		locked = true;
		return handlerManager;
	}

	protected boolean isLocked() {
		return locked;
	}

	/**
	 * Clearing the lock allows another load, which adds more entries to the same manager.
	 */
	protected void setLocked(boolean locked) {
		this.locked = locked;
	}

}
