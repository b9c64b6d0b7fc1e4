/*
 * Parses a textual parameter declaration (a type name, optional angle-bracket arguments and an
 * optional trailing name) into a tree of metadata nodes whose type names are resolved to Class
 * objects. create splits off the name, maps short aliases through typeNameMapping, checks
 * typeMapping for primitives, and otherwise loads the class by reflection, falling back to Object.
 * Generic arguments are parsed recursively into key and entity children. toString renders the tree
 * back in the same angle-bracket form.
 */
package com.peldelia.ext.engine.core.processor.cservice;

import com.allavan.engine.core.IVariable;

import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;

public class ParameterMetadata {

	// 参数名称
	private String name;

	// 参数的类型名称
	private String clazzName;
	// 参数的类型
	private Class clazz;
	// 参数对应的变量
	private IVariable variable;

	// 对集合类型的处理，key表示Map<K,T>中K对应的类型
	private ParameterMetadata key = null;

	// 对集合类型的处理，entity表示集合装入对象的类型（List<T>或Map<K,T>中T对应的类型）
	private ParameterMetadata entity = null;

	/**
	 * List, Map and Set resolve to the concrete ArrayList, HashMap and HashSet names.
	 */
	public static Map<String, String> typeNameMapping = new HashMap<String, String>();
	/**
	 * Primitive names are resolved here because Class.forName cannot load them; create checks this
	 * table only after aliasing, so its "String" key matches only callers that pass the raw name.
	 */
	public static Map<String, Class> typeMapping = new HashMap<String, Class>();

	static {
		// 一些特殊的类型映射
		typeNameMapping.put("String", "java.lang.String");
		typeNameMapping.put("List", "java.util.ArrayList");
		typeNameMapping.put("Map", "java.util.HashMap");
		typeNameMapping.put("Set", "java.util.HashSet");
		typeNameMapping.put("ArrayList", "java.util.ArrayList");
		typeNameMapping.put("HashMap", "java.util.HashMap");
		typeNameMapping.put("HashSet", "java.util.HashSet");
		typeNameMapping.put("CriteriaType", "com.allavan.das.entity.criteria.impl.CriteriaTypeImpl");
		typeNameMapping.put("PageCond", "com.allavan.foundation.impl.PageCondImpl");

		typeMapping.put("String", String.class);
		typeMapping.put("int", int.class);
		typeMapping.put("short", short.class);
		typeMapping.put("long", long.class);
		typeMapping.put("float", float.class);
		typeMapping.put("double", double.class);
		typeMapping.put("boolean", boolean.class);
		typeMapping.put("char", char.class);
	}

	public static String getTypeName(String clazzName) {
		if (typeNameMapping.containsKey(clazzName)) {
			clazzName = typeNameMapping.get(clazzName);
		}
		return clazzName;
	}

	/**
	 * A null result is the caller's signal to load the class by reflection instead.
	 */
	public static Class getType(String clazzName) {
		if (typeMapping.containsKey(clazzName)) {
			return typeMapping.get(clazzName);
		}
		return null;
	}

	public String toString() {
		StringBuilder strb = new StringBuilder();
		if (name != null) {
			strb.append(name + " : ");
		}
		if (clazz != null) {
			strb.append(clazz.getName());
		} else {
			strb.append(clazzName);
		}
		// Example: a HashMap node named m with key String and entity int prints as "m :
		// java.util.HashMap<java.lang.String,int>".
		if (key != null || entity != null) {
			strb.append("<");
			if (key != null) {
				strb.append(key);
			}
			if (key != null && entity != null) {
				strb.append(",");
			}
			if (entity != null) {
				strb.append(entity);
			}
			strb.append(">");
		}
		return strb.toString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Class getClazz() {
		return clazz;
	}

	public void setClazz(Class clazz) {
		this.clazz = clazz;
	}

	public String getClazzName() {
		return clazzName;
	}

	public void setClazzName(String clazzName) {
		this.clazzName = clazzName;
	}

	public ParameterMetadata getEntity() {
		return entity;
	}

	public void setEntity(ParameterMetadata entity) {
		this.entity = entity;
	}

	public ParameterMetadata getKey() {
		return key;
	}

	public void setKey(ParameterMetadata key) {
		this.key = key;
	}

	/**
	 * Trace for "Map<String,int> m": '<' is at 3, ',' at 10, both '>' indexes at 14 and the last
	 * space at 15, so the name m is cut off, Map becomes java.util.HashMap, and the key String and
	 * the entity int are built recursively.
	 */
	public static ParameterMetadata create(String desc) {
		ParameterMetadata metadata = new ParameterMetadata();
		desc = desc.trim();
		int idxL = desc.indexOf("<");
		int idxNextR = desc.indexOf(">", idxL);
		int idxS = desc.indexOf(",", idxL);
		// A comma after the first '>' belongs to a nested argument, so it is not used as the
		// key/entity separator.
		if (idxS >= idxNextR) {
			idxS = -1;
		}
		int idxLastR = desc.lastIndexOf(">");
		int idxName = desc.lastIndexOf(" ");
		if (idxName > 0 && idxName > idxLastR && idxName < desc.length() - 1) {
			metadata.setName(desc.substring(idxName + 1, desc.length()).trim());
			desc = desc.substring(0, idxName);
		}
		String clazzName = getTypeName(idxL > 0 ? desc.substring(0, idxL).trim() : desc);
		metadata.setClazzName(clazzName);

		// 先从基本类型映射表中查找
		Class clazz = getType(clazzName);

		if (clazz == null) { // 非基本类型的对象
			boolean isArray = false;
			try {
				if (clazzName.endsWith("[]")) {
					isArray = true;
					clazzName = clazzName.substring(0, clazzName.length() - 2);
				}
				clazz = Class.forName(clazzName);
				if (isArray) {// 加载为数组类型
					clazz = Array.newInstance(clazz, 1).getClass();
				}
			} catch (ClassNotFoundException e) {
				try {
					clazz = Thread.currentThread().getContextClassLoader().loadClass(clazzName);
					if (isArray) {// 加载为数组类型
						clazz = Array.newInstance(clazz, 1).getClass();
					}
				} catch (ClassNotFoundException e1) {
					// If neither class loader finds the class, Object is used, so the node always
					// gets a non-null class.
					clazz = Object.class;
				}
			}
		}

		metadata.setClazz(clazz);
		if (idxL > 0 && idxLastR > 0) {
			String subDesc = desc.substring(idxL + 1, idxLastR);
			if (idxS > 0) {
				String key = desc.substring(idxL + 1, idxS);
				String entity = desc.substring(idxS + 1, idxLastR);
				metadata.setKey(create(key));
				metadata.setEntity(create(entity));
			} else {
				metadata.setEntity(create(subDesc));
			}
		}
		return metadata;
	}

	public IVariable getVariable() {
		return variable;
	}

	public void setVariable(IVariable variable) {
		this.variable = variable;
	}
}
