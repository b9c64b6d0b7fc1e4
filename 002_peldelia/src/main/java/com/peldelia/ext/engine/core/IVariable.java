package com.peldelia.ext.engine.core;

/**
 * 接口变量，对应流程的输入输出和组件的属性。
 * 
 */
public interface IVariable extends com.allavan.engine.core.IVariable {

	/**
	 * 变量的类别：基础类型（String，int等）
	 */
	public static final int CATEGORY_PRIMITIVE = 1;

	/**
	 * 变量的类别: 任意类型
	 */
	public static final int CATEGORY_ANY = 2;

	/**
	 * 变量的类别: DataObject
	 */
	public static final int CATEGORY_DATAOBJECT = 3;

	/**
	 * 不保存历史值
	 */
	public static final int NO_HISTORY = 0;

	/**
	 * 保存历史值在客户端
	 */
	public static final int HISTORY_ON_CLIENT = 1;

	/**
	 * 保存历史值在服务端
	 */
	public static final int HISTORY_ON_SERVER = 2;

	/**
	 * 获取变量名称
	 * 
	 * @return 变量名称
	 */
	public abstract String getName();

	/**
	 * 判断变量的是否保存在客户端
	 * 
	 * @return boolean，true表示客户端保存。
	 */
	public abstract boolean isSaveOnClient();

	/**
	 * 判断变量的是否保存在服务端
	 * 
	 * @return boolean，true表示服务端保存。
	 */
	public abstract boolean isSaveOnServer();

	/**
	 * 获取变量类型对应的Class。
	 * 
	 * @return 变量类型
	 */
	public abstract Class getTypeClass();

	/**
	 * 获取变量的类型名称
	 * 
	 * @return 变量的类型名称
	 */
	public abstract String getTypeName();

	/**
	 * 判断变量是否为数组。
	 * 
	 * @return boolean,true标示变量是数组。
	 */
	public abstract boolean isArray();

	/**
	 * 判断变量是否是基础类型。
	 * 
	 * @return boolean,true标示变量是基础类型。
	 */
	public abstract boolean isPrimitive();

	/**
	 * 判断变量是否是DataObject对象。
	 * 
	 * @return boolean,true标示变量是DataObject对象。
	 */
	public abstract boolean isDataObject();

	/**
	 * 返回DataObjectTypeName,如果不是DataObject返回null.
	 * 
	 * @return DataObjectType名称
	 */
	public abstract String getDataObjectType();

	/**
	 * 设置参数的名称
	 * 
	 * @param newName
	 *            参数的名称
	 */
	public abstract void setName(String newName);

	/**
	 * 设置参数保存位置 有效值 <br>
	 * 0：IVariable.NO_HISTORY<br>
	 * 1：IVariable.HISTORY_ON_CLIENT <br>
	 * 2：IVariable.HISTORY_ON_SERVER
	 */
	public abstract void setHistoryLocation(int his);

	/**
	 * 设置参数保存位置 有效值 "0","1","2"
	 * 
	 * @see IVariable#setHistoryLocation(int)
	 */
	public abstract void setHistoryLocation(String his);

	/**
	 * 设置参数的类型class。
	 * 
	 * @param typeClass
	 *            类型
	 */
	public abstract void setTypeClass(Class typeClass);

	/**
	 * 设置参数的类型名称。
	 * 
	 * @param typeName
	 *            类型类名
	 */
	public abstract void setTypeName(String typeName);

	/**
	 * 设置参数是否为数组。
	 * 
	 * @param isArray
	 *            true，表示是数组。
	 */
	public abstract void setArray(boolean isArray);

	/**
	 * 设置变量的类别。
	 * 
	 * @param category 变量类别
	 */
	public abstract void setCategory(int category);

	/**
	 * 获取变量的类别
	 * 
	 * @return 变量的类别，取值为IVariable的CATEGORY_常量
	 */
	public abstract int getCategory();

	/**
	 * 设置DataObjectType的名称。
	 * 
	 * @param dataObjectType
	 *            dataObjectType名称
	 */
	public abstract void setDataObjectType(String dataObjectType);
}
