/*
 * Contract for locating model resources and models. ResourceResolverFactory holds one
 * implementation, DefaultResourceResolverImpl at first, and callers can replace it.
 */
package com.peldelia.engine.core.impl.component;

import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;

import java.io.IOException;

public interface IResourceResolver {

	public String resourcePath(IModelResource res) throws IOException;

	public IModelResource findResource(String URI);

	public IModel findModel(String processId);
	public IModel findModel(String processId, boolean isCheckTimestamp);
}
