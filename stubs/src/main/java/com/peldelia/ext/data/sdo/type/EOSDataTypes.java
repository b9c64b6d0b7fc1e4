/*
 * Stand-in for the hosting platform: the primitive type names a model may give a variable
 * (Java style "int", "String", "BigDecimal", "Date"..., plus SDO style "Int", "Decimal",
 * "DateTime", "Bytes"), each with a code (its row in TYPES), a Java class and an XSD type.
 */
package com.peldelia.ext.data.sdo.type;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public class EOSDataTypes {

	/** name, Java class, XSD type; the row index is the type code. */
	private static final Object[][] TYPES = {
		{ "boolean", boolean.class, "boolean" },
		{ "byte", byte.class, "byte" },
		{ "char", char.class, "string" },
		{ "short", short.class, "short" },
		{ "int", int.class, "int" },
		{ "long", long.class, "long" },
		{ "float", float.class, "float" },
		{ "double", double.class, "double" },
		{ "Boolean", Boolean.class, "boolean" },
		{ "Byte", Byte.class, "byte" },
		{ "Character", Character.class, "string" },
		{ "Short", Short.class, "short" },
		{ "Integer", Integer.class, "int" },
		{ "Int", int.class, "int" },
		{ "Long", Long.class, "long" },
		{ "Float", Float.class, "float" },
		{ "Double", Double.class, "double" },
		{ "String", String.class, "string" },
		{ "BigDecimal", BigDecimal.class, "decimal" },
		{ "Decimal", BigDecimal.class, "decimal" },
		{ "BigInteger", BigInteger.class, "integer" },
		{ "Date", Date.class, "dateTime" },
		{ "DateTime", Date.class, "dateTime" },
		{ "Time", java.sql.Time.class, "time" },
		{ "Timestamp", java.sql.Timestamp.class, "dateTime" },
		{ "Bytes", byte[].class, "base64Binary" },
		{ "byte[]", byte[].class, "base64Binary" },
		{ "Object", Object.class, "anyType" },
	};

	/** XSD names of the SDO data types (commonj.sdo) where they differ from the rows above. */
	private static final String[][] SDO_XSD = {
		{ "Integer", "integer" }, { "Date", "dateTime" }, { "YearMonthDay", "date" }, { "Day", "gDay" },
		{ "Month", "gMonth" }, { "MonthDay", "gMonthDay" }, { "Year", "gYear" }, { "YearMonth", "gYearMonth" },
		{ "URI", "anyURI" }, { "Strings", "string" }, { "Object", "anySimpleType" },
	};

	/** The code of a type name (exact, else ignoring case), -1 when unknown. */
	public static int name2Type(String name) {
		if (name == null) {
			return -1;
		}
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i][0].equals(name.trim())) {
				return i;
			}
		}
		for (int i = 0; i < TYPES.length; i++) {
			if (((String) TYPES[i][0]).equalsIgnoreCase(name.trim())) {
				return i;
			}
		}
		return -1;
	}

	public static Class toJavaType(int type) {
		if (type < 0 || type >= TYPES.length) {
			throw new IllegalArgumentException("unknown data type code " + type);
		}
		return (Class) TYPES[type][1];
	}

	/** The Java class of a type name; IllegalArgumentException when the name is unknown. */
	public static Class toJavaType(String name) {
		int type = name2Type(name);
		if (type < 0) {
			throw new IllegalArgumentException("unknown data type '" + name + "'");
		}
		return toJavaType(type);
	}

	/**
	 * The XSD type (local name) of an SDO data type name such as "String", "Int", "IntObject",
	 * "Decimal"; unknown names give their first letter in lower case.
	 */
	public static String toXSDType(String name) {
		if (name == null || name.length() == 0) {
			return "string";
		}
		String base = name.endsWith("Object") && name.length() > 6 ? name.substring(0, name.length() - 6) : name;
		for (String[] row : SDO_XSD) {
			if (row[0].equals(base)) {
				return row[1];
			}
		}
		int type = name2Type(base);
		if (type >= 0) {
			return (String) TYPES[type][2];
		}
		return Character.toLowerCase(base.charAt(0)) + base.substring(1);
	}
}
