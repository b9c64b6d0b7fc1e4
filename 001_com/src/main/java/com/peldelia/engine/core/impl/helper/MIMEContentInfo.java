package com.peldelia.engine.core.impl.helper;

/**
 * One mime:content of a WSDL MIME binding: the message part it carries and that part's MIME type.
 */
public class MIMEContentInfo {

	/**
	 * Both fields are fixed at construction.
	 */
	private final String part;

	private final String type;

	public MIMEContentInfo(String part, String type) {
		this.part = part;
		this.type = type;
	}

	public String getPart() {
		return part;
	}

	public String getType() {
		return type;
	}
}
