/*
 * Represents one logic flow of a component: its name, flow resource and owning definition.
 * Invocation and parameter and return types are delegated to an OperationAccessor that init
 * creates. init must therefore run before invoke or getParameterTypes, or they fail on a null
 * accessor. LogicComponentDefine.initOpt builds these objects and calls init right after
 * construction.
 */
package com.peldelia.ext.engine.component;

import com.allavan.engine.component.ILogicComponent;
import com.allavan.engine.core.IVariable;
import com.peldelia.engine.component.impl.IModelResourceResolver;
import com.peldelia.engine.component.impl.OperationAccessor;
import com.peldelia.ext.engine.core.OperationHelper;
import com.peldelia.ext.runtime.resource.model.IModelResource;

import java.io.Serializable;

public class Operation implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String BIZ_INPUT_VARIBLE = "BIZ_INPUT_VARIBLE"; // 输入参数
	public static final String BIZ_OUTPUT_VARIBLE = "BIZ_OUTPUT_VARIBLE"; // 输出参数
	// 是否可以通过本地引用访问
	private boolean override;
	private String name; // operation 名称
	private LogicComponentDefine define = null;
	private long updateTime = 0;
	private IModelResource resource = null;
	IModelResourceResolver resolver = null;
	private volatile OperationAccessor accessor;

	/**
	 * Takes the resolver from the definition at construction time, so a later setResolver on the
	 * definition does not reach this object.
	 */
	public Operation(LogicComponentDefine define) {
		this.define = define;
		resolver = define.getResolver();
	}

	public void init(String name, IModelResource resource) {
		this.name = name;
		this.resource = resource;
		accessor = new OperationAccessor(this);
	}

	public Object[] invoke(ILogicComponent component, Object[] args) throws Throwable {
		// Defaults the mode to "join".
		return invoke(component, args, "join");
	}

	public Object[] invoke(ILogicComponent component, Object[] args, String joinOrSuspend) throws Throwable {
		return accessor.invoke(component, args, joinOrSuspend);
	}

	public String fullName() {
		// For example, component "a.b.Comp" and flow "save" give "a.b.Comp.save".
		return define.getComponentName().concat(".").concat(name);
	}

	public boolean isAccessible() {
		return override;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public LogicComponentDefine getDefine() {
		return define;
	}

	public IModelResource getResource() {
		return resource;
	}

	public IVariable[] getParameterTypes() {
		// Read through the accessor's proxy, unlike the ByResource variants, which parse the flow
		// resource directly.
		return accessor.getProxy().getParameterTypes();
	}

	public IVariable[] getReturnTypes() {
		return accessor.getProxy().getReturnTypes();
	}

	public OperationAccessor getAccessor() {
		return accessor;
	}
	
	public IVariable[] getParameterTypesByResource() {
		// true selects input parameters and false selects return parameters.
		return OperationHelper.getAllParams(resource, true);
	}

	public IVariable[] getReturnTypesByResource() {
		return OperationHelper.getAllParams(resource, false);
	}
	
}
