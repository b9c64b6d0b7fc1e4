/*
 * Adds no behaviour of its own: its buildBody passes every argument straight to the MethodBuilder
 * version and returns that result unchanged.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Variable;

import java.util.Map;

public class MethodBuilderExtension extends MethodBuilder {
	
	protected String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields, String inputParamsCall) throws Exception {
		return super.buildBody(process, activity, inputs, fields, inputParamsCall);
		
	}

}
