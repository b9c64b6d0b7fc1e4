/*
 * Checks page-flow behaviour by sending requests to the example server and reading markers out of
 * the returned HTML: the hidden _eosFlowKey field and the span elements. The helpers below build
 * those requests and parse the pages, and basketWith gives each test a fresh instance holding a
 * known item. Recorder is registered in start through a Configuration and removed in stop. It
 * appends to the static list heard, which the expiry and destroy tests inspect. The tests read the
 * PageflowInstanceCache singleton directly to see which instances are alive, and they run
 * TimeoutCheckerTask by hand so that expiry happens at a point the test chooses.
 */
package com.allavan.runtime.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import com.allavan.engine.core.IPageflowInstanceListener;
import com.allavan.infra.config.Configuration;
import com.peldelia.engine.core.impl.process.PageflowInstance;
import com.peldelia.engine.core.impl.process.PageflowInstanceCache;
import com.peldelia.engine.core.impl.process.PageflowIntanceTimeoutManager;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

/**
 * Page flows over HTTP on the example: action URLs, instances kept between requests (stateful
 * flows, server history), a return to a view, a last view with no action, values passed to a sub
 * page flow, the expiry of instances by timeout, session end and user destroy as configured
 * listeners hear it, and the direct dispatch from code.
 */
public class PageflowInstanceTest {

	/**
	 * As a ClassRule the server is started once around the whole class, so every test shares it,
	 * and the instances left in the cache by earlier tests stay there.
	 */
	@ClassRule
	public static ExampleServer server = new ExampleServer();

	/** What the listener configured under Engine/Pageflow-InstanceListeners has heard. */
	static final List<String> heard = new ArrayList<String>();

	/**
	 * The configuration names this class by its class name, so it is a public static nested class
	 * with the default constructor.
	 */
	public static class Recorder implements IPageflowInstanceListener {

		/**
		 * Each entry has the form "timeout <instance id>"; the tests check for membership with
		 * contains, so the order of tests and any entries from other tests do not matter.
		 */
		public void instanceTimeout(PageflowInstance instance) {
			heard.add("timeout " + instance.getID());
		}

		/**
		 * Entries of the form "destroy <instance id>" come from userDestroy and from
		 * clearAllJavaPageflowInstance.
		 */
		public void instanceUserDestroy(PageflowInstance instance) {
			heard.add("destroy " + instance.getID());
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		// The last path step, "recorder", is the name that stop later passes to removeListener.
		Properties listeners = new Properties();
		listeners.setProperty("Engine/Pageflow-InstanceListeners/recorder", Recorder.class.getName());
		// The cache is a singleton reached through getInstance, so the listener set here is heard
		// for every request the server handles until stop removes it.
		PageflowInstanceCache.getInstance().initListener(new Configuration(listeners));
	}

	@AfterClass
	public static void stop() throws Exception {
		// Without this, the singleton cache would go on calling Recorder after the class has
		// finished.
		PageflowInstanceCache.getInstance().removeListener("recorder");
	}

	private static String find(String regex, String page) {
		Matcher m = Pattern.compile(regex).matcher(page);
		// The page is the failure message, so a missing marker shows the whole response; group 1
		// means every regex passed in needs exactly one capture group.
		assertTrue(page, m.find());
		return m.group(1);
	}

	private static String key(String page) {
		// The regex depends on the name attribute coming before the value attribute in the hidden
		// input.
		return find("name=\"_eosFlowKey\" value=\"([^\"]*)\"", page);
	}

	private static String instanceID(String key) {
		// A flow key is an instance id, a dot and a view name: "com.example.note.flow.view0" gives
		// "com.example.note.flow". A key with no dot would throw, because lastIndexOf returns -1.
		return key.substring(0, key.lastIndexOf('.'));
	}

	private static String item(String page) {
		// The span can be present but empty; several tests compare with "" to show that no
		// instance was reached.
		return find("<span id=\"item\">([^<]*)</span>", page);
	}

	/** Starts a basket instance that keeps the given item; returns its flow key. */
	private static String basketWith(String item) throws Exception {
		// A GET with no form starts a new instance, and its first page carries that instance's
		// key.
		String key = key(server.request("/com.example.basket.flow", null));
		// The item is not URL-encoded, so callers pass plain words.
		String page = server.request("/com.example.basket.flow", "_eosFlowAction=add&item=" + item + "&_eosFlowKey=" + key);
		assertEquals(item, item(page));
		// The key is taken from the page after the add, not from the first page, so the caller
		// holds the key of the view actually shown.
		return key(page);
	}

	private static String show(String key) throws Exception {
		return server.request("/com.example.basket.flow", "_eosFlowAction=show&_eosFlowKey=" + key);
	}

	/** The same request from another session. */
	private static String elsewhere(String path, String form) throws Exception {
		CookieHandler own = CookieHandler.getDefault();
		// A fresh CookieManager as the JVM default means the request carries none of the cookies
		// kept so far, so the server sees a new session.
		CookieHandler.setDefault(new CookieManager());
		try {
			return server.request(path, form);
		} finally {
			// The old handler is put back even on failure, so later requests go on in the test's
			// own session.
			CookieHandler.setDefault(own);
		}
	}

	@Test
	public void actionUrlRunsTheActionWithTheRequestFields() throws Exception {
		// The action URL is the flow name, the action name and ".action", with the input given as
		// a query parameter.
		String page = server.request("/com.example.order.submit.action?name=Bob", null);
		assertTrue(page, page.contains("<p id=\"greeting\">Hello, Bob</p>"));
		assertTrue(page, page.contains("<span id=\"name\">Bob</span>"));
		// the same action posted to the flow URL without a flow key
		page = server.request("/com.example.order.flow", "_eosFlowAction=submit&name=Ann");
		assertTrue(page, page.contains("<p id=\"greeting\">Hello, Ann</p>"));
	}

	@Test
	public void actionUrlWithAnUnknownActionGoesToTheErrorPage() throws Exception {
		String page = server.request("/com.example.order.nosuch.action", null);
		assertTrue(page, page.contains("<h1>Error</h1>"));
		assertTrue(page, page.contains("action: nosuch."));
	}

	@Test
	public void statefulFlowKeepsItsVariableOnTheServer() throws Exception {
		String key = basketWith("apple");
		String page = show(key);
		assertEquals("apple", item(page));
		// A show on a stateful flow keeps the same key, so the instance is still the one made by
		// basketWith.
		assertEquals(key, key(page));
		// another session does not reach the instance by its flow key
		assertEquals("", item(elsewhere("/com.example.basket.flow", "_eosFlowAction=show&_eosFlowKey=" + key)));
		// The action-URL form of the same call is refused too.
		assertEquals("", item(elsewhere("/com.example.basket.show.action?_eosFlowKey=" + key, null)));
	}

	@Test
	public void flowKeyOfAnotherInstanceOrFlowStartsAnew() throws Exception {
		String key = basketWith("apple");
		// A key whose instance id is unknown starts a new instance instead of failing, so its item
		// is empty and its key is new.
		String unknown = show("nosuch.view0");
		assertEquals("", item(unknown));
		assertFalse(unknown, key(unknown).startsWith("nosuch"));
		// The basket key is sent to the note flow, which ignores it and starts at its own first
		// view.
		String other = server.request("/com.example.note.flow", "_eosFlowAction=show&_eosFlowKey=" + key);
		assertTrue(other, other.contains("<h1>Note</h1>"));
		assertEquals("com.example.note.flow.view0", key(other));
	}

	@Test
	public void statelessFlowPutsBackItsServerHistory() throws Exception {
		String key = key(server.request("/com.example.note.flow", null));
		// A stateless flow's key is fixed: the flow name and its first view, with no instance id.
		assertEquals("com.example.note.flow.view0", key);
		server.request("/com.example.note.flow", "_eosFlowAction=save&text=hello&_eosFlowKey=" + key);
		// the model reloaded in the pool since: the history goes into the new model's instance
		String note = "com/example/note.flow";
		// getContributionMetaByModel takes the model's path form ("com/example/note.flow"), and
		// [0] takes the first contribution holding it; removing the model forces a reload before
		// the next request.
		IModelPool.INSTANCE.remove(ContributionMetaDataManager.getContributionMetaByModel(note)[0].getContributionLocation(), note);
		String page = server.request("/com.example.note.flow", "_eosFlowAction=show&_eosFlowKey=" + key);
		assertEquals("hello", find("<span id=\"note\">([^<]*)</span>", page));
	}

	@Test
	public void returnToAViewKeepsItsKeyAndShowsTheFlowsData() throws Exception {
		String key = "com.example.note.flow.view0";
		server.request("/com.example.note.flow", "_eosFlowAction=save&text=kept&_eosFlowKey=" + key);
		// "__current" and the explicit view name must both return to the same view and leave the
		// key unchanged.
		for (String view : new String[] { "__current", "view0" }) {
			String page = server.request("/com.example.note.flow", "_eosFlowReturn=" + view + "&_eosFlowKey=" + key);
			assertEquals("kept", find("<span id=\"note\">([^<]*)</span>", page));
			assertEquals(key, key(page));
		}
	}

	@Test
	public void aLastViewWithNoActionCompilesAndShows() throws Exception {
		// The close action leads to a last view that has no action of its own.
		String page = server.request("/com.example.note.flow", "_eosFlowAction=close&_eosFlowKey=com.example.note.flow.view0");
		assertTrue(page, page.contains("<h1>Note closed</h1>"));
	}

	@Test
	public void subFlowReceivesADataObjectAndAnArray() throws Exception {
		// "item/name" and "item/count" are set below the DataObject variable item, and "ids" sent
		// twice arrives as a String[] that becomes the variable's primitive array.
		String page = server.request("/com.example.data.flow", "_eosFlowAction=ship&item/name=pen&item/count=2&ids=1&ids=2");
		assertEquals("pen, 2", find("<span id=\"item\">([^<]*)</span>", page));
		assertEquals("[1, 2]", find("<span id=\"ids\">([^<]*)</span>", page));
		String query = find("<span id=\"query\">([^<]*)</span>", page);
		// The query is HTML-escaped in the page, hence &amp; between the fields.
		assertTrue(query, query.contains("item/name=pen&amp;item/count=2") && query.contains("ids=1&amp;ids=2"));
	}

	@Test
	public void subFlowInstanceIsCachedOnceKeepsItsParentAliveAndEndedInstancesLeaveTheCache() throws Exception {
		String result = server.request("/com.example.order.submit.action?name=Bob", null);
		// The submit result is a view of the order flow; its instance id is the parent of the sub
		// flow started next.
		String parent = instanceID(key(result));
		String address = server.request("/com.example.order.flow", "_eosFlowAction=address&_eosFlowKey=" + key(result));
		String child = instanceID(key(address));
		// A sub-flow instance id is its parent's id followed by a further segment after a "/".
		assertTrue(child, child.startsWith(parent) && child.contains("/"));
		PageflowInstance[] all = PageflowInstanceCache.getInstance().getAllJavaPageflowInstance();
		// Each cached instance is listed only once: the array and the set built from it have the
		// same size.
		assertEquals(all.length, new HashSet<PageflowInstance>(Arrays.asList(all)).size());

		// the sub-flow's requests keep its parent from expiring (once the parent's request has ended)
		Thread.sleep(50);
		PageflowInstance parentInstance = PageflowInstanceCache.getInstance().getInstance(parent);
		parentInstance.setTimeout(60000);
		// With a 60 s timeout and a last access time of 0, the parent looks long expired unless
		// the sub flow's request below refreshes it.
		parentInstance.setLastAccessTime(0);
		String summary = server.request("/com.example.address.flow", "_eosFlowAction=save&city=Paris&_eosFlowKey=" + key(address));
		assertTrue(summary, summary.contains("<td id=\"greeting\">Hello, Bob</td>"));
		// Saving ends the address sub flow, whose page shows the parent's greeting, and removes
		// the child from the cache.
		assertNull(PageflowInstanceCache.getInstance().getInstance(child));
		// Running the checker here shows that the parent survived, because the sub flow's request
		// counted as access to it.
		new PageflowIntanceTimeoutManager.TimeoutCheckerTask().run();
		assertNotNull(PageflowInstanceCache.getInstance().getInstance(parent));
		String last = instanceID(key(summary));
		String end = server.request("/com.example.order.flow", "_eosFlowAction=finish&_eosFlowKey=" + key(summary));
		assertTrue(end, end.contains("<h1>Order finished</h1>"));
		// the processor finishes the instance after the view has been sent
		for (int i = 0; i < 100 && PageflowInstanceCache.getInstance().getInstance(last) != null; i++) {
			Thread.sleep(10);
		}
		assertNull(PageflowInstanceCache.getInstance().getInstance(last));
		// A normal finish is reported to the listener as neither a timeout nor a destroy.
		assertFalse(heard.toString(), heard.toString().contains(last));
	}

	@Test
	public void instanceExpiresOnItsTimeoutAndTheListenerHearsIt() throws Exception {
		String id = instanceID(basketWith("apple"));
		PageflowInstance instance = PageflowInstanceCache.getInstance().getInstance(id);
		assertNotNull(instance);
		// Engine/Pageflow-InstanceTimeout/Timeout of the example: 600 minutes
		assertEquals(600 * 60 * 1000L, instance.getTimeout());
		instance.setTimeout(1);
		// After a timeout of 1 ms and a 50 ms sleep, the instance's last access is certainly older
		// than its timeout when the checker runs.
		Thread.sleep(50);
		new PageflowIntanceTimeoutManager.TimeoutCheckerTask().run();
		assertNull(PageflowInstanceCache.getInstance().getInstance(id));
		assertTrue(heard.toString(), heard.contains("timeout " + id));
		// The expired id plus a view name no longer reaches the instance, so a new one starts with
		// no item.
		assertEquals("", item(show(id + ".view0")));
	}

	@Test
	public void sessionEndExpiresItsInstances() throws Exception {
		String id = instanceID(basketWith("apple"));
		// Ending the session removes its instances at once, and the listener hears it as a
		// timeout.
		server.request("/common/endSession.jsp", null);
		assertNull(PageflowInstanceCache.getInstance().getInstance(id));
		assertTrue(heard.toString(), heard.contains("timeout " + id));
		assertEquals("", item(show(id + ".view0")));
	}

	@Test
	public void userDestroyAndClearAllRemoveInstances() throws Exception {
		String id = instanceID(basketWith("apple"));
		PageflowInstanceCache.getInstance().userDestroy(id);
		assertTrue(heard.toString(), heard.contains("destroy " + id));
		assertEquals("", item(show(id + ".view0")));

		String other = instanceID(basketWith("pear"));
		// Clearing the cache reports each removed instance as a user destroy.
		PageflowInstanceCache.getInstance().clearAllJavaPageflowInstance();
		assertEquals(0, PageflowInstanceCache.getInstance().getAllJavaPageflowInstance().length);
		assertTrue(heard.toString(), heard.contains("destroy " + other));
	}

	@Test
	public void directDispatchRunsTheFlowWithAPreparedContext() throws Exception {
		// The JSP dispatches to the basket flow from code, with the item taken from its query
		// string.
		String page = server.request("/basket/direct.jsp?item=pear", null);
		assertEquals("pear", item(page));
		String key = key(page);
		String again = server.request("/basket/direct.jsp?_eosFlowKey=" + key, null);
		assertEquals("pear", item(again));
		assertEquals(key, key(again));
		assertEquals("pear", item(show(key)));
		// The key from a direct dispatch is bound to the session in the same way as the key from a
		// flow URL.
		assertEquals("", item(elsewhere("/basket/direct.jsp?_eosFlowKey=" + key, null)));
	}
}
