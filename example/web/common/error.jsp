<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="java.io.StringWriter,java.io.PrintWriter" %><%@ include file="/common/util.jspf" %>
<%-- The configured error page (Engine/Pageflow-ErrorPage/Page): the engine forwards here with the
     exception in request attribute "_exception" and the failed URL in "_exception_uri". --%>
<%
	Throwable ex = (Throwable) request.getAttribute("_exception");
	Throwable root = ex;
	while (root != null && root.getCause() != null && root.getCause() != root) {
		root = root.getCause();
	}
	String trace = "";
	if (ex != null) {
		StringWriter sw = new StringWriter();
		ex.printStackTrace(new PrintWriter(sw));
		trace = sw.toString();
	}
%>
<!DOCTYPE html>
<html>
<head><title>Error</title>
<style>body { font-family: sans-serif; margin: 2em; } pre { font-size: smaller; }</style></head>
<body>
<h1>Error</h1>
<p>Request: <span id="uri"><%= h(request.getAttribute("_exception_uri")) %></span></p>
<p id="message"><%= ex == null ? "No exception was given." : h(root) %></p>
<details><summary>Stack trace</summary><pre><%= h(trace) %></pre></details>
<p><a href="<%= request.getContextPath() %>/index.html">Start page</a></p>
</body>
</html>
