/*
 * Checks how BizRuntimeContext and PageflowRuntimeContext read and write values by xpath. Each
 * test builds fresh contexts, so they share only the SDO types defined in XSDHelper.INSTANCE and
 * the current DataContextManager stack. Writes create each missing step: a map, a declared bean
 * property type, a mapped SDO or Java type, or a grown list or array. Reads of a path that reaches
 * no value give null, and the typed getters give 0 or false. The last test pushes two contexts on
 * the manager's stack and pops them again, so later code sees the stack as it was.
 */
package com.peldelia.engine.core.impl.context;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IDataContext;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.ext.engine.core.processor.EOSPageflowUtil;

import commonj.sdo.DataObject;
import commonj.sdo.helper.XSDHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The xpath rules flows read and write their variables by, through the engine's runtime contexts
 * (which extend the platform's DataContextImpl): nested steps, 1-based list indices, missing
 * paths, deletion, type mappings for created steps, copies, and the running context seen by views.
 */
public class RuntimeContextXPathTest {

	/**
	 * A plain bean used as a mapped Java type and as the element type of Cart's properties, so
	 * writes below it go through its getters and setters; qty is an int, and the string "12"
	 * written to item/qty is read back through getQty as 12.
	 */
	public static class Item {
		private String name;
		private int qty;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getQty() {
			return qty;
		}

		public void setQty(int qty) {
			this.qty = qty;
		}
	}

	/**
	 * The three properties are an array, a generic List and a single Item, so one test can show
	 * that writes below a bean create elements of each declared type: cart/items[2] turns the null
	 * array into one of length 2, and cart/lines[1] makes a list holding an Item.
	 */
	public static class Cart {
		private Item[] items;
		private List<Item> lines;
		private Item main;

		public Item[] getItems() {
			return items;
		}

		public void setItems(Item[] items) {
			this.items = items;
		}

		public List<Item> getLines() {
			return lines;
		}

		public void setLines(List<Item> lines) {
			this.lines = lines;
		}

		public Item getMain() {
			return main;
		}

		public void setMain(Item main) {
			this.main = main;
		}
	}

	@Test
	public void nestedPathsAreCreatedOnWriteAndMissingOnesReadAsNothing() {
		BizRuntimeContext context = new BizRuntimeContext();
		// The leading slash names the same root entry, so both values land under one order map, as
		// the single root entry name below shows.
		context.set("order/customer/name", "Ann");
		context.set("/order/customer/age", "42");

		assertEquals("Ann", context.get("order/customer/name"));
		assertTrue(context.get("order") instanceof Map);
		// The age was stored as the string "42"; getInt and DataBuilder.toInt both convert it to
		// 42.
		assertEquals(42, context.getInt("order/customer/age"));
		assertEquals(42, DataBuilder.toInt("order/customer/age", context));
		assertEquals(Arrays.asList("order"), Arrays.asList(context.getRootEntryNames()));

		// Three kinds of missing path: a missing last step, a missing middle step, and a step
		// below a string value; each reads as null instead of throwing.
		assertNull(context.get("order/customer/street"));
		assertNull(context.get("order/invoice/number"));
		assertNull(context.get("order/customer/name/first"));
		// For a path with no value, getString gives null while getInt and getBoolean give their
		// primitive defaults 0 and false.
		assertNull(context.getString("nothing"));
		assertEquals(0, context.getInt("nothing"));
		assertFalse(context.getBoolean("nothing"));
		// The empty path addresses the root object itself.
		assertSame(context.getRootObject(), context.get(""));
	}

	@Test
	public void listIndicesStartAtOneAndWritesGrowListsAndArrays() {
		BizRuntimeContext context = new BizRuntimeContext();
		// Writing through index 2 of a list that does not exist creates it with two slots and
		// leaves the first null: indices are 1-based, so items[2] is Java element 1.
		context.set("order/items[2]/price", "9.5");
		List items = context.getList("order/items");
		assertEquals(2, items.size());
		assertNull(items.get(0));
		assertEquals(9.5, context.getDouble("order/items[2]/price"), 0);

		context.set("order/items[1]/price", 3);
		assertEquals(3, context.get("order/items[1]/price"));
		// a named step on a list means its first element
		assertEquals(3, context.get("order/items/price"));
		// items[3] lies past the end of the two-element list, so the read gives null.
		assertNull(context.get("order/items[3]/price"));

		context.set("codes", new String[] { "a", "b" });
		assertEquals("b", context.get("codes[2]"));
		// Writing codes[4] into a two-element String array gives a four-element String array, with
		// "d" last and null at Java index 2.
		context.set("codes[4]", "d");
		assertArrayEquals(new String[] { "a", "b", null, "d" }, (String[]) context.get("codes"));
		// a single value counts as a list of one
		context.set("single", "x");
		assertEquals("x", context.get("single[1]"));
		assertNull(context.get("single[2]"));
	}

	@Test
	public void deletingRemovesEntriesAndListElements() {
		PageflowRuntimeContext context = new PageflowRuntimeContext();
		// how the JSON binding makes an empty list
		context.set("tags[1]", null);
		context.deleteObject("tags[1]");
		assertTrue(((List) context.get("tags")).isEmpty());

		context.set("names", new String[] { "a", "b", "c" });
		// Deleting from an array gives a shorter array: by 1-based indexing names[2] is "b", so a
		// and c remain.
		context.deleteObject("names[2]");
		assertArrayEquals(new String[] { "a", "c" }, (String[]) context.get("names"));
		context.set("order/id", "7");
		context.set("order/note", "n");
		context.deleteObject("order/note");
		assertNull(context.get("order/note"));
		// Deleting a path whose middle step is missing changes nothing and does not throw.
		context.deleteObject("order/missing/deeper");

		// The assertion only checks that order is still listed as a root entry name after
		// deleteAllObject.
		context.deleteAllObject(Arrays.asList("order"));
		assertEquals(Arrays.asList("order"), Arrays.asList(context.getRootEntryNames()));
	}

	@Test
	public void writesCreateTheMappedOrDeclaredType() {
		String xsd = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:test:xpath'"
				+ " xmlns:t='urn:test:xpath'>"
				+ "<xs:complexType name='Line'><xs:sequence><xs:element name='sku' type='xs:string'/>"
				+ "<xs:element name='qty' type='xs:int'/></xs:sequence></xs:complexType>"
				+ "<xs:complexType name='Order'><xs:sequence><xs:element name='id' type='xs:string'/>"
				+ "<xs:element name='line' type='t:Line' maxOccurs='unbounded'/></xs:sequence></xs:complexType>"
				+ "</xs:schema>";
		// Defines the Line and Order types under urn:test:xpath in the shared XSDHelper.INSTANCE,
		// so the sdo: mapping below can resolve Order.
		XSDHelper.INSTANCE.define(xsd);

		BizRuntimeContext context = new BizRuntimeContext();
		// Each mapping ties an absolute xpath to a type: sdo: names a namespace-qualified SDO
		// type, and java: names a class, with [] for an array of it.
		context.addTypeMapping("xpath:/order", "sdo:urn:test:xpath.Order");
		context.addTypeMapping("xpath:/items", "java:" + Item.class.getName() + "[]");
		context.addTypeMapping("xpath:/item", "java:" + Item.class.getName());

		// Writing through line[2] creates an Order data object whose many-valued line property
		// gets two Line entries, and the string "5" is read back as the int its xs:int element
		// declares.
		context.set("order/line[2]/qty", "5");
		DataObject order = context.getDataObject("order");
		assertEquals("Order", order.getType().getName());
		assertEquals(2, order.getList("line").size());
		assertEquals(5, context.get("order/line[2]/qty"));
		assertEquals(5, order.getInt("line[2]/qty"));

		context.set("item/qty", "12");
		assertEquals(12, ((Item) context.get("item")).getQty());
		// The Item[] mapping makes this write create an array of two whose second element is a new
		// Item named pen.
		context.set("items[2]/name", "pen");
		assertTrue(context.get("items[2]") instanceof Item);
		assertEquals("pen", context.getString("items[2]/name"));
		// without a mapping a map is made
		context.set("other/name", "x");
		assertTrue(context.get("other") instanceof Map);

		// below a bean, the declared property types
		context.set("cart", new Cart());
		context.set("cart/items[2]/qty", "3");
		context.set("cart/lines[1]/name", "ink");
		context.set("cart/main/name", "pen");
		Cart cart = (Cart) context.get("cart");
		assertEquals(2, cart.getItems().length);
		assertEquals(3, cart.getItems()[1].getQty());
		assertEquals("ink", cart.getLines().get(0).getName());
		assertEquals("pen", cart.getMain().getName());
	}

	@Test
	public void clonesCopyTheDataButNotTheValues() {
		PageflowRuntimeContext context = new PageflowRuntimeContext();
		context.set("order/items[1]/name", "pen");
		// The copy has its own order map and items list: changing and appending in the copy leaves
		// the original with one item, still named pen.
		IDataContext copy = (IDataContext) context.clone();
		copy.set("order/items[1]/name", "ink");
		copy.set("order/items[2]/name", "cap");
		assertEquals("pen", context.get("order/items[1]/name"));
		assertEquals(1, context.getList("order/items").size());
		assertEquals("ink", copy.get("order/items[1]/name"));
	}

	@Test
	public void viewsReadTheInnermostRunningContext() {
		// The pageflow util reads the manager's context stack; inner is pushed after outer, so it
		// is on top and its x is the one seen.
		DataContextManager manager = DataContextManager.current();
		BizRuntimeContext outer = new BizRuntimeContext();
		PageflowRuntimeContext inner = new PageflowRuntimeContext();
		outer.set("x", "outer");
		inner.set("x", "inner");
		manager.getContextStack().push(outer);
		manager.getContextStack().push(inner);
		try {
			assertEquals("inner", EOSPageflowUtil.getRequestVariableValue("x"));
			manager.getContextStack().pop();
			assertEquals("outer", EOSPageflowUtil.getRequestVariableValue("x"));
		} finally {
			// Pops outer, which the try left on top after popping inner, so the stack ends as it
			// started.
			manager.getContextStack().pop();
		}
		// With both pushed contexts gone, the manager's default context is not one of the engine's
		// runtime contexts.
		assertFalse(manager.getDefaultContext() instanceof RuntimeContext);
	}
}
