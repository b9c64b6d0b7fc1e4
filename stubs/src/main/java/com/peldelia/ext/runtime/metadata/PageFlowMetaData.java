/*
 * Stand-in for the hosting platform: metadata of one page flow (its URI and its actions), filled
 * by the engine's PageFlowMetaDataParser.
 */
package com.peldelia.ext.runtime.metadata;

public class PageFlowMetaData {

	private String name;

	private PageFlowActionMetaData[] actionMetaDatas;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public PageFlowActionMetaData[] getActionMetaDatas() {
		return actionMetaDatas;
	}

	public void setActionMetaDatas(PageFlowActionMetaData[] actionMetaDatas) {
		this.actionMetaDatas = actionMetaDatas;
	}
}
