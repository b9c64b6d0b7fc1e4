package com.allavan.engine.core;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.runtime.resource.ContributionMetaData;
import com.allavan.runtime.resource.IContributionResource;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.AbstractJavaPageflow;
import com.peldelia.engine.core.impl.process.PageflowInstance;
import com.peldelia.engine.core.impl.process.PageflowProxy;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.runtime.resource.model.IModelResource;
import com.peldelia.ext.runtime.resource.pool.IModelPool;
import com.peldelia.ext.sca.host.ServiceStatisticsHelper;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Read-only queries over loaded contributions, bizflows, pageflows and services. Missing or
 * unknown input gives an empty result instead of an exception.
 */
public class EngingStatisticsHelper {

	private static final Logger	logger		= TraceLoggerFactory.getLogger(EngingStatisticsHelper.class);

	/**
	 * Get all action names by page flow component implement full class name.
	 * @param flowURI String page flow component implement full class name
	 * @return List<String> all action names
	 */
	public static List<String> getAllActionNamesByURI(String flowURI) {
		// An unknown URI, or a failure to instantiate the pageflow, returns this empty list;
		// failures are only logged.
		List<String> result = new ArrayList<String>();
		PageflowProxy proxy = (PageflowProxy) IModelPool.INSTANCE.get(PageflowProxy.class, flowURI);
		if (proxy != null) {
			try {
				PageflowInstance ins = proxy.getInstance();
				// Assumes the pageflow instance is an AbstractJavaPageflow; any other type causes
				// a ClassCastException that is not caught here.
				AbstractJavaPageflow pageFlowInstance = (AbstractJavaPageflow) ins.getInstance();
				result = pageFlowInstance.getAllActions();
			} catch (InstantiationException e) {
				logger.error("Error,doesn't get action from URI:" + flowURI, e);
			} catch (IllegalAccessException e) {
				logger.error("Error,doesn't get action from URI:" + flowURI, e);
			}
		}
		return result;
	}

	/**
	 * Get biz resources by contribution Path.
	 * @param contributionPath String contribution path
	 * @return Map<String,IContributionResource> biz resources keyed by resource URI
	 */
	public static Map<String, IContributionResource> getAllBizFlowNamesByContributionPath(String contributionPath) {
		return getResourceByType(contributionPath, ProcessTypeHelper.getBizProcessTypes());
	}

	/**
	 * Get all Biz Resource by contribution name.
	 * @param contributionName String contribution name
	 * @return Map<String,IContributionResource> resource object will include all information.
	 * 
	 */
	public static Map<String, IContributionResource> getAllBizFlowNamesByContributionName(String contributionName) {
		// Returned empty when the contribution name is not registered.
		Map<String, IContributionResource> result = new ConcurrentHashMap<String, IContributionResource>();
		String contributionPath = null;
		Map<String, ContributionMetaData> maps = ContributionMetaDataManager.getContributionMetaDatas();
		ContributionMetaData metaData = maps.get(contributionName);
		if (metaData != null) {
			contributionPath = metaData.getContributionLocation();
			result = getAllBizFlowNamesByContributionPath(contributionPath);
		}
		return result;
	}

	/**
	 * Get Resource List by contribution path.
	 * @param contributionPath String contribution path
	 * @return Map<String,IContributionResource> page flow resource list
	 */
	public static Map<String, IContributionResource> getAllPageFlowNamesByContributionPath(String contributionPath) {

		return getResourceByType(contributionPath, ProcessTypeHelper.getPageFlowProcessTypes());
	}

	/**
	 * Get Page flow resource list by contribution name.
	 * @param contributionName String contribution name
	 * @return Map<String,IContributionResource> page flow resource object include all mode class information.
	 */
	public static Map<String, IContributionResource> getAllPageFlowNamesByContributionName(String contributionName) {
		// Returned empty when the contribution name is not registered.
		Map<String, IContributionResource> result = new ConcurrentHashMap<String, IContributionResource>();
		String contributionPath = null;
		Map<String, ContributionMetaData> maps = ContributionMetaDataManager.getContributionMetaDatas();
		ContributionMetaData metaData = maps.get(contributionName);
		if (metaData != null) {
			contributionPath = metaData.getContributionLocation();
			result = getAllPageFlowNamesByContributionPath(contributionPath);
		}
		return result;
	}

	/**
	 * Get all contribution names.
	 * @return List<String> contribution names
	 */
	public static List<String> getAllContributionNames() {
		List<String> result = new ArrayList<String>();
		// Order follows the iteration order of the metadata map, so it is not guaranteed.
		List<ContributionMetaData> lists = getAllContributionMetaDatas();
		for (ContributionMetaData contributionMetaData : lists) {
			result.add(contributionMetaData.getName());
		}
		return result;
	}

	/**
	 * Get all contribution paths.
	 * @return List<String> contribution paths
	 */
	public static List<String> getAllContributionPaths() {
		List<String> result = new ArrayList<String>();
		List<ContributionMetaData> lists = getAllContributionMetaDatas();
		for (ContributionMetaData contributionMetaData : lists) {
			result.add(contributionMetaData.getContributionLocation());
		}
		return result;
	}

	/**
	 * Get all contribution meta datas.
	 * @return List<ContributionMetaData> contributions
	 */
	public static List<ContributionMetaData> getAllContributionMetaDatas() {
		// Copies into a new list, so callers may change the result without touching the manager's
		// map.
		List<ContributionMetaData> result = new ArrayList<ContributionMetaData>();
		Map<String, ContributionMetaData> maps = ContributionMetaDataManager.getContributionMetaDatas();
		Iterator<ContributionMetaData> it = maps.values().iterator();
		while (it.hasNext()) {
			result.add((ContributionMetaData) it.next());
		}
		return result;
	}

	/**
	 * Get services list of contribution by contribution name.
	 * @param contributionName String contribution name
	 * @return List<String> service list
	 */
	public static List<String> getAllServiceNamesByContributionName(String contributionName) {
		// An unknown contribution name yields an empty list; a known one yields whatever
		// ServiceStatisticsHelper returns for its path.
		List<String> result = new ArrayList<String>();
		Map<String, ContributionMetaData> maps = ContributionMetaDataManager.getContributionMetaDatas();
		ContributionMetaData metaData = maps.get(contributionName);
		if (metaData != null) {
			String path = metaData.getContributionLocation();
			result = getAllServiceNamesByContributionPath(path);
		}
		return result;
	}

	/**
	 * Get services list of contribution by contribution path.
	 * @param contributionPath String contribution path
	 * @return List<String> service list
	 */
	public static List<String> getAllServiceNamesByContributionPath(String contributionPath) {
		List<String> result = new ArrayList<String>();
		// The empty list created above is replaced at once; the result comes entirely from
		// ServiceStatisticsHelper.
		result = ServiceStatisticsHelper.getContributionServiceName(contributionPath);
		return result;
	}

	/**
	 * Get services list of contribution by contribution URL. 
	 * @param url URL contribution URL
	 * @return List<String> service list
	 */
	public static List<String> getAllServiceNamesByContributionURL(URL url) {
		List<String> result = new ArrayList<String>();
		result = ServiceStatisticsHelper.getContributionServiceName(url);
		return result;
	}

	/**
	 * Filters one contribution's cached resources by the suffix of the URI, so ".biz" matches
	 * "a/b.biz", for each of the configured types. A null or empty path, or an unloaded
	 * contribution, gives an empty map.
	 */
	private static Map<String, IContributionResource> getResourceByType(String contributionPath, String[] types) {
		// ConcurrentHashMap rejects null values, so a cached entry mapped to null would throw
		// here.
		Map<String, IContributionResource> result = new ConcurrentHashMap<String, IContributionResource>();
		if (contributionPath == null || contributionPath.length() < 1) {
			return result;
		}
		Map<String, Map<String, IModelResource>> resourceCache = IModelPool.INSTANCE.getModelResource();
		Map<String, IModelResource> contributionResource = resourceCache.get(contributionPath);

		if (contributionResource != null) {
			for (Iterator<String> it = contributionResource.keySet().iterator(); it.hasNext();) {
				String url = (String) it.next();
				for (String type : types) {
					if (url.endsWith(type)) {
						result.put(url, contributionResource.get(url));
					}
				}
			}
		}
		return result;
	}

	/**
	 * Get Pageflow variables by pageflow uri.
	 * @param flowURI String page flow component implement full class name
	 * @return Map<String,IVariable[]> variables keyed by action name
	 */
	public static Map<String, IVariable[]> getAllActionVarsByURI(String flowURI) {
		// LinkedHashMap keeps the action order returned by getAllActions.
		Map<String, IVariable[]> result = new LinkedHashMap<String, IVariable[]>();
		PageflowProxy proxy = (PageflowProxy) IModelPool.INSTANCE.get(PageflowProxy.class, flowURI);
		if (proxy != null) {
			try {
				PageflowInstance ins = proxy.getInstance();
				AbstractJavaPageflow pageFlowInstance = (AbstractJavaPageflow) ins.getInstance();
				List<String> actionNames = pageFlowInstance.getAllActions();
				for (String actionName:actionNames) {
					result.put(actionName, pageFlowInstance.getActionVaribles(actionName));
				}
			} catch (InstantiationException e) {
				logger.error("Error,doesn't get action from URI:" + flowURI, e);
			} catch (IllegalAccessException e) {
				logger.error("Error,doesn't get action from URI:" + flowURI, e);
			}
		}
		return result;
	}

}
