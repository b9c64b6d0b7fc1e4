/*
 * Stand-in for the hosting platform: a model file of a contribution. Its URI is its path inside
 * the contribution with '/' separators (e.g. "com/example/Order.flow"), its path the file on disk.
 * Subclasses supply the file's time stamp through lastModified().
 */
package com.peldelia.ext.runtime.resource.model;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import com.allavan.runtime.resource.ContributionMetaData;
import com.allavan.runtime.resource.IContributionResource;

public abstract class IModelResource implements IContributionResource {

	public abstract String getURI();

	public abstract String getPath();

	public abstract String getFileName();

	public abstract URL getURL();

	public abstract InputStream getInputStream() throws IOException;

	public abstract boolean exists();

	public abstract ContributionMetaData getOwnerContribution();

	/** Name of the contribution that owns the file. */
	public abstract String getContributionName();

	/** File name extension without the dot ("flow" for "Order.flow"), "" when there is none. */
	public abstract String getSuffix();

	/** True when the file changed since this resource was made. */
	public abstract boolean isModified();

	protected abstract long lastModified();

	public long getLastModified() {
		return lastModified();
	}
}
