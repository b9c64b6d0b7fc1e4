/*
 * Holds the registered handler entries and picks which ones apply to a process and to each of its
 * activities. Entries are added or removed under the instance lock, and each change moves a
 * counter that callers can compare to notice reloads. matchProcess filters entries by process type
 * and name pattern. matchHandler then matches that result to activities by node id or node type
 * and stores the lists on the process proxy.
 */
package com.peldelia.engine.core.impl.handler;

import com.allavan.engine.core.IHandler;
import com.peldelia.engine.core.impl.Activity;
import com.peldelia.engine.core.impl.IBuiltProcess;
import com.peldelia.engine.core.impl.IJavaPageflow;
import com.peldelia.engine.core.impl.handler.impl.EngineLoggerHandler;
import com.peldelia.engine.core.impl.process.AbstractProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Handler的管理器，用于匹配已有的Handler
 * 
 * 
 */
public class HandlerManager {

	/**
	 * 所有处理器对象的列表。
	 */
	private List<HandlerObject> handlerObjects = new LinkedList<HandlerObject>();

	/**
	 * 加载的时间戳，每次增删Handler都会+1
	 */
	private long loadTimeStamp = -1;

	/**
	 * 加入新的Handler对象，同时时间戳＋1
	 * 
	 * @param obj
	 *            要添加的Handler对象
	 */
	public void addHandlerObject(HandlerObject obj) {
		synchronized (this) {
			handlerObjects.add(obj);
			// Because the stamp starts at -1, the first addition brings it to 0.
			loadTimeStamp++;
		}
	}

	/**
	 * 移除一个处理器对象
	 * 
	 * @param name
	 */
	public void removeHandlerObject(String name) {
		if (name == null || name.length() == 0) {
			return;
		}
		synchronized (this) {
			// Only the first entry with the given name is removed, and the stamp moves only if
			// something was removed.
			for (int i = 0; i < handlerObjects.size(); i++) {
				HandlerObject handler = handlerObjects.get(i);
				if (name.equals(handler.getName())) {
					handlerObjects.remove(i);
					loadTimeStamp++;
					break;
				}
			}
		}
	}

	/**
	 * 返回已有的HandlerObject列表
	 * 
	 * @return 已有的所有HandlerObject的列表
	 */
	public List<HandlerObject> getHandlerObjects() {
		return handlerObjects;
	}

	/**
	 * 获取匹配的流程处理器列表。 根据流程名和流程类型来匹配符合该流程的流程处理器。
	 * 
	 * @param qualifiedProcessName
	 *            流程名
	 * @param type
	 *            流程类型
	 * @return 匹配出来的处理器列表，流程处理器必须实现了{@link IHandler}接口。
	 */
	public List<HandlerObject> matchProcess(String qualifiedProcessName,
			String type) {

		List<HandlerObject> handlers = new LinkedList<HandlerObject>();

		Iterator iter = handlerObjects.iterator();
		while (iter.hasNext()) {
			HandlerObject handlerObj = (HandlerObject) iter.next();

			if (!handlerObj.matchesType(type)) {
				continue;
			}

			if ("*".equals(handlerObj.getMatchedPattern())) {
				handlers.add(handlerObj);
				continue;
			}

			String handlerSuffix = handlerObj.getSuffix();
			String handlerPrefix = handlerObj.getPrefix();

			// With no unescaped '*' in the pattern, both parts are null and the name must equal
			// the pattern exactly, so "a.b.Flow" matches only that process.
			if (handlerSuffix == null && handlerPrefix == null) {
				if (handlerObj.getMatchedPattern().equals(qualifiedProcessName)) {
					handlers.add(handlerObj);
				}
				continue;
			}

			// Both of the parts that are set must hold: "com.x.*Flow" gives prefix "com.x." and
			// suffix "Flow", so "com.x.MainFlow" passes and "com.y.MainFlow" fails the prefix
			// test.
			if (handlerSuffix != null
					&& !qualifiedProcessName.endsWith(handlerSuffix)) {
				continue;
			}

			if (handlerPrefix != null
					&& !qualifiedProcessName.startsWith(handlerPrefix)) {
				continue;
			}

			handlers.add(handlerObj);
		}

		return handlers;
	}

	/**
	 * 获取当前加载使用的时间戳，每次增删Handler都会对应的+1
	 * 
	 * @return 当前时间戳
	 */
	public long getLoadTimeStamp() {
		return loadTimeStamp;
	}

	/**
	 * 获取当前的Handler数量
	 * 
	 * @return Handler数量
	 */
	public int size() {
		return handlerObjects.size();
	}

	/**
	 * 为流程的每个活动动作匹配相应的Handler处理，包括流程本身的Handler
	 * 
	 * @param proxy
	 *            该流程的代理对象，用于保存Handler匹配结果
	 * @param process
	 *            流程对象
	 */
	public void matchHandler(AbstractProxy proxy, IBuiltProcess process) {

		String qName = process.getQName();

		// 获取流程handler，并匹配到每个活动
		String type = "businesslogic";
		// IJavaPageflow processes are matched as "pageflow" and all others as "businesslogic",
		// against the manager held by HandlerFactory.
		if (process instanceof IJavaPageflow) {
			type = "pageflow";
		}

		List filterHandlers = HandlerFactory.getHandlerManager()
				.matchProcess(qName, type);

		List<Activity> activities = process.getActivities();		

		// 所有活动共用同一个引擎日志处理器实例
		EngineLoggerHandler engineLoggerHandler = new EngineLoggerHandler();

		// An entry attaches to an activity when any of its node ids is "*" or equals the activity
		// id, or any of its node types is "*" or equals the activity type. An entry with neither
		// list never attaches to an activity.
		for (Activity a : activities) {

			List<IHandler> handlers = new ArrayList<IHandler>();
			for (int i = 0; i < filterHandlers.size(); i++) {
				boolean matched = false;
				HandlerObject object = (HandlerObject) filterHandlers.get(i);
				String[] nodeNames = object.getNodeName();
				if (nodeNames != null) {
					for (int k = 0; k < nodeNames.length; k++) {
						if ("*".equals(nodeNames[k])
								|| a.getId().equals(nodeNames[k])) {
							matched = true;
							break;
						}
					}
				}

				String[] nodeTypes = object.getNodeType();
				if (nodeTypes != null) {
					for (int k = 0; k < nodeTypes.length; k++) {
						if ("*".equals(nodeTypes[k])
								|| a.getType().equals(nodeTypes[k])) {
							matched = true;
							break;
						}
					}
				}

				if (matched == true) {
					handlers.add(object.getHandler());
				}
			}

			// Every EngineLoggerHandler found is dropped. If at least one was found, the single
			// shared instance created above is appended once, so it sits last in that activity's
			// list.
			List<IHandler> copyHandlers = new ArrayList<IHandler>();
			boolean hasEngineLoggerHandler = false;
			for (int i = 0; i < handlers.size(); i++) {
				if (handlers.get(i) instanceof EngineLoggerHandler) {
					hasEngineLoggerHandler = true;
				} else {
					copyHandlers.add(handlers.get(i));
				}
			}		

			if (hasEngineLoggerHandler) {
				copyHandlers.add(engineLoggerHandler);
			}

			proxy.setHandlers(a.getId(), copyHandlers);
		}

		// Process-level handlers are matched entries that set neither node ids nor node types, and
		// they are stored under a null activity key.
		List<IHandler> processHandlers = new ArrayList<IHandler>();
		for (int i = 0; i < filterHandlers.size(); i++) {
			HandlerObject object = (HandlerObject) filterHandlers.get(i);

			if (object.getNodeName() == null && object.getNodeType() == null) {
				processHandlers.add(object.getHandler());
			}
		}		
		proxy.setHandlers(null, processHandlers);
	}
}
