/*
 * Reads the whole request body as JSON and flattens it into path-keyed values: objects add "/name"
 * segments, arrays add 1-based "[n]" indexes, and each scalar leaf is stored as text under its
 * full path. A stack of paths tracks the position of the walk. Empty objects and arrays leave no
 * leaf, so their paths are recorded during parsing. In afterBuildContext they are recreated in the
 * data context before server variables are instanced. For {"a":{"b":[1,2]}} the values are
 * a/b[1]="1" and a/b[2]="2".
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.data.datacontext.IDataContext;
import com.allavan.engine.core.IVariable;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.logging.Logger;
import com.peldelia.ext.data.common.ClassHelper;
import com.peldelia.ext.data.sdo.ExtendedDataObject;
import com.peldelia.ext.data.xpath.ObjectCreatorHelper;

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

	private static final Logger logger = TraceLoggerFactory.getLogger(JSONParameterSet.class);

	@Override
	public void init() {
		StringBuffer buffer = new StringBuffer();
		try {
			BufferedReader in = request.getReader();
			String line;
			// The lines are joined with their line breaks dropped before parsing.
			while ((line = in.readLine()) != null) {
				buffer.append(line);
			}

			processJSONString(buffer.toString());
		} catch (Exception e) {
			throw new EOSRuntimeException(e);
		}
	}

	/**
	 * The top of the stack is the path of the value being processed, and each push is matched by a
	 * pop once the child is handled.
	 */
	private FastStack stack = new FastStack(10);

	/**
	 * 处理请求数据，数据格式为<code>JSON</code>.
	 * <p>
	 * 
	 * <pre>
	 * 例如
	 *   <code>
	 *     var wl = {"WeatherInfo":[{"city":"哈尔滨","city_en":"harbin","date_y":"2011年1月29日","fl1":"微风","fl2":"微风","fl3":"微风","fl4":"微风","img_title1":"多云","img_title2":"多云","img_title3":"多云","img_title4":"多云","img_title5":"晴","img_title6":"晴","img_title7":"多云","img_title8":"晴","img_title9":"晴","img_title10":"晴","img_title11":"晴","img_title12":"晴","img_title_single":"多云","img_title_index":1,"img_title_index2":0,"index":"较冷","index48":"寒冷","index48_uv":"弱","index_d":"建议着棉服、羽绒服、皮夹克加羊毛衫等冬季服装。冬天日照时间短，寒冷且风力较大。虽然有暖阳当空照，但其实并不能很好的温暖人，因此还需要保暖又防风的外套哦~空气湿度低，外出记得涂抹护肤品哦！","index_f":"","index_n":"冷","index_uv":"中等","index_xc":"","st1":"-18","st2":"-16","st3":"-20","st4":"-15","st5":"-18","st6":"-14","st7":"-22","st8":"-12","st9":"-22","st10":"-9","st11":"-27","st12":"-8","temp1":"-15~-12℃","temp2":"-14~-12℃","temp3":"-20~-20℃","temp4":"-16~-13℃","temp5":"-15~-14℃","temp6":"-15~-11℃","temp7":"-23~-18℃","temp8":"-14~-12℃","temp9":"-22~-22℃","temp10":"-10~-9℃","temp11":"-29~-28℃","temp12":"-9~-7℃","weather1":"多云","weather2":"多云","weather3":"多云","weather4":"多云","weather5":"晴","weather6":"晴","weather7":"多云","weather8":"晴转多云","weather9":"晴","weather10":"晴","weather11":"晴","weather12":"晴","week":"星期六","week_date":"星期六","week_four":"星期二","week_one":"星期三","week_three":"星期一","week_two":"星期四","weekid":6,"weekid_f":2,"weekid_n":4,"winp1":"微风","winp2":"微风","winp3":"微风","winp4":"微风","winp5":"微风","winp6":"微风","winp7":"微风","winp8":"微风","winp9":"微风","winp10":"微风","winp11":"微风","winp12":"微风","wt_four":"除夕 转 元宵节","wt_one":"初一 转 初一","wt_three":"正月初一 转 正月初一","wt_two":"初二 转 初二","wt_wid_four":"02171","wt_wid_four_n":"01111","wt_wid_one":"01111","wt_wid_one_n":"02171","wt_wid_three":"01111","wt_wid_three_n":"02171","wt_wid_two":"02171","wt_wid_two_n":"01111","wtp1":"微风","wtp2":"微风","wtp3":"微风","wtp4":"微风","wtp5":"微风","wtp6":"微风","wtp7":"微风","wtp8":"微风","wtp9":"微风","wtp10":"微风","wtp11":"微风","wtp12":"微风"}]};
	 *   </code>
	 * 
	 * </pre>
	 * 
	 * </p>
	 * 
	 * @param string
	 *            需要处理的字符串。
	 * @throws JSONException
	 *             解析时异常。
	 */
	public void processJSONString(String string) throws JSONException {
		if (string != null) {
			JSONTokener tokener = new JSONTokener(string);
			try {
				// Several concatenated top-level values are each processed in turn, sharing this
				// set's stack and recorded paths.
				while (tokener.more()) {

					Object value = tokener.nextValue();
					processJSON(value);
				}
			} catch (JSONException e) {
				logger.error(e);
				throw new EOSRuntimeException(e);
			}
		}
	}

	/**
	 * 处理请求数据，当其为<code>JSONObject</code>时调用<code>processJSONObject(JSONObject)</code>，为<code>JSONArray</code>时调用
	 * <code>processJSONArray(JSONArray)</code>，否则直接设置值.
	 * 
	 * @param value
	 *            请求数据。
	 * @throws JSONException
	 *             解析异常。
	 */
	@SuppressWarnings("unchecked")
	public void processJSON(Object value) throws JSONException {
		// JSON null is stored as a real null under the current path.
		if (JSONObject.NULL == value) {
			String key = stack.peek().toString();
			setValue(key, null);
		} else if (value instanceof JSONObject) {
			processJSONObject((JSONObject) value);
		}

		else if (value instanceof JSONArray) {
			processJSONArray((JSONArray) value);
		}

		else {
			// Scalars are stored as text: 12 becomes "12" and true becomes "true".
			String key = stack.peek().toString();
			String text = value.toString();
			setValue(key, text);
		}
	}

	private List<String> emptyObjectPathes = new ArrayList<String>();
	private List<String> emptyCollectionPathes = new ArrayList<String>();

	/**
	 * 处理JSONObject类型的数据，遍历其子数据，并为其设置值.
	 * 
	 * @param jsonObject
	 * @throws JSONException
	 */
	@SuppressWarnings("unchecked")
	private void processJSONObject(JSONObject jsonObject) throws JSONException {
		JSONArray names = jsonObject.names();

		// names() is null for {}, so the path is remembered for later creation; a top-level {} has
		// no path and is not recorded.
		if (names == null) {
			// 如果没有属性

			if (stack.peek() != null) {
				emptyObjectPathes.add(stack.peek().toString());
			}
			return;
		}

		for (int i = 0; i < names.length(); i++) {
			String name = names.get(i).toString();

			// The child path is the parent path plus "/name", or just the name at top level:
			// parent "a" and name "b" give "a/b".
			stack.push((stack.peek() == null ? "" : stack.peek() + "/") + name);

			processJSON(jsonObject.get(name));

			stack.pop();
		}

	}

	/**
	 * 处理<code>JSONArray</code>类型的数据，遍历其子数据，并为其设置值.
	 * 
	 * @param jsonArray
	 * @throws JSONException
	 */
	private void processJSONArray(JSONArray jsonArray) throws JSONException {

		int length = jsonArray.length();
		// Elements take 1-based indexes on the array's own path: key "a/b" gives "a/b[1]",
		// "a/b[2]".
		String key = stack.peek().toString();

		if (length == 0) {
			// An empty array adds no values, so only its path is recorded.
			emptyCollectionPathes.add(key);
		}

		for (int i = 0; i < length; i++) {

			stack.push(key + "[" + (i + 1) + "]");

			processJSON(jsonArray.get(i));

			stack.pop();
		}
	}

	@Override
	public void afterBuildContext(IVariable[] vars, IDataContext context) {
		// Server variables are indexed by name to find the declared type of an empty root-level
		// object.
		Map<String, IVariable> serverVarMap = new HashMap<String, IVariable>();
		for (IVariable serverVar : vars) {
			serverVarMap.put(serverVar.getName(), serverVar);
		}

		for (String xpath : emptyObjectPathes) {
			String parentXPath = null;
			boolean isCollection = false;
			// A path ending in "]" means the empty object was an array element.
			if (xpath.charAt(xpath.length() - 1) == ']') {
				isCollection = true;
			}

			int index = xpath.lastIndexOf('/');
			if (index == -1) {
				// 根属性
				try {
					// A root-level empty object becomes a new instance of its variable's type; a
					// failure here is only logged.
					context.set(xpath, ObjectCreatorHelper.createObject(createType(serverVarMap.get(xpath)), null));
				} catch (Exception e) {
					logger.error("error create empty object!", e);
				}
				continue;
			} else {
				parentXPath = xpath.substring(0, index);
			}

			Object parentValue = context.get(parentXPath);
			// If the parent was never created, there is nothing to attach the empty object to.
			if (parentValue == null) {
				// 可能一开始就是空，不用管
				continue;
			}

			String propertyName = xpath.substring(index + 1);

			if (isCollection) {
				// The element index is cut off: "items[2]" gives property "items".
				propertyName = propertyName.substring(0, propertyName.lastIndexOf("["));
			}

			// For a DataObject parent, the child is created by property name.
			if (parentValue instanceof DataObject) {
				((ExtendedDataObject) parentValue).createDataObject(propertyName);
			} else {
				try {
					if (isCollection) {
						// An empty element under a non-DataObject parent is stored as a HashMap at
						// its full path.
						context.set(xpath, new HashMap());
					} else {
						PropertyDescriptor desc = PropertyUtils.getPropertyDescriptor(parentValue, propertyName);
						Class valueClass = desc.getPropertyType();

						// A bean property gets a new instance of its declared type when
						// ClassHelper deems that type concrete, and a HashMap otherwise; unlike
						// the root case, failures here are rethrown.
						if (ClassHelper.isConcreteClass(valueClass)) {
							BeanUtils.setProperty(parentValue, propertyName, valueClass.newInstance());
						} else {
							BeanUtils.setProperty(parentValue, propertyName, new HashMap());
						}
					}
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}

		for (String xpath : emptyCollectionPathes) {
			// Setting and then deleting element [1] touches the collection path in the context
			// without leaving an element behind.
			context.set(xpath + "[1]", null);
			context.deleteObject(xpath + "[1]");
		}

		// Server variables are instanced only after every empty structure has been placed.
		instanceServerVars(vars, context);
	}
}
