/*
 * Constant keys for the engine core's own configuration, grouped under the Engine module: Java
 * build class and source paths, instance listeners, instance timeout, and error pages.
 */
package com.peldelia.engine.core.impl;

/**
 * 引擎核心自有的配置信息。<br>
 * 变量名，分为分层结构，上一层为模块名，即示例中的Engine: ，其后字段为配置项组名，例如Runtime-Java-Build:，最后的变量名，
 * 相应的类型为变量值的类型。每层使用-分隔。
 */
public interface IConfig {

	/**
	 * 引擎配置项模块名。
	 */
	String ENGINE_MODULE = "Engine";

	/**
	 * 运行时java编译配置项组名。
	 */
	String GROUP_JAVA_BUILD = "Runtime-Java-Build";
	/**
	 * 流程编译时使用的类路径。
	 */
	String KEY_CLASS_PATH = "Class-Path";
	/**
	 * 流程编译时使用的源代码路径。
	 */
	String KEY_SOURCE_PATH = "Source-Path";

	/**
	 * 流程监听器配置项组名。
	 */
	String GROUP_ENGINE_INSTANCE_LISTENER = "Pageflow-InstanceListeners";

	/**
	 * 流程实例超时关闭的配置信息。
	 */
	String GROUP_ENGINE_INSTANCE_TIMEOUT = "Pageflow-InstanceTimeout";

	/**
	 * 超时时间。
	 */
	String KEY_TIMEOUT = "Timeout";

	/**
	 * Group name for the error page settings; KEY_PAGE and KEY_VALIDATEERRORPAGE below are the
	 * item names documented as error page names.
	 */
	String GROUP_ENGINE_PAGE_ERRORPAGE = "Pageflow-ErrorPage";

	/**
	 * 异常页面名。
	 */
	String KEY_PAGE = "Page";

	/**
	 * 校验异常页面名。
	 */
	String KEY_VALIDATEERRORPAGE = "ValidateErrorPage";
}
