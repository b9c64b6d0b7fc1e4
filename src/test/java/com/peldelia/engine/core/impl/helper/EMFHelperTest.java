/*
 * Loads .biz and .flow model files from the test classpath through EMFHelper.loadBL and
 * loadPageflow and runs EMF's Diagnostician on each. The returned nodes are indexed by id, and
 * each link end is checked to be the very node object in that index, which shows that references
 * were resolved at load and not left as ids. A model whose link targets an unknown id is refused
 * with an IOException that wraps EMF's unresolved reference error.
 */
package com.peldelia.engine.core.impl.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.peldelia.emf.core.NodeElement;
import com.peldelia.emf.core.process.TActionLink;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TEnd;
import com.peldelia.emf.core.process.TInvoke;
import com.peldelia.emf.core.process.TLink;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TSimpleCondition;
import com.peldelia.emf.core.process.TStart;
import com.peldelia.emf.core.process.TSwitch;
import com.peldelia.emf.core.process.TView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.xmi.UnresolvedReferenceException;
import org.junit.Test;

/**
 * Loads the model files of src/test/resources/emf through EMFHelper and checks that nodes and
 * links come back resolved, and that a broken file is refused at load time.
 */
public class EMFHelperTest {

	/**
	 * Opens a file under /emf/ on the classpath; assertNotNull fails with the file named instead
	 * of handing a null stream to the loader.
	 */
	private static InputStream resource(String name) {
		InputStream in = EMFHelperTest.class.getResourceAsStream("/emf/" + name);
		assertNotNull("test resource emf/" + name, in);
		return in;
	}

	/**
	 * Builds an id-to-node map from the model's raw node list; a later node with the same id
	 * replaces an earlier one, so the size checks in the tests also catch duplicate ids.
	 */
	private static Map<String, NodeElement> nodesById(List nodeList) {
		Map<String, NodeElement> nodes = new HashMap<String, NodeElement>();
		for (Iterator it = nodeList.iterator(); it.hasNext();) {
			NodeElement node = (NodeElement) it.next();
			nodes.put(node.getId(), node);
		}
		return nodes;
	}

	@Test
	public void loadsBusinessLogicWithResolvedLinks() throws IOException {
		TBusinessLogic bl = EMFHelper.loadBL(resource("minimal.biz"));
		assertEquals("com.example.demo", bl.getId());
		assertEquals("demo", bl.getName());
		assertTrue(bl.isTransactionType());
		// Severity OK from the Diagnostician means the loaded model meets the constraints of its
		// EMF metamodel.
		assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(bl).getSeverity());

		Map<String, NodeElement> nodes = nodesById(bl.getNodes());
		assertEquals(5, nodes.size());
		NodeElement start = nodes.get("start0");
		assertTrue(start instanceof TStart);
		// assertSame rather than assertEquals: the link's source and target must be the node
		// objects found in the model.
		TLink first = (TLink) start.getSourceConnections().get(0);
		assertSame(start, first.getSourceNode());
		assertSame(nodes.get("assign0"), first.getTargetNode());

		TInvoke invoke = (TInvoke) nodes.get("invoke0");
		// The partner element has mixed content, so its text is read as the first value of its
		// feature map.
		assertEquals("com.example.Util.greet", invoke.getPojo().getPartner().getMixed().getValue(0));

		TSwitch sw = (TSwitch) nodes.get("switch0");
		assertEquals(2, sw.getSourceConnections().size());
		// The first outgoing link of the switch carries the condition, and the second is the
		// default taken otherwise; both must lead to the same end node.
		TLink ok = (TLink) sw.getSourceConnections().get(0);
		TLink otherwise = (TLink) sw.getSourceConnections().get(1);
		assertFalse(ok.isIsDefault());
		assertTrue(otherwise.isIsDefault());
		TSimpleCondition cond = ok.getTransitionCondition().getSimpleCondition();
		assertEquals("==", cond.getOperator());
		assertEquals("result", cond.getLeftOperand().getMixed().getValue(0));
		NodeElement end = nodes.get("end0");
		assertTrue(end instanceof TEnd);
		assertSame(end, ok.getTargetNode());
		assertSame(end, otherwise.getTargetNode());
	}

	@Test
	public void loadsPageflowWithActionLinks() throws IOException {
		TPageFlow flow = EMFHelper.loadPageflow(resource("minimal.flow"));
		assertEquals("com.example.demoflow", flow.getId());
		assertEquals("stateless", flow.getState());
		assertEquals(Diagnostic.OK, Diagnostician.INSTANCE.validate(flow).getSeverity());

		Map<String, NodeElement> nodes = nodesById(flow.getNodes());
		assertEquals(3, nodes.size());
		// Page flow links are TActionLink, which adds an action name to the link; the start's
		// default action init leads to the view.
		TActionLink init = (TActionLink) nodes.get("start0").getSourceConnections().get(0);
		assertEquals("init", init.getActionName());
		assertTrue(init.isIsDefault());
		TView view = (TView) init.getTargetNode();
		assertSame(nodes.get("view0"), view);
		assertEquals("/demo/form.jsp", view.getUri());
		// The view's URI is the literal path, not one read from a variable.
		assertFalse(view.isVariableUri());

		TActionLink submit = (TActionLink) view.getSourceConnections().get(0);
		assertEquals("submit", submit.getActionName());
		TEnd end = (TEnd) submit.getTargetNode();
		assertEquals("end0", end.getId());
		assertEquals("/demo/done.jsp", end.getUri());
	}

	@Test
	public void refusesLinkToUnknownNode() {
		// A minimal business logic whose only link names nowhere as its target, an id that no node
		// in the file has.
		String biz = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<process:tBusinessLogic xmlns:process=\"http://peldelia.com/emf/core/process\"\n"
				+ "    xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" id=\"bad\" name=\"bad\">\n"
				+ "  <nodes xsi:type=\"process:tStart\" id=\"start0\" name=\"start\" nodeType=\"common\">\n"
				+ "    <sourceConnections xsi:type=\"process:tLink\" id=\"link0\" name=\"link0\" lineType=\"common\">\n"
				+ "      <sourceNode>start0</sourceNode>\n"
				+ "      <targetNode>nowhere</targetNode>\n"
				+ "    </sourceConnections>\n"
				+ "  </nodes>\n"
				+ "</process:tBusinessLogic>\n";
		try {
			EMFHelper.loadBL(new ByteArrayInputStream(biz.getBytes()));
			fail("a link to an unknown node must not load");
		} catch (IOException e) {
			// EMF reports the bad reference while loading, as a Resource.IOWrappedException whose
			// cause is the UnresolvedReferenceException naming the missing id.
			assertTrue(e.getClass().getName(), e instanceof Resource.IOWrappedException);
			assertTrue(e.getCause() instanceof UnresolvedReferenceException);
			assertTrue(e.getMessage(), e.getMessage().startsWith("Unresolved reference 'nowhere'"));
		}
	}
}
