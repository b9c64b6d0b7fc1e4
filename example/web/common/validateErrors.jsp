<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="java.util.Map, com.allavan.engine.core.ValidateModel, com.peldelia.ext.engine.core.ValidateMessage" %><%@ include file="/common/util.jspf" %>
<%-- The validate-error page (Engine/Pageflow-ErrorPage/ValidateErrorPage): the engine forwards
     here when an action's validation rules fail; request attribute "__validateErrors" maps the
     xpath of each value that failed to its messages. --%>
<%
	Map errors = (Map) request.getAttribute("__validateErrors");
%>
<!DOCTYPE html>
<html>
<head><title>Invalid input</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Invalid input</h1>
<p>These values did not pass validation:</p>
<ul id="errors">
<% if (errors != null) { for (Object xpath : errors.keySet()) {
	for (ValidateModel error : ((ValidateMessage) errors.get(xpath)).getErrors()) { %>
	<li><%= h(xpath) %>: <%= h(error.getErrorMessage()) %></li>
<% } } } %>
</ul>
<p>
<a href="<%= request.getContextPath() %>/index.html">Start page</a></p>
</body>
</html>
