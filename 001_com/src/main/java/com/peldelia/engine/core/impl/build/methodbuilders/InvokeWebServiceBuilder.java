/*
 * Generates the Java body that calls a web service operation for an invoke-webservice activity.
 * buildBody checks the required attributes and resolves the endpoint. It then emits code that
 * builds the header and attachment maps through buildHeader and buildAttachments and calls a
 * Caller, either directly or through an asynchronous method template. In the synchronous case the
 * returned array is written back to context paths and to matching inputs or fields, and WSDL or IO
 * failures at build time are rethrown as RuntimeException.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TCloneableOperand;
import com.peldelia.emf.core.process.TInputVariables;
import com.peldelia.emf.core.process.TInvokeWebservice;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.impl.Operand;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.handler.invokewebservice.InvokeWebServiceStatisticHandler;
import com.peldelia.engine.core.impl.handler.invokewebservice.InvokeWebserviceLogHandler;
import com.peldelia.ext.infra.wsclient.Caller;
import com.peldelia.ext.infra.wsclient.CallerFactory;
import com.peldelia.ext.infra.wsclient.WSDLCache;
import com.peldelia.ext.runtime.resource.ResourceHelper;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.wsdl.WSDLException;

import org.eclipse.emf.common.util.EList;

public class InvokeWebServiceBuilder extends InvokeMethodBuilder {

	public InvokeWebServiceBuilder(){
		super();
	}
	public InvokeWebServiceBuilder(boolean isContextScoped){
		super(isContextScoped);
	}
    
    String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields)throws ClassNotFoundException {
        StringBuilder sb = new StringBuilder();
        TInvokeWebservice iw = (TInvokeWebservice) activity;
        String wsdlLocation = iw.getWsdlLocation();
        String serviceName = iw.getService();
        String portName = iw.getPort();
        String locationURL = iw.getLocationURL();
        String operation = iw.getOperation();
        String inovkeType = iw.getInvokeType();
        boolean isVariableUri = false; // tInvokeWebservice has no variableUri attribute (only tEnd/tView do): default false
        // A missing or zero-length wsdlLocation, service, port or operation aborts the build with
        // the node name in the message.
        if(isEmpty(wsdlLocation) || isEmpty(serviceName) || isEmpty(portName)|| isEmpty(operation))throw new RuntimeException("attribute: wsdlLocation,service,port and operation can't be null in node "+iw.getName());
        sb.append("__context.set(\"_responseHead\", __retHead);\n");
        sb.append("__context.set(\"_responseAttachments\", __retAttachments);\n");

        try {
            ResourceHelper.getResource(wsdlLocation);
            String args = buildArgs(process, iw.getInputVariables(),inputs, fields);
            
            sb.append("File wsdlFile =").append(ResourceHelper.class.getCanonicalName()).append(".getResource(\"").append(wsdlLocation).append("\");").append("\n");
            sb.append("String serviceName=\"").append(serviceName).append("\";").append("\n");
            String endpoint = locationURL;
            // With no location URL, the endpoint is read from the WSDL at build time for the given
            // service and port, and that fixed text is embedded in the generated code.
            if(isEmpty(locationURL)){
            	// 未指定地址时从WSDL中获取endpoint
            	endpoint = WSDLCache.getWSDL(ResourceHelper.getResource(wsdlLocation).toURI().toURL()).getEndpoint(serviceName, portName);
            }
            // At run time the endpoint text goes through the helper's replace, together with the
            // ${ and } delimiters, the context and the variable-uri flag, before it is turned into
            // a URL.
            sb.append("String __endpoint = ").append(InvokeWebserviceBuildHelper.class.getName()).append(".replace(\"");
            sb.append(endpoint).append("\",\"${\",\"}\",__context,").append(isVariableUri).append(");\n");
            // The map names head and attachments passed here must match the variable names used in
            // the generated call below.
            sb.append(this.buildHeader("head",process,iw.getInputHead(),inputs, fields));
            sb.append(this.buildAttachments("attachments",process,iw.getInputAttachments(),inputs, fields));
            // Only an invoke type of request, ignoring case, selects the asynchronous path.
            boolean async = "request".equalsIgnoreCase(inovkeType);
         // 如果是异步方式
            if (async) {

				// 利用模板方法进行异步调用
				// 获取调用参数

				// 获取异步调用输入节点变量(将input,field类型的变量修改为reference类型的类型)
				List<Operand> operands = new ArrayList<Operand>();
				if (iw.getInputVariables() != null) {
					EList list = iw.getInputVariables().getInputVariable();

					int size = list.size();
					if (list != null && size > 0) {
						for (int i = 0; i < size; i++) {
							TCloneableOperand operand = (TCloneableOperand) list.get(i);
							// Setting the pattern to reference changes the model operand itself,
							// so the change remains after this build.
							operand.setPattern("reference");
							operands.add(buildOperand(operand));
						}
					}
				}

				String varibleName = "__iAsychronousMethodTemplate";

				sb.append("String __serverType = ServerContext.getInstance().getAppServerType();\n");
				sb.append("AsynMethodTemplate ").append(varibleName).append(" = null;").append("\n");
				// A new template is created for each call through the thread-based factory.
				sb.append("  ").append(varibleName).append(" = ").append("AsynMethodTemplateFactory.createThreadAsynMethodTemplate()")
						.append(";").append("\n");

				String params = buildCallParamsArray(process, "__params", iw.getInputVariables(), inputs, fields, false);
				sb.append(params);

				// Both paths register the log handler at position 0 and the statistic handler at
				// position 1.
				sb.append(Caller.class.getCanonicalName()).append(" caller=").append(CallerFactory.class.getCanonicalName()).append(".newInstance().newCaller(wsdlFile.toURL());").append("\n");
				sb.append("caller.addHandler(0,new ").append(InvokeWebserviceLogHandler.class.getCanonicalName()).append("());").append("\n");
				sb.append("caller.addHandler(1,new ").append(InvokeWebServiceStatisticHandler.class.getCanonicalName()).append("());").append("\n");
				// The call is dispatched by method name with an explicit signature. No return
				// value is read, so outputs are not mapped on the asynchronous path.
				sb.append(
						"__iAsychronousMethodTemplate.callMethod(caller, \"call\", new Class[]{java.net.URL.class,String.class,String.class,String.class,Object[].class,Map.class,Map.class}, new Object[]{");
				sb.append("").append("new java.net.URL(__endpoint)").append(",");
				sb.append("").append("serviceName").append(",\"").append(portName).append("\",\"").append(operation).append("\",");
				sb.append("__params,head,attachments});\n");

			} else {
            sb.append(Caller.class.getCanonicalName()).append(" caller=").append(CallerFactory.class.getCanonicalName()).append(".newInstance().newCaller(wsdlFile.toURL());").append("\n");
            sb.append("caller.addHandler(0,new ").append(InvokeWebserviceLogHandler.class.getCanonicalName()).append("());").append("\n");
            sb.append("caller.addHandler(1,new ").append(InvokeWebServiceStatisticHandler.class.getCanonicalName()).append("());").append("\n");
            sb.append("  Object[] ___return = caller.call(");
            sb.append("").append("new java.net.URL(__endpoint)").append(",");
            sb.append("").append("serviceName").append(",\"").append(portName).append("\",\"").append(operation).append("\",");
            sb.append("new Object[]{");
            sb.append(args).append("},head,attachments);\n");
            sb.append("   this.setResponseHeader(head);\n");
            sb.append("   this.setResponseAttachments(attachments);\n");
            Operand[] outputs = this.buildOutputOperand(activity);
            // Output i is filled from ___return[i], so the order of outputs must follow the order
            // of the returned values, and outputs with a blank xpath are skipped. Example: outputs
            // [/a, blank, /c] set /a from ___return[0] and /c from ___return[2].
            for(int i=0;i<outputs.length;i++){
            	if(outputs[i].getXpathValue() == null || outputs[i].getXpathValue().trim().length()==0){
            		continue;
            	}
            	String str = "";
            	// Array outputs pass a null type name to the context setter.
            	if(outputs[i].isArray()){
            		//数组类型执行userdefined path的设置
            		str = buildContextSetter(outputs[i].getXpathValue(), (String) null,"___return["+i+"]")+";" +"\n";
            	}else{
            		str = buildContextSetter(outputs[i].getXpathValue(), outputs[i].getTypeName(),"___return["+i+"]")+";" +"\n";
            	}
            	sb.append("    "+str);
	            sb.append(buildSetReturnValueToInputOrField(outputs[i], inputs, fields));
            }
		}
        } catch (WSDLException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return sb.toString();
    }
    
    /**
     * Emits a HashMap named mapName with one put per input operand. The value is null when the
     * operand cannot be built, the type's default value for a primitive with no xpath, and null
     * for other types with no xpath. Otherwise it is the argument expression from buildArg.
     */
    protected String buildHeader(String mapName,TProcess process,TInputVariables params,Map<String, Variable> inputs, Map<String, Variable> fields) throws ClassNotFoundException{
    	StringBuilder sb = new StringBuilder();
    	sb.append("final java.util.HashMap "+mapName+" = new java.util.HashMap();\n");
    	if(params != null ){
	        EList list = params.getInputVariable();
	        int size = 0;
	        if(list != null && (size = list.size()) > 0){
	            for(int i=0;i<size;i++){
	            	TCloneableOperand operand = (TCloneableOperand)list.get(i);
	            	Operand op = buildOperand(operand);
	            	if(op == null){
	            		//操作数为空时，该key的值为null
	            	    sb.append(mapName+".put(\""+operand.getName()+"\",null);\n");
	            	}else if(op.getXpathValue() == null || op.getXpathValue().length() == 0 ){
	            		if(LiteralType.isJavaPrimitive(op.getTypeJavaClass())){
	            			//基本类型的默认值
			        sb.append(mapName).append(".put(\"" + operand.getName()+ "\", "+LiteralType.defaultValue(op.getTypeName())+");\n");
	            		
	            		}else{
				            //其他类型的默认值
				            sb.append(mapName).append(".put(\"" + operand.getName()+ "\",null);\n");
	            		}
	            	}else{
	            		
	            	sb.append(mapName).append(".put(\""+operand.getName()+"\"," + this.buildArg(process,op, inputs, fields)+ ");\n");
	            	}
	            }
	        }
    	}
    	return sb.toString();
    }
    
    /**
     * Works like buildHeader, but every value is wrapped in an AttachmentObject that carries the
     * operand's MIME type.
     */
    protected String buildAttachments(String mapName,TProcess process,TInputVariables params,Map<String, Variable> inputs, Map<String, Variable> fields) throws ClassNotFoundException{
    	StringBuilder sb = new StringBuilder();
    	sb.append("final java.util.HashMap "+mapName+" = new java.util.HashMap();\n");
    	if(params != null ){
	        EList list = params.getInputVariable();
	        int size = 0;
	        if(list != null && (size = list.size()) > 0){
	            for(int i=0;i<size;i++){
	            	TCloneableOperand operand = (TCloneableOperand)list.get(i);
	            	Operand op = buildOperand(operand);
	            	sb.append(mapName).append(".put(\""+operand.getName()+"\","+
	            			"new com.peldelia.ext.infra.wsclient.AttachmentObject(\""+op.getMimeType()+"\","+
	            			this.buildArg(process,op, inputs, fields)+"));\n");
	            }
	        }
    	}
    	return sb.toString();
    }
    
    /**
     * 判断空字符标志.
     * @param value to be judge.
     * @return whether it is empty or not. 
     */
    static boolean isEmpty(String value){
    	// Only null or zero length count as empty, so a string of spaces does not.
    	return value == null || value.length() < 1;
    }
    
    /**
     * 根据给予的partnames 获得一个拼写好的参数
     * @param partNames
     * @return 返回一个拼写好的 字符串
     */
    @SuppressWarnings("unchecked")
    private String buildPartNames(List partNames){
    	//定义partNames的拼写字符传
    	StringBuilder partNamesBuilder = new StringBuilder();
    	// Builds a String array literal in which each part name is quoted, null stays null, and
    	// commas go between entries. Example: ["a", null] gives new String[]{"a",null}.
    	for(Object o:partNames){
    		//除第一个以外的all partName 要加分割符
    		if(partNamesBuilder.length()>0){
    			partNamesBuilder.append(",");
    		}
    		if(o != null){
    			partNamesBuilder.append("\"")
    			.append(o.toString()).append("\"");
    		}else{
    			partNamesBuilder.append("null");
    		}
    	}
    		return "new String[]{"+partNamesBuilder.toString()+"}";
    }
    
}
