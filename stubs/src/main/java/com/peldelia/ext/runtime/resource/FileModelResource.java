/*
 * Stand-in for the hosting platform: a model file inside a registered contribution folder.
 */
package com.peldelia.ext.runtime.resource;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import com.allavan.runtime.resource.ContributionMetaData;
import com.peldelia.ext.runtime.resource.model.IModelResource;

class FileModelResource extends IModelResource {

	private final File file;

	private final ContributionMetaData owner;

	private final String uri;

	private final long stamp;

	FileModelResource(File file, ContributionMetaData owner, String uri) {
		this.file = file;
		this.owner = owner;
		this.uri = uri;
		this.stamp = file.lastModified();
	}

	public String getURI() {
		return uri;
	}

	public String getPath() {
		return file.getPath();
	}

	public String getFileName() {
		return file.getName();
	}

	public URL getURL() {
		try {
			return file.toURI().toURL();
		} catch (MalformedURLException e) {
			throw new IllegalStateException(e);
		}
	}

	public InputStream getInputStream() throws IOException {
		return new FileInputStream(file);
	}

	public boolean exists() {
		return file.isFile();
	}

	public ContributionMetaData getOwnerContribution() {
		return owner;
	}

	public String getContributionName() {
		return owner.getName();
	}

	public String getSuffix() {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1);
	}

	public boolean isModified() {
		return file.lastModified() != stamp;
	}

	protected long lastModified() {
		return file.lastModified();
	}

	public String toString() {
		return owner.getName() + ":" + uri;
	}
}
