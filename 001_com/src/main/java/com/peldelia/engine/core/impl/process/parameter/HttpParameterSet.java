/*
 * Fills parameter values from the HTTP request and, for multipart uploads, adds each uploaded file
 * under its map key. Server variables are then instanced with no further processing.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IVariable;
import com.peldelia.ext.access.http.processor.MultipartRequest;

import java.util.Iterator;
import java.util.Map;

public class HttpParameterSet extends AbstractParameterSet {

	public void init() {
		initParameterValues();

		// 文件上传
		if (request instanceof MultipartRequest) {
			Map fileMap = ((MultipartRequest) request).getFileMap();
			Iterator names = fileMap.keySet().iterator();

			while (names.hasNext()) {
				String name = (String) names.next();
				// File entries are set after the plain parameter values.
				setValue(name, fileMap.get(name));
			}
		}
	}

	public void beforeBuildContext(IVariable[] vars, IDataContext context) {
		instanceServerVars(vars, context);
	}
}
