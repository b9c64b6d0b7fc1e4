/*
 * Generates the statements that fill the __results array at an end activity of a business logic
 * process. With explicit return operands, it sizes the array by their count and stores each
 * converted operand at the index given by the operand id. parseOperand picks the output variable
 * at that same position in the class builder's output variables to decide the conversion type.
 * With no return operands, it lists the process outputs by name in an array initializer, and an
 * end without a returns element produces no code.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TEnd;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TOutputs;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TReturns;
import com.peldelia.emf.core.process.TVariable;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.BLClassBuilder;
import com.peldelia.engine.core.impl.build.types.ExpressionType;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class BLEndMethodBuilder extends MethodBuilder {

	 String buildBody(TProcess process,TActivity activity,Map<String,Variable> inputs,Map<String,Variable> fields){
		
		StringBuilder sb=new StringBuilder();
		
		if(activity instanceof TEnd){
			
			TEnd end=(TEnd)activity;
			
			TReturns returns=end.getReturns();
			
			if(returns!=null){
				
				EList rs=returns.getReturn();
				
				int size;
				if(rs!=null && (size=rs.size())>0){
					sb.append("  __results = new Object["+size+"];"+"\n");
					for(int i=0;i<size;i++){
						TOperand operand=(TOperand)rs.get(i);
						// Operand ids serve as array indices, so at run time they must lie between
						// 0 and size-1.
						sb.append("  __results["+operand.getId()+"]=");
						String returnCode=parseOperand(operand,operand.getId(),inputs,fields);
						sb.append(returnCode).append(";\n");
					}
				}else{
					// Here the process must be a TBusinessLogic. For example, outputs a and b
					// produce __results = new Object[]{ a,b};.
					TOutputs outs = ((TBusinessLogic)process).getOutputs();
					if(outs!=null){
						EList list = outs.getOutput();
						if(list!=null && list.size()>0){
							sb.append("  __results = new Object[]{\n");
							for(int i=0;i<list.size();i++){
								TVariable t = (TVariable)list.get(i);
								if(i>0){
									sb.append(",");
								}
								sb.append(t.getName());
							}
							sb.append("};\n");
						}
					}
				}
				
			}
			
		}

		return sb.toString();
	}
	
	 /**
	  * Walks the output variables in iteration order up to position index; for three outputs and
	  * index 1, it stops on the second. When index is past the end, var stays on the last
	  * variable, and with no outputs it stays null.
	  */
	 protected String parseOperand(TOperand operand,int index,Map<String,Variable> inputs,Map<String,Variable> fields){
			
			String valueOrXPath = (String) operand.getMixed().getValue(0);
			
			BLClassBuilder classBuilder=(BLClassBuilder)getClassBuilder();
			Variable var=null;
			Iterator<Variable> ite=classBuilder.getOutputVariables().values().iterator();
			int i=0;
			while(ite.hasNext()){
				var=ite.next();
				if(i==index)
					break;
				i++;
			}
			
			String type=operand.getType();
			
			if("literal".equals(type)){	
				
				// A literal cannot fill an array output.
				if(var.isArray())
					throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100000);
				
				return LiteralType.toTypedStmt(valueOrXPath,var.getTypeClass().getName());
				
			}else{
				
				// An empty or query type is treated as a path; any other type is emitted as the
				// raw text in parentheses.
				if(type==null || type.length()<1 || "query".equals(type)){
					
					if(var.isArray()){
						
						String xpath=XPathType.unscope(valueOrXPath);
						String xpathScope=XPathType.getScope(valueOrXPath);
						if(inputs.containsKey(xpath)){
							// Scope m always reads through the scoped context getter, even when
							// the name matches an input or field.
							if(xpathScope!=null && "m".equals(xpathScope)){
								return XPathType.buildScopedContextGetter(valueOrXPath, var.getTypeClass().getName(),false);
							}
							return xpath;
						}
						else if(fields.containsKey(xpath)){
							if(xpathScope!=null && "m".equals(xpathScope)){
								return XPathType.buildScopedContextGetter(valueOrXPath, var.getTypeClass().getName(),false);
							}
							return "this."+xpath;
						}
						else{
							// For a name that is neither an input nor a field, the value is read
							// from __context by its unscoped path and converted to a typed array.
							return "("+var.getTypeName()+"[])"+DataBuilder.class.getName()
								+".list2Array("+"__context"+".get(\""+xpath+"\")," +
										""+var.getTypeClass().getCanonicalName()+".class);";
						}
					}
					else{
						
						String xpath=XPathType.unscope(valueOrXPath);
						String xpathScope=XPathType.getScope(valueOrXPath);
						if(inputs.containsKey(xpath)){
							if(xpathScope!=null && "m".equals(xpathScope)){
								return XPathType.buildScopedContextGetter(valueOrXPath, var.getTypeClass().getName(),false);
							}
							// A known type class wraps the reference in a typed conversion;
							// otherwise the bare name is returned.
							if(var.getTypeClass()!=null)
								return ExpressionType.toTypedStmt(xpath,var.getTypeClass().getName(),false);
							else
								return xpath;
						}
						else if(fields.containsKey(xpath)){
							if(xpathScope!=null && "m".equals(xpathScope)){
								return XPathType.buildScopedContextGetter(valueOrXPath, var.getTypeClass().getName(),false);
							}
							if(var.getTypeClass()!=null)
								return ExpressionType.toTypedStmt("this."+xpath,var.getTypeClass().getName(),false);
							else
								return "this."+xpath;
						}
						else if(var.getTypeClass()!=null)
							return XPathType.buildScopedContextGetter(valueOrXPath, var.getTypeClass().getName(),false); 
						else
							return XPathType.buildScopedContextGetter(valueOrXPath, Object.class.getName(),false);
						
					}
					
				}else{
					return "("+valueOrXPath+")";
				}
				
			}
			
		}
}
