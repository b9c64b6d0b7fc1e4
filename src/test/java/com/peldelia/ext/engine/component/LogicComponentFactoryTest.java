package com.peldelia.ext.engine.component;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import com.allavan.engine.component.ILogicComponent;
import com.allavan.runtime.host.StandInServer;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The example's business logics run through their logic component: inputs in, outputs out, with
 * switch, loop, sub-process, transaction and throw/catch.
 */
public class LogicComponentFactoryTest {

	private static ILogicComponent orders;

	@BeforeClass
	public static void startEngine() throws Exception {
		// Constructed only for its effects before the factory call; the instance itself is not
		// kept.
		new StandInServer(new File("example"), 0);
		orders = LogicComponentFactory.create("com.example.Orders");
	}

	@Test
	public void greetTakesTheSwitchBranchOfItsInput() throws Throwable {
		assertArrayEquals(new Object[] { "Hello, Ada" }, orders.invoke("greet", new Object[] { "Ada" }));
		// An empty name gives the fallback greeting rather than "Hello, " followed by nothing.
		assertArrayEquals(new Object[] { "Hello, stranger" }, orders.invoke("greet", new Object[] { "" }));
	}

	@Test
	public void checkoutLeavesItsTryGroupNormallyOrThroughTheCatch() throws Throwable {
		// Quantities 2 and 1 against prices 10 and 5 give 2*10 + 1*5 = 25.
		assertArrayEquals(new Object[] { 25, "paid" },
				orders.invoke("checkout", new Object[] { new int[] { 2, 1 }, new int[] { 10, 5 } }));
		// A single zero quantity gives the other outcome: output 0 and status rejected.
		assertArrayEquals(new Object[] { 0, "rejected" },
				orders.invoke("checkout", new Object[] { new int[] { 0 }, new int[] { 10 } }));
	}

	@Test
	public void anExceptionOutsideATryGroupReachesTheCaller() throws Throwable {
		// 2*10 + 1*5 + 3*7 = 46.
		assertArrayEquals(new Object[] { 46 },
				orders.invoke("total", new Object[] { new int[] { 2, 1, 3 }, new int[] { 10, 5, 7 } }));
		try {
			// Two quantities but one price, so the second pass reads prices[1] past the end.
			orders.invoke("total", new Object[] { new int[] { 1, 2 }, new int[] { 5 } });
			// Reached only if invoke returned normally, meaning the exception did not reach the
			// caller.
			fail("the loop read past the prices");
		} catch (ArrayIndexOutOfBoundsException e) {
			// thrown by the loop's second pass, not lost
		}
	}
}
