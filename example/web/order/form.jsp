<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view0 of com.example.order: asks for a name; posts action "submit". --%>
<!DOCTYPE html>
<html>
<head><title>Order - your name</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Order</h1>
<form method="post" action="<%= request.getContextPath() %>/com.example.order.flow">
	<input type="hidden" name="_eosFlowAction" value="submit">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>Your name: <input type="text" name="name"
		value="<%= h(EOSPageflowUtil.getPageflowVariableValue("customer")) %>"></label></p>
	<p><input type="submit" value="Greet me"></p>
</form>
<%@ include file="/common/flowData.jspf" %>
<p><a href="<%= request.getContextPath() %>/index.html">Back to the start page</a></p>
</body>
</html>
