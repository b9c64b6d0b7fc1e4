/*
 * Holds a parsed service call: the service name, its operation, an ordered parameter list with a
 * by-name index, an optional output parameter and the names of the in/out parameters. parseParams
 * feeds each top-level declaration through ParameterMetadata.create into both collections.
 * getParamsVariable then turns the list, in order, into engine variables.
 */
package com.peldelia.ext.engine.core.processor.cservice;

import com.allavan.engine.core.IVariable;
import com.peldelia.ext.engine.core.VariableFactory;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Service的元数据。 主要描述Service的名称、操作名称、参数列表、调用的方法名等
 */
public class ServiceMetadata {

	// 服务的名称、或是变量名称
	private String name;
	// 服务的调用方法名称
	private String operate;
	// 输入输出参数数组
	private String[] inoutParams;
	// 参数的元数据信息
	private List<ParameterMetadata> paramsInfo = new ArrayList<ParameterMetadata>();

	/**
	 * Keyed by parameter name: a repeated or null name overwrites its entry, while paramsInfo
	 * keeps every parameter.
	 */
	private Map<String, ParameterMetadata> paramsMap = new HashMap<String, ParameterMetadata>();

	// 返回值或输出参数类型定义
	private ParameterMetadata outParam = null;

	public String toString() {
		StringBuilder strb = new StringBuilder();
		if (outParam != null) {
			strb.append(outParam + " = ");
		}
		strb.append(name + "." + operate + "(");
		int len = paramsInfo.size();
		for (int i = 0; i < len; i++) {
			// Each parameter is followed by " , ", so parameter "a : int" on svc.op with inout x,y
			// renders as "svc.op(a : int , [x,y] )".
			strb.append(paramsInfo.get(i) + " , ");
		}
		strb.append("[");
		if (inoutParams != null) {
			int len1 = inoutParams.length;
			for (int i = 0; i < len1; i++) {
				strb.append(inoutParams[i]);
				if (i + 1 < len1) {
					strb.append(",");
				}
			}
		}
		strb.append("] )");
		return strb.toString();
	}

	public String[] getInoutParams() {
		return inoutParams;
	}

	public void setInoutParams(String[] inoutParams) {
		this.inoutParams = inoutParams;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public ParameterMetadata getOutParam() {
		return outParam;
	}

	public void setOutParam(ParameterMetadata outParam) {
		this.outParam = outParam;
	}

	public Map<String, ParameterMetadata> getParamsMap() {
		return paramsMap;
	}

	public void setParamsMap(Map<String, ParameterMetadata> paramsMap) {
		this.paramsMap = paramsMap;
	}

	public List<ParameterMetadata> getParamsInfo() {
		return paramsInfo;
	}

	/**
	 * Requires every entry to have a non-null class; create guarantees this by falling back to
	 * Object.
	 */
	public IVariable[] getParamsVariable() {
		int num = this.paramsInfo.size();
		IVariable[] vars = new IVariable[num];
		for (int i = 0; i < num; i++) {
			ParameterMetadata pm = this.paramsInfo.get(i);
			IVariable var = VariableFactory.createVariable();
			// 是否是基本变量
			if (pm.getClazz().isPrimitive()) {
				var.setCategory(1);
			} else if (DataObject.class.isAssignableFrom(pm.getClazz())) { // 是否是SDO对象
				var.setCategory(3);
				//设置SDO的对象，主要是设置SDO的类型
				if(pm.getClazz().getInterfaces()!=null && pm.getClazz().getInterfaces().length>0) {
					var.setDataObjectType(pm.getClazz().getInterfaces()[0].getName());
				} else {
					var.setDataObjectType(pm.getClazzName());
				}
			} else { // JavaBean 对象
				var.setCategory(2);
			}
			// 是否是数组
			if (pm.getClazz().isArray()) {
				var.setArray(true);
				var.setTypeClass(pm.getClazz().getComponentType());
				var.setTypeName(var.getTypeClass().getName());
			} else {
				var.setTypeName(pm.getClazzName());
				var.setTypeClass(pm.getClazz());
			}
			var.setName(pm.getName());
			vars[i] = var;
		}
		return vars;
	}

	public void setParamsInfo(List<ParameterMetadata> paramsInfo) {
		this.paramsInfo = paramsInfo;
	}

	public void addParameterMetadata(ParameterMetadata pm) {
		paramsInfo.add(pm);
		paramsMap.put(pm.getName(), pm);
	}

	/**
	 * Splits only on commas at angle-bracket depth zero: "Map<String,int> m, long n" yields two
	 * parameters, because the first comma is at depth 1.
	 */
	public void parseParams(String desc) {
		int deep = 0;
		int lastSp = 0;
		int len = desc.length();
		for (int i = 0; i < len; i++) {
			char c = desc.charAt(i);
			if (c == '<') {
				deep++;
			} else if (c == '>') {
				deep--;
			} else if (c == ',') {
				if (deep == 0) {
					addParameterMetadata(ParameterMetadata.create(desc.substring(lastSp, i)));
					lastSp = i + 1;
				}
			}
			// 异常情况，跳出
			if (deep < 0) {
				break;
			}
		}
		String pdesc = desc.substring(lastSp);
		// Blank input or a trailing comma adds no empty parameter.
		if (pdesc != null && pdesc.trim().length() > 0) {
			addParameterMetadata(ParameterMetadata.create(pdesc));
		}
	}

}
