/*
 * Stand-in for the hosting platform: converts values read from requests, data contexts and
 * DataObjects to the Java type a flow needs. null gives 0 / false / (char) 0 for primitives and
 * null for objects; strings are trimmed and parsed (numbers through BigDecimal, so "12.0" is an
 * int 12; dates in the formats of DATE_FORMATS); a one-element array (request parameter values)
 * stands for its element.
 */
package com.peldelia.ext.data.sdo;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.peldelia.ext.data.nserialize.XmlSerializer;

import commonj.sdo.DataObject;

public class DataUtil {

	/** Formats toDate accepts, tried in this order. */
	public static final String[] DATE_FORMATS = { "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
			"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss",
			"yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd", "yyyyMMddHHmmss", "yyyyMMdd",
			"HH:mm:ss" };

	private static Object single(Object value) {
		if (value != null && value.getClass().isArray() && !(value instanceof byte[]) && !(value instanceof char[])) {
			return Array.getLength(value) == 0 ? null : Array.get(value, 0);
		}
		return value;
	}

	/** Trimmed text of a value, null for null or blank. */
	private static String text(Object value) {
		String s = value.toString().trim();
		return s.length() == 0 ? null : s;
	}

	public static String toString(Object value) {
		value = single(value);
		if (value == null || value instanceof String) {
			return (String) value;
		}
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		if (value instanceof Date) {
			return formatDate((Date) value);
		}
		if (value instanceof Calendar) {
			return formatDate(((Calendar) value).getTime());
		}
		if (value instanceof byte[]) {
			return new String((byte[]) value, StandardCharsets.UTF_8);
		}
		if (value instanceof char[]) {
			return new String((char[]) value);
		}
		return value.toString();
	}

	private static String formatDate(Date date) {
		String pattern;
		if (date instanceof java.sql.Date) {
			pattern = "yyyy-MM-dd";
		} else if (date instanceof java.sql.Time) {
			pattern = "HH:mm:ss";
		} else if (date.getTime() % 1000 != 0) {
			pattern = "yyyy-MM-dd HH:mm:ss.SSS";
		} else {
			pattern = "yyyy-MM-dd HH:mm:ss";
		}
		return new SimpleDateFormat(pattern).format(date);
	}

	public static boolean toBoolean(Object value) {
		value = single(value);
		if (value == null) {
			return false;
		}
		if (value instanceof Boolean) {
			return (Boolean) value;
		}
		if (value instanceof Number) {
			return ((Number) value).doubleValue() != 0;
		}
		String s = value.toString().trim().toLowerCase();
		return s.equals("true") || s.equals("yes") || s.equals("y") || s.equals("on") || s.equals("1") || s.equals("t");
	}

	public static char toChar(Object value) {
		value = single(value);
		if (value == null) {
			return 0;
		}
		if (value instanceof Character) {
			return (Character) value;
		}
		if (value instanceof Number) {
			return (char) ((Number) value).intValue();
		}
		String s = value.toString();
		return s.length() == 0 ? 0 : s.charAt(0);
	}

	/** Any value as a number: Number itself, Character as its code, Boolean as 1/0, else parsed. */
	private static Number number(Object value) {
		value = single(value);
		if (value == null) {
			return null;
		}
		if (value instanceof Number) {
			return (Number) value;
		}
		if (value instanceof Character) {
			return Integer.valueOf((Character) value);
		}
		if (value instanceof Boolean) {
			return ((Boolean) value) ? 1 : 0;
		}
		if (value instanceof Date) {
			return ((Date) value).getTime();
		}
		String s = text(value);
		return s == null ? null : new BigDecimal(s);
	}

	public static byte toByte(Object value) {
		Number n = number(value);
		return n == null ? 0 : n.byteValue();
	}

	public static short toShort(Object value) {
		Number n = number(value);
		return n == null ? 0 : n.shortValue();
	}

	public static int toInt(Object value) {
		Number n = number(value);
		return n == null ? 0 : n.intValue();
	}

	public static long toLong(Object value) {
		Number n = number(value);
		return n == null ? 0 : n.longValue();
	}

	public static float toFloat(Object value) {
		Object v = single(value);
		if (v instanceof String && text(v) != null) {
			return Float.parseFloat(text(v));
		}
		Number n = number(v);
		return n == null ? 0 : n.floatValue();
	}

	public static double toDouble(Object value) {
		Object v = single(value);
		if (v instanceof String && text(v) != null) {
			return Double.parseDouble(text(v));
		}
		Number n = number(v);
		return n == null ? 0 : n.doubleValue();
	}

	public static BigDecimal toBigDecimal(Object value) {
		Number n = number(value);
		if (n == null || n instanceof BigDecimal) {
			return (BigDecimal) n;
		}
		if (n instanceof BigInteger) {
			return new BigDecimal((BigInteger) n);
		}
		return new BigDecimal(n.toString());
	}

	public static BigInteger toBigInteger(Object value) {
		Number n = number(value);
		if (n == null || n instanceof BigInteger) {
			return (BigInteger) n;
		}
		if (n instanceof BigDecimal) {
			return ((BigDecimal) n).toBigInteger();
		}
		return BigInteger.valueOf(n.longValue());
	}

	/** A java.util.Date (the caller's declared Date type is taken as is). */
	@SuppressWarnings("unchecked")
	public static <T extends Date> T toDate(Object value) {
		value = single(value);
		if (value == null || value instanceof Date) {
			return (T) value;
		}
		if (value instanceof Calendar) {
			return (T) ((Calendar) value).getTime();
		}
		if (value instanceof Number) {
			return (T) new Date(((Number) value).longValue());
		}
		String s = text(value);
		if (s == null) {
			return null;
		}
		for (String pattern : DATE_FORMATS) {
			SimpleDateFormat format = new SimpleDateFormat(pattern);
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(s, position);
			if (date != null && position.getIndex() == s.length()) {
				return (T) date;
			}
		}
		throw new IllegalArgumentException("not a date: '" + s + "'");
	}

	/** A DataObject, or one read from its XML text. */
	public static DataObject toDataObject(Object value) {
		value = single(value);
		if (value == null || value instanceof DataObject) {
			return (DataObject) value;
		}
		if (value instanceof String) {
			if (text(value) == null) {
				return null;
			}
			Object read = new XmlSerializer().unmarshall((String) value);
			if (read instanceof DataObject) {
				return (DataObject) read;
			}
		}
		throw new IllegalArgumentException("cannot make a DataObject of " + value.getClass().getName());
	}

	/** The value as a list: lists as they are, arrays and collections copied, one value wrapped. */
	@SuppressWarnings("unchecked")
	public static List toList(Object value) {
		if (value == null || value instanceof List) {
			return (List) value;
		}
		if (value instanceof Collection) {
			return new ArrayList<Object>((Collection<Object>) value);
		}
		List<Object> list = new ArrayList<Object>();
		if (value.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(value); i++) {
				list.add(Array.get(value, i));
			}
		} else {
			list.add(value);
		}
		return list;
	}

	/** Strings, numbers, booleans, characters, dates and enums: values without inner structure. */
	public static boolean isSimpleValue(Object value) {
		return value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof Character || value instanceof Date || value instanceof Enum
				|| value instanceof byte[] || value instanceof Class;
	}

	/** The value converted to type where a rule above applies; otherwise the value itself. */
	@SuppressWarnings("unchecked")
	public static Object convert(Object value, Class<?> type) {
		if (type == null || (value != null && type.isInstance(value))) {
			return value;
		}
		if (type == int.class || type == Integer.class) {
			return value == null && !type.isPrimitive() ? null : Integer.valueOf(toInt(value));
		}
		if (type == long.class || type == Long.class) {
			return value == null && !type.isPrimitive() ? null : Long.valueOf(toLong(value));
		}
		if (type == short.class || type == Short.class) {
			return value == null && !type.isPrimitive() ? null : Short.valueOf(toShort(value));
		}
		if (type == byte.class || type == Byte.class) {
			return value == null && !type.isPrimitive() ? null : Byte.valueOf(toByte(value));
		}
		if (type == double.class || type == Double.class) {
			return value == null && !type.isPrimitive() ? null : Double.valueOf(toDouble(value));
		}
		if (type == float.class || type == Float.class) {
			return value == null && !type.isPrimitive() ? null : Float.valueOf(toFloat(value));
		}
		if (type == boolean.class || type == Boolean.class) {
			return value == null && !type.isPrimitive() ? null : Boolean.valueOf(toBoolean(value));
		}
		if (type == char.class || type == Character.class) {
			return value == null && !type.isPrimitive() ? null : Character.valueOf(toChar(value));
		}
		if (value == null) {
			return null;
		}
		if (type == String.class) {
			return toString(value);
		}
		if (type == BigDecimal.class || type == Number.class) {
			return toBigDecimal(value);
		}
		if (type == BigInteger.class) {
			return toBigInteger(value);
		}
		if (Date.class.isAssignableFrom(type)) {
			Date date = toDate(value);
			if (date == null || type == Date.class) {
				return date;
			}
			if (type == java.sql.Date.class) {
				return new java.sql.Date(date.getTime());
			}
			if (type == java.sql.Time.class) {
				return new java.sql.Time(date.getTime());
			}
			if (type == java.sql.Timestamp.class) {
				return new java.sql.Timestamp(date.getTime());
			}
			return date;
		}
		if (type == byte[].class && value instanceof String) {
			return ((String) value).getBytes(StandardCharsets.UTF_8);
		}
		if (type == DataObject.class) {
			return toDataObject(value);
		}
		if (type.isArray() && (value instanceof Collection || value.getClass().isArray())) {
			List<Object> items = toList(value);
			Object array = Array.newInstance(type.getComponentType(), items.size());
			for (int i = 0; i < items.size(); i++) {
				Array.set(array, i, convert(items.get(i), type.getComponentType()));
			}
			return array;
		}
		if (Collection.class.isAssignableFrom(type) && (value instanceof Collection || value.getClass().isArray())) {
			List<Object> items = toList(value);
			if (Set.class.isAssignableFrom(type)) {
				return new LinkedHashSet<Object>(items);
			}
			return new ArrayList<Object>(items);
		}
		if (type.isEnum() && value instanceof String) {
			return Enum.valueOf((Class<Enum>) type, ((String) value).trim());
		}
		return value;
	}
}
