/*
 * Stand-in for the hosting platform: the data contexts of the running thread. Request, session,
 * application and MUO contexts come from the IMapContextFactory set for the current request
 * (HttpMapContextFactory); without one, a thread-local request/session and a process-wide
 * application scope are used. It also keeps the stack of running flow contexts, the stack of
 * contributions being executed and the "authorized" flag.
 */
package com.allavan.data.datacontext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.allavan.runtime.resource.ContributionMetaData;
import com.peldelia.ext.data.datacontext.DataContextImpl;

public class DataContextManager {

	private static final ThreadLocal<DataContextManager> CURRENT = new ThreadLocal<DataContextManager>() {
		protected DataContextManager initialValue() {
			return new DataContextManager();
		}
	};

	/** Application scope used when no servlet context is known. */
	private static final Map<String, Object> LOCAL_APPLICATION = new ConcurrentHashMap<String, Object>();

	private final ContextStack contextStack = new ContextStack();

	private final List<ContributionMetaData> contributions = new ArrayList<ContributionMetaData>();

	private IMapContextFactory mapContextFactory;

	private IMapContextFactory localFactory;

	private IMUODataContext muoDataContext;

	private boolean authorized;

	public static DataContextManager current() {
		return CURRENT.get();
	}

	public ContextStack getContextStack() {
		return contextStack;
	}

	/** The factory of the current request, or the thread-local one when none was set. */
	public IMapContextFactory getMapContextFactory() {
		if (mapContextFactory != null) {
			return mapContextFactory;
		}
		if (localFactory == null) {
			localFactory = new LocalMapContextFactory();
		}
		return localFactory;
	}

	/**
	 * Starts a new scope set (a new request); null goes back to the thread-local scopes. A MUO
	 * context set for the previous request is dropped.
	 */
	public void setMapContextFactory(IMapContextFactory factory) {
		this.mapContextFactory = factory;
		this.muoDataContext = null;
	}

	public IDataContext getRequestCtx() {
		return getMapContextFactory().getRequestContext();
	}

	public IDataContext getSessionCtx() {
		return getMapContextFactory().getSessionContext();
	}

	public IDataContext getApplicationCtx() {
		return getMapContextFactory().getApplicationContext();
	}

	/** The one set by setMUODataContext (or bound by MUODataContextHelper), else the factory's. */
	public IMUODataContext getMUODataContext() {
		if (muoDataContext != null) {
			return muoDataContext;
		}
		return getMapContextFactory().getMUODataContext();
	}

	public void setMUODataContext(IMUODataContext muoDataContext) {
		this.muoDataContext = muoDataContext;
	}

	/** The innermost running flow context, or the request context when none runs. */
	public IDataContext getDefaultContext() {
		for (int i = contextStack.size() - 1; i >= 0; i--) {
			Object context = contextStack.get(i);
			if (context instanceof IDataContext) {
				return (IDataContext) context;
			}
		}
		return getRequestCtx();
	}

	public Locale getCurrentLocale() {
		return getMapContextFactory().getLocale();
	}

	public ContributionMetaData getContributionMetaData() {
		return contributions.isEmpty() ? null : contributions.get(contributions.size() - 1);
	}

	public void pushContributionMetaData(ContributionMetaData contribution) {
		contributions.add(contribution);
	}

	public void popContributionMetaData() {
		if (!contributions.isEmpty()) {
			contributions.remove(contributions.size() - 1);
		}
	}

	/** Set when a caller (e.g. a debug run) has already been let through; nothing is checked here. */
	public void setAuthorized(boolean authorized) {
		this.authorized = authorized;
	}

	public String toString() {
		return "DataContextManager[stack=" + contextStack.size() + ", authorized=" + authorized + "]";
	}

	/** Scopes of a thread that serves no HTTP request: plain maps, one anonymous user. */
	private static class LocalMapContextFactory implements IMapContextFactory {

		private final IDataContext request = new DataContextImpl("request", new java.util.HashMap<String, Object>());

		private final UserDataContext session = new UserDataContext("session", new java.util.HashMap<String, Object>(),
				new AnonymousUser(null));

		private final IDataContext application = new DataContextImpl("application", LOCAL_APPLICATION);

		public IDataContext getRequestContext() {
			return request;
		}

		public IDataContext getSessionContext() {
			return session;
		}

		public IDataContext getApplicationContext() {
			return application;
		}

		public IMUODataContext getMUODataContext() {
			return session;
		}

		public Locale getLocale() {
			return null;
		}
	}
}
