/*
 * Stand-in for the hosting platform: gives DataContextManager the data contexts of one scope
 * set - request, session, application, the MUO context - and the locale, e.g. built from a
 * servlet request (com.peldelia.ext.access.http.HttpMapContextFactory).
 */
package com.allavan.data.datacontext;

import java.util.Locale;

public interface IMapContextFactory {

	IDataContext getRequestContext();

	/** The session context; it also implements ISessionMap. */
	IDataContext getSessionContext();

	IDataContext getApplicationContext();

	IMUODataContext getMUODataContext();

	/** May be null when unknown. */
	Locale getLocale();
}
