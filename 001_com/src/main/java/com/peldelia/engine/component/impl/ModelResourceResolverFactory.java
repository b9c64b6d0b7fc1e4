package com.peldelia.engine.component.impl;

/**
 * Process-wide singleton; setResolver replaces the resolver for every caller that fetches it
 * afterwards.
 */
public class ModelResourceResolverFactory {
	private IModelResourceResolver resolver = new DefaultModelResourceResolverImpl();
	private static ModelResourceResolverFactory factory = new ModelResourceResolverFactory();

	public static ModelResourceResolverFactory getInstance() {
		return factory;
	}

	public IModelResourceResolver getResolver() {
		return resolver;
	}

	public void setResolver(IModelResourceResolver resolver) {
		this.resolver = resolver;
	}
}
