package com.allavan.runtime.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * The start: the server brings the engine up for example/ and the engine answers over HTTP, for
 * a model built on request and for the example's page flows.
 */
public class ServerStartTest {

	@ClassRule
	public static ExampleServer server = new ExampleServer();

	/** Posts the page's form as a browser would: its hidden fields and the given fields. */
	private static String submit(String page, String... fields) throws Exception {
		// Only the first form on the page is posted.
		Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\"").matcher(page);
		assertTrue(page, action.find());
		StringBuilder form = new StringBuilder();
		// This pattern needs the attributes in this order and quoting; hidden fields it misses,
		// such as the flow key, are not sent.
		Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(page);
		while (hidden.find()) {
			// Values are sent as they stand in the page and then URL-encoded; names are not
			// encoded.
			form.append(hidden.group(1)).append('=').append(URLEncoder.encode(hidden.group(2), "UTF-8")).append('&');
		}
		for (int i = 0; i < fields.length; i += 2) {
			form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8")).append('&');
		}
		// request() follows redirects, so the page after any redirect is returned.
		return server.request(action.group(1), form.toString());
	}

	@Test
	public void precompilesABusinessLogicOfTheExample() throws Exception {
		assertEquals("<root><ok/></root>", server.request("/com.example.Orders.greet.biz.precompile", null));
		// An operation the logic lacks answers with failed under status 200, which read()
		// requires.
		assertEquals("<root><failed/></root>", server.request("/com.example.Orders.nothing.biz.precompile", null));
	}

	@Test
	public void orderFlowCallsABusinessLogicAndComesBackFromItsSubFlow() throws Exception {
		String form = server.request("/com.example.order.flow", null);
		String result = submit(form, "_eosFlowAction", "submit", "name", "World");
		assertTrue(result, result.contains("<p id=\"greeting\">Hello, World</p>"));
		String address = submit(result, "_eosFlowAction", "address");
		assertTrue(address, address.contains("<h1>Address</h1>"));
		String summary = submit(address, "_eosFlowAction", "save", "city", "Paris");
		assertTrue(summary, summary.contains("<td id=\"greeting\">Hello, World</td>"));
		assertTrue(summary, summary.contains("<td id=\"address\">Paris</td>"));
	}
}
