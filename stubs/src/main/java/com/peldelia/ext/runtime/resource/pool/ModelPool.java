/*
 * Stand-in for the hosting platform: the model pool behind IModelPool.INSTANCE.
 */
package com.peldelia.ext.runtime.resource.pool;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import com.allavan.runtime.resource.ContributionMetaData;
import com.allavan.runtime.resource.IContributionResource;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.runtime.resource.RuntimeHelper;
import com.peldelia.ext.runtime.resource.loader.AbstractModelLoader;
import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;

class ModelPool implements IModelPool {

	private final Map<String, AbstractModelLoader> loaders = new ConcurrentHashMap<String, AbstractModelLoader>();

	/** contribution folder -> URI -> model */
	private final Map<String, Map<String, IModel>> models = new ConcurrentHashMap<String, Map<String, IModel>>();

	public void registerLoader(String suffix, AbstractModelLoader loader) {
		loaders.put(suffix.startsWith(".") ? suffix : "." + suffix, loader);
	}

	public <T> T get(Class<T> type, String uri) {
		if (uri == null) {
			return null;
		}
		uri = normalize(uri);
		IModel model = find(uri);
		if (model == null) {
			synchronized (this) {
				model = find(uri);
				if (model == null) {
					model = load(uri);
				}
			}
		}
		return type.isInstance(model) ? type.cast(model) : null;
	}

	private IModel find(String uri) {
		for (ContributionMetaData meta : ContributionMetaDataManager.getContributionMetaDatas().values()) {
			Map<String, IModel> byUri = models.get(meta.getContributionLocation());
			IModel model = byUri == null ? null : byUri.get(uri);
			if (model != null) {
				return model;
			}
		}
		return null;
	}

	private IModel load(String uri) {
		AbstractModelLoader loader = loaderOf(uri);
		ContributionMetaData[] owners = ContributionMetaDataManager.getContributionMetaByModel(uri);
		if (loader == null || owners.length == 0) {
			return null;
		}
		String location = owners[0].getContributionLocation();
		IModelResource resource = RuntimeHelper.getModelResource(new File(location, uri).getPath());
		IModel model = loader.doLoad(resource);
		if (model != null) {
			file(location, uri, model);
		}
		return model;
	}

	public void put(IModel model) {
		IContributionResource resource = model.getResource();
		if (!(resource instanceof IModelResource)) {
			throw new IllegalArgumentException("model without a model resource: " + model);
		}
		ContributionMetaData owner = resource.getOwnerContribution();
		if (owner == null) {
			throw new IllegalArgumentException("model outside the registered contributions: " + resource);
		}
		file(owner.getContributionLocation(), normalize(((IModelResource) resource).getURI()), model);
	}

	private void file(String location, String uri, IModel model) {
		Map<String, IModel> byUri = models.get(location);
		if (byUri == null) {
			byUri = new ConcurrentHashMap<String, IModel>();
			models.put(location, byUri);
		}
		byUri.put(uri, model);
	}

	public void remove(String contributionPath, String uri) {
		ContributionMetaData owner = ContributionMetaDataManager.getContributionMetaByLocation(contributionPath);
		Map<String, IModel> byUri = models.get(owner == null ? contributionPath : owner.getContributionLocation());
		if (byUri != null && uri != null) {
			byUri.remove(normalize(uri));
		}
	}

	public Map<String, Map<String, IModelResource>> getModelResource() {
		Map<String, Map<String, IModelResource>> result = new LinkedHashMap<String, Map<String, IModelResource>>();
		for (ContributionMetaData meta : ContributionMetaDataManager.getContributionMetaDatas().values()) {
			String location = meta.getContributionLocation();
			Map<String, IModelResource> byUri = new TreeMap<String, IModelResource>();
			Path folder = Paths.get(location);
			if (Files.isDirectory(folder)) {
				try (Stream<Path> files = Files.walk(folder)) {
					for (Iterator<Path> it = files.iterator(); it.hasNext();) {
						Path path = it.next();
						String uri = folder.relativize(path).toString().replace(File.separatorChar, '/');
						if (Files.isRegularFile(path) && loaderOf(uri) != null) {
							byUri.put(uri, RuntimeHelper.getModelResource(path.toString()));
						}
					}
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				}
			}
			Map<String, IModel> loaded = models.get(location);
			if (loaded != null) {
				for (Map.Entry<String, IModel> entry : loaded.entrySet()) {
					byUri.put(entry.getKey(), (IModelResource) entry.getValue().getResource());
				}
			}
			result.put(location, byUri);
		}
		return result;
	}

	private AbstractModelLoader loaderOf(String uri) {
		int dot = uri.lastIndexOf('.');
		return dot < 0 || uri.indexOf('/', dot) >= 0 ? null : loaders.get(uri.substring(dot));
	}

	private static String normalize(String uri) {
		String result = uri.replace('\\', '/');
		while (result.startsWith("/")) {
			result = result.substring(1);
		}
		return result;
	}
}
