<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view0 of the sub page flow com.example.address: asks for a city; posts action "save".
     "name" is the input the parent flow passed in. --%>
<!DOCTYPE html>
<html>
<head><title>Address</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Address</h1>
<p>Address for: <span id="name"><%= h(EOSPageflowUtil.getRequestVariableValue("name")) %></span></p>
<form method="post" action="<%= request.getContextPath() %>/com.example.address.flow">
	<input type="hidden" name="_eosFlowAction" value="save">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>City: <input type="text" name="city"></label></p>
	<p><input type="submit" value="Save and return"></p>
</form>
</body>
</html>
