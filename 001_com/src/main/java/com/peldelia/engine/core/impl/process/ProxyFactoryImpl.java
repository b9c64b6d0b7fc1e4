/*
 * Turns model resource files into proxies for business-logic or page-flow classes.
 * createByResource gets the qualified name's suffix, uses it to choose "biz" or "flow", and, when
 * forced or when the class file is missing or stale, generates and compiles Java source into the
 * first output path. It then loads the class through a DirClassLoader and wraps it in a BLProxy or
 * PageflowProxy. create starts from a qualified name and createBatch from every model file under a
 * directory. Both go through createByResource. The buildingProxy set keeps two threads off the
 * same class file, and compile_load_class is synchronized on the class. The static helpers convert
 * between resource path, qualified name and class name.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.engine.core.ProcessTypeHelper;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.allavan.system.utility.FilenameUtil;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.build.AbstractClassBuilder;
import com.peldelia.engine.core.impl.build.BLClassBuilder;
import com.peldelia.engine.core.impl.build.PageflowClassBuilder;
import com.peldelia.engine.core.impl.component.IResourceResolver;
import com.peldelia.engine.core.impl.component.ResourceResolverFactory;
import com.peldelia.engine.core.impl.helper.EMFHelper;
import com.peldelia.engine.core.impl.load.ClassLoaderHelper;
import com.peldelia.engine.core.impl.load.ConfigurationBean;
import com.peldelia.engine.core.impl.load.ConfigurationBeanFactory;
import com.peldelia.engine.core.impl.load.DirClassLoader;
import com.peldelia.engine.core.impl.load.ManualCompileFlag;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.runtime.resource.model.IModelResource;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.IOUtils;

public class ProxyFactoryImpl {

    // 用来存放正在创建的类，防止同时有两个线程在创建

    private static Set<String> buildingProxy = Collections
            .synchronizedSet(new HashSet<String>());

    private static final Logger logger = TraceLoggerFactory
            .getLogger(ProxyFactoryImpl.class);

    /**
     * A null resolver or config falls back to the factory defaults. A null resource is only logged
     * at debug level, then resource.getURI() throws inside the try and the error surfaces as
     * ClassBuildException 16100018.
     */
    public static AbstractProxy createByResource(IModelResource resource,
            String qName, ConfigurationBean configBean,
            IResourceResolver resourceResolver) {
        if (logger.isDebugEnabled()) {
            if (resource == null) {
                logger.debug("createByResource:[{0}],the URI is \"{1}\"",
                        new Object[] { qName, "NULL" });
            } else {
                logger.debug("createByResource:[{0}],the URI is \"{1}\"",
                        new Object[] { qName, resource.getPath() });
            }
        }
        if (resourceResolver == null) {
            resourceResolver = ResourceResolverFactory.getInstance()
                    .getResolver();
        }
        if (configBean == null) {
            configBean = ConfigurationBeanFactory.getInstance().getBean();
        }

        String fullPath = null;
        try {
            fullPath = resource.getURI();
        } catch (Exception e) {
            throw new ClassBuildException(
                    ExceptionConstant.CLASSBUILD_16100018,
                    new Object[] { resource }, e);
        }
        // A null or blank qName is derived from the resource URI, for example "/a/b/c.t" becomes
        // "a.b.c.t".
        if (qName == null || qName.trim().length() == 0) {
            qName = fullPath2QName(fullPath);
        }
        // 严格按bl、flow顺序判别是否需要生成类代码
        String type = null;
        String[] bizTypeArray = ProcessTypeHelper.getBizProcessTypes();
        for (String bizType : bizTypeArray) {
            if (qName.endsWith(bizType)) {
                type = "biz";
                if (qName.endsWith("x")) {
                    qName = qName.substring(0, qName.length() - 1);
                }
                break;
            }
        }

        if (type == null) {
            String[] pageFlowTypes = ProcessTypeHelper.getPageFlowProcessTypes();
            for (String pageFlowType : pageFlowTypes) {
                if (qName.endsWith(pageFlowType)) {
                    type = "flow";
                    if (qName.endsWith("x")) {
                        qName = qName.substring(0, qName.length() - 1);
                    }
                    break;
                }
            }
        }
        // The name matched no registered type, so no builder can be chosen.
        if (type == null) {
            throw new ClassBuildException(
                    ExceptionConstant.CLASSBUILD_16100010,
                    new Object[] { "[" + qName + "]" });
        }

        String className = qName2ClassName(qName);
        AbstractProxy proxy = null;
        // 控制并发创建
        if (configBean.getOutPaths().size() <= 0) {
            logger.error("must have at least one output path:{0}",
                    new Object[] { configBean });
            throw new ClassBuildException(
                    ExceptionConstant.CLASSBUILD_16100011,
                    new Object[] { "please assure out dictionary at least exist one" });
        }
        String outPath = (String) configBean.getOutPaths().get(0);
        File outFile = new File(outPath);
        if (!outFile.exists()) {
            outFile.mkdirs();
        }
        // Example: outPath "/out" and className "a.b.c_flow" give "/out/a/b/c_flow.class", the key
        // for buildingProxy and the file checked by isCompile.
        String classFile = outPath.concat("/").concat(
                className.replace('.', '/')).concat(".class");
        // Waits while another thread holds the same class file. On interrupt the loop exits and
        // the path is added anyway.
        synchronized (buildingProxy) {
            while (buildingProxy.contains(classFile)) {
                try {
                    buildingProxy.wait(666);
                } catch (InterruptedException e) {
                    break;
                }
            }
            buildingProxy.add(classFile);
        }
        try {
            // Compiles when forced globally, forced by this config, or when isCompile reports a
            // missing class file or a different timestamp.
            if (ManualCompileFlag.isForceCompile()
                    || configBean.isForceCompile()
                    || isCompile(resource, classFile)) {
                compile_load_class(resource, configBean, type, className);
            }
        } finally {
            // Runs on success and on failure, so a failed build does not block later callers on
            // the same path. A compile exception still propagates, and no proxy is created.
            buildingProxy.remove(classFile);
        }
        // Loading happens outside the build lock, after any compile has written the class file to
        // the output path.
        DirClassLoader classLoader = ClassLoaderHelper
                .initClassLoader(configBean);
        Class targetClass = classLoader.findClass(className);

        if ("biz".equals(type)) {
            proxy = new BLProxy(qName, targetClass);
        } else if ("flow".equals(type)) {
            proxy = new PageflowProxy(qName, targetClass);
        }

        // proxy is non-null here because type is either "biz" or "flow"; an unmatched name already
        // threw. targetClassFile is relative to the output root, for example "/a/b/c_flow.class".
        proxy.targetClassName = className;
        proxy.config = configBean;
        proxy.resource = resource;
        proxy.resourcePath = fullPath;
        proxy.targetClassFile = "/".concat(className.replace('.', '/')).concat(
                ".class");
        proxy.classLoader = classLoader;
        return proxy;
    }
    
    /**
     * 从指定的配置文件目录下，批量生成bl和flow代码
     * @param dir 配置文件所在的目录，\及/两种分隔符都可以识别
     * @param configBean 配置信息
     * @return 每个文件的错误信息，成功的为null
     */
    public static String[] createBatch(String dir, ConfigurationBean configBean){
    	if(dir == null){
    		logger.error("Batch compile dir is null.");
    		return new String[0];
    	}
    	File file = new File(dir);
    	if(!file.exists() || file.isFile()){
    		logger.error("Batch compile dir is not exists or not a directory.");
    		return new String[0];
    	}
    	
    	IResourceResolver resourceResolver = ResourceResolverFactory.getInstance()
		.getResolver();
    	
    	if (configBean == null) {
    		configBean = ConfigurationBeanFactory.getInstance().getBean();
    	}
    	
    	// Relative, '/'-separated URIs of every file under dir whose name ends with a registered
    	// process type.
    	List<String> allFileURI = getAllFileURI(file, dir);
    	
    	int i = 0;
    	String [] results = new String[allFileURI.size()];
    	for(String uri : allFileURI){
    		// A resource the resolver cannot find is recorded as an error, and the batch moves on
    		// to the next file.
    		IModelResource resource = resourceResolver.findResource(uri);
    		if(resource == null){
    			logger.warn("requested resource not exists, the requested resource is: " + uri + ".");
    			results[i] = "requested resource not exists, the requested resource is: " + uri + ".";
    			i++;
    			continue;
    		}
    		
    		// The config and resolver are passed through, and a null qName makes createByResource
    		// derive it from the URI. Throwable is caught so that one failing file does not stop
    		// the batch.
    		try{
    			createByResource(resource, null, configBean, resourceResolver);
    			i++;
    		}catch(Throwable t){
    			results[i] = t.getMessage();
    			i++;
    		}
    	}
    	return results;
    }

    /**
     * The qualified name is turned into a path, for example "a.b.order.t" becomes "a/b/order.t".
     * That path is looked up with the resolver, and an unknown path throws ClassBuildException
     * 16100012 before any build starts.
     */
    public static AbstractProxy create(String qName,
            ConfigurationBean configBean, IResourceResolver resourceResolver) {
        if (logger.isDebugEnabled()) {
            logger.debug("create:[{0}].", new Object[] { qName });
        }
        if (resourceResolver == null) {
            resourceResolver = ResourceResolverFactory.getInstance()
                    .getResolver();
        }
        if (configBean == null) {
            configBean = ConfigurationBeanFactory.getInstance().getBean();
        }
        String fullPath = qName2FullPath(qName);

        IModelResource resource = resourceResolver.findResource(fullPath);
        if (resource == null) {
            throw new ClassBuildException(
                    ExceptionConstant.CLASSBUILD_16100012,
                    new Object[] { "[" + qName + "]" });
        }
        return createByResource(resource, qName, configBean, resourceResolver);
    }

    /**
     * Keeps only names ending with a registered type, removes the dir prefix by length, turns '\'
     * into '/' and drops one leading '/'. Example: dir "C:\m" and file "C:\m\a\b.t" give "a/b.t".
     */
    private static List<String> getAllFileURI(File file, String dir) {
    	List<String> tmpFileList = new ArrayList<String>();
    	FilenameUtil.getAllFileNames(file, tmpFileList);
    	List<String> fileList = new ArrayList<String>(); 
    	for(String fileName : tmpFileList){
        	if(fileName != null && fileName.length() > 0){
            	String[] types = ProcessTypeHelper.getProcessTypes();
            	for(String type : types){
            		if(fileName.endsWith(type)){
            			// Assumes every collected name begins with the exact dir string that was
            			// passed in.
            			String tmp = fileName.substring(dir.length());
            			tmp = tmp.replace('\\', '/');
            			if(tmp.charAt(0) == '/')
            				tmp = tmp.substring(1);
            			fileList.add(tmp);
            			break;
            		}
            	}
        	}
    	}
    	return fileList;
	}

	/**
	 * Only the dots before the last one become '/'. The qName must contain a dot; otherwise
	 * substring(0, -1) throws StringIndexOutOfBoundsException.
	 */
	public static String qName2FullPath(String qName) {
        // Return string should be : x/y/z.type
        int dotIndex = qName.lastIndexOf('.');
        String name = qName.substring(0, dotIndex);
        String type = qName.substring(dotIndex + 1);

        return name.replace('.', '/').concat(".").concat(type);
    }

    /**
     * 把 x.y.z.type 转换为类名 x.y.z_biz 或 x.y.z_flow
     * 参见<code>compile_load_class</code>
     * 
     * @param qName
     * @return
     */
    public static String qName2ClassName(String qName) {
        // Return string should be : x.y.z_type
        int dotIndex = qName.lastIndexOf('.');
        String name = qName.substring(0, dotIndex);
        String type = qName.substring(dotIndex + 1);

        // Registered types are compared with a leading dot added to the extension. If neither list
        // matches, the extension is kept as it is, for example "a.b.c.q" becomes "a.b.c_q".
        boolean found = false;
        String[] bizTypes = ProcessTypeHelper.getBizProcessTypes();
        for (String t : bizTypes) {
            if (t.equals("." + type)) {
                type = "biz";
                found = true;
                break;
            }
        }

        if (!found) {
            String[] pageFlowTypes = ProcessTypeHelper
                    .getPageFlowProcessTypes();
            for (String t : pageFlowTypes) {
                if (t.equals("." + type)) {
                    type = "flow";
                    break;
                }
            }
        }

        // Only '/' is replaced, because the name part was already dot-separated in a qualified
        // name.
        return name.replace('/', '.').concat("_").concat(type);
    }

    /**
     * A trailing 'x' is removed only when the path ends with a registered type. Example:
     * "/a/b/c.t" becomes "a.b.c.t", and a path without a dot is returned after only the leading
     * '/' is removed.
     */
    public static String fullPath2QName(String fullPath) {
        // Return string should be : x.y.z.type
        String[] soruceTypes = ProcessTypeHelper.getProcessTypes();
        for (String type : soruceTypes) {
            if (fullPath.endsWith(type)) {
                if (fullPath.endsWith("x")) {
                    fullPath = fullPath.substring(0, fullPath.length() - 1);
                }
                break;
            }
        }
        if (fullPath.startsWith("/")) {
            fullPath = fullPath.substring(1);
        }
        int dotIndex = fullPath.lastIndexOf('.');
        if (dotIndex == -1) {
            return fullPath;
        }
        String name = fullPath.substring(0, dotIndex);
        String type = fullPath.substring(dotIndex + 1);
        return name.replace('/', '.').concat(".").concat(type);
    }

    /**
     * Synchronized on the class, so at most one compile runs at a time across all resources, while
     * buildingProxy only groups callers of the same file. The builder gets the class name with its
     * "_biz" or "_flow" suffix turned back into a dot extension, for example "a.b.c_biz" becomes
     * "a.b.c.biz".
     */
    public static synchronized AbstractClassBuilder compile_load_class(
            IModelResource resource, ConfigurationBean configBean, String type,
            String className) {
    	String javaCode = "";
    	InputStream xmlStream = null;
    	AbstractClassBuilder builder = null;
    	try{
	        xmlStream = resource.getInputStream();
	        if ("biz".equals(type)) {        	
	            TBusinessLogic process = EMFHelper.loadBL(xmlStream);
	            String tmp = className;
	            if (tmp.endsWith("_biz")) {
	                tmp = className.substring(0, className.length() - 4) + "."
	                        + className.substring(className.length() - 3);
	            }
	            builder = new BLClassBuilder();        	
	            builder.setBuilderResource(resource);
	            javaCode = builder.buildString((TBusinessLogic)process, tmp);
	        } else if ("flow".equals(type)) {	        	
	            TPageFlow pageFlow = EMFHelper.loadPageflow(xmlStream);
	            String tmp = className;
	            if (tmp.endsWith("_flow")) {
	                tmp = className.substring(0, className.length() - 5) + "."
	                        + className.substring(className.length() - 4);
	            }
	            builder = new PageflowClassBuilder();
	            builder.setBuilderResource(resource);
	            javaCode = builder.buildString((TPageFlow)pageFlow, tmp);
	        }
	        
	        // From how they are used below, names[0] is the generated source file, which is parsed
	        // for SMAP data and deleted unless keepGen, and names[1] is the class file, which gets
	        // the merged SMAP.
	        String[] names = ClassLoaderHelper.compileJavaCode2Class(configBean,
	                javaCode, className, resource.getLastModified());
	        builder.smapBuilder.parseSourceFile(names[0]);
	        String smap = builder.smapBuilder.toString();
	        EngineHelper.mergeSMap(names[1], smap);
	        // 设置class文件和源文件的修改时间一致，SMAP的也和class保持一致
	        new File(names[1]).setLastModified(resource.getLastModified());
	        String smapName = ClassLoaderHelper.writeSMAP2File(configBean, smap,
	                className, resource.getLastModified());
	        // The SMAP is merged into the class file above, so the separate SMAP file is only kept
	        // on request.
	        if (!configBean.isKeepSMAP()) {
	            File file = new File(smapName);
	            if (file.exists())
	                file.delete();
	        }
	        if (!configBean.isKeepGen()) {
	            File file = new File(names[0]);
	            if (file.exists())
	                file.delete();
	        }
			return builder;
		}catch(Exception e){
            if ("biz".equals(type)) {
                throw new ClassBuildException(
                        ExceptionConstant.CLASSBUILD_16100009,
                        "Business logicFlow:" + resource.getURI() + " load failed.",
                        new Object[] { "[" + resource.getURI() + "]" }, e);
            } else {
                throw new ClassBuildException(
                        ExceptionConstant.CLASSBUILD_16100009, "PageFlow:"
                                + resource.getURI() + " loaded fail.",
                        new Object[] { "[" + resource.getURI() + "]" }, e);
            }  
		}finally {
            // Closes the model stream on every path, including after an exception.
            IOUtils.closeQuietly(xmlStream);
        }
    }

    /**
     * Equality, not ordering: a resource with any different modification time, older or newer,
     * triggers a rebuild. A missing class file always does.
     */
    public static boolean isCompile(IModelResource resource, String classFile) {
        File file = new File(classFile);
        if (file.exists()) {
            long classUpdateTime = file.lastModified();
            return (resource.getLastModified() != classUpdateTime);
        } else {
            return true;
        }
    }

}
