<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view1 of com.example.note, the flow's last view: it has no action. --%>
<!DOCTYPE html>
<html>
<head><title>Note closed</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Note closed</h1>
<p>Last note: <span id="note"><%= h(EOSPageflowUtil.getPageflowVariableValue("note")) %></span></p>
<p><a href="<%= request.getContextPath() %>/index.html">Start page</a></p>
</body>
</html>
