/*
 * Declares how the engine turns URIs, full paths and pool paths into model resources and models.
 * ModelResourceResolverFactory hands out the implementation in use.
 */
package com.peldelia.engine.component.impl;

import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;

import java.io.IOException;

public interface IModelResourceResolver {
	/**
	 * The default implementation simply returns the resource's own URI.
	 */
	public String resourcePath(IModelResource res) throws IOException;

	/**
	 * 根据传入的URI，找到对应的模型资源
	 * 
	 * @param URI
	 * @return IModelResource
	 */
	public IModelResource findResourceByURI(String URI);

	/**
	 * 根据传入的完整路径，找到包含该完整路径的模型资源
	 * 
	 * @param fullPath
	 * @return IModelResource
	 */
	public IModelResource findResourceByFullPath(String fullPath);

	public IModel findModel(String path);

	public IModel findModel(String path, boolean isCheckTimestamp);

}
