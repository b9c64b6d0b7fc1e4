/*
 * Stand-in for the hosting platform: reads, writes and deletes values of an object graph by
 * xpath-like paths. A path is made of steps separated by '/', each a name with an optional
 * 1-based index: "order/items[2]/price". A leading '/' and a '@' before a name are ignored.
 * A step is looked up in a Map (key), an SDO DataObject (property) or a Java bean (property,
 * through commons-beanutils); an index picks an element of the List, array or many-valued
 * property found there. A step on a list without index means its first element.
 *
 * Reading a missing step gives null. Writing creates the missing steps on the way: an instance
 * of the declared type below a bean property, a contained DataObject below a DataObject, else a
 * HashMap for objects and an ArrayList for lists (subclasses choose other types through
 * createNode and createCollection); indices past the end grow the list or array (with nulls
 * between). Values written to bean and DataObject properties are converted to their types.
 */
package com.allavan.data.xpath;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;

import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.data.xpath.ObjectCreatorHelper;

import commonj.sdo.DataObject;
import commonj.sdo.Property;

public class XPathLocator {

	public static XPathLocator newInstance() {
		return new XPathLocator();
	}

	/** One step of a path: a name and an index (0 when none). */
	public static class Step {

		public final String name;

		public final int index;

		Step(String name, int index) {
			this.name = name;
			this.index = index;
		}
	}

	/** Splits a path into steps; "" and "/" give no steps. */
	public static List<Step> parse(String xpath) {
		List<Step> steps = new ArrayList<Step>();
		if (xpath == null) {
			return steps;
		}
		for (String part : xpath.split("/")) {
			part = part.trim();
			if (part.length() == 0 || ".".equals(part)) {
				continue;
			}
			int index = 0;
			int open = part.indexOf('[');
			if (open >= 0) {
				if (!part.endsWith("]")) {
					throw new IllegalArgumentException("bad step '" + part + "' in xpath '" + xpath + "'");
				}
				try {
					index = Integer.parseInt(part.substring(open + 1, part.length() - 1).trim());
				} catch (NumberFormatException e) {
					throw new IllegalArgumentException("only numeric indices are supported: '" + part + "' in '" + xpath + "'");
				}
				if (index < 1) {
					throw new IllegalArgumentException("indices start at 1: '" + part + "' in '" + xpath + "'");
				}
				part = part.substring(0, open).trim();
			}
			if (part.startsWith("@")) {
				part = part.substring(1);
			}
			if (part.length() == 0) {
				throw new IllegalArgumentException("empty step in xpath '" + xpath + "'");
			}
			steps.add(new Step(part, index));
		}
		return steps;
	}

	public Object getValue(Object root, String xpath) {
		Object current = root;
		for (Step step : parse(xpath)) {
			if (current == null) {
				return null;
			}
			current = child(current, step);
		}
		return current;
	}

	public void setValue(Object root, String xpath, Object value) {
		List<Step> steps = parse(xpath);
		if (steps.isEmpty()) {
			throw new IllegalArgumentException("cannot replace the root object through xpath '" + xpath + "'");
		}
		Object parent = walkCreating(root, steps);
		put(parent, steps.get(steps.size() - 1), value, pathOf(steps, steps.size()));
	}

	/** Removes the value at the path: a map entry, a list or array element, an SDO property. */
	public void deleteValue(Object root, String xpath) {
		List<Step> steps = parse(xpath);
		if (steps.isEmpty()) {
			throw new IllegalArgumentException("cannot delete the root object through xpath '" + xpath + "'");
		}
		Object parent = root;
		for (int i = 0; i < steps.size() - 1 && parent != null; i++) {
			parent = child(parent, steps.get(i));
		}
		if (parent == null) {
			return;
		}
		Step last = steps.get(steps.size() - 1);
		if (last.index == 0) {
			removeProperty(parent, last.name);
			return;
		}
		Object collection = property(parent, last.name);
		int i = last.index - 1;
		if (collection instanceof List) {
			List list = (List) collection;
			if (i < list.size()) {
				list.remove(i);
			}
		} else if (collection != null && collection.getClass().isArray()) {
			int length = Array.getLength(collection);
			if (i < length) {
				Object smaller = Array.newInstance(collection.getClass().getComponentType(), length - 1);
				System.arraycopy(collection, 0, smaller, 0, i);
				System.arraycopy(collection, i + 1, smaller, i, length - i - 1);
				putProperty(parent, last.name, smaller);
			}
		} else if (i == 0 && collection != null) {
			removeProperty(parent, last.name);
		}
	}

	/**
	 * Makes the object for a missing step (not the last one of a write). path is the step's path
	 * without indices ("order/items"); element tells that it goes into a list; declared is the
	 * type the owning bean declares for it (its element type for a list), or null.
	 */
	protected Object createNode(String path, boolean element, Class<?> declared) {
		if (declared == null || declared == Object.class || declared.isAssignableFrom(HashMap.class)) {
			return new HashMap<String, Object>();
		}
		return ObjectCreatorHelper.createObject(declared, null);
	}

	/** Makes the list for a missing indexed step, path without indices. */
	protected Object createCollection(String path) {
		return new ArrayList<Object>();
	}

	private Object walkCreating(Object root, List<Step> steps) {
		Object current = root;
		for (int i = 0; i < steps.size() - 1; i++) {
			Step step = steps.get(i);
			Object next = child(current, step);
			if (next == null) {
				String path = pathOf(steps, i + 1);
				if (current instanceof DataObject && isContainedDataObject((DataObject) current, step)) {
					next = createContained((DataObject) current, step);
				} else {
					next = createNode(path, step.index > 0, declaredType(current, step));
					put(current, step, next, path);
				}
			}
			current = next;
		}
		return current;
	}

	/** Whether the step names a contained DataObject (for an index, a many-valued one). */
	private static boolean isContainedDataObject(DataObject object, Step step) {
		Property property = object.getInstanceProperty(step.name);
		return property != null && !property.getType().isDataType() && property.isContainment()
				&& property.isMany() == (step.index > 0);
	}

	/** Creates the DataObject of the step inside its parent, elements before it as well. */
	private static DataObject createContained(DataObject parent, Step step) {
		if (step.index == 0) {
			return parent.createDataObject(step.name);
		}
		List list = parent.getList(step.name);
		DataObject created = null;
		while (list.size() < step.index) {
			created = parent.createDataObject(step.name);
		}
		if (created == null) {
			throw new IllegalStateException("element " + step.index + " of '" + step.name + "' is null");
		}
		return created;
	}

	private static String pathOf(List<Step> steps, int count) {
		StringBuilder path = new StringBuilder();
		for (int i = 0; i < count; i++) {
			if (i > 0) {
				path.append('/');
			}
			path.append(steps.get(i).name);
		}
		return path.toString();
	}

	private Object child(Object current, Step step) {
		if (isCollection(current)) {
			// a named step on a list applies to its first element
			current = element(current, 1);
			if (current == null) {
				return null;
			}
		}
		Object value = property(current, step.name);
		if (step.index == 0 || value == null) {
			return value;
		}
		if (isCollection(value)) {
			return element(value, step.index);
		}
		// a single value counts as a list of one
		return step.index == 1 ? value : null;
	}

	private void put(Object parent, Step step, Object value, String path) {
		if (isCollection(parent)) {
			Object first = element(parent, 1);
			if (first == null) {
				first = createNode(path, true, null);
				parent = setElement(parent, 1, first);
			}
			parent = first;
		}
		if (step.index == 0) {
			putProperty(parent, step.name, value);
			return;
		}
		Object collection = property(parent, step.name);
		if (collection == null) {
			putProperty(parent, step.name, createCollection(path));
			// a bean may have converted it to its property's type
			collection = property(parent, step.name);
		} else if (!isCollection(collection)) {
			// a single value becomes the first element of a new list
			Object single = collection;
			putProperty(parent, step.name, setElement(createCollection(path), 1, single));
			collection = property(parent, step.name);
		}
		Object updated = setElement(collection, step.index, value);
		if (updated != collection) {
			putProperty(parent, step.name, updated);
		}
	}

	private static boolean isCollection(Object value) {
		return value instanceof List || (value != null && value.getClass().isArray());
	}

	private static Object element(Object collection, int index) {
		int i = index - 1;
		if (collection instanceof List) {
			List list = (List) collection;
			return i < list.size() ? list.get(i) : null;
		}
		return i < Array.getLength(collection) ? Array.get(collection, i) : null;
	}

	/** Sets element index (1-based), growing the list or array; returns the (maybe new) array. */
	@SuppressWarnings("unchecked")
	private static Object setElement(Object collection, int index, Object value) {
		int i = index - 1;
		if (collection instanceof List) {
			List list = (List) collection;
			while (list.size() < i) {
				list.add(null);
			}
			if (i < list.size()) {
				list.set(i, value);
			} else {
				list.add(value);
			}
			return list;
		}
		Class<?> type = collection.getClass().getComponentType();
		Object array = collection;
		if (i >= Array.getLength(array)) {
			array = Array.newInstance(type, index);
			System.arraycopy(collection, 0, array, 0, Array.getLength(collection));
		}
		Array.set(array, i, DataUtil.convert(value, type));
		return array;
	}

	/** The type a bean declares for the step (for an index, the element type), else null. */
	private static Class<?> declaredType(Object owner, Step step) {
		if (owner == null || owner instanceof Map || owner instanceof DataObject || isCollection(owner)
				|| DataUtil.isSimpleValue(owner)) {
			return null;
		}
		try {
			PropertyDescriptor descriptor = PropertyUtils.getPropertyDescriptor(owner, step.name);
			if (descriptor == null || descriptor.getPropertyType() == null) {
				return null;
			}
			Class<?> type = descriptor.getPropertyType();
			if (step.index == 0) {
				return type;
			}
			if (type.isArray()) {
				return type.getComponentType();
			}
			java.lang.reflect.Type generic = descriptor.getReadMethod() != null
					? descriptor.getReadMethod().getGenericReturnType() : null;
			if (Collection.class.isAssignableFrom(type) && generic instanceof ParameterizedType) {
				java.lang.reflect.Type item = ((ParameterizedType) generic).getActualTypeArguments()[0];
				return item instanceof Class ? (Class<?>) item : null;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/** The value of one named property of a map, DataObject or bean; null when there is none. */
	private static Object property(Object owner, String name) {
		if (owner instanceof Map) {
			return ((Map) owner).get(name);
		}
		if (owner instanceof DataObject) {
			DataObject object = (DataObject) owner;
			Property property = object.getInstanceProperty(name);
			if (property == null) {
				return null;
			}
			return property.isMany() ? object.getList(property) : object.get(property);
		}
		if (owner == null || DataUtil.isSimpleValue(owner)) {
			return null;
		}
		try {
			if (PropertyUtils.isReadable(owner, name)) {
				return PropertyUtils.getSimpleProperty(owner, name);
			}
			return null;
		} catch (Exception e) {
			throw new IllegalStateException("cannot read property '" + name + "' of " + owner.getClass().getName(), e);
		}
	}

	@SuppressWarnings("unchecked")
	private static void putProperty(Object owner, String name, Object value) {
		if (owner instanceof Map) {
			((Map) owner).put(name, value);
			return;
		}
		if (owner instanceof DataObject) {
			DataObject object = (DataObject) owner;
			Property property = object.getInstanceProperty(name);
			if (property == null) {
				if (!object.getType().isOpen()) {
					throw new IllegalArgumentException("type " + object.getType().getURI() + "." + object.getType().getName()
							+ " has no property '" + name + "'");
				}
				object.set(name, value);
				return;
			}
			if (property.isMany() && value != null && !(value instanceof List)) {
				value = DataUtil.toList(value);
			}
			if (property.getType().isDataType() && value != null && !property.isMany()) {
				value = DataUtil.convert(value, property.getType().getInstanceClass());
			}
			object.set(property, value);
			return;
		}
		if (owner == null || DataUtil.isSimpleValue(owner)) {
			throw new IllegalArgumentException("cannot set '" + name + "' on " + (owner == null ? "null" : owner.getClass().getName()));
		}
		try {
			PropertyDescriptor descriptor = PropertyUtils.getPropertyDescriptor(owner, name);
			if (descriptor == null || descriptor.getWriteMethod() == null) {
				throw new IllegalArgumentException(owner.getClass().getName() + " has no writable property '" + name + "'");
			}
			PropertyUtils.setSimpleProperty(owner, name, DataUtil.convert(value, descriptor.getPropertyType()));
		} catch (IllegalArgumentException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException("cannot set property '" + name + "' of " + owner.getClass().getName(), e);
		}
	}

	private static void removeProperty(Object owner, String name) {
		if (owner instanceof Map) {
			((Map) owner).remove(name);
		} else if (owner instanceof DataObject) {
			DataObject object = (DataObject) owner;
			if (object.getInstanceProperty(name) != null) {
				object.unset(object.getInstanceProperty(name));
			}
		} else if (owner instanceof Collection) {
			throw new IllegalArgumentException("cannot delete '" + name + "' from a collection");
		} else if (owner != null && !DataUtil.isSimpleValue(owner)) {
			try {
				PropertyDescriptor descriptor = PropertyUtils.getPropertyDescriptor(owner, name);
				if (descriptor != null && descriptor.getWriteMethod() != null && !descriptor.getPropertyType().isPrimitive()) {
					PropertyUtils.setSimpleProperty(owner, name, null);
				}
			} catch (Exception e) {
				throw new IllegalStateException("cannot clear property '" + name + "' of " + owner.getClass().getName(), e);
			}
		}
	}
}
