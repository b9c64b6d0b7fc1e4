/*
 * Holds one SOAP body part: its part name and its qualified XML type. SOAPOperationInfo reads
 * these fields from the entries of its inputs list.
 */
package com.peldelia.engine.core.impl.helper;

import javax.xml.namespace.QName;

public class SOAPBodyPartInfo {
	private QName type;
	private String part;

	public SOAPBodyPartInfo(String part, QName type) {
		this.part = part;
		this.type = type;
	}

	public SOAPBodyPartInfo() {
	}

	public QName getType() {
		return type;
	}

	public void setType(QName type) {
		this.type = type;
	}
	
	/**
	 * @return the part
	 */
	public String getPart() {
		return part;
	}

	/**
	 * @param part the part to set
	 */
	public void setPart(String part) {
		this.part = part;
	}
}
