/*
 * A runtime listener that, on start, stores the user configuration, builds the ConfigurationBean
 * used for compiling and loading generated code, and starts the page-flow timeout manager; stop
 * closes that manager. The bean's library path gathers user class-path entries, the platform's
 * j2ee, eos, 3rd and ext library trees, WEB-INF lib and classes, and application-server libraries.
 * Its source and output paths are the same generated-source directory.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.infra.config.Configuration;
import com.allavan.runtime.core.ApplicationContext;
import com.allavan.runtime.core.IRuntimeListener;
import com.allavan.runtime.core.RuntimeEvent;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.helper.ClassHelper;
import com.peldelia.engine.core.impl.load.ConfigurationBean;
import com.peldelia.engine.core.impl.load.ConfigurationBeanFactory;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * EngineStartUpListener
 */
public class EngineStartUpListener implements IRuntimeListener {

	private static final Logger logger = TraceLoggerFactory
			.getLogger(EngineStartUpListener.class);

	public void start(RuntimeEvent envent) {
		logger.trace("EngineStartUpListener.start() begine.");
		Configuration appConf = envent.getUserLocalConfiguration();
		EngineStartUpListener.load(appConf);
		PageflowIntanceTimeoutManager.init();
		logger.trace("EngineStartUpListener.start() end.");
	}

	public void stop(RuntimeEvent envent) {
		PageflowIntanceTimeoutManager.close();
	}

	private static void load(Configuration appConf) {
		// Stored before getUserClassPath and getUserSrcPath are called below.
		EngineAppConfig.INSTANCE.setConfiguration(appConf);

		String userClassPathStr = EngineAppConfig.INSTANCE.getUserClassPath();

		final List<String> libs = new ArrayList<String>();
		// 过滤时顺便把jar和zip文件收集到libs中
		FilenameFilter jarAndZipFilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				if (name.endsWith(".jar") || name.endsWith(".zip")) {
					libs.add(new File(dir, name).getAbsolutePath());
					return true;
				}
				return false;
			}
		};

		ConfigurationBean bean = new ConfigurationBean();
		if (userClassPathStr != null && !userClassPathStr.equals("")) {
			// Entries are split on ";" only, whatever the platform, e.g. "C:/cls;C:/lib/a.jar"
			// gives one directory and one jar; entries that are neither are skipped.
			String[] userClassPathes = userClassPathStr.split(";");
			for (int i = 0, length = userClassPathes.length; i < length; i++) {
				File userClass = new File(userClassPathes[i]);
				if (userClass.isDirectory()) {
					libs.add(userClass.getAbsolutePath());
					// A directory contributes itself and its direct jar and zip children only,
					// without recursion.
					userClass.list(jarAndZipFilter);
				} else if (userClass.isFile()) {
					if (userClass.getName().endsWith(".jar")
							|| userClass.getName().endsWith(".zip")) {
						// A jar or zip file is added as written, not made absolute.
						libs.add(userClassPathes[i]);
					}
				} else {
					// 都不是的话，则忽略此路径！
					continue;
				}
			}
		}
		bean.setUserLibPaths(libs);
		ApplicationContext app = ApplicationContext.getInstance();
		// Built from the EOS home, e.g. "/opt/h" gives "/opt/h/base/lib/j2ee" on Unix; each tree
		// is walked recursively.
		String j2eeLibPath = app.getEOS_HOME() + File.separator + "base"
				+ File.separator + "lib" + File.separator + "j2ee";
		addDirLibs(new File(j2eeLibPath), jarAndZipFilter);
		String eosLibPath = app.getEOS_HOME() + File.separator + "base"
				+ File.separator + "lib" + File.separator + "eos";
		addDirLibs(new File(eosLibPath), jarAndZipFilter);
		String thirdLibPath = app.getEOS_HOME() + File.separator + "base"
				+ File.separator + "lib" + File.separator + "3rd";
		addDirLibs(new File(thirdLibPath), jarAndZipFilter);
		String extLibPath = app.getEOS_HOME() + File.separator + "base"
				+ File.separator + "lib" + File.separator + "ext";
		addDirLibs(new File(extLibPath), jarAndZipFilter);
		String userSourcePath = EngineAppConfig.INSTANCE.getUserSrcPath();
		if (userSourcePath == null || userSourcePath.equals("")) {
			// A relative name, including this default, is resolved under the application work
			// path; an absolute one is used as given.
			userSourcePath = "pageflow_src";
		}
		String applicationPath = app.getApplicationWorkPath();
		String sourcePath = applicationPath + File.separator + userSourcePath;
		if (new File(userSourcePath).isAbsolute()) {
			sourcePath = userSourcePath;
		}
		bean.setGenJavaCode(true);
		bean.setKeepGen(true);
		bean.setKeepGenClass(true);
		bean.setKeepSMAP(true);
		bean.clear();
		// Source and output share one directory, so generated .java and .class files share one
		// tree, and ClassLoaderHelper's first-entry lookups both resolve to it.
		bean.addSrcPath(sourcePath);
		bean.addOutPath(sourcePath);
		if (app.getWarRealPath() != null) {
			// "WEB-INF" is appended without adding a separator, so the WAR path's own trailing
			// separator shapes the result.
			String webInfPath = app.getWarRealPath() + "WEB-INF"
					+ File.separator;
			String defaultClassesPath = webInfPath + "classes";
			String defaultLibPath = webInfPath + "lib";
			File libDir = new File(defaultLibPath);
			// Collects the direct jars and zips of WEB-INF/lib, then adds the classes directory
			// itself.
			libDir.list(jarAndZipFilter);
			libs.add(defaultClassesPath);
		}
		ClassHelper.addAppServerLib(libs);
		// Library order follows collection order: user paths, platform trees, WEB-INF entries,
		// then application-server libraries.
		bean.addLibPath((String[]) libs.toArray(new String[libs.size()]));
		ConfigurationBeanFactory.getInstance().setBean(bean);
	}

	/**
	 * At each directory the filter collects direct jar and zip children, then recursion visits
	 * every child; plain files stop at the isDirectory check.
	 */
	private static void addDirLibs(File file, FilenameFilter filter) {
		if (file.isDirectory()) {
			file.list(filter);
			File[] files = file.listFiles();
			for (File childFile : files) {
				addDirLibs(childFile, filter);
			}
		}
	}
}
