/*
 * Stand-in for the hosting platform: a file of a deployed contribution, as the engine reads it
 * (its path on disk, its content and the contribution that owns it). IModelResource implements it.
 */
package com.allavan.runtime.resource;

import java.io.IOException;
import java.io.InputStream;

public interface IContributionResource {

	String getPath();

	InputStream getInputStream() throws IOException;

	ContributionMetaData getOwnerContribution();
}
