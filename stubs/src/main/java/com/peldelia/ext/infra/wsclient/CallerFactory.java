/*
 * Stand-in for the hosting platform: creates the SOAP Caller of a WSDL (read through WSDLCache).
 */
package com.peldelia.ext.infra.wsclient;

import java.net.URL;

import javax.wsdl.WSDLException;

public class CallerFactory {

	public static CallerFactory newInstance() {
		return new CallerFactory();
	}

	public Caller newCaller(URL wsdl) throws WSDLException {
		return new Caller(WSDLCache.getWSDL(wsdl));
	}
}
