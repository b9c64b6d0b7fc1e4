/*
 * Base context for one flow execution: it extends the engine's data context, whose root object it
 * reads directly, and adds fields for the running process and its current activity. It also holds
 * the current exception, a lazily parsed XML document, a cursor id and asynchronous handlers keyed
 * by activity name. Subclasses set a type tag in their constructors. The XML document is built on
 * first access through any of the three XML methods and reused afterwards.
 */
package com.peldelia.engine.core.impl.context;

import com.allavan.common.asyn.IAsynHandler;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.ext.data.datacontext.DataContextImpl;
import com.peldelia.ext.engine.core.IRuntimeContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * 运行时上下文，保存执行过程中的中间结果。
 * 
 */
public abstract class RuntimeContext extends DataContextImpl implements
		IRuntimeContext {
	String qName;

	protected String processName;

	protected String currentActivityID;

	protected String currentActivityName;

	protected String currentActivityType;

	protected String currentActivityValue;

	protected Throwable currentException;

	protected Document document;

	/**
	 * Starts at -10000 and changes only through setCursorId.
	 */
	private int cursorId = -10000;

	/**
	 * Keyed by activity name: a second handler added for the same name replaces the first, and
	 * lookups for unknown names return null.
	 */
	private HashMap<String, IAsynHandler> asynchronousHandlers = new HashMap<String, IAsynHandler>();

	public RuntimeContext() {
		// The default root is a fresh, empty HashMap with no root name, which is the shape
		// getRootEntryNames enumerates.
		super(null, new HashMap<String, Object>());
	}

	public RuntimeContext(String rootName, Object rootObject) {
		super(rootName, rootObject);
	}

	public Throwable getCurrentException() {
		return currentException;
	}

	public void setCurrentException(Throwable currentException) {
		this.currentException = currentException;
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
	 * Lists only the String keys of a Map root; a root that is not a Map, or a key that is not a
	 * String, contributes nothing, so the result may be an empty array but is never null.
	 */
	public String[] getRootEntryNames() {
		List<String> names = new ArrayList<String>();
		Object root = rootObject;
		if (root instanceof Map) {
			Set keys = ((Map) root).keySet();
			for (Object k : keys) {
				if (k instanceof String) {
					names.add((String) k);
				}
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * 按xql路径查找XML变量，目前总是返回null。
	 * 
	 * @param xql
	 *            xql路径
	 * @return 对象
	 */
	public Object findXMLVariable(String xql) {
		if (document == null) {
			initXMLDocument();
		}
		return null;
	}

	/**
	 * 按xql路径设置XML变量，目前不保存任何值。
	 * 
	 * @param xql
	 *            路径
	 * @param value
	 *            对象
	 */
	public void setXMLVariable(String xql, Object value) {
		if (document == null) {
			initXMLDocument();
		}
	}

	/**
	 * Parses the empty document once; document stays null only when parsing fails.
	 */
	private void initXMLDocument() {
		try {
			document = XmlUtil
					.parseString("<root><data/></root>");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addAsynchronousHandler(String activityName,
			IAsynHandler handler) {
		asynchronousHandlers.put(activityName, handler);
	}

	public IAsynHandler getAsynchronousHandler(String activityName) {
		return asynchronousHandlers.get(activityName);
	}

	/**
	 * The XML document of this context, parsed on first use.
	 */
	public Document getXMLDocument() {
		if (document == null) {
			initXMLDocument();
		}
		return document;
	}

	/**
	 * Reads the "__exception" entry from the context data, which is independent of the
	 * currentException field set by setCurrentException.
	 */
	public Throwable getException() {
		return (Throwable) get("__exception");
	}

	public int getCursorId() {
		return cursorId;
	}

	public void setCursorId(int cursorId) {
		this.cursorId = cursorId;
	}
}
