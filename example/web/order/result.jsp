<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view1 of com.example.order: shows the greeting that com.example.Orders.greet returned
     (flow variable "greeting") for the name of this request (request variable "name").
     Actions: "address" enters the sub page flow com.example.address, "again" goes back. --%>
<!DOCTYPE html>
<html>
<head><title>Order - greeting</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Greeting</h1>
<p id="greeting"><%= h(EOSPageflowUtil.getPageflowVariableValue("greeting")) %></p>
<p>Name sent with this request: <span id="name"><%= h(EOSPageflowUtil.getRequestVariableValue("name")) %></span></p>
<form method="post" action="<%= request.getContextPath() %>/com.example.order.flow">
<%@ include file="/common/flowFields.jspf" %>
	<%-- flow variables kept on the client (historyStateLocation="client") --%>
	<input type="hidden" name="customer" value="<%= h(EOSPageflowUtil.getPageflowVariableValue("customer")) %>">
	<input type="hidden" name="greeting" value="<%= h(EOSPageflowUtil.getPageflowVariableValue("greeting")) %>">
	<button type="submit" name="_eosFlowAction" value="address">Enter an address (sub page flow)</button>
	<button type="submit" name="_eosFlowAction" value="again">Change the name</button>
</form>
<%@ include file="/common/flowData.jspf" %>
</body>
</html>
