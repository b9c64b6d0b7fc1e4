/*
 * Stand-in for the hosting platform: turns the path of a file inside a registered contribution
 * folder into its model resource.
 */
package com.peldelia.ext.runtime.resource;

import java.io.File;

import com.allavan.runtime.resource.ContributionMetaData;
import com.peldelia.ext.runtime.resource.model.IModelResource;

public class RuntimeHelper {

	/** The resource of the file at that path, or null when the path lies in no contribution. */
	public static IModelResource getModelResource(String path) {
		ContributionMetaData owner = ContributionMetaDataManager.getContributionMetaByLocation(path);
		if (owner == null) {
			return null;
		}
		File file = ContributionMetaDataManager.toPath(path).toFile();
		return new FileModelResource(file, owner, ResourceHelper.relativeURI(owner, file));
	}
}
