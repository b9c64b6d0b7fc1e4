/*
 * Converts an array of raw values into a new array of a requested component type, which may be a
 * primitive or its wrapper. Each element is passed through the matching DataUtil conversion. The
 * method returns Object because primitive arrays such as int[] are not Object[]. Callers must cast
 * the result to the exact array type they asked for. A component type with no branch gives null
 * instead of an array.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.peldelia.ext.data.sdo.DataUtil;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public class VariableHelper {

	/**
	 * Branches on identity with the Class object, so int.class and Integer.class are separate
	 * cases. For example, int.class with {"1","2"} gives an int[] of length 2, while Integer.class
	 * gives an Integer[] of length 2. Subclasses of a listed type do not match, apart from the
	 * four date types handled together.
	 */
	public static Object convertValues(Class componentType, Object[] rawValues) {

		// A null input is treated as an empty array, so any supported type yields a zero-length
		// array of that type rather than null.
		if (rawValues == null)
			rawValues = new String[0];

		if (componentType == String.class) {
			String[] array = new String[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toString(rawValues[i]);
			return array;
		}
		else if (componentType == short.class) {
			short[] array = new short[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toShort(rawValues[i]);
			return array;
		}
		else if (componentType == Short.class) {
			Short[] array = new Short[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toShort(rawValues[i]);
			return array;
		}
		else if (componentType == int.class) {
			int[] array = new int[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toInt(rawValues[i]);
			return array;
		}
		else if (componentType == Integer.class) {
			Integer[] array = new Integer[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toInt(rawValues[i]);
			return array;
		}
		else if (componentType == long.class) {
			long[] array = new long[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toLong(rawValues[i]);
			return array;
		}
		else if (componentType == Long.class) {
			Long[] array = new Long[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toLong(rawValues[i]);
			return array;
		}
		else if (componentType == float.class) {
			float[] array = new float[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toFloat(rawValues[i]);
			return array;
		}
		else if (componentType == Float.class) {
			Float[] array = new Float[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toFloat(rawValues[i]);
			return array;
		}
		else if (componentType == double.class) {
			double[] array = new double[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toDouble(rawValues[i]);
			return array;
		}
		else if (componentType == Double.class) {
			Double[] array = new Double[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toDouble(rawValues[i]);
			return array;
		}
		else if (componentType == Time.class
						|| componentType == Timestamp.class
						|| componentType == Date.class
						|| componentType == java.sql.Date.class) {
			// All four date-like types share this branch; the array and its elements match the
			// requested type.
			Date[] array = (Date[]) Array.newInstance(componentType, rawValues.length);
			// Each converted value must be an instance of componentType. The runtime array is, for
			// example, a Timestamp[], and storing a plain Date into it would raise
			// ArrayStoreException.
			for (int i = 0; i < array.length; i++)
				array[i] = (Date) DataUtil.convert(rawValues[i], componentType);
			return array;
		}
		else if (componentType == boolean.class) {
			boolean[] array = new boolean[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toBoolean(rawValues[i]);
			return array;
		}
		else if (componentType == Boolean.class) {
			Boolean[] array = new Boolean[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toBoolean(rawValues[i]);
			return array;
		}
		else if (componentType == BigDecimal.class) {
			BigDecimal[] array = new BigDecimal[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toBigDecimal(rawValues[i]);
			return array;
		}
		else if (componentType == char.class) {
			char[] array = new char[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toChar(rawValues[i]);
			return array;
		}
		else if (componentType == Character.class) {
			Character[] array = new Character[rawValues.length];
			for (int i = 0; i < array.length; i++)
				array[i] = DataUtil.toChar(rawValues[i]);
			return array;
		}
		else {
			// Any other component type gives null, including Object.class, nested array types and
			// java.util.Calendar. Callers must check for null before casting.
			return null;
		}
	}

}
