package com.peldelia.engine.core.impl.build.methodbuilders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.allavan.runtime.host.ExampleServer;
import com.peldelia.engine.core.impl.helper.ServiceFaultException;
import com.peldelia.ext.engine.component.LogicComponentFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * The example's web-service calls: a business logic and a page flow call the calculator service
 * that the stand-in server serves, through the model's webService activity.
 */
public class InvokeWebServiceTest {

	@ClassRule
	public static ExampleServer server = new ExampleServer();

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
		String form = server.request("/com.example.calculator.flow", null);
		Matcher key = Pattern.compile("name=\"_eosFlowKey\" value=\"([^\"]*)\"").matcher(form);
		assertTrue(form, key.find());
		String result = server.request("/com.example.calculator.flow",
				"_eosFlowAction=add&_eosFlowKey=" + key.group(1) + "&a=40&b=2");
		assertTrue(result, result.contains("<span id=\"sum\">42</span>"));
	}
}
