/*
 * Describes one SOAP operation: protocol label, action URI, body namespace, style, encoding,
 * endpoint, and the input and output part lists. The inputs may mix SOAPBodyPartInfo and
 * MIMEContentInfo entries. getPartNames and getPartType each pick out the body parts in list
 * order, so the two results line up index by index. getMimeContents picks out the MIME parts. The
 * lists are set and returned by reference, so callers share them and can change them.
 */
package com.peldelia.engine.core.impl.helper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class SOAPOperationInfo {
	private String protocal = "SOAP 1.1 Protocol";
	private String soapActionURI;
	private String callType;
	private String bodyNS; /* 命名空间 */

	private String name;
	/**
	 * TransformerUtil treats only "rpc", in any case, as RPC style; any other value gives a
	 * document body with no wrapper.
	 */
	private String style = "document"; /* document literal /rpc */
	private String encoding;
	private List inputs = new ArrayList();
	private List outputs = new ArrayList();
	private String endpoint;

	/**
	 * @return the bodyNS
	 */
	public String getBodyNS() {
		return bodyNS;
	}

	/**
	 * @param bodyNS the bodyNS to set
	 */
	public void setBodyNS(String bodyNS) {
		this.bodyNS = bodyNS;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getName() {
		return name;
	}

	public void setName(String methodName) {
        this.name = methodName;
	}

	public List /* <String> */getPartNames() {
		// For example, inputs [body a, MIME m, body b] give [a, b]. getPartType gives the two
		// types in the same order, because both methods skip the same entries.
		List names = new ArrayList();
		for (Iterator it = inputs.iterator(); it.hasNext();) {
			Object obj = it.next();
			if (obj instanceof SOAPBodyPartInfo) {
				names.add(((SOAPBodyPartInfo) obj).getPart());
			}
		}
		return names;
	}

	public List /* <QName> */getPartType() {
		List types = new ArrayList();
		for (Iterator it = inputs.iterator(); it.hasNext();) {
			Object obj = it.next();
			if (obj instanceof SOAPBodyPartInfo) {
				types.add(((SOAPBodyPartInfo) obj).getType());
			}
		}
		return types;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String s) {
		style = s;
	}

	public String getEndpoint() {
		return endpoint;
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	/**
	 * Get operation input part,which's content is SOAPBodyPartInfo or
	 * MIMEContentInfo
	 * 
	 * @return the inputs
	 */
	public List getInputs() {
		return inputs;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public void setInputs(List list) {
		// Replaces the list by reference. A null list makes the part getters throw
		// NullPointerException.
		inputs = list;
	}

	/**
	 * Get operation ouput part,which's content is SOAPBodyPartInfo or
	 * MIMEContentInfo
	 * 
	 * @return the outputs
	 */
	public List getOutputs() {
		return outputs;
	}

	/**
	 * @param list
	 *            the list to set
	 */
	public void setOutputs(List list) {
		outputs = list;
	}

	/* GET MIME部分信息 */
	public LinkedHashMap<String, String> getMimeContents() {
		// LinkedHashMap keeps the input order. A repeated part name keeps its first position but
		// takes the last type.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		for (Iterator it = inputs.iterator(); it.hasNext();) {
			Object obj = it.next();
			if (obj instanceof MIMEContentInfo) {
				MIMEContentInfo mmc = (MIMEContentInfo) obj;
				map.put(mmc.getPart(), mmc.getType());
			}
		}

		return map;
	}

	public String getSoapActionURI() {
		// Null becomes an empty string, so callers never get null from this getter.
		return soapActionURI == null ? "" : soapActionURI;
	}

	public void setSoapActionURI(String soapActionURI) {
		this.soapActionURI = soapActionURI;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	public String getProtocal() {
		return protocal;
	}

	public void setProtocal(String protocal) {
		this.protocal = protocal;
	}

}
