/*
 * Creates one logic component for com.example.Calls after constructing the engine on example/, and
 * calls it through ILogicComponent and through the wider ILogicComponent2 and ILogicComponentAsyn
 * it is cast to. The operations note, later and guarded take a map argument in which the logic
 * leaves values, so the tests can see effects that do not come back as outputs. Failures are told
 * apart by the codes of the engine's exceptions.
 */
package com.peldelia.ext.engine.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.allavan.access.client.ServiceContext;
import com.allavan.engine.component.ILogicComponent;
import com.allavan.engine.component.ILogicComponent2;
import com.allavan.engine.component.ILogicComponentAsyn;
import com.allavan.engine.component.exception.LogicComponentException;
import com.allavan.engine.core.bizlogic.BizResult;
import com.allavan.engine.core.bizlogic.IBizCallBack;
import com.allavan.engine.core.exception.HandlerTerminateException;
import com.allavan.engine.core.IVariable;
import com.allavan.runtime.host.StandInServer;
import com.peldelia.engine.core.exception.EOSEngineRuntimeException;
import com.peldelia.ext.engine.core.IBizRuntimeContext;
import com.peldelia.ext.sca.host.IServiceInvoker;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.DataHandler;

import org.apache.commons.io.IOUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The example's logic component com.example.Calls called in each way a logic component offers:
 * with header and attachments, asynchronously with a callback, one-way, suspended and resumed,
 * in either transaction mode, stopped by a configured handler, and its references.
 */
public class LogicComponentCallsTest {

	/**
	 * Shared by the tests; the reference test makes its own component because it changes
	 * references.
	 */
	private static ILogicComponent calls;

	@BeforeClass
	public static void startEngine() throws Exception {
		new StandInServer(new File("example"), 0);
		calls = LogicComponentFactory.create("com.example.Calls");
	}

	@Test
	public void headerAndAttachmentsReachTheLogicAndItsRepliesComeBack() throws Throwable {
		Map<String, Object> head = new HashMap<String, Object>();
		head.put("user", "Ada");
		Map<String, Object> attachments = new HashMap<String, Object>();
		attachments.put("doc", "order 7".getBytes("UTF-8"));
		// The head and attachments maps go in and are written back by the logic: stamp is added to
		// head, and receipt to the attachments.
		Object[] results = ((ILogicComponent2) calls).invoke("stamp", new Object[] { "hi" }, head, attachments);
		assertArrayEquals(new Object[] { "hi (from Ada)" }, results);
		assertEquals("hi (from Ada)", head.get("stamp"));
		assertEquals("Ada", head.get("user"));
		// The reply attachment is a DataHandler whose stream holds the bytes of the doc attachment
		// that was sent.
		DataHandler receipt = (DataHandler) attachments.get("receipt");
		assertEquals("order 7", new String(IOUtils.toByteArray(receipt.getInputStream()), "UTF-8"));
	}

	@Test
	public void theCallbackReceivesTheResult() throws Throwable {
		final BizResult[] received = new BizResult[1];
		boolean suspended = ((ILogicComponentAsyn) calls).invokeAsyn("note", new Object[] { "Ada", new HashMap() }, new IBizCallBack() {
			public void callBack(BizResult result) {
				received[0] = result;
			}
		});
		// invokeAsyn returns false when the logic runs to its end without suspending, and the
		// callback has already run by the time it returns.
		assertFalse(suspended);
		assertFalse(received[0].isException());
		assertArrayEquals(new Object[] { "Hello, Ada" }, received[0].getReturnValue());
	}

	@Test
	public void aOneWayCallRunsWithoutTheCaller() throws Throwable {
		// A concurrent map, because the logic may fill it while this thread polls up to 100 times,
		// 50 ms apart.
		Map<String, Object> box = new ConcurrentHashMap<String, Object>();
		((ILogicComponentAsyn) calls).invokeOneWay("note", new Object[] { "Bob", box });
		for (int i = 0; i < 100 && !box.containsKey("greeting"); i++) {
			Thread.sleep(50);
		}
		assertEquals("Hello, Bob", box.get("greeting"));
	}

	@Test
	public void aSuspendedLogicGoesOnWhenResumed() throws Throwable {
		final BizResult[] received = new BizResult[1];
		Map<String, Object> box = new HashMap<String, Object>();
		ILogicComponentAsyn asyn = (ILogicComponentAsyn) calls;
		// later suspends, so invokeAsyn returns true with no callback and no greeting yet; the
		// logic leaves its runtime context in the box under context, and resuming with that
		// context finishes the run and calls the callback.
		assertTrue(asyn.invokeAsyn("later", new Object[] { "Cy", box }, new IBizCallBack() {
			public void callBack(BizResult result) {
				received[0] = result;
			}
		}));
		assertNull(received[0]);
		assertFalse(box.containsKey("greeting"));
		asyn.resumeBizLogic((IBizRuntimeContext) box.get("context"));
		assertArrayEquals(new Object[] { "Hello, Cy" }, received[0].getReturnValue());
		assertEquals("Hello, Cy", box.get("greeting"));
	}

	@Test
	public void bothTransactionModesRunTheLogicAndNoOtherModeDoes() throws Throwable {
		// The third argument names the transaction mode; join and suspend both run the logic, and
		// any other text fails with code 16100052.
		assertArrayEquals(new Object[] { "Hello, Di" }, calls.invoke("note", new Object[] { "Di", new HashMap() }, "join"));
		assertArrayEquals(new Object[] { "Hello, Di" }, calls.invoke("note", new Object[] { "Di", new HashMap() }, "suspend"));
		try {
			calls.invoke("note", new Object[] { "Di", new HashMap() }, "nested");
			fail("an unknown transaction mode ran");
		} catch (EOSEngineRuntimeException e) {
			assertEquals("16100052", e.getCode());
		}
	}

	@Test
	public void aHandlerReturning9EndsTheRun() throws Throwable {
		Map<String, Object> box = new HashMap<String, Object>();
		// The boolean argument decides whether the handler stops the run; with false the logic
		// greets as usual.
		assertArrayEquals(new Object[] { "Hello, Ed" }, calls.invoke("guarded", new Object[] { "Ed", false, box }));
		// Cleared so the check below sees only what the stopped run writes.
		box.clear();
		try {
			calls.invoke("guarded", new Object[] { "Ed", true, box });
			fail("the handler did not stop the run");
		} catch (HandlerTerminateException e) {
			// stopped before its invoke activity, so the greeting never reached the box
			assertTrue(box.isEmpty());
		}
	}

	@Test
	public void theEngineLoggerLogsEachActivity() throws Throwable {
		final List<String> logged = new ArrayList<String>();
		Logger log = Logger.getLogger("eos.engine.bizlogic");
		Handler handler = new Handler() {
			public void publish(LogRecord record) {
				// Records the id from each message containing [@activityId][id]; the logger is set
				// to FINE only for the duration of the call.
				Matcher activity = Pattern.compile("\\[@activityId\\]\\[(\\w+)\\]").matcher(record.getMessage());
				if (activity.find()) {
					logged.add(activity.group(1));
				}
			}
			public void flush() {
			}
			public void close() {
			}
		};
		log.setLevel(Level.FINE);
		log.addHandler(handler);
		try {
			calls.invoke("note", new Object[] { "Gus", new HashMap() });
		} finally {
			log.removeHandler(handler);
			// A null level makes the logger inherit its parent's level again.
			log.setLevel(null);
		}
		// start and end are not logged
		assertEquals(Arrays.asList("invokePojo0", "assign0"), logged);
	}

	@Test
	public void referencesAreFoundLocalThenRemoteThenByDefault() throws Throwable {
		// Registers a formatter under the service name so the formatter reference finds it; a new
		// component is made because setRemoteReference and setReference below change it.
		ServiceContext.register("com.example.Formatter", new DecimalFormat("#,##0"));
		ILogicComponent component = LogicComponentFactory.create("com.example.Calls");
		IServiceInvoker formatter = (IServiceInvoker) component.getReference("formatter");
		assertArrayEquals(new Object[] { "1,234,567" }, (Object[]) formatter.invoke("format", new Object[] { 1234567L }));
		// no referenceType: Local
		IServiceInvoker plain = (IServiceInvoker) component.getReference("plain");
		assertArrayEquals(new Object[] { "42" }, (Object[]) plain.invoke("format", new Object[] { 42L }));
		// ledger gives null, while the unknown name nosuch throws LogicComponentException in
		// unknownNamesAndWrongArgumentsFail.
		assertNull(component.getReference("ledger"));
		Object remote = new Object();
		// A remote reference set explicitly wins over the registered service, and a local one set
		// afterwards wins over the remote.
		component.setRemoteReference("formatter", remote);
		assertSame(remote, component.getReference("formatter"));
		Object local = new Object();
		component.setReference("formatter", local);
		assertSame(local, component.getReference("formatter"));
	}

	@Test
	public void theTypesOfAnOperationAreThoseOfItsLogic() {
		// Parameter and return types come from the logic's variables: guarded's second parameter
		// is the boolean stop, and its first output is greeting.
		IVariable[] parameters = calls.getParameterTypes("guarded");
		assertEquals("stop", parameters[1].getName());
		assertEquals(boolean.class, parameters[1].getTypeClass());
		assertEquals("greeting", calls.getReturnTypes("guarded")[0].getName());
	}

	@Test
	public void unknownNamesAndWrongArgumentsFail() throws Throwable {
		try {
			calls.getReference("nosuch");
			fail("an unknown reference was found");
		} catch (LogicComponentException e) {
			// expected
		}
		try {
			calls.invoke("nosuch", new Object[0]);
			fail("an unknown operation ran");
		} catch (LogicComponentException e) {
			assertEquals("16101009", e.getCode());
		}
		try {
			// note takes two arguments; passing only one fails with code 16100063.
			calls.invoke("note", new Object[] { "Fay" });
			fail("a call with too few arguments ran");
		} catch (EOSEngineRuntimeException e) {
			assertEquals("16100063", e.getCode());
		}
	}
}
