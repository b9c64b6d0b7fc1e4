/*
 * At runtime start, loads the user configuration into EngineAppConfig and builds a
 * ConfigurationBean that turns on Java code generation and keeps the generated files. Library
 * paths come from the semicolon-separated class path, expanded with the jar and zip files found
 * directly in listed directories, plus application server libraries. Generated source and output
 * share one directory under the server work directory unless an absolute path is configured. The
 * finished bean is installed in ConfigurationBeanFactory; stop does nothing.
 */
package com.peldelia.engine.core.impl.process;

import com.allavan.infra.config.Configuration;
import com.allavan.runtime.core.IRuntimeListener;
import com.allavan.runtime.core.RuntimeEvent;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.engine.core.impl.helper.ClassHelper;
import com.peldelia.engine.core.impl.load.ConfigurationBean;
import com.peldelia.engine.core.impl.load.ConfigurationBeanFactory;
import com.peldelia.ext.system.embedded.EmbeddedSystemCache;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * 引擎启动监听，获取用户的类路径和源码路径，以供生成页面流程和BL的java类使用。
 * 
 */
public class EngineStartUpListener implements IRuntimeListener {
    private static final Logger logger = TraceLoggerFactory.getLogger(EngineStartUpListener.class);

    @Override
    public void start(RuntimeEvent envent) {
        logger.trace("EngineStartUpListener.start() begine.");
        Configuration appConf = envent.getUserLocalConfiguration();
        load(appConf);
        logger.trace("EngineStartUpListener.start() end.");
    }

    @Override
    public void stop(RuntimeEvent envent) {

    }

    private static void load(final Configuration appConf) {
        EngineAppConfig.INSTANCE.setConfiguration(appConf);
        String userClassPathStr = EngineAppConfig.INSTANCE.getUserClassPath();
        final List<String> libs = new ArrayList<String>();
        // The filter is used for its side effect: accept adds each matching file's absolute path
        // to libs, so the array that list returns is ignored. The suffix match is case-sensitive,
        // so "A.JAR" is skipped.
        FilenameFilter jarAndZipFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (!name.endsWith(".jar") && !name.endsWith(".zip")) return false;
                libs.add(new File(dir, name).getAbsolutePath());
                return true;
            }
        };

        ConfigurationBean bean = new ConfigurationBean();
        if (userClassPathStr != null && !userClassPathStr.equals("")) {
            // For example "lib;app.jar" adds lib's absolute path and each jar or zip directly
            // inside it, then "app.jar" as written if it is an existing file; missing entries and
            // other files are skipped.
            String[] userClassPathes = userClassPathStr.split(";");
            File userClass;
            for (int i = 0, length = userClassPathes.length; i < length; i++) {
                userClass = new File(userClassPathes[i]);
                if (userClass.isDirectory()) {
                    libs.add(userClass.getAbsolutePath());
                    userClass.list(jarAndZipFilter);
                } else if (userClass.isFile() && (userClass.getName().endsWith(".jar") || userClass.getName().endsWith(".zip"))) {
                    libs.add(userClassPathes[i]);
                }
            }
        }
        bean.setUserLibPaths(libs);

        String userSourcePath = EngineAppConfig.INSTANCE.getUserSrcPath();
        if (userSourcePath == null || userSourcePath.equals("")) {
            userSourcePath = "pageflow_src";
        }
        // With the default and a work directory of /srv/work this gives /srv/work/pageflow_src; an
        // absolute configured path replaces it.
        String sourcePath = EmbeddedSystemCache.getInstance().getServerWorkDir() + File.separator + userSourcePath;
        if (new File(userSourcePath).isAbsolute()) {
            sourcePath = userSourcePath;
        }

        bean.setGenJavaCode(true);
        bean.setKeepGen(true);
        bean.setKeepGenClass(true);
        bean.setKeepSMAP(true);
        bean.clear();
        bean.addSrcPath(sourcePath);
        // The same directory serves as source and output path.
        bean.addOutPath(sourcePath);
        
		//加入应用服务器的jars,编译class
		ClassHelper.addAppServerLib(libs);
        // libs is copied to an array only after the application server jars have been added to it.
        bean.addLibPath(libs.toArray(new String[libs.size()]));
        ConfigurationBeanFactory.getInstance().setBean(bean);
    }
}
