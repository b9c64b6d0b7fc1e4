<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%-- End node end0 of com.example.order. --%>
<!DOCTYPE html>
<html>
<head><title>Order - finished</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Order finished</h1>
<p>The page flow has ended.</p>
<p><a href="<%= request.getContextPath() %>/com.example.order.flow">Start a new order</a> |
<a href="<%= request.getContextPath() %>/index.html">Start page</a></p>
</body>
</html>
