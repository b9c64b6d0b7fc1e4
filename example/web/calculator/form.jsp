<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="/common/util.jspf" %>
<%-- View view0 of com.example.calculator: asks for two whole numbers; posts action "add". --%>
<!DOCTYPE html>
<html>
<head><title>Calculator</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Calculator</h1>
<form method="post" action="<%= request.getContextPath() %>/com.example.calculator.flow">
	<input type="hidden" name="_eosFlowAction" value="add">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>a: <input type="text" name="a"></label> + <label>b: <input type="text" name="b"></label></p>
	<p><input type="submit" value="Add (web service)"></p>
</form>
<p><a href="<%= request.getContextPath() %>/index.html">Back to the start page</a></p>
</body>
</html>
