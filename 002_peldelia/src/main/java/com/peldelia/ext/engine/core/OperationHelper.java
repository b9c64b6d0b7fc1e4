/*
 * Reads the declared inputs or outputs of a business logic model resource as variables, and passes
 * flexible parameter-set creation through to ParameterBuilder.
 */
package com.peldelia.ext.engine.core;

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
	/**
	 * Loads the model from the resource stream, takes its inputs or its outputs according to
	 * isInput, and converts each declared variable with BLClassBuilder in list order. A null
	 * resource, a missing section, an empty list or any exception all give an empty array, so
	 * callers cannot tell a failure from having no variables.
	 */
	public static IVariable[] getAllParams(IModelResource res, boolean isInput){
		List<IVariable> result = new ArrayList<IVariable>();
		if(res==null){
			return new IVariable[0];
		}
		
		InputStream xmlStream = null;
        TBusinessLogic process = null;
        BLClassBuilder builder = null; 
        TInputs inputs = null;
        TOutputs outputs = null;
        EList elist = null;
        try {
        	xmlStream =res.getInputStream();
        	process = EMFHelper.loadBL(xmlStream);
            builder = new BLClassBuilder();
            if(isInput){
            	inputs =process.getInputs();
            	if(inputs==null)
            		return new IVariable[0];
            	elist=inputs.getInput();
            }else{
            	outputs = process.getOutputs();
        		if(outputs==null){
        			return new IVariable[0];
        		}
        		elist= outputs.getOutput();
            }
            if(elist == null||elist.size()<1){
            	return new IVariable[0];
            }
            int size = 0;
    		size = elist.size();
    		for(int i = 0;i<size;i++){
    			TVariable v = (TVariable)elist.get(i);
    			Variable o = builder.parseVariable(v);
    			result.add(o);
    		}	
        } catch (Exception e) {
        	return new IVariable[0];
		} finally {
            // The stream is closed on every path, the early returns included; an error while
            // closing is ignored.
            if (xmlStream != null) {
                try {
                	xmlStream.close();
                } catch (IOException e) {
                }
            }
        }
        IVariable[] results =new IVariable[result.size()];
		return result.toArray(results);
	}
	
	/**
	 * Delegates to ParameterBuilder with the same three arguments.
	 */
	public static IParameterSet createFlexParamSet(Object[] obj,String packageName,String className){
		return ParameterBuilder.createFlexParamSet(obj, packageName, className);
	}
}
