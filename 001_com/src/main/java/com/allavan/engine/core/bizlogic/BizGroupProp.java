package com.allavan.engine.core.bizlogic;

import java.io.Serializable;

/**
 * A loop or try group of a running business logic: the ids of its start and end activities and
 * the id to go on with when the group is left. Without ids (no group open) all three are -1,
 * which ends the run through the callback.
 */
public class BizGroupProp implements Serializable {

	/**
	 * A fixed serialVersionUID lets stored groups still be read after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	private int groupStart;

	/**
	 * groupEnd has no getter here; it is only carried along when the object is serialized.
	 */
	private int groupEnd;

	private int targetId;

	public BizGroupProp() {
		this(-1, -1, -1);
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
