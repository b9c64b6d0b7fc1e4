/*
 * Stand-in for the hosting platform: watches the SOAP messages of a Caller. Each call reports its
 * request with onOutcomingMessage and then either the response with onIncomingMessage or the
 * failure (transport error or SOAP fault) with onException.
 */
package com.peldelia.ext.infra.wsclient;

import java.net.URL;

import javax.xml.soap.SOAPMessage;

public interface MessageHandler {

	void onOutcomingMessage(URL endpoint, String serviceName, String portName, String operationName, SOAPMessage message);

	void onIncomingMessage(URL endpoint, String serviceName, String portName, String operationName, SOAPMessage message);

	void onException(URL endpoint, String serviceName, String portName, String operationName, SOAPMessage message, Throwable exception);
}
