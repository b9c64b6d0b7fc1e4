/*
 * Prepares debug input by letting the Ajax parameter handling run first, then reading the
 * "root/MUOContext" node of the same XML. It retypes that node as a HashMap and unmarshalls it
 * into a MUO data context, which is set on the current DataContextManager. A missing node, or any
 * unmarshalling failure, ends in an EOSRuntimeException.
 */
package com.peldelia.engine.core.impl.process.parameter;

import com.allavan.data.datacontext.DataContextManager;
import com.allavan.data.datacontext.IDataContext;
import com.allavan.data.datacontext.IMUODataContext;
import com.allavan.data.serialize.XMLSerializer;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.utility.XmlUtil;
import com.peldelia.ext.common.muo.MUODataContextHelper;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.engine.core.IVariable;

import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DebugParameterSet extends AjaxParameterSet {

	public void beforeBuildContext(IVariable[] vars, IDataContext context) {
		super.beforeBuildContext(vars, context);
		Node paramNode = XmlUtil.findNode(this.getXmlDom(),"root/MUOContext");
		if(paramNode == null) {
			throw new EOSRuntimeException("the debug data has not 'root/MUOContext' node!");
		}
		ElementDataUtil.convertChildrenType((Element)paramNode);
		((Element) paramNode).setAttribute(AjaxParameterSet.PRIVATE_TYPE, "java:java.util.HashMap");
		XMLSerializer xmls = new XMLSerializer();
		try {
			Map dataMap =  (Map) xmls.unmarshall((Element)paramNode);
			IMUODataContext muoDataContext = MUODataContextHelper.create(dataMap);
			DataContextManager.current().setMUODataContext(muoDataContext);
		} catch(Exception e) {
			throw new EOSRuntimeException(ExceptionConstant.EOSParameterSetException_16100800, "process debug data has error!",e);
		}
	}
	
}
