/*
 * Loads a model for a resource by turning the resource URI into a qualified name with
 * ProxyFactoryImpl and building a proxy from the resource and that name. The proxy is returned as
 * the model. doLoad only wraps this work in debug logging before and after.
 */
package com.peldelia.ext.engine.core.load;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.process.AbstractProxy;
import com.peldelia.engine.core.impl.process.ProxyFactoryImpl;
import com.peldelia.ext.runtime.resource.loader.AbstractModelLoader;
import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;

public class BizflowModelLoader extends AbstractModelLoader {

	private static final Logger logger = TraceLoggerFactory.getLogger(BizflowModelLoader.class);

	@Override
	public IModel doLoad(IModelResource modelResource) {
		logger.debug("begine execute {0}.doLoad({1}).",new Object[]{BizflowModelLoader.class.getName(),modelResource});
        IModel result = loadModel(modelResource);
        logger.debug("end execute {0}.doLoad({1}),return {2}.",new Object[]{BizflowModelLoader.class.getName(),modelResource,result});
        return result;
	}

	private IModel loadModel(IModelResource resource) {
		String fullPath = null;
		fullPath = resource.getURI();
		String qName = ProxyFactoryImpl.fullPath2QName(fullPath);
		// The two null arguments are passed as they stand, and the AbstractProxy itself serves as
		// the returned IModel.
		AbstractProxy proxy = ProxyFactoryImpl.createByResource(resource, qName, null, null);
		return proxy;
	}

}
