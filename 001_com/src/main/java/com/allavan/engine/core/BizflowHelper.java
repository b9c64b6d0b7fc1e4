/*
 * Loads a business-flow model from a file into the shared IModelPool, and removes it again by
 * contribution directory path and resource URI. Loading wraps the file in an anonymous
 * IModelResource, parses it with BizflowModelLoader and puts the resulting model into the pool.
 * The overloads that take a contribution path and a URI join the two into a file path (when
 * loading) or pass them straight to the pool (when removing).
 */
package com.allavan.engine.core;

import com.allavan.runtime.resource.ContributionMetaData;
import com.peldelia.engine.core.impl.load.ManualCompileFlag;
import com.peldelia.ext.engine.core.load.BizflowModelLoader;
import com.peldelia.ext.runtime.resource.ContributionMetaDataManager;
import com.peldelia.ext.runtime.resource.ResourceHelper;
import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;
import com.peldelia.ext.runtime.resource.pool.IModelPool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This helper is helping user to load and unload bizflow model resource.
 * 
 * 
 */

public class BizflowHelper {

	/**
	 * Derives the contribution path and the URI with the same ResourceHelper calls that the
	 * resource built in loadBizFlow uses in getOwnerContribution and getURI. The file itself is
	 * never read here.
	 */
	public static void removeBizFlow(String bizPath) {
		File bizFile = new File(bizPath);
		String contributionPath = ResourceHelper.getContributionDirPath(bizFile);
		String bizURI = ResourceHelper.getResourceURI(bizFile);
		IModelPool.INSTANCE.remove(contributionPath, bizURI);
	}

	public static void removeBizFlow(String contributionPath, String bizURI) {
		IModelPool.INSTANCE.remove(contributionPath, bizURI);
	}

	/**
	 * Forces compilation while the model is loaded and swaps the thread context class loader when
	 * one is given; both steps are undone when loading ends, even if it throws.
	 */
	public static void loadBizFlow(String bizPath, ClassLoader clazzLoader) {
		ManualCompileFlag.setForceCompile();
		// Stays null when no loader is given, and the finally block restores it only in that same
		// case.
		ClassLoader oldClassLoader = null;
		if (clazzLoader != null) {
			oldClassLoader = Thread.currentThread().getContextClassLoader();
			Thread.currentThread().setContextClassLoader(clazzLoader);
		}
		final File file = new File(bizPath);
		// Each method queries the file when it is called, so the loader sees the file as it is
		// during loading, not as it was when this object was built.
		IModelResource resource = new IModelResource() {

			public String getPath() {
				return file.getPath();
			}

			protected long lastModified() {
				if (file != null) {
					return file.lastModified();
				}
				return 0;
			}

			public boolean exists() {
				return file.exists();
			}

			public String getContributionName() {
				return ResourceHelper.getContributionDir(file);
			}

			public String getFileName() {
				return file.getName();
			}

			public InputStream getInputStream() throws IOException {
				return new FileInputStream(file);
			}

			// Takes the text after the last dot, without the dot: "order.biz" gives "biz". A name
			// with no dot gives an empty string.
			public String getSuffix() {
				String suffix = "";
				String fileName = file.getName();
				int index = fileName.lastIndexOf(".");
				if (index > -1) {
					suffix = fileName.substring(index + 1);
				}
				return suffix;
			}

			public String getURI() {
				return ResourceHelper.getResourceURI(file);
			}

			// A MalformedURLException is swallowed, so callers must handle a null URL.
			public URL getURL() {
				URL url = null;
				try {
					url = file.toURL();
				} catch (MalformedURLException e) {
					// ignore
				}
				return url;
			}

			// Reports the resource as modified on every call, whatever the file's timestamp.
			public boolean isModified() {
				return true;
			}

			public ContributionMetaData getOwnerContribution() {
				String contributionPath = ResourceHelper.getContributionDirPath(file);
				ContributionMetaData contributionMetaData = ContributionMetaDataManager.getContributionMetaByLocation(contributionPath);
				return contributionMetaData;
			}

			@Override
			public String toString() {
				return file.toString();
			}

			public long getLastModified() {
				return file.lastModified();
			}

		};
		// If doLoad throws, nothing is put into the pool, and the exception propagates after the
		// finally block has reset the loader and the compile flag.
		try {
			BizflowModelLoader loader = new BizflowModelLoader();
			IModel model = loader.doLoad(resource);
			IModelPool.INSTANCE.put(model);
		} finally {
			if (clazzLoader != null) {
				Thread.currentThread().setContextClassLoader(oldClassLoader);
			}
			ManualCompileFlag.setNonForceCompile();
		}
	}

	public static void loadBizFlow(String contributionPath, String bizURI, ClassLoader clazzLoader) {
		// The File(parent, child) constructor joins the two: "/apps/c1" and "biz/a.biz" give
		// "/apps/c1/biz/a.biz" on Unix-like systems.
		String bizPath = new File(contributionPath, bizURI).getPath();
		loadBizFlow(bizPath, clazzLoader);
	}

}
