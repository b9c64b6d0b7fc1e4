/*
 * Shared string constants for the engine base classes. They cover the type prefixes for
 * orchestration, activity type names, error-page modes, request and cache key names, and the text
 * of expressions placed into compiled code. Interface fields are implicitly public, static and
 * final, so the explicit modifiers add nothing.
 */
package com.peldelia.engine.core.impl;

/**
 * 常量类，供基类中使用。
 */
public interface Const {

	// Constants may used by one or more packages of com.peldelia.engine.core ****************

	/** EOS系统中流程编排时的Exception变量名：__exception */
	public static final String EXCEPTION = "__exception";

	/** 显示的变量的类型前缀：dataobject: 用于编排时使用。*/
	public static final String TYPE_DATAOBJECT = "dataobject:";
	/** 调用的Java的类型前缀：java: */
	public static final String TYPE_JAVA = "java:";
	/** 调用POJO的类型前缀：pojo: */
	public static final String INVOKE_POJO = "pojo:";
	/** 调用业务组件时的链接类型前缀：linkstart: */
	public static final String LINE_START = "linkstart:";
	/** 业务组件调用结束时的链接类型前缀：linkend: */
	public static final String LINE_END = "linkend:";
	/** 表示流程开始的组入口类型前缀：groupentry: */
	public static final String GROUP_ENTRY = "groupentry:";
	/** 表示组被调用过之后的出口的类型前缀：groupexist */
	public static final String GROUP_EXIST = "groupexist:";
	/** 视图提交的类型前缀：viewsumit: */
	public static final String VIEW_SBUMIT = "viewsumit:";
	/** 子流程提交后进入的节点类型前缀：subpfsubmit: */
	public static final String SUBPF_SUBMIT = "subpfsubmit:";
	
	/** common keys of View */
	/** 发生异常时默认的错误页面：default */
	public static final String ON_ERROR_GOTO_DEFAULT_ERRORPAGE = "default";
	/** 发生异常时事先指定的错误页面：specify */
	public static final String ON_ERROR_GOTO_SPECIFIC_ERRORPAGE = "specify";
	/** 发生异常时返回之前的页面：before */
	public static final String ON_ERROR_GOTO_PREVIOUS_PAGE = "before";
	/** validaterError messages key: */
	public static final String VALIDATE_ERROR_MESSAGES = "__validateErrors";
	/** Iterator变量的变量名：__iterator__*/
	public static final String ITERATOR_NAME = "__iterator__";
	/** 业务组件定义的后缀名：.biz */
	public static final String BIZSUFFIX = ".biz";
	/** 页面流的类型名：flow */
	public static final String FLOW_TYPE = "flow";
	/** 业务组件的类型名：biz */
	public static final String BIZ_TYPE = "biz";
	/** 页面流定义的后缀名：.flow */
	public static final String FLOWSUFFIX = ".flow";

	/** validater key : */
	public static final String VALIDATER_BOOLEAN = "booleanExp";
	/**
	 * Validator kind keys, one of three together with booleanExp above.
	 */
	public static final String VALIDATER_REGEXP = "regexp";
	/**
	 * Validator kind for a user-supplied validator, as opposed to a boolean expression or a
	 * regular expression.
	 */
	public static final String VALIDATER_CUSTOM = "customValidator";

	/** 保存流程上下文的Cache名称：_eosFlowCache */
	public static final String CACHE_EOS_PAGEFLOW = "_eosFlowCache";
	
	/** 流程实例的key的变量名：_eosFlowKey */
	public static final String EOS_PAGEFLOW_KEY = "_eosFlowKey";
	/** 流程实例的最后一次访问的Action的变量名：_eosLastAccessAction */
	public static final String EOS_PAGEFLOW_LASTACCESSACTION = "_eosLastAccessAction";
	/** 流程实例的最后一次访问的提交的URL的变量名：_eosLastRequestURL */
	public static final String EOS_PAGEFLOW_LASTACCESSREQUESTURL = "_eosLastRequestURL";
	/** 流程实例的DataContext的变量名：_eosFlowDataContext */
	public static final String EOS_PAGEFLOW_DATACONTEXT = "_eosFlowDataContext";
    /** 流程实例的Action的变量名（表示用户点击的Action）：_eosFlowAction */
    public static final String EOS_PAGEFLOW_ACTION = "_eosFlowAction";

	/** builder common keys */
	/** 工程结构的目录index：bl */
	public static final String BUILDER_CATEGORY_BL = "bl";
	/** 工程结构的目录index：pf */
	public static final String BUILDER_CATEGORY_PAGEFLOW = "pf";
	/**
	 * Indentation unit of four spaces. It is paired with NEWLINE below, which is a single line
	 * feed with no carriage return.
	 */
	public static final String WS = "    ";
	/**
	 * A line feed alone, with no carriage return, on every platform.
	 */
	public static final String NEWLINE = "\n";

	/** PageFlow,BL keys of Activity */
	/** 异常链接名：exception */
	public static final String EXCEPTION_LINK = "exception";
	/** 当前Activity的变量名：__eosCurrentActivityID */
	public static final String CURRENT_ACTIVITY_ID = "__eosCurrentActivityID";
	/** 当前循环Activity的变量名：__eosCurrentActivityIDLoop */
	public static final String LOOP_CURRENT_ACTIVITY_ID = "__eosCurrentActivityIDLoop";
	/** 子流程调用后会带回一个变量，为下一页的视图名称：nextViewName */
	public static final String NEXT_VIEW_NAME = "nextViewName";

	/********** activityTypes：**********/
	/** Start Activity：start */
	public static final String ACTIVITY_START = "start";
	/** End Activity：end */
	public static final String ACTIVITY_END = "end";
	/** Assign Activity：assign */
	public static final String ACTIVITY_ASSIGN = "assign";
	/** Invoke Activity：invoke */
	public static final String ACTIVITY_INVOKE = "invoke";
	/** Invoke Service Activity：invokeService */
	public static final String ACTIVITY_INVOKE_SERVICE = "invokeService";
	/** Invoke Pojo Activity：invokePojo */
	public static final String ACTIVITY_INVOKE_POJO = "invokePojo";
	/** Invoke Spring Activity：invokeSpring */
	public static final String ACTIVITY_INVOKE_SPRING = "invokeSpring";
	/** Invoke BizComponent Activity：invokeBizComponent */
	public static final String ACTIVITY_INVOKE_BIZCOMPONENT = "invokeBizComponent";
	/** Biz Log Activity：bizlog */
	public static final String ACTIVITY_BIZLOG = "bizlog";
	/** Execute SQL Activity：executeSQL */
	public static final String ACTIVITY_EXECUTESQL = "executeSQL";
	/** Switch Activity：switch */
	public static final String ACTIVITY_SWITCH = "switch";
	/** Foreach Start Activity：foreachstart */
	public static final String ACTIVITY_FOREACHSTART = "foreachstart";
	/** Foreach End Activity：foreachend */
	public static final String ACTIVITY_FOREACHEND = "foreachend";
	/** While Start Activity：whilestart */
	public static final String ACTIVITY_WHILESTART = "whilestart";
	/** While End Activity：whileend */
	public static final String ACTIVITY_WHILEEND = "whileend";
	/** Loop Start Activity：loopstart */
	public static final String ACTIVITY_LOOPSTART = "loopstart";
	/** Loop End Activity：loopend */
	public static final String ACTIVITY_LOOPEND = "loopend";
	/** Catch Start Activity：catchstart */
	public static final String ACTIVITY_CATCHSTART = "catchstart";
	/** Catch End Activity：catchend */
	public static final String ACTIVITY_CATCHEND = "catchend";
	/** Throw Activity：throw */
	public static final String ACTIVITY_THROW = "throw";
	/** SubProcess Activity：subprocess */
	public static final String ACTIVITY_SUBPROCESS = "subprocess";
	/** Snippet Activity：snippet */
	public static final String ACTIVITY_SNIPPET = "snippet";
	/** TransactionBegin Activity：transactionbegin */
	public static final String ACTIVITY_TRANSACTIONBEGIN = "transactionbegin";
	/** transactionCommit Activity：transactioncommit */
	public static final String ACTIVITY_TRANSACTIONCOMMIT = "transactioncommit";
	/** transactionRollback Activity：transactionrollback */
	public static final String ACTIVITY_TRANSACTIONROLLBACK = "transactionrollback";
	/** SubProcess5x Activity：subprocess5x */
	public static final String ACTIVITY_SUBPROCESS5X = "subprocess5x";
	/** Invoke5x Activity：invoke5x */
	public static final String ACTIVITY_INVOKE5X = "invoke5x";
	/** View Activity：view */
	public static final String ACTIVITY_VIEW = "view";
	/** SubFlow Activity：subpageflow */
	public static final String ACTIVITY_SUBFLOW = "subpageflow";

	/** 用于java编译时生成的缓存变量：__results */
	public static final String RESULTS = "__results";
	/** 用于java编译时生成的缓存变量：__context */
	public static final String CONETXT_VAR = "__context";
	/** 用于java编译时生成的缓存变量：__flowContextThread.get() */
	public static final String FLOW_CONTEXT_VAR = "__flowContextThread.get()";

	/** VarOnRequest keys : */
	public static final String REQUEST_FLOW_CONTEXT = "_flowContext";
	/**
	 * Request attribute that sendView sets to "true" before each forward. It is removed only when
	 * the sub-flow count returns to zero.
	 */
	public static final String KEEP_STACK = "__keepStack";
	/**
	 * Request attribute holding an Integer count of nested .flow forwards. A missing attribute
	 * means zero, and the attribute is removed when the count falls back to zero.
	 */
	public static final String INVOKE_SUBPAGEFLOW_COUNT = "__invokeSubPageflowCount";
	
	/**
	 * Prefix of attribute-map keys for action variables. The full key is
	 * PAGEFLOW_ACTION_VARIABLE_<view>_<action>, or PAGEFLOW_ACTION_VARIABLE_<action> in the
	 * single-name lookup.
	 */
	public static final String PAGEFLOW_ACTION_VARIABLE = "PAGEFLOW_ACTION_VARIABLE";

	/**
	 * Holds the source text of a factory call rather than a key name, like FLOW_CONTEXT_VAR above.
	 */
	public static final String AsynchronousMethodTemplate = "AsynMethodTemplateFactory.createThreadAsynMethodTemplate()";
	
	/**
	 * Same kind of expression text as AsynchronousMethodTemplate, but naming the JMS factory
	 * method.
	 */
	public static final String AsynchronousMethodTemplate_JMS = "AsynMethodTemplateFactory.createJmsAsynMethodTemplate()";
	
	/**
	 * Key name for the id of the current page flow instance.
	 */
	public static final String EOS_CURRENT_PAGEFLOW_INSTANCE = "_eosCurrentInstanceID";

	/**
	 * Key name for the id of the parent page flow instance. In ids, parent and child parts are
	 * joined by '/'.
	 */
	public static final String EOS_PARENT_PAGEFLOW_INSTANCE = "_eosParentInstanceID";
	
	/**
	 * Key name under which a request-level data context is stored.
	 */
	public static final String EOS_REQUEST_DATACONTEXT = "_eosRequestDataContext";

	/**
	 * Key under which a flow context may carry its parent's runtime context. getHistoryAsString
	 * copies this entry to the client even when no variable is marked for the client.
	 */
	public static final String EOS_PARENT_CONTEXT_KEY = "_eosParentFlowRuntimeContext";	
	
}
