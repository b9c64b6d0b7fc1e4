<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %><%--
Ends the HTTP session; the engine's session listener then expires the session's page-flow
instances. --%><%
	session.invalidate();
%>
<!DOCTYPE html>
<html>
<head><title>Session ended</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Session ended</h1>
<p><a href="<%= request.getContextPath() %>/index.html">Start page</a></p>
</body>
</html>
