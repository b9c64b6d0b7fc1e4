/*
 * Stand-in for the hosting platform: a parser that reports metadata of one kind of resource
 * (getResourceType) over a scope (getResourceScope), e.g. the business logics of a contribution.
 */
package com.peldelia.ext.runtime.metadata;

import com.peldelia.ext.engine.core.metadata.parser.ResourceScope;
import com.peldelia.ext.engine.core.metadata.parser.ResourceType;

public interface IMetaDataParser<T> {

	ResourceType getResourceType();

	ResourceScope getResourceScope();

	/** Metadata of every resource of the type. */
	T[] parse();

	/** Metadata of the resources of the type in the contribution at that folder. */
	T[] parseContribution(String contributionPath);
}
