/*
 * Calls the example's calculator web service, which is served by the shared server, in four ways:
 * through a business logic, through a page flow's view, and through a component reference of type
 * WebService. A fourth test checks how TransformerUtil.marshall hands arguments to message parts.
 * The reference test builds a contribution in a temporary folder: a copy of the WSDL pointed at
 * the server's real port, and a component type naming that file. It then registers the
 * contribution before creating the component.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.allavan.runtime.host.ExampleServer;
import com.peldelia.engine.core.impl.helper.ServiceFaultException;
import com.peldelia.engine.core.impl.helper.TransformerUtil;
import com.peldelia.ext.engine.component.LogicComponentFactory;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.sca.host.IServiceInvoker;

import java.io.File;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

import org.apache.commons.io.FileUtils;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The example's web-service calls: a business logic and a page flow call the calculator service
 * that the stand-in server serves, through the model's webService activity; a component's
 * reference of type WebService calls it too.
 */
public class InvokeWebServiceTest {

	@ClassRule
	public static ExampleServer server = new ExampleServer();

	/**
	 * The temporary folder lives for the whole class and holds the contribution made by the
	 * reference test.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aBusinessLogicReturnsTheServicesAnswer() throws Throwable {
		// The arguments go in as strings and the answer comes back as an Integer.
		assertArrayEquals(new Object[] { 5 },
				LogicComponentFactory.create("com.example.Calculator").invoke("add", new Object[] { "2", "3" }));
	}

	@Test
	public void theServicesFaultComesBackAsTheLogicsException() throws Throwable {
		try {
			// "three" is not a number, so the service answers with a fault that reaches the caller
			// as ServiceFaultException, naming the part b.
			LogicComponentFactory.create("com.example.Calculator").invoke("add", new Object[] { "2", "three" });
			fail("the service added a word");
		} catch (ServiceFaultException e) {
			assertEquals("not a whole number: b=three", e.getFaultObject());
		}
	}

	@Test
	public void aPartAfterAComplexPartTakesTheNextArgument() throws Exception {
		// the example's SDO type Item has three properties: name, count and box
		String body = TransformerUtil.marshall("pack", "document", null, new String[] { "item", "tag" }, new QName[] {
				new QName("com.example", "Item"), new QName("http://www.w3.org/2001/XMLSchema", "string") }, new Object[] { "pen", 2, null, "red" });
		assertTrue(body, body.contains(">red</tag>"));
	}

	@Test
	public void aPageFlowsViewShowsTheServicesAnswer() throws Exception {
		String form = server.request("/com.example.calculator.flow", null);
		// The flow key from the first page has to be sent back with the add action.
		Matcher key = Pattern.compile("name=\"_eosFlowKey\" value=\"([^\"]*)\"").matcher(form);
		assertTrue(form, key.find());
		String result = server.request("/com.example.calculator.flow",
				"_eosFlowAction=add&_eosFlowKey=" + key.group(1) + "&a=40&b=2");
		assertTrue(result, result.contains("<span id=\"sum\">42</span>"));
	}

	@Test
	public void aWebServiceReferenceOfAComponentCallsTheService() throws Exception {
		// the reference names the service's WSDL, whose address is the running server
		File contribution = tmp.newFolder("remote");
		File wsdl = new File(contribution, "calculator.wsdl");
		// The WSDL's service address is rewritten to the server's actual port, so the reference
		// reaches the running server.
		FileUtils.writeStringToFile(wsdl, FileUtils.readFileToString(
				new File("example/contributions/demo/com/example/calculator.wsdl"), "UTF-8").replace(
				"http://localhost/", "http://localhost:" + server.getPort() + "/"), "UTF-8");
		// The component type declares the reference "calculator" of type WebService, with the WSDL
		// file's URI as its default value.
		FileUtils.writeStringToFile(new File(contribution, "com/example/Remote/Remote.eosComponentType"),
				"<componentType><serviceReferences><serviceReference referenceName=\"calculator\" referenceType=\"WebService\""
				+ " defaultValue=\"" + wsdl.toURI() + "\"/></serviceReferences></componentType>", "UTF-8");
		// The contribution must be registered before LogicComponentFactory can create
		// com.example.Remote.
		ContributionMetaDataManager.register("remote", contribution.getPath());
		IServiceInvoker calculator = (IServiceInvoker) LogicComponentFactory.create("com.example.Remote").getReference("calculator");
		// Through the reference the sum comes back as the string "42", whereas the business logic
		// above returns an Integer.
		assertArrayEquals(new Object[] { "42" }, (Object[]) calculator.invoke("add", new Object[] { "40", "2" }));
	}
}
