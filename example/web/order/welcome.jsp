<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" import="java.util.Map" %><%@ include file="/common/util.jspf" %>
<%-- Welcomes a returning customer: the customer of the session (session attribute "customer")
     and the order of this request (request attribute "order"). Previewed with the canned data of
     welcome-cases.xml by welcome.jsp.jspdebug?xmlFile=example/web/order/welcome-cases.xml&case=returning --%>
<%
	Map order = (Map) request.getAttribute("order");
%>
<!DOCTYPE html>
<html>
<head><title>Order - welcome back</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Welcome back, <span id="customer"><%= h(session.getAttribute("customer")) %></span></h1>
<% if (order != null) { %>
<p>Your order: <span id="quantity"><%= h(order.get("quantity")) %></span> x <span id="item"><%= h(order.get("item")) %></span></p>
<% } %>
</body>
</html>
