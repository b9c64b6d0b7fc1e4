/*
 * Logs outgoing web-service calls at system and engine level: entry and "start" on send, exit and
 * "end" on reply, and an exception entry on failure. Elapsed time is measured from beginTime, an
 * instance field set by the latest onOutcomingMessage on this object, so it depends on each send
 * being followed by its reply or failure on the same instance.
 */
package com.peldelia.engine.core.impl.handler.invokewebservice;

import com.allavan.system.utility.StringUtil;
import com.peldelia.ext.common.logging.EngineLogger;
import com.peldelia.ext.common.logging.LoggerFactory;
import com.peldelia.ext.common.logging.SysLogger;
import com.peldelia.ext.infra.wsclient.MessageHandler;

import java.net.URL;

import javax.xml.soap.SOAPMessage;

public class InvokeWebserviceLogHandler implements MessageHandler {

	private long beginTime;

	public void onIncomingMessage(URL sourceWSUrl, String servieName,
			String portName, String operationName, SOAPMessage message) {
		// The qualified name leaves out the port, for example "URL/Svc/op".
		String qName = sourceWSUrl.toString() + "/" + servieName + "/"
				+ operationName;
		SysLogger sysLogger = LoggerFactory.getInvokeWebserviceSysLogger();
		EngineLogger engineLogger = LoggerFactory
				.getWebServiceCurrentEngineLogger();
		// 引擎日志
		if (engineLogger.isEngineEnabled()) {
			engineLogger.log("end", StringUtil
					.concat(new Object[] {"[@qName][", qName, "]"}));
		}
		if (sysLogger.isSysEnabled()) {
			// Elapsed milliseconds are passed as text: a start at 1000 and a reply at 1250 give
			// "250".
			sysLogger.exit(qName, (System.currentTimeMillis() - beginTime)
					+ "", null);
		}
	}

	public void onOutcomingMessage(URL targetWSUrl,
			String servieName, String portName, String operationName,
			SOAPMessage message) {
		beginTime = System.currentTimeMillis();
		SysLogger sysLogger = LoggerFactory.getInvokeWebserviceSysLogger();
		EngineLogger engineLogger = LoggerFactory
				.getWebServiceCurrentEngineLogger();
		String qName = targetWSUrl.toString() + "/" + servieName + "/"
				+ operationName;
		if (sysLogger.isSysEnabled()) {
			sysLogger.entry(qName, null, null);
		}
		// 引擎日志
		if (engineLogger.isEngineEnabled()) {
			engineLogger.log("start", StringUtil
					.concat(new Object[] {"[@qName][", qName, "]"}));
		}
	}

	/**
	 * Unlike the other two callbacks, this logs to both loggers without checking whether they are
	 * enabled.
	 */
	public void onException(URL targetWSUrl, String servieName,
			String portName, String operationName, SOAPMessage message,
			Throwable exception) {
		String qName = targetWSUrl.toString() + "/" + servieName + "/"
				+ operationName;
		SysLogger sysLogger = LoggerFactory.getInvokeWebserviceSysLogger();
		sysLogger.exception(qName, (System.currentTimeMillis() - beginTime)
				+ "", exception.getMessage());
		EngineLogger engineLogger = LoggerFactory
				.getWebServiceCurrentEngineLogger();
		engineLogger.log("exception", StringUtil
				.concat(new Object[] {"[@qName][", qName, "]"}), exception);
	}

}
