<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="/common/util.jspf" %>
<%-- View view0 of com.example.data: one form per kind of request data. A JSON body goes to
     com.example.data.ajaxflow?_eosFlowAction=send with Content-Type application/json, e.g.
     {"order":{"item":"ink","qty":"3"}}. --%>
<!DOCTYPE html>
<html>
<head><title>Request data</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Request data</h1>
<form method="post" action="<%= request.getContextPath() %>/com.example.data.flow" enctype="multipart/form-data">
	<input type="hidden" name="_eosFlowAction" value="upload">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>Note: <input type="text" name="note"></label>
	<label>File: <input type="file" name="attachment"></label>
	<input type="submit" value="Upload"></p>
</form>
<form method="post" action="<%= request.getContextPath() %>/com.example.data.ajaxflow">
	<input type="hidden" name="_eosFlowAction" value="send">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>AJAX XML: <input type="text" name="__ajaxParam" size="80"
		value="<%= h("<root><params/><data><order><item>pen</item><qty>2</qty></order></data></root>") %>"></label>
	<input type="submit" value="Send"></p>
</form>
<form method="post" action="<%= request.getContextPath() %>/com.example.data.flow">
	<input type="hidden" name="_eosFlowAction" value="convert">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>First name: <input type="text" name="first"></label>
	<label>Last name: <input type="text" name="last"></label>
	<input type="submit" value="Convert"></p>
</form>
<form method="post" action="<%= request.getContextPath() %>/com.example.data.flow">
	<input type="hidden" name="_eosFlowAction" value="check">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>Quantity: <input type="text" name="qty"></label>
	<input type="submit" value="Check"></p>
</form>
<form method="post" action="<%= request.getContextPath() %>/com.example.data.flow">
	<input type="hidden" name="_eosFlowAction" value="ship">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>Item: <input type="text" name="item/name" value="pen"></label>
	<label>Count: <input type="text" name="item/count" value="2"></label>
	<label>Ids: <input type="text" name="ids" value="1"> <input type="text" name="ids" value="2"></label>
	<input type="submit" value="Ship (sub page flow)"></p>
</form>
</body>
</html>
