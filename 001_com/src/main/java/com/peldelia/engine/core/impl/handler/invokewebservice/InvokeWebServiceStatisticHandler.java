/*
 * Keeps the statistics stack paired with web-service calls: a message is pushed when a SOAP
 * request goes out and popped when the reply arrives or the call fails. The pushed message carries
 * the current request ID and the target URL, service, port and operation names.
 */
package com.peldelia.engine.core.impl.handler.invokewebservice;

import com.allavan.common.statistic.StatisticManager;
import com.allavan.common.statistic.StatisticMessage;
import com.allavan.data.datacontext.DataContextManager;
import com.peldelia.ext.common.statistic.InvokeWebserviceStatisticMessage;
import com.peldelia.ext.infra.wsclient.MessageHandler;

import java.net.URL;

import javax.xml.soap.SOAPMessage;

public class InvokeWebServiceStatisticHandler implements MessageHandler {

	public void onIncomingMessage(URL sourceWSUrl, String servieName,
			String portName, String operationName, SOAPMessage message) {
		StatisticManager.pop();
	}

	public void onOutcomingMessage(URL targetWSUrl, String serviceName,
			String portName, String operationName, SOAPMessage message) {
		// The request ID is the unique ID of the current data context stack, linking the call to
		// the running request.
		String requestID = DataContextManager.current().getContextStack().getUniqueID();
		
		StatisticMessage msg = new InvokeWebserviceStatisticMessage(
				requestID,
				targetWSUrl.toString(),
				serviceName,
				portName,
				operationName);
		
		StatisticManager.push(msg);
	}

	public void onException(URL targetWSUrl, String servieName,
			String portName, String operationName, SOAPMessage message,
			Throwable exception) {
		StatisticManager.pop();
	}

}
