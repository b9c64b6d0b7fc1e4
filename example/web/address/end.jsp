<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- End node end0 of com.example.address, shown only when the flow was opened on its own (as a
     sub page flow it returns to its parent instead). --%>
<!DOCTYPE html>
<html>
<head><title>Address saved</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Address saved</h1>
<p>City: <span id="city"><%= h(EOSPageflowUtil.getRequestVariableValue("city")) %></span></p>
<p><a href="<%= request.getContextPath() %>/index.html">Start page</a></p>
</body>
</html>
