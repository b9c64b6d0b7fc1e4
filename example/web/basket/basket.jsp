<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view0 of the stateful flow com.example.basket: the flow variable "item" comes from the
     instance kept on the server; the form posts only the flow key back. --%>
<!DOCTYPE html>
<html>
<head><title>Basket</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Basket</h1>
<p>Kept item: <span id="item"><%= h(EOSPageflowUtil.getPageflowVariableValue("item")) %></span></p>
<form method="post" action="<%= request.getContextPath() %>/com.example.basket.flow">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>Item: <input type="text" name="item"></label></p>
	<button type="submit" name="_eosFlowAction" value="add">Add</button>
	<button type="submit" name="_eosFlowAction" value="show">Show again</button>
</form>
<p><a href="<%= request.getContextPath() %>/common/endSession.jsp">End the session</a> (its
page-flow instances expire) | <a href="<%= request.getContextPath() %>/index.html">Start page</a></p>
</body>
</html>
