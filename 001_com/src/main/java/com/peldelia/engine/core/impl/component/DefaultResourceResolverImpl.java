/*
 * Finds model resources and models for the engine. findResource searches each contribution
 * location on disk for a file at the given URI, while both findModel forms read from the shared
 * model pool. resourcePath just returns the resource's own URI.
 */
package com.peldelia.engine.core.impl.component;

import com.allavan.runtime.resource.ContributionMetaData;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.runtime.resource.RuntimeHelper;
import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.File;
import java.io.IOException;

public class DefaultResourceResolverImpl  implements IResourceResolver{

	public IModelResource findResource(String URI) {
		IModelResource result = null;
		ContributionMetaData[] contributionMetaDatas = ContributionMetaDataManager.getContributionMetaByModel(URI);
		// Contributions are tried in the order they are returned, and the first whose location
		// holds an existing file wins. For example, location "/c1" and URI "a.model" give "/c1" +
		// separator + "a.model".
		for(ContributionMetaData ctrib : contributionMetaDatas){ 
    		String location = ctrib.getContributionLocation();
    		String path = location.concat(File.separator).concat(URI);
    		try {
    			File file = new File(path); 
    			if(!file.exists())continue;
    			result = RuntimeHelper.getModelResource(path);
    			return result;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public String resourcePath(IModelResource res) throws IOException {
		return res.getURI();
	}

	public IModel findModel(String path) {
		IModel model = (IModel)IModelPool.INSTANCE.get(IModel.class, path); 
		return model;
	}

	public IModel findModel(String path, boolean isCheckTimestamp) {
		IModel model = (IModel)IModelPool.INSTANCE.get(IModel.class, path);
		return model;
	}

}
