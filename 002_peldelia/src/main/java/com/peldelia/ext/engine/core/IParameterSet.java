/*
 * Declares lookup of parameter values by key and building server variables against a client
 * variable context.
 */
package com.peldelia.ext.engine.core;

import com.allavan.data.datacontext.IDataContext;

public interface IParameterSet {

	Object getValue(String key);

	String getString(String key);

	void build(IVariable[] serverVars, IDataContext clientVarContext);

}
