/*
 * Runs a named logic flow of a component and collects its outputs by name. The component is
 * located by reflection through ServiceContext.locateBizLogic. The parameter set fills a fresh biz
 * runtime context. Arguments are read back in the flow's declared input order, and results are
 * paired by position with the declared return variables.
 */
package com.peldelia.ext.engine.component;

import com.allavan.engine.component.ILogicComponent;
import com.allavan.engine.core.IVariable;
import com.allavan.system.utility.ClassUtil;
import com.peldelia.ext.engine.core.IBizRuntimeContext;
import com.peldelia.ext.engine.core.IParameterSet;
import com.peldelia.ext.engine.core.RuntimeContextFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;

/**
 * 调用逻辑流程助手类.
 */
public class LogicflowInvokerHelper {
	
	private LogicflowInvokerHelper(){}
	
	/**
	 * 调用逻辑流程.
	 * 
	 * @param params 参数集.
	 * @param componentName 组件名.
	 * @param logicflowName 逻辑流程名.
	 * @return 返回结果集.
	 */
	public static IBizRuntimeContext invokeLogicflow(IParameterSet params, String componentName, String logicflowName) throws Throwable{
    	// ServiceContext.locateBizLogic
		ILogicComponent component = (ILogicComponent) ClassUtil.invokeMethod("com.allavan.access.client.ServiceContext", "locateBizLogic", new Object[]{componentName});
		IVariable[] inputVars = component.getParameterTypes(logicflowName);
		IBizRuntimeContext context = RuntimeContextFactory.createBizRuntimeContext();
		params.build(inputVars, context);
		Object[] args = new Object[0];
		// Argument order follows getParameterTypes, not the order of the parameter set.
		for (IVariable var:inputVars){
			args = ArrayUtils.add(args, context.get(var.getName()));
		}
		Object[] rets = component.invoke(logicflowName, args);//失败则抛出异常.
		IVariable[] outVars = component.getReturnTypes(logicflowName);
		// Insertion order keeps outputs in declared return order. When rets is null the map stays
		// empty but is still stored under "data".
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		if (rets != null){					
			if (rets.length != outVars.length) {
			}
			for (int i = 0; i < outVars.length; i++) {
				if (outVars[i] != null){
					data.put(outVars[i].getName(), rets[i]);
				}
			}
		}		
		context.set("data", data);
		return context;
	}
}
