package com.peldelia.engine.core.impl;

/**
 * An activity of a built process, as listed by the generated getActivities(): its id, name and
 * type (the activity type of the model, e.g. "assign").
 */
public class Activity {

	/**
	 * All three fields are strings, the id included, and none can change after construction.
	 */
	private final String id;

	private final String name;

	private final String type;

	public Activity(String id, String name, String type) {
		this.id = id;
		this.name = name;
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
