/*
 * Reads and fills a cache through business-logic component operations: one operation loads a
 * single value by key, another loads every value. setCache takes a BizLogicCacheProperty, resolves
 * both operations, the value type (a Java class or an SDO type) and the primary key names, and it
 * must run before any other method. get loads everything into the cache when it is empty, then
 * looks up the key's string form and falls back to the load-one operation on a miss. Entries are
 * always stored under string keys: a single scalar key as its own text, otherwise the primary key
 * values read from the object and joined with "|". keySet turns those strings back into typed
 * values or new key objects.
 */
package com.peldelia.ext.engine.component.cache;

import com.allavan.common.cache.CacheProperty;
import com.allavan.common.cache.CacheRuntimeException;
import com.allavan.common.cache.ICache;
import com.allavan.data.xpath.XPathLocator;
import com.allavan.engine.component.ILogicComponent;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.StringUtil;
import com.peldelia.ext.common.cache.AbstractCache;
import com.peldelia.ext.common.cache.BizLogicCacheProperty;
import com.peldelia.ext.common.cache.IDispatchCacheLoader;
import com.peldelia.ext.data.sdo.ExtendedType;
import com.peldelia.ext.data.sdo.helper.ExtendedTypeHelper;
import com.peldelia.ext.engine.component.LogicComponentDefine;
import com.peldelia.ext.engine.component.LogicComponentFactory;
import com.peldelia.ext.engine.component.Operation;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.helper.DataFactory;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BizLogicCacheLoader<K, V> implements IDispatchCacheLoader<K, V> {
    private static Logger logger = TraceLoggerFactory.getLogger(BizLogicCacheLoader.class);

    /**
     * Used both to join composite key values in buildKeyStringFromObject and to split them again
     * in buildKeyObjectFromString.
     */
    private static String keySeperator = "|";

    /**
     * Assigned in setCache; nearly every method and error message dereferences it, so setCache has
     * to be called before anything else.
     */
    private AbstractCache<K, V> cache;

    /** 加载单条数据的业务逻辑组件及方法名 */
    private String loadOneBizComp;

    private String loadOneBizMethod;

    /** 加载全部数据的业务逻辑组件及方法名 */
    private String loadAllBizComp;

    private String loadAllBizMethod;

    /** 数据类型，以sdo或java开头，用":"分隔 */
    private String dataType;

    /**
     * Chooses the SDO path (sdoType, DataFactory) or the Java path (javaClass, reflection)
     * wherever key objects are built or checked; set by setDataType.
     */
    private boolean isSDO = false;

    private Class<?> javaClass;

    private String javaClassName;

    private ExtendedType sdoType;

    private String sdoTypeName;

    /** 主键列表，主键间用","分隔 */
    private String pkNames;

    /**
     * Built by parsePrimaryKeys in the order of pkNames; entry i matches the i-th segment of a
     * composite key string.
     */
    private PrimaryKeyInfo[] primaryKeys;

    /**
     * SDO处理实用类
     */
    private XPathLocator xpathloc = XPathLocator.newInstance();

    /**
     * Holds a key property name and its declared type; the type decides how parsePkValueFromString
     * converts a key string segment back into a value.
     */
    private static class PrimaryKeyInfo {

        public PrimaryKeyInfo(String name) {
            this.name = name;
        }

        public PrimaryKeyInfo(String name, Class javaClassType) {
            this.name = name;
            this.javaClassType = javaClassType;
        }

        private String name;

        private Class javaClassType;

        public Class getJavaClassType() {
            return javaClassType;
        }

        public void setJavaClassType(Class javaClassType) {
            this.javaClassType = javaClassType;
        }

        public String getName() {
            return name;
        }

        public void setName(String pkName) {
            this.name = pkName;
        }

    }

    public String getDataType() {
        return dataType;
    }

    /**
     * Expects "java:<class name>" or "sdo:<type name>". The text after the first ':' is trimmed
     * and resolved immediately, so an unknown class or type fails here with the cache name in the
     * error, which needs cache to be set already.
     */
    public void setDataType(String dataType) {
        if (dataType == null) {
            throw new IllegalArgumentException("dataType parameter should not be null");
        }

        this.dataType = dataType;

        if (dataType.trim().startsWith("java:")) {
            int pos = dataType.indexOf(":");
            this.isSDO = false;
            this.javaClassName = dataType.substring(pos + 1).trim();
            try {
                this.javaClass = Class.forName(javaClassName);
            } catch (ClassNotFoundException e) {
                throw new CacheRuntimeException("16101055", new Object[] {this.cache.getCacheName(), this.dataType}, e);
            }
        } else if (dataType.startsWith("sdo:")) {
            int pos = dataType.indexOf(":");
            this.isSDO = true;
            this.sdoTypeName = dataType.substring(pos + 1).trim();
            // The SDO type is looked up by name; a null result means no such type is registered
            // and is reported as a configuration error.
            this.sdoType = (ExtendedType) ExtendedTypeHelper.eINSTANCE.getType(this.sdoTypeName);
            if (this.sdoType == null) {
                throw new CacheRuntimeException("16101055", new Object[] {this.cache.getCacheName(), this.dataType});
            }
        } else {
            throw new IllegalArgumentException("dataType parameter should not be started with \"java:\" or \"sdo:\"");
        }

    }

    public String getPkNames() {
        return pkNames;
    }

    public void setPkNames(String pkNames) {
        this.pkNames = pkNames;
    }

    /**
     * Splits at the last dot, so "a.b.OrderLogic.loadOne" gives component "a.b.OrderLogic" and
     * method "loadOne". The component is created once here only to check that it exists and
     * declares an operation with that name, so a bad configuration fails when the cache is set up
     * rather than on the first miss.
     */
    public void setLoadOneBizQName(String loadOneBizQName) {
        if (loadOneBizQName == null) {
            throw new IllegalArgumentException("loadOneBizQName parameter should not be null");
        }

        int pos = loadOneBizQName.lastIndexOf(".");
        if (pos == -1) {
            throw new IllegalArgumentException("loadOneBizQName parameter is not a valid bizLogic name");
        }
        this.loadOneBizComp = loadOneBizQName.substring(0, pos);
        this.loadOneBizMethod = loadOneBizQName.substring(pos + 1);

        ILogicComponent logicComp = null;
        try {
            logicComp = LogicComponentFactory.create(this.loadOneBizComp);
        } catch (Exception e) {
            throw new CacheRuntimeException("14102061", new Object[] {this.loadOneBizComp}, e);
        }

        if (logicComp == null) {
            throw new CacheRuntimeException("14102061", new Object[] {this.loadOneBizComp});
        }
        boolean found = false;
        // Operations are matched by name alone, so any operation with that name passes the check
        // regardless of its parameters.
        for (Operation oper : ((LogicComponentDefine) logicComp.getDefine()).getAllOperations()) {
            if (this.loadOneBizMethod.equals(oper.getName())) {
                found = true;
                break;
            }
        }

        if (!found) {
            throw new CacheRuntimeException("14102062", new Object[] {this.loadOneBizMethod});
        }

    }

    /**
     * Same parsing and checks as setLoadOneBizQName, applied to the operation that returns every
     * value.
     */
    public void setLoadAllBizQName(String loadAllBizQName) {
        if (loadAllBizQName == null) {
            throw new IllegalArgumentException("loadAllBizQName parameter should not be null");
        }

        int pos = loadAllBizQName.lastIndexOf(".");
        if (pos == -1) {
            throw new IllegalArgumentException("loadAllBizQName parameter is not a valid bizLogic name");
        }

        this.loadAllBizComp = loadAllBizQName.substring(0, pos);
        this.loadAllBizMethod = loadAllBizQName.substring(pos + 1);

        ILogicComponent logicComp = null;
        try {
            logicComp = LogicComponentFactory.create(this.loadAllBizComp);
        } catch (Exception e) {
            throw new CacheRuntimeException("14102061", new Object[] {this.loadAllBizComp}, e);
        }

        if (logicComp == null) {
            throw new CacheRuntimeException("14102061", new Object[] {this.loadAllBizComp});
        }

        boolean found = false;
        for (Operation oper : ((LogicComponentDefine) logicComp.getDefine()).getAllOperations()) {
            if (this.loadAllBizMethod.equals(oper.getName())) {
                found = true;
                break;
            }
        }

        if (!found) {
            throw new CacheRuntimeException("14102062", new Object[] {this.loadAllBizMethod});
        }

    }

    /**
     * Looks up the string form of the key, loads the single value on a miss, and caches it under
     * the key built from the returned value itself.
     */
    public V get(Object key) {
        // TODO 考虑加锁问题
        if (cache.isEmpty()) {
            Map<K, V> alldata = preLoad();
            cache.putMap(alldata, false);
        }

        String keyStr = buildKeyStringFromObject(key);

        // 如果cache中不存在，则调用业务逻辑获取数据
        V v = (V) cache.getValue(keyStr);
        if (v != null) {
            return v;
        } else {
            // A new component instance is created for every miss.
            ILogicComponent comp = LogicComponentFactory.create(this.loadOneBizComp);

            // 调用业务逻辑获取数据
            if (primaryKeys.length == 1) {
                try {
                    Object[] ret = comp.invoke(this.loadOneBizMethod, new Object[] {key});
                    // A null or empty result, or a null first element, returns null and caches
                    // nothing.
                    if (ret == null || ret.length <= 0 || ret[0] == null) {
                        return null;// TODO 是否响应抛
                        // CacheRuntimeException
                    }
                    // The cache key is rebuilt from the returned value, not taken from the
                    // request, so it matches the keys produced by preLoad for the same value.
                    cache.putValue(buildKeyStringFromObject(ret[0]), (V) ret[0], false);
                    return (V) ret[0];
                } catch (Throwable e) {
                    // 以原始主键调用失败时，转换为主键对象后重试
                    try {
                        Object[] ret = comp.invoke(this.loadOneBizMethod, new Object[] {parseKeyObject(key)});
                        if (ret == null || ret.length <= 0 || ret[0] == null) {
                            return null;// TODO 是否响应抛
                            // CacheRuntimeException
                        }
                        cache.putValue(buildKeyStringFromObject(ret[0]), (V) ret[0], false);
                        return (V) ret[0];
                    } catch (Throwable e2) {
                        // Only the retry's exception is passed on as the cause; the first call's
                        // exception is dropped.
                        throw new CacheRuntimeException("16101050", new Object[] {getBizLogicName(this.loadOneBizComp, this.loadOneBizMethod), key.toString()}, e2);
                    }
                }
            } else {
                try {
                    Object[] ret = comp.invoke(this.loadOneBizMethod, new Object[] {parseKeyObject(key)});
                    if (ret == null || ret.length <= 0 || ret[0] == null) {
                        return null;// TODO 是否响应抛
                        // CacheRuntimeException
                    }
                    cache.putValue(buildKeyStringFromObject(ret[0]), (V) ret[0], false);
                    return (V) ret[0];
                } catch (Throwable e) {
                    throw new CacheRuntimeException("16101050", new Object[] {getBizLogicName(this.loadOneBizComp, this.loadOneBizMethod), key.toString()}, e);
                }
            }
        }
    }

    /**
     * Calls the load-all operation with no arguments and converts its first returned element. A
     * CacheRuntimeException, such as a duplicate key found by buildResultMap, passes through
     * unchanged; any other failure, including a null or empty return array, is wrapped with the
     * operation name.
     */
    @SuppressWarnings("unchecked")
    public Map<K, V> preLoad() {
        ILogicComponent comp = LogicComponentFactory.create(this.loadAllBizComp);
        try {
            Object[] ret = comp.invoke(loadAllBizMethod, new Object[] {});
            return buildResultMap(ret[0]);
        } catch (Throwable e) {
            if (e instanceof CacheRuntimeException) {
                throw (CacheRuntimeException) e;
            }
            throw new CacheRuntimeException("16101051", new Object[] {getBizLogicName(this.loadAllBizComp, this.loadAllBizMethod)}, e);
        }
    }

    /**
     * Stores under the same string key that get uses, with the flag set to true.
     */
    public void put(K key, V value) {
        String keyStr = this.buildKeyStringFromObject(key);
        cache.putValue(keyStr, value, true);
    }

    /**
     * Turns each stored string key back into a key: with one primary key a typed value (for
     * example "42" becomes an Integer when the key field is an Integer), otherwise a new value
     * object with its key properties set. A malformed composite string becomes a null entry.
     */
    public Set<K> keySet() {
        Set<K> keyStrs = cache.getAllKey();
        Set<K> keyObjSet = new HashSet<K>();
        for (Object keyStr : keyStrs) {
            keyObjSet.add((K) buildKeyObjectFromString((String) keyStr));
        }
        return keyObjSet;
    }

    /**
     * Each entry is stored the same way as put, one putValue call per key.
     */
    public void putAll(Map<K, V> t) {
        Set<K> keySet = t.keySet();
        for (K key : keySet) {
            String keyStr = this.buildKeyStringFromObject(key);
            cache.putValue(keyStr, t.get(key), true);
        }
    }

    /**
     * Removes the entry under the key's string form and returns whatever the cache reports as
     * removed, cast to V.
     */
    public V remove(Object key) {
        String keyStr = buildKeyStringFromObject(key);
        @SuppressWarnings("unchecked")
        V retobj = (V) cache.removeValue(keyStr, true);
        return retobj;
    }

    private static String getBizLogicName(String bizLogicComponent, String method) {
        return bizLogicComponent + "." + method;
    }

    /**
     * Only an AbstractCache whose config is a BizLogicCacheProperty is accepted. The order
     * matters: cache is assigned first because the setters' errors read its name, and the data
     * type and key names are set before parsePrimaryKeys, which needs javaClass or sdoType and
     * pkNames.
     */
    @SuppressWarnings("unchecked")
    public void setCache(ICache<K, V> cache) {
        if (AbstractCache.class.isAssignableFrom(cache.getClass())) {
            this.cache = (AbstractCache<K, V>) cache;
            CacheProperty cacheConfig = this.cache.getCacheConfig();
            if (!BizLogicCacheProperty.class.isAssignableFrom(cacheConfig.getClass())) {
                throw new CacheRuntimeException("16101053", cacheConfig.getClass().getName());
            }

            BizLogicCacheProperty bizCacheConfig = (BizLogicCacheProperty) this.cache.getCacheConfig();

            setLoadOneBizQName(bizCacheConfig.getLoadOneBizQName());
            setLoadAllBizQName(bizCacheConfig.getLoadAllBizQName());
            setDataType(bizCacheConfig.getDataType());
            setPkNames(bizCacheConfig.getPrimaryKeys());
            this.parsePrimaryKeys();
        } else {
            throw new CacheRuntimeException("16101054");
        }

    }

    /**
     * A String or Number key is used as is and is allowed only when there is exactly one primary
     * key. Any other object has each primary key read by XPath, in order. For keys "orderId,day"
     * with orderId 7 and day at 1000 ms, the result is "7|1000". A missing key value throws.
     */
    private String buildKeyStringFromObject(Object key) {
        if (String.class.isAssignableFrom(key.getClass()) || Number.class.isAssignableFrom(key.getClass()) || key.getClass().isPrimitive()) {
            if (primaryKeys.length > 1) {
                throw new CacheRuntimeException("16101057", new Object[] {key, cache.getCacheName()});
            }
            return String.valueOf(key);
        }

        // 拼装主键
        StringBuffer buf = new StringBuffer();
        boolean isFirst = true;

        for (PrimaryKeyInfo pk : primaryKeys) {
            if (isFirst) {
                isFirst = false;
            } else {
                buf.append(keySeperator);
            }
            Object oneKey = this.xpathloc.getValue(key, pk.getName());
            if (oneKey == null) {
                throw new CacheRuntimeException("14102059", new Object[] {key, pk.getName(), cache.getCacheName()});
            }

            // Dates are written as epoch milliseconds so that parsePkValueFromString can rebuild
            // them with new Date(long).
            if (Date.class.isAssignableFrom(oneKey.getClass())) {
                buf.append(((Date) oneKey).getTime());
            } else {
                buf.append(oneKey.toString());
            }
        }

        return buf.toString();
    }

    /**
     * Reverses buildKeyStringFromObject. Composite keys get a fresh SDO object or Java instance
     * (through its no-argument constructor) with each segment parsed to its key type and set by
     * name.
     */
    private Object buildKeyObjectFromString(String keystr) {
        if (primaryKeys.length == 1) {
            return parsePkValueFromString(primaryKeys[0], keystr);
        } else {
            Object keyObj = null;
            if (this.isSDO) {
                keyObj = DataFactory.INSTANCE.create(this.sdoType);
            } else {
                try {
                    keyObj = this.javaClass.newInstance();
                } catch (InstantiationException e) {
                    throw new CacheRuntimeException(e);
                } catch (IllegalAccessException e) {
                    throw new CacheRuntimeException(e);
                }
            }

            // A segment count that differs from the number of primary keys is logged, and null is
            // returned instead of throwing.
            String[] pkValues = StringUtil.tokenizeToStringArray(keystr, keySeperator);
            if (pkValues.length != primaryKeys.length) {
                logger.error("Invalid key " + keystr + ", not comply to the format " + pkNames);
                return null;
            }

            for (int i = 0; i < pkValues.length; i++) {
                Object pkValue = parsePkValueFromString(primaryKeys[i], pkValues[i]);
                xpathloc.setValue(keyObj, primaryKeys[i].getName(), pkValue);
            }

            return keyObj;
        }
    }

    /**
     * Splits pkNames on "," and records each name with its type: the instance class of the
     * matching declared SDO property, or the type of a field declared directly on the Java class.
     * Inherited fields are not visible to getDeclaredField, so a key field in a superclass raises
     * the "no such field" error.
     */
    private void parsePrimaryKeys() {
        String[] pkNamesArr = StringUtil.tokenizeToStringArray(pkNames, ",");
        this.primaryKeys = new PrimaryKeyInfo[pkNamesArr.length];

        if (this.isSDO) {
            List<Property> properties = this.sdoType.getDeclaredProperties();
            for (int i = 0; i < pkNamesArr.length; i++) {
                String pkName = pkNamesArr[i];
                for (Property prop : properties) {
                    if (prop.getName().equals(pkName)) {
                        primaryKeys[i] = new PrimaryKeyInfo(pkName, prop.getType().getInstanceClass());
                    }
                }
            }
        } else {
            for (int i = 0; i < pkNamesArr.length; i++) {
                String pkName = pkNamesArr[i];
                try {
                    Field field = javaClass.getDeclaredField(pkName);
                    primaryKeys[i] = new PrimaryKeyInfo(pkName, field.getType());
                } catch (SecurityException e) {
                    throw new CacheRuntimeException(e);
                } catch (NoSuchFieldException e) {
                    throw new CacheRuntimeException("16101056", new Object[] {cache.getCacheName(), dataType, pkName}, e);
                }
            }
        }
    }

    /**
     * Converts one key string segment by the declared key type, covering String, the numeric
     * wrappers and primitives, Date and boolean. Number format errors from the parse calls
     * propagate. Boolean.parseBoolean yields false for anything other than "true", ignoring case.
     * Any other type throws.
     */
    private static Object parsePkValueFromString(PrimaryKeyInfo pkInfo, String pkStr) {
        if (String.class.isAssignableFrom(pkInfo.getJavaClassType())) {
            return pkStr;
        } else if (Integer.class.isAssignableFrom(pkInfo.getJavaClassType()) || int.class.isAssignableFrom(pkInfo.getJavaClassType())) {
            return Integer.parseInt(pkStr);
        } else if (Long.class.isAssignableFrom(pkInfo.getJavaClassType()) || long.class.isAssignableFrom(pkInfo.getJavaClassType())) {
            return Long.parseLong(pkStr);
        } else if (Date.class.isAssignableFrom(pkInfo.getJavaClassType())) {
            return new Date(Long.parseLong(pkStr));
        } else if (Float.class.isAssignableFrom(pkInfo.getJavaClassType()) || float.class.isAssignableFrom(pkInfo.getJavaClassType())) {
            return Float.parseFloat(pkStr);
        } else if (Double.class.isAssignableFrom(pkInfo.getJavaClassType()) || double.class.isAssignableFrom(pkInfo.getJavaClassType())) {
            return Double.parseDouble(pkStr);
        } else if (Short.class.isAssignableFrom(pkInfo.getJavaClassType()) || short.class.isAssignableFrom(pkInfo.getJavaClassType())) {
            return Short.parseShort(pkStr);
        } else if (Byte.class.isAssignableFrom(pkInfo.getJavaClassType()) || byte.class.isAssignableFrom(pkInfo.getJavaClassType())) {
            return Byte.parseByte(pkStr);
        } else if (Boolean.class.isAssignableFrom(pkInfo.getJavaClassType()) || boolean.class.isAssignableFrom(pkInfo.getJavaClassType())) {
            return Boolean.parseBoolean(pkStr);
        } else {
            throw new CacheRuntimeException("16102063", new Object[] {pkInfo.getJavaClassType().getName()});
        }
    }

    /**
     * Gives the argument form used by the load-one call. An object already of the configured type
     * is passed through; for SDO the type must match exactly, while for Java a subclass instance
     * is accepted. A String or Number key with a single primary key is wrapped into a new object
     * holding only that key, and everything else is rejected.
     */
    private Object parseKeyObject(Object key) {
        Object keyObj = null;
        if (this.isSDO) {
            if (DataObject.class.isAssignableFrom(key.getClass())) {
                DataObject sdoKey = (DataObject) key;
                if (!sdoKey.getType().equals(this.sdoType)) {
                    throw new CacheRuntimeException("16101057", new Object[] {key.getClass().getName(), this.dataType});
                }
                keyObj = key;
            } else {
                if (primaryKeys.length != 1) {
                    throw new CacheRuntimeException("16101057", new Object[] {key.getClass().getName(), this.dataType});
                }
                if (String.class.isAssignableFrom(key.getClass()) || Number.class.isAssignableFrom(key.getClass()) || key.getClass().isPrimitive()) {
                    try {
                        keyObj = buildSingleKeySDOObject(primaryKeys[0].getName(), key);
                    } catch (Exception e) {
                        throw new CacheRuntimeException("16101060", e);
                    }
                } else {
                    throw new CacheRuntimeException("16101059", new Object[] {key.getClass().getName(), this.dataType});
                }
            }
        } else {
            if (this.javaClass.isAssignableFrom(key.getClass())) {
                keyObj = key;
            } else {
                if (primaryKeys.length != 1) {
                    throw new CacheRuntimeException("16101057", new Object[] {key.getClass().getName(), this.dataType});
                }
                if (String.class.isAssignableFrom(key.getClass()) || Number.class.isAssignableFrom(key.getClass()) || key.getClass().isPrimitive()) {
                    try {
                        keyObj = buildSingleKeyJavaObject(primaryKeys[0].getName(), key);
                    } catch (Exception e) {
                        throw new CacheRuntimeException("16101060", e);
                    }
                } else {
                    throw new CacheRuntimeException("16101059", new Object[] {key.getClass().getName(), this.dataType});
                }
            }
        }

        return keyObj;
    }

    /**
     * Requires an accessible no-argument constructor; only the key property is set, and failures
     * are wrapped by the caller.
     */
    private Object buildSingleKeyJavaObject(String pkName, Object pkValue) throws Exception {
        Object obj = this.javaClass.newInstance();
        xpathloc.setValue(obj, pkName, pkValue);
        return obj;
    }

    /**
     * Creates an empty data object of the configured SDO type and sets only the single key
     * property through XPath.
     */
    private Object buildSingleKeySDOObject(String pkName, Object pkValue) throws Exception {
        DataObject obj = DataFactory.INSTANCE.create(this.sdoType);
        xpathloc.setValue(obj, pkName, pkValue);
        return obj;
    }

    /**
     * Accepts an Object array, a List, a Map (only its values are used, its keys are ignored) or a
     * Set, and keys each element by buildKeyStringFromObject. Any other result type is an error
     * naming the load-all operation.
     */
    private Map<K, V> buildResultMap(Object results) {
        Map<K, V> returnMap = new HashMap<K, V>();
        int srcSize = 0;
        if (results.getClass().isArray()) {
            Object[] objs = (Object[]) results;
            srcSize = objs.length;
            for (Object obj : objs) {
                returnMap.put((K) buildKeyStringFromObject(obj), (V) obj);
            }
        } else if (List.class.isAssignableFrom(results.getClass())) {
            List list = (List) results;
            srcSize = list.size();
            for (Object obj : list) {
                returnMap.put((K) buildKeyStringFromObject(obj), (V) obj);
            }
        } else if (Map.class.isAssignableFrom(results.getClass())) {
            Map map = (Map) results;
            srcSize = map.size();
            for (Object obj : map.values()) {
                returnMap.put((K) buildKeyStringFromObject(obj), (V) obj);
            }
        } else if (Set.class.isAssignableFrom(results.getClass())) {
            Set set = (Set) results;
            srcSize = set.size();
            for (Object obj : set) {
                returnMap.put((K) buildKeyStringFromObject(obj), (V) obj);
            }
        } else {
            throw new CacheRuntimeException("16101052", new Object[] {loadAllBizComp + "." + loadAllBizMethod});
        }

        // Two elements with the same key string collapse into one map entry, so three loaded
        // values where two share id 5 give a map of size 2, and this mismatch raises an error
        // instead of silently losing a value.
        if (srcSize != returnMap.size()) {
            throw new CacheRuntimeException("16102064", new Object[] {cache.getCacheName()});
        }

        return returnMap;

    }

}
