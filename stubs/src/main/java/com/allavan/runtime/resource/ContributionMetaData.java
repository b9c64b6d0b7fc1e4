/*
 * Stand-in for the hosting platform: describes one deployed contribution of the application,
 * a folder whose files (models, views) the engine loads. Its name is the folder's name.
 */
package com.allavan.runtime.resource;

public class ContributionMetaData {

	private final String name;

	private final String contributionLocation;

	public ContributionMetaData(String name, String contributionLocation) {
		this.name = name;
		this.contributionLocation = contributionLocation;
	}

	public String getName() {
		return name;
	}

	public String getContributionLocation() {
		return contributionLocation;
	}

	public String toString() {
		return name;
	}
}
