/*
 * Stand-in for the hosting platform: the XMLSerializer with options (depth of nested objects
 * written, see SerializeOption); same XML format.
 */
package com.peldelia.ext.data.serialize;

import com.allavan.data.serialize.XMLSerializer;

public class ExtendedXMLSerializer extends XMLSerializer {

	/** Read when marshall runs, so the option may still be changed after this call. */
	private SerializeOption option;

	public void setOption(SerializeOption option) {
		this.option = option;
	}

	public org.w3c.dom.Element marshall(Object value, String name) {
		depth = option == null ? -1 : option.getDepth();
		return super.marshall(value, name);
	}
}
