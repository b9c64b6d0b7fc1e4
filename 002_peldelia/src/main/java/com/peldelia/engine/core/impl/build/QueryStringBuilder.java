/*
 * Turns a named value into query-string text of name=value pairs joined by '&'. The public
 * build(String, Object) picks a path by runtime type. An SDO DataObject is walked property by
 * property under names like name/prop, and a DataObject array gets 1-based indexes like
 * name[1]/prop. Complex properties recurse back through build(String, Object), and each pair adds
 * '&' only when text is already present.
 */
package com.peldelia.engine.core.impl.build;

import com.peldelia.ext.data.sdo.ExtendedType;

import commonj.sdo.DataObject;
import commonj.sdo.Property;
import commonj.sdo.Type;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 返回数据组装器
 * 
 * <pre>
 * 1.简单类型数组默认不组装
 * 2.原子类型数组不组装
 * 3.单个对象递归组装
 * 4.对象数据中组装规则:
 *   1).属性值为空不组装
 *   2).复杂类型递归组装
 * </pre>
 */
public class QueryStringBuilder {

  /**
   * <pre>
   * 支持以下类型
   * 1.简单类型
   * 2.简单类型数组
   * 3.原子类型
   * 4.原子类型数组
   * 5.单个对象
   * </pre>
   * 
   * @param name
   * @param obj
   * @return 查询串
   */
  public static String build(String name, Object obj) {

    // A null value still yields the bare key: under "id" the result is "id=".
    if (obj == null) {
      return name + '='; // 空返回空Result
    }
    if (obj instanceof DataObject) {
      return build(name, (DataObject) obj);
    }
    if (obj instanceof DataObject[]) {
      return build(name, (DataObject[]) obj);
    }
    if (obj.getClass().isPrimitive()) {
      return name + "=" + obj;
    }
    // Strings and numbers are appended through toString as they are, with no escaping of '&' or
    // '='.
    if (obj instanceof String) {
      return name + "=" + obj;
    }
    if (obj instanceof Number) {
      return name + "=" + obj;
    }
    // Dates use a new SimpleDateFormat on each call with the pattern shown, in the default time
    // zone.
    if (obj instanceof Date) {
      return name + "=" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(obj);
    }
    // Arrays repeat the key once per element: int[]{1, 2} under "ids" gives "ids=1&ids=2". Arrays
    // of any other element type, such as Date[], give only the bare key.
    if (obj.getClass().isArray()) {
      Class clz = obj.getClass().getComponentType();
      if (clz.isPrimitive()) {
        return buildPrimitiveArray(name, obj);
      } else if (clz == String.class) {
        return buildObjectArray(name, (Object[]) obj);
      } else if (Number.class.isAssignableFrom(clz)) {
        return buildObjectArray(name, (Object[]) obj);
      }

      return name + "=";

    }
    return name + "=";
  }

  /**
   * A null element still yields a pair with an empty value, and an empty array yields an empty
   * string.
   */
  private static String buildObjectArray(String name, Object[] array) {

    StringBuilder sb = new StringBuilder();

    if (array != null) {
      for (int i = 0; i < array.length; i++) {
        if (sb.length() > 0) {
          sb.append("&");
        }
        sb.append(name).append("=");
        if (array[i] != null) {
          sb.append(array[i].toString());
        }
      }
    }

    return sb.toString();
  }

  /**
   * Reads elements through java.lang.reflect.Array, which boxes each primitive, so int[] or
   * double[] work without a cast to Object[].
   */
  private static String buildPrimitiveArray(String name, Object array) {

    StringBuilder sb = new StringBuilder();

    if (array != null) {
      int len = Array.getLength(array);
      for (int i = 0; i < len; i++) {
        if (sb.length() > 0) {
          sb.append("&");
        }
        sb.append(name).append("=");
        Object value = Array.get(array, i);

        if (value != null) {
          sb.append(value.toString());
        }
      }
    }

    return sb.toString();
  }

  /**
   * Data-type properties with non-null values become name/prop=value, so "bo" with userid "u1"
   * gives "bo/userid=u1". Other properties recurse under the property type's name, so a null
   * complex value still adds a bare "key=" pair.
   */
  protected static String build(String name, DataObject data) {

    StringBuilder sb = new StringBuilder();

    Type type = data.getType();
    List<Property> properties = type.getProperties();

    for (int k = 0; k < properties.size(); k++) {
      Property property = properties.get(k);
      ExtendedType propertyType = (ExtendedType) property.getType();
      Object value = data.get(property);
      // 基本数据类型参与组装
      if (propertyType.isDataType()) {
        if (value != null) { // 属性值为空，不组装。
          append(sb, name + "/" + property.getName(), value);
        }
      } else { // 复杂类型
        if (sb.length() > 0) {
          sb.append("&");
        }
        sb.append(build(name + "/" + propertyType.getName(), value));
      }
    }

    return sb.toString();

  }

  /**
   * Properties come from the first element only, and the loop runs property first. Ids 1 and 2 on
   * two elements give "list[1]/id=1&list[2]/id=2". Later null elements are skipped, and an empty
   * array returns "".
   */
  protected static String build(String name, DataObject[] dataObjects) {

    if (dataObjects.length < 1) {
      return "";
    }

    StringBuilder sb = new StringBuilder();

    Type type = dataObjects[0].getType();
    List<Property> properties = type.getProperties();

    for (int k = 0; k < properties.size(); k++) {
      Property property = properties.get(k);
      ExtendedType propertyType = (ExtendedType) property.getType();
      for (int i = 0; i < dataObjects.length; i++) {
        if (dataObjects[i] != null) {
          Object value = dataObjects[i].get(property);
          // 基本数据类型参与组装
          if (propertyType.isDataType()) {
            if (value != null) { // 属性值为空，不组装。
              append(sb, name + "[" + (i + 1) + "]/" + property.getName(), value);
            }
          } else { // 复杂类型
            if (sb.length() > 0) {
              sb.append("&");
            }
            sb.append(build(new StringBuffer(name).append("[").append(i + 1).append("]").append("/").append(property.getName()).toString(), value));

          }
        }
      }
    }

    return sb.toString();
  }

  protected static void append(StringBuilder sb, String name, Object value) {
    if (sb.length() > 0) {
      sb.append("&");
    }
    sb.append(name).append("=").append(value == null ? "" : value.toString());

  }

}
