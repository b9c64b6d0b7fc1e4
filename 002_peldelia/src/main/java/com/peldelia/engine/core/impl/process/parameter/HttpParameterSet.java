/*
 * Collects HTTP request parameters. For multipart requests it also stores each uploaded file entry
 * under its field name. beforeBuildContext only instantiates server variables into the context.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.data.datacontext.IDataContext;
import com.peldelia.ext.access.http.processor.MultipartRequest;
import com.peldelia.ext.engine.core.IVariable;

import java.util.Iterator;
import java.util.Map;

/**
 * HTTP请求参数集合.
 *
 */
public class HttpParameterSet extends AbstractParameterSet {

	public void init() {
		initParameterValues();
		// Only multipart requests carry files. Each file entry is set after the plain parameters,
		// so it replaces any parameter with the same name.
		if(request instanceof MultipartRequest) {
			Map fileMap = ((MultipartRequest) request).getFileMap();
			Iterator names = fileMap.keySet().iterator();
			while(names.hasNext()) {
				String name = (String) names.next();
				this.setValue(name,fileMap.get(name));
			}
		}
	}

	public void beforeBuildContext(IVariable[] vars, IDataContext context) {
		instanceServerVars(vars, context);		
	}
	
}
