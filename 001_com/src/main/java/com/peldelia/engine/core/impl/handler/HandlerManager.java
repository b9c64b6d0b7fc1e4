/*
 * Holds the registered HandlerObject entries and matches them to processes and activities.
 * matchProcess filters the entries by process type and name pattern. matchHandler then splits that
 * result into per-activity lists, matched by node name or node type, and a process-level list of
 * entries that have neither, and stores both on the proxy. Additions and removals are synchronized
 * on the manager and bump a change counter.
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
 * <P>用于注册和匹配handler</p>
 *
 */
public class HandlerManager {

	private List<HandlerObject> handlerObjects = new LinkedList<HandlerObject>();

	/**
	 * Starts at -1 and rises by one per add or successful remove, so after the first add it reads
	 * 0; three adds and one remove give 2.
	 */
	private long loadTimeStamp = -1;

	public void addHandlerObject(HandlerObject obj){
		synchronized(this){
			this.handlerObjects.add(obj);
			this.loadTimeStamp++;
		}
	}

	/**
	 * Removes only the first entry with that name; an unknown name changes nothing and leaves the
	 * counter unchanged.
	 */
	public void removeHandlerObject(String name){
		if(name==null||name.length()==0) return;
		synchronized(this){
			for(int i=0;i<this.handlerObjects.size();i++){
				HandlerObject handler = (HandlerObject)this.handlerObjects.get(i);
				if(name.equals(handler.getName())){
					this.handlerObjects.remove(i);
					this.loadTimeStamp++;
					break;
				}
			}
		}
	}

	/**
	 * Returns the internal list itself, not a copy, and without taking the lock.
	 */
	public List<HandlerObject> getHandlerObjects() {
		return this.handlerObjects;
	}
	/**
	 * 通过流程名称匹配handler，返回匹配的handler，如果没有任何匹配，返回一个空队列
	 * @param qualifiedProcessName 流程名称
	 * @param type 流程类型
	 * @return List
	 */
	public List<HandlerObject> matchProcess(String qualifiedProcessName, String type){
		List<HandlerObject> handlers = new LinkedList<HandlerObject>();
		// Checks run in this order: type, the "*" pattern, a middle part (contains), an exact name
		// when there is neither prefix nor suffix, and then prefix and suffix together. For
		// example, pattern "A*B" matches "AxB" but not "AxC".
		Iterator iter = this.handlerObjects.iterator();
		while(iter.hasNext()){
			HandlerObject handlerObj = (HandlerObject)iter.next();
			if(!handlerObj.matchesType(type))
				continue;
			//匹配所有流程的直接加入
			if("*".equals(handlerObj.getMatchedPattern())){
				handlers.add(handlerObj);
				continue;
			}
			if(handlerObj.getMiddle()!=null){
				if(qualifiedProcessName.indexOf(handlerObj.getMiddle())!=-1)
					handlers.add(handlerObj);
				continue;
			}
			String handlerSuffix = handlerObj.getSuffix();
			String handlerPrefix = handlerObj.getPrefix();
			if(handlerSuffix==null&&handlerPrefix==null){
				if(handlerObj.getMatchedPattern().equals(qualifiedProcessName))
					handlers.add(handlerObj);
				continue;
			}
			//前后缀同时存在，则两个条件都成立才匹配
			if(handlerSuffix!=null){
				if(!qualifiedProcessName.endsWith(handlerSuffix))continue;
			}
			if(handlerPrefix!=null){
				if(!qualifiedProcessName.startsWith(handlerPrefix))continue;
			}
			handlers.add(handlerObj);
		}
		return handlers;
	}
	/**
	 * 返回加载列表的更新号,从0开始记数
	 * @return long
	 */
	public long getLoadTimeStamp() {
		return this.loadTimeStamp;
	}

	public int size(){
		return this.handlerObjects.size();
	}
	public void matchHandler(AbstractProxy proxy,IBuiltProcess process){
		 String qName = process.getQName();
  		 //判断类型
  		 String type = HandlerConstant.HANDLER_TYPE_BUSINESSLOGIC;
  		 if(process instanceof IJavaPageflow){
  			 type = HandlerConstant.HANDLER_TYPE_PAGEFLOW;
  		 }
  		//根据全路径匹配handler
  		List filterHandlers = HandlerFactory.getHandlerManager().matchProcess(qName,type );

  		List<Activity> activities = process.getActivities();
  		EngineLoggerHandler engineLoggerHandler = new EngineLoggerHandler();
  		for (Activity a : activities) {
  			List<IHandler> handlers = new ArrayList<IHandler>();
  			for (int i = 0; i < filterHandlers.size(); i++) {
  				boolean matched = false;
  				HandlerObject object = (HandlerObject) filterHandlers.get(i);
  				// 节点名称匹配
  				String[] nodeNames = object.getNodeName();
  				// An entry matches the activity if any node name is "*" or equals the activity id,
  				// or any node type is "*" or equals the activity type; entries with both arrays
  				// null never match an activity.
  				if (nodeNames != null) {
  					for (int k = 0; k < nodeNames.length; k++) {
  						if ("*".equals(nodeNames[k])
  								|| a.getId().equals(nodeNames[k])) {
  							matched = true;
  							break;
  						}
  					}
  				}
  				// 节点类型匹配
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
  				if (matched) {
  					handlers.add(((HandlerObject) filterHandlers.get(i)).getHandler());
  				}
  			}
  			// engineLoggerHandler过滤
  			List<IHandler> copyHandlers = new ArrayList<IHandler>();
  			boolean hasEngineLoggerHandler = false;
  			for (int i = 0; i < handlers.size(); i++) {
  				if (handlers.get(i) instanceof EngineLoggerHandler) {
  					hasEngineLoggerHandler = true;
  				} else {
  					copyHandlers.add(handlers.get(i));
  				}
  			}
  			if (hasEngineLoggerHandler)
  				copyHandlers.add(engineLoggerHandler);
  			proxy.setHandlers(a.getId(), copyHandlers);
  		}

  		// 匹配process handler的时候需要排除node handler
  		List<IHandler> processHandlers = new ArrayList<IHandler>();
  		for (int i = 0; i < filterHandlers.size(); i++) {
  			HandlerObject object = (HandlerObject) filterHandlers.get(i);
  			// Only entries with neither node names nor node types become process-level handlers,
  			// stored under a null activity id.
  			if (object.getNodeName() == null && object.getNodeType() == null)
  				processHandlers.add(object.getHandler());
  		}
  		proxy.setHandlers(null, processHandlers);
	}
}
