/*
 * Resolves model resources and models for the component engine. A URI is joined to the location of
 * each contribution registered for it, and a full path is loaded only when some contribution owns
 * that location. Models come straight from the shared model pool, keyed by their class and path.
 */
package com.peldelia.engine.component.impl;

import com.allavan.runtime.resource.ContributionMetaData;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.runtime.resource.RuntimeHelper;
import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public class DefaultModelResourceResolverImpl implements IModelResourceResolver, Serializable {
	private static final long serialVersionUID = 1L;

	public IModelResource findResourceByURI(String URI) {
		IModelResource result = null;
		ContributionMetaData[] contributionMetaDatas = ContributionMetaDataManager.getContributionMetaByModel(URI);
		// Contributions are tried in the order returned; the first whose joined path exists on
		// disk is loaded and returned. A load that throws is printed and the next contribution is
		// tried, and null comes back if none match.
		for (ContributionMetaData ctrib : contributionMetaDatas) {
			String location = ctrib.getContributionLocation();
			// For example, location "/app/contrib" and URI "a/b.model" give
			// "/app/contrib/a/b.model" where the separator is "/".
			String path = location.concat(File.separator).concat(URI);
			try {
				File file = new File(path);
				if (!file.exists())
					continue;
				result = RuntimeHelper.getModelResource(path);
				return result;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public IModelResource findResourceByFullPath(String fullPath) {
		IModelResource result = null;
		ContributionMetaData contributionMetaDatas = ContributionMetaDataManager.getContributionMetaByLocation(fullPath);
		// A null lookup means no contribution owns this path, so null is returned without checking
		// the disk.
		if (contributionMetaDatas != null) {
			try {
				File file = new File(fullPath);
				if (!file.exists())
					return result;
				result = RuntimeHelper.getModelResource(fullPath);
				return result;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public String resourcePath(IModelResource res) throws IOException {
		return res.getURI();
	}

	public IModel findModel(String path) {
		IModel model = (IModel) IModelPool.INSTANCE.get(IModel.class, path);
		return model;
	}

	@Override
	public IModel findModel(String path, boolean isCheckTimestamp) {
		IModel model = (IModel) IModelPool.INSTANCE.get(IModel.class, path);
		return model;
	}

}
