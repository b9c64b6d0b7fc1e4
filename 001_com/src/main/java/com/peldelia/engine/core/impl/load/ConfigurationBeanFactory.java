/*
 * Process-wide holder of one ConfigurationBean, created eagerly; setBean replaces it for every
 * later getBean caller.
 */
package com.peldelia.engine.core.impl.load;

public class ConfigurationBeanFactory {
	
	private ConfigurationBean bean = new ConfigurationBean();
	
	private static ConfigurationBeanFactory factory = new ConfigurationBeanFactory();
	
	public static ConfigurationBeanFactory getInstance() {
		return factory;
	}

	public ConfigurationBean getBean() {
		return bean;
	}

	public void setBean(ConfigurationBean bean) {
		this.bean = bean;
	}
}
