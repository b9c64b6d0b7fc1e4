/*
 * Turns the inputs or outputs declared in a business logic definition resource into engine
 * variables, and passes flexible parameter set creation on to the parameter builder. getAllParams
 * opens the resource stream and parses it with the EMF helper. It then picks the input or output
 * list according to the flag and converts each entry with a class builder. The stream is closed on
 * every path.
 */
package com.peldelia.ext.engine.core;

import com.allavan.engine.core.IVariable;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TInputs;
import com.peldelia.emf.core.process.TOutputs;
import com.peldelia.emf.core.process.TVariable;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.BLClassBuilder;
import com.peldelia.engine.core.impl.helper.EMFHelper;
import com.peldelia.engine.core.impl.process.parameter.ParameterBuilder;
import com.peldelia.ext.runtime.resource.model.IModelResource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class OperationHelper {

	public OperationHelper(){
	}
	public static IVariable[] getAllParams(IModelResource resource,boolean isInput){
		List<IVariable> result = new ArrayList<IVariable>();
		// A null resource, a missing inputs or outputs element, or an empty list each give an
		// empty array, never null.
		if(resource == null) return new IVariable[0];
		
		InputStream  xmlStream = null;
		TBusinessLogic process = null;
		BLClassBuilder builder = null;
		TInputs inputs = null;
		TOutputs outputs = null;
		EList elist = null;
		
		try{
			xmlStream = resource.getInputStream();
			process = EMFHelper.loadBL(xmlStream);
			builder = new BLClassBuilder(); 
			if(isInput){
				inputs = process.getInputs();
				if(inputs == null) return new IVariable[0];
				elist = inputs.getInput();
			}
			else
			{
				outputs = process.getOutputs();
				if(outputs == null) return new IVariable[0];
				elist = outputs.getOutput();
			}
			if(elist==null ||elist.size()< 1) return new IVariable[0];
			
			int size = 0;
			size = elist.size();
			for (int i = 0; i < size; i++) {
				TVariable v = ((TVariable) elist.get(i));
				Variable o = builder.parseVariable(v);
				result.add(o);
			}
		}
		catch(Exception e){
			// Any exception while reading, parsing or converting also gives an empty array, so to
			// callers a parse failure looks the same as a definition with no parameters.
			return new IVariable[0];
		}
		finally{
			// The finally block also runs after the early returns inside the try, so the stream is
			// closed on those paths too.
			if(xmlStream != null)
				try {
					xmlStream.close();
				} catch (IOException e) {
					// 关闭失败时忽略
				}
		}
		// Because the array is sized to the list, toArray fills it in place instead of allocating
		// another.
		IVariable[] results = new IVariable[result.size()];
		return result.toArray(results);	
	}
	
	public static IParameterSet createFlexParamSet(Object[] inputs,String componentName,String flowName){
		return ParameterBuilder.createFlexParamSet(inputs, componentName, flowName);
	}
}
