/*
 * Stand-in for the hosting platform: a model loaded from a model file and kept in the model pool.
 * The pool files it under its resource's contribution and URI.
 *
 * The engine's two generations set the resource with different types (IModelResource for page-flow
 * and biz proxies, IContributionResource for logic component definitions); a model overrides the
 * setter of its own generation and the other one is routed to it.
 */
package com.peldelia.ext.runtime.resource.model;

import com.allavan.runtime.resource.IContributionResource;

public interface IModel {

	IContributionResource getResource();

	default void setResource(IModelResource resource) {
		setResource((IContributionResource) resource);
	}

	default void setResource(IContributionResource resource) {
		throw new UnsupportedOperationException(getClass().getName() + " does not override setResource");
	}
}
