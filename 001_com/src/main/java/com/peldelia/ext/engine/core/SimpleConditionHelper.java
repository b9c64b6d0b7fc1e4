package com.peldelia.ext.engine.core;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Map;

import org.apache.commons.beanutils.ConvertUtils;

/**
 * Evaluates the simple conditions of links at run time and converts arrays for generated code.
 */
public class SimpleConditionHelper {

	/**
	 * Compares two operands with an operator of the model: EQ, NE, LT, LE, GT, GE compare values
	 * (as numbers when both read as numbers, else as strings; a null equals only null and is
	 * never less or greater), OBJEQ and OBJNE compare with equals, ISNULL and NOTNULL test the
	 * left operand for null, NULLOREMPTY and NOTNULLANDEMPTY also count an empty string,
	 * collection, map or array as empty.
	 */
	public static boolean compare(Object left, Object right, String op) {
		// The unary operators are tested first and never look at right.
		if ("ISNULL".equals(op)) {
			return left == null;
		} else if ("NOTNULL".equals(op)) {
			return left != null;
		} else if ("NULLOREMPTY".equals(op)) {
			return isEmpty(left);
		} else if ("NOTNULLANDEMPTY".equals(op)) {
			return !isEmpty(left);
		} else if ("OBJEQ".equals(op)) {
			return left == null ? right == null : left.equals(right);
		} else if ("OBJNE".equals(op)) {
			return !(left == null ? right == null : left.equals(right));
		}
		// With a null operand nothing is converted; only EQ and NE can be true then.
		boolean nulls = left == null || right == null;
		int c = nulls ? 0 : compareValues(left, right);
		if ("EQ".equals(op)) {
			// Both null is equal; one null is not.
			return nulls ? left == right : c == 0;
		} else if ("NE".equals(op)) {
			return nulls ? left != right : c != 0;
		} else if ("LT".equals(op)) {
			return !nulls && c < 0;
		} else if ("LE".equals(op)) {
			return !nulls && c <= 0;
		} else if ("GT".equals(op)) {
			return !nulls && c > 0;
		} else if ("GE".equals(op)) {
			return !nulls && c >= 0;
		}
		// A null op also ends here, since none of the tests above match it.
		throw new IllegalArgumentException("unknown condition operator: " + op);
	}

	private static int compareValues(Object left, Object right) {
		BigDecimal l = toNumber(left);
		BigDecimal r = toNumber(right);
		// Read as numbers, "10" GT "9" is true, although as strings "10" sorts before "9". "1.0"
		// EQ "1" is also true, because compareTo ignores scale.
		if (l != null && r != null) {
			return l.compareTo(r);
		}
		// Strings compare by character code, case-sensitive: "B" LT "a" is true.
		return String.valueOf(left).compareTo(String.valueOf(right));
	}

	private static BigDecimal toNumber(Object value) {
		// Without this check a Character '5' would read as the number 5.
		if (value instanceof Boolean || value instanceof Character) {
			return null;
		}
		try {
			// Trimmed, so " 12 " reads as 12; exponent forms such as "1E3" read as 1000.
			return new BigDecimal(String.valueOf(value).trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static boolean isEmpty(Object value) {
		if (value == null) {
			return true;
		} else if (value instanceof String) {
			return ((String) value).length() == 0;
		} else if (value instanceof Collection) {
			return ((Collection) value).isEmpty();
		} else if (value instanceof Map) {
			return ((Map) value).isEmpty();
		} else if (value.getClass().isArray()) {
			return Array.getLength(value) == 0;
		}
		// Any other object, such as a bean, is never empty.
		return false;
	}

	/**
	 * Copies an array of simple values into a new array of the given component type, converting
	 * each element (e.g. String[] to int[]).
	 */
	public static Object array2Array(Object source, Class componentClass) {
		// A source that is not an array throws IllegalArgumentException here.
		int length = Array.getLength(source);
		Object target = Array.newInstance(componentClass, length);
		for (int i = 0; i < length; i++) {
			// Example: String[] {"1", "2"} with int.class gives int[] {1, 2}; Array.set unwraps
			// the converted values.
			Array.set(target, i, ConvertUtils.convert(Array.get(source, i), componentClass));
		}
		return target;
	}
}
