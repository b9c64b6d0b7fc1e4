/*
 * Builds a configuration bean with every generate, keep and force-compile flag turned on. It then
 * adds the given source, output and library paths and installs the bean as the factory's current
 * one.
 */
package com.peldelia.ext.engine.core;

import com.peldelia.engine.core.impl.load.ConfigurationBean;
import com.peldelia.engine.core.impl.load.ConfigurationBeanFactory;

public class ConfigrationBeanFactoryHelper {

	public static void setBean(String[] src, String[] out, String[] lib) {
		ConfigurationBean bean = new ConfigurationBean();
		bean.setGenJavaCode(true);
		bean.setKeepGen(true);
		bean.setKeepGenClass(true);
		bean.setKeepSMAP(true);
		bean.setForceCompile(true);
		bean.clear();
		bean.addSrcPath(src);
		bean.addOutPath(out);
		bean.addLibPath(lib);

		ConfigurationBeanFactory.getInstance().setBean(bean);
	}
}
