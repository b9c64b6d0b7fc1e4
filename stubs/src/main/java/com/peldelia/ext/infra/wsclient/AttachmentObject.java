/*
 * Stand-in for the hosting platform: the SOAP attachment the generated web-service code creates.
 * It is the engine's own AttachmentObject, so the engine's instanceof tests recognise it.
 */
package com.peldelia.ext.infra.wsclient;

public class AttachmentObject extends com.peldelia.engine.core.impl.helper.AttachmentObject {

	public AttachmentObject(String mimeType, Object value) {
		super(mimeType, value);
	}
}
