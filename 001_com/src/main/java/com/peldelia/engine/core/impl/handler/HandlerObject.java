/*
 * Describes one configured handler: its name, the IHandler instance and its class name, the
 * process types it applies to, node names, node types and a process-name pattern.
 * setMatchedPattern splits the pattern into prefix, suffix or middle parts.
 * HandlerManager.matchProcess compares those parts against a qualified process name, while
 * matchesType checks the process type.
 */
package com.peldelia.engine.core.impl.handler;

import com.allavan.engine.core.IHandler;

/**
 * 配置文件中定义的一个处理器对象.
 *
 */
public class HandlerObject {

	/**
	 * 处理器名称
	 */
	protected String name;

	/**
	 * 流程匹配模式,如
	 * someProcess, AAB*, *BCD,*EEE*这四种
	 */
	protected String matchedPattern;

	protected String prefix;

	protected String suffix;

	protected String middle;

	protected String[] type;

	protected String[] nodeType;

	protected String[] nodeName;

	protected IHandler handler;

	protected String handlerClassName;

	/**
	 * @return 处理器名称
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * 设置处理器名称
	 * @param name 处理器名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return 匹配模式,如someProcess, AAB*, *BCD,*EEE*这四种
	 */
	public String getMatchedPattern() {
		return this.matchedPattern;
	}

	/**
	 * 设置匹配模式,通过*号替换匹配前缀和后缀..
	 * @param matchedPattern String
	 */
	public void setMatchedPattern(String matchedPattern) {
		// A null pattern leaves every part unchanged; an empty or blank one is stored as "" and
		// sets no parts, so only an empty name matches it exactly.
		if(matchedPattern==null)return;
		this.matchedPattern = matchedPattern.trim();
		if(this.matchedPattern.length()>0){
			// 如果长度大于等于2且两边都是*,则截去两边的*,作为*BB*形式的匹配
			if (this.matchedPattern.length() >= 2
					&& this.matchedPattern.startsWith("*")
					&& this.matchedPattern.endsWith("*")) {
				// For example, "*EEE*" gives middle "EEE", while "**" leaves no middle and becomes
				// "*", which matches everything.
				this.middle = this.matchedPattern.substring(1,
						this.matchedPattern.length() - 1);
				if (this.middle.length() == 0) {
					this.middle = null;
					this.matchedPattern = "*";
				}
			} else { //否则应该为*BB,AA*型或者BB
				// The first "*" not preceded by a backslash splits the pattern: "AAB*" gives
				// prefix "AAB", "*BCD" gives suffix "BCD", and "A*B" gives both. An escaped star
				// stays in the text, so "a\*b*" gives prefix "a\*b".
				int index = this.matchedPattern.indexOf('*');
				// 通过index适配\*字符通配转义
				while (index >= 0 && index != 0
						&& this.matchedPattern.charAt(index - 1) == '\\') {
					index = this.matchedPattern.indexOf('*', index + 1);
				}
				if (index >= 0) {
					if (index > 0) {
						prefix = this.matchedPattern.substring(0, index);
					}
					if (index < this.matchedPattern.length() - 1) {
						suffix = this.matchedPattern.substring(index + 1);
					}
				}
			}
		}
	}


	/**
	 * @return 后缀
	 */
	public String getSuffix() {
		return this.suffix;
	}
	/**
	 * @return 前缀
	 */
	public String getPrefix() {
		return this.prefix;
	}
	/**
	 * @return 中缀
	 */
	public String getMiddle() {
		return this.middle;
	}

	public String[] getNodeName() {
		return this.nodeName;
	}

	public void setNodeName(String[] nodeName) {
		this.nodeName = nodeName;
	}

	public String[] getNodeType() {
		return this.nodeType;
	}

	public void setNodeType(String[] nodeType) {
		this.nodeType = nodeType;
	}

	/**
	 * @return String 获取handler 类型, 注意可能为null.是一组,如[businesslogic,pageflow]
	 */
	public String[] getType() {
		return this.type;
	}

	public boolean matchesType(String targetType) {
		// With no types configured any target matches, even null; otherwise the comparison ignores
		// case, so {"pageflow"} matches "PageFlow".
		if (this.type == null || this.type.length == 0) {
			return true;
		}
		if (targetType == null || this.type == null) {
			return false;
		}
		for (int i = 0; i < this.type.length; i++) {
			if (this.type[i].equalsIgnoreCase(targetType))
				return true;
		}
		return false;
	}

	/**
	 * 设置handler 类型
	 * @param type String[]
	 */
	public void setType(String[] type) {
		this.type = type;
	}

	/**
	 * @return 对应处理器
	 */
	public IHandler getHandler() {
		return this.handler;
	}

	public void setHandler(IHandler handler) {
		this.handler = handler;
	}

	public String getHandlerClassName() {
		return this.handlerClassName;
	}

	public void setHandlerClassName(String handlerClassName) {
		this.handlerClassName = handlerClassName;
	}


}
