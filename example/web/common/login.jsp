<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%-- The login page an access refusal (AccessRefusedException) sends the user to. The stand-in
     server has one anonymous user and no sign-in, so this page only says so. --%>
<!DOCTYPE html>
<html>
<head><title>Sign in</title>
<style>body { font-family: sans-serif; margin: 2em; }</style></head>
<body>
<h1>Sign in</h1>
<p>This request needs a signed-in user. This server has no sign-in: every caller is anonymous.</p>
<p><a href="<%= request.getContextPath() %>/index.html">Start page</a></p>
</body>
</html>
