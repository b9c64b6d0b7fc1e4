/*
 * Business processor for debug requests. It builds parameters with createDebugParamSet.
 */
package com.peldelia.ext.engine.core.processor;

import com.allavan.data.datacontext.DataContextManager;
import com.allavan.system.ServerContext;
import com.peldelia.engine.core.impl.handler.EOSTerminateHandlerObject;
import com.peldelia.engine.core.impl.handler.HandlerFactory;
import com.peldelia.engine.core.impl.process.parameter.ParameterBuilder;
import com.peldelia.ext.engine.core.IParameterSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class DebugProcessor extends AbstractBizProcessor {
	

	/**
	 * Each construction registers the EOSTerminateHandlerObject singleton with the handler
	 * manager.
	 */
	public DebugProcessor() {
		HandlerFactory.getHandlerManager().addHandlerObject(EOSTerminateHandlerObject.getInstance());
	}

	public IParameterSet createParameterSet(HttpServletRequest req, HttpServletResponse response) {
		// The current data context is marked authorized only in debug mode, before the parameters
		// are built; otherwise its authorization is left unchanged.
		if(ServerContext.getInstance().isDebug()){
			DataContextManager.current().setAuthorized( true );
		}
		IParameterSet parameterSet = ParameterBuilder.createDebugParamSet(req);
		return parameterSet;
	}

}
