/*
 * Names and values for handler configuration: the file name, XML tag names, process type strings
 * and activity node type names.
 */
package com.peldelia.engine.core.impl.handler;

/**
 * 该类用于保存Handler配置文件中的需要的变量名。
 */
public class HandlerConstant {

	/**
	 * 配置文件的名称
	 */
	public static final String HANDLERS_FILENAME="handler-engine.xml";

	/**
	 * 处理器标签引用
	 */
	public static final String TAG_HANDLERS="handles";

	/**
	 * 保存一个个的处理器对象
	 */
	public static final String TAG_HANDLER="handle";

	/**
	 * 每个处理器的名字
	 */
	public static final String TAG_HANDLER_NAME="name";

	/**
	 * 处理器的实现类
	 */
	public static final String TAG_HANDLER_CLASS="handle-class";

	/**
	 * 匹配模式，前后可以有*号，比如*AA,或者AA*
	 */
	public static final String TAG_HANDLER_MATCHED_PATTERN="match-pattern";

	/**
	 * 根据哪种流程的类型触发处理器，可以指定多个，不输入则代表所有流程都能触发
	 */
	public static final String TAG_HANDLER_TYPE="type";

	/**
	 * 根据节点的类型触发处理器调用，可以指定多个
	 */
	public static final String TAG_HANDLER_NODETYPE="nodeType";

	/**
	 * 根据节点名来触发处理器调用，可以指定多个
	 */
	public static final String TAG_HANDLER_NODENAME="nodeID";

	/**
	 * Process type values that HandlerObject.matchesType compares while ignoring case.
	 * HandlerManager.matchHandler uses pageflow for IJavaPageflow processes and businesslogic
	 * otherwise, and HandlerFactory gives pre-handlers all three.
	 */
	public static final String HANDLER_TYPE_PAGEFLOW="pageflow";

	public static final String HANDLER_TYPE_BUSINESSLOGIC="businesslogic";

	public static final String HANDLER_TYPE_NODE="node";

	/**
	 * Node type values. In HandlerManager.matchHandler a nodeType entry matches an activity only
	 * when it is "*" or equals the activity's getType() exactly, with case counted; for example,
	 * nodeType "invoke" does not match an activity of type "Invoke".
	 */
	public static final String NODE_TYPE_START="start";

	public static final String NODE_TYPE_END="end";

	public static final String NODE_TYPE_ASSIGN="assign";

	public static final String NODE_TYPE_INVOKE="invoke";

	public static final String NODE_TYPE_SWITCH="switch";

	public static final String NODE_TYPE_FOREACHSTART="forEachStart";

	public static final String NODE_TYPE_FOREACHEND="forEachEnd";

	public static final String NODE_TYPE_WHILESTART="whileStart";

	public static final String NODE_TYPE_WHILEEND="whileEnd";

	public static final String NODE_TYPE_CATCHSTART="catchStart";

	public static final String NODE_TYPE_CATCHEND="catchEnd";

	public static final String NODE_TYPE_THROW="throw";

	public static final String NODE_TYPE_SUBPROCESS="subprocess";

	public final static String NODE_TYPE_SNIPPET="snippet";

	public final static String NODE_TYPE_TRANSACTION_BEGIN="transactionBegin";

	public final static String NODE_TYPE_TRANSACTION_COMMIT="transactionCommit";

	public final static String NODE_TYPE_TRANSACTION_ROLLBACK="transactionRollBack";

	public final static String NODE_TYPE_SUBPROCESS5X="subprocess5x";

	public final static String NODE_TYPE_INVOKE5X="invoke5x";

	public static final String NODE_TYPE_SUBPAGEFLOW="subPageFlow";

	public static final String NODE_TYPE_VIEW="view";

}
