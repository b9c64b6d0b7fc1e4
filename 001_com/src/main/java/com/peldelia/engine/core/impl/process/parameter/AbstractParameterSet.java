package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.serialize.XMLSerializer;
import com.allavan.engine.core.IVariable;
import com.allavan.system.exception.EOSRuntimeException;
import com.peldelia.engine.core.impl.Const;
import com.peldelia.engine.core.impl.helper.ContextSerializer;
import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.data.sdo.DataUtil;
import com.peldelia.ext.data.xpath.ObjectCreatorHelper;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.engine.core.IParameterSet;

import commonj.sdo.Type;
import commonj.sdo.helper.TypeHelper;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The values of one request (or call) by name, and how they are put into a data context.
 * A name is an xpath such as "order/items[2]/name"; build sets each value whose first step is
 * the name of one of the given variables.
 */
public abstract class AbstractParameterSet implements IParameterSet {

	protected HttpServletRequest request;

	protected Map<String, Object> values = new HashMap<String, Object>();

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * Reads the values of the request or call.
	 */
	public abstract void init();

	/**
	 * Takes the request parameters: one value as a String, several as a String[].
	 */
	protected void initParameterValues() {
		for (Iterator it = request.getParameterMap().entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			String[] value = (String[]) entry.getValue();
			setValue((String) entry.getKey(), value.length == 1 ? value[0] : value);
		}
	}

	public void setValue(String name, Object value) {
		values.put(name, value);
	}

	public Object getValue(String varName) {
		return values.get(varName);
	}

	public String getString(String varName) {
		Object value = values.get(varName);
		if (value instanceof String[]) {
			String[] array = (String[]) value;
			return array.length == 0 ? null : array[0];
		}
		return value == null ? null : value.toString();
	}

	public void build(IVariable[] variables, IDataContext dc) {
		restoreFlowDataContext(dc);
		beforeBuildContext(variables, dc);
		Map<String, IVariable> byName = new HashMap<String, IVariable>();
		for (IVariable variable : variables) {
			byName.put(variable.getName(), variable);
			if (variable.isDataObject()) {
				// a value set below the variable ("item/name") makes it a DataObject of its type
				dc.addTypeMapping("xpath:/" + variable.getName(), "sdo:" + variable.getDataObjectType() + (variable.isArray() ? "[]" : ""));
			}
		}
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			String name = entry.getKey();
			if (!byName.containsKey(rootName(name))) {
				continue;
			}
			Object value = entry.getValue();
			IVariable variable = byName.get(name);
			if (variable != null && variable.isArray() && value instanceof String) {
				value = new String[] { (String) value };
			} else if (variable != null && !variable.isArray() && value instanceof String[]) {
				value = getString(name);
			}
			if (variable != null && variable.isArray() && variable.isPrimitive()) {
				// the strings of the request as the variable's array: "ids" = {"1", "2"} as an int[]
				value = DataUtil.convert(value, Array.newInstance(variable.getTypeClass(), 0).getClass());
			}
			IVariable root = byName.get(rootName(name));
			if (variable == null && root.isArray() && dc.get(root.getName()) == null) {
				// an element by index ("a[2]", as Flex arrays and lists come): the variable is an array of its type
				dc.set(root.getName(), Array.newInstance(root.getTypeClass(), 0));
			}
			dc.set(name, value);
		}
		afterBuildContext(variables, dc);
	}

	/**
	 * Puts back the flow data a view saved on the client (the serialized "_eosFlowDataContext":
	 * client-history variables and the parent flow of a sub flow); the values sent with the
	 * request are set after it.
	 */
	private void restoreFlowDataContext(IDataContext dc) {
		String saved = getString(Const.EOS_PAGEFLOW_DATACONTEXT);
		if (saved == null || saved.length() == 0) {
			return;
		}
		try {
			Object history = ContextSerializer.deserialize(saved);
			if (history instanceof Map) {
				for (Object entry : ((Map) history).entrySet()) {
					dc.set((String) ((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
				}
			}
		} catch (Exception e) {
			throw new EOSRuntimeException(ExceptionConstant.EOSParameterSetException_16100800,
					"cannot read the saved flow data", e);
		}
	}

	private static String rootName(String xpath) {
		int end = xpath.length();
		int slash = xpath.indexOf('/');
		int bracket = xpath.indexOf('[');
		if (slash >= 0) {
			end = slash;
		}
		if (bracket >= 0 && bracket < end) {
			end = bracket;
		}
		return xpath.substring(0, end);
	}

	/**
	 * Called by build before the values are set.
	 */
	public void beforeBuildContext(IVariable[] vars, IDataContext context) {
	}

	/**
	 * Called by build after the values are set.
	 */
	public void afterBuildContext(IVariable[] vars, IDataContext context) {
	}

	/**
	 * Gives each variable of a bean, map or DataObject type that the context does not hold yet an
	 * empty value of its type, so that the values set below it keep that type.
	 */
	protected void instanceServerVars(IVariable[] vars, IDataContext context) {
		for (IVariable var : vars) {
			if (var.isPrimitive() || var.isArray() || context.get(var.getName()) != null) {
				continue;
			}
			Object type = createType(var);
			if (type != null) {
				try {
					context.set(var.getName(), ObjectCreatorHelper.createObject(type, null));
				} catch (IllegalArgumentException e) {
					// a type with no empty value (an interface, such as an uploaded file's Part) stays unset
				}
			}
		}
	}

	/**
	 * The type of a variable as ObjectCreatorHelper takes it: "sdo:" and the DataObject type, or
	 * the Java class (null when the variable may hold anything).
	 */
	protected Object createType(IVariable var) {
		if (var.isDataObject()) {
			return "sdo:" + var.getDataObjectType();
		}
		return var.getTypeClass();
	}

	/**
	 * Drops each type ("__type") that a client names on a data element or below it, unless it is
	 * an SDO type, a plain value, a JDK collection or map, or a type the variable can hold, so that
	 * the client does not choose which other classes the unmarshaller makes.
	 */
	protected static void dropForeignTypes(Element elem, Class declared) {
		while (declared.isArray()) {
			declared = declared.getComponentType();
		}
		NodeList below = elem.getElementsByTagName("*");
		for (int i = -1; i < below.getLength(); i++) {
			Element typed = i < 0 ? elem : (Element) below.item(i);
			String type = typed.getAttribute(XMLSerializer.TYPE).trim();
			if (type.length() == 0 || type.startsWith("sdo:")) {
				continue;
			}
			Class cls = ClassHelper.forName(type.startsWith("java:") ? type.substring(5) : type);
			while (cls != null && cls.isArray()) {
				cls = cls.getComponentType();
			}
			if (cls == null || !(ClassHelper.isBasicType(cls) || declared != Object.class && declared.isAssignableFrom(cls)
					|| cls.getName().startsWith("java.util.") && (Collection.class.isAssignableFrom(cls) || Map.class.isAssignableFrom(cls)))) {
				typed.removeAttribute(XMLSerializer.TYPE);
			}
		}
	}

	/**
	 * The qualified name (uri.Name) of the SDO type of a DataObject interface, or null.
	 */
	protected String getQName(Class clazz) {
		Type type = TypeHelper.INSTANCE.getType(clazz);
		return type == null ? null : type.getURI() + "." + type.getName();
	}
}
