package com.peldelia.engine.core.impl.build;

/**
 * SMAP of a class generated from a business logic: its lines map to the activities of the
 * "biz" stratum.
 */
public class BLSMAPBuilder extends SMAPBuilder {

	public BLSMAPBuilder(String javaFileName, String sourceFileName, String sourceFilePath) {
		super(javaFileName, sourceFileName, sourceFilePath);
	}

	@Override
	protected void setDefaultStratum() {
		// The default stratum's name is a line of its own in the SMAP; addStratum then opens the
		// stratum with that name.
		sb.append(BIZ_TYPE).append("\n");
		addStratum(BIZ_TYPE);
	}
}
