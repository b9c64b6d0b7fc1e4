/*
 * Runs the engine's other HTTP processors against the example on the shared server and checks
 * their answers: status codes, headers and bodies. callBean posts an XML envelope as the
 * __ajaxParam form field to a .cservice URL. The envelope's params entry gives the method's
 * parameter list, and its data element holds one child per parameter. Several tests use callBean:
 * the bean call, the terminate test running in a second thread, and the login redirect. The .biz
 * and .debug calls are plain GETs that are refused.
 */
package com.peldelia.ext.engine.core.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.GZIPInputStream;

import org.apache.commons.io.IOUtils;
import org.junit.ClassRule;
import org.junit.Test;

import com.allavan.runtime.host.ExampleServer;

/**
 * The engine's other HTTP processors on the started example: the Java bean call, the JSP preview,
 * gzip, terminate, the login redirect and the licence refusal of business-logic and debug calls.
 */
public class HttpProcessorsTest {

	@ClassRule
	public static ExampleServer server = new ExampleServer();

	/** Calls a method of the example's bean com.example.OrderService over .cservice. */
	private static HttpURLConnection callBean(String method, String params, String data) throws Exception {
		// The URL is the bean's class name, the method name and ".cservice".
		HttpURLConnection c = server.open("/com.example.OrderService." + method + ".cservice");
		c.setDoOutput(true);
		// params declares the parameters as in a Java signature, and data gives one element per
		// parameter name.
		String xml = "<root><params><param><key>params</key><value>" + params + "</value></param></params><data>" + data + "</data></root>";
		OutputStream out = c.getOutputStream();
		out.write(("__ajaxParam=" + URLEncoder.encode(xml, "UTF-8")).getBytes("UTF-8"));
		out.close();
		return c;
	}

	@Test
	public void beanCallBindsItsParametersAndAnswersTheResult() throws Exception {
		String answer = ExampleServer.read(callBean("total", "int quantity, int price", "<quantity>3</quantity><price>7</price>"));
		// The answer is 3 × 7 = 21, typed as java.lang.Integer in the __type attribute.
		assertEquals("<root><data __type=\"java:java.lang.Integer\">21</data></root>", answer);
	}

	@Test
	public void jspPreviewShowsTheCaseDataInSessionAndRequest() throws Exception {
		// xmlFile names a file of cases and case chooses one; its data fills the session and the
		// request for the previewed JSP.
		String page = ExampleServer.read(server.open("/order/welcome.jsp.jspdebug?xmlFile=example/web/order/welcome-cases.xml&case=returning"));
		assertTrue(page, page.contains("<span id=\"customer\">Ada</span>"));
		assertTrue(page, page.contains("<span id=\"quantity\">3</span> x <span id=\"item\">tea</span>"));
		// a file outside the web folder is not read
		assertEquals(403, server.open("/order/welcome.jsp.jspdebug?xmlFile=pom.xml&case=project").getResponseCode());
	}

	@Test
	public void gzipSendsEachFilesCompressedBytesOrRedirectsToThePlainFile() throws Exception {
		// Each pair is a file name below /gzip and the plain text expected after decompression.
		String[][] files = { { "hello.txt", "Hello from a pre-compressed file.\n" }, { "bye.txt", "Goodbye from another one.\n" } };
		for (String[] file : files) {
			HttpURLConnection c = server.open("/gzip/" + file[0] + ".gzip");
			// With Accept-Encoding gzip the processor sends the compressed bytes and marks the
			// response with Content-Encoding gzip.
			c.setRequestProperty("Accept-Encoding", "gzip");
			assertEquals(200, c.getResponseCode());
			assertEquals("gzip", c.getHeaderField("Content-Encoding"));
			assertEquals(file[1], IOUtils.toString(new GZIPInputStream(c.getInputStream()), "UTF-8"));
		}
		// Without that header the same URL redirects to the plain file.
		HttpURLConnection plain = server.open("/gzip/hello.txt.gzip");
		assertEquals(302, plain.getResponseCode());
		assertTrue(plain.getHeaderField("Location"), plain.getHeaderField("Location").endsWith("/gzip/hello.txt"));
	}

	@Test
	public void terminateEndsARunningBusinessLogicOnTheErrorPage() throws Exception {
		// 100 naps of 100 ms through the logic component com.example.Slow, ended long before
		ExecutorService caller = Executors.newSingleThreadExecutor();
		// The call runs in another thread because it blocks until the logic ends or is terminated.
		Future<String> nap = caller.submit(new Callable<String>() {
			public String call() throws Exception {
				return ExampleServer.read(callBean("nap", "int naps, long millis", "<naps>100</naps><millis>100</millis>"));
			}
		});
		// The 500 ms wait gives the call time to start before the terminate request is sent.
		Thread.sleep(500);
		// The answer echoes the threadId that was sent, 1.
		assertEquals("<root>Terminate command has send success! ThreadId is 1</root>", ExampleServer.read(server.open("/x.terminate?threadId=1")));
		String page = nap.get();
		caller.shutdown();
		assertTrue(page, page.contains("<h1>Error</h1>"));
		// The terminated call ends on the error page, whose message names
		// HandlerTerminateException.
		assertTrue(page, page.contains("<p id=\"message\">com.allavan.engine.core.exception.HandlerTerminateException"));
	}

	@Test
	public void anAccessRefusalRedirectsToItsLoginPage() throws Exception {
		// Calling discount is refused; the answer is a 302 to the login page, given as an absolute
		// URL on the server's port.
		HttpURLConnection c = callBean("discount", "String customer", "<customer>Ada</customer>");
		assertEquals(302, c.getResponseCode());
		assertEquals("http://localhost:" + server.getPort() + "/common/login.jsp", c.getHeaderField("Location"));
	}

	@Test
	public void businessLogicAndDebugCallsAreRefusedWithoutALicence() throws Exception {
		// Both .biz and .debug give the same refusal XML, which names the refusal page for the
		// richweb module; trim removes whitespace around the body.
		String refusal = "<root><exceptions><invalid>false</invalid><loginPage>/common/noImprimatur.jsp?module=richweb</loginPage>"
				+ "<exception/></exceptions></root>";
		assertEquals(refusal, ExampleServer.read(server.open("/com.example.Orders.greet.biz")).trim());
		assertEquals(refusal, ExampleServer.read(server.open("/com.example.Orders.greet.debug")).trim());
	}
}
