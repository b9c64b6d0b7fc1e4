/*
 * Generates Java source for a grouped (scope) activity, treating the group start and its matched
 * group end as one block. buildChildren emits a while/switch dispatch loop whose cases call the
 * generated methods of group members, which are found by walking GroupNode parent-children entries
 * rather than links. buildSelfTransitions turns the start node's own outgoing links into an
 * if/else chain, while buildTransitions takes the transitions after the block from the matched end
 * activity. All emitted code shares the __eosCurrentActivityID variable, and a negative value
 * stops the loop.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.emf.core.GroupNode;
import com.peldelia.emf.core.Note;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TLink;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TScopeActivity;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.InputDataSynchronizer;
import com.peldelia.engine.core.impl.Unique;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.AbstractClassBuilder;
import com.peldelia.engine.core.impl.build.types.XPathType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * 该类用于生成分组的方法类代码。
 * 分组activity被视为group-start和group-end组成的逻辑块，被作为一个特殊的结构生成代码。
 * 节点的source link不再是传统意义上的source到target的关系，而是出现了另外一种新的关系，即parent-children结构。
 */
public class GroupedActivityMethodBuilder extends MethodBuilder {
	
	/**
	 * Logger for GroupedActivityMethodBuilder.
	 */
	private static final Logger logger = TraceLoggerFactory.getLogger(GroupedActivityMethodBuilder.class);
    
	protected String[] buildTransitions(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields){
    	//分组节点要作为处理的结束
    	TScopeActivity scope = (TScopeActivity) activity;
    	// The matched name is resolved to the group-end activity, so the exits of the whole block
    	// are built from the end node's links, not the start node's.
    	TActivity scopeEnd = EngineHelper.getActivity(process, scope.getMatchedName());
    	return super.buildTransitions(process, scopeEnd, inputs, fields);
    }
    
    /**
     * Returns {branch code, catch code}, and the catch part is always empty here. Non-default
     * links are chained in order with else, and links to Note nodes are skipped. The first default
     * link is held back and appended last with asDefaultLink set. Example: links L1, D (default),
     * L2 give L1 else L2 else D.
     */
    protected String[] buildSelfTransitions(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields){
		boolean isPageFlow = false;
        if(process instanceof TPageFlow )isPageFlow = true;
        TLink defaultLink = null;
        StringBuilder catches = new StringBuilder();
        StringBuilder sb = new StringBuilder();
		//Building the links source connections, parent-children的连接关系其实并没有使用source connection。
        EList conns = activity.getSourceConnections();
        if(conns != null && conns.size() >0){
        	int size = conns.size();
            for(int i=0;i<size;i++){
            	Object o = conns.get(i);
            	if(o instanceof TLink ){
            		if(((TLink)o).getTargetNode() instanceof Note) continue;
	                TLink link = (TLink) o;
	            	if(link.isIsDefault()){
		                   // A second default link is emitted in place as an ordinary branch with
		                   // asDefaultLink false, and an error is logged.
		                   if(defaultLink != null){
		                  	 if( sb.length() > 0){
		        		        sb.append(" else ");
		        			 }
		                  	 sb.append(this.buildLink(isPageFlow, (TLink) o, inputs, fields,false,false));
		                  	 logger.error("multiple default links from activity: {0}", new Object[]{activity.getId()});
		                   }else{
		                 	 defaultLink = link;
		                   }
	                }else{
	                  	 if( sb.length() > 0){
		        		        sb.append(" else ");
		        			 }
	                  	 sb.append(this.buildLink(isPageFlow, (TLink) o, inputs, fields,false,false));
	                }
            	}
            }
            if(defaultLink != null){
	       		    if( sb.length() > 0){
	    		        sb.append(" else ");
	    			 }
	               sb.append(this.buildLink(isPageFlow, defaultLink, inputs, fields,true,false));
			 }
		 } else{
	       		// With no outgoing links, the emitted code sets the current id to -1, which ends
	       		// the dispatch loop.
	       		sb.append("  __eosCurrentActivityID=-1;\n");
		 }
        return new String[]{sb.toString(),catches.toString()};
	}
    
    /**
     * Collects ids under every GroupNode whose gstart matches the activity id, ignoring case. The
     * walk is depth first, with each child followed by its own descendants through processAll.
     * Example: a group with children [A, G2], where G2 has child B, yields [A, G2, B].
     */
    private List<String> getGroupChildrenNodes(TProcess process,TScopeActivity activity) {
		// 从模型中获得修饰节点's children
		List<String> groupChild = new ArrayList<String>();
		// 遍历所有的节点，根据gstart,获取该修饰节点下的所有子节点
		EList eList = process.getNodes();
		int size = 0;
		if (eList == null || (size = eList.size()) <= 0)
			return groupChild;
		for (int i = 0; i < size; i++) {
			Object o = eList.get(i);
			if (o instanceof GroupNode) {
				GroupNode groupNode = (GroupNode) o;
				String gstart = groupNode.getGstart();
				if (gstart == null )
					continue;
				//如果当前节点的gstart与activity相等,则获得该节点的所有children
				if (gstart.equalsIgnoreCase(activity.getId())) {
					EList childList = groupNode.getChidren();
					int childSize = 0;
					if (childList == null || (childSize = childList.size()) <= 0)
						continue;
					for (int j = 0; j < childSize; j++) {
						String gObject = (String) childList.get(j);
						if (gObject == null)
							continue;
						// 需要特殊处理该节点还有子节点的逻辑
						groupChild.add(gObject);
						processAll(process, gObject, groupChild);
					}
				}
			}
		}
		return groupChild;
	}
    
	/**
	 * Appends the children of the GroupNode whose id equals gObject exactly (case-sensitive,
	 * unlike the gstart match) and recurses into each one. An id with no matching GroupNode adds
	 * nothing.
	 */
	private void processAll(TProcess process, String gObject, List<String> groupChild) {
		// 遍历所有的节点，找到id为gObject的分组节点，递归获取其下的所有子节点
		EList eList = process.getNodes();
		int size = 0;
		if (eList == null || (size = eList.size()) <= 0)
			return;
		for (int i = 0; i < size; i++) {
			Object o = eList.get(i);
			if (o instanceof GroupNode) {
				if (!gObject.equals(((GroupNode) o).getId()))
					continue;
				GroupNode groupNode = (GroupNode) o;
				EList childList = groupNode.getChidren();
				int childSize = 0;
				if (childList == null || (childSize = childList.size()) <= 0)
					continue;
				for (int j = 0; j < childSize; j++) {
					String tmp = (String) childList.get(j);
					if (tmp == null)
						continue;
					// 需要特殊处理该节点还有子节点的逻辑
					groupChild.add(tmp);
					processAll(process, tmp, groupChild);
				}
			}
		}
	}
	
    /**
     * Linear search by id that returns false for a null array or a null id.
     */
    private boolean containTarget(TActivity[] activity,String id) {
		boolean result = false;
		if (activity == null || id == null) {
			return result;
		}
		for (int i = 0; i < activity.length; i++) {
			if (id.equals(activity[i].getId())) {
				result = true;
				return result;
			}
		}
		return result;
	}
    
    /**
     * Emits the dispatch loop for the group. Each case runs one member method, stores the next id
     * it returns, and then reapplies the restore statements for inputs and fields.
     */
    protected String buildChildren(TProcess process, TScopeActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields, String inputParamsCall) {
        StringBuilder sb = new StringBuilder();
        sb.append("    while(__eosCurrentActivityID>=0){"+AbstractClassBuilder.lineNumberSuffix("1",2)+"\n");
        sb.append("      switch(__eosCurrentActivityID){\n");
        
        String restoreStmts = InputDataSynchronizer.buildRestoreAllStmts(inputs);
        String restoreFields = InputDataSynchronizer.buildRestoreAllStmtsAddThis(fields);
        int lineCount = 0;
    	// The line count of the restore statements offsets the line-number suffix of each call
    	// line.
    	lineCount = EngineHelper.countLines(restoreStmts);
    	// Index 0 holds the nodes of the same group, and index 1 holds those reached as exception
    	// targets.
    	List<TActivity[]> result = EngineHelper.findNodesWithinSameGroup(process, activity);
		TActivity[] childen = result.get(0);
		TActivity[] exceptionChild = result.get(1);
		//从模型中获得修饰节点's children
		List<String> groupChild = this.getGroupChildrenNodes(process,activity);
		// 只有当至少生成了一个case之后，才会生成结束判断代码，否则只以注释形式输出
        int hasContent = 0;
		for(TActivity a: childen){
			// Only activity types that have a built method for "bl" get a case.
			if(!MethodBuilder.isMethodBuilt(a.getType(), "bl"))continue;
			if(groupChild.contains(a.getId())){
				int sourceLine = Unique.getUniqueInt(a);
				sb.append("      case "+sourceLine+":"+"\n");
				// The comma is added only for a non-empty parameter list. With inputParamsCall
				// "a,b" and id X the call is X(__context,a,b), and with "" it is X(__context).
				sb.append("        __eosCurrentActivityID="+a.getId()+"(__context"+((inputParamsCall!=null && inputParamsCall.length()>0)?",":"")+inputParamsCall+");"+AbstractClassBuilder.lineNumberSuffix(a.getId(),1+lineCount)+"\n");
				sb.append(restoreStmts);
				sb.append(restoreFields);
				sb.append("        break;\n");
	            hasContent++;
			}else if(!groupChild.contains(a.getId()) && containTarget(exceptionChild,a.getId())){
				int sourceLine = Unique.getUniqueInt(a);
				sb.append("      case "+sourceLine+":"+"\n");
				sb.append("      __eosCurrentActivityID = -2;");
				sb.append("      __eosCurrentActivityIDLoop="+sourceLine+";");
				sb.append("        break;\n");
				hasContent++;
			}
		}
        // An id with no case makes the method return it, after the optional afterHandlers call.
        sb.append("      default:\n");
        if(supportHandlers){
        sb.append("          this.afterHandlers(\""+activity.getId()+"\","+XPathType.getDefaultContextName()+");"+"\n");
        }
        sb.append("          return __eosCurrentActivityID;\n");
        sb.append("      }\n");
        if (hasContent>0) {
            // This break sits outside the switch, so it leaves the while loop once control reaches
            // the group start or the group end.
            sb.append("      if(__eosCurrentActivityID=="+Unique.getUniqueInt(activity)+" || "+"__eosCurrentActivityID"+"== "+Unique.getUniqueInt(activity.getMatchedName())+" ){"+AbstractClassBuilder.lineNumberSuffix("901",3)+"\n");
            sb.append("         __eosCurrentActivityID = -1;\n");
            sb.append("         break;\n");
            sb.append("      }\n");
		} else {
			sb.append("      //if(__eosCurrentActivityID=="
					+ Unique.getUniqueInt(activity) + " || " + "__eosCurrentActivityID" + "== "
					+ Unique.getUniqueInt(activity.getMatchedName()) + " ){" + AbstractClassBuilder.lineNumberSuffix("901", 3) + "\n");
			sb.append("      //   __eosCurrentActivityID = -1;\n");
			sb.append("      //   break;\n");
			sb.append("      //}\n");
		}
        sb.append("    }\n");
        return sb.toString();
    }
    
    /**
     * Generated methods declare throws java.lang.Throwable.
     */
    protected String getThrows(){
    	return Throwable.class.getName();
    }
}
