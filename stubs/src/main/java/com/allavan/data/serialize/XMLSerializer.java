/*
 * Stand-in for the hosting platform: turns object graphs into DOM elements and back. Also the
 * base of com.peldelia.ext.data.serialize.ExtendedXMLSerializer and of the string-based
 * com.peldelia.ext.data.nserialize.XmlSerializer.
 *
 * Format: one element per value, its name the map key / property name, with
 *   __type="java:<class name>" or "sdo:<uri>.<type name>" (DataObjects), __isNull="true" for null.
 * Plain values (strings, numbers, booleans, characters, enums) are the element text, dates
 * are written "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", byte[] in Base64. Maps and beans have one child per
 * entry / readable property; lists, sets and arrays one child "item" per element. DataObjects
 * have one child per set property, repeated for many-valued ones (as in SDO XML).
 *
 * Reading also accepts what clients send: no __type (an element with children is a HashMap,
 * otherwise its text is a String), __type "java:<primitive name>", and lists written as repeated
 * siblings of the same name, or siblings marked __collection="array|list|set" (array gives
 * Object[]); bean properties and SDO properties are converted to their declared types.
 */
package com.allavan.data.serialize;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.lang.ClassUtils;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.data.sdo.helper.ExtendedDataFactory;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

public class XMLSerializer {

	public static final String TYPE = "__type";

	public static final String NULL = "__isNull";

	public static final String COLLECTION = "__collection";

	/** Attribute holding a map key that is not an XML name (the element is then "entry"). */
	public static final String KEY = "__key";

	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

	/** Levels of nested objects written; deeper ones are written without content. -1: all. */
	protected int depth = -1;

	public Element marshall(Object value, String name) {
		Document document = newDocument();
		Element element = write(document, value, name, 0, new IdentityHashMap<Object, Object>());
		document.appendChild(element);
		return element;
	}

	public Object unmarshall(Element element) {
		try {
			return read(element, null);
		} catch (SerializeException e) {
			throw e;
		} catch (RuntimeException e) {
			throw new SerializeException("cannot read <" + element.getNodeName() + ">: " + e.getMessage(), e);
		}
	}

	protected static Document newDocument() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			return factory.newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new SerializeException("no XML parser: " + e.getMessage(), e);
		}
	}

	private Element write(Document document, Object value, String name, int level, Map<Object, Object> open) {
		Element element;
		try {
			element = document.createElement(name);
		} catch (DOMException e) {
			element = document.createElement("entry");
			element.setAttribute(KEY, name);
		}
		if (value == null) {
			element.setAttribute(NULL, "true");
			return element;
		}
		if (value instanceof DataObject) {
			Type type = ((DataObject) value).getType();
			element.setAttribute(TYPE, "sdo:" + type.getURI() + "." + type.getName());
		} else {
			element.setAttribute(TYPE, "java:" + value.getClass().getName());
		}
		if (value instanceof byte[]) {
			element.setTextContent(Base64.getEncoder().encodeToString((byte[]) value));
			return element;
		}
		if (value instanceof Date) {
			element.setTextContent(new SimpleDateFormat(DATE_FORMAT).format((Date) value));
			return element;
		}
		if (value instanceof Class) {
			element.setTextContent(((Class) value).getName());
			return element;
		}
		if (value instanceof Enum) {
			element.setTextContent(((Enum) value).name());
			return element;
		}
		if (DataUtil.isSimpleValue(value)) {
			element.setTextContent(DataUtil.toString(value));
			return element;
		}
		if ((depth >= 0 && level >= depth) || open.containsKey(value)) {
			return element;
		}
		open.put(value, value);
		try {
			if (value instanceof Map) {
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
					if (entry.getKey() != null) {
						element.appendChild(write(document, entry.getValue(), entry.getKey().toString(), level + 1, open));
					}
				}
			} else if (value instanceof Collection || value.getClass().isArray()) {
				for (Object item : DataUtil.toList(value)) {
					element.appendChild(write(document, item, "item", level + 1, open));
				}
			} else if (value instanceof DataObject) {
				DataObject object = (DataObject) value;
				for (Object p : object.getInstanceProperties()) {
					Property property = (Property) p;
					if (!object.isSet(property)) {
						continue;
					}
					if (property.isMany()) {
						for (Object item : object.getList(property)) {
							element.appendChild(write(document, item, property.getName(), level + 1, open));
						}
					} else {
						element.appendChild(write(document, object.get(property), property.getName(), level + 1, open));
					}
				}
			} else {
				for (PropertyDescriptor descriptor : PropertyUtils.getPropertyDescriptors(value)) {
					if (descriptor.getReadMethod() == null || "class".equals(descriptor.getName())) {
						continue;
					}
					Object property = PropertyUtils.getSimpleProperty(value, descriptor.getName());
					if (property != null) {
						element.appendChild(write(document, property, descriptor.getName(), level + 1, open));
					}
				}
			}
		} catch (SerializeException e) {
			throw e;
		} catch (Exception e) {
			throw new SerializeException("cannot write " + value.getClass().getName() + ": " + e.getMessage(), e);
		} finally {
			open.remove(value);
		}
		return element;
	}

	/** Reads one element; expected is the declared type where known (property, list element). */
	protected Object read(Element element, Class<?> expected) {
		if ("true".equals(element.getAttribute(NULL))) {
			return null;
		}
		String type = element.getAttribute(TYPE).trim();
		if (type.startsWith("sdo:")) {
			return readDataObject(element, ExtendedDataFactory.eINSTANCE.create(type.substring(4)));
		}
		Class<?> cls = expected;
		if (type.length() > 0) {
			cls = classOf(type.startsWith("java:") ? type.substring(5) : type);
		}
		List<Element> children = children(element);
		if (cls == null || cls == Object.class) {
			cls = children.isEmpty() ? String.class : HashMap.class;
		}
		if (cls.isPrimitive()) {
			cls = ClassUtils.primitiveToWrapper(cls);
		}
		String text = element.getTextContent();
		if (cls == byte[].class) {
			return Base64.getMimeDecoder().decode(text.trim());
		}
		if (cls == String.class) {
			return text;
		}
		if (cls == Class.class) {
			return classOf(text.trim());
		}
		if (ClassHelper.isBasicType(cls) || cls.isEnum()) {
			return text.trim().length() == 0 ? null : DataUtil.convert(text, cls);
		}
		if (cls.isArray()) {
			return DataUtil.convert(readItems(children, cls.getComponentType()), cls);
		}
		if (Collection.class.isAssignableFrom(cls)) {
			Collection<Object> collection = newInstance(cls, Set.class.isAssignableFrom(cls) ? LinkedHashSet.class : ArrayList.class);
			collection.addAll(readItems(children, null));
			return collection;
		}
		if (DataObject.class.isAssignableFrom(cls)) {
			Type sdoType = commonj.sdo.helper.TypeHelper.INSTANCE.getType(cls);
			if (sdoType == null) {
				throw new SerializeException("no SDO type for " + cls.getName());
			}
			return readDataObject(element, commonj.sdo.helper.DataFactory.INSTANCE.create(sdoType));
		}
		Map<String, List<Element>> groups = group(children);
		if (Map.class.isAssignableFrom(cls)) {
			Map<String, Object> map = newInstance(cls, HashMap.class);
			for (Map.Entry<String, List<Element>> group : groups.entrySet()) {
				map.put(group.getKey(), readGroup(group.getValue(), null));
			}
			return map;
		}
		Object bean = newInstance(cls, null);
		for (Map.Entry<String, List<Element>> group : groups.entrySet()) {
			try {
				PropertyDescriptor descriptor = PropertyUtils.getPropertyDescriptor(bean, group.getKey());
				if (descriptor == null || descriptor.getWriteMethod() == null) {
					continue;
				}
				Class<?> propertyType = descriptor.getPropertyType();
				Object value = readGroup(group.getValue(), propertyType);
				PropertyUtils.setSimpleProperty(bean, group.getKey(), DataUtil.convert(value, propertyType));
			} catch (SerializeException e) {
				throw e;
			} catch (Exception e) {
				throw new SerializeException("cannot set " + cls.getName() + "." + group.getKey() + ": " + e.getMessage(), e);
			}
		}
		return bean;
	}

	/** Value of the children of one name: a collection when repeated or marked, else the one value. */
	private Object readGroup(List<Element> elements, Class<?> expected) {
		Element first = elements.get(0);
		String kind = first.getAttribute(COLLECTION);
		boolean many = elements.size() > 1 || kind.length() > 0;
		if (!many) {
			return read(first, expected);
		}
		Class<?> itemType = expected != null && expected.isArray() ? expected.getComponentType() : null;
		List<Object> items = readItems(elements, itemType);
		if ("set".equals(kind)) {
			return new LinkedHashSet<Object>(items);
		}
		if ("array".equals(kind)) {
			return items.toArray();
		}
		return items;
	}

	private List<Object> readItems(List<Element> elements, Class<?> itemType) {
		List<Object> items = new ArrayList<Object>();
		for (Element item : elements) {
			items.add(read(item, itemType));
		}
		return items;
	}

	private DataObject readDataObject(Element element, DataObject object) {
		for (Element child : children(element)) {
			String name = localName(child);
			Property property = object.getInstanceProperty(name);
			if (property == null) {
				if (object.getType().isOpen()) {
					object.set(name, read(child, null));
				}
				continue;
			}
			Object value;
			if ("true".equals(child.getAttribute(NULL))) {
				value = null;
			} else if (property.getType().isDataType()) {
				String text = child.getTextContent();
				Class<?> cls = property.getType().getInstanceClass();
				value = cls == String.class || cls == Object.class ? text : DataUtil.convert(text.trim(), cls);
			} else if (child.getAttribute(TYPE).length() == 0) {
				readDataObject(child, object.createDataObject(property));
				continue;
			} else {
				value = read(child, null);
			}
			if (property.isMany()) {
				object.getList(property).add(value);
			} else {
				object.set(property, value);
			}
		}
		return object;
	}

	private static String localName(Element element) {
		String name = element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
		int colon = name.indexOf(':');
		return colon >= 0 ? name.substring(colon + 1) : name;
	}

	private static List<Element> children(Element element) {
		List<Element> children = new ArrayList<Element>();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				children.add((Element) node);
			}
		}
		return children;
	}

	/** Children by name (or __key), in document order. */
	private static Map<String, List<Element>> group(List<Element> children) {
		Map<String, List<Element>> groups = new LinkedHashMap<String, List<Element>>();
		for (Element child : children) {
			String key = child.hasAttribute(KEY) ? child.getAttribute(KEY) : localName(child);
			List<Element> group = groups.get(key);
			if (group == null) {
				group = new ArrayList<Element>();
				groups.put(key, group);
			}
			group.add(child);
		}
		return groups;
	}

	private static Class<?> classOf(String name) {
		Class<?> cls;
		try {
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			cls = ClassUtils.getClass(loader != null ? loader : XMLSerializer.class.getClassLoader(), name, false);
		} catch (ClassNotFoundException e) {
			cls = ClassHelper.forName(name);
		}
		if (cls == null) {
			throw new SerializeException("unknown class '" + name + "'");
		}
		return cls;
	}

	/** A new cls, or a new fallback (a plain map or collection) when cls cannot be made. */
	@SuppressWarnings("unchecked")
	private static <T> T newInstance(Class<?> cls, Class<?> fallback) {
		try {
			if (!cls.isInterface() && !Modifier.isAbstract(cls.getModifiers())) {
				return (T) cls.getConstructor().newInstance();
			}
		} catch (Exception e) {
			if (fallback == null) {
				throw new SerializeException("cannot create an instance of " + cls.getName() + ": " + e, e);
			}
		}
		if (fallback == null) {
			throw new SerializeException("cannot create an instance of " + cls.getName());
		}
		try {
			return (T) fallback.getConstructor().newInstance();
		} catch (Exception e) {
			throw new SerializeException("cannot create an instance of " + fallback.getName() + ": " + e, e);
		}
	}
}
