/*
 * Returns an empty body for every activity it is given, so the method carries no activity-specific
 * code of its own.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Variable;

import java.util.Map;

public class StartMethodBuilder extends MethodBuilder {
	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields) {
		return "";
	}
}
