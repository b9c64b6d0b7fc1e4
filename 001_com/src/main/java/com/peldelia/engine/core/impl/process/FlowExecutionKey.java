package com.peldelia.engine.core.impl.process;

public class FlowExecutionKey {
	private String flowInstanceID;
	private String stateName;

	/**
	 * @param key
	 *            格式：流程实例ID.当前活动的名称
	 */
	public FlowExecutionKey(String key) {
		// Null or empty input leaves both fields null.
		if (key == null || key.length() <= 0) {
			return;
		}
		// Splits at the last dot, so "10033322.abc" gives ID "10033322" and state "abc"; without a
		// dot the whole key is the ID and the state stays null.
		int index = key.lastIndexOf(".");
		if (index >= 0) {
			// 10033322.abc
			flowInstanceID = key.substring(0, index);
			stateName = key.substring(index + 1);
		} else {// 10033322
			flowInstanceID = key;
		}
	}

	/**
	 * @return Returns the flowInstanceID.
	 */
	public String getFlowInstanceID() {
		return flowInstanceID;
	}

	/**
	 * @return Returns the stateName.
	 */
	public String getStateName() {
		return stateName;
	}

	/**
	 * @param flowInstanceID
	 *            The flowInstanceID to set.
	 */
	public void setFlowInstanceID(String flowInstanceID) {
		this.flowInstanceID = flowInstanceID;
	}

	/**
	 * @param stateName
	 *            The stateName to set.
	 */
	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

}
