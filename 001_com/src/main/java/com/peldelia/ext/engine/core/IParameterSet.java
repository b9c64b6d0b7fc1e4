/*
 * Reads dependent component parameters by dot-separated path, as an object or as a string, with
 * null when nothing is found. build fills the set from variables and a data context.
 */
package com.peldelia.ext.engine.core;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IVariable;

/**
 * 依赖组件参数读写接口. 
 * 
 */
public interface IParameterSet {
   
	/**得到指定名称变量的值,如果未找到返回null. 变量的索引路径采用‘.’分隔例如a.b.c */ 	
	Object getValue(String varName);
	
	/**得到指定名称变量的字符表示形式,如果未找到返回null. 变量的索引路径采用‘.’分隔例如a.b.c*/
	String getString(String varName);
		
	void build(IVariable[] variables,IDataContext dc);	
}
