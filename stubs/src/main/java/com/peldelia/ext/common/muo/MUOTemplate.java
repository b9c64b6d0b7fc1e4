/*
 * Stand-in for the hosting platform: runs a callback with a MUO data context made from the
 * attributes of an HTTP session bound (MUODataContextHelper), then writes the context's
 * top-level entries back as session attributes (changed ones set, deleted ones removed).
 * Attributes other requests add meanwhile are left alone.
 */
package com.peldelia.ext.common.muo;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;

import com.allavan.data.datacontext.IMUODataContext;
import com.peldelia.ext.data.datacontext.IMapContextFactory;

public class MUOTemplate {

	public static Object execute(HttpSession session, MUOCallback callback) throws Throwable {
		Map<String, Object> data = new HashMap<String, Object>();
		if (session != null) {
			for (String name : Collections.list(session.getAttributeNames())) {
				data.put(name, session.getAttribute(name));
			}
		}
		Set<String> before = new HashSet<String>(data.keySet());
		IMUODataContext muo = MUODataContextHelper.create(data);
		IMapContextFactory binding = MUODataContextHelper.bind(muo);
		try {
			return callback.run();
		} finally {
			MUODataContextHelper.unbind(binding);
			if (session != null) {
				writeBack(session, before, data);
			}
		}
	}

	private static void writeBack(HttpSession session, Set<String> before, Map<String, Object> data) {
		try {
			for (String name : before) {
				if (!data.containsKey(name)) {
					session.removeAttribute(name);
				}
			}
			for (Map.Entry<String, Object> entry : data.entrySet()) {
				if (session.getAttribute(entry.getKey()) != entry.getValue()) {
					session.setAttribute(entry.getKey(), entry.getValue());
				}
			}
		} catch (IllegalStateException e) {
			// the callback invalidated the session; nothing to write back
		}
	}
}
