package com.peldelia.engine.core.impl.build.methodbuilders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.allavan.runtime.host.StandInServer;
import com.peldelia.engine.core.impl.helper.ServiceFaultException;
import com.peldelia.ext.engine.component.LogicComponentFactory;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.IOUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The example's web-service calls: a business logic and a page flow call the calculator service
 * that the stand-in server serves, through the model's webService activity.
 */
public class InvokeWebServiceTest {

	private static StandInServer server;

	@BeforeClass
	public static void start() throws Exception {
		CookieHandler.setDefault(new CookieManager());
		server = new StandInServer(new File("example"), 0);
		server.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
		CookieHandler.setDefault(null);
	}

	private static String request(String path, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + server.getPort() + path).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			OutputStream out = c.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		assertEquals(200, c.getResponseCode());
		InputStream in = c.getInputStream();
		try {
			return IOUtils.toString(in, "UTF-8");
		} finally {
			in.close();
		}
	}

	@Test
	public void aBusinessLogicReturnsTheServicesAnswer() throws Throwable {
		assertArrayEquals(new Object[] { 5 },
				LogicComponentFactory.create("com.example.Calculator").invoke("add", new Object[] { "2", "3" }));
	}

	@Test
	public void theServicesFaultComesBackAsTheLogicsException() throws Throwable {
		try {
			LogicComponentFactory.create("com.example.Calculator").invoke("add", new Object[] { "2", "three" });
			fail("the service added a word");
		} catch (ServiceFaultException e) {
			assertEquals("not a whole number: b=three", e.getFaultObject());
		}
	}

	@Test
	public void aPageFlowsViewShowsTheServicesAnswer() throws Exception {
		String form = request("/com.example.calculator.flow", null);
		Matcher key = Pattern.compile("name=\"_eosFlowKey\" value=\"([^\"]*)\"").matcher(form);
		assertTrue(form, key.find());
		String result = request("/com.example.calculator.flow",
				"_eosFlowAction=add&_eosFlowKey=" + key.group(1) + "&a=40&b=2");
		assertTrue(result, result.contains("<span id=\"sum\">42</span>"));
	}
}
