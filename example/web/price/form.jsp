<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %><%@ include file="/common/util.jspf" %>
<%-- View view0 of com.example.price: asks for a quantity and a unit price; posts action "price". --%>
<!DOCTYPE html>
<html>
<head><title>Price</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Price</h1>
<form method="post" action="<%= request.getContextPath() %>/com.example.price.flow">
	<input type="hidden" name="_eosFlowAction" value="price">
<%@ include file="/common/flowFields.jspf" %>
	<p><label>Quantity: <input type="text" name="qty"></label>
	<label>Unit price: <input type="text" name="price"></label>
	<input type="submit" value="Price"></p>
</form>
</body>
</html>
