/*
 * Stand-in for the hosting platform: a named data context. Values are found and stored by
 * xpath-like paths such as "a/b[2]/c" (indices start at 1) below a root object made of maps,
 * lists, arrays, Java beans and SDO DataObjects. Reading a path that does not exist gives null
 * (or the zero value for the primitive getters); writing creates the missing steps.
 */
package com.allavan.data.datacontext;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;

import commonj.sdo.DataObject;

public interface IDataContext extends Serializable {

	String getName();

	Object getRootObject();

	/** Named values kept beside the data, e.g. loop indexes and flags of a running flow. */
	Map<String, Object> getAttributes();

	Object get(String xpath);

	void set(String xpath, Object value);

	void deleteObject(String xpath);

	/**
	 * Declares the type created when the path (written "xpath:/name") must be made by a write
	 * below it: "java:some.Class" or "sdo:uri.Type", with "[]" for the elements of a list.
	 */
	void addTypeMapping(String xpath, String type);

	Object clone();

	String getString(String xpath);

	/** Same as getString; generated code calls it for uncommon Number types. */
	String toString(String xpath);

	boolean getBoolean(String xpath);

	byte getByte(String xpath);

	char getChar(String xpath);

	short getShort(String xpath);

	int getInt(String xpath);

	long getLong(String xpath);

	float getFloat(String xpath);

	double getDouble(String xpath);

	Date getDate(String xpath);

	BigDecimal getBigDecimal(String xpath);

	BigInteger getBigInteger(String xpath);

	DataObject getDataObject(String xpath);

	List getList(String xpath);

	void setString(String xpath, Object value);

	void setBoolean(String xpath, Object value);

	void setByte(String xpath, Object value);

	void setChar(String xpath, Object value);

	void setCharacter(String xpath, Object value);

	void setShort(String xpath, Object value);

	void setInt(String xpath, Object value);

	void setLong(String xpath, Object value);

	void setFloat(String xpath, Object value);

	void setDouble(String xpath, Object value);

	void setDate(String xpath, Object value);

	void setBigDecimal(String xpath, Object value);

	void setBigInteger(String xpath, Object value);

	void setDataObject(String xpath, Object value);

	void setList(String xpath, Object value);

	void setBytes(String xpath, Object value);
}
