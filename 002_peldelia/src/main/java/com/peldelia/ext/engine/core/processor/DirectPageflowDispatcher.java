/*
 * Routes one HTTP request to a page flow instance and either runs the flow or jumps straight to
 * one of its views. dispatch pushes the request's runtime context on the thread's context stack
 * and reads the flow key and action. It then finds or creates the instance through the shared
 * PageflowInstanceCache and calls process on it. When a finished sub flow holds a snapshot of its
 * parent's context, processSubPageflow rebuilds the parent instance, merges the contexts and
 * resumes it, repeating up the chain. Errors go to a configured error page or become a
 * ServletException; the finally block clears the instance's flow context, finishes it in the cache
 * and pops the pushed context.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.common.config.ConfigurationFactory;
import com.allavan.data.datacontext.ContextStack;
import com.allavan.data.datacontext.DataContextFactory;
import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.infra.config.Configuration;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.AbstractJavaPageflow;
import com.peldelia.engine.core.impl.context.PageflowRuntimeContext;
import com.peldelia.engine.core.impl.process.FlowExecutionKey;
import com.peldelia.engine.core.impl.process.PageflowInstance;
import com.peldelia.engine.core.impl.process.PageflowInstanceCache;
import com.peldelia.engine.core.impl.process.PageflowProxy;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.IOException;
import java.util.HashMap;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 分发
 */
public abstract class DirectPageflowDispatcher {

	/**
	 * 日志
	 */
	private static final Logger logger = TraceLoggerFactory.getLogger(DirectPageflowDispatcher.class);

	/**
	 * 常量:当前工作流实例ID
	 */
	public static final String EOS_CURRENT_PAGEFLOW_INSTANCE = "_eosCurrentInstanceID";

	/**
	 * 常量:父工作流实例ID
	 */
	public static final String EOS_PARENT_PAGEFLOW_INSTANCE = "_eosParentInstanceID";

	/**
	 * 此方法左右：获得工程流ID名称，会根据后缀名去除后缀名部分。
	 * 
	 * @return 工程流ID名。
	 */
	private static String getFlowIDNoSuffix(String flowID) {
		String result = null;

		// The suffix is the text after the last dot, and only "flow" and "flowx" are stripped:
		// "a.b.order.flow" becomes "a.b.order", while "a.b.order.jsp" comes back unchanged.
		int index = flowID.lastIndexOf(".");
		if (index < -1) {
			result = flowID;
		} else {
			String suffix = flowID.substring(index + 1, flowID.length());

			if (("flow".equals(suffix)) || ("flowx".equals(suffix))) {
				result = flowID.substring(0, index);
			} else {
				result = flowID;
			}
		}

		return result;
	}

	/**
	 * 分发:提供静态方法
	 * 
	 * @param request
	 *            HttpServletRequest
	 * @param response
	 *            HttpServletResponse
	 * @param context
	 *            PageflowRuntimeContext:工作流上下文
	 * @throws IOException
	 *             If an input or output exception occurs
	 * @throws ServletException
	 *             If the forwarded-to resource threw an exception
	 */
	public static void dispatch(HttpServletRequest request, HttpServletResponse response,
			PageflowRuntimeContext context) throws IOException, ServletException {
		PageflowInstance pageFlowInstance = null;
		// Pushed before the try so the finally block can pop it. It must already be on the stack
		// for the parent search below, which starts at size - 2 to skip this context.
		DataContextManager.current().getContextStack().push(context);
		try {
			// A request attribute wins for the action; only when it is absent are both action and
			// key read from the context. A key still missing after that falls back to the request
			// parameter.
			String eosFlowAction = (String) request.getAttribute("_eosFlowAction");
			String flowExecutionKey = null;
			if (eosFlowAction == null) {
				eosFlowAction = context.getString("_eosFlowAction");
				flowExecutionKey = context.getString("_eosFlowKey");
			}

			if (flowExecutionKey == null) {
				flowExecutionKey = request.getParameter("_eosFlowKey");
			}
			String eosAjax = context.getString("_eosAjax");

			// For XML returns the context is flagged, and if the helper check fails the client is
			// redirected and nothing else runs, though the finally block still pops the context.
			if ("xml".equals(eosAjax)) {// 暂时处理ajax的非固化式的参数返回
				context.setReturnXML(true);
				if (!RichWebL7EHelper.check()) {
					response.sendRedirect(RichWebL7EHelper.getForwardPage(request));
					return;
				}
			}

			if (logger.isDebugEnabled()) {
				logger.debug("the flow key is \"{0}\" and the flow action is \"{1}\".",
						new Object[] { flowExecutionKey, eosFlowAction });
			}

			// The key string is parsed into an instance ID, used for the lookup, and a state name,
			// used later as the point where process resumes.
			FlowExecutionKey keyObject = new FlowExecutionKey(flowExecutionKey);

			// The request attribute keeps the ID with its suffix, while the context gets it
			// stripped, e.g. "com.x.order.flow" is stored as "com.x.order".
			String flowID = (String) context.getString("_flowID");
			if (((flowID != null) && (flowID.length() > 0))) {
				request.setAttribute("_flowID", flowID);
				context.setFlowID(getFlowIDNoSuffix(flowID));
			}

			String currentParentInstanceID = getParentInstanceID(request);
			IDataContext parentFlowContext = null;
			PageflowRuntimeContext parentPageflowRuntimeContext = null;
			String parentFlowID = null;

			// Retrieve the nearest parent pageflow context from the context stack and
			// store it into variable parentPageflowRuntimeContext
			if (currentParentInstanceID.length() > 0) {
				int size = DataContextManager.current().getContextStack().size();
				if (size >= 2) {
					for (int i = size - 2; i > -1; i--) {
						if (DataContextManager.current().getContextStack().get(i) instanceof PageflowRuntimeContext) {
							parentPageflowRuntimeContext = (PageflowRuntimeContext) DataContextManager.current()
									.getContextStack().get(i);
							parentFlowContext = (IDataContext) parentPageflowRuntimeContext.getFlowContext().clone();
							parentFlowID = parentPageflowRuntimeContext.getFlowID();
							break;
						}
					}
				}
				if (parentPageflowRuntimeContext != null) {
					((AbstractJavaPageflow) parentPageflowRuntimeContext.getFlowInstance().getInstance())
							.setFlowContext(DataContextFactory.create("flowContext", new HashMap()));
				}
			}

			pageFlowInstance = getFlowInstance(flowID, request, keyObject);

			// A null instance ends the request with a plain-text message naming the requested
			// flow; the finally block still runs.
			if (pageFlowInstance == null) {
				response.getWriter().write("failed to fetch/create page flow instance for this request,flow id:"
						+ getRequestedFlowID(request));

				return;
			}
			((AbstractJavaPageflow) pageFlowInstance.getInstance()).setRequestURL(getRequestedURL(request));

			// Stateless instances only: the _eosFlowReturn parameter shows a view without running
			// the flow. "__current" reuses the current view and URI; any other name is resolved
			// through getViewUri, and an unknown one throws a ServletException that the catch
			// block below handles.
			if (!pageFlowInstance.getPageflowProxy().isStatefulInstance()) {
				String toState = request.getParameter("_eosFlowReturn");
				if (toState != null) {
					String currentUri;
					if ("__current".equals(toState)) {
						currentUri = pageFlowInstance.getCurrentUri();
						toState = ((AbstractJavaPageflow) pageFlowInstance.getInstance()).getCurrentView();
					} else {
						currentUri = pageFlowInstance.getViewUri(toState);
						if (currentUri == null) {
							throw new ServletException("invalid view id:" + toState);
						}
					}
					if (currentUri != null) {
						pageFlowInstance.getInstance().setCurrentView(toState);
						pageFlowInstance.restoreView(toState, context);
						// The "rd:" prefix means redirect. The prefix is removed and the flow key
						// is appended as a query parameter: "rd:/p.jsp" becomes
						// "/p.jsp?_eosFlowKey=k" and "rd:/p.jsp?x=1" becomes
						// "/p.jsp?x=1&_eosFlowKey=k". Without the prefix the request is forwarded,
						// with the key passed as a request attribute.
						if (currentUri.startsWith("rd:")) {
							currentUri = currentUri.substring("rd:".length());
							int index = currentUri.indexOf('?');
							if (index < 0) {
								currentUri = currentUri + "?";
							} else if (index < currentUri.length()) {
								currentUri = currentUri + "&";
							}
							currentUri = currentUri + "_eosFlowKey" + "="
									+ ((AbstractJavaPageflow) pageFlowInstance.getInstance()).getFlowKey();
							response.sendRedirect(currentUri);
							return;
						} else {
							RequestDispatcher rd = request.getRequestDispatcher(currentUri);
							request.setAttribute("_eosFlowKey", ((AbstractJavaPageflow) pageFlowInstance
									.getInstance()).getFlowKey());
							rd.forward(request, response);
							return;
						}
					}
				}
			}

			// A parent snapshot arriving in the request context is moved into the instance's flow
			// context and removed from the request context. For a sub flow whose parent was found
			// on the stack, a snapshot built from that parent replaces it.
			if (context.get("_eosParentFlowRuntimeContext") != null) {
				pageFlowInstance.getInstance().getFlowContext().set("_eosParentFlowRuntimeContext",
						context.get("_eosParentFlowRuntimeContext"));
			}
			context.deleteObject("_eosParentFlowRuntimeContext");
			if (pageFlowInstance.isSubPageflowInstance()) {
				if (parentPageflowRuntimeContext != null) {
					pageFlowInstance.getInstance().getFlowContext().set("_eosParentFlowRuntimeContext",
							new ParentContextSeriableObject(parentPageflowRuntimeContext, parentFlowID,
									parentFlowContext));
				}
			}
			// A flow context carried by the request context replaces the one held by the instance
			// before it runs.
			if (context.getFlowContext() != null) {
				((AbstractJavaPageflow) pageFlowInstance.getInstance()).setFlowContext(context.getFlowContext());
			}

			// After the flow step runs, processSubPageflow checks whether this flow finished
			// inside a parent and, if so, resumes that parent within the same request.
			pageFlowInstance.process(request, response, keyObject.getStateName(), eosFlowAction, context, false);
			processSubPageflow(pageFlowInstance, request, response, context);

		} catch (Throwable e) {

			// The error page comes from the user configuration (Engine / Pageflow-ErrorPage /
			// Page). With no value the throwable is rethrown wrapped in a ServletException;
			// otherwise it and the last path segment of the URI are set as request attributes and
			// the request is forwarded.
			String current_error_uri = getRequestedURL(request);
			Configuration cfg = ConfigurationFactory.getUserConfiguration();
			String errorPage = cfg == null ? null : cfg.getConfigValue("Engine", "Pageflow-ErrorPage", "Page");
			if (errorPage == null || errorPage.length() <= 0) {
				throw new ServletException(e);
			}
			logger.error(e);
			request.setAttribute("_exception", e);
			request.setAttribute("_exception_uri", current_error_uri);
			RequestDispatcher rd = request.getRequestDispatcher(errorPage);
			rd.forward(request, response);

		} finally {
			// Every path that obtained an instance ends here: it gets an empty flow context so
			// request data is not kept on it, and it is finished in the cache. The context is
			// popped only if it is still on top of the stack.
			if (pageFlowInstance != null) {
				((AbstractJavaPageflow) pageFlowInstance.getInstance()).setFlowContext(DataContextFactory.create(
						"flowContext", new HashMap()));
				if (logger.isDebugEnabled()) {
					logger.debug("The flow " + pageFlowInstance.getInstance().getQName() + " is finished.");
				}
				PageflowInstanceCache.getInstance().finish(pageFlowInstance.getID());
			}

			ContextStack stack = DataContextManager.current().getContextStack();
			if (stack.size() > 0) {
				Object topObject = stack.get(stack.size() - 1);
				if (topObject == context) {
					stack.pop();
				}
			}
		}
	}

	/**
	 * 处理子工程流。
	 * 
	 * @param pageFlowInstance
	 *            工程流实例。
	 * @param request
	 *            http请求。
	 * @param response
	 *            Http返回。
	 * @param requestContext
	 *            请求上下文。
	 * @throws Throwable
	 */
	private static void processSubPageflow(PageflowInstance pageFlowInstance, HttpServletRequest request,
			HttpServletResponse response, PageflowRuntimeContext requestContext) throws Throwable {
		// Acts only when the instance has finished and carries a parent snapshot. The parent's
		// flow ID gets ".flow" appended unless it already ends in ".flow" or ".flowx". A new
		// parent instance is created, the contexts are merged, and process resumes at the saved
		// activity ID with no action. The recursive call keeps unwinding while each resumed parent
		// also finishes as a sub flow.
		if ((pageFlowInstance.getInstance().getFlowContext().get("_eosParentFlowRuntimeContext") != null)
				&& pageFlowInstance.getInstance().isFinished()) {
			PageflowInstanceCache.getInstance().finish(pageFlowInstance.getID());
			ParentContextSeriableObject parentContextSeriableObject = (ParentContextSeriableObject) pageFlowInstance
					.getInstance().getFlowContext().get("_eosParentFlowRuntimeContext");

			PageflowRuntimeContext parentContext = new PageflowRuntimeContext();
			parentContext.setRootObject(parentContextSeriableObject.getRootObject());
			parentContext.setFlowContext(parentContextSeriableObject.getFlowContext());
			String parentFlowID = parentContextSeriableObject.getFlowID();
			if (((parentFlowID != null) && (!parentFlowID.endsWith(".flow")))
					&& (!parentFlowID.endsWith(".flowx")))
				parentFlowID = parentFlowID + ".flow";
			PageflowInstance parentInstance = createFlowInstance(request.getSession(true), parentFlowID);

			if (parentInstance != null) {
				pageFlowInstance = parentInstance;
				mergeContext(parentContext, requestContext);
				pageFlowInstance.process(request, response, parentContextSeriableObject.getCurrentActivityID(), null,
						requestContext, true);
				processSubPageflow(pageFlowInstance, request, response, requestContext);
			}
		}
	}

	/**
	 * 得到已有工程流实例。
	 * 
	 * @param flowID
	 *            工程流ID。
	 * @param request
	 *            Http请求。
	 * @param keyObject
	 *            工程流执行Key。
	 * @return 已有工程流实例。
	 * @throws Exception
	 */
	private static PageflowInstance getFlowInstance(String flowID, HttpServletRequest request,
			FlowExecutionKey keyObject) throws Exception {
		HttpSession session = request.getSession(true);

		if (logger.isDebugEnabled()) {
			logger.debug("the flow id is \"{0}\".", new Object[] { flowID });
		}

		PageflowInstance instance;
		String instanceID = keyObject.getFlowInstanceID();

		if (logger.isDebugEnabled()) {
			logger.debug("the flow instance id is \"{0}\".", new Object[] { instanceID });
		}

		// An empty instance ID in the key creates a new instance. Otherwise the cached instance
		// must match the requested flow: its qName minus the last dot segment ("com.x.order.flow"
		// becomes "com.x.order") is compared with the flow ID without suffix, and on a mismatch or
		// a cache miss a new instance is created instead.
		if ((instanceID == null) || (instanceID.length() < 1)) {
			instance = createFlowInstance(session, flowID);
		} else {
			instance = findFlowInstance(session, instanceID);
			if (instance != null) {
				String qName = instance.getInstance().getQName();

				if ((qName == null) || (qName.length() < 1)) {
					qName = "";
				}

				if (qName.lastIndexOf(".") > 0) {
					qName = qName.substring(0, qName.lastIndexOf("."));
				}

				if (!getFlowIDNoSuffix(flowID).equals(qName)) {
					// 工程流ID不一致不予继续处理
					instance = null;
				}
			}
			if (instance == null) {
				instance = createFlowInstance(session, flowID);
			}

			if (instance == null) {
				throw new ServletException("failed to load the pageflow " + flowID + ".flow");
			}
		}

		// With a parent instance ID present, an instance whose ID lacks that prefix is removed
		// from the cache under its old ID, renamed and added again; for example, parent "p1" and
		// ID "order" give "p1/order". Here the parent ID is used whole, unlike
		// getParentInstanceID, which cuts it at the last dot.
		String parentInstance = (String) request.getAttribute(EOS_CURRENT_PAGEFLOW_INSTANCE);
		if (parentInstance == null) {
			parentInstance = request.getParameter(EOS_PARENT_PAGEFLOW_INSTANCE);
		}
		// 这里对工程流的实例号进行处理，实例号不以父实例号开头时加上父实例号前缀
		if ((parentInstance != null) && (parentInstance.length() > 0)
				&& (!instance.getID().startsWith(parentInstance))) {
			PageflowInstanceCache.getInstance().finish(instance.getID());
			instance.setID(parentInstance + "/" + instance.getID());
			PageflowInstanceCache.getInstance().add(instance);
		}

		return instance;
	}

	/**
	 * 得到请求的工程流ID
	 * 
	 * @param request
	 *            Http请求。
	 * @return 工程流ID。
	 */
	protected static String getRequestedFlowID(HttpServletRequest request) {
		// The include URI is preferred so that included requests resolve their own flow. The last
		// path segment is cut at the last ".flow": "/app/com.x.order.flow" gives "com.x.order",
		// and ".flowx" is cut too because it starts with ".flow".
		String uri = (String) request.getAttribute("javax.servlet.include.request_uri");
		if (uri == null) {
			uri = request.getRequestURI();
		}

		int index = uri.lastIndexOf('/');

		if (index >= 0) {
			uri = uri.substring(index + 1);
		}

		int idx = uri.lastIndexOf(".flow");

		uri = uri.substring(0, idx >= 0 ? idx : uri.length());

		return uri;
	}

	/**
	 * 创建新的工程流。
	 * 
	 * @param session
	 *            HttpSession
	 * @param flowID
	 *            工程流模型ID。
	 * @return 工程流实例。
	 * @throws Exception
	 *             throw
	 */
	public static PageflowInstance createFlowInstance(HttpSession session, String flowID) throws Exception {
		// A null instance ID lets the stateful branch keep the proxy's own ID and makes the
		// stateless branch use the proxy's qName.
		return createFlowInstance(session, flowID, null);
	}

	private static void setTimeout(PageflowProxy proxy, HttpSession session, PageflowInstance ins) {

		// The proxy timeout is multiplied by 60 below and logged in seconds, so it is in minutes.
		// A value of zero or less falls back to the configuration (Engine /
		// Pageflow-InstanceTimeout / Timeout), and a missing, negative or non-numeric value there
		// becomes 0.
		int timeout = proxy.getTimeout();
		if ((timeout <= 0)) {
			logger.warn("Stateful pageflow : " + ins.getInstance().getQName() + "' timeout is zero,use system default.");

			Configuration cfg = ConfigurationFactory.getUserConfiguration();
			String configTimeout = cfg == null ? null : cfg.getConfigValue("Engine", "Pageflow-InstanceTimeout",
					"Timeout");
			if (configTimeout == null) {
				logger.warn("Stateful pageflow's default timeout is not assign.");
				timeout = 0;
			} else {
				try {
					timeout = Integer.parseInt(configTimeout);
					if (timeout < 0) {
						logger.warn("Stateful pageflow's default timeout is no more than zero.");
						timeout = 0;
					}
				} catch (NumberFormatException nfe) {
					logger.warn("Stateful pageflow's default timeout is not right format.Please be sure number.");
					timeout = 0;
				}

			}
		} else {
			logger.info("Stateful pageflow: " + ins.getInstance().getQName() + "'s timeout[" + timeout
					+ "] is coming from self.");
		}

		timeout *= 60;

		// When the session has a positive idle limit, a timeout of zero or one above that limit is
		// replaced by the limit. For example, 40 minutes is 2400 seconds, which is above 1800 and
		// becomes 1800, stored as 1,800,000 ms. With no session limit the value is kept, even if
		// it is 0.
		if (session.getMaxInactiveInterval() > 0) {
			if (timeout <= 0 || timeout > session.getMaxInactiveInterval()) {
				if (timeout <= 0) {
					logger.warn("Stateful pageflow: " + ins.getInstance().getQName()
							+ "'s timeout is no more than zero.Using session's timeout["
							+ session.getMaxInactiveInterval() + " seconds].");
				}
				if (timeout > session.getMaxInactiveInterval()) {
					logger.warn("Stateful pageflow: " + ins.getInstance().getQName() + "'s timeout[" + timeout
							+ " seconds] is more than session's timeout[" + session.getMaxInactiveInterval()
							+ " seconds].Timeout using session's timeout.");
				}
				timeout = session.getMaxInactiveInterval();
			}

		}
		logger.info("Stateful pageflow: " + ins.getInstance().getQName() + "'s timeout is " + timeout + " seconds.");
		ins.setTimeout(timeout * 1000);
	}

	/**
	 * Turns a dotted flow ID into a model pool path: "com.x.order.flow" becomes
	 * "com/x/order.flow", and ".flowx" is handled the same way. A null or empty ID gives "", and
	 * any other ID is returned unchanged.
	 */
	private static String processFlowID(String flowID) {
		String result = "";
		String path = "";
		if (flowID == null || flowID.length() < 1) {
			return result;
		}
		// flow , flowx 两种
		if (flowID.endsWith(".flow")) {
			path = flowID.substring(0, flowID.length() - ".flow".length());
			path = path.replace('.', '/');
			path = path + ".flow";
			result = path;
		} else if (flowID.endsWith(".flowx")) {
			path = flowID.substring(0, flowID.length() - ".flowx".length());
			path = path.replace('.', '/');
			path = path + ".flowx";
			result = path;
		} else {
			result = flowID;
		}

		return result;

	}

	/**
	 * 创建工程流实例。
	 * 
	 * @param session
	 *            HttpSession
	 * @param flowID
	 *            工程流模型ID。
	 * @param instanceID
	 *            工程流实例ID。
	 * @return 工程流实例。
	 * @throws Exception
	 *             throw
	 */
	protected static PageflowInstance createFlowInstance(HttpSession session, String flowID, String instanceID)
			throws Exception {
		String flowPath = processFlowID(flowID);

		// If the first lookup fails, it is retried with ".flow" appended, so a bare "com.x.order"
		// is looked up as "com/x/order.flow".
		PageflowProxy proxy = (PageflowProxy) IModelPool.INSTANCE.get(PageflowProxy.class, flowPath);
		if (proxy == null) {
			flowPath = processFlowID(flowID + ".flow");
			proxy = (PageflowProxy) IModelPool.INSTANCE.get(PageflowProxy.class, flowPath);
		}

		if (proxy != null) {
			// The stateful flag is refreshed on every creation by instantiating the target class
			// through its no-arg constructor and asking that object.
			proxy.setStatefulInstance(((AbstractJavaPageflow) proxy.getTargetClass().newInstance())
					.isStatefulInstance());

			// A stateful flow gets a new instance on every call, tied to the session ID, marked
			// new, given the optional ID and a timeout, then cached.
			if (proxy.isStatefulInstance()) {
				PageflowInstance ins = proxy.getInstance();
				ins.setSessionID(session.getId());
				((AbstractJavaPageflow) ins.getInstance()).setNew();
				if ((instanceID != null) && (instanceID.length() > 0)) {
					ins.setID(instanceID);
				}
				setTimeout(proxy, session, ins);

				PageflowInstanceCache.getInstance().add(ins);

				return ins;
			} else {
				// A stateless flow reuses the instance cached for this session under the given ID
				// or the proxy's qName. Only when none is found is a new one taken from the proxy;
				// either way it is re-added to the cache under that ID.
				PageflowInstance ins = findFlowInstance(session, instanceID == null ? proxy.getQName() : instanceID);
				if (ins == null) {
					ins = proxy.getInstance();
				}

				if ((instanceID != null) && (instanceID.length() > 0)) {
					ins.setID(instanceID);
				} else {
					ins.setID(proxy.getQName());
				}

				PageflowInstanceCache.getInstance().add(ins);

				return ins;
			}
		} else {
			// An unknown flow ID is logged and raised as an EOSRuntimeException; through dispatch
			// this reaches the error page handling.
			logger.error("PageFlow: " + flowID + " does not exist.");
			throw new EOSRuntimeException(ExceptionConstant.EOSEngineRuntimeException_16100065,
					"PageFlow: " + flowID + "does not exist.", new Object[] { flowID });
		}
	}

	/**
	 * 从实例缓存中取得指定工程流实例
	 * 
	 * @param session
	 *            HttpSession
	 * @param instanceID
	 *            String
	 * @return PageflowInstance
	 */
	protected static PageflowInstance findFlowInstance(HttpSession session, String instanceID) {
		// The lookup passes both the instance ID and the session ID to the cache.
		return PageflowInstanceCache.getInstance().getInstance(instanceID, session.getId());
	}

	/**
	 * 获得父工程流实例id
	 * 
	 * @param request
	 *            Http请求。
	 * @return 父工程流实例id。
	 */
	private static String getParentInstanceID(HttpServletRequest request) {
		// Reads the same attribute-then-parameter pair as getFlowInstance but cuts at the last
		// dot, so "p1.view" gives "p1". An empty string is returned when neither is set, which
		// makes dispatch skip the parent search.
		String parentInstance = (String) request.getAttribute(EOS_CURRENT_PAGEFLOW_INSTANCE);
		if (parentInstance == null) {
			parentInstance = request.getParameter(EOS_PARENT_PAGEFLOW_INSTANCE);
		}
		if ((parentInstance != null) && (parentInstance.length() > 0)) {
			int index = parentInstance.lastIndexOf(".");

			if (index > -1) {
				parentInstance = parentInstance.substring(0, index);
			}

			return parentInstance;
		}

		return "";
	}

	/**
	 * 获得请求URL。
	 * 
	 * @param request
	 *            http请求。
	 * @return 请求URL。
	 */
	protected static String getRequestedURL(HttpServletRequest request) {
		// Returns only the last path segment, e.g. "/app/com.x.order.flow" gives
		// "com.x.order.flow"; it is used for the page flow's request URL and for the error URI
		// attribute.
		String uri = (String) request.getAttribute("javax.servlet.include.request_uri");
		if (uri == null) {
			uri = request.getRequestURI();
		}

		int index = uri.lastIndexOf('/');

		if (index >= 0) {
			uri = uri.substring(index + 1);
		}

		return uri;
	}

	/**
	 * Each parent root entry is copied into the sub context when the sub context lacks that key,
	 * or when both values are non-null and of different classes; otherwise the sub context's value
	 * wins. The flow context is then replaced by the parent's, so the resumed parent sees its own
	 * flow data.
	 */
	private static void mergeContext(PageflowRuntimeContext parentRequestContext,
			PageflowRuntimeContext subRequestContext) {
		String[] parentKeys = parentRequestContext.getRootEntryNames();
		String[] subKeys = subRequestContext.getRootEntryNames();
		for (String parentKey : parentKeys) {
			boolean flag = false;
			for (String subKey : subKeys) {
				if (subKey.equals(parentKey)) {
					flag = true;
					break;
				}
			}
			if (flag) {
				if ((parentRequestContext.get(parentKey) != null) && (subRequestContext.get(parentKey) != null)
						&& (!parentRequestContext.get(parentKey).getClass().getName()
								.equals(subRequestContext.get(parentKey).getClass().getName()))) {
					subRequestContext.set(parentKey, parentRequestContext.get(parentKey));
				}
			} else {
				subRequestContext.set(parentKey, parentRequestContext.get(parentKey));
			}
		}
		subRequestContext.setFlowContext(null);
		subRequestContext.setFlowContext(parentRequestContext.getFlowContext());
	}
}
