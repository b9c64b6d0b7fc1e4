/*
 * Turns .biz and .flow model resources into generated, compiled Java classes and wraps each loaded
 * class in a BLProxy or PageflowProxy. create maps a dotted qName to a resource path and looks it
 * up, then hands off to createByResource. createByResource works out the type and class name, lets
 * only one thread at a time build a given class file through the shared buildingProxy set, and
 * recompiles via compile_load_class when forced or when the class is stale. It then loads the
 * class and fills the proxy's fields. createBatch runs the same path over every matching file
 * under a directory, and the static helpers convert between qNames, paths and class names.
 */
package com.peldelia.engine.core.impl.process;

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
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.runtime.resource.model.IModelResource;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.io.IOUtils;

/**
 * 代理类生成工厂类. 调用该类的 create 方法生成代理类.
 */
public class ProxyFactoryImpl {
	private static ReentrantLock lock = new ReentrantLock();
	/**
	 * Holds the class-file paths being built right now, and is also the monitor that waiting
	 * threads sleep on.
	 */
	private static Set<String> buildingProxy = Collections.synchronizedSet(new HashSet<String>());

	/**
	 * 代理类生成时使用的Logger.
	 */
	private static final Logger logger = TraceLoggerFactory
			.getLogger(ProxyFactoryImpl.class);

	/**
	 * 根据等到的资源文件生成目标的代理类.
	 */
	public  static AbstractProxy createByResource(IModelResource resource, String qName,
			                             ConfigurationBean configBean, IResourceResolver resourceResolver) {
		if (logger.isDebugEnabled()) {
			if (resource  == null)
				logger.debug("createByResource:[{0}],the URI is \"{1}\"", new Object[]{qName, "NULL"});
			else
				logger.debug("createByResource:[{0}],the URI is \"{1}\"", new Object[]{qName, resource.getPath()});
		}
		
		// Callers may pass null for the resolver or the configuration, and the factory defaults
		// are used instead.
		if (resourceResolver == null)
			resourceResolver = ResourceResolverFactory.getInstance().getResolver();
		
		if (configBean == null)
			configBean = ConfigurationBeanFactory.getInstance().getBean();

		// 生成目标类.
		String fullPath = null;
		// Any failure reading the URI is wrapped in a ClassBuildException carrying the resource,
		// including the NullPointerException raised when resource is null.
		try {
			fullPath = resource.getURI();
		}
		catch(Exception e) {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100018, new Object[] { resource }, e);
		}
		
		// 避免由于未指定需要加载资源的完整名造成无法定位资源的问题. 
		if(qName == null || qName.trim().length() == 0)
			qName = fullPath2QName(fullPath);

        /**
		 * 源文件的扩展名.
		 */
        String type = "";
        
		// 检查源文件扩展名.
        if(qName.endsWith(".biz"))
        	type = "biz";
        else if(qName.endsWith(".flow"))
        	type = "flow";
        else if(qName.endsWith(".biz".concat("x"))) {
        	// A trailing "x" gives the same type and is dropped, so "demo.bizx" becomes "demo.biz"
        	// and maps to the same class name as the plain form.
        	type = "biz";
        	qName =  qName.substring(0, qName.length() - 1);
        }
        else if(qName.endsWith(".flow".concat("x"))){
        	type = "flow";
        	qName = qName.substring(0, qName.length() - 1);
        }
		else {
			// Any other extension is rejected before anything is written to the output directory.
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100010, new Object[]{"[" + qName + "]"});
		}
		// 根据源文件完整名称生成所需的目标类名称.
		String className = qName2ClassName(qName);
		 
		AbstractProxy proxy = null;
		
		// 这里需要对生成的目标类进行判别.
		// 需要进行判别是从源文件进行重新生成，还是使用已经生成好的类进行加载.
		
		// 检查编译输出目录配置.
		if(configBean.getOutPaths().size() <= 0) { 
			// At least one output path is required, but only the first one is used.
			logger.error("must have at least one output path:{0}", new Object[]{configBean});
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100011, new Object[]{"please assure out dictionary at least exist one"});
		}
				
		// 编译后class路径.
		String outPath = (String) configBean.getOutPaths().get(0);
		// 判断编译输出目录是否存在, 文件是否过期, 再决定重新编译.
		File outFile = new File(outPath);
		// mkdirs also creates missing parent directories.
		if (!outFile.exists()){
			outFile.mkdirs();
		}
		
		// For example, outPath "/out" and className "a.b.demo_biz" give "/out/a/b/demo_biz.class".
		String classFile = outPath.concat("/")
				.concat(className.replace('.','/')).concat(".class");
		
		// 同一个class文件同时只允许一个线程构建.
		synchronized(buildingProxy) {
			// wait releases the monitor while sleeping. Removing a path does not notify, so
			// waiters recheck at most every 666 ms. An interrupt ends the wait, and the thread
			// goes on to claim the path.
			while(buildingProxy.contains(classFile)){
				try {
					buildingProxy.wait(666);
				} catch (InterruptedException e1) {
					break;
				}
			}
			// The path is claimed inside the same synchronized block as the check, so no two
			// threads can both pass the check and build the same file.
			buildingProxy.add(classFile);
		}
		
		try {
			// A rebuild happens only when the configuration forces it or isCompile finds the class
			// missing or older than the resource.
			if(configBean.isForceCompile() || isCompile(resource, classFile)) {
				compile_load_class(resource, configBean, type, className);
			}
		}
		finally {
			// The claim is released in finally, so a failed compile does not leave later callers
			// waiting on this path.
			buildingProxy.remove(classFile);
		}
		 
		// 加载类文件(包括已经生成了对应的类文件情况).
		DirClassLoader classLoader = ClassLoaderHelper.initClassLoader(configBean);
		Class targetClass = classLoader.findClass(className);
		// type can only be "biz" or "flow" here, because every other extension threw above.
		if("biz".equals(type))
			proxy = new BLProxy(qName, targetClass);
		else if("flow".equals(type))
			proxy = new PageflowProxy(qName, targetClass);
		
		// Set方式加载代理类信息.
		proxy.targetClassName = className;
		proxy.config = configBean;
		proxy.resource = resource;
		proxy.resourcePath = fullPath;
		// This path is relative to the output root and starts with a slash, e.g.
		// "/a/b/demo_biz.class".
		proxy.targetClassFile = "/".concat(className.replace('.', '/')).concat(".class");
		proxy.classLoader = classLoader;
		
		return proxy;
	}
	
	/**
	 * 代理类生成器. 生成一个目录内所有源文件对应的代理类.
	 * 
	 * @param dir 待处理代理源文件的所在目录的完整物理路径.
	 * @param configBean 类构建器的配置信息.
	 * @return 处理结果.
	 */
	public static String[] createBatch(String dir,
			                             ConfigurationBean configBean) {
		// A null dir, a missing dir or a plain file gives an empty array instead of an exception.
		if (dir == null) {
			logger.error("Batch compile dir is null.");
			return new String[0];
		}

		File file = new File(dir);
		if (!file.exists() || file.isFile()) {
			logger.error("Batch compile dir is not exists or not a directory.");
			return new String[0];
		}
		IResourceResolver resourceResolver = ResourceResolverFactory.getInstance()
				.getResolver();

		if (configBean == null)
			configBean = ConfigurationBeanFactory.getInstance().getBean();

		// Slots in results follow the order of allFileURI. A success leaves its slot null, so with
		// three files where only the second fails, the result is [null, message, null].
		List<String> allFileURI = getAllFileURI(file, dir);
		int i = 0;
		String[] results = new String[allFileURI.size()];
		for (String uri : allFileURI) {
			IModelResource resource = resourceResolver.findResource(uri);
			if (resource == null) {
				logger.warn("requested resource not exists, the requested resource is: "
						+ uri + ".");
				results[i] = "requested resource not exists, the requested resource is: "
						+ uri + ".";
				i++;
			} else {
				try {
					createByResource(resource, null,
							configBean, resourceResolver);
					i++;
				} catch (Throwable t) {
					// Throwable is caught so that one bad file does not stop the rest of the
					// batch.
					results[i] = t.getMessage();
					i++;
				}
			}
		}

		return results;

	}

	/**
	 * 根据qName创建一个代理类.
	 * 
	 * @param qName 待创建的目标类的完整资源名称. 如: "demo.flow" 或者 "demo.biz"
	 * @param configBean 类构建器配置信息.
	 * @return 代理对象. 注意如果构建过程发生异常情况抛出异常
	 */
	public static AbstractProxy create(String qName, ConfigurationBean configBean,
			IResourceResolver resourceResolver) {
		if (logger.isDebugEnabled()) {
			logger.debug("create:[{0}].", new Object[]{qName});
		}

		if(resourceResolver == null) {
			resourceResolver = ResourceResolverFactory.getInstance().getResolver();
		}
	
		if(configBean == null)
			configBean = ConfigurationBeanFactory.getInstance().getBean();
		
		// 计算实际资源名称. 为了保证资源名称上的分隔符采用标准的"/"格式,
		// 因此需要将引擎中资源名称使用的"."作为分隔符的情况统一转换一下.
		String fullPath = qName2FullPath(qName);

		// 获取源文件资源.
		IModelResource resource = resourceResolver.
			findResource(fullPath);
		
		// An unknown resource fails here. The caller's qName is passed through unchanged, so
		// createByResource does not rebuild it from the path.
		if(resource == null) {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100012,
					new Object[]{"[" + qName + "]"});
		}
		
		// 处理资源.
		return createByResource(resource, qName, configBean, resourceResolver);
	}

	/**
	 * 获取一个目录中所有可以生成代理类的文件的URI.
	 * @param file 待搜索的目录对象.
	 * @param dir 待搜索的目录的完整路径.
	 * @return 所有可以生成代理类的文件的URI.
	 */
	private static List<String> getAllFileURI(File file, String dir) {
		List<String> tmpFileList = new ArrayList<String>();
		FilenameUtil.getAllFileNames(file, tmpFileList);
		List<String> fileList = new ArrayList<String>();
		for(String str : tmpFileList) {
			if (str != null && str.length() > 0
					&& (str.endsWith(".biz")
							|| str.endsWith(".biz".concat("x"))
							|| str.endsWith(".flow")
							|| str.endsWith(".flow".concat("x")))) {
				// The directory prefix is cut off and separators are normalised, so dir
				// "/data/src" and "/data/src\a\demo.biz" give "a/demo.biz".
				String tmp = str.substring(dir.length());
				tmp = tmp.replace('\\', '/');
				// 去掉"/".
				if(tmp.charAt(0) == '/')
					tmp = tmp.substring(1);
				
				fileList.add(tmp);
			}
		}
		
		return fileList;
	}
	
	/**
	 * 根据给定的资源完整名称，生成对应的资源路径.
	 */
	public static String qName2FullPath(String qName) {
		// 首先提取出需要处理的资源的扩展名, 并且去掉名称之后. 这样就可以获得资源完整物理路径.
		int op = qName.lastIndexOf('.');
		// Only dots before the last one become slashes: "a.b.demo.flow" gives "a/b/demo.flow". A
		// qName without '.' makes substring throw.
		String name = qName.substring(0, op);
		String type = qName.substring(op + 1);
		
		// 在这里进行分割.
		return name.replace('.', '/').concat(".").concat(type);
	}
	
	/**
	 * 根据给定的资源完整名称，生成对应的类名.
	 */
	public static String qName2ClassName(String qName) {
		// 首先提取出需要处理的资源的扩展名, 并且去掉名称之后. 这样就可以获得类代理完整名称.
		int op = qName.lastIndexOf('.');
		// The last '.' becomes "_", and slashes become dots. Both "a/b/demo.biz" and
		// "a.b.demo.biz" give "a.b.demo_biz".
		String name = qName.substring(0, op);
		String type = qName.substring(op + 1);

		// 前面的包名进行分割, 而文件名称与后缀之间使用"_"分割.
		return name.replace('/', '.').concat("_").concat(type);
	}

	/**
	 * 将资源的物理路径转换为逻辑路径(即用于class类名命名的路径).
	 * 
	 * @param fullPath 资源的物理路径.
	 * @return 返回对应的逻辑路径.
	 */
	public static String fullPath2QName(String fullPath) {
		// Example: "/a/b/demo.bizx" loses the "x" and the leading slash, then becomes
		// "a.b.demo.biz".
		if(fullPath.endsWith(".biz".concat("x")))
			fullPath = fullPath.substring(0, fullPath.length() - 1);
		else if(fullPath.endsWith(".flow".concat("x")))
			fullPath = fullPath.substring(0, fullPath.length() - 1);
		
		// 出去起点的"/"
		if(fullPath.startsWith("/"))
			fullPath = fullPath.substring(1);
		
		// 首先提取出需要处理的资源的扩展名, 并且去掉名称之后. 这样就可以获得类代理完整名称.
		int op = fullPath.lastIndexOf('.');
		
		// A path with no '.' left is returned as it stands after the slash is stripped.
		if(op == -1)
			return fullPath;
		
		String name = fullPath.substring(0, op);
		String type = fullPath.substring(op + 1);

		// 前面的包名进行分割, 如果资源没有添加".",则. 不作处理.
		return name.replace('/', '.').concat(".").concat(type);
	}

	/**
	 * Parses the resource with the builder that matches the type, generates Java source, compiles
	 * it into the configured output, then writes the merged SMAP and removes intermediate files
	 * the configuration says not to keep. From createByResource, type is always "biz" or "flow".
	 */
	public static AbstractClassBuilder compile_load_class(IModelResource resource,
			ConfigurationBean config,
			String type,
			String className) {
		// 根据配置信息, 读取源文件.
		String javaCode = "";
		InputStream xmlStream = null;
		AbstractClassBuilder builder = null;
		try {
			xmlStream = resource.getInputStream();
			if("biz".equals(type)) {
				TBusinessLogic process = EMFHelper
						.loadBL(xmlStream);
				String tmp = className;
				// The builder gets the dotted resource name back: "a.b.demo_biz" becomes
				// "a.b.demo.biz".
				if(tmp.endsWith("_biz")) {
					tmp = className.substring(0, className.length() - 4) + "." + className
							.substring(className.length() - 3);
				}
				
				builder = new BLClassBuilder();
				builder.setBuilderResource(resource);
				javaCode = builder.buildString(process, tmp);
			}
			else if("flow".equals(type)) {
				TPageFlow pageFlow = EMFHelper
						.loadPageflow(xmlStream);
				String tmp = className;
				// Same as for biz, with a four-letter suffix: "a.b.demo_flow" becomes
				// "a.b.demo.flow".
				if(tmp.endsWith("_flow")) {
					tmp = className.substring(0, className.length() - 5) + "." + className
							.substring(className.length() - 4);
				}
				builder = new PageflowClassBuilder();
				builder.setBuilderResource(resource);
				javaCode = builder.buildString(pageFlow, tmp);
			}
			
			// names[0] is the generated source file (deleted below unless keepGen is set), and
			// names[1] is the file the SMAP is merged into.
			String[] names = ClassLoaderHelper.compileJavaCode2Class(config, javaCode, className);
			
			// 增加EOS模版的映射.
			builder.smapBuilder.parseSourceFile(names[0]);
			// The SMAP comes from parsing the generated source. It is merged into names[1] and
			// also written to its own file, which is deleted unless keepSMAP is set.
			String smap  = builder.smapBuilder.toString();
			
			// 合并SMAP.
			EngineHelper.mergeSMap(names[1], smap);
			String smapName = ClassLoaderHelper.writeSMAP2File(config, smap, className);
			
			// 是否保留SMAP文件.
			if(!config.isKeepSMAP()) {
				File file = new File(smapName);
				if(file.exists()){
					file.delete();
				}
			}
			
			// 是否保留源文件.
			if(!config.isKeepGen()) {
				File file = new File(names[0]);
				if(file.exists()){
					file.delete();
				}
			}
			return builder;
		}
		catch(Exception e) {
			// Every failure, including parse and compile errors, becomes a ClassBuildException
			// with the same code; only the message depends on the type.
			if("biz".equals(type))
				throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100009,
						"Business logicFlow:" + resource.getURI() + " load failed.", 
						new Object[]{"[" + resource.getURI() + "]"}, e);	
			else
				throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100009,
						"PageFlow:" + resource.getURI() + " loaded fail.", 
						new Object[]{"[" + resource.getURI() + "]"}, e);	
		}
		finally {
			// The source stream is closed on both success and failure.
			IOUtils.closeQuietly(xmlStream);
		}
	}
	
	/**
	 * 是否需要重新编译成Class文件.
	 */
	public static boolean isCompile(IModelResource resource, String classFile) {
		// A rebuild is needed when the class file is missing, or when the resource's timestamp is
		// strictly later than the class file's (a resource at 2000 against a class at 1500 returns
		// true).
		File file = new File(classFile);
		if(file.exists()){
			long classUpdateTime = file.lastModified();
			return resource.getLastModified() > classUpdateTime;
		}
		
		return true;
	}
}
