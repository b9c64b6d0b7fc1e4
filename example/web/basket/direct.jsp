<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.allavan.data.datacontext.DataContextManager,
	com.peldelia.engine.core.impl.context.PageflowRuntimeContext,
	com.peldelia.ext.access.http.HttpMapContextFactory,
	com.peldelia.ext.engine.core.processor.DirectPageflowDispatcher" %><%--
A caller of DirectPageflowDispatcher.dispatch: it prepares the context (flow, action, flow key
and the action's data) instead of the request fields and lets the dispatcher run the flow
com.example.basket and forward to its view.
/basket/direct.jsp?item=pear runs action "add" in a new instance; with _eosFlowKey=<key> and no
item it runs action "show" in the instance of that key. --%><%
	PageflowRuntimeContext context = new PageflowRuntimeContext();
	context.set("_flowID", "com.example.basket.flow");
	context.set("_eosFlowAction", request.getParameter("item") != null ? "add" : "show");
	context.set("_eosFlowKey", request.getParameter("_eosFlowKey"));
	context.set("item", request.getParameter("item"));
	DataContextManager.current().setMapContextFactory(new HttpMapContextFactory(request, response));
	DirectPageflowDispatcher.dispatch(request, response, context);
%>
