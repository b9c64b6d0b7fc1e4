/*
 * Loads a logic component model from a resource: doLoad logs entry, passes the resource to
 * doModel, then logs the result and returns it. doModel fetches the resolver from the resolver
 * factory singleton and hands both to LogicComponentDefine to build the definition.
 */
package com.peldelia.ext.engine.component.load;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.component.impl.IModelResourceResolver;
import com.peldelia.engine.component.impl.ModelResourceResolverFactory;
import com.peldelia.ext.engine.component.LogicComponentDefine;
import com.peldelia.ext.runtime.resource.loader.AbstractModelLoader;
import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;

public class LogicComponentLoader extends AbstractModelLoader {

	private static final Logger logger = TraceLoggerFactory.getLogger(LogicComponentLoader.class);
	
	/*
	 * 根据组件资源创建组件定义
	 */
	private IModel doModel(IModelResource resource) {
		// The resolver is looked up again on every load rather than kept in a field.
		IModelResourceResolver resolver = ModelResourceResolverFactory.getInstance().getResolver();
		IModel model = LogicComponentDefine.createDefine(resource,resolver);
		return model;
	}

	public IModel doLoad(IModelResource resource){
		// The placeholders are filled in array order: {0} is the class name, {1} the resource, and
		// {2} in the end message the result.
		logger.debug("begine execute {0}.doLoad({1}).",new Object[]{LogicComponentLoader.class.getName(),resource});
		IModel result = doModel(resource);
		logger.debug("end execute {0}.doLoad({1}),return {2}.",new Object[]{LogicComponentLoader.class.getName(),resource,result});
		return result;
	}
}
