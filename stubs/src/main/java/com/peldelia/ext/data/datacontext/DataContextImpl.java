/*
 * Stand-in for the hosting platform: the data context the engine's runtime contexts extend.
 * Values live below rootObject (a HashMap unless given) and are reached by xpath through
 * XPathLocator; "" or "/" is the root itself. Type mappings (addTypeMapping) decide what a
 * write creates for a missing step: "sdo:uri.Type" a DataObject of that type, "java:a.Class"
 * an instance of that class, with "[]" for the elements of a list; otherwise what XPathLocator
 * makes (the declared type of a bean property, else a HashMap).
 */
package com.peldelia.ext.data.datacontext;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.xpath.XPathLocator;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.data.xpath.ObjectCreatorHelper;

import commonj.sdo.DataObject;
import commonj.sdo.helper.CopyHelper;

public class DataContextImpl implements IDataContext, Cloneable {

	private static final long serialVersionUID = 1L;

	protected Object rootObject;

	private String name;

	private String type;

	private HashMap<String, Object> attributes = new HashMap<String, Object>();

	/** Type by path without indices and without leading '/'. */
	private HashMap<String, String> typeMappings = new HashMap<String, String>();

	private transient XPathLocator locator;

	public DataContextImpl(String name, Object rootObject) {
		this.name = name;
		this.rootObject = rootObject;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getRootObject() {
		return rootObject;
	}

	public void setRootObject(Object rootObject) {
		this.rootObject = rootObject;
	}

	public Map<String, Object> getAttributes() {
		return attributes;
	}

	public void addTypeMapping(String xpath, String type) {
		typeMappings.put(mappingKey(xpath), type);
	}

	private static String mappingKey(String xpath) {
		String path = xpath.startsWith("xpath:") ? xpath.substring("xpath:".length()) : xpath;
		StringBuilder key = new StringBuilder();
		for (XPathLocator.Step step : XPathLocator.parse(path)) {
			if (key.length() > 0) {
				key.append('/');
			}
			key.append(step.name);
		}
		return key.toString();
	}

	private XPathLocator locator() {
		if (locator == null) {
			locator = new XPathLocator() {
				protected Object createNode(String path, boolean element, Class<?> declared) {
					String mapped = typeMappings.get(path);
					if (mapped != null && (element || !mapped.endsWith("[]"))) {
						String itemType = mapped.endsWith("[]") ? mapped.substring(0, mapped.length() - 2) : mapped;
						return ObjectCreatorHelper.createObject(itemType, null);
					}
					return super.createNode(path, element, declared);
				}
			};
		}
		return locator;
	}

	private static boolean isRoot(String xpath) {
		return xpath == null || xpath.trim().length() == 0 || "/".equals(xpath.trim());
	}

	public Object get(String xpath) {
		if (isRoot(xpath)) {
			return rootObject;
		}
		return locator().getValue(rootObject, xpath);
	}

	public void set(String xpath, Object value) {
		if (isRoot(xpath)) {
			rootObject = value;
			return;
		}
		if (rootObject == null) {
			rootObject = new HashMap<String, Object>();
		}
		locator().setValue(rootObject, xpath, value);
	}

	public void deleteObject(String xpath) {
		if (isRoot(xpath)) {
			rootObject = null;
			return;
		}
		locator().deleteValue(rootObject, xpath);
	}

	/** A copy whose maps, lists and arrays (and DataObjects) are copies too; other values are shared. */
	@SuppressWarnings("unchecked")
	public Object clone() {
		DataContextImpl copy;
		try {
			copy = (DataContextImpl) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
		copy.rootObject = copyTree(rootObject);
		copy.attributes = (HashMap<String, Object>) attributes.clone();
		copy.typeMappings = (HashMap<String, String>) typeMappings.clone();
		copy.locator = null;
		return copy;
	}

	@SuppressWarnings("unchecked")
	private static Object copyTree(Object value) {
		if (value instanceof Map) {
			Map<Object, Object> copy = value instanceof LinkedHashMap ? new LinkedHashMap<Object, Object>() : new HashMap<Object, Object>();
			for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
				copy.put(entry.getKey(), copyTree(entry.getValue()));
			}
			return copy;
		}
		if (value instanceof Collection) {
			Collection<Object> copy = value instanceof Set ? new LinkedHashSet<Object>() : new ArrayList<Object>();
			for (Object item : (Collection<Object>) value) {
				copy.add(copyTree(item));
			}
			return copy;
		}
		if (value != null && value.getClass().isArray() && !value.getClass().getComponentType().isPrimitive()) {
			int length = Array.getLength(value);
			Object copy = Array.newInstance(value.getClass().getComponentType(), length);
			for (int i = 0; i < length; i++) {
				Array.set(copy, i, copyTree(Array.get(value, i)));
			}
			return copy;
		}
		if (value instanceof DataObject) {
			return CopyHelper.INSTANCE.copy((DataObject) value);
		}
		return value;
	}

	public String getString(String xpath) {
		return DataUtil.toString(get(xpath));
	}

	public String toString(String xpath) {
		return getString(xpath);
	}

	public boolean getBoolean(String xpath) {
		return DataUtil.toBoolean(get(xpath));
	}

	public byte getByte(String xpath) {
		return DataUtil.toByte(get(xpath));
	}

	public char getChar(String xpath) {
		return DataUtil.toChar(get(xpath));
	}

	public short getShort(String xpath) {
		return DataUtil.toShort(get(xpath));
	}

	public int getInt(String xpath) {
		return DataUtil.toInt(get(xpath));
	}

	public long getLong(String xpath) {
		return DataUtil.toLong(get(xpath));
	}

	public float getFloat(String xpath) {
		return DataUtil.toFloat(get(xpath));
	}

	public double getDouble(String xpath) {
		return DataUtil.toDouble(get(xpath));
	}

	public Date getDate(String xpath) {
		return DataUtil.toDate(get(xpath));
	}

	public BigDecimal getBigDecimal(String xpath) {
		return DataUtil.toBigDecimal(get(xpath));
	}

	public BigInteger getBigInteger(String xpath) {
		return DataUtil.toBigInteger(get(xpath));
	}

	public DataObject getDataObject(String xpath) {
		return DataUtil.toDataObject(get(xpath));
	}

	public List getList(String xpath) {
		return DataUtil.toList(get(xpath));
	}

	public void setString(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toString(value));
	}

	public void setBoolean(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toBoolean(value));
	}

	public void setByte(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toByte(value));
	}

	public void setChar(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toChar(value));
	}

	public void setCharacter(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toChar(value));
	}

	public void setShort(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toShort(value));
	}

	public void setInt(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toInt(value));
	}

	public void setLong(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toLong(value));
	}

	public void setFloat(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toFloat(value));
	}

	public void setDouble(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toDouble(value));
	}

	public void setDate(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toDate(value));
	}

	public void setBigDecimal(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toBigDecimal(value));
	}

	public void setBigInteger(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toBigInteger(value));
	}

	public void setDataObject(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toDataObject(value));
	}

	public void setList(String xpath, Object value) {
		set(xpath, value == null ? null : (Object) DataUtil.toList(value));
	}

	public void setBytes(String xpath, Object value) {
		set(xpath, value);
	}

	public String toString() {
		return "DataContext[name=" + name + ", type=" + type + ", root=" + rootObject + "]";
	}
}
