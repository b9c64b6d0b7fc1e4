/*
 * Creates component proxies and declarations by delegating to the implementation factory. The
 * single-item methods are wrapped in debug log lines. getInstance returns a new instance on every
 * call rather than a shared one, and each instance holds its own logger reference. Batch creation
 * takes a directory and a configuration bean and returns the string array produced by the
 * implementation.
 */
package com.peldelia.ext.engine.core;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.component.IResourceResolver;
import com.peldelia.engine.core.impl.load.ConfigurationBean;
import com.peldelia.engine.core.impl.process.ProxyFactoryImpl;
import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;

/**
 * 组件代理创建器, 提供组件代理的创建接口. 
 * 
 * 
 */
public class ProxyFactory {

	private Logger logger = TraceLoggerFactory.getLogger(ProxyFactory.class);
	
	private ProxyFactory(){
		
	}
	
	public static ProxyFactory getInstance(){
		return new ProxyFactory();
	}
	
	/**
	 * 创建组件声明.
	 * @param resource 组件定义文件
	 * @param qName 组件的qname
	 */
	public IModel createByResource(IModelResource resource,String qName){
		logger.debug("begin excute {0}.createByResource({1},{2})",new Object[]{ProxyFactory.class.getName(),resource,qName});
		
		IModel result = null;
		// Passes null for the last two arguments, so only the resource and the qName come from the
		// caller.
		result =  ProxyFactoryImpl.createByResource(resource, qName,null,null);
		
		logger.debug("end excute {0}.createByResource({1},{2}),return {3}",new Object[]{ProxyFactory.class.getName(),resource,qName,result});
		return result;
	}
	
	public IModel createByQName(String qName,ConfigurationBean configBean,IResourceResolver resourceResolver){
		IModel result = null;
		// Unlike createByResource, these log lines leave out the arguments and the result.
		logger.debug("begin excute {0}.createByQName",new Object[]{ProxyFactory.class.getName()});
		result = ProxyFactoryImpl.create(qName, configBean, resourceResolver);
		logger.debug("end excute {0}.createByQName",new Object[]{ProxyFactory.class.getName()});
		return result;
	}
	
	/*
	 * 批量生成依赖组件
	 */
	public String[] createBatch(String dir,ConfigurationBean configBean){
		return ProxyFactoryImpl.createBatch(dir,configBean);
	}
	
}
