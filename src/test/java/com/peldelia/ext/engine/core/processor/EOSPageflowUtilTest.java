/*
 * Drives the example order page flow on an ExampleServer that the class rule manages. A first
 * request renders the form. A second request submits it, with the flow key and data context copied
 * from the form's hidden fields. The result page's fields are read back with a regular expression,
 * and the flow data string is decoded with EOSPageflowUtil.getContextRootObject. Statistics
 * finished during the test are isolated by removing those present before it.
 */
package com.peldelia.ext.engine.core.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.allavan.runtime.host.ExampleServer;
import com.allavan.common.statistic.StatisticManager;
import com.allavan.common.statistic.StatisticMessage;
import com.peldelia.ext.common.statistic.BizflowStatisticMessage;
import com.peldelia.ext.common.statistic.PageflowStatisticMessage;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.ClassRule;
import org.junit.Test;

/**
 * The order flow's views read the running flow through EOSPageflowUtil (common/flowData.jspf):
 * what they show is the flow's data; each page-flow request leaves one statistic.
 */
public class EOSPageflowUtilTest {

	@ClassRule
	public static ExampleServer server = new ExampleServer();

	/** The text of the element of that id, or of the hidden field of that name. */
	private static String field(String page, String id) {
		// Matches either id="X">text< or name="X" value="text". Group 1 is set for the first form
		// and group 2 for the second.
		Matcher m = Pattern.compile("(?:id=\"" + id + "\">([^<]*)<|name=\"" + id + "\" value=\"([^\"]*)\")").matcher(page);
		// On failure the message carries the whole page, so a missing field shows what was
		// rendered.
		assertTrue(id + " in " + page, m.find());
		// For an element with no text, group 1 matches the empty string rather than null, which is
		// how f:customer reads as "" before submit.
		return m.group(1) != null ? m.group(1) : m.group(2);
	}

	@Test
	public void theViewsShowTheFlowsDataAndEachRequestLeavesOneStatistic() throws Exception {
		List<StatisticMessage> before = StatisticManager.getFinishedMessages();
		String form = server.request("/com.example.order.flow", null);
		assertEquals("java.lang.String", field(form, "v:name"));
		assertEquals("", field(form, "f:customer"));

		// The data context is URL-encoded because it travels in a form-encoded body; the flow key
		// is sent as it stands.
		String result = server.request("/com.example.order.flow", "_eosFlowAction=submit&name=World&_eosFlowKey="
				+ field(form, "_eosFlowKey") + "&_eosFlowDataContext=" + URLEncoder.encode(field(form, "_eosFlowDataContext"), "UTF-8"));
		assertEquals("World", field(result, "f:customer"));
		assertEquals("Hello, World", field(result, "f:greeting"));
		assertEquals("World", field(result, "r:name"));
		String flowData = field(result, "flowDataContext");
		// The page's flow data and its hidden data context field must carry the same string.
		assertEquals(field(result, "_eosFlowDataContext"), flowData);
		Map<?, ?> root = (Map<?, ?>) EOSPageflowUtil.getContextRootObject(flowData);
		assertEquals("World", root.get("customer"));
		assertEquals("Hello, World", root.get("greeting"));

		// the forward to the view ends the response before the action's run ends
		List<StatisticMessage> runs = null;
		// The first try is immediate, then up to 49 more tries 100 ms apart, about 4.9 s in all,
		// until three new records appear.
		for (int i = 0; i < 50 && (runs == null || runs.size() < 3); i++) {
			Thread.sleep(i == 0 ? 0 : 100);
			runs = StatisticManager.getFinishedMessages();
			// removeAll matches by equals, which StatisticMessage does not override, so only the
			// very records seen before are dropped.
			runs.removeAll(before);
		}
		assertEquals(runs.toString(), 3, runs.size());
		// Records come oldest first by finish time, so the list order is the order in which the
		// three measured calls ended.
		assertTrue(runs.get(0) instanceof PageflowStatisticMessage);
		assertEquals("com.example.Orders.greet.biz", runs.get(1).getName());
		assertTrue(runs.get(1) instanceof BizflowStatisticMessage);
		assertEquals("com.example.order.flow", runs.get(2).getName());
		// The check goes through toString because a subclass adds its own fields there, and that
		// is where the action shows.
		assertTrue(runs.get(2).toString(), runs.get(2).toString().contains("action=submit"));
	}
}
