/*
 * Turns a JSON request body into parameter values keyed by slash-separated paths, then creates
 * empty objects and collections once the data context is built. init reads the body and passes it
 * to processJSONString, which walks each top-level value; processJSONObject and processJSONArray
 * push child paths onto the shared stack, and each leaf value reaches setValue under the path on
 * top. Empty objects and arrays yield no leaf, so their paths are kept in two lists that
 * afterBuildContext reads, which means it must run after the JSON has been processed.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.logging.Logger;
import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.data.sdo.ExtendedDataObject;
import com.peldelia.ext.data.xpath.ObjectCreatorHelper;
import com.peldelia.ext.engine.core.IVariable;

import commonj.sdo.DataObject;

import java.beans.PropertyDescriptor;
import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;
import org.codehaus.jettison.json.JSONTokener;

public class JSONParameterSet extends AbstractParameterSet {

	private static final Logger logger = TraceLoggerFactory
			.getLogger(JSONParameterSet.class);

	@Override
	public void init() {
		StringBuffer buffer = new StringBuffer();
		BufferedReader in;
		try {
			in = request.getReader();
			String line;
			// Lines are joined with no separator, which does no harm because line breaks in JSON
			// only separate tokens.
			while ((line = in.readLine()) != null) {
				buffer.append(line);
			}
			processJSONString(buffer.toString());
		} catch (Exception e) {
			throw new EOSRuntimeException(e);
		}

	}

	// xpath of the JSON value currently being processed
	private FastStack stack = new FastStack(10);

	public void processJSONString(String string) throws JSONException {
		if (string != null) {
			JSONTokener tokener = new JSONTokener(string);
			try {
				// Looping on more() lets several top-level values in one body be processed in
				// turn.
				while (tokener.more()) {
					Object object = tokener.nextValue();
					processJSON(object);
				}
			} catch (JSONException e) {
				logger.error(e);
				throw new EOSRuntimeException(e);
			}
		}
	}

	/**
	 * For example {"a":{"b":[1,null]}} gives setValue("a/b[1]", "1") and setValue("a/b[2]", null);
	 * JSONObject.NULL is mapped to a Java null rather than to its text.
	 */
	public void processJSON(Object object) throws JSONException {
		if (JSONObject.NULL == object) {
			String key = stack.peek().toString();
			setValue(key, null);
		} else if (object instanceof JSONObject) {
			processJSONObject((JSONObject) object);
		} else if (object instanceof JSONArray) {
			processJSONArray((JSONArray) object);
		} else {
			String key = stack.peek().toString();
			String value = object.toString();
			setValue(key, value);
		}
	}
	
	private List<String> emptyObjectPathes = new ArrayList<String>();

	private List<String> emptyCollectionPathes = new ArrayList<String>();

	private void processJSONObject(JSONObject jsonObject)
			throws JSONException {
		JSONArray arrays = jsonObject.names();
		// names() gives null for an object with no keys, so its path is recorded to be created
		// later; at the root the empty stack leaves no path to record.
		if (arrays == null) {
			if (stack.peek() != null) {
				emptyObjectPathes.add(stack.peek().toString());
			}
			return;
		}
		for (int i = 0; i < arrays.length(); i++) {
			String key = arrays.get(i).toString();
			// Keys at the root get no leading slash, so {"a":1} yields the path "a".
			stack.push((stack.peek() == null ? "" : stack.peek() + "/") + key);
			Object object = jsonObject.get(key);
			processJSON(object);
			stack.pop();
		}
	}

	private void processJSONArray(JSONArray jsonArray) throws JSONException {
		int size = jsonArray.length();
		String key = stack.peek().toString();
		if (size == 0) {
			emptyCollectionPathes.add(key);
		}
		for (int i = 0; i < size; i++) {
			// Indexes are 1-based as in XPath, so the first element under "a/b" is "a/b[1]".
			stack.push(key + "[" + (i + 1) + "]");
			processJSON(jsonArray.get(i));
			stack.pop();
		}
	}

	@Override
	public void afterBuildContext(IVariable[] vars, IDataContext context) {
		Map<String,IVariable> serverVarMap=new HashMap<String,IVariable>();
		for(IVariable serverVar:vars){
			serverVarMap.put(serverVar.getName(), serverVar);
		}
		for(String xpath:emptyObjectPathes){
			String parentXPath=null;
			boolean isCollection=false;
			// A trailing bracket means the empty object was an array element, such as
			// "a/items[2]".
			if(xpath.charAt(xpath.length()-1)==']'){
				isCollection=true;
			}
			int index=xpath.lastIndexOf('/');
			if(index==-1){
				try {
					// A path with no slash is a top-level variable, so the object is built from
					// the type of the server variable with the same name.
					context.set(xpath, ObjectCreatorHelper.createObject(createType(serverVarMap.get(xpath)), null));
				} catch (Exception e) {
					logger.error("error create empty object!", e);
				}
				continue;
			}else{
				parentXPath = xpath.substring(0, index);
			}
			Object parentValue=context.get(parentXPath);
			// With no parent value there is nothing to attach to, so the path is skipped.
			if(parentValue==null){
				continue;
			}
			String propertyName=xpath.substring(index+1);
			if(isCollection){
				// Strips the index, so "items[2]" becomes the property name "items".
				propertyName=propertyName.substring(0,propertyName.lastIndexOf("["));
			}
			if(parentValue instanceof DataObject){
				((ExtendedDataObject)parentValue).createDataObject(propertyName);
			}else{
				try {
					if(isCollection){
						context.set(xpath, new HashMap());
					}else{
						PropertyDescriptor desc=PropertyUtils.getPropertyDescriptor(parentValue, propertyName);
						Class valueClass=desc.getPropertyType();
						// When the property type is not concrete, an empty HashMap is set in its
						// place.
						if(ClassHelper.isConcreteClass(valueClass)){
							BeanUtils.setProperty(parentValue, propertyName, valueClass.newInstance());
						}else{
							BeanUtils.setProperty(parentValue, propertyName, new HashMap());
						}
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				} 
			}
		}
		// set and remove a first element so the empty collection itself exists
		for(String xpath:emptyCollectionPathes){
			context.set(xpath+"[1]", null);
			context.deleteObject(xpath+"[1]");
			
		}
		// Server variables are instantiated only after the empty objects and collections exist in
		// the context.
		instanceServerVars(vars, context);
	}

}
