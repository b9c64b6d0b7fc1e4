package com.peldelia.ext.engine.component;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.text.DecimalFormat;

import org.junit.BeforeClass;
import org.junit.Test;

import com.allavan.runtime.host.StandInServer;

/**
 * The activity kinds of a business logic, run through the logic components of example/ as a
 * caller does: LogicComponentFactory.create(component).invoke(operation, args).
 */
public class ActivityKindsTest {

	@BeforeClass
	public static void startEngine() throws Exception {
		new StandInServer(new File("example"), 0);
	}

	private static Object[] invoke(String component, String operation, Object... args) throws Throwable {
		return LogicComponentFactory.create(component).invoke(operation, args);
	}

	@Test
	public void foreachRunsASnippetForEachElement() throws Throwable {
		assertEquals(3 + 4 + 5, invoke("com.example.Shop", "tally", new int[] { 3, 4, 5 })[0]);
	}

	@Test
	public void invokesAServiceASpringBeanAndAPojoHeldInTheContext() throws Throwable {
		String money = new DecimalFormat("#,##0.00").format(1234.5);
		assertEquals("Hello, Ann pays " + money, invoke("com.example.Shop", "label", "Ann", 1234.5)[0]);
	}
}
