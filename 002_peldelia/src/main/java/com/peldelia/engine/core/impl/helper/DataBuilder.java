/*
 * Converts incoming values into typed Java values for the engine, taking them from HTTP request
 * parameters, from a RuntimeContext, or from arbitrary arrays and lists, and also lists DOM child
 * elements and checks a DataObject's type. Request readers fetch one or all values of a named
 * parameter and hand each string to DataUtil; array readers return a zero-length array when the
 * parameter is absent. Context readers overload the request readers by second-argument type and
 * delegate to RuntimeContext getters. The Object-taking array helpers coerce primitive, Character
 * or Number arrays element by element, turning null elements into zero and rejecting other shapes
 * with ClassCastException. Every member is static and keeps no state, so calls need no particular
 * order.
 */
package com.peldelia.engine.core.impl.helper;

import com.peldelia.engine.core.impl.context.RuntimeContext;
import com.peldelia.ext.common.logging.LoggerFactory;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.engine.core.SimpleConditionHelper;

import commonj.sdo.DataObject;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * 提供一系列函数，用于根据类型将Request中的数据转换成对应的Java数据类型。
 */
public final class DataBuilder {

    /*
     * 此方法在内部调用，用来将一个标签元素的子结点转换成列表。只保留element节点。
     */
    public static List<Element> childrenElements2List(Element element) {
        // Callers always get a non-null list, possibly empty; a null element argument is not
        // guarded and fails on getChildNodes.
        List<Element> children = new ArrayList<Element>();
        NodeList childNodes = element.getChildNodes();
        if (childNodes == null) {
            return children;
        }
        // Only Element nodes are kept, in document order; text, comment and other node kinds are
        // skipped, so for <a>x<b/><!--c--><d/></a> the result holds b and d only.
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node child = childNodes.item(i);
            if (child instanceof Element) {
                children.add((Element)child);
            }
        }
        return children;
    }
    

    /*
     * 此方法在内部调用，用来将一个数组转换成列表。这里假设数组元素都为同一种类型。
     */
    public static List<Object> array2List(Object source) {
        List<Object> list = new ArrayList<Object>();
        // A null or non-array source yields an empty list rather than null, so a plain object
        // contributes no elements at all.
        if (source == null || !source.getClass().isArray()) {
            return list;
        }
        int length = Array.getLength(source);
        for (int i = 0; i < length; i++) {
            // Array.get boxes primitive elements, so int[] {1, 2} becomes a list of Integer 1 and
            // Integer 2; object arrays keep their element references.
            Object item = Array.get(source, i);
            list.add(item);
        }
        return list;
    }

    /*
     * 此方法在内部调用，用来将一个列表转换成数组。 这里假设列表没有包含空值。
     */
    public static Object list2Array(Object source, Class componentClass) {
        // 把列表转换成componentClass类型的数组。
        if (source != null && source instanceof List) {
            // List input is copied into a fresh array of componentClass with the same size and
            // order.
            List list = (List) source;
            int size = list.size();
            Object array = Array.newInstance(componentClass, size);
            for (int i = 0; i < size; i++) {
                // For a primitive componentClass, Array.set unwraps and allows only identity or
                // widening conversions: Integer elements fill a long[] fine, but a Long into an
                // int[], or a null into any primitive array, throws IllegalArgumentException.
                Array.set(array, i, list.get(i));
            }
            return array;
        } else if (source != null && source.getClass().isArray()) {
            // 里面的元素都是原子类型，且类型相同
            return SimpleConditionHelper.array2Array(source, componentClass);
        }
        // Anything that is neither a List nor an array, including null, is returned unchanged, so
        // the result is not guaranteed to be an array of componentClass.
        return source;
    }

    /**
     * Request scalar readers share one pattern: getParameter gives the first value of the named
     * parameter, or null when it is absent, and DataUtil does the parsing, so what null or
     * malformed text produces is decided there.
     */
    public static int toInt(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toInt(value);
    }

    public static boolean toBoolean(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toBoolean(value);
    }

    public static char toChar(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toChar(value);
    }

    public static Character toCharacter(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        // Unlike toChar, a missing parameter yields null here instead of reaching DataUtil, which
        // lets callers tell absence apart from a submitted value.
        if (value != null) {
            return new Character(DataUtil.toChar(value));
        } else {
            return null;
        }

    }
    
    public static byte toByte(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toByte(value);
    }

    public static short toShort(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toShort(value);
    }

    public static long toLong(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toLong(value);
    }

    public static float toFloat(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toFloat(value);
    }

    public static double toDouble(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toDouble(value);
    }

    public static String toString(String name, HttpServletRequest request) {
        // Raw parameter text with no conversion; null when the parameter is absent.
        return request.getParameter(name);
    }

    public static Date toDate(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toDate(value);
    }

    public static BigDecimal toBigDecimal(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toBigDecimal(value);
    }

    public static BigInteger toBigInteger(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toBigInteger(value);
    }

    public static String[] toStringArray(String name, HttpServletRequest request) {
        // getParameterValues returns every value of a repeated parameter such as ?id=1&id=2, or
        // null when absent; null becomes an empty array so callers can loop without a check.
        String[] values = request.getParameterValues(name);
        if(values == null)
        {
        	return new String[0];
        }
        return values;
    }

    public static DataObject toDataObject(String name, HttpServletRequest request) {
        String value = request.getParameter(name);
        return DataUtil.toDataObject(value);
    }

    public static boolean[] toBooleanArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        // A missing parameter, or one with no values, gives a zero-length array, never null.
        if (values == null || values.length < 1) {
            return new boolean[0];
        }
        boolean[] results = new boolean[values.length];
        for (int i = 0; i < results.length; i++) {
            // Each submitted value is converted on its own and stored at the same index, so the
            // result keeps submission order and length.
            results[i] = DataUtil.toBoolean(values[i]);
        }
        return results;
    }

    /**
     * Same shape as toBooleanArray: ?n=3&n=7 produces an array of length 2 whose slots hold
     * DataUtil.toInt of "3" and of "7" in that order.
     */
    public static int[] toIntArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        if (values == null || values.length < 1) {
        	 return new int[0];
        }
        int[] results = new int[values.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = DataUtil.toInt(values[i]);
        }
        return results;
    }
    
    public static char[] toCharArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        if (values == null || values.length < 1) {
           	return new char[0];
        }
        char[] results = new char[values.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = DataUtil.toChar(values[i]);
        }
        return results;
    }

    public static byte[] toByteArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        if (values == null || values.length < 1) {
           	return new byte[0];
        }
        byte[] results = new byte[values.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = DataUtil.toByte(values[i]);
        }
        return results;
    }
    
    public static short[] toShortArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        if (values == null || values.length < 1) {
           	return new short[0];
        }
        short[] results = new short[values.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = DataUtil.toShort(values[i]);
        }
        return results;
    }

    public static long[] toLongArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        if (values == null || values.length < 1) {
           	return new long[0];
        }
        long[] results = new long[values.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = DataUtil.toLong(values[i]);
        }
        return results;
    }
    
    public static float[] toFloatArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        if (values == null || values.length < 1) {
           	return new float[0];
        }
        float[] results = new float[values.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = DataUtil.toFloat(values[i]);
        }
        return results;
    }
    
    public static double[] toDoubleArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        if (values == null || values.length < 1) {
           	return new double[0];
        }
        double[] results = new double[values.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = DataUtil.toDouble(values[i]);
        }
        return results;
    }
    
    /**
     * Each date string is parsed by DataUtil independently; the accepted format and the result for
     * bad text are DataUtil's.
     */
    public static Date[] toDateArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        if (values == null || values.length < 1) {
           	return new Date[0];
        }
        Date[] results = new Date[values.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = DataUtil.toDate(values[i]);
        }
        return results;
    }
    
    /**
     * Same per-index conversion as the primitive readers, but the result is an object array, so
     * its slots hold whatever DataUtil.toBigDecimal returns.
     */
    public static BigDecimal[] toBigDecimalArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        if (values == null || values.length < 1) {
           	return new BigDecimal[0];
        }
        BigDecimal[] results = new BigDecimal[values.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = DataUtil.toBigDecimal(values[i]);
        }
        return results;
    }
    
    public static BigInteger[] toBigIntegerArray(String name, HttpServletRequest request) {
        String[] values = request.getParameterValues(name);
        if (values == null || values.length < 1) {
           	return new BigInteger[0];
        }
        BigInteger[] results = new BigInteger[values.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = DataUtil.toBigInteger(values[i]);
        }
        return results;
    }

    /**
     * 对应java.lang.Character。
     * 
     * @param value
     * @return
     */
    public static char toCharacterString(String value) {
        // Null or empty text yields char 0; otherwise only the first character counts, so "abc"
        // gives 'a' and the rest is ignored.
        if (value == null || value.length() == 0) {
            return 0;
        }
        return value.charAt(0);
    }

    /**
     * 对应java.math.BigDecimal、java.math.BigInteger,java.lang.Long,java.lang.Double。
     * 
     * @param value
     * @return
     */
    public static String toNumberString(String value) {
        // Null becomes the literal "0"; any other text, even non-numeric, passes through
        // unchanged.
        return value == null ? "0" : value;
    }

    public static String toNumberString(String value, boolean asLong) {
        if (value == null) {
            return "0";
        }

        // With asLong the text is parsed as a BigDecimal and truncated toward zero: "12.7" gives
        // "12" and "-3.9" gives "-3". Text BigDecimal cannot parse throws NumberFormatException,
        // and values beyond the long range keep only their low 64 bits.
        if (asLong) {
            return Long.toString(new BigDecimal(value).longValue());
        } else {
            return value;
        }
    }

    /**
     * Context readers delegate to the matching RuntimeContext getter; what a missing name yields
     * is decided by RuntimeContext, not here.
     */
    public static int toInt(String name, RuntimeContext context) {
        return context.getInt(name);
    }

    /**
     * Returns the context's list as is, with the raw List type, so element types are not checked
     * here.
     */
    public static List toList(String name, RuntimeContext context) {
        return context.getList(name);
    }
    
    public static boolean toBoolean(String name, RuntimeContext context) {
        return context.getBoolean(name);
    }

    public static char toChar(String name, RuntimeContext context) {
        return context.getChar(name);
    }
    
    public static byte toByte(String name, RuntimeContext context) {
        return context.getByte(name);
    }

    public static short toShort(String name, RuntimeContext context) {
        return context.getShort(name);
    }

    public static long toLong(String name, RuntimeContext context) {
        return context.getLong(name);
    }

    public static float toFloat(String name, RuntimeContext context) {
        return context.getFloat(name);
    }

    public static double toDouble(String name, RuntimeContext context) {
        return context.getDouble(name);
    }

    public static String toString(String name, RuntimeContext context) {
        return context.getString(name);
    }

    public static Date toDate(String name, RuntimeContext context) {
        return context.getDate(name);
    }

    public static BigDecimal toBigDecimal(String name, RuntimeContext context) {
        return context.getBigDecimal(name);
    }

    public static BigInteger toBigInteger(String name, RuntimeContext context) {
        return context.getBigInteger(name);
    }

    public static DataObject toDataObject(String name, RuntimeContext context) {
        return context.getDataObject(name);
    }

    public static Character toCharacter(String name, RuntimeContext context) {
        // Always wraps the context's char, so unlike the request variant this never returns null.
        return new Character(context.getChar(name));
    }

    /**
     * 强制将值转换成byte[]
     * 
     * @param source
     * @return
     */
    public static byte[] toByteArray(Object source) {
        // A null source maps to null rather than an empty array, as in every Object-taking array
        // helper below.
        if (source == null) {
            return null;
        }
        Class cls = source.getClass();
        // Non-array input is rejected, and the message names the class actually found.
        if (!cls.isArray()) {
            throw new ClassCastException("found:" + source.getClass() + "; expected byte[]");
        }
        Class compClass = cls.getComponentType();
        // An exact byte[] is returned as the same instance, not copied, so writes through the
        // result change the caller's array.
        if (compClass == byte.class) {
            return (byte[]) source;
        }
        // Character elements are narrowed to their low 8 bits: 'A' (65) stays 65 while char 300
        // becomes 44; null elements become 0.
        if (compClass == Character.class) {
            Character[] boxed = (Character[]) source;
            byte[] converted = new byte[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    converted[i] = (byte) boxed[i].charValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }
        // Any array whose component type extends Number (Integer[], Double[] and so on) passes
        // through array covariance; byteValue narrows, so Integer 200 gives -56 and Double 3.9
        // gives 3.
        if (Number.class.isAssignableFrom(compClass)) {
            Number[] boxed = (Number[]) source;
            byte[] converted = new byte[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    converted[i] = boxed[i].byteValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }

        // Other component types end here, including primitive arrays other than byte[] such as
        // int[], because int.class is neither Character nor a Number subclass.
        throw new ClassCastException("found:" + source.getClass() + "; expected byte[]");
    }
    
    /**
     * 强制将值转换成char[]
     * 
     * @param source
     * @return
     */
    public static char[] toCharArray(Object source) {
        if (source == null) {
            return null;
        }
        Class cls = source.getClass();
        if (!cls.isArray()) {
            throw new ClassCastException("found:" + source.getClass() + "; expected char[]");
        }
        Class compClass = cls.getComponentType();
        // An exact char[] is handed back as the same instance.
        if (compClass == char.class) {
            return (char[]) source;
        }
        if (compClass == Character.class) {
            Character[] boxed = (Character[]) source;
            char[] converted = new char[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    converted[i] = boxed[i].charValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }
        if (Number.class.isAssignableFrom(compClass)) {
            Number[] boxed = (Number[]) source;
            char[] converted = new char[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // intValue then a char cast keeps the low 16 bits: Integer 65 gives 'A' and
                    // Integer -1 gives char 65535.
                    converted[i] = (char) boxed[i].intValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }

        throw new ClassCastException("found:" + source.getClass() + "; expected char[]");
    }

    /**
     * 强制将值转换成int[]
     * 
     * @param source
     * @return
     */
    public static int[] toIntArray(Object source) {
        if (source == null) {
            return null;
        }
        Class cls = source.getClass();
        if (!cls.isArray()) {
            throw new ClassCastException("found:" + source.getClass() + "; expected int[]");
        }
        Class compClass = cls.getComponentType();
        if (compClass == int.class) {
            return (int[]) source;
        }
        if (compClass == Character.class) {
            Character[] boxed = (Character[]) source;
            int[] converted = new int[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // Characters widen to their code value, so 'A' gives 65.
                    converted[i] = (int) boxed[i].charValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }
        if (Number.class.isAssignableFrom(compClass)) {
            Number[] boxed = (Number[]) source;
            int[] converted = new int[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // intValue truncates fractions toward zero, so Double -2.7 gives -2, and
                    // larger values are narrowed.
                    converted[i] = boxed[i].intValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }

        throw new ClassCastException("found:" + source.getClass() + "; expected int[]");
    }
    
    /**
     * 强制将值转换成boolean[]
     * 
     * @param source
     * @return
     */
    public static boolean[] toBooleanArray(Object source) {
        if (source == null) {
            return null;
        }
        Class cls = source.getClass();
        if (!cls.isArray()) {
            throw new ClassCastException("found:" + source.getClass() + "; expected boolean[]");
        }
        Class compClass = cls.getComponentType();
        if (compClass == boolean.class) {
            return (boolean[]) source;
        }
        // Only boolean[] and Boolean[] are accepted; there is no Character or Number path, so an
        // Integer[] of 0 and 1 throws.
        if (compClass == Boolean.class) {
            Boolean[] boxed = (Boolean[]) source;
            boolean[] converted = new boolean[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    converted[i] = boxed[i].booleanValue();
                } else {
                	// A null Boolean element reads as false, matching the zero default of the
                	// numeric helpers.
                	converted[i] = false;
                }
            }
            return converted;
        }

        throw new ClassCastException("found:" + source.getClass() + "; expected boolean[]");
    }
    

    /**
     * 强制将值转换成BigDecimal[]
     * 
     * @param source
     * @return
     */
    public static BigDecimal[] toBigDecimalArray(Object source) {
        if (source == null) {
            return null;
        }
        Class cls = source.getClass();
        if (!cls.isArray()) {
            throw new ClassCastException("found:" + source.getClass() + "; expected BigDecimal[]");
        }
        Class compClass = cls.getComponentType();
        if (compClass == BigDecimal.class) {
            return (BigDecimal[]) source;
        }
        if (compClass == Character.class) {
            Character[] boxed = (Character[]) source;
            BigDecimal[] converted = new BigDecimal[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // The char widens to int and picks the BigDecimal(int) constructor, so 'A'
                    // becomes 65.
                    converted[i] = new BigDecimal(boxed[i].charValue());
                } else {
                    // Null elements become zero, with a separate BigDecimal created for each slot.
                    converted[i] = new BigDecimal(0);
                }
            }
            return converted;
        }
        if (Number.class.isAssignableFrom(compClass)) {
            Number[] boxed = (Number[]) source;
            BigDecimal[] converted = new BigDecimal[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // Values pass through doubleValue and the BigDecimal(double) constructor,
                    // which keeps the exact binary value: Double 0.1 becomes
                    // 0.1000000000000000055511151231257827021181583404541015625, and a Long above
                    // 2^53 can lose low digits.
                    converted[i] = new BigDecimal(boxed[i].doubleValue());
                } else {
                    converted[i] = new BigDecimal(0);
                }
            }
            return converted;
        }

        throw new ClassCastException("found:" + source.getClass() + "; expected BigDecimal[]");
    }

    /**
     * 强制将值转换成BigInteger[]
     * 
     * @param source
     * @return
     */
    public static BigInteger[] toBigIntegerArray(Object source) {
        if (source == null) {
            return null;
        }
        Class cls = source.getClass();
        if (!cls.isArray()) {
            throw new ClassCastException("found:" + source.getClass() + "; expected BigInteger[]");
        }
        Class compClass = cls.getComponentType();
        if (compClass == BigInteger.class) {
            return (BigInteger[]) source;
        }
        if (compClass == Character.class) {
            Character[] boxed = (Character[]) source;
            BigInteger[] converted = new BigInteger[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // The char code becomes the number, so 'A' gives 65.
                    converted[i] = BigInteger.valueOf(boxed[i].charValue());
                } else {
                    converted[i] = BigInteger.ZERO;
                }
            }
            return converted;
        }
        if (Number.class.isAssignableFrom(compClass)) {
            Number[] boxed = (Number[]) source;
            BigInteger[] converted = new BigInteger[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // longValue truncates fractions, so Double 2.9 gives 2; BigInteger or
                    // BigDecimal elements beyond the long range keep only their low 64 bits.
                    converted[i] = BigInteger.valueOf(boxed[i].longValue());
                } else {
                    converted[i] = BigInteger.ZERO;
                }
            }
            return converted;
        }

        throw new ClassCastException("found:" + source.getClass() + "; expected BigInteger[]");
    }
    
    /**
     * 强制将值转换成short[]
     * @param source
     * @return
     */
    public static short[] toShortArray(Object source) {
        if (source == null) {
            return null;
        }
        Class cls = source.getClass();
        if (!cls.isArray()) {
            throw new ClassCastException("found:" + source.getClass() + "; expected short[]");
        }
        Class compClass = cls.getComponentType();
        if (compClass == short.class) {
            return (short[]) source;
        }
        if (compClass == Character.class) {
            Character[] boxed = (Character[]) source;
            short[] converted = new short[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // A char cast to short keeps the low 16 bits as a signed value, so char 40000
                    // becomes -25536.
                    converted[i] = (short) boxed[i].charValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }
        if (Number.class.isAssignableFrom(compClass)) {
            Number[] boxed = (Number[]) source;
            short[] converted = new short[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // shortValue narrows, so Integer 70000 gives 4464.
                    converted[i] = boxed[i].shortValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }

        throw new ClassCastException("found:" + source.getClass() + "; expected short[]");
    }

    /**
     * 强制将值转换成long[]
     * 
     * @param source
     * @return
     */
    public static long[] toLongArray(Object source) {
        if (source == null) {
            return null;
        }
        Class cls = source.getClass();
        if (!cls.isArray()) {
            throw new ClassCastException("found:" + source.getClass() + "; expected long[]");
        }
        Class compClass = cls.getComponentType();
        if (compClass == long.class) {
            return (long[]) source;
        }
        if (compClass == Character.class) {
            Character[] boxed = (Character[]) source;
            long[] converted = new long[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    converted[i] = (long) boxed[i].charValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }
        if (Number.class.isAssignableFrom(compClass)) {
            Number[] boxed = (Number[]) source;
            long[] converted = new long[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // longValue truncates fractions toward zero, so Float 1.5 gives 1.
                    converted[i] = boxed[i].longValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }

        throw new ClassCastException("found:" + source.getClass() + "; expected long[]");
    }

    /**
     * 强制将值转换成float[]
     * 
     * @param source
     * @return
     */
    public static float[] toFloatArray(Object source) {
        if (source == null) {
            return null;
        }
        Class cls = source.getClass();
        if (!cls.isArray()) {
            throw new ClassCastException("found:" + source.getClass() + "; expected float[]");
        }
        Class compClass = cls.getComponentType();
        if (compClass == float.class) {
            return (float[]) source;
        }
        if (compClass == Character.class) {
            Character[] boxed = (Character[]) source;
            float[] converted = new float[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    converted[i] = (float) boxed[i].charValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }
        if (Number.class.isAssignableFrom(compClass)) {
            Number[] boxed = (Number[]) source;
            float[] converted = new float[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // floatValue can round large integers: Long 16777217 gives 16777216.0.
                    converted[i] = boxed[i].floatValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }

        throw new ClassCastException("found:" + source.getClass() + "; expected float[]");
    }

    /**
     * 强制将值转换成double[]
     * 
     * @param source
     * @return
     */
    public static double[] toDoubleArray(Object source) {
        if (source == null) {
            return null;
        }
        Class cls = source.getClass();
        if (!cls.isArray()) {
            throw new ClassCastException("found:" + source.getClass() + "; expected double[]");
        }
        Class compClass = cls.getComponentType();
        if (compClass == double.class) {
            return (double[]) source;
        }
        if (compClass == Character.class) {
            Character[] boxed = (Character[]) source;
            double[] converted = new double[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    converted[i] = (double) boxed[i].charValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }
        if (Number.class.isAssignableFrom(compClass)) {
            Number[] boxed = (Number[]) source;
            double[] converted = new double[boxed.length];
            for (int i = 0; i < converted.length; i++) {
                if (boxed[i] != null) {
                    // doubleValue is exact for values in int range but can round a Long above
                    // 2^53.
                    converted[i] = boxed[i].doubleValue();
                } else {
                    converted[i] = 0;
                }
            }
            return converted;
        }

        throw new ClassCastException("found:" + source.getClass() + "; expected double[]");
    }

    /**
     * 检查DataObject的类型（URI.名称）是否与期望类型一致，不一致时记录日志。
     * 
     * @param checkedDataObject
     * @param expectedType
     */
    public static void checkedDataObjectIsAssignableFrom(DataObject checkedDataObject, String expectedType) {
        // A null object returns at once without logging, so absence is never reported as a
        // mismatch.
        if (checkedDataObject == null) {
            return;
        }

        // The type key joins URI and name with a dot: URI "orders" with name "Order" gives
        // "orders.Order", compared exactly and case-sensitively with expectedType.
        String checkedType = checkedDataObject.getType().getURI() + "." + checkedDataObject.getType().getName();
        if (!expectedType.equals(checkedType)) {
            // A mismatch is only logged under the "invoke" category; the method never throws or
            // converts, so callers go on with the object as given.
            LoggerFactory.getBizlogicCurrentEngineLogger().log("invoke", "cannot cast type '" + checkedType + "' to '" + expectedType + "'.");
        }
    }
    
    public static void main(String[] args) {
    	
    	// obj is an int[] holding 12 and 23.
    	Object obj = new int[2];
    	((int[]) obj)[0] = 12;
    	((int[]) obj)[1] = 23;
    	// obj is an array, not a List, so list2Array takes its array branch and passes it to
    	// SimpleConditionHelper.array2Array with long.class; what prints is that result's
    	// toString.
    	Object rsult = list2Array(obj, long.class);
    	System.out.println(rsult.toString());
	}

}
