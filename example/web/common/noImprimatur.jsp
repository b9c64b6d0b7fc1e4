<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="/common/util.jspf" %>
<%-- The licence refusal page: the engine redirects here (with ?module=richweb) when a licence-gated
     feature (AJAX/XML page flows, business-logic calls over HTTP, debug runs) is asked for. --%>
<!DOCTYPE html>
<html>
<head><title>Not licensed</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Not licensed</h1>
<p>The rich-web module is not licensed here, so this request was refused.</p>
<% if (request.getParameter("module") != null) { %>
<p>Module asked for: <span id="module"><%= h(request.getParameter("module")) %></span></p>
<% } %>
<p><a href="<%= request.getContextPath() %>/index.html">Start page</a></p>
</body>
</html>
