/*
 * Stand-in for the hosting platform: makes data contexts, either over a given root map or from
 * the text the engine saves on the client (ContextSerializer: a serialized root object or data
 * context in Base64).
 */
package com.allavan.data.datacontext;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import com.peldelia.ext.data.datacontext.DataContextImpl;

public class DataContextFactory {

	public static IDataContext create(String name, Map root) {
		DataContextImpl context = new DataContextImpl(name, root != null ? root : new HashMap<String, Object>());
		context.setType(name);
		return context;
	}

	public static IDataContext create(String serialized) {
		if (serialized == null || serialized.trim().length() == 0) {
			return create("flowContext", null);
		}
		Object value;
		try {
			byte[] bytes = Base64.getMimeDecoder().decode(serialized.trim());
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes)) {
				protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					ClassLoader loader = Thread.currentThread().getContextClassLoader();
					if (loader != null) {
						try {
							return Class.forName(desc.getName(), false, loader);
						} catch (ClassNotFoundException e) {
							// fall back to the default lookup
						}
					}
					return super.resolveClass(desc);
				}
			};
			try {
				value = in.readObject();
			} finally {
				in.close();
			}
		} catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
			throw new IllegalArgumentException("not a serialized data context: " + e, e);
		}
		if (value instanceof IDataContext) {
			return (IDataContext) value;
		}
		DataContextImpl context = new DataContextImpl("flowContext", value != null ? value : new HashMap<String, Object>());
		context.setType("flowContext");
		return context;
	}
}
