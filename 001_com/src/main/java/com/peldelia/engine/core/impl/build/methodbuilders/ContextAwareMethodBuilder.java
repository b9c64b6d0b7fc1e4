/*
 * Supplies context read and write code generation to method builders. Each getter overload
 * delegates to XPathType.buildScopedContextGetter, with passByValue defaulting to false. Each
 * setter chooses scoped or unscoped generation from isContextScoped.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.engine.core.impl.build.types.XPathType;

public abstract class ContextAwareMethodBuilder extends MethodBuilder {

	/**
	 * False unless the flag constructor sets it; both buildContextSetter overloads read it.
	 */
	protected boolean isContextScoped;
	
	public ContextAwareMethodBuilder() {
		super();
	}

	public ContextAwareMethodBuilder(boolean isContextScoped) {
		super();
		this.isContextScoped = isContextScoped;
	}

	protected String buildContextGetter(String xpath,String type){
		return XPathType.buildScopedContextGetter(xpath, type,false);
	}
	
	protected String buildContextGetter(String xpath,Class type){
		return XPathType.buildScopedContextGetter(xpath, type,false);
	}
	
	protected String buildContextGetter(String xpath,String type,boolean passByValue){
		return XPathType.buildScopedContextGetter(xpath, type,passByValue);
	}
	
	protected String buildContextGetter(String xpath,Class type,boolean passByValue){
		return XPathType.buildScopedContextGetter(xpath, type,passByValue);
	}
	
	protected String buildContextSetter(String xpath,String type,String valueName){
		if(isContextScoped)
			return XPathType.buildScopedContextSetter(xpath, type, valueName);
		else
			return XPathType.buildUnscopedContextSetter(xpath, type, valueName);
	}
	
	protected String buildContextSetter(String xpath,Class type,String valueName){
		if(isContextScoped)
			return XPathType.buildScopedContextSetter(xpath, type, valueName);
		else
			return XPathType.buildUnscopedContextSetter(xpath, type, valueName);
	}
	
}
