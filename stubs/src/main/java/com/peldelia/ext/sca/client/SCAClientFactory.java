/*
 * Stand-in for the hosting platform: makes invokers of web services for component references of
 * type WebService. The reference value is either the WSDL location (".wsdl", "?wsdl", a file: URL)
 * or the service endpoint, whose WSDL is then read from endpoint + "?wsdl". The WSDL (read with
 * wsdl4j) gives the service, port and, if need be, endpoint; calls go through the SOAP client
 * (com.peldelia.ext.infra.wsclient.Caller) as the engine's generated code makes them. The policy
 * name is not applied: the stand-in sends plain SOAP.
 */
package com.peldelia.ext.sca.client;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import javax.wsdl.Definition;
import javax.wsdl.Port;
import javax.wsdl.Service;
import javax.wsdl.extensions.soap.SOAPAddress;
import javax.wsdl.extensions.soap12.SOAP12Address;
import javax.wsdl.factory.WSDLFactory;
import javax.wsdl.xml.WSDLReader;

import com.peldelia.ext.infra.wsclient.Caller;
import com.peldelia.ext.infra.wsclient.CallerFactory;
import com.peldelia.ext.sca.host.IServiceInvoker;

public class SCAClientFactory {

	public static IServiceInvoker createWebServiceInvoker(String endpoint, String policyName) throws Exception {
		String lower = endpoint.toLowerCase();
		boolean isWsdl = lower.endsWith(".wsdl") || lower.endsWith("?wsdl") || lower.startsWith("file:");
		URL wsdl = new URL(isWsdl ? endpoint : endpoint + "?wsdl");
		WSDLReader reader = WSDLFactory.newInstance().newWSDLReader();
		reader.setFeature("javax.wsdl.verbose", false);
		Definition definition = reader.readWSDL(wsdl.toString());
		for (Iterator<?> services = definition.getAllServices().values().iterator(); services.hasNext();) {
			Service service = (Service) services.next();
			for (Iterator<?> ports = service.getPorts().values().iterator(); ports.hasNext();) {
				Port port = (Port) ports.next();
				String address = addressOf(port);
				if (address != null && (isWsdl || address.equals(endpoint))) {
					return new WebServiceInvoker(wsdl, new URL(isWsdl ? address : endpoint), service.getQName().getLocalPart(), port.getName());
				}
			}
		}
		throw new IllegalArgumentException("no SOAP port " + (isWsdl ? "" : "at " + endpoint + " ") + "in " + wsdl);
	}

	private static String addressOf(Port port) {
		for (Object element : port.getExtensibilityElements()) {
			if (element instanceof SOAPAddress) {
				return ((SOAPAddress) element).getLocationURI();
			}
			if (element instanceof SOAP12Address) {
				return ((SOAP12Address) element).getLocationURI();
			}
		}
		return null;
	}

	private static class WebServiceInvoker implements IServiceInvoker {

		private final URL wsdl;

		private final URL endpoint;

		private final String service;

		private final String port;

		WebServiceInvoker(URL wsdl, URL endpoint, String service, String port) {
			this.wsdl = wsdl;
			this.endpoint = endpoint;
			this.service = service;
			this.port = port;
		}

		/**
		 * The outputs of the operation; a single output that is an object array comes back as
		 * that array, as the engine expects of remote references.
		 */
		public Object invoke(String operation, Object[] args) throws Exception {
			Object[] result;
			try {
				Caller caller = CallerFactory.newInstance().newCaller(wsdl);
				result = caller.call(endpoint, service, port, operation, args, new HashMap(), new HashMap());
			} catch (Exception | Error e) {
				throw e;
			} catch (Throwable t) {
				throw new Exception(t);
			}
			if (result != null && result.length == 1 && result[0] instanceof Object[]) {
				return result[0];
			}
			return result;
		}
	}
}
