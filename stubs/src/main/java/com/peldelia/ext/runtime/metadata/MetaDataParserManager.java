/*
 * Stand-in for the hosting platform: the registry of metadata parsers. The host registers each
 * parser once, under its scope and resource type; a caller asks for the metadata of one type of
 * a contribution, which the parser of scope "contribution" reads from the contribution's folder.
 */
package com.peldelia.ext.runtime.metadata;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.allavan.runtime.resource.ContributionMetaData;
import com.peldelia.ext.engine.core.metadata.parser.ResourceScope;
import com.peldelia.ext.engine.core.metadata.parser.ResourceType;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;

public class MetaDataParserManager {

	private static final Map<String, IMetaDataParser<?>> parsers = new ConcurrentHashMap<String, IMetaDataParser<?>>();

	/** Registers (or replaces) the parser of its scope and type. */
	public static void register(IMetaDataParser<?> parser) {
		parsers.put(key(parser.getResourceScope(), parser.getResourceType()), parser);
	}

	/**
	 * The metadata of the resources of that type in the contribution of that name (BizMetaData[]
	 * for biz, PageFlowMetaData[] for pageflow); null if the contribution or the parser is unknown.
	 */
	public static Object[] parseContribution(ResourceType type, String contributionName) {
		IMetaDataParser<?> parser = parsers.get(key(ResourceScope.contribution, type));
		ContributionMetaData contribution = ContributionMetaDataManager.getContributionMetaDatas().get(contributionName);
		if (parser == null || contribution == null) {
			return null;
		}
		return parser.parseContribution(contribution.getContributionLocation());
	}

	private static String key(ResourceScope scope, ResourceType type) {
		return scope + "/" + type;
	}
}
