/*
 * Builds page-flow metadata for one contribution. EngingStatisticsHelper supplies the page-flow
 * names under the contribution path, and for each flow it supplies a map from action name to that
 * action's variables. Each action becomes a PageFlowActionMetaData with one type descriptor and
 * one name per variable, and the actions are collected into the flow's PageFlowMetaData. The
 * no-argument parse throws, so callers must use parseContribution. A flow that fails is logged as
 * an error and omitted.
 */
package com.peldelia.ext.engine.core.metadata.parser;

import com.allavan.engine.core.EngingStatisticsHelper;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.runtime.metadata.ITypeMetaData;
import com.allavan.system.logging.Logger;
import com.allavan.engine.core.IVariable;
import com.peldelia.ext.runtime.metadata.IMetaDataParser;
import com.peldelia.ext.runtime.metadata.PageFlowActionMetaData;
import com.peldelia.ext.runtime.metadata.PageFlowMetaData;
import com.peldelia.ext.runtime.metadata.TypeMetaData;
import com.allavan.runtime.resource.IContributionResource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PageFlowMetaDataParser implements IMetaDataParser<PageFlowMetaData> {

	private static final Logger logger = TraceLoggerFactory.getLogger(PageFlowMetaDataParser.class);

	@Override
	public ResourceType getResourceType() {
		return ResourceType.pageflow;
	}

	@Override
	public PageFlowMetaData[] parse() {
		throw new UnsupportedOperationException();
	}

	@Override
	public ResourceScope getResourceScope() {
		return ResourceScope.contribution;
	}

	@Override
	public PageFlowMetaData[] parseContribution(String contributionPath) {
		Map<String, IContributionResource> pageflows = EngingStatisticsHelper.getAllPageFlowNamesByContributionPath(contributionPath);
		List<PageFlowMetaData> metaDatas = new ArrayList<PageFlowMetaData>();
		for (Map.Entry<String, IContributionResource> entry : pageflows.entrySet()) {
			try {
				PageFlowMetaData metaData = new PageFlowMetaData();
				metaData.setName(entry.getKey());
				// The map key is passed on as the flow URI for the action lookup, and it also
				// serves as the flow name.
				metaData.setActionMetaDatas(getActionMetaDatas(entry.getKey()));
				metaDatas.add(metaData);
			} catch (Exception e) {
				logger.error(e);
			}
		}
		return metaDatas.toArray(new PageFlowMetaData[metaDatas.size()]);
	}

	private PageFlowActionMetaData[] getActionMetaDatas(String flowURI) {
		Map<String, IVariable[]> actionsMap = EngingStatisticsHelper.getAllActionVarsByURI(flowURI);
		// The array is sized from the map and filled in iteration order, so its order follows the
		// map's entry order. An empty map gives an empty array.
		PageFlowActionMetaData[] actionMetaDatas = new PageFlowActionMetaData[actionsMap.size()];
		int i = 0;
		for (Map.Entry<String, IVariable[]> entry : actionsMap.entrySet()) {
			PageFlowActionMetaData metaData = new PageFlowActionMetaData();
			metaData.setName(entry.getKey());
			metaData.setParameterMetaDatas(convert(entry.getValue()));
			metaData.setParameterNames(getNames(entry.getValue()));
			actionMetaDatas[i++] = metaData;
		}

		return actionMetaDatas;
	}

	private TypeMetaData[] convert(IVariable[] vars) {
		// A null variable array yields an empty array instead of throwing, so the action is still
		// kept.
		if (vars == null) {
			return new TypeMetaData[0];
		}
		TypeMetaData[] types = new TypeMetaData[vars.length];
		for (int i = 0; i < vars.length; i++) {
			IVariable var = vars[i];
			TypeMetaData type = new TypeMetaData();
			type.setArray(var.isArray());
			type.setEntityName(var.getDataObjectType());
			type.setJavaClassName(var.getTypeName());
			type.setMode(var.isDataObject() ? ITypeMetaData.TypeMode.sdo : ITypeMetaData.TypeMode.java);
			types[i] = type;
		}
		return types;
	}

	private String[] getNames(IVariable[] vars) {
		// getNames applies the same null rule as convert, so the names and types for an action
		// have equal length. For example, three variables give three descriptors and three names.
		if (vars == null) {
			return new String[0];
		}
		String[] names = new String[vars.length];
		for (int i = 0; i < vars.length; i++) {
			names[i] = vars[i].getName();
		}
		return names;
	}
}
