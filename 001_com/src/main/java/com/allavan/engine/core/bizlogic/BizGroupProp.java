package com.allavan.engine.core.bizlogic;

import java.io.Serializable;

/**
 * A loop or try group of a running business logic: the ids of its start and end activities and
 * the id to go on with when the group is left.
 */
public class BizGroupProp implements Serializable {

	private static final long serialVersionUID = 1L;

	private int groupStart;

	private int groupEnd;

	private int targetId;

	public BizGroupProp() {
	}

	public BizGroupProp(int groupStart, int groupEnd, int targetId) {
		this.groupStart = groupStart;
		this.groupEnd = groupEnd;
		this.targetId = targetId;
	}

	public int getGroupStart() {
		return groupStart;
	}

	public int getTargetId() {
		return targetId;
	}
}
