/*
 * Process-wide holder for the resolver in use. The single static factory starts with
 * DefaultResourceResolverImpl, and setResolver replaces it for every later getResolver caller.
 */
package com.peldelia.engine.core.impl.component;

public class ResourceResolverFactory {
	
	private IResourceResolver resolver = new DefaultResourceResolverImpl();

	private static ResourceResolverFactory factory = new ResourceResolverFactory();
	
	public static ResourceResolverFactory getInstance() {
		return factory;
	}
	
	public IResourceResolver getResolver() {
		return resolver;
	}

	public void setResolver(IResourceResolver resolver) {
		this.resolver = resolver;
	}

	
}
