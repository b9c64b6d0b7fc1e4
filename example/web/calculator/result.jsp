<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view1 of com.example.calculator: shows the sum the calculator web service answered
     (request variable "sum") for a and b. Action "again" goes back to the form. --%>
<!DOCTYPE html>
<html>
<head><title>Calculator - sum</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Sum</h1>
<p><span id="a"><%= h(EOSPageflowUtil.getRequestVariableValue("a")) %></span> +
	<span id="b"><%= h(EOSPageflowUtil.getRequestVariableValue("b")) %></span> =
	<span id="sum"><%= h(EOSPageflowUtil.getRequestVariableValue("sum")) %></span></p>
<form method="post" action="<%= request.getContextPath() %>/com.example.calculator.flow">
<%@ include file="/common/flowFields.jspf" %>
	<button type="submit" name="_eosFlowAction" value="again">Add other numbers</button>
</form>
</body>
</html>
