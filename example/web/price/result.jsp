<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view1 of com.example.price: the total the snippet computed, the summary the invoke of
     String.format made, and how many transactions were open while the snippet ran. --%>
<!DOCTYPE html>
<html>
<head><title>Price - result</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Result</h1>
<p>Total: <span id="total"><%= h(EOSPageflowUtil.getRequestVariableValue("total")) %></span></p>
<p>Summary: <span id="summary"><%= h(EOSPageflowUtil.getRequestVariableValue("summary")) %></span></p>
<p>Open transactions in the snippet: <span id="transactions"><%= h(EOSPageflowUtil.getRequestVariableValue("transactions")) %></span></p>
<p>Status: <span id="status"><%= h(EOSPageflowUtil.getRequestVariableValue("status")) %></span></p>
<form method="post" action="<%= request.getContextPath() %>/com.example.price.flow">
	<input type="hidden" name="_eosFlowAction" value="back">
<%@ include file="/common/flowFields.jspf" %>
	<p><input type="submit" value="Again"></p>
</form>
</body>
</html>
