/*
 * Stand-in for the hosting platform: options of ExtendedXMLSerializer - how many levels of
 * nested objects are written (-1, the default: all).
 */
package com.peldelia.ext.data.serialize;

public class SerializeOption {

	private int depth = -1;

	public int getDepth() {
		return depth;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}
}
