/*
 * String constants for the pageflow engine: link and invocation prefixes ending in ':', error-page
 * modes, validator kinds, activity type names, request attribute keys and internal variable names.
 * AbstractJavaPageflow refers to KEEP_STACK, REQUEST_FLOW_CONTEXT, INVOKE_SUBPAGEFLOW_COUNT and
 * PAGEFLOW_ACTION_VARIABLE by name. It writes several other values, such as "_eosFlowKey" and
 * "_eosFlowDataContext", as literals, so changing a value here does not change those literals. A
 * few values are fragments of Java source text rather than plain names.
 */
package com.peldelia.engine.core.impl;

/**
 * 流程引擎 常量
 * 
 */
public interface Const {



	public final static String EXCEPTION = "__exception";
	
	/**
	 * The prefixes from here to SUBPF_SUBMIT each end with ':'.
	 */
	public final static String TYPE_DATAOBJECT = "dataobject:";
	
	public final static String TYPE_JAVA = "java:";

	public final static String INVOKE_POJO="pojo:";

	public final static String LINE_START="linkstart:";

	public final static String LINE_END="linkend:";

	public final static String GROUP_ENTRY="groupentry:";

	public final static String GROUP_EXIST="groupexist:";

	public final static String VIEW_SBUMIT="viewsumit:";

	public final static String SUBPF_SUBMIT="subpfsubmit:";

	/**
	 * The three on-error modes are "default", "specify" and "before".
	 */
	public final static String ON_ERROR_GOTO_DEFAULT_ERRORPAGE ="default";

	public final static String ON_ERROR_GOTO_SPECIFIC_ERRORPAGE ="specify";

	public final static String ON_ERROR_GOTO_PREVIOUS_PAGE = "before";
	
	public final static String VALIDATE_ERROR_MESSAGES = "__validateErrors";

	public final static String ITERATOR_NAME="__iterator__";

	public final static String BIZSUFFIX=".biz";

	public final static String FLOW_TYPE="flow";

	public final static String BIZ_TYPE="biz";

	/**
	 * Equal to the suffix that sendView tests literally to decide whether a forward is a
	 * sub-pageflow call.
	 */
	public final static String FLOWSUFFIX=".flow";

	public final static String VALIDATER_BOOLEAN = "booleanExp";

	public final static String VALIDATER_REGEXP = "regexp";

	public final static String VALIDATER_CUSTOM = "customValidator";

	public final static String CACHE_EOS_PAGEFLOW = "_eosFlowCache";

	/**
	 * These five values are the request attribute names that AbstractJavaPageflow writes
	 * literally.
	 */
	public final static String EOS_PAGEFLOW_KEY = "_eosFlowKey";

	public final static String EOS_PAGEFLOW_LASTACCESSACTION = "_eosLastAccessAction";

	public final static String EOS_PAGEFLOW_LASTACCESSREQUESTURL = "_eosLastRequestURL";

	public final static String EOS_PAGEFLOW_DATACONTEXT = "_eosFlowDataContext";

	public final static String EOS_PAGEFLOW_ACTION = "_eosFlowAction";

	public final static String BUILDER_CATEGORY_BL = "bl";

	public final static String BUILDER_CATEGORY_PAGEFLOW = "pf";

	/**
	 * A four-space indent string, used with NEWLINE as formatting pieces.
	 */
	public final static String WS = "    ";



	public final static String NEWLINE = "\n";

    
	public final static String EXCEPTION_LINK = "exception";



	public final static String CURRENT_ACTIVITY_ID = "__eosCurrentActivityID";



    public final static String LOOP_CURRENT_ACTIVITY_ID = "__eosCurrentActivityIDLoop";

	public final static String NEXT_VIEW_NAME= "nextViewName";
    

    //活动类型



	public final static String ACTIVITY_START="start";

        

	/**
	 * The activity type names up to ACTIVITY_SUBFLOW are plain lower- or camel-case words, except
	 * the 5.x variants, which carry a "5x" suffix.
	 */
	public final static String ACTIVITY_END="end";

        

	public final static String ACTIVITY_ASSIGN="assign";

        

	public final static String ACTIVITY_INVOKE="invoke";

        

	public final static String ACTIVITY_PARELLEL="parallel";

        

	public final static String ACTIVITY_INVOKE_SERVICE="invokeService";

        

	public final static String ACTIVITY_INVOKE_POJO="invokePojo";
    
	public final static String ACTIVITY_INVOKE_SPRING = "invokeSpring";

        

	public final static String ACTIVITY_INVOKE_BIZCOMPONENT="invokeBizComponent";

        

	public final static String ACTIVITY_INVOKE_WEBSERVICE ="webService";

        

	public final static String ACTIVITY_BIZLOG ="bizlog";

    

    //executesql活动类型
    public final static String ACTIVITY_EXECUTESQL ="executeSQL";
    
    //switch活动类型
    public final static String ACTIVITY_SWITCH = "switch";
    
    //foreach活动类型
    public final static String ACTIVITY_FOREACHSTART ="foreachstart";
    
    public final static String ACTIVITY_FOREACHEND ="foreachend";
    //while活动类型
    public final static String ACTIVITY_WHILESTART ="whilestart";
    
    public final static String ACTIVITY_WHILEEND ="whileend";
    
    public final static String ACTIVITY_LOOPSTART ="loopstart";
    
    public final static String ACTIVITY_LOOPEND ="loopend";
    
    //catch、throw活动
    public final static String ACTIVITY_CATCHSTART ="catchstart";
    
    public final static String ACTIVITY_CATCHEND ="catchend";
    
    public final static String ACTIVITY_THROW ="throw";

        

	public final static String ACTIVITY_SUBPROCESS="subprocess";

        

	public final static String ACTIVITY_SNIPPET="snippet";



	public final static String ACTIVITY_TRANSACTIONBEGIN="transactionbegin";



	public final static String ACTIVITY_TRANSACTIONCOMMIT="transactioncommit";



	public final static String ACTIVITY_TRANSACTIONROLLBACK="transactionrollback";

    //5.x subprocess 活动执行方法

    public final static String ACTIVITY_SUBPROCESS5X="subprocess5x"; 

    //5.x invoke活动执行方法

    public final static String ACTIVITY_INVOKE5X="invoke5x"; 

   

    public final static String ACTIVITY_VIEW ="view";

	public final static String ACTIVITY_SUBFLOW ="subpageflow";


	public final static String RESULTS="__results";

	/**
	 * FLOW_CONTEXT_VAR, declared next, holds the Java expression text "__flowContextThread.get()",
	 * which matches the static ThreadLocal in AbstractJavaPageflow.
	 */
	public final static String CONETXT_VAR = "__context";
	//流程变量名
	public final static String FLOW_CONTEXT_VAR = "__flowContextThread.get()";
	//request请求中获取的流程级变量名称
	public final static String REQUEST_FLOW_CONTEXT = "_flowContext";
	//请求内存对象相关的属性，如果该属性存在，在sendView的時候則會使對應的請求可以重入。
	public final static String KEEP_STACK = "__keepStack";
	/**
	 * A request attribute holding the nesting count of ".flow" forwards; sendView removes it when
	 * the count returns to 0.
	 */
	public  final static String INVOKE_SUBPAGEFLOW_COUNT = "__invokeSubPageflowCount";
	/**
	 * Joined with "_" and a view and action name to form action-variable attribute keys, for
	 * example "PAGEFLOW_ACTION_VARIABLE_v1_save".
	 */
	public  final static String PAGEFLOW_ACTION_VARIABLE = "PAGEFLOW_ACTION_VARIABLE";
	/**
	 * Both values are source text of factory calls, not attribute names.
	 */
	public  final static String AsynchronousMethodTemplate = "AsynMethodTemplateFactory.createThreadAsynMethodTemplate()";	
	public  final static String AsynchronousMethodTemplate_JMS = "AsynMethodTemplateFactory.createJmsAsynMethodTemplate()";
	//for pageflow debug instance id
	public  final static String EOS_CURRENT_PAGEFLOW_INSTANCE = "_eosCurrentInstanceID";
	/**
	 * Pairs with EOS_CURRENT_PAGEFLOW_INSTANCE as request keys for the current and parent instance
	 * ids.
	 */
	public  final static String EOS_PARENT_PAGEFLOW_INSTANCE = "_eosParentInstanceID";
	//request data context
	public  final static String EOS_REQUEST_DATACONTEXT = "_eosRequestDataContext";
	//我流程父流程的标记
	public  final static String EOS_PARENT_CONTEXT_KEY = "_eosParentFlowRuntimeContext";  
	/**
	 * RESUME_EXCEPTION_STR and the double-underscore names after it are internal variable names.
	 */
	public final static String RESUME_EXCEPTION_STR = "resume_exception";
	public final static String __TRY_EXCEPTION = "__try_exception";//流程中sumit或者assign异常 
	
	public final static String __LOOP_BREAK = "__loop_break";//用于while break
	public final static String __LOOP_CONTINUE = "__loop_continue";// 表示需要进入了下一次循环，在循环模型(5.x)中，如果包含continue语句，则必须通过该变量判断是否进入下一次循环
	/**
	 * The names from __TRY_EXCEPTION on start with two underscores, like the other internal
	 * variables in this interface.
	 */
	public final static String __SUSPEND = "__suspend";
    
     

	


}
