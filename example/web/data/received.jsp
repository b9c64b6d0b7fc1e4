<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="javax.servlet.http.Part, commonj.sdo.DataObject, com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view1 of com.example.data: what the action's variables received. --%>
<%
	Object attachment = EOSPageflowUtil.getRequestVariableValue("attachment");
	Object item = EOSPageflowUtil.getRequestVariableValue("item");
%>
<!DOCTYPE html>
<html>
<head><title>Request data - received</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Received</h1>
<table>
	<tr><th align="left">note</th><td id="note"><%= h(EOSPageflowUtil.getRequestVariableValue("note")) %></td></tr>
	<tr><th align="left">attachment</th><td id="attachment"><%= attachment instanceof Part
		? h(((Part) attachment).getSubmittedFileName() + ", " + ((Part) attachment).getSize() + " bytes") : "" %></td></tr>
	<tr><th align="left">order/item</th><td id="item"><%= h(EOSPageflowUtil.getRequestVariableValue("order/item")) %></td></tr>
	<tr><th align="left">order/qty</th><td id="qty"><%= h(EOSPageflowUtil.getRequestVariableValue("order/qty")) %></td></tr>
	<tr><th align="left">item</th><td id="item-object"><%= item instanceof DataObject
		? "DataObject " + h(((DataObject) item).getType().getName()) : "" %></td></tr>
	<tr><th align="left">item/name, item/count</th><td id="item-values"><%= h(EOSPageflowUtil.getRequestVariableValue("item/name")) %>, <%= h(EOSPageflowUtil.getRequestVariableValue("item/count")) %></td></tr>
	<tr><th align="left">item/box</th><td id="item-box"><%= h(EOSPageflowUtil.getRequestVariableValue("item/box") instanceof DataObject ? "DataObject" : "") %></td></tr>
	<tr><th align="left">name</th><td id="name"><%= h(EOSPageflowUtil.getRequestVariableValue("name")) %></td></tr>
	<tr><th align="left">qty</th><td id="checked"><%= h(EOSPageflowUtil.getRequestVariableValue("qty")) %></td></tr>
</table>
<form method="post" action="<%= request.getContextPath() %>/com.example.data.flow">
	<input type="hidden" name="_eosFlowAction" value="back">
<%@ include file="/common/flowFields.jspf" %>
	<p><input type="submit" value="Again"></p>
</form>
</body>
</html>
