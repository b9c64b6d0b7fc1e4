/*
 * Contract for node extensions, which supply their node type key, their method builder and a
 * unique integer id.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

/**
 * 留给节点扩展的接口，节点扩展应该实现该接口。
 */
public interface IMethodBuilderExtension {

	public String getType();
	
	public MethodBuilder getMethodBuilder();
	
	/**
	 * 获得节点的唯一ID值。
	 */
	public int getUniqueInt();
}
