/*
 * Turns a data context, or only its root object, into Base64 text through Java serialization, and
 * turns such text back into an object. Writing runs the object stream into an in-memory byte
 * buffer, then Base64; reading reverses the steps and lets only filtered classes be rebuilt.
 */
package com.peldelia.engine.core.impl.helper;

import com.allavan.data.datacontext.IDataContext;
import com.peldelia.ext.infra.security.BASE64Decoder;
import com.peldelia.ext.infra.security.BASE64Encoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ContextSerializer {

	/**
	 * The classes that serialized flow data may hold, since it comes back from the client: the
	 * JDK's values and collections, the engine's data contexts and SDO DataObjects.
	 */
	private static final ObjectInputFilter FLOW_DATA_CLASSES = ObjectInputFilter.Config.createFilter(
			"java.lang.*;java.util.**;java.math.*;java.time.*;java.sql.*;com.allavan.**;com.peldelia.**;commonj.sdo.**;org.eclipse.persistence.sdo.**;!*");

	public static String serializeRootObject(IDataContext context) throws IOException {
		Object root = context.getRootObject();
		ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(root);
		// Flushing pushes the stream's buffered block data into the byte buffer; without it
		// toByteArray could return a truncated stream.
		oos.flush();

		BASE64Encoder base64Encoder = new BASE64Encoder();

		return base64Encoder.encode(baos.toByteArray());
	}

	public static String serializeContext(IDataContext context) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
		ObjectOutputStream oos = new ObjectOutputStream(baos);
		oos.writeObject(context);
		oos.flush();
		baos.close();

		BASE64Encoder base64Encoder = new BASE64Encoder();

		return base64Encoder.encode(baos.toByteArray());
	}

	public static Object deserialize(String codedString) throws IOException, ClassNotFoundException {
		BASE64Decoder decoder = new BASE64Decoder();
		byte[] buf = decoder.decodeBuffer(codedString);
		ByteArrayInputStream bais = new ByteArrayInputStream(buf);
		ObjectInputStream oos = new ObjectInputStream(bais);
		// The filter is set before readObject, as the JDK requires; a class matched by no earlier
		// pattern reaches the trailing !* and readObject throws InvalidClassException.
		oos.setObjectInputFilter(FLOW_DATA_CLASSES);
		Object o = oos.readObject();
		oos.close();

		return o;
	}

	/**
	 * Casts the decoded object, so text from serializeRootObject whose root is not a data context
	 * fails with ClassCastException.
	 */
	public static IDataContext deserializeContext(String codedString) throws IOException, ClassNotFoundException {
		return (IDataContext)deserialize(codedString);
	}
}
