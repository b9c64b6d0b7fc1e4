/*
 * Returns an empty body for any activity, and its constructor turns on handler support through the
 * inherited supportHandlers flag.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Variable;

import java.util.Map;

public class NullOPMethodBuilder extends MethodBuilder {

	public NullOPMethodBuilder() {
		super();
		this.supportHandlers = true;
	}

	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs,
			Map<String, Variable> fields) {
		return "";
	}

}
