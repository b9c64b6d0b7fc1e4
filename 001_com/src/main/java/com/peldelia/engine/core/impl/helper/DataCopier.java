/*
 * Deep-copies objects for callers that must not share mutable state. copy returns null, Number,
 * String and Date values as they are. For other objects it first round-trips a Serializable object
 * through in-memory Java serialization with serialize and deserialize. If that yields nothing, it
 * invokes a public clone() by reflection through cloneObject. When neither path gives a copy, it
 * throws CopyObjectException with the last caught exception as cause. copyList stands apart: it
 * reuses the source list when its class already fits the target, and otherwise fills a new target
 * list built by reflection.
 */
package com.peldelia.engine.core.impl.helper;

import com.peldelia.engine.core.exception.CopyObjectException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.List;

/**
 * 对象克隆实现类
 * 调用Serializable或Cloneable接口实现对象克隆
 * 
 */
public class DataCopier {

    /**
     * 拷贝对传入的对象做深度克隆
     * 
     * @param s
     *            需要深度克隆的对象
     * @return 克隆后的对象 *
     */
    public static Object copy(Object s) throws CopyObjectException {
        // Null in gives null out, with no exception.
        if (s == null) {
            return null;
        }
        // 对于常用的的对象直接返回
        if (s instanceof Number || s instanceof String || s instanceof Date) {
            // These are returned by reference, so a caller that changes a returned Date also
            // changes the original.
            return s;
        }
        Object copy = null;
        // Holds the latest failure for the thrown exception's cause. A failed clone attempt
        // overwrites a failure from serialization.
        Exception exception = null;
        // 首先尝试通过序列化来克隆
        if (s instanceof Serializable) {
            try {
                // The round trip builds a new object graph. A NotSerializableException from a
                // nested field is caught here, and the clone path is tried next.
                byte[] buf = serialize(s);
                copy = deserialize(buf);
            } catch (Exception e) {
                exception = e;
            }
        }

        // 尝试通过Clonable接口来克隆
        if (copy == null && ((s instanceof Cloneable))) {
            try {
                copy = cloneObject(s);
            } catch (Exception e) {
                exception = e;
            }
        }
        // An object that is neither Serializable nor Cloneable reaches here with copy and
        // exception both null, so the thrown exception has no cause.
        if (copy != null) {
            return copy;
        } else {
            // 如果实在不能克隆，则抛异常
            throw new CopyObjectException(CopyObjectException.CLONE_FAIL,
                    "failed to clone or serialize/deserialize object of class:" + s.getClass().getName(), exception);
        }
    }

    /**
     * 通过序列化的方式保存对象
     * 
     * @param o
     *            源对象
     * @return 序列化后的数组，以便反序列化
     * @throws IOException
     */
    public static byte[] serialize(Object o) throws IOException {
        // Input that is not Serializable gives null instead of an exception.
        if (o instanceof Serializable) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream(1024);
            // serialize and pass the object
            try {
                ObjectOutputStream oos = new ObjectOutputStream(stream);
                oos.writeObject(o);
                // ObjectOutputStream buffers block data, so it must be flushed before toByteArray
                // or the bytes could be incomplete.
                oos.flush();
                byte[] puristBytes = stream.toByteArray();
                return puristBytes;
            } finally {
                stream.close();
            }
        }
        return null;
    }

    /**
     * 通过反序列化来生成对象
     * 
     * @param s
     *            序列化后的字节数组
     * @return 反序列化后的源对象
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static Object deserialize(byte[] s) throws IOException, ClassNotFoundException {
        // A null array gives null, so deserialize(serialize(x)) is null for any x that is not
        // Serializable.
        if (s != null) {
            ByteArrayInputStream stream = new ByteArrayInputStream(s);
            try {
                ObjectInputStream ois = new ObjectInputStream(stream);
                Object o = ois.readObject();
                return o;
            } finally {
                stream.close();
            }
        }
        return null;
    }

    /**
     * 通过Clonable接口实现克隆
     * 
     * @param s
     *            源对象,需提供反射使用权限
     * @return 克隆后的对象
     * @throws SecurityException
     * @throws NoSuchMethodException
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    public static Object cloneObject(Object s) throws SecurityException, NoSuchMethodException,
            IllegalArgumentException, IllegalAccessException, InvocationTargetException {
        Class clz = s.getClass();
        // getMethod finds only public methods, including inherited ones. A class that keeps
        // Object's protected clone gets NoSuchMethodException, which copy catches.
        Method cloneMethod = clz.getMethod("clone");
        if ((cloneMethod.getModifiers() & Modifier.PUBLIC) == 0) {
            // not public
            return null;
        } else {
            // An exception thrown inside clone arrives wrapped in InvocationTargetException.
            return cloneMethod.invoke(s);
        }

    }

    /**
     * 拷贝List，相当于targetList.addAll(source),如果source为targetList的实例，则返回source本身的引用
     */
    public static List copyList(List source, Class targetListClass) {
        if (source == null) {
            return source;
        }
        // The same class returns the same instance, not a copy.
        if (targetListClass == source.getClass())
            return source;
        // For example, an ArrayList source with a List target is returned unchanged.
        if (targetListClass.isAssignableFrom(source.getClass())) {
            return source;
        }
        /* 若目标类型不是List，则返回source本身 */
        if (!(List.class.isAssignableFrom(targetListClass))) {
            return source;
        }
        // reflect
        try {
            // Needs a public no-arg constructor. For example, a LinkedList source with an
            // ArrayList target gives a new ArrayList holding the same element references, a
            // shallow copy. Any failure is rethrown as RuntimeException.
            List targetList = (List) targetListClass.newInstance();
            targetList.addAll(source);
            return targetList;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
