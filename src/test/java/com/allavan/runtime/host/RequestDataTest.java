/*
 * Posts forms, multipart bodies, XML and JSON to example flows on the shared server and checks the
 * bound values in the HTML tables of the returned pages. The tests also cover a data converter, a
 * validation rule and its error page, and the snippet, invoke and transaction activities of the
 * price flow. The last test skips HTTP and passes Flex parameter sets straight to a business logic
 * through LogicflowInvokerHelper. The form helper URL-encodes each value and posts the fields as
 * application/x-www-form-urlencoded.
 */
package com.allavan.runtime.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;

import com.peldelia.ext.engine.component.LogicflowInvokerHelper;
import com.peldelia.ext.engine.core.OperationHelper;

/**
 * Request data bound to the variables of a page-flow action (example flow com.example.data),
 * validation rules and data converters, the page-flow snippet, transaction and invoke
 * activities (com.example.price), and the Flex data of a business logic.
 */
public class RequestDataTest {

	@ClassRule
	public static ExampleServer server = new ExampleServer();

	/**
	 * fields alternate name and value; only the values are encoded, and the trailing '&' is left
	 * on the body.
	 */
	private static String form(String path, String... fields) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8")).append('&');
		}
		return ExampleServer.read(server.post(path, "application/x-www-form-urlencoded", form.toString().getBytes("UTF-8")));
	}

	@Test
	public void formWithAFileUploadIsBound() throws Exception {
		String b = "----b";
		// Each part opens with "--" and the boundary; the last boundary ends with "--", and the
		// lines are separated by CRLF as multipart requires.
		String body = "--" + b + "\r\nContent-Disposition: form-data; name=\"_eosFlowAction\"\r\n\r\nupload\r\n"
				+ "--" + b + "\r\nContent-Disposition: form-data; name=\"note\"\r\n\r\nhi\r\n"
				+ "--" + b + "\r\nContent-Disposition: form-data; name=\"attachment\"; filename=\"a.txt\"\r\n"
				+ "Content-Type: text/plain\r\n\r\nhello\r\n--" + b + "--\r\n";
		String page = ExampleServer.read(server.post("/com.example.data.flow", "multipart/form-data; boundary=" + b, body.getBytes("UTF-8")));
		assertTrue(page, page.contains("<td id=\"note\">hi</td>"));
		// The file part's body is "hello", hence 5 bytes.
		assertTrue(page, page.contains("<td id=\"attachment\">a.txt, 5 bytes</td>"));
	}

	@Test
	public void ajaxXmlIsBoundAndItsXmlAnswerIsRefusedByTheLicence() throws Exception {
		// The XML in __ajaxParam has a data element whose children are bound to the flow's
		// variables by name.
		String page = form("/com.example.data.ajaxflow", "_eosFlowAction", "send",
				"__ajaxParam", "<root><params/><data><order><item>pen</item><qty>2</qty></order></data></root>");
		assertTrue(page, page.contains("<td id=\"item\">pen</td>"));
		assertTrue(page, page.contains("<td id=\"qty\">2</td>"));
		// a class the client names that the variable cannot hold is not made
		page = form("/com.example.data.ajaxflow", "_eosFlowAction", "send", "__ajaxParam",
				"<root><params/><data><order><qty __type=\"java:java.lang.StringBuilder\">2</qty></order></data></root>");
		assertTrue(page, page.contains("<td id=\"qty\">2</td>"));
		// _eosAjax=xml asks for an XML answer; the server refuses it with a 302 to its refusal
		// page for the richweb module.
		HttpURLConnection refused = server.post("/com.example.data.ajaxflow?_eosAjax=xml&_eosFlowAction=send",
				"application/x-www-form-urlencoded", new byte[0]);
		assertEquals(302, refused.getResponseCode());
		assertTrue(refused.getHeaderField("Location").endsWith("/common/noImprimatur.jsp?module=richweb"));
	}

	@Test
	public void jsonBodyIsBoundToAMapAndToADataObject() throws Exception {
		// In one body, "order" goes to a map variable and "item" to a DataObject variable whose
		// empty "box" object gets its property's type.
		String page = ExampleServer.read(server.post("/com.example.data.ajaxflow?_eosFlowAction=send", "application/json",
				"{\"order\":{\"item\":\"ink\",\"qty\":\"3\"},\"item\":{\"name\":\"pen\",\"count\":\"2\",\"box\":{}}}".getBytes("UTF-8")));
		assertTrue(page, page.contains("<td id=\"item\">ink</td>"));
		assertTrue(page, page.contains("<td id=\"qty\">3</td>"));
		assertTrue(page, page.contains("<td id=\"item-object\">DataObject Item</td>"));
		assertTrue(page, page.contains("<td id=\"item-values\">pen, 2</td>"));
		// an empty object below a DataObject is made by the DataObject of its property's type
		assertTrue(page, page.contains("<td id=\"item-box\">DataObject</td>"));
	}

	@Test
	public void dataConverterOfTheActionFillsItsVariables() throws Exception {
		String page = form("/com.example.data.flow", "_eosFlowAction", "convert", "first", "Ada", "last", "Lovelace");
		assertTrue(page, page.contains("<td id=\"name\">Lovelace, Ada</td>"));
	}

	@Test
	public void failedValidationRuleGoesToTheValidateErrorPage() throws Exception {
		// -1 breaks the rule and ends on the validate error page; 4 passes and reaches the checked
		// view.
		String page = form("/com.example.data.flow", "_eosFlowAction", "check", "qty", "-1");
		assertTrue(page, page.contains("<li>qty: The quantity must be a whole number above 0.</li>"));
		page = form("/com.example.data.flow", "_eosFlowAction", "check", "qty", "4");
		assertTrue(page, page.contains("<td id=\"checked\">4</td>"));
	}

	@Test
	public void snippetInvokeAndTransactionActivitiesRun() throws Exception {
		// 3 × 7 = 21 stays within the transaction; 300 × 7 = 2100 is over 1000, so the transaction
		// is rolled back and the status says why.
		String page = form("/com.example.price.flow", "_eosFlowAction", "price", "qty", "3", "price", "7");
		assertTrue(page, page.contains("<span id=\"summary\">3 x 7 = 21</span>"));
		assertTrue(page, page.contains("<span id=\"transactions\">1</span>"));
		assertTrue(page, page.contains("<span id=\"status\"></span>"));
		page = form("/com.example.price.flow", "_eosFlowAction", "price", "qty", "300", "price", "7");
		assertTrue(page, page.contains("<span id=\"status\">rolled back: over 1000</span>"));
	}

	@Test
	public void flexDataIsBoundToTheInputsOfABusinessLogic() throws Throwable {
		// Each array in the Object[] is one input of the total operation, and the answer is read
		// from the "data" entry of the returned map. The expected 31 equals 2 × 5 + 3 × 7.
		Object data = LogicflowInvokerHelper.invokeLogicflow(OperationHelper.createFlexParamSet(
				new Object[] { new int[] { 2, 3 }, new int[] { 5, 7 } }, "com.example.Orders", "total"),
				"com.example.Orders", "total").get("data");
		assertEquals(31, ((Map) data).get("total"));
		// a map holding a null, and a bean whose child refers back to it
		Map<String, Object> box = new HashMap<String, Object>();
		box.put("none", null);
		Node node = new Node();
		node.child = new Node();
		node.child.parent = node;
		box.put("node", node);
		data = LogicflowInvokerHelper.invokeLogicflow(OperationHelper.createFlexParamSet(
				new Object[] { "Ada", box }, "com.example.Calls", "note"), "com.example.Calls", "note").get("data");
		assertEquals("Hello, Ada", ((Map) data).get("greeting"));
	}

	/**
	 * The getters make parent and child bean properties, so node.child.parent leads back to node
	 * and forms a cycle.
	 */
	public static class Node {
		Node parent;
		Node child;

		public Node getParent() {
			return parent;
		}

		public Node getChild() {
			return child;
		}
	}
}
