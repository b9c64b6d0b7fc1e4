/*
 * Encodes flow-element ids as integers and back. Each element kind owns a 10000-wide band starting
 * at its constant, and an id such as "assign5" becomes the band base plus the number after its
 * prefix. getUniqueInt is the main mapping, and the link, view-submit, subpageflow-submit, group
 * entry/exit and invoke-pojo variants add their own bands. The is* predicates test which band an
 * int falls in, while getNameByUniqueInt and the link name methods turn an int back into a
 * prefixed id. Ids with no known prefix are looked up among IMethodBuilderExtension services.
 */
package com.peldelia.engine.core.impl;

import com.allavan.internal.utility.ServiceLoader;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TLink;
import com.peldelia.engine.core.impl.build.methodbuilders.IMethodBuilderExtension;
import com.peldelia.engine.core.impl.build.methodbuilders.MethodBuilder;

import java.util.Iterator;

public class Unique {	
	/**
	 * DIS has the same value as START and as the spacing between bases. Every base below is a
	 * multiple of 10000, so a numeric suffix of 10000 or more spills into a later band, e.g.
	 * "assign10000" gives 30000, the SWITCH base.
	 */
	public static final int DIS = 10000;
	public static final int START = 10000;
	public static final int ASSIGN = 20000; 
	public static final int SWITCH = 30000;
	public static final int END = 40000;
	public static final int INVOKEBIZCOMPONENT = 50000;
	public static final int INVOKESERVICE = 60000;
	public static final int INVOKEPOJO = 70000;	
	public static final int EXECUTESQL = 80000;
	public static final int BIZLOG = 90000;
	public static final int SNIPPET = 100000;
	public static final int WHILE_START = 110000;
	public static final int WHILE_END = 120000;
	public static final int CATCTH_START = 130000;
	public static final int CATCTH_END = 140000;
	public static final int TRANS_BEGIN = 150000;
	public static final int TRANS_COMMIT = 160000;
	public static final int TRANS_ROLLBACK = 170000;
	public static final int NOOP = 180000;
	public static final int SUBPROCESS= 190000;
	
	public static final int FOREACH_START= 200000;
	public static final int FOREACH_END= 210000;
	
	public static final int THROW= 220000;
	
	public static final int VIEW= 230000; 
	public static final int SUBFLOW = 240000;
	public static final int LOOP_START = 250000;
	public static final int LOOP_END = 260000;
	
	public static final int LINK_START = 310000;
	public static final int LINK_END = 320000;
	public static final int LOOP_START_ENTRY = 330000;
	public static final int LOOP_START_EXIST = 340000;
	
	public static final int CATCH_START_ENTRY = 350000;
	public static final int CATCH_START_EXIST = 360000;
	
	public static final int INVOKE_POJO = 370000;
	
	// 复合的VIEW
	public static final int VIEW_SUBMIT = 380000;
	// 子流程
	public static final int SUBPF_SUBMIT = 390000;
	
	// spring activity
	public static final int INVOKESPRING = 400000;
	public static final int INVOKE_WEBSERVICE = 410000;
	
	// 并发行为
	public static final int PARALLEL = 570000;
	
	/**
	 * Delegates on the activity's id, so a null activity throws before any lookup.
	 */
	public static int getUniqueInt(TActivity activity){
		return getUniqueInt(activity.getId());
	}
	/**
	 * Tests prefixes in turn; no prefix here is a prefix of another, so the order of the tests
	 * does not change the result. Only the start, parallel and end branches catch a bad or missing
	 * suffix and fall back to the bare base, so "start" gives 10000 while "assign" or "assignX"
	 * throws NumberFormatException.
	 */
	public static int getUniqueInt(String id){
		if(id.startsWith("assign")){
			// Example: "assign12" parses 12 and returns 20012.
			return ASSIGN+Integer.parseInt(id.substring("assign".length()));
		}else if(id.startsWith("start")){
			try{
				return START+Integer.parseInt(id.substring("start".length()));
			}catch (NumberFormatException e) {
				return START;
			}			
		}
		else if(id.startsWith("parallel")){
			try{
				return PARALLEL+Integer.parseInt(id.substring("parallel".length()));
			}catch (NumberFormatException e) {
				return PARALLEL;
			}			
		}
		else if(id.startsWith("switch")){
			return SWITCH+Integer.parseInt(id.substring("switch".length()));
		}
		else if(id.startsWith("end")){
			try{
				return END+Integer.parseInt(id.substring("end".length()));
			}catch (NumberFormatException e) {
				return END;
			}			
		}
		else if(id.startsWith("invokeService")){
			return INVOKESERVICE+Integer.parseInt(id.substring("invokeService".length()));
		}
		else if(id.startsWith("invokeBizComponent")){
			return INVOKEBIZCOMPONENT+Integer.parseInt(id.substring("invokeBizComponent".length()));
		}
		else if(id.startsWith("invokePojo")){
			return INVOKEPOJO+Integer.parseInt(id.substring("invokePojo".length()));
		}
		else if(id.startsWith("invokeSpring")){
			return INVOKESPRING+Integer.parseInt(id.substring("invokeSpring".length()));
		}
		else if(id.startsWith("webService")){
			return INVOKE_WEBSERVICE+Integer.parseInt(id.substring("webService".length()));
		}
		else if(id.startsWith("bizlog")){
			return BIZLOG+Integer.parseInt(id.substring("bizlog".length()));
		}
		else if(id.startsWith("executeSQL")){
			return EXECUTESQL+Integer.parseInt(id.substring("executeSQL".length()));
		}else if(id.startsWith("snippet")){
			return SNIPPET+Integer.parseInt(id.substring("snippet".length()));
		}else if(id.startsWith("catchend")){
			return CATCTH_END+Integer.parseInt(id.substring("catchend".length()));
		}else if(id.startsWith("catchstart")){
			return CATCTH_START+Integer.parseInt(id.substring("catchstart".length()));
		}else if(id.startsWith("whilestart")){
			return WHILE_START+Integer.parseInt(id.substring("whilestart".length()));
		}else if(id.startsWith("whileend")){
			return WHILE_END+Integer.parseInt(id.substring("whileend".length()));
		}else if(id.startsWith("loopstart")){
			return LOOP_START+Integer.parseInt(id.substring("loopstart".length()));
		}else if(id.startsWith("loopend")){
			return LOOP_END+Integer.parseInt(id.substring("loopend".length()));
		}else if(id.startsWith("transactionbegin")){
			return TRANS_BEGIN+Integer.parseInt(id.substring("transactionbegin".length()));
		}else if(id.startsWith("transactioncommit")){
			return TRANS_COMMIT+Integer.parseInt(id.substring("transactioncommit".length()));
		}else if(id.startsWith("transactionrollback")){
			return TRANS_ROLLBACK+Integer.parseInt(id.substring("transactionrollback".length()));
		}else if(id.startsWith("foreachstart")){
			return FOREACH_START+Integer.parseInt(id.substring("foreachstart".length()));
		}else if(id.startsWith("foreachend")){
			return FOREACH_END+Integer.parseInt(id.substring("foreachend".length()));
		}else if (id.startsWith("throw")) {
			return THROW+ Integer.parseInt(id.substring("throw".length()));
		}
		else if(id.startsWith("subprocess")){
			return SUBPROCESS+Integer.parseInt(id.substring("subprocess".length()));
		}
		else if(id.startsWith("view")){
			return VIEW + Integer.parseInt(id.substring("view".length()));
		}
		else if (id.startsWith("subpageflow")) {
			return SUBFLOW + Integer.parseInt(id.substring("subpageflow".length()));
		}
		else {
			// fall back to the registered method builder extensions
			ServiceLoader<IMethodBuilderExtension> blloader = ServiceLoader.load(IMethodBuilderExtension.class, MethodBuilder.class.getClassLoader());
			Iterator<IMethodBuilderExtension> bliterator = blloader.iterator();
			while (bliterator.hasNext()) {
				IMethodBuilderExtension builderExtension = bliterator.next();
				
				if(null == builderExtension) {
					continue;
				}
				
				if(builderExtension.getType() == null) {
					continue;
				}
				
				// The whole id must equal the extension type, not just start with it; the first
				// match wins, and its own int is returned as is, with no band base added.
				if(id != null && id.equals(builderExtension.getType())) {
					return builderExtension.getUniqueInt();
				}
			}
		}
		// -1 means neither a prefix nor an extension matched.
		return -1;
	}
	
	/**
	 * Link names are "link" plus a number: "link7" gives 310007, and a name without a numeric
	 * suffix throws NumberFormatException.
	 */
	public static int getUniqueIntforLinkStart(TLink link){
		String linkName = link.getName();
		int lid = Integer.parseInt(linkName.substring("link".length()));
		return LINK_START + lid;
	}
	
	/**
	 * A view gets a second code in the VIEW_SUBMIT band next to its VIEW code from getUniqueInt:
	 * "view3" gives 380003 here but 230003 there. Other ids fall through to getUniqueInt.
	 */
	public static int getUniqueIntforViewSubmit(String id){
		if (id.startsWith("view")) {
			int lid = Integer.parseInt(id.substring("view".length()));
			return VIEW_SUBMIT + lid;
		}else{
			return getUniqueInt(id);
		}
	}
	/**
	 * Same scheme for subpageflows: "subpageflow2" gives 390002 here and 240002 from getUniqueInt.
	 */
	public static int getUniqueIntforSubPFSubmit(String id){
		if (id.startsWith("subpageflow")) {
			int lid = Integer.parseInt(id.substring("subpageflow".length()));
			return SUBPF_SUBMIT + lid;
		}else{
			return getUniqueInt(id);
		}
	}

	/**
	 * Only loop and catch starts have an entry code; any other id returns 100, which lies below
	 * every band base.
	 */
	public static int getUniqueIntforGroupEntry(String id){
		if(id.startsWith("loopstart")){
			return LOOP_START_ENTRY + Integer.parseInt(id.substring("loopstart".length()));
		}else if(id.startsWith("catchstart")){
			return CATCH_START_ENTRY + Integer.parseInt(id.substring("catchstart".length()));
		}
		return 100;
	}
	
	/**
	 * The literal ranges are the LOOP_START_ENTRY and CATCH_START_ENTRY bands that
	 * getUniqueIntforGroupEntry produces.
	 */
	public static boolean isGroupEntry(int line){
		return (line >= 330000 && line < 340000)||(line >= 350000 && line < 360000); 
	}
	
	/**
	 * True only for 500 through 599 inclusive, a range that no band here produces.
	 */
	public static boolean shouldResume(int line){
		return line >= 500 && line <= 599; 
	}
	
	/**
	 * Only loop starts have an exit code; catch starts and all other ids return 100.
	 */
	public static int getUniqueIntforGroupExist(String id){
		if(id.startsWith("loopstart")){
			return LOOP_START_EXIST+Integer.parseInt(id.substring("loopstart".length()));
		}
		return 100;
	}
	
	/**
	 * The LOOP_START_EXIST band, 10000 wide, that getUniqueIntforGroupExist gives.
	 */
	public static boolean isGroupExist(int line){
		return line >= LOOP_START_EXIST && line < CATCH_START_ENTRY; 
	}
	
	/**
	 * String form of the TLink overload above, with the same parsing and the same
	 * NumberFormatException on a bad suffix.
	 */
	public static int getUniqueIntforLinkStart(String linkName){
		int lid = Integer.parseInt(linkName.substring("link".length()));
		return LINK_START + lid;
	}
	
	public static int getUniqueIntforLinkEnd(TLink link){
		String linkName = link.getName();
		int lid = Integer.parseInt(linkName.substring("link".length()));
		return LINK_END + lid;
	}
	public static int getUniqueIntforLinkEnd(String linkName){
		int lid = Integer.parseInt(linkName.substring("link".length()));
		return LINK_END + lid;
	}
	/**
	 * Uses the INVOKE_POJO band, not the INVOKEPOJO band that getUniqueInt uses, so "invokePojo4"
	 * gives 370004 here and 70004 there.
	 */
	public static int getUniqueIntforInvokePojo(String invokePojoID){
		int lid = Integer.parseInt(invokePojoID.substring("invokePojo".length()));
		return INVOKE_POJO + lid;
	}
	
	public static boolean isLinkStart(int id){
		return id >= LINK_START && id < LINK_END;
	}
	
	/**
	 * The upper bound is LOOP_START_ENTRY, so this covers 320000 through 329999.
	 */
	public static boolean isLinkEnd(int id){
		return id >= LINK_END && id < LOOP_START_ENTRY;
	}
	
	/**
	 * Inverse of getUniqueIntforLinkStart: 310007 gives "link7". No range check is made on the
	 * int.
	 */
	public static String getNameForStartLink(int id){
		int lid = id - LINK_START;
		return "link"+lid;
	}
	
	public static String getNameForEndLink(int id){
		int lid = id - LINK_END;
		return "link"+lid;
	}
	/**
	 * Each branch accepts ints from its base up to two below the next base, e.g. 20005 gives
	 * "assign5". The INVOKE_POJO, VIEW_SUBMIT and SUBPF_SUBMIT bands map to the same names as
	 * INVOKEPOJO, VIEW and SUBFLOW, so 380003 gives "view3", and getUniqueInt turns that back into
	 * 230003. Ints in no listed band, such as the link bands, give null.
	 */
	public static String getNameByUniqueInt(int id){
		if(id >=START && id < (ASSIGN-1)) return "start"+(id - START); 
		else if(id >=ASSIGN && id < (SWITCH-1)) return "assign"+(id - ASSIGN); 
		else if(id >=SWITCH && id < (END-1)) return "switch"+(id - SWITCH);
		else if(id >=END && id < (INVOKEBIZCOMPONENT-1) ) return "end"+(id - END);
		else if(id >=INVOKEBIZCOMPONENT && id < (INVOKESERVICE-1)) return "invokeBizComponent"+(id - INVOKEBIZCOMPONENT);
		else if(id >=INVOKEPOJO && id < (EXECUTESQL-1)) return "invokePojo"+(id - INVOKEPOJO);
		else if(id >=INVOKESPRING && id < (INVOKE_WEBSERVICE-1)) return "invokeSpring"+(id - INVOKESPRING);
		else if(id >=INVOKE_WEBSERVICE && id < (INVOKE_WEBSERVICE+10000-1)) return "webService"+(id - INVOKE_WEBSERVICE);
		else if(id >=INVOKESERVICE && id < (INVOKEPOJO-1)) return "invokeService"+(id - INVOKESERVICE);
		else if(id >=EXECUTESQL && id < (BIZLOG-1)) return "executeSQL"+(id -EXECUTESQL);
		else if(id >=BIZLOG && id < (SNIPPET-1)) return "bizlog" + (id -BIZLOG);
		else if(id >=SNIPPET && id < (WHILE_START-1)) return "snippet"+(id -SNIPPET);
		else if(id >=WHILE_START && id < (WHILE_END-1)) return "whilestart"+(id -WHILE_START);
		else if(id >=WHILE_END && id < (CATCTH_START-1)) return "whileend"+(id -WHILE_END);
		else if(id >=CATCTH_START && id < (CATCTH_END-1)) return "catchstart"+(id -CATCTH_START);
		else if(id >=CATCTH_END && id < (TRANS_BEGIN-1)) return "catchend"+(id -CATCTH_END);
		else if(id >=TRANS_BEGIN && id < (TRANS_COMMIT-1)) return "transactionbegin"+(id -TRANS_BEGIN);
		else if(id >=TRANS_COMMIT && id < (TRANS_ROLLBACK-1)) return "transactioncommit"+(id -TRANS_COMMIT);
		else if(id >=TRANS_ROLLBACK && id < (NOOP-1)) return "transactionrollback"+(id -TRANS_ROLLBACK);
		else if (id >= THROW && id<(VIEW -1)) return "throw"+(id-THROW);
		else if (id >= SUBPROCESS && id<(FOREACH_START-1)) return "subprocess"+(id-SUBPROCESS);
		else if (id >= VIEW && id<(SUBFLOW-1)) return "view"+(id-VIEW);
		else if (id >= SUBFLOW && id<(LOOP_START-1)) return "subpageflow"+(id-SUBFLOW);
		else if (id >= FOREACH_START && id<(FOREACH_END-1)) return "foreachstart"+(id-FOREACH_START);
		else if (id >= FOREACH_END && id<(THROW-1)) return "foreachend"+(id-FOREACH_END);
		else if (id >= INVOKE_POJO && id<(VIEW_SUBMIT-1)) return "invokePojo" + (id-INVOKE_POJO);
		else if (id >= VIEW_SUBMIT && id<(SUBPF_SUBMIT-1)) return "view" + (id-VIEW_SUBMIT);
		else if (id >= SUBPF_SUBMIT && id<(SUBPF_SUBMIT+10000-1)) return "subpageflow" + (id-SUBPF_SUBMIT);
		
		return null;
	}
	
	/**
	 * True for 380000 through 389998, the ints getUniqueIntforViewSubmit builds from "view" ids.
	 */
	public static boolean isViewSubmit(int lineNO) {
		return lineNO >= VIEW_SUBMIT && lineNO<(VIEW_SUBMIT + 10000 -1);
	}
	
	/**
	 * True for 390000 through 399998, the ints getUniqueIntforSubPFSubmit builds.
	 */
	public static boolean isSubPFSubmit(int lineNO) {
		return lineNO >= SUBPF_SUBMIT && lineNO<(SUBPF_SUBMIT + 10000 -1);
	}
	
}
