<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="java.util.Arrays, com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view0 of the sub page flow com.example.address: asks for a city; posts action "save".
     "name", "item" (a com.example.Item) and "ids" (an int[]) are the inputs the parent flow passed
     in; a parent flow that forwards here passes them as the query string too. --%>
<!DOCTYPE html>
<html>
<head><title>Address</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Address</h1>
<p>Address for: <span id="name"><%= h(EOSPageflowUtil.getRequestVariableValue("name")) %></span></p>
<% if (EOSPageflowUtil.getRequestVariableValue("ids") != null) { %>
<p>Item: <span id="item"><%= h(EOSPageflowUtil.getRequestVariableValue("item/name")) %>, <%= h(EOSPageflowUtil.getRequestVariableValue("item/count")) %></span>
	ids: <span id="ids"><%= h(Arrays.toString((int[]) EOSPageflowUtil.getRequestVariableValue("ids"))) %></span></p>
<p>Query string: <span id="query"><%= h(request.getQueryString()) %></span></p>
<% } %>
<form method="post" action="<%= request.getContextPath() %>/com.example.address.flow">
	<input type="hidden" name="_eosFlowAction" value="save">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>City: <input type="text" name="city"></label></p>
	<p><input type="submit" value="Save and return"></p>
</form>
</body>
</html>
