<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view2 of com.example.order, reached when the sub page flow com.example.address has
     returned: the flow variables were kept, "address" is what the sub page flow returned.
     Action "finish" ends the flow. --%>
<!DOCTYPE html>
<html>
<head><title>Order - summary</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Summary</h1>
<table>
	<tr><th align="left">Name</th><td id="name"><%= h(EOSPageflowUtil.getPageflowVariableValue("customer")) %></td></tr>
	<tr><th align="left">Greeting</th><td id="greeting"><%= h(EOSPageflowUtil.getPageflowVariableValue("greeting")) %></td></tr>
	<tr><th align="left">Address</th><td id="address"><%= h(EOSPageflowUtil.getRequestVariableValue("address")) %></td></tr>
</table>
<form method="post" action="<%= request.getContextPath() %>/com.example.order.flow">
	<input type="hidden" name="_eosFlowAction" value="finish">
<%@ include file="/common/flowFields.jspf" %>
	<%-- flow variables kept on the client (historyStateLocation="client") --%>
	<input type="hidden" name="customer" value="<%= h(EOSPageflowUtil.getPageflowVariableValue("customer")) %>">
	<input type="hidden" name="greeting" value="<%= h(EOSPageflowUtil.getPageflowVariableValue("greeting")) %>">
	<p><input type="submit" value="Finish"></p>
</form>
</body>
</html>
