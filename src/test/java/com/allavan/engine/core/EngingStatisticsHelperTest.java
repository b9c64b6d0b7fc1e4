/*
 * Tests what the engine reports about the example directory after it has been set up once in
 * startEngine. The engine is queried through EngingStatisticsHelper, MetaDataParserManager,
 * EOSPageflowUtil and StatisticManager. All tests share static state: the engine, the orders
 * component and the temporary folder. One test registers a further contribution, "sources". The
 * statistics test compares the finished messages before and after its own calls, so runs left by
 * other tests do not count.
 */
package com.allavan.engine.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allavan.common.statistic.StatisticManager;
import com.allavan.common.statistic.StatisticMessage;
import com.allavan.engine.component.ILogicComponent;
import com.allavan.runtime.host.StandInServer;
import com.allavan.runtime.metadata.ITypeMetaData.TypeMode;
import com.peldelia.ext.common.statistic.BizflowStatisticMessage;
import com.peldelia.ext.engine.component.LogicComponentFactory;
import com.peldelia.ext.engine.core.metadata.parser.ResourceType;
import com.peldelia.ext.engine.core.processor.EOSPageflowUtil;
import com.peldelia.ext.runtime.metadata.BizMetaData;
import com.peldelia.ext.runtime.metadata.MetaDataParserManager;
import com.peldelia.ext.runtime.metadata.PageFlowActionMetaData;
import com.peldelia.ext.runtime.metadata.PageFlowMetaData;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * What the engine tells about the example once started: its contributions, business logics, page
 * flows and actions, the metadata the registered parsers give, and one statistic per run.
 */
public class EngingStatisticsHelperTest {

	/**
	 * Created once before the first test and removed after the last; only the test of other model
	 * types writes into it.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Shared by every test; the statistics test invokes it, so it must be created only after the
	 * engine is set up.
	 */
	private static ILogicComponent orders;

	/**
	 * Runs once before any test; the server is built first, then the component for
	 * com.example.Orders. The new server instance is not kept.
	 */
	@BeforeClass
	public static void startEngine() throws Exception {
		new StandInServer(new File("example"), 0);
		orders = LogicComponentFactory.create("com.example.Orders");
	}

	@Test
	public void listsTheContributionsLogicsFlowsAndActionsOfTheExample() {
		assertTrue(EngingStatisticsHelper.getAllContributionNames().contains("demo"));
		// Business logics are keys in slash form with the .biz extension; containsAll lets the
		// contribution hold more than these three.
		assertTrue(EngingStatisticsHelper.getAllBizFlowNamesByContributionName("demo").keySet().containsAll(Arrays.asList(
				"com/example/Orders/greet.biz", "com/example/Orders/total.biz", "com/example/Orders/checkout.biz")));
		assertTrue(EngingStatisticsHelper.getAllPageFlowNamesByContributionName("demo").keySet().containsAll(
				Arrays.asList("com/example/order.flow", "com/example/address.flow")));
		// Equality on a list, so both the order and the count of the actions in order.flow matter.
		assertEquals(Arrays.asList("init", "submit", "address", "again", "finish"),
				EngingStatisticsHelper.getAllActionNamesByURI("com/example/order.flow"));
		// Maps each action name to its variables. Index 0 is read before the length check, so an
		// empty array fails here with an exception.
		IVariable[] submit = EngingStatisticsHelper.getAllActionVarsByURI("com/example/order.flow").get("submit");
		assertEquals("name", submit[0].getName());
		assertEquals(1, submit.length);
	}

	@Test
	public void unknownNamesGiveEmptyAnswers() {
		// Unknown names must give empty results, not null.
		assertTrue(EngingStatisticsHelper.getAllBizFlowNamesByContributionName("nosuch").isEmpty());
		assertTrue(EngingStatisticsHelper.getAllActionNamesByURI("com/example/nosuch.flow").isEmpty());
	}

	@Test
	public void modelsOfTheOtherConfiguredTypesAreFoundToo() throws Exception {
		// Copies a known biz and order.flow under the extensions .bizx and .flowx. The checks
		// below show that files of these types are picked up as well.
		File contribution = tmp.newFolder("sources");
		FileUtils.copyFile(new File(getClass().getResource("/pipeline/good/com/example/demo.biz").toURI()),
				new File(contribution, "com/example/x/demo.bizx"));
		FileUtils.copyFile(new File("example/contributions/demo/com/example/order.flow"),
				new File(contribution, "com/example/x/order.flowx"));
		ContributionMetaDataManager.register("sources", contribution.getPath());
		// Comparing the key arrays as lists requires exactly one entry for each kind.
		assertEquals(Arrays.asList("com/example/x/demo.bizx"),
				Arrays.asList(EngingStatisticsHelper.getAllBizFlowNamesByContributionName("sources").keySet().toArray()));
		assertEquals(Arrays.asList("com/example/x/order.flowx"),
				Arrays.asList(EngingStatisticsHelper.getAllPageFlowNamesByContributionName("sources").keySet().toArray()));
		// Index 0 is the single business logic in "sources".
		BizMetaData demo = (BizMetaData) MetaDataParserManager.parseContribution(ResourceType.biz, "sources")[0];
		assertArrayEquals(new String[] { "result" }, demo.getReturnNames());
		// The flow is named with dots and without its extension: com/example/x/order.flowx becomes
		// com.example.x.order.
		assertEquals("customer", EOSPageflowUtil.getPageFlowVariables("com.example.x.order")[0].getName());
	}

	@Test
	public void theRegisteredParsersDescribeTheExampleContribution() {
		// Keyed by name, so lookups below do not depend on the order in which the parser returns
		// results.
		Map<String, BizMetaData> bizs = new TreeMap<String, BizMetaData>();
		for (Object biz : MetaDataParserManager.parseContribution(ResourceType.biz, "demo")) {
			bizs.put(((BizMetaData) biz).getName(), (BizMetaData) biz);
		}
		BizMetaData greet = bizs.get("com/example/Orders/greet.biz");
		assertArrayEquals(new String[] { "name" }, greet.getParameterNames());
		assertArrayEquals(new String[] { "greeting" }, greet.getReturnNames());
		assertEquals("java.lang.String", greet.getParametersTypes()[0].getJavaClassName());
		assertEquals(TypeMode.java, greet.getReturnTypes()[0].getMode());
		BizMetaData checkout = bizs.get("com/example/Orders/checkout.biz");
		assertArrayEquals(new String[] { "quantities", "prices" }, checkout.getParameterNames());
		// Index 1 is prices, which is passed as an int array when checkout runs below.
		assertTrue(checkout.getParametersTypes()[1].isArray());

		// Stays null if no flow has that name; the call below then throws and the test fails.
		PageFlowMetaData order = null;
		for (Object flow : MetaDataParserManager.parseContribution(ResourceType.pageflow, "demo")) {
			if ("com/example/order.flow".equals(((PageFlowMetaData) flow).getName())) {
				order = (PageFlowMetaData) flow;
			}
		}
		// Index 1 relies on the declared action order: init, submit, ...
		PageFlowActionMetaData submit = order.getActionMetaDatas()[1];
		assertEquals("submit", submit.getName());
		assertArrayEquals(new String[] { "name" }, submit.getParameterNames());
		assertEquals("java.lang.String", submit.getParameterMetaDatas()[0].getJavaClassName());
	}

	@Test
	public void eachBusinessLogicRunLeavesOneFinishedStatistic() throws Throwable {
		// Snapshot used to remove the runs of earlier tests; removeAll matches them by equals.
		List<StatisticMessage> before = StatisticManager.getFinishedMessages();
		orders.invoke("greet", new Object[] { "Ada" });
		// quantities {0}, prices {10}; checkout calls total as a sub-process, so two invocations
		// give three messages.
		orders.invoke("checkout", new Object[] { new int[] { 0 }, new int[] { 10 } });
		List<StatisticMessage> runs = StatisticManager.getFinishedMessages();
		runs.removeAll(before);
		assertEquals(3, runs.size());
		// Statistic names use dots and keep the extension: com/example/Orders/greet.biz becomes
		// com.example.Orders.greet.biz.
		assertEquals("com.example.Orders.greet.biz", runs.get(0).getName());
		// the sub-process total ends first, within the run of checkout
		assertEquals("com.example.Orders.total.biz", runs.get(1).getName());
		assertEquals("com.example.Orders.checkout.biz", runs.get(2).getName());
		// A shared request id ties the run of total to the checkout that called it.
		assertEquals(runs.get(2).getRequestId(), runs.get(1).getRequestId());
		for (StatisticMessage run : runs) {
			assertTrue(run instanceof BizflowStatisticMessage);
			// toString serves as the failure message; a start time above zero shows the time was
			// set.
			assertTrue(run.toString(), run.getEndTime() >= run.getStartTime() && run.getStartTime() > 0);
		}
	}
}
