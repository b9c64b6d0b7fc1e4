package com.allavan.engine.core;

/**
 * The definition of a variable in logic component.
 * <p>
 *  
 */

public interface IVariable {

	/**
	 * The category flag if the data object of this variable is primitive.
	 */
	public static final int	CATEGORY_PRIMITIVE		= 1;

	/**
	 * The category flag if the data object of this variable is any object.
	 */
	public static final int	CATEGORY_ANY			= 2;

	/**
	 * The category flag if the data object of this variable is dataobject.
	 */
	public static final int	CATEGORY_DATAOBJECT		= 3;

	/**
	 * A break point isn't necessary to save history of this variable
	 */
	public static final int	NO_HISTORY				= 0;

	/**
	 * A break point is necessary to save history of this variable on
	 * client(browser or applet)
	 */
	public static final int	HISTORY_ON_CLIENT		= 1;

	/**
	 * A break point is necessary to save history of this variable on server
	 * (hard disk or database)
	 */
	public static final int	HISTORY_ON_SERVER		= 2;

	/**
	 * Gets the name of this variable.
	 * 
	 * @return name of this variable.
	 */
	public String getName();

	/**
	 * Gets whether the history of this variable is saved on client.
	 * 
	 * @return True: saved on client; False: not saved on client.
	 */
	public boolean isSaveOnClient();

	/**
	 * Gets whether the history of this variable is saved on server.
	 * 
	 * @return True: saved on server; False: not saved on server.
	 */
	public boolean isSaveOnServer();

	/**
	 * Gets the java bean class of this variable.
	 * 
	 * @return the Class of this variable. NULL means ANY type.
	 */
	public Class getTypeClass();

	/**
	 * Gets the type-name of this variable.
	 * 
	 * @return the type-name of this variable.[ANY means] it can be basicType or
	 *         DataObjectType, it depend on your tool
	 */
	public String getTypeName();

	/**
	 * Gets if this is a array.
	 * 
	 * @return True: is a list; False: is a element.
	 */
	public boolean isArray();

	/**
	 * Gets if the data object of this variable is primitive.
	 * 
	 * @return True: is primitive; False: isn't a primitive.
	 */
	public boolean isPrimitive();

	/**
	 * Gets if the data object of this variable is dataobject.
	 * 
	 * @return True: is dataobject; False: isn't a dataobject.
	 */
	public boolean isDataObject();

	/**
	 * Gets the dataobject URI of this variable.
	 * 
	 * @return dataobject URI of this variable.
	 */
	public String getDataObjectType();

	/**
	 * Set the name of this variable.
	 * 
	 * @param name
	 *            name of this variable.
	 */
	public void setName(String name);

	/**
	 * Set the history location of this variable.
	 * 
	 * @param historyLocation
	 *            possible values: IVariable.NO_HISTORY,
	 *            IVariable.HISTORY_ON_CLIENT, IVariable.HISTORY_ON_SERVER
	 */
	public void setHistoryLocation(int historyLocation);

	/**
	 * Set the history location of this variable.
	 * 
	 * @param historyLocation
	 *            possible values: NO , CLIENT or SERVER
	 */
	public void setHistoryLocation(String historyLocation);

	/**
	 * Set the java bean class of this variable.
	 * 
	 * @param typeClass
	 *            the Class of this variable. NULL means ANY type.
	 */
	public void setTypeClass(Class typeClass);

	/**
	 * Set the type-name of this variable.
	 * 
	 * @param typeName
	 *            the type-name of this variable. [ANY means] it can be
	 *            basicType or DataObjectType, it depend on your tool
	 */
	public void setTypeName(String typeName);

	/**
	 * Set if this is a array.
	 * 
	 * @param isArray
	 *            True: is a list; False: is a element.
	 */
	public void setArray(boolean isArray);

	/**
	 * Set the category if the data object of this variable is any object,
	 * primitive or dataobject.
	 * 
	 * @param type
	 *            possible values: IVariable.CATEGORY_ANY,
	 *            IVariable.CATEGORY_PRIMITIVE, IVariable.CATEGORY_DATAOBJECT
	 */
	public void setCategory(int type);

	/**
	 * Get the category if the data object of this variable is any object,
	 * primitive or dataobject.
	 * 
	 * @return possible values: IVariable.CATEGORY_ANY,
	 *         IVariable.CATEGORY_PRIMITIVE, IVariable.CATEGORY_DATAOBJECT
	 */
	public int getCategory();

	/**
	 * Set the dataobject URI of this variable.
	 * 
	 * @param dataobjectType
	 *            dataobject URI of this variable.
	 */
	public void setDataObjectType(String dataobjectType);

}
