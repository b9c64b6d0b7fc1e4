/*
 * Stand-in for the hosting platform: the registry of the application's contributions. A
 * contribution is a folder of the application holding models (.biz, .flow, .eosComponentType...)
 * under their package paths. The host registers each one with register(name, folder); the engine
 * looks them up by a path inside their folder, by the URI of a model they hold, or lists them all.
 */
package com.peldelia.ext.runtime.resource;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.allavan.runtime.resource.ContributionMetaData;

public class ContributionMetaDataManager {

	private static final Map<String, ContributionMetaData> contributions = new LinkedHashMap<String, ContributionMetaData>();

	/**
	 * Registers (or replaces) the contribution of that name; its location is the folder's
	 * absolute, normalized path.
	 */
	public static synchronized ContributionMetaData register(String name, String folder) {
		String location = toPath(folder).toString();
		ContributionMetaData meta = new ContributionMetaData(name, location);
		contributions.remove(name);
		contributions.put(name, meta);
		return meta;
	}

	/** All contributions by name, in registration order. */
	public static synchronized Map<String, ContributionMetaData> getContributionMetaDatas() {
		return Collections.unmodifiableMap(new LinkedHashMap<String, ContributionMetaData>(contributions));
	}

	/**
	 * The contribution whose folder is, or contains, the given path (a folder, a file path or the
	 * path part of a file URL); the innermost one if folders are nested; null if none.
	 */
	public static synchronized ContributionMetaData getContributionMetaByLocation(String location) {
		if (location == null || location.length() == 0) {
			return null;
		}
		ContributionMetaData found = find(location);
		if (found == null && location.indexOf('%') >= 0) {
			try {
				found = find(URLDecoder.decode(location.replace("+", "%2B"), "UTF-8"));
			} catch (UnsupportedEncodingException | IllegalArgumentException e) {
				// not an encoded URL path
			}
		}
		return found;
	}

	/** The contributions whose folder holds a file at that model URI, in registration order. */
	public static synchronized ContributionMetaData[] getContributionMetaByModel(String uri) {
		List<ContributionMetaData> result = new ArrayList<ContributionMetaData>();
		if (uri != null) {
			String relative = uri.replace('\\', '/');
			while (relative.startsWith("/")) {
				relative = relative.substring(1);
			}
			for (ContributionMetaData meta : contributions.values()) {
				if (relative.length() > 0 && new File(meta.getContributionLocation(), relative).isFile()) {
					result.add(meta);
				}
			}
		}
		return result.toArray(new ContributionMetaData[result.size()]);
	}

	private static ContributionMetaData find(String location) {
		Path path;
		try {
			path = toPath(location);
		} catch (IllegalArgumentException e) {
			return null;
		}
		ContributionMetaData found = null;
		int foundLength = -1;
		for (ContributionMetaData meta : contributions.values()) {
			Path folder = Paths.get(meta.getContributionLocation());
			if (path.startsWith(folder) && folder.getNameCount() > foundLength) {
				found = meta;
				foundLength = folder.getNameCount();
			}
		}
		return found;
	}

	static Path toPath(String location) {
		return Paths.get(location).toAbsolutePath().normalize();
	}
}
