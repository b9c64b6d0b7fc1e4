package com.peldelia.engine.core.impl.build;

/**
 * SMAP of a class generated from a page flow: its lines map to the activities of the "flow"
 * stratum.
 */
public class PageflowSMAPBuilder extends SMAPBuilder {

	public PageflowSMAPBuilder(String javaFileName, String sourceFileName, String sourceFilePath) {
		super(javaFileName, sourceFileName, sourceFilePath);
	}

	@Override
	protected void setDefaultStratum() {
		// Same order as for business logic, with the "flow" stratum as the default.
		sb.append(FLOW_TYPE).append("\n");
		addStratum(FLOW_TYPE);
	}
}
