/*
 * Maps a flow qualified name to a generated class name, loads that class and wraps it in a
 * PageflowProxy.
 */
package com.peldelia.engine.core.impl.process;

public class PagaflowProxyFactory {
	/**
	 * 流程的类名，格式为：包名.流程定义名称_flow
	 */
	public static PageflowProxy createProxy(String qName) throws Exception {
		String className = getClassName(qName);
		// Throws ClassNotFoundException when no class of that name can be loaded.
		Class clz = Class.forName(className);
		PageflowProxy proxy = new PageflowProxy(qName, clz);
		return proxy;
	}

	/**
	 * The suffix check ignores case but the cut does not: "com.x.Order.FLOW" gives "com.x" plus
	 * "Order_flow", so "com.x.Order_flow"; "order.flow" has no package and gives "order_flow".
	 */
	protected static String getClassName(String qName) {
		// 默认的流程名称后缀
		String FLOWSUFFIX = ".flow";

		String lowerCaseQName = qName.toLowerCase();
		if (!lowerCaseQName.endsWith(FLOWSUFFIX)) {
			throw new IllegalArgumentException("QName must ends with " + FLOWSUFFIX);
		}

		qName = qName.substring(0, qName.length() - FLOWSUFFIX.length());
		String suffix = FLOWSUFFIX;
		int index = qName.lastIndexOf('.');

		String pkgName = null, clsName = null;

		if (index > 0) {
			pkgName = qName.substring(0, index);
			clsName = qName.substring(index + 1) + suffix.replace('.', '_');
		} else {
			clsName = qName + suffix.replace('.', '_');
		}

		if (pkgName == null) {
			return clsName;
		}
		return pkgName + '.' + clsName;
	}
}
