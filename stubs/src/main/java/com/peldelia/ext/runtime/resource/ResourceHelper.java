/*
 * Stand-in for the hosting platform: relates files to the registered contributions (which
 * contribution holds a file, the file's URI inside it) and finds resource files by location.
 */
package com.peldelia.ext.runtime.resource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.allavan.runtime.resource.ContributionMetaData;

public class ResourceHelper {

	/** Name of the contribution holding the file, null if none does. */
	public static String getContributionDir(File file) {
		ContributionMetaData meta = ContributionMetaDataManager.getContributionMetaByLocation(file.getPath());
		return meta == null ? null : meta.getName();
	}

	/** Folder (location) of the contribution holding the file, null if none does. */
	public static String getContributionDirPath(File file) {
		ContributionMetaData meta = ContributionMetaDataManager.getContributionMetaByLocation(file.getPath());
		return meta == null ? null : meta.getContributionLocation();
	}

	/** Path of the file inside its contribution, with '/' separators ("com/example/Order.biz"). */
	public static String getResourceURI(File file) {
		ContributionMetaData meta = ContributionMetaDataManager.getContributionMetaByLocation(file.getPath());
		if (meta == null) {
			throw new IllegalArgumentException(file + " is not inside a registered contribution");
		}
		return relativeURI(meta, file);
	}

	/**
	 * The file a location names: a file: URL, a path inside a contribution (the first
	 * contribution holding it) or a file path.
	 */
	public static File getResource(String location) throws IOException {
		File file = null;
		if (location.startsWith("file:")) {
			try {
				file = new File(new URI(location));
			} catch (URISyntaxException | IllegalArgumentException e) {
				file = new File(location.substring("file:".length()));
			}
		} else {
			ContributionMetaData[] metas = ContributionMetaDataManager.getContributionMetaByModel(location);
			file = metas.length > 0 ? new File(metas[0].getContributionLocation(), location) : new File(location);
		}
		if (!file.isFile()) {
			throw new FileNotFoundException("resource not found: " + location);
		}
		return file;
	}

	static String relativeURI(ContributionMetaData meta, File file) {
		Path folder = Paths.get(meta.getContributionLocation());
		Path path = ContributionMetaDataManager.toPath(file.getPath());
		return folder.relativize(path).toString().replace(File.separatorChar, '/');
	}
}
