package com.peldelia.ext.engine.core.metadata.parser;

/**
 * Kind of resource a metadata parser reports on: business logics or page flows.
 */
public enum ResourceType {
	/**
	 * The test passes biz or pageflow to parseContribution to choose the metadata kind.
	 */
	biz, pageflow
}
