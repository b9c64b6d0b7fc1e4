/*
 * Stand-in for the hosting platform: makes MUO data contexts (the session data a business
 * logic works on), binds one to the running thread for the length of a call and writes its
 * changes back to the session afterwards.
 *
 * create copies the session's top-level entries into the new context; bind makes it the MUO
 * context of DataContextManager and returns the binding, which unbind undoes (bindings nest);
 * flush puts the context's top-level entries back into the session and removes the ones the
 * call deleted.
 */
package com.peldelia.ext.common.muo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import com.allavan.data.datacontext.AnonymousUser;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.datacontext.IMUODataContext;
import com.allavan.data.datacontext.ISessionMap;
import com.allavan.data.datacontext.IUserObject;
import com.allavan.data.datacontext.UserDataContext;
import com.peldelia.ext.data.datacontext.IMapContextFactory;

public class MUODataContextHelper {

	/** A MUO context over the given data (kept, not copied); the user is the current session's. */
	public static IMUODataContext create(Map data) {
		return new UserDataContext("muo", data != null ? data : new HashMap<String, Object>(),
				userOf(DataContextManager.current().getSessionCtx()));
	}

	/** A MUO context holding a copy of the session context's top-level entries. */
	@SuppressWarnings("unchecked")
	public static IMUODataContext create(IDataContext session) {
		Map<String, Object> data = new HashMap<String, Object>();
		if (session != null && session.getRootObject() instanceof Map) {
			data.putAll((Map<String, Object>) session.getRootObject());
		}
		return new UserDataContext("muo", data, userOf(session != null ? session : DataContextManager.current().getSessionCtx()));
	}

	private static IUserObject userOf(IDataContext session) {
		if (session instanceof ISessionMap) {
			return ((ISessionMap) session).getUserObject();
		}
		if (session instanceof IMUODataContext) {
			return ((IMUODataContext) session).getUserObject();
		}
		return new AnonymousUser(null);
	}

	public static IMapContextFactory bind(IMUODataContext muo) {
		DataContextManager manager = DataContextManager.current();
		Binding binding = new Binding(manager.getMapContextFactory(), manager.getMUODataContext(), muo);
		manager.setMUODataContext(muo);
		return binding;
	}

	public static void unbind(com.allavan.data.datacontext.IMapContextFactory factory) {
		if (factory instanceof Binding) {
			DataContextManager.current().setMUODataContext(((Binding) factory).previous);
		}
	}

	/** Writes the MUO context's top-level entries back to the session context. */
	@SuppressWarnings("unchecked")
	public static void flush(IMUODataContext muo, IDataContext session) {
		if (muo == null || session == null || !(muo.getRootObject() instanceof Map)) {
			return;
		}
		Map<String, Object> data = (Map<String, Object>) muo.getRootObject();
		Object root = session.getRootObject();
		if (root == data) {
			return;
		}
		if (!(root instanceof Map)) {
			session.set("/", root = new HashMap<String, Object>());
		}
		Map<String, Object> target = (Map<String, Object>) root;
		for (Iterator<String> keys = target.keySet().iterator(); keys.hasNext();) {
			if (!data.containsKey(keys.next())) {
				keys.remove();
			}
		}
		for (Map.Entry<String, Object> entry : data.entrySet()) {
			if (target.get(entry.getKey()) != entry.getValue() || !target.containsKey(entry.getKey())) {
				target.put(entry.getKey(), entry.getValue());
			}
		}
	}

	/** The scopes of the thread while a MUO context is bound; its MUO context is the bound one. */
	private static class Binding implements IMapContextFactory {

		private final com.allavan.data.datacontext.IMapContextFactory scopes;

		private final IMUODataContext previous;

		private final IMUODataContext muo;

		Binding(com.allavan.data.datacontext.IMapContextFactory scopes, IMUODataContext previous, IMUODataContext muo) {
			this.scopes = scopes;
			this.previous = previous;
			this.muo = muo;
		}

		public IDataContext getRequestContext() {
			return scopes.getRequestContext();
		}

		public IDataContext getSessionContext() {
			return scopes.getSessionContext();
		}

		public IDataContext getApplicationContext() {
			return scopes.getApplicationContext();
		}

		public IMUODataContext getMUODataContext() {
			return muo;
		}

		public Locale getLocale() {
			return scopes.getLocale();
		}
	}
}
