/*
 * Brings the engine up on example/ by constructing a StandInServer, whose start is never called,
 * then calls operations of the example's logic components and checks their outputs. The last two
 * tests check how a rollback inside a transaction affects the platform transaction manager and the
 * engine's TransactionManagerProxy.
 */
package com.peldelia.ext.engine.component;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.text.DecimalFormat;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

import com.allavan.common.transaction.ITransactionManager;
import com.allavan.common.transaction.TransactionManagerFactory;
import com.allavan.runtime.host.StandInServer;
import com.peldelia.engine.core.impl.TransactionManagerProxy;

/**
 * The activity kinds of a business logic, run through the logic components of example/ as a
 * caller does: LogicComponentFactory.create(component).invoke(operation, args), and the nested
 * begins of the transaction proxy that their transaction activities use.
 */
public class ActivityKindsTest {

	@BeforeClass
	public static void startEngine() throws Exception {
		new StandInServer(new File("example"), 0);
	}

	/**
	 * Looks up the component by name and runs one operation; the outputs come back as an array in
	 * order, the first at index 0.
	 */
	private static Object[] invoke(String component, String operation, Object... args) throws Throwable {
		return LogicComponentFactory.create(component).invoke(operation, args);
	}

	@Test
	public void foreachRunsASnippetForEachElement() throws Throwable {
		assertEquals(3 + 4 + 5, invoke("com.example.Shop", "tally", new int[] { 3, 4, 5 })[0]);
		// A null array gives a tally of 0.
		assertEquals(0, invoke("com.example.Shop", "tally", (Object) null)[0]);
	}

	@Test
	public void invokesAServiceASpringBeanAndAPojoHeldInTheContext() throws Throwable {
		// The expected amount is formatted with the pattern the logic's output uses, under the
		// JVM's default locale, so the text matches.
		String money = new DecimalFormat("#,##0.00").format(1234.5);
		assertEquals("Hello, Ann pays " + money, invoke("com.example.Shop", "label", "Ann", 1234.5)[0]);
	}

	@Test
	public void anAsynchronousSubProcessRunsWithTheInputsOfItsCaller() throws Throwable {
		// The key is unique to this run, so a property left by an earlier run cannot pass the
		// test; the call returns before the sub-process sets the property, which is polled for up
		// to ten seconds.
		String key = "shop.note." + System.nanoTime();
		assertEquals(Boolean.TRUE, invoke("com.example.Shop", "notify", key, "sent to " + key)[0]);
		long deadline = System.currentTimeMillis() + 10000;
		while (System.getProperty(key) == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(20);
		}
		assertEquals("sent to " + key, System.getProperty(key));
	}

	@Test
	public void aRollbackInsideTheCallersTransactionMarksItRollbackOnly() throws Throwable {
		ITransactionManager transactions = TransactionManagerFactory.getTransactionManager();
		transactions.begin();
		try {
			// Inside a transaction begun by the caller, the checkout's rollback does not end it
			// but marks it rollback-only; the outputs still come back, the second being rejected.
			Object[] outputs = invoke("com.example.Orders", "checkout", new int[] { 0 }, new int[] { 10 });
			assertEquals("rejected", outputs[1]);
			assertEquals(ITransactionManager.Status.STATUS_MARKED_ROLLBACK, transactions.getStatus());
		} finally {
			transactions.rollback();
		}
		// After the caller's own rollback, no transaction remains.
		assertEquals(ITransactionManager.Status.STATUS_NO_TRANSACTION, transactions.getStatus());
	}

	@Test
	public void anInnerRollbackOfNestedBeginsRollsTheTransactionBack() {
		final int[] completion = { -1 };
		TransactionManagerProxy nested = new TransactionManagerProxy();
		nested.begin();
		// Records the status that Spring passes when the transaction completes; -1 would remain if
		// it never ran.
		TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
			public void afterCompletion(int status) {
				completion[0] = status;
			}
		});
		nested.begin();
		// The inner begin and rollback come before the outer commit, which then completes with
		// status rolled back instead of committed.
		nested.rollback();
		nested.commit();
		assertEquals(TransactionSynchronization.STATUS_ROLLED_BACK, completion[0]);
	}
}
