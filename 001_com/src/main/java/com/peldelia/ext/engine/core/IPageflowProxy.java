/*
 * Declares a page flow proxy that produces flow instances and returns action variables in three
 * ways. These are by activity and action, by activity alone, or all at once in a map keyed by
 * string for a given process definition.
 */
package com.peldelia.ext.engine.core;

import com.allavan.engine.core.IPageflowInstance;
import com.allavan.engine.core.IVariable;

import java.util.HashMap;

public interface IPageflowProxy extends IProxy {

	/**得到流程实例 */
	public abstract IPageflowInstance getInstance() throws InstantiationException, IllegalAccessException;

	public abstract IVariable[] getActionVaribles(String activityID,String actionID);
	
	public abstract IVariable[] getActionVaribles(String activityID);
	
	public abstract HashMap<String,IVariable[]> getAllActionVaribles(String processDefine);
}
