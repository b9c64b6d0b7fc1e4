/*
 * Stand-in for the hosting platform: a multipart POST read through the Servlet 3.1 Part API. The
 * uploaded files are given by getFileMap() (field name -> javax.servlet.http.Part, or Part[] when
 * a field holds several files); the plain fields are request parameters like those of any form.
 */
package com.peldelia.ext.access.http.processor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.Part;

import org.apache.commons.io.IOUtils;

public class MultipartRequest extends HttpServletRequestWrapper {

	private final Map<String, Object> fileMap = new LinkedHashMap<String, Object>();

	private final Map<String, String[]> parameters;

	public MultipartRequest(HttpServletRequest request) throws IOException, ServletException {
		super(request);
		// Some containers already list the plain fields as parameters; the others get them here.
		parameters = new LinkedHashMap<String, String[]>(request.getParameterMap());
		Map<String, List<Part>> files = new LinkedHashMap<String, List<Part>>();
		Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>();
		String encoding = request.getCharacterEncoding() == null ? MultipartResolver.getEncoding() : request.getCharacterEncoding();
		for (Part part : request.getParts()) {
			if (part.getSubmittedFileName() != null) {
				if (part.getSubmittedFileName().length() > 0 || part.getSize() > 0) {
					List<Part> list = files.get(part.getName());
					if (list == null) {
						files.put(part.getName(), list = new ArrayList<Part>());
					}
					list.add(part);
				}
			} else if (!parameters.containsKey(part.getName())) {
				List<String> list = fields.get(part.getName());
				if (list == null) {
					fields.put(part.getName(), list = new ArrayList<String>());
				}
				list.add(read(part, encoding));
			}
		}
		for (Map.Entry<String, List<String>> e : fields.entrySet()) {
			parameters.put(e.getKey(), e.getValue().toArray(new String[0]));
		}
		for (Map.Entry<String, List<Part>> e : files.entrySet()) {
			List<Part> list = e.getValue();
			fileMap.put(e.getKey(), list.size() == 1 ? list.get(0) : list.toArray(new Part[0]));
		}
	}

	private static String read(Part part, String encoding) throws IOException {
		InputStream in = part.getInputStream();
		try {
			return IOUtils.toString(in, encoding);
		} finally {
			in.close();
		}
	}

	public Map getFileMap() {
		return fileMap;
	}

	public String getParameter(String name) {
		String[] values = parameters.get(name);
		return (values == null || values.length == 0) ? null : values[0];
	}

	public String[] getParameterValues(String name) {
		return parameters.get(name);
	}

	public Map<String, String[]> getParameterMap() {
		return Collections.unmodifiableMap(parameters);
	}

	public Enumeration<String> getParameterNames() {
		return Collections.enumeration(parameters.keySet());
	}
}
