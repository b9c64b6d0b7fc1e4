/*
 * Stand-in for the hosting platform: the scope contexts of one HTTP request, given to
 * DataContextManager.setMapContextFactory. Their roots are live maps over the attributes of the
 * request, the session (created on the first write) and the servlet context, so values a flow
 * stores are request/session/application attributes and the other way round. The session's user
 * is the anonymous user at the request's remote address; the session context is also the MUO
 * context.
 */
package com.peldelia.ext.access.http;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.allavan.data.datacontext.AnonymousUser;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.datacontext.IMUODataContext;
import com.allavan.data.datacontext.UserDataContext;
import com.peldelia.ext.data.datacontext.DataContextImpl;
import com.peldelia.ext.data.datacontext.IMapContextFactory;

public class HttpMapContextFactory implements IMapContextFactory {

	private final HttpServletRequest request;

	private IDataContext requestContext;

	private UserDataContext sessionContext;

	private IDataContext applicationContext;

	public HttpMapContextFactory(HttpServletRequest request, HttpServletResponse response) {
		// the response is not needed for the scopes
		this.request = request;
	}

	public IDataContext getRequestContext() {
		if (requestContext == null) {
			requestContext = new DataContextImpl("request", new AttributeMap() {
				Enumeration<String> names() {
					return request.getAttributeNames();
				}

				Object attribute(String name) {
					return request.getAttribute(name);
				}

				void setAttribute(String name, Object value) {
					request.setAttribute(name, value);
				}

				void removeAttribute(String name) {
					request.removeAttribute(name);
				}
			});
		}
		return requestContext;
	}

	public IDataContext getSessionContext() {
		if (sessionContext == null) {
			sessionContext = new UserDataContext("session", new AttributeMap() {
				Enumeration<String> names() {
					HttpSession session = request.getSession(false);
					return session == null ? Collections.<String> emptyEnumeration() : session.getAttributeNames();
				}

				Object attribute(String name) {
					HttpSession session = request.getSession(false);
					return session == null ? null : session.getAttribute(name);
				}

				void setAttribute(String name, Object value) {
					request.getSession(true).setAttribute(name, value);
				}

				void removeAttribute(String name) {
					HttpSession session = request.getSession(false);
					if (session != null) {
						session.removeAttribute(name);
					}
				}
			}, new AnonymousUser(request.getRemoteAddr()));
		}
		return sessionContext;
	}

	public IDataContext getApplicationContext() {
		if (applicationContext == null) {
			final ServletContext servletContext = request.getServletContext();
			applicationContext = new DataContextImpl("application", new AttributeMap() {
				Enumeration<String> names() {
					return servletContext.getAttributeNames();
				}

				Object attribute(String name) {
					return servletContext.getAttribute(name);
				}

				void setAttribute(String name, Object value) {
					servletContext.setAttribute(name, value);
				}

				void removeAttribute(String name) {
					servletContext.removeAttribute(name);
				}
			});
		}
		return applicationContext;
	}

	public IMUODataContext getMUODataContext() {
		return (IMUODataContext) getSessionContext();
	}

	public Locale getLocale() {
		return request.getLocale();
	}

	/** A live Map view of servlet attributes; setting null removes the attribute. */
	private abstract static class AttributeMap extends AbstractMap<String, Object> {

		abstract Enumeration<String> names();

		abstract Object attribute(String name);

		abstract void setAttribute(String name, Object value);

		abstract void removeAttribute(String name);

		public Object get(Object key) {
			return key instanceof String ? attribute((String) key) : null;
		}

		public boolean containsKey(Object key) {
			return get(key) != null;
		}

		public Object put(String key, Object value) {
			Object old = attribute(key);
			if (value == null) {
				removeAttribute(key);
			} else {
				setAttribute(key, value);
			}
			return old;
		}

		public Object remove(Object key) {
			Object old = get(key);
			if (old != null) {
				removeAttribute((String) key);
			}
			return old;
		}

		public Set<Map.Entry<String, Object>> entrySet() {
			return new AbstractSet<Map.Entry<String, Object>>() {
				public Iterator<Map.Entry<String, Object>> iterator() {
					final Iterator<String> names = snapshot().iterator();
					return new Iterator<Map.Entry<String, Object>>() {
						private String current;

						public boolean hasNext() {
							return names.hasNext();
						}

						public Map.Entry<String, Object> next() {
							current = names.next();
							final String name = current;
							return new SimpleEntry<String, Object>(name, attribute(name)) {
								private static final long serialVersionUID = 1L;

								public Object setValue(Object value) {
									super.setValue(value);
									return put(name, value);
								}
							};
						}

						public void remove() {
							AttributeMap.this.remove(current);
						}
					};
				}

				public int size() {
					return snapshot().size();
				}
			};
		}

		private List<String> snapshot() {
			return new ArrayList<String>(Collections.list(names()));
		}
	}
}
