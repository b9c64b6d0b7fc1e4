package com.peldelia.ext.engine.core.metadata.parser;

/**
 * Scope a metadata parser covers: the resources of one contribution.
 */
public enum ResourceScope {
	/**
	 * The only scope. Its name is lower case, like the ResourceType constants.
	 */
	contribution
}
