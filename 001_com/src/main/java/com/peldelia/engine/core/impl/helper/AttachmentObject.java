package com.peldelia.engine.core.impl.helper;

/**
 * A SOAP attachment to send: its MIME type and its value (a byte[], an InputStream, a File, or a
 * String naming a file).
 */
public class AttachmentObject {

	private final String mimeType;

	private final Object value;

	public AttachmentObject(String mimeType, Object value) {
		this.mimeType = mimeType;
		this.value = value;
	}

	public String getMimeType() {
		return mimeType;
	}

	public Object getValue() {
		return value;
	}
}
