/*
 * Stand-in for the hosting platform: the pool of loaded models. Models are filed by contribution
 * folder and by URI inside it ("com/example/Order.flow"). get() loads a model on first request
 * through the loader registered for the file's suffix and hands it out only if it is an instance
 * of the requested type. Models stay until removed or replaced by put(); a changed file is not
 * reloaded by itself (the engine reloads through BizflowHelper).
 */
package com.peldelia.ext.runtime.resource.pool;

import java.util.Map;

import com.peldelia.ext.runtime.resource.loader.AbstractModelLoader;
import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;

public interface IModelPool {

	IModelPool INSTANCE = new ModelPool();

	/** Registers the loader of the files ending with that suffix (".biz" or "biz"). */
	void registerLoader(String suffix, AbstractModelLoader loader);

	/**
	 * The model at that URI in the first contribution holding it, loaded if need be; null when no
	 * contribution holds the file, no loader takes its suffix, or the model is not of that type.
	 */
	<T> T get(Class<T> type, String uri);

	/** Files the model under its resource's contribution and URI, replacing any model there. */
	void put(IModel model);

	/** Drops the model at that URI of that contribution folder. */
	void remove(String contributionPath, String uri);

	/**
	 * Model files by contribution folder and URI: every file of a registered contribution whose
	 * suffix has a loader, and the resources of the models in the pool.
	 */
	Map<String, Map<String, IModelResource>> getModelResource();
}
