package com.example;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IDataConverter;

import javax.servlet.http.HttpServletRequest;

/**
 * Not a stand-in: the data converter of the action "convert" of the example flow
 * com.example.data: it fills the action's variable "name" from the request fields "first" and
 * "last" as "last, first". It sits in stubs/, on the class path the server runs with.
 */
public class NameConverter implements IDataConverter {

	public void convert(HttpServletRequest request, IDataContext context) {
		context.set("name", request.getParameter("last") + ", " + request.getParameter("first"));
	}
}
