/*
 * Describes one configured handler: its name, the process name pattern and process types it
 * serves, optional node ids and node types, and the handler instance. setMatchedPattern splits the
 * pattern at its first unescaped '*' into a prefix and a suffix, which HandlerManager uses for
 * name matching. matchesType filters by process type.
 */
package com.peldelia.engine.core.impl.handler;

import com.allavan.engine.core.IHandler;

/**
 * 流程Handler对象定义
 * 
 * 
 */
public class HandlerObject {
	/**
	 * Handler的名字，唯一定义Handler
	 */
	protected String name;

	/**
	 * Handler匹配的流程名称规则
	 */
	protected String matchedPattern;

	/**
	 * 匹配流程的名称的前缀的通配符
	 */
	protected String prefix;

	/**
	 * 匹配流程名称的后缀的通配符，可以同前缀一起使用
	 */
	protected String suffix;

	/**
	 * 流程类型定义
	 */
	protected String[] type;

	/**
	 * When set, node types and node ids select the activities the handler attaches to. When both
	 * are null, the handler applies to the process itself.
	 */
	protected String[] nodeType;

	protected String[] nodeName;
	/**
	 * Handler的对象实例，用于处理器的实现
	 */
	protected IHandler handler;

	/**
	 * Handler的class名称
	 */
	protected String handlerClassName;

	/**
	 * @return 返回流程Handler的定义名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            设置流程Handler的定义名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return 获取匹配的流程名称规则
	 */
	public String getMatchedPattern() {
		return matchedPattern;
	}

	/**
	 * 设置包含通配符的流程名称规则
	 * 
	 * @param matchedPattern
	 *            流程匹配规则
	 */
	public void setMatchedPattern(String matchedPattern) {
		if (matchedPattern == null) {
			return;
		}

		this.matchedPattern = matchedPattern.trim();
		if (this.matchedPattern.length() > 0) {

			// 跳过以反斜杠转义的'*'
			int index = this.matchedPattern.indexOf('*');
			// A '*' preceded by a backslash is skipped, and the backslash stays in the prefix. For
			// a\*b*c the split falls at the second '*', giving prefix a\*b and suffix c.
			while (index >= 0 && index != 0
					&& this.matchedPattern.charAt(index - 1) == '\\') {
				index = this.matchedPattern.indexOf('*', index + 1);
			}

			// A lone "*" sets neither part, and a leading '*' leaves the prefix null, so "*Flow"
			// gives only the suffix "Flow".
			if (index >= 0) {
				if (index > 0) {
					this.prefix = this.matchedPattern.substring(0, index);
				}
				// A trailing '*' leaves the suffix null, so "com.x.*" gives only the prefix
				// "com.x.".
				if (index < this.matchedPattern.length() - 1) {
					this.suffix = this.matchedPattern.substring(index + 1);
				}
			}
		}
	}

	/**
	 * @return 获取匹配流程名称的后缀规则
	 */
	public String getSuffix() {
		return suffix;
	}

	/**
	 * @return 获取匹配流程名称的前缀规则
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * 获取节点名
	 * 
	 * @return
	 */
	public String[] getNodeName() {
		return nodeName;
	}

	/**
	 * 设置节点名
	 * 
	 * @param nodeName
	 */
	public void setNodeName(String[] nodeName) {
		this.nodeName = nodeName;
	}

	/**
	 * 获取节点类型
	 * 
	 * @return
	 */
	public String[] getNodeType() {
		return nodeType;
	}

	/**
	 * 设置节点类型
	 * 
	 * @param nodeType
	 */
	public void setNodeType(String[] nodeType) {
		this.nodeType = nodeType;
	}

	/**
	 * @return 返回该Handler适用的流程类型定义
	 */
	public String[] getType() {
		return type;
	}

	/**
	 * 该Handle是否匹配指定的流程类型
	 * 
	 * @param targetType
	 *            想要判断的流程类型
	 * @return 如果当前Handler对于指定流程类型来说有效则返回true，否则返回false
	 */
	public boolean matchesType(String targetType) {
		// A missing or empty type list makes the handler apply to every process type; otherwise
		// the comparison ignores case.
		if (type == null || type.length == 0) {
			return true;
		}

		if (targetType == null || type == null) {
			return false;
		}

		for (int i = 0; i < type.length; i++) {
			if (type[i].equalsIgnoreCase(targetType)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param type
	 *            设置适用的流程类型列表
	 */
	public void setType(String[] type) {
		this.type = type;
	}

	/**
	 * @return 返回Handler的实例对象
	 */
	public IHandler getHandler() {
		return handler;
	}

	/**
	 * @param handler
	 *            设置Handler的实例对象
	 */
	public void setHandler(IHandler handler) {
		this.handler = handler;
	}

	/**
	 * @return 返回类完全名称
	 */
	public String getHandlerClassName() {
		return handlerClassName;
	}

	/**
	 * @param handlerClassName
	 *            设置类完全名称
	 */
	public void setHandlerClassName(String handlerClassName) {
		this.handlerClassName = handlerClassName;
	}

}
