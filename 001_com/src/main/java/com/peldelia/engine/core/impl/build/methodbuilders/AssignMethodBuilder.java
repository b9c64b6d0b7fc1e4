/*
 * Generates the Java source text for an assign activity. For each copy it emits a context write of
 * the source value to the target XPath. When the target resolves to a declared input or field, it
 * then emits a reassignment of that Java variable from the context, so both hold the same value.
 * parseFrom turns source operands into typed expressions, and array targets are rebuilt with
 * DataBuilder.list2Array and followed by synchronizedArray. Whether a page flow's thread context
 * or __context is used, and whether fields are written through this., depends on whether the
 * process is a TPageFlow.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TAssign;
import com.peldelia.emf.core.process.TCloneableOperand;
import com.peldelia.emf.core.process.TCopy;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.types.ExpressionType;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class AssignMethodBuilder extends ContextAwareMethodBuilder {
	
	public AssignMethodBuilder() {
		super();
	}

	/**
	 * The flag makes the inherited buildContextSetter emit scoped rather than unscoped setters;
	 * the no-arg constructor leaves it false.
	 */
	public AssignMethodBuilder(boolean isContextScoped) {
		super(isContextScoped);
	}

	/**
	 * Runs only for query-to-query copies where both ends resolve to data-object variables. It
	 * emits a runtime ClassCastException when one side is an array and the other is not, or when
	 * the data object types differ; otherwise it appends nothing.
	 */
	private void buildCheck(TCopy c,StringBuilder sb,Map<String,Variable> inputs,Map<String,Variable> fields){
		
		if("query".equals(c.getFrom().getType())){
			String fromXPath=(String)c.getFrom().getMixed().getValue(0);
			String toXPath=(String)c.getTo().getMixed().getValue(0);
			
			if(fromXPath!=null && fromXPath.length()>0){
				String scope=XPathType.getScope(fromXPath);
				fromXPath=XPathType.unscope(fromXPath);//unscoped
				
				Variable fromVar=this.getInputOrFieldVariable(inputs, fields, fromXPath,scope);
				
				scope=XPathType.getScope(toXPath);
				toXPath=XPathType.unscope(toXPath);//unscoped
				
				Variable toVar=this.getInputOrFieldVariable(inputs, fields, toXPath,scope);
				
				if(fromVar!=null && toVar!=null  && fromVar.isDataObject() && toVar.isDataObject()){
					if(fromVar.isArray()){
						if(toVar.isArray()){
							if(!fromVar.getDataObjectType().equals(toVar.getDataObjectType())){
								// The throw is wrapped in if(1==1) so the generated method still
								// compiles: Java does not treat statements after an if as
								// unreachable, whereas code following a bare throw would be
								// rejected.
								sb.append("if(1==1){throw new "+ClassCastException.class.getName()
										+"(\"cannot cast type '"
										+fromVar.getDataObjectType()+"[]' to '"+toVar.getDataObjectType()+"[]'.\");\n}");
							}
						}
						else{
							sb.append("if(1==1){throw new ClassCastException(\"cannot cast a array '"
									+fromVar.getTypeName()+"' to a single object '"+toVar.getTypeName()+"'.\");\n}");
						}
					}
					else{
						if(!toVar.isArray()){
							if(!fromVar.getDataObjectType().equals(toVar.getDataObjectType())){
								sb.append("if(1==1){throw new "+ClassCastException.class.getName()
										+"(\"cannot cast type '"
										+fromVar.getDataObjectType()+"' to '"+toVar.getDataObjectType()+"'.\");\n}");
							}
						}
						else{
							sb.append("if(1==1){throw new ClassCastException(\"cannot cast a single object '"+fromVar.getTypeName()+"' to a array '"+toVar.getTypeName()+"'.\");\n}");
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Returns the whole body as one string, which is empty when the activity is not a TAssign or
	 * has no copies. Copies are emitted in list order, so at run time a later copy sees context
	 * values written by earlier ones.
	 */
	String buildBody(TProcess process,TActivity activity,Map<String,Variable> inputs,Map<String,Variable> fields) throws ClassNotFoundException{
		StringBuilder sb=new StringBuilder();
		boolean stateful=true;
		boolean callFromFlow=false;
		// A TPageFlow process sends field syncing to the flow thread context and limits this.field
		// writes to targets scoped f or flow.
		if(process instanceof TPageFlow ){
			callFromFlow=true;
			if("stateless".equals(((TPageFlow) process).getState()))
				stateful=false;
		}
		if(activity instanceof TAssign){
			TAssign assign=(TAssign)activity;
			EList copies=assign.getCopy();
			int size;
			if(copies!=null && (size=copies.size())>0){
				
				for(int i=0;i<size;i++){
					
					TCopy c=(TCopy)copies.get(i);
					
					TOperand to=c.getTo();
					String xpath=(String) to.getMixed().getValue(0);
					
					if(xpath==null || xpath.length()<1){
						throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100019);
					}
					
					// Non-null when the unscoped target names a declared input or field; this
					// decides which type hint parseFrom receives.
					String fieldOrInput=getInputOrFieldVariableName(inputs, fields, XPathType.unscope(xpath),XPathType.getScope(xpath),callFromFlow);

					String fromStmt;
					
					if(fieldOrInput!=null){//field or input
						
						Variable op=this.getInputOrFieldVariable(inputs, fields, XPathType.unscope(xpath),XPathType.getScope(xpath));
						
						// Array targets pass no type, so parseFrom falls back to the source
						// operand's own value as the type; scalar targets pass the variable's
						// class name.
						if(op.isArray()){
							fromStmt=parseFrom(null,c.getFrom(),inputs,fields,callFromFlow);
						}else{
							fromStmt=parseFrom(op.getTypeClass().getName(),c.getFrom(),inputs,fields,callFromFlow);	
						}
						//使field or input 充当output
					}
					else{
						// The target is plain context data, so the target operand's value serves
						// as the required type.
						fromStmt=parseFrom(to.getValue(),c.getFrom(),inputs,fields,callFromFlow);	
					}

					// The context write is emitted first because the reassignment below reads the
					// value back from the context; reversing the order would leave the Java
					// variable holding the old value.
					sb.append("  "+this.buildContextSetter(xpath, to.getValue(), fromStmt));
					sb.append(";\n");
					
					//如果to是field或者input则需要同步
					Variable op=this.getInputOrFieldVariable(inputs, fields, XPathType.firstPath(XPathType.unscope(xpath)),XPathType.getScope(xpath));
					if(op!=null){
						// The type guard is appended after the context write, so at run time the
						// value is already stored when the ClassCastException is thrown.
						buildCheck(c,sb,inputs,fields);
						
						if(op.isArray()){
							
							boolean next=true;
							// Membership among the field values, rather than the inputs, decides
							// between assigning this.name and assigning the bare parameter name.
							if(fields.containsValue(op)){//field
								if(callFromFlow){
									if("f".equals(XPathType.getScope(xpath))
											|| "flow".equals(XPathType.getScope(xpath))){//只有field才构造this字段，input不用
										sb.append("  this."+op.getName());
									}else{
										// In a page flow, a field reached through any other scope
										// is left alone: next=false skips both the assignment and
										// the array sync.
										next=false;
									}
								}else{
									sb.append("  this."+op.getName());
								}
							}else{
								sb.append("  "+op.getName());
							}
							
							if(next){
								sb.append(" = ");
								sb.append("("+op.getTypeName()+"[])");
								
								// Declared as a String variable so the call resolves to the String
								// overload of buildContextGetter; a bare null literal would be
								// ambiguous against the Class overload.
								String type=null;
								// The array is rebuilt from the list stored in the context at the
								// scoped, unarray'd path and converted to an array of the
								// variable's canonical class, then cast to the variable's array
								// type.
								sb.append(DataBuilder.class.getName()
										+".list2Array("
										+buildContextGetter((XPathType.getScope(xpath)==null?"":(XPathType.getScope(xpath)+":"))
												+XPathType.unarray(XPathType.unscope(xpath)),type)+","
												+op.getTypeClass().getCanonicalName()+".class)");
								sb.append(";\n");
								// After the array is reassigned, fields named in the target text
								// and inputs named in the source text are pushed back into the
								// context.
								synchronizedArray(inputs,fields,sb,c,callFromFlow);
							}
						}
						else{
							boolean next=true;
							if(fields.containsValue(op)){
								if(callFromFlow){
									if("f".equals(XPathType.getScope(xpath))
											|| "flow".equals(XPathType.getScope(xpath))){//只有field才构造this字段，input不用
										sb.append("  this."+op.getName());
									}else{
										next=false;
									}
								}else{
									sb.append("  this."+op.getName());
								}
							}else{
								sb.append("  "+op.getName());
							}
							if(next){
								sb.append(" = ");
								
								String type=op.getTypeName();//因为从上下问取数据可能差生强转
								// The scope prefix is rebuilt as scope plus colon, or left empty
								// when the target had no scope, before the first path segment is
								// appended.
								sb.append(this.buildContextGetter((XPathType.getScope(xpath)==null?"":(XPathType.getScope(xpath)+":"))+XPathType.firstPath(XPathType.unscope(xpath)),type));
								sb.append(";\n");
							}
						}
					}
					// 直接调用activity的in的activityId方法时，方法参数里是无?.dataObject[0，1，2]+"值的，需要将这里的值赋进去
					// to (data object  3) from (expression  xsmp.getTargetData()/ns2:d11[1]) 
					if("expression".equals(c.getFrom().getType())){//表达式需要将字段带进去，否则会报错
						// For each field whose name occurs as a substring of the expression text,
						// a statement is appended that copies this.name into the flow thread
						// context in a page flow, or into __context otherwise.
						if(fields != null) {
							String xpathOrValue = (String) c.getFrom().getMixed().getValue(0);
							for(String str:fields.keySet()) {
								if(xpathOrValue != null && xpathOrValue.indexOf(str) >=0 ) {
									if(callFromFlow){
										sb.append("      "
											+ "__flowContextThread.get().set(\""+str+"\","+"this."+str+");"+"\n");
									}
									else{ 
										sb.append(
										"      "+ "__context.set(\""+str+"\",this."+str+");"+"\n");
									}
								}
							}
						}
						// Inputs are matched the same way but always go to __context, in both
						// branches, under their bare parameter name.
						if(inputs != null) {
							String xpathOrValue = (String) c.getFrom().getMixed().getValue(0);
							for(String str:inputs.keySet()) {
								if(xpathOrValue != null && xpathOrValue.indexOf(str) >=0 ) {
									if(callFromFlow){
										sb.append("      "
												+ "__context.set(\""+str+"\","+str+");"+"\n");
									}else{
										sb.append(
												"      "+ "__context.set(\""+str+"\","+str+");"+"\n");
									}
								}
							}
						}
					}
					
				}
			}
		}

		return sb.toString();
	}
	
	/**
	 * Matches field names against the target operand text but input names against the source
	 * operand text, and appends one context set per match. Fields use the flow thread context in a
	 * page flow and __context otherwise. A null map is skipped.
	 */
	public void synchronizedArray(Map<String,Variable> inputs,Map<String,Variable> fields,StringBuilder sb,TCopy c,boolean callFromFlow) {
		//数组放入__context需要同步一下
		if(fields != null) {
			String xpathOrValue = (String) c.getTo().getMixed().getValue(0);
			for(String str:fields.keySet()) {
				if(xpathOrValue != null && xpathOrValue.indexOf(str) >=0 ) {
					if(callFromFlow){
						sb.append("      "
							+ "__flowContextThread.get().set(\""+str+"\","+"this."+str+");"+"\n");
					}
					else{ 
						sb.append(
						"      "+ "__context.set(\""+str+"\",this."+str+");"+"\n");
					}
				}
			}
		}
		if(inputs != null) {
			String xpathOrValue = (String) c.getFrom().getMixed().getValue(0);
			for(String str:inputs.keySet()) {
				if(xpathOrValue != null && xpathOrValue.indexOf(str) >=0 ) {
					if(callFromFlow){
						sb.append("      "
								+ "__context.set(\""+str+"\","+str+");"+"\n");
					}else{
						sb.append(
								"      "+ "__context.set(\""+str+"\","+str+");"+"\n");
					}
				}
			}
		}
	}
	
	/**
	 * Turns a copy source into a Java expression string: literal via LiteralType, query via a
	 * direct input or field reference or a context getter, and expression via ExpressionType. Any
	 * other source type yields an empty string, and a missing or empty source value throws
	 * ClassBuildException.
	 */
	protected String parseFrom(String toType,TCloneableOperand from,Map<String,Variable> inputs,Map<String,Variable> fields,boolean callFromFlow) throws ClassNotFoundException{
		
		StringBuilder sb=new StringBuilder();
		String xpathOrValue=null;
		if(!from.getMixed().isEmpty()){	
			xpathOrValue=(String) from.getMixed().getValue(0);
		}
		
		if(xpathOrValue==null || xpathOrValue.length()<1)
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100019);
		
		String fromType=from.getType();
		
		String requiredType=toType;
		
		// When toType is null or empty, the source operand's own value is used as the required
		// type.
		if(requiredType==null || requiredType.length()<1)
			requiredType=from.getValue();
		
		// passByValue is true only for the pattern value, compared ignoring case; it is forwarded
		// to query and expression conversions but not to literals.
		boolean passByValue="value".equalsIgnoreCase(from.getPattern());
		
		if("literal".equals(fromType)){
			sb.append(LiteralType.toTypedStmt(xpathOrValue,requiredType));
		}
		else if("query".equals(fromType)){
			//if from is field or input param
			String fieldOrInput=getInputOrFieldVariableName(inputs, fields, XPathType.unscope(xpathOrValue),XPathType.getScope(xpathOrValue),callFromFlow);
			
			if(fieldOrInput!=null){
				// This call uses the original toType, not the fallback, so an array target passes
				// null here.
				sb.append(ExpressionType.toTypedStmtForAssign(fieldOrInput,toType,passByValue));
			}
			else{
				sb.append(this.buildContextGetter(xpathOrValue,requiredType,passByValue));
			}
		}
		else if("expression".equals(fromType)){
			sb.append(ExpressionType.toTypedStmtForAssign(xpathOrValue,requiredType,passByValue));
		}
		
		
		return sb.toString();
		
	}

}
