package com.peldelia.ext.engine.component.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import javax.management.Attribute;

import org.junit.BeforeClass;
import org.junit.Test;

import com.allavan.common.cache.CacheRuntimeException;
import com.allavan.runtime.host.StandInServer;
import com.peldelia.ext.common.cache.AbstractCache;
import com.peldelia.ext.common.cache.BizLogicCacheProperty;

/**
 * A cache filled from the example's business logics: com.example.Shop.catalog loads every entry,
 * com.example.Shop.item the one a miss asks for.
 */
public class BizLogicCacheLoaderTest {

	@BeforeClass
	public static void startEngine() throws Exception {
		new StandInServer(new File("example"), 0);
	}

	@Test
	public void fillsTheCacheFromTheLoadAllLogicThenLoadsAMissFromTheLoadOneLogic() {
		// The arguments are the cache name, the load-one logic, the load-all logic, the value type
		// as a java: prefixed class name, and "name".
		BizLogicCacheProperty codes = new BizLogicCacheProperty("codes", "com.example.Shop.item",
				"com.example.Shop.catalog", "java:javax.management.Attribute", "name");
		BizLogicCacheLoader<String, Attribute> loader = new BizLogicCacheLoader<String, Attribute>();
		// setCache is also where the second test sees the load-all operation checked.
		loader.setCache(new AbstractCache<String, Attribute>(codes) {
		});

		// After this get the key set already holds all three catalog entries, so ink did not come
		// in as a single miss.
		assertEquals("INK", loader.get("ink").getValue());
		assertEquals(new HashSet<String>(Arrays.asList("pen", "ink", "pad")), loader.keySet());
		// cap is not among the catalog entries, so this get is a miss served by
		// com.example.Shop.item, and it adds a fourth key.
		assertEquals("CAP", loader.get("cap").getValue());
		assertEquals(new HashSet<String>(Arrays.asList("pen", "ink", "pad", "cap")), loader.keySet());
	}

	@Test
	public void aCacheNamingAnOperationItsComponentLacksFailsWhenConfigured() {
		BizLogicCacheProperty codes = new BizLogicCacheProperty("codes", "com.example.Shop.item",
				"com.example.Shop.everything", "java:javax.management.Attribute", "name");
		try {
			// The failure comes from setCache itself, before any get.
			new BizLogicCacheLoader<String, Attribute>().setCache(new AbstractCache<String, Attribute>(codes) {
			});
			fail("configured with a load-all logic that does not exist");
		} catch (CacheRuntimeException e) {
			// The test checks the error code only, not the message.
			assertEquals("14102062", e.getCode());
		}
	}
}
