/*
 * Each call returns a new Variable, typed as IVariable.
 */
package com.peldelia.ext.engine.core;

import com.peldelia.engine.core.impl.Variable;

public class VariableFactory {
	public static IVariable createVariable(){
		return new Variable();
	}
}
