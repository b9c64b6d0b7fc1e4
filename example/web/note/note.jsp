<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"
	import="com.peldelia.ext.engine.core.processor.EOSPageflowUtil" %><%@ include file="/common/util.jspf" %>
<%-- View view0 of the stateless flow com.example.note: the flow variable "note" keeps its history
     on the server; the form posts only the flow key back, and an action or a return
     (_eosFlowReturn) to this view. --%>
<!DOCTYPE html>
<html>
<head><title>Note</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Note</h1>
<p>Saved note: <span id="note"><%= h(EOSPageflowUtil.getPageflowVariableValue("note")) %></span></p>
<form method="post" action="<%= request.getContextPath() %>/com.example.note.flow">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>Text: <input type="text" name="text"></label></p>
	<button type="submit" name="_eosFlowAction" value="save">Save</button>
	<button type="submit" name="_eosFlowAction" value="show">Show again</button>
	<button type="submit" name="_eosFlowAction" value="close">Close</button>
	<button type="submit" name="_eosFlowReturn" value="__current">Return to this view</button>
</form>
<p><a href="<%= request.getContextPath() %>/index.html">Start page</a></p>
</body>
</html>
