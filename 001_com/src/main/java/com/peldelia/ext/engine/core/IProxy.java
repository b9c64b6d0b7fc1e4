package com.peldelia.ext.engine.core;

import com.peldelia.ext.runtime.resource.model.IModel;

/**
 * 组件代理接口 
 * 
 */
public interface IProxy extends IModel{
	
	/**获得目标类*/
	public Class getTargetClass();
	
	/**清除由目标类构造的handler*/
	public void clearHandlers();
	
	/**返回组件的qname*/
	public String getQName();
	
	/**返回组件的shortname*/
	public String getShortName();
	
	/**返回组件的流程名称*/
	public String getProcessName();
	
	/**设置组件的shortname*/
	public void setShortName(String shortName);
	
	/**加载或刷新组件的handler*/
	public void loadOrRefreshHandlers();
}
