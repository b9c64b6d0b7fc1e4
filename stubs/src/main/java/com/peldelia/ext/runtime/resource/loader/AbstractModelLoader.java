/*
 * Stand-in for the hosting platform: a model loader turns a model file into a model. The host
 * registers one loader per file suffix with IModelPool.registerLoader; the pool calls doLoad when
 * a model is first asked for.
 */
package com.peldelia.ext.runtime.resource.loader;

import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;

public abstract class AbstractModelLoader {

	/** Loads the model of that file; null when the file yields no model. */
	public abstract IModel doLoad(IModelResource resource);
}
