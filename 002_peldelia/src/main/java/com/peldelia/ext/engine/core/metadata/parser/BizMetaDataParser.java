/*
 * Builds business-flow metadata for one contribution. EngingStatisticsHelper supplies the business
 * flows registered under the contribution path, each flow's IBLProxy is fetched from the model
 * pool by name, and its parameter and return variables are copied into a BizMetaData as type
 * descriptors and names. Only the contribution scope is supported, and the no-argument parse
 * throws. A flow that fails is logged as a warning and left out, so the result can be shorter than
 * the map.
 */
package com.peldelia.ext.engine.core.metadata.parser;

import com.allavan.engine.core.EngingStatisticsHelper;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.runtime.metadata.ITypeMetaData;
import com.allavan.system.logging.Logger;
import com.peldelia.ext.engine.core.IBLProxy;
import com.peldelia.ext.engine.core.IVariable;
import com.peldelia.ext.runtime.metadata.BizMetaData;
import com.peldelia.ext.runtime.metadata.IMetaDataParser;
import com.peldelia.ext.runtime.metadata.TypeMetaData;
import com.allavan.runtime.resource.IContributionResource;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BizMetaDataParser implements IMetaDataParser<BizMetaData> {

	private static final Logger logger = TraceLoggerFactory.getLogger(BizMetaDataParser.class);
	
	@Override
	public ResourceType getResourceType() {
		return ResourceType.biz;
	}

	@Override
	public BizMetaData[] parse() {
		throw new UnsupportedOperationException();
	}

	@Override
	public ResourceScope getResourceScope() {
		return ResourceScope.contribution;
	}

	@Override
	public BizMetaData[] parseContribution(String contributionPath) {
		Map<String, IContributionResource> bizs = EngingStatisticsHelper.getAllBizFlowNamesByContributionPath(contributionPath);
		List<BizMetaData> bizMetaDatas = new ArrayList<BizMetaData>();
		for (Map.Entry<String, IContributionResource> entry : bizs.entrySet()) {
			try {
				BizMetaData bizMetaData = new BizMetaData();
				// The map key serves both as the pool lookup name and as the metadata name. If the
				// lookup yields null, the next call throws and the catch skips that flow.
				IBLProxy blProxy = (IBLProxy)IModelPool.INSTANCE.get(IBLProxy.class, entry.getKey());
				IVariable[] paramVars = blProxy.getParameterTypes();
				IVariable[] returnVars = blProxy.getReturnTypes();
				bizMetaData.setName(entry.getKey());
				bizMetaData.setParametersTypes(convert(paramVars));
				bizMetaData.setReturnTypes(convert(returnVars));
				bizMetaData.setParameterNames(getNames(paramVars));
				bizMetaData.setReturnNames(getNames(returnVars));
				bizMetaDatas.add(bizMetaData);
			} catch (Exception e) {
				logger.warn(e);
			}
		}
		
		return bizMetaDatas.toArray(new BizMetaData[bizMetaDatas.size()]);
	}
	
	/**
	 * Each variable becomes one TypeMetaData at the same index, with sdo mode for data-object
	 * variables and java mode otherwise. A null array throws here, and the caller's catch then
	 * drops that flow.
	 */
	private TypeMetaData[] convert(IVariable[] vars) {
		TypeMetaData[] types = new TypeMetaData[vars.length];
		for(int i = 0;i < vars.length; i++) {
			IVariable var = vars[i];
			TypeMetaData type = new TypeMetaData();
			type.setArray(var.isArray());
			type.setEntityName(var.getDataObjectType());
			type.setJavaClassName(var.getTypeName());
			type.setMode(var.isDataObject()?ITypeMetaData.TypeMode.sdo:ITypeMetaData.TypeMode.java);
			types[i] = type;
		}
		return types;
	}
	
	private String[] getNames(IVariable[] vars) {
		String[] names = new String[vars.length];
		for(int i = 0;i < vars.length; i++) {
			names[i] = vars[i].getName();
		}
		return names;
	}
}
