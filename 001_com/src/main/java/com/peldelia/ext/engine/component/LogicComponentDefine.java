/*
 * Builds the definition of a logic component from its .eosComponentType descriptor, located
 * through an IModelResourceResolver either from a dotted component name or from a resource. Each
 * factory method sets the resolver, resource, name and paths, then calls init, which parses the
 * descriptor's service references into a default-reference map. newInstance hands that map to each
 * new LogicCompoment. Operations (logic flows) are loaded lazily: getOperation checks a cache, and
 * initOpt finds the flow file next to the descriptor and wraps it in an OperationAsyn. Because of
 * this, the resolver and componentPath must be set before getOperation is used.
 */
package com.peldelia.ext.engine.component;

import com.allavan.engine.component.ILogicComponent;
import com.allavan.engine.component.ILogicComponentDefine;
import com.allavan.engine.component.exception.LogicComponentException;
import com.allavan.engine.core.ProcessTypeHelper;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.runtime.resource.IContributionResource;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.engine.component.impl.IConst;
import com.peldelia.engine.component.impl.IModelResourceResolver;
import com.peldelia.engine.component.impl.LogicCompoment;
import com.peldelia.engine.component.impl.ModelResourceResolverFactory;
import com.peldelia.engine.component.impl.ReferenceModel;
import com.peldelia.ext.runtime.resource.model.IModel;
import com.peldelia.ext.runtime.resource.model.IModelResource;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LogicComponentDefine implements IModel, ILogicComponentDefine, Serializable {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = TraceLoggerFactory.getLogger(LogicComponentDefine.class);
	/**
	 * Descriptor suffix. Both createDefine overloads rely on it to build or check the descriptor
	 * path.
	 */
	public static String EOS_COMPONNET_TYPE = ".eosComponentType";
	private Class[] javaInterfaces = null;
	private Class implClass = null;
	private IModelResourceResolver resolver = null;
	private IContributionResource resource = null;
	private String componentName = null;
	private String componentPath = null;
	private String resourcePath = null;
	// 默认的reference
	private Map<String, ReferenceModel> defaultReference = new LinkedHashMap<String, ReferenceModel>();
	// operation cache
	private transient LinkedHashMap<String, Operation> operations = new LinkedHashMap<String, Operation>();
	
	/**
	 * Lists flow names from the descriptor's directory and loads each one through getOperation.
	 * Because the result is the cache's values, it also includes any operation cached earlier.
	 */
	public Collection<Operation> getAllOperations() {
		if (operations == null){
			operations = new LinkedHashMap<String, Operation>();
		}
		String[] result = getOperateNames();
		if (result != null) {
			Operation operation = null;
			for (String str: result) {
				operation = null;
				try {
					operation = getOperation(str);
				} catch (Throwable t) {
					logger.error("Get Operation {0} make an error", new Object[]{str});	
				}
				if (operation != null) {
					operations.put(str, operation);				
				}
			}
		}		
		return operations.values();				
	}
	
	/**
	 * Example: "a.b.Comp" gives path "a/b/Comp" and descriptor "a/b/Comp/Comp.eosComponentType". A
	 * name without dots, "Comp", gives "Comp/Comp.eosComponentType". A null resolver falls back to
	 * the factory default.
	 */
	public static LogicComponentDefine createDefine(String name, IModelResourceResolver resolver) {
		if (resolver == null) {
			resolver = ModelResourceResolverFactory.getInstance().getResolver();
		}
		String path = name.replace('.', '/');
		int slashIndex = path.lastIndexOf('/');
		String eosComponentTypePath = null;
		if (slashIndex != -1) {
			eosComponentTypePath = path.concat("/").concat(path.substring(slashIndex + 1)).concat(EOS_COMPONNET_TYPE);					
		} else {
			eosComponentTypePath = path.concat("/").concat(path).concat(EOS_COMPONNET_TYPE);
		}		
		IModelResource resource = resolver.findResourceByURI(eosComponentTypePath);
		// The descriptor must both resolve and exist; otherwise 16101006 is thrown with the probed
		// path.
		if (resource != null && resource.exists()) {
			LogicComponentDefine define = new LogicComponentDefine();
			define.resolver = resolver;
			define.setResource(resource);
			define.setComponentName(name);
			define.componentPath = path;
			define.resourcePath = eosComponentTypePath;
			define.init();
			return define;
		}
		throw new LogicComponentException(ExceptionConstant.LogicComponentException_16101006, new Object[]{eosComponentTypePath});
	}		
	
	public static LogicComponentDefine createDefine(IModelResource resource, IModelResourceResolver resolver) {
		String resourcePath = null;
		// Any exception here is wrapped as 16101008. That includes a null resolver or a null path,
		// which fails on replace.
		try {
			resourcePath = resolver.resourcePath(resource);
			resourcePath = resourcePath.replace('\\', '/');
		} catch (Exception e) {
			throw new LogicComponentException(ExceptionConstant.LogicComponentException_16101008, e);
		}
		// The path must end with the descriptor suffix and contain a slash; otherwise 16101007 is
		// thrown.
		if (!resourcePath.endsWith(EOS_COMPONNET_TYPE)) {
			throw new LogicComponentException(ExceptionConstant.LogicComponentException_16101007, new Object[]{resourcePath});
		}
		int slashIndex = resourcePath.lastIndexOf('/');
		if (slashIndex == -1) {
			throw new LogicComponentException(ExceptionConstant.LogicComponentException_16101007, new Object[]{resourcePath});
		}				
		// Example: "/a/b/Comp/Comp.eosComponentType" gives name "a.b.Comp" with the leading slash
		// dropped, while componentPath keeps it as "/a/b/Comp".
		String componentName = resourcePath.substring(0, slashIndex);
		if (componentName.startsWith("/")) {
			componentName = componentName.substring(1);
		}
		componentName = componentName.replace('/', '.');
		String componentPath = resourcePath.substring(0, slashIndex);
		LogicComponentDefine define = new LogicComponentDefine();
		define.resolver = resolver;
		define.setResource(resource);
		define.setComponentName(componentName);
		define.componentPath = componentPath;
		define.resourcePath = resourcePath;
		define.init();
		return define;
	}		
	
	public ILogicComponent newInstance() {
		// Each call returns a new component bound to this definition.
		LogicCompoment component = new LogicCompoment(this);
		component.setAllDefaultReferences(defaultReference);
		return component;
	}

	public void init() {
		read_eosComponentType();
	}

	private void read_eosComponentType() {
		InputStream in = null;
		try {
			in = resource.getInputStream();
			Document doc = XmlUtil.parseStream(in);
			// The path is taken relative to the descriptor's root element.
			NodeList nodes = XmlUtil.findNodes(doc.getDocumentElement(), "serviceReferences/serviceReference");
			int length = 0;
			if (nodes != null && (length = nodes.getLength()) > 0) {
				for (int i = 0; i < length; i++) {
					Element e = (Element) nodes.item(i);
					String refName = e.getAttribute(IConst.EOSCOMPONENTTYPE_REFERENCENAME);
					String defaultValue = e.getAttribute(IConst.EOSCOMPONENTTYPE_DEFAULTVALUE);
				    String refType = e.getAttribute(IConst.EOSCOMPONENTTYPE_REFERENCETYPE);
					String policyName = e.getAttribute(IConst.EOSCOMPONENTTYPE_POLICYNAME);				    
					// getAttribute returns an empty string for a missing attribute.
					if (refType == null || refType.length() == 0){
						refType = IConst.DEFAULT_REFERENCE_TYPE_LOCAL;
					}
					if (refName != null && defaultValue != null) {
						try {
							defaultReference.put(refName, new ReferenceModel(refType, defaultValue, policyName));
						} catch (Throwable t) {
							logger.error("failed to set default reference:" + defaultValue, t);
						}
					}
				}
			}
		} catch (Exception e) {
			logger.warn("Resource[{0}] read error!", new Object[] { resource.getPath() }, e);
		} finally {
			IOUtils.closeQuietly(in);
		}
	}
	
	/**
	 * Treats resource.getPath() as a filesystem path and lists the directory that holds the
	 * descriptor. Returns null when there is no path, no slash, or no such directory.
	 */
	public String[] getOperateNames() {
		
		String path = this.resource.getPath();
		if (path == null || path.length() <= 0){
			return null;
		}
		path = path.replace('\\', '/');
		int index = path.lastIndexOf('/');
		if (index == -1){
			return null;
		}
		path = path.substring(0, index);
		
		File file = new File(path);
		if (!file.exists()){
			return null;
		}
		
		if(!file.isDirectory()){
			return null;
		}
		
		String[] allFile = file.list();
		List<String> result = new ArrayList<String>();
		if (allFile != null){
			for(int i=0;i<allFile.length;i++){
				if (allFile[i] != null){	
					String fileName = allFile[i];
					// For each file, the first biz process type suffix that matches is stripped
					// and the name kept once. For example, "save" with two different suffixes
					// yields one "save". Files matching no suffix are ignored.
					String[] types = ProcessTypeHelper.getBizProcessTypes();
					for (String type: types){
						if(fileName.endsWith(type)) {
							fileName = fileName.substring(0, fileName.length() - type.length());
							if (!result.contains(fileName)){
								result.add(fileName);
							}
							break;
						}
					}						
				}
			}
			String[] resultOperation = new String[result.size()];
			result.toArray(resultOperation);
			
			return resultOperation;
		}
		
		return null;
	}

	// 属性
	public String[] getPropertyNames() {
		return null;
	}

	public String[] getReferenceNames() {
		return null;
	}

	/**
	 * On a cache miss, initOpt either returns an operation or throws. A failed lookup therefore
	 * leaves nothing cached.
	 */
	public Operation getOperation(String name) {
		Operation operation = null;
		if (operations == null){
			operations = new LinkedHashMap<String, Operation>();
		}
		operation = operations.get(name);
		if (operation == null) {
			operation = initOpt(name);
			operations.put(name, operation);
		}
		return operation;		
	}

	/**
	 * Probes componentPath + "/" + name + each type in turn, for example "a/b/Comp/save" plus a
	 * suffix. The first non-null resource wins. If none is found, the exception reports the last
	 * path probed.
	 */
	private Operation initOpt(String name) {
		IModelResource resource = null;
		String fullPath = null;
		String[] types = ProcessTypeHelper.getBizProcessTypes();
		for (String type: types){
			fullPath = componentPath.concat("/").concat(name).concat(type);
			resource = resolver.findResourceByURI(fullPath);
			if (resource != null){
				break;
			} 
		}
		if (resource == null){
			throw new LogicComponentException(ExceptionConstant.LogicComponentException_16101009, "LogicFlow: " + fullPath + " not exist.", new Object[] { name });
		}
		OperationAsyn operation = new OperationAsyn(this);
		operation.init(name, resource);
		return operation;
	}	
	public IContributionResource getResource() {
		return resource;
	}

	public void setResource(IContributionResource resource) {
		this.resource = resource;
	}
			
	public String getComponentName() {
		return componentName;
	}
	
	public IModelResourceResolver getResolver() {
		return resolver;
	}

	public void setResolver(IModelResourceResolver resolver) {
		this.resolver = resolver;		
	}

	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	public String getComponentPath() {
		return componentPath;
	}

	public String getResourcePath() {
		return resourcePath;
	}
}
