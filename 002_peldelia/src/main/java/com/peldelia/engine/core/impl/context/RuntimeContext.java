/*
 * Holds per-run process state on top of a data context: the process name, the current activity's
 * id, name, type and value, the current exception, an XML document and asynchronous handlers keyed
 * by activity name. The data itself lives in the inherited root object, and getRootEntryNames
 * lists its String keys. The XML document is built only on first use, from a fixed skeleton, by
 * whichever of the three XML methods runs first while it is still null.
 */
package com.peldelia.engine.core.impl.context;

import com.allavan.common.asyn.IAsynHandler;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.ext.data.datacontext.DataContextImpl;
import com.peldelia.ext.engine.core.IRuntimeContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

public abstract class RuntimeContext extends DataContextImpl implements IRuntimeContext {

	String qName;
	protected String processName;
	protected String currentActivityID;
	protected String currentActivityName;
	protected String currentActivityType;
	protected String currentActivityValue;
	
	protected Throwable currentException;
	protected Document document;
	

	private HashMap<String, IAsynHandler> asynchronousHandlers = new HashMap<String, IAsynHandler>();
	
	/**
	 * Uses a null root name and a new empty HashMap as root, so getRootEntryNames initially
	 * returns an empty array.
	 */
	public RuntimeContext() {
		super(null, new HashMap<String,Object>());
	}
	public RuntimeContext(String rootName, Object rootObject) { 
		super(rootName, rootObject);
	}
	
	public Throwable getCurrentException() {
		return currentException;
	}
	
	public void setCurrentException(Throwable exception) {
		this.currentException = exception;
	}

	public String getProcessName() {
		return processName;
	}
	public void setProcessName(String id) {
		this.processName = id;
	}
	public String getCurrentActivityName() {
		return currentActivityName;
	}

	public void setCurrentActivityName(String name) {
		this.currentActivityName = name;
	}

	public String getCurrentActivityType() {
		return currentActivityType;
	}

	public void setCurrentActivityType(String currentActivityType) {
		this.currentActivityType = currentActivityType;
	}

	public String getCurrentActivityID() {
		return currentActivityID;
	}

	public void setCurrentActivityID(String currentActivityID) {
		this.currentActivityID = currentActivityID;
	}

	public String getCurrentActivityValue() {
		return currentActivityValue;
	}

	public void setCurrentActivityValue(String currentActivityValue) {
		this.currentActivityValue = currentActivityValue;
	}

	/**
	 * Only String keys of a Map root are returned, in the map's iteration order; a root that is
	 * not a Map, or is null, gives an empty array.
	 */
	public String[] getRootEntryNames() {
		ArrayList<String> names = new ArrayList<String>();
		Object root = this.rootObject;
		if (root instanceof Map){
			Set keys = ((Map) root).keySet();
			Iterator iter = keys.iterator();
			while(iter.hasNext()){
				Object k = iter.next();
				if (k instanceof String){
					names.add((String) k);
				}
			}
		}
		return (String[]) names.toArray(new String[names.size()]);
	}
	
	public Object findXMLVariable(String xql) {
		if (document == null) {
			initXMLDocument();
		}
		return null;
	}
	
	public void setXMLVariable(String xql, Object value) {
		if (document == null) {
			initXMLDocument();
		}
	}
	
	/**
	 * If parsing throws, the stack trace is printed and document stays null, so the next XML call
	 * tries again and getXMLDocument can return null.
	 */
	private void initXMLDocument() {
		try {
			document = XmlUtil.parseString("<root><data/></root>");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A second handler for the same activity name replaces the first; getAsynchronousHandler
	 * returns null for a name never added.
	 */
	public void addAsynchronousHandler(String activityName, IAsynHandler asynchronousHandler){
		asynchronousHandlers.put(activityName, asynchronousHandler);
	}
	
	public IAsynHandler getAsynchronousHandler(String activityName){
		return (IAsynHandler)asynchronousHandlers.get(activityName);
	}
	
	public Document getXMLDocument(){
		if(document == null) {
			initXMLDocument();
		}
		return document;
	}
	
	/**
	 * Reads the "__exception" entry of the data context, not the currentException field; a stored
	 * value that is not a Throwable makes the cast throw ClassCastException.
	 */
	public Throwable getException(){
		return (Throwable)this.get("__exception"); 
	}
	
}
