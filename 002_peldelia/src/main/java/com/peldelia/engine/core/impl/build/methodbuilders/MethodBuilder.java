/*
 * Generates Java source text for the private method that runs one process activity, for a class
 * builder that assembles a whole flow class. A static registry, keyed first by category ("bl" or
 * "pf") and then by activity type, hands out shared builder instances; a null entry marks a type
 * that is known but produces no method. build() joins several pieces of text in order: the method
 * header, the current-activity context setup, the body from the overridable buildBody, the
 * transition code from buildTransitions and buildLink, and the try/catch/finally wrapping
 * controlled by supportHandlers and getFinally. Each generated method returns the unique int id of
 * the next activity, or -1 for end or continue and -2 for break. Static and protected helpers turn
 * operands, conditions and activity partners into Java expressions, using XPathType context
 * getters and setters and the inputs and fields variable maps.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.allavan.engine.core.exception.HandlerTerminateException;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.emf.core.NodeElement;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TCatchEnd;
import com.peldelia.emf.core.process.TCloneableOperand;
import com.peldelia.emf.core.process.TComplexCondition;
import com.peldelia.emf.core.process.TCondition;
import com.peldelia.emf.core.process.TInvoke;
import com.peldelia.emf.core.process.TLink;
import com.peldelia.emf.core.process.TLoopEnd;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TPojo;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TService;
import com.peldelia.emf.core.process.TSimpleCondition;
import com.peldelia.emf.core.process.TSubPageFlow;
import com.peldelia.emf.core.process.TSubprocess;
import com.peldelia.emf.core.process.TView;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.Const;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.Operand;
import com.peldelia.engine.core.impl.Unique;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.AbstractClassBuilder;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.ext.data.sdo.type.EOSDataTypes;
import com.peldelia.ext.engine.core.ExceptionConstant;
import com.peldelia.ext.engine.core.SimpleConditionHelper;

import commonj.sdo.DataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Base for the per-activity builders. Subclasses supply the body, and may also supply finally
 * statements, a throws clause, and the two flags below.
 */
public abstract class MethodBuilder implements Const {

	/**
	 * Used only to report activities that have more than one default outgoing link.
	 */
	private static final Logger logger = TraceLoggerFactory
			.getLogger(MethodBuilder.class);
	/**
	 * Package-private and not read in this class except through getClassBuilder.
	 */
	AbstractClassBuilder classBuilder = null;
	/**
	 * When true, build always wraps the method in try/finally and emits calls to the before,
	 * after, exception and finally handlers. It also adds a rethrowing HandlerTerminateException
	 * catch and a catch-all Throwable catch.
	 */
	protected boolean supportHandlers = true;
	/**
	 * Selects scoped rather than unscoped context setters in checkAssignedVariables when a field
	 * is written back.
	 */
	protected boolean pageflowBuilders = false;

	/**
	 * Maps category to activity type to builder. It is filled only by the static initializer
	 * below, so every builder instance is shared by all callers of getBuilder.
	 */
	private static Map<String, Map<String, MethodBuilder>> builders = new HashMap<String, Map<String, MethodBuilder>>();

	static {
		// Business-logic builders. The catchend, foreachend and loopend keys are present with null
		// values, so isKnownActivty is true for them while isMethodBuilt is false.
		Map<String, MethodBuilder> blBuilders = new HashMap<String, MethodBuilder>();
		builders.put("bl", blBuilders);
		blBuilders.put("start", new StartMethodBuilder());
		blBuilders.put("end", new BLEndMethodBuilder());
		blBuilders.put("assign", new AssignMethodBuilder(true));
		blBuilders.put("catchstart", new TryCatchMethodBuilder());
		blBuilders.put("catchend", null);
		blBuilders.put("foreachstart", new LoopMethodBuilder());
		blBuilders.put("foreachend", null);
		blBuilders.put("loopstart", new LoopMethodBuilder());
		blBuilders.put("loopend", null);
		blBuilders.put("invoke", new InvokeMethodBuilder(true));
		blBuilders.put("invoke5x", new InvokeMethodBuilder(true));
		blBuilders.put("snippet", new SnippetMethodBuilder());
		blBuilders.put("subprocess", new SubProcessMethodBuilder(true));
		blBuilders.put("subprocess5x", new NullOPMethodBuilder());
		blBuilders.put("switch", new NullOPMethodBuilder());
		blBuilders.put("throw", new ThrowMethodBuilder());
		blBuilders.put("transactionbegin", new TransactionBeginMethodBuilder());
		blBuilders.put("transactioncommit",
				new TransactionCommitMethodBuilder());
		blBuilders.put("transactionrollback",
				new TransactionRollbackMethodBuilder());
		blBuilders.put("whileend", new NullOPMethodBuilder());
		blBuilders.put("whilestart", new NullOPMethodBuilder());

		// Pageflow builders. This map has no catch, loop, throw or while keys, so those types are
		// unknown in "pf". It alone has view and subpageflow.
		Map<String, MethodBuilder> pfBuilders = new HashMap<String, MethodBuilder>();
		builders.put("pf", pfBuilders);
		pfBuilders.put("start", new StartMethodBuilder());
		pfBuilders.put("end", new PageflowEndMethodBuilder());
		pfBuilders.put("assign", new AssignMethodBuilder(true));
		pfBuilders.put("invoke", new InvokeMethodBuilder(true));
		pfBuilders.put("invoke5x", new InvokeMethodBuilder(true));
		pfBuilders.put("snippet", new PageflowSnippetMethodBuilder());
		pfBuilders.put("subprocess", new SubProcessMethodBuilder(true));
		pfBuilders.put("subprocess5x", new NullOPMethodBuilder());
		pfBuilders.put("switch", new NullOPMethodBuilder());
		pfBuilders.put("transactionbegin",
				new TransactionBeginMethodPageflowBuilder());
		pfBuilders.put("transactioncommit",
				new TransactionCommitMethodPageflowBuilder());
		pfBuilders.put("transactionrollback",
				new TransactionRollbackMethodPageflowBuilder());
		pfBuilders.put("view", new ViewMethodBuilder());
		//pageflow中增加subpageflow的支持
		pfBuilders.put("subpageflow", new SubPageflowMethodBuilder());
	}

	/**
	 * 判断某个活动在对应的环境是否是已知的活动，或者说有对应的builder。
	 * 
	 * @param activityType
	 *            活动类型
	 * @param buildersCategory
	 *            对应的环境
	 * @return
	 */
	public static boolean isKnownActivty(String activityType,
			String buildersCategory) {
		// An unknown category throws ClassBuildException instead of returning false. A type mapped
		// to null still counts as known.
		Map<String, MethodBuilder> buildersByCategory = builders
				.get(buildersCategory);
		if (buildersByCategory == null) {
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100022,
					new Object[] { buildersCategory });
		}
		return buildersByCategory.containsKey(activityType);
	}

	/**
	 * 判断某个活动在对应的环境是否可以产生方法调用
	 * 
	 * @param activityType
	 *            活动类型
	 * @param buildersCategory
	 *            对应的环境
	 * @return
	 */
	public static boolean isMethodBuilt(String activityType,
			String buildersCategory) {
		Map<String, MethodBuilder> buildersByCategory = builders
				.get(buildersCategory);
		if (buildersByCategory == null) {
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100022,
					new Object[] { buildersCategory });
		}
		// This separates the null-mapped types, which need no method, from the types that have a
		// real builder.
		return buildersByCategory.get(activityType) != null;
	}

	/**
	 * 获得某个活动在对应的环境下的builder
	 * 
	 * @param activityType
	 *            活动类型
	 * @param buildersCategory
	 *            对应的环境
	 * @return
	 */
	public static MethodBuilder getBuilder(String activityType,
			String buildersCategory) {
		Map<String, MethodBuilder> buildersByCategory = builders
				.get(buildersCategory);
		if (buildersByCategory == null) {
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100022,
					new Object[] { buildersCategory });
		}
		// Returns null both for an unknown type and for a null-mapped type, so callers must check
		// the result before calling build.
		return buildersByCategory.get(activityType);
	}

	public String build(TProcess process, TActivity activity,
			String inputParamsDecl, String inputParamsCall,
			Map<String, Variable> inputs, Map<String, Variable> fields,
			String serviceParamsDecl) throws Exception {
		// A seq of -1 adds no suffix, because beginMethod appends seq only when it is greater than
		// 0.
		return build(process, activity, -1, inputParamsDecl, inputParamsCall,
				inputs, fields, serviceParamsDecl);
	}

	/**
	 * 生成活动对应的方法。
	 * 
	 * @param activity
	 *            活动对象
	 * @param seq
	 *            大于0时追加到方法名后的序号
	 * @param serviceParamsDecl
	 * @param inputs
	 * 
	 * @return
	 */
	public String build(TProcess process, TActivity activity, int seq,
			String inputParamsDecl, String inputParamsCall,
			Map<String, Variable> inputs, Map<String, Variable> fields,
			String serviceParamsDecl) throws Exception {
		// The method text is built in a fixed order: header, optional JTA flag, optional try,
		// context setup, beforeHandlers, body, transitions, afterHandlers and return, catches,
		// catch-all, finally, and the closing brace.
		StringBuilder sb = new StringBuilder();
		sb.append(beginMethod(activity, seq, inputParamsDecl,
				serviceParamsDecl));
		// 预留的sb插入点。
		int pos = sb.length();
		boolean hasFinally = false;
		// The base implementation returns null, so a finally block appears only if a subclass
		// supplies statements or supportHandlers is set.
		String finallyStmts = getFinally(process, activity, inputs, fields);
		if (finallyStmts != null && finallyStmts.length() > 0) {
			hasFinally = true;
		}
		// Declared before any try is opened, so the local stays in scope for all later generated
		// code in the method, including the finally block.
		if (activity instanceof TInvoke) {
			sb
					.append("boolean __oldStatusService = com.peldelia.ext.access.ejb.jta.JtaContextManager.current().isWithinJta();\n");
		}
		// The brace opened here is closed at 270.
		if (hasFinally || supportHandlers) {
			// 将body前的部分用try括起来
			sb.append("try{\n");
		}
		// 设置当前活动相关值
		sb.append(
				XPathType.getDefaultContextName() + ".setCurrentActivityID(\""
						+ activity.getId() + "\");").append("\n");
		sb.append(XPathType.getDefaultContextName()
				+ ".setCurrentActivityName(\""
				+ EngineHelper.toJavaSource(activity.getName()) + "\");")
				.append("\n");
		sb.append(XPathType.getDefaultContextName()
				+ ".setCurrentActivityType(\""
				+ EngineHelper.toJavaSource(activity.getType()) + "\");")
				.append("\n");
		sb.append(XPathType.getDefaultContextName()
				+ ".setCurrentActivityValue(" + getActivityValue(activity)
				+ ");").append("\n");
		// Called after the context fields are set, so handlers see the current activity id, name,
		// type and value.
		if (supportHandlers) {
			sb
					.append(
							"this.beforeHandlers(\"" + activity.getId() + "\","
									+ XPathType.getDefaultContextName() + ");")
					.append("\n");
		}

		// 方法体的内容
		String body = buildBody(process, activity, inputs, fields,
				inputParamsCall);
		if (body != null && body.length() > 0) {
			sb.append(body);
		}
		// 方法体的转移条件部分。
		String[] results = buildTransitions(process, activity, inputs, fields);
		// results[0] is the transition code and results[1] the catch clauses. Both come from
		// buildTransitions.
		if (results[0] != null && results[0].length() > 0) {
			sb.append(results[0]);
		}

		// afterHandlers and the explicit return are emitted whenever transitions were built, also
		// when they are empty because every outgoing link is an exception link. A snippet ending
		// in a throw builds none, so no unreachable return follows the throw.
		if (supportHandlers && results[0] != null) {
			sb.append("  this.afterHandlers(\"")
					.append(activity.getId())
					.append("\",")
					.append(XPathType.getDefaultContextName())
					.append(");")
					.append("\n");
			sb.append("  return __eosCurrentActivityID;\n");
		}

		// 对异常节点的异常处理
		// 将catches加入try块的paragraph
		if (!hasFinally && !supportHandlers) {
			if (results[1] != null && results[1].length() > 0) {
				// 添加try{
				sb.insert(pos, "try{\n");
				sb.append("}");
				sb.append(results[1]);
			}
		} else {
			// 在有finally部分或支持handler的时候不管有没有异常都要加入try
			sb.append("}");
			if (results[1] != null && results[1].length() > 0) {
				sb.append(results[1]);
			}
		}
		if (supportHandlers) {
			// Java rejects a second catch of Throwable. The check therefore looks for the exact
			// text that buildTransitions writes for an exception link named Throwable or
			// java.lang.Throwable.
			boolean appendThrowable = true;
			if (results[1] != null && results[1].length() > 0) {
				if (results[1].indexOf("catch(Throwable __ex") >= 0) {
					appendThrowable = false;
				}
				if (results[1].indexOf("catch(java.lang.Throwable __ex") >= 0) {
					appendThrowable = false;
				}
			}
			if (appendThrowable) {
				sb.append("catch(Throwable ").append(" __ex){\n");
				sb.append("  __context.set(\"__exception\",__ex);\n");
				sb
						.append("  this.exceptionHandlers(\"")
						.append(activity.getId())
						.append("\",")
						.append(XPathType.getDefaultContextName())
						.append(",__ex);")
						.append("\n");
				// The message joins the flow name at run time with the escaped activity name, the
				// activity id and the exception text. It is printed to stderr only when the system
				// property equals "true", and the exception is then rethrown.
				sb
						.append(
								"  String __errorMessage = \"[FlowName=\"+this.getQName()+\"][activity name="
										+ EngineHelper
												.toJavaSource(activity.getName())
										+ "][activity id="
										+ activity.getId()
										+ "][exception=\" +__ex.toString()+\"]\"; ")
						.append("\n");
				sb
						.append("  if(\"true\".equals(System.getProperty(\"EOS_DEBUG\"))){\n");
				sb.append("    System.err.println(__errorMessage);\n");
				sb.append("  }\n");
				sb.append("  throw __ex;\n");
				sb.append("}\n");
			}
		}
		if (hasFinally || supportHandlers) {
			// Subclass finally statements run before finallyHandlers.
			sb.append("finally{\n");
			if (hasFinally) {
				sb.append(finallyStmts);
			}
			sb
					.append(
							"  this.finallyHandlers(\"" + activity.getId()
									+ "\"," + XPathType.getDefaultContextName()
									+ ");").append("\n");
			sb.append("}\n");
		}
		// Closes the method brace opened in beginMethod.
		sb.append("}").append("\n");
		return sb.toString();
	}

	// ==========工具方法===========================
	protected String beginMethod(TActivity activity, String inputParams,
			String serviceParamsDecl) {
		// A seq of 0 also adds no suffix.
		return beginMethod(activity, 0, inputParams, serviceParamsDecl);
	}

	protected String beginMethod(TActivity activity, int seq,
			String inputParams, String serviceParamsDecl) {
		StringBuilder sb = new StringBuilder();
		// The method name is the activity id with an optional numeric suffix. It returns int
		// because the result is the next activity id.
		sb.append("private int ").append(activity.getId());
		if (seq > 0) {
			sb.append(Integer.toString(seq));
		}
		// The comma after __context is written only when further declared parameters follow.
		if (inputParams == null || inputParams.length() < 1) {
			sb.append("(RuntimeContext __context");
		} else {
			sb.append("(RuntimeContext __context,");
		}
		sb.append(inputParams);

		// Service parameters are added only for an invoke activity whose service is set.
		if (activity instanceof TInvoke) {
			TInvoke invoke = (TInvoke) activity;
			TService service = invoke.getService();
			if (service != null) {
				if (serviceParamsDecl != null && serviceParamsDecl.length() > 0) {
					sb.append("," + serviceParamsDecl);
				}
			}
		}
		sb.append(")");
		String throwsClause = getThrows();
		if (throwsClause != null && throwsClause.length() > 0) {
			sb.append(" throws ").append(throwsClause);
		}
		sb.append("{").append("\n");
		sb.append("com.allavan.data.datacontext.IDataContext context = __context;\n");
		// Starting at -1 means a path that never assigns a target returns "end of flow".
		sb.append("  int __eosCurrentActivityID = -1;\n");
		return sb.toString();
	}

	/**
	 * 为生成方法自动添加throws语句的代码
	 * 
	 * @return throws的内容
	 */
	protected String getThrows() {
		// Generated methods declare Throwable by default. An override that returns null or an
		// empty string drops the throws clause.
		return "Throwable";
	}

	/**
	 * 生成活动的转移代码和异常捕获代码。
	 * 
	 * @param process
	 * @param activity
	 * @param inputs
	 *            参数map
	 * @param fields
	 *            变量map
	 * @return [0]为转移代码，[1]为catch代码
	 */
	protected String[] buildTransitions(TProcess process,
			TActivity activity, Map<String, Variable> inputs,
			Map<String, Variable> fields) {
		// Non-default links are emitted in connection order and the default link last. A
		// conditional link that matches assigns and returns at once, so the first match wins and
		// the default runs only if none matched.
		boolean isPageFlow = false;
		if (process instanceof TPageFlow) {
			isPageFlow = true;
		}
		TLink defaultLink = null;
		StringBuilder catches = new StringBuilder();
		List<TLink> exceptionLinks = new ArrayList<TLink>();
		// 这个节点的sb
		StringBuilder sb = new StringBuilder();
		// 获得所有出路径，比如你有几个分支，几条路可选
		EList conns = activity.getSourceConnections();
		int size;
		// 对所有出指向的处理
		if (conns != null && (size = conns.size()) > 0) {
			for (int i = 0; i < size; i++) {
				Object o = conns.get(i);
				if (o instanceof TLink) {
					TLink link = (TLink) o;
					// 如果是异常路径
					if ("exception".equalsIgnoreCase(link.getType())) {
						String exception = link.getException();
						// A null or blank exception falls back to java.lang.Exception.
						if (exception == null || exception.trim().length() < 1) {
							exception = Exception.class.getName();
						}
						// HandlerTerminateException的异常路径不生成catch
						exception = exception.trim();
						// A link whose exception name ends with HandlerTerminateException gets no
						// catch of its own. When handlers are supported, that exception is caught
						// and rethrown by the clause added at 503.
						if (!exception.endsWith(HandlerTerminateException.class
								.getSimpleName())) {
							exceptionLinks.add(link);
						}
					} else {
						// 是默认路径的处理方式
						if (link.isIsDefault()) {
							// A second default link is emitted as an ordinary link and logged.
							// Only the first default link is held back and built last.
							if (defaultLink != null) {
								// 之前已经有过默认路径，当作一般路径来处理
								sb.append(buildLink(isPageFlow, (TLink) o,
										inputs, fields));
								logger
										.error(
												"multiple default links from activity: {0}",
												new Object[] { activity.getId() });
							} else {
								// 第一个找到的default作为default，后面所有default当作普通路径来处理
								defaultLink = link;
							}
						} else {
							// 非默认转义处理
							sb.append(buildLink(isPageFlow, (TLink) o, inputs,
									fields));
						}
					}
				}
			}
			// asDefaultLink makes buildLink ignore the link's condition, so the default becomes an
			// unconditional assignment.
			if (defaultLink != null) {
				// 最后处理defaultLink，这一过程中，对于出路径，可能有多个条件匹配可以走，那么会根据脚本的顺序来选择
				sb.append(buildLink(isPageFlow, defaultLink, inputs, fields,
						true));
			}
		} else {
			// 结束后，ID设置为-1，-1就代表整个流程结束。
			sb.append("  __eosCurrentActivityID=-1;\n");
		}
		// 下面处理异常转移规则
		if (exceptionLinks.size() > 0) {
			// 排序
			EngineHelper.sortExceptionLinks(exceptionLinks);
			for (TLink link : exceptionLinks) {
				// A link with no exception class is caught as java.lang.Exception.
				String exceptionName = link.getException();
				// The fallback at 414 changed only a local variable, not the link, so a blank
				// exception name must be replaced again here.
				if (exceptionName == null || exceptionName.trim().length() < 1) {
					exceptionName = Exception.class.getName();
				}
				catches.append("catch(").append(exceptionName).append(
						" __ex){\n");
				catches
						.append("  this.exceptionHandlers(\"")
						.append(activity.getId())
						.append("\",")
						.append(XPathType.getDefaultContextName())
						.append(",__ex);")
						.append("\n");
				catches.append("  __context.set(\"__exception\",__ex);\n");
				// The catch sends control to the exception link's target by returning its unique
				// id. The exception does not propagate further.
				catches
						.append("  ")
						.append(
								"__eosCurrentActivityID="
										+ Unique.getUniqueInt(link
												.getTargetNode().getId())
										+ ";").append("\n");
				// 记录异常日志
				if (process instanceof TBusinessLogic) {
					catches
							.append("  Logger logger = TraceLoggerFactory.getLogger(this.getClass());\n");
				} else if (process instanceof TPageFlow) {
					catches
							.append("  Logger logger = TraceLoggerFactory.getLogger(this.getClass());\n");
				}
				catches.append("  logger.error(\"[Name=\"+this.getQName()+\"]")
						.append("[activity name=")
						.append(EngineHelper.toJavaSource(activity.getName()))
						.append("][activity id=").append(activity.getId())
						.append("] throw an exception:")
						.append(link.getException()).append(",exception :")
						.append("\"").append(",__ex").append(");").append("\n");
				// Returning from the catch means that a handled exception skips afterHandlers, but
				// the finally block still runs.
				catches.append("  return ").append("__eosCurrentActivityID;\n");
				catches.append("}\n");
			}
		}
		// HandlerTerminateException放在最前面捕获，直接抛出
		if (supportHandlers) {
			StringBuilder c = new StringBuilder();
			c.append("catch(").append(HandlerTerminateException.class.getName()).append(
					" __ex){\n");
			c.append("  __context.set(\"__exception\",__ex);\n");
			c.append("   throw __ex;\n");
			c.append("}\n");
			catches.insert(0, c.toString());
		}
		String[] results = new String[2];
		results[0] = sb.toString();
		results[1] = catches.toString();
		return results;
	}

	/**
	 * 生成转移代码，分别处理default和触发条件。
	 * 
	 * @param isPageFlow
	 *            是否是pageflow
	 * @param link
	 *            当前处理的link
	 * @param inputs
	 *            参数列表
	 * @param fields
	 *            实例变量列表
	 * @return 生成的代码
	 */
	protected String buildLink(boolean isPageFlow, TLink link,
			Map<String, Variable> inputs, Map<String, Variable> fields) {
		// Treats the link as non-default.
		return buildLink(isPageFlow, link, inputs, fields, false);
	}

	/**
	 * 生成转移代码，分别处理default和触发条件。
	 * 
	 * @param isPageFlow
	 *            是否是pageflow
	 * @param link
	 *            当前处理的link
	 * @param inputs
	 *            参数列表
	 * @param fields
	 *            实例变量列表
	 * @param asDefaultLink
	 *            标识变为默认连接
	 * @return 生成的代码
	 */
	protected String buildLink(boolean isPageFlow, TLink link,
			Map<String, Variable> inputs, Map<String, Variable> fields,
			boolean asDefaultLink) {
		// By default a matching conditional link also returns at once.
		return buildLink(isPageFlow, link, inputs, fields, asDefaultLink, true);
	}

	/**
	 * 生成转移代码，分别处理default和触发条件
	 * 
	 * @param isPageFlow
	 *            是否是pageflow
	 * @param link
	 *            当前处理的link
	 * @param inputs
	 *            参数列表
	 * @param fields
	 *            实例变量列表
	 * @param asDefaultLink
	 *            标识变为默认连接。
	 * @param shouldReturn
	 *            条件满足时是否生成return语句
	 * @return 生成的代码
	 */
	public String buildLink(boolean isPageFlow, TLink link,
			Map<String, Variable> inputs, Map<String, Variable> fields,
			boolean asDefaultLink, boolean shouldReturn) {
		// The target's unique int becomes the next id; a link with no target yields -1.
		int nextID = -1;
		NodeElement node = link.getTargetNode();
		if (node != null) {
			nextID = Unique.getUniqueInt(node.getId());
		}
		// 目标为loopEnd或catchEnd时，转移ID为-1
		boolean shouldContinue = false;
		NodeElement nextNode = link.getTargetNode();
		// A loop end or catch end target gives -1 in every branch below, and the flag also turns a
		// conditional link into a continue.
		if (nextNode instanceof TLoopEnd || nextNode instanceof TCatchEnd) {
			shouldContinue = true;
			nextID = -1;
		}
		StringBuilder sb = new StringBuilder();
		TCondition condition = link.getTransitionCondition();
		// 有转移条件，而且不是默认转移，才需要指定转移条件。
		if (condition != null && !asDefaultLink) {
			// Inside a condition, break yields -2, while continue or a loop or catch end yields
			// -1.
			if ("break".equalsIgnoreCase(link.getType())) {
				nextID = -2;
			} else if (shouldContinue || "continue".equalsIgnoreCase(link.getType())) {
				nextID = -1;
			}
			TComplexCondition cc = condition.getComplexCondition();
			// Complex condition code is inserted as Java text. Variables assigned inside it are
			// written back to the context before the transition.
			if (cc != null) {
				String code = cc.getCode();
				sb.append("  if(" + code + "){").append("\n");
				sb.append(checkAssignedVariables(code, inputs, fields));
				sb.append(
						"    __eosCurrentActivityID=" + nextID + ";").append(
						"\n");
				// With shouldReturn false, a caller can chain several ifs; a later match then
				// overwrites the id set by an earlier one.
				if (shouldReturn) {
					sb.append("    return __eosCurrentActivityID;\n");
				}
				sb.append("  }\n");
			} else {
				TSimpleCondition sc = condition.getSimpleCondition();
				if (sc != null) {
					sb.append(
							"  if("
									+ parseSimpleCondition(isPageFlow, sc,
											inputs, fields) + "){").append(
							"\n");
					sb.append(
							"    __eosCurrentActivityID=" + nextID + ";")
							.append("\n");
					if (shouldReturn) {
						sb.append("    return __eosCurrentActivityID;\n");
					}
					sb.append("  }\n");
				} else {
					sb.append(
							"  __eosCurrentActivityID=" + nextID + ";")
							.append("\n");
				}
			}
		} else if ("break".equalsIgnoreCase(link.getType())) {
			sb.append("  __eosCurrentActivityID = -2;").append("\n");
		} else {
			sb
					.append("  __eosCurrentActivityID=" + nextID + ";")
					.append("\n");
		}
		return sb.toString();
	}

	/**
	 * 返回简单条件的String格式
	 * 
	 * @param sc
	 * @param inputs
	 * @param fields
	 * @return
	 */
	public static String parseSimpleCondition(boolean isPageFlow,
			TSimpleCondition sc, Map<String, Variable> inputs,
			Map<String, Variable> fields) {
		// Emits a call to SimpleConditionHelper.compare with both operands and the operator as a
		// string. For example, input x compared to literal 5 with "==" gives compare(x,"5","==").
		StringBuilder sb = new StringBuilder();
		String op = sc.getOperator();
		sb.append("  " + SimpleConditionHelper.class.getName() + ".compare(");
		parseConditionOperand(isPageFlow, inputs, fields, sb,
				sc.getLeftOperand());
		sb.append(",");
		parseConditionOperand(isPageFlow, inputs, fields, sb,
				sc.getRightOperand());
		sb.append(",\"" + op + "\"" + ")");
		return sb.toString();
	}

	/**
	 * Hook for statements in the generated finally block; null or empty means none.
	 */
	protected String getFinally(TProcess process, TActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields) {
		return null;
	}

	/**
	 * 生成条件表达式中操作数的代码
	 * 
	 * @param inputs
	 * @param fields
	 * @param sb
	 * @param op
	 */
	public static void parseConditionOperand(boolean isPageFlow,
			Map<String, Variable> inputs, Map<String, Variable> fields,
			StringBuilder sb, TOperand op) {
		// Only the first mixed value is read. An empty value or a literal operand becomes an
		// escaped Java string literal, and any type other than query or literal is inserted as a
		// raw Java expression.
		String rawXPath = "";
		String xpath = "";
		if (op.getMixed().size() > 0) {
			rawXPath = (String) op.getMixed().getValue(0);
			xpath = XPathType.unscope(rawXPath);
		}
		String type = op.getType();
		if (rawXPath == null || rawXPath.length() < 1
				|| "literal".equals(type)) {
			sb.append("\"").append(EngineHelper.toJavaSource(rawXPath)).append(
					"\"");
		} else {
			if ("query".equals(type)) {
				String name = xpath;
				String xPathScope = XPathType.getScope(rawXPath);
				if (fields.containsKey(xpath)) {
					// In a pageflow, a field is referenced as this.name only with an explicit "f"
					// or "flow" scope. Otherwise an input of the same name is used, and failing
					// that a context lookup.
					if (isPageFlow) {
						if (xPathScope != null
								&& ("f".equals(xPathScope) || "flow"
										.equals(xPathScope))) {
							name = "this." + name;
							sb.append(name);
						} else if (inputs.containsKey(xpath)) {
							sb.append(name);
						} else {
							sb.append(XPathType.buildScopedContextGetter(
									rawXPath, (String) null));
						}
					} else {
						// Outside pageflows, a matching field is referenced as this.name whatever
						// its scope.
						name = "this." + name;
						sb.append(name);
					}
				} else {
					// A name that is neither a field nor an input is read from the context through
					// the scoped getter, which keeps the original raw path.
					if (inputs.containsKey(xpath)) {
						sb.append(name);
					} else {
						sb.append(XPathType.buildScopedContextGetter(rawXPath,
								(String) null));
					}
				}
			} else {
				sb.append(rawXPath);
			}
		}
	}

	/**
	 * 先在输入参数中查找，再在字段中查找
	 * 
	 * @param input
	 * @param fields
	 * @param name
	 * @return
	 */
	protected String getInputOrFieldVariableName(Map<String, Variable> input,
			Map<String, Variable> fields, String name) {
		// Inputs take precedence, so a name present in both maps resolves to the parameter and not
		// to this.name.
		if (input.containsKey(name)) {
			return name;
		} else if (fields.containsKey(name)) {
			return "this." + name;
		} else {
			return null;
		}
	}

	/**
	 * 按scope在输入参数和字段中查找
	 * 
	 * @param input
	 * @param fields
	 * @param name
	 * @param callFromFlow
	 *            是否来自Pageflow
	 * @return
	 */
	protected String getInputOrFieldVariableName(Map<String, Variable> input,
			Map<String, Variable> fields, String name, String scope,
			boolean callFromFlow) {
		// args按照scope来调用，如果指定了相关的scope，则在当前域中判断
		if ((scope == null || scope.length() < 1) || "r".equals(scope)
				|| "r".equals(scope)) {
			if (input.containsKey(name)) {
				return name;
			}
		}
		if ((scope == null || scope.length() < 1) || "f".equals(scope)
				|| "flow".equals(scope)) {
			if (fields.containsKey(name)) {
				// From a flow, an unscoped name that exists only as a field resolves to null.
				if (callFromFlow) {
					if ("f".equals(scope) || "flow".equals(scope)) {
						return "this." + name;
					} else {
						// 来自pageflow时，只有scope为f/flow才当作字段变量
						return null;
					}
				} else {
					return "this." + name;
				}
			}
		}
		return null;
	}

	/**
	 * Follows the same scope and precedence rules as the name lookup above, but returns the
	 * Variable descriptor itself.
	 */
	protected Variable getInputOrFieldVariable(Map<String, Variable> input,
			Map<String, Variable> fields, String name, String scope) {
		// args按照scope来调用，如果指定了相关的scope，则在当前域中判断
		if ((scope == null || scope.length() < 1) || "r".equals(scope)
				|| "r".equals(scope)) {
			if (input.containsKey(name)) {
				return input.get(name);
			}
		}
		if ((scope == null || scope.length() < 1) || "f".equals(scope)
				|| "flow".equals(scope)) {
			if (fields.containsKey(name)) {
				return fields.get(name);
			}
		}
		return null;
	}

	/**
	 * 查看name是否在input list中
	 * 
	 * @param input
	 * @param name
	 * @param scope
	 * @return
	 */
	protected boolean isInputVariable(Map<String, Variable> input, String name,
			String scope) {
		// args按照scope来判断，如果指定了相关的scope，则在当前域中判断
		if ("r".equals(scope) || "r".equals(scope)) {
			return input.containsKey(name);
		}
		return false;
	}

	/**
	 * 查看name是否在field list中
	 * 
	 * @param fields
	 * @param name
	 * @param scope
	 * @return
	 */
	protected boolean isFieldVariable(Map<String, Variable> fields, String name,
			String scope) {
		// args按照scope来判断，如果指定了相关的scope，则在当前域中判断
		if ("r".equals(scope) || "r".equals(scope)) {
			return fields.containsKey(name);
		}
		return false;
	}

	/**
	 * 方法体生成。
	 * 
	 * @param process
	 * @param activity
	 * @param inputs
	 * @param fields
	 * @param inputParamsCall
	 *            调用参数列表，只有在subprocess(调用子流程时使用)
	 * @return
	 * @throws Exception
	 */
	String buildBody(TProcess process, TActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields,
			String inputParamsCall) throws Exception {
		// The base ignores inputParamsCall. Subclasses may override either overload.
		return buildBody(process, activity, inputs, fields);
	}

	/**
	 * 方法体生成。
	 * 
	 * @param process
	 * @param activity
	 * @param inputs
	 * @param fields
	 * @return
	 * @throws Exception
	 */
	String buildBody(TProcess process, TActivity activity,
			Map<String, Variable> inputs, Map<String, Variable> fields)
			throws Exception {
		// The default body is empty, and build skips an empty body.
		return "";
	}

	/**
	 * Example: value "com.x.Foo[]" with category "java" gives an array operand with type name
	 * com.x.Foo. With category "Primitive" or "DataObject", the category becomes "DataObject" and
	 * the type is mapped through EOSDataTypes; an unmapped name falls back to the SDO DataObject
	 * class.
	 */
	protected Operand buildOperand(TOperand operand)
			throws ClassNotFoundException {
		Operand op = new Operand();
		op.setTOperand(operand);
		String valueOrXPath = "";
		if (operand.getMixed().size() > 0) {
			valueOrXPath = (String) operand.getMixed().getValue(0);
		}
		op.setXpathValue(valueOrXPath);

		String dataType = operand.getValue();
		String dataTypeCategory = operand.getValueType();
		if (dataType == null) {
			// 如果操作未设置数据类型，默认用Object
			dataType = "java.lang.Object";
		}
		// 数组类型去掉[]后缀
		if (dataType.endsWith("[]")) {
			op.setArray(true);
			dataType = dataType.substring(0, dataType.length() - 2);
		}
		if ("DataObject".equals(dataTypeCategory)
				|| "Primitive".equals(dataTypeCategory)) {
			op.setDataTypeCategory("DataObject");
			int eosType = EOSDataTypes.name2Type(dataType);
			if (eosType == -1) {
				op.setTypeName(DataObject.class.getName());
				op.setDataObjectType(dataType);
			} else {
				op.setTypeName(EOSDataTypes.toJavaType(eosType).getName());
				op.setDataObjectType(dataType);
			}
		} else {
			op.setDataTypeCategory("java");
			op.setTypeName(dataType);
		}
		String type = operand.getType();
		op.setType(type);
		// Pass-by-value is set only for cloneable operands. Other operands keep the Operand
		// default.
		if (operand instanceof TCloneableOperand) {
			if ("value".equals(((TCloneableOperand) operand).getPattern())) {
				op.setPassByValue(true);
			} else {
				op.setPassByValue(false);
			}
		}
		// Runs last because it needs the type name and array flag set above; a type that cannot be
		// resolved surfaces as ClassNotFoundException.
		op.initTypeJavaClass();
		return op;
	}

	public AbstractClassBuilder getClassBuilder() {
		return classBuilder;
	}

	/**
	 * Builders come from the shared static registry, so this value is seen by every caller that
	 * obtains the same builder.
	 */
	public void setClassBuilder(AbstractClassBuilder classBuilder) {
		this.classBuilder = classBuilder;
	}

	/**
	 * 检查代码中被赋值的变量，生成将其写回上下文的代码
	 * 
	 * @param code
	 *            代码
	 * @param inputs
	 *            参数列表
	 * @param fields
	 *            实例变量列表
	 * @return
	 */
	public String checkAssignedVariables(String code,
			Map<String, Variable> inputs, Map<String, Variable> fields) {
		// For each variable assigned in the code, an input is written back under its own name. A
		// field is written from this.name, using the scoped setter for pageflow builders and the
		// unscoped one otherwise. Names found in neither map are skipped, and null code yields an
		// empty string.
		StringBuilder sb = new StringBuilder();
		if (code != null) {
			String[] assignedVariables = EngineHelper
					.getAssignedVariables(code);
			if (assignedVariables != null) {
				for (String v : assignedVariables) {
					if (inputs.containsKey(v)) {
						sb.append(XPathType.buildUnscopedContextSetter(v, (String) null,
								v));
						sb.append(";\n");
					} else if (fields.containsKey(v)) {
						if (pageflowBuilders) {
							sb.append(XPathType.buildScopedContextSetter(v,
									(String) null, "this." + v));
						} else {
							sb.append(XPathType.buildUnscopedContextSetter(v,
									(String) null, "this." + v));
						}
						sb.append(";\n");
					}
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Produces the Java expression passed to setCurrentActivityValue. Activity types not handled
	 * here, and invokes with neither a service nor a pojo, give the literal null.
	 */
	protected String getActivityValue(TActivity activity) {
		if (activity instanceof TInvoke) {
			TInvoke i = (TInvoke) activity;
			TService service = i.getService();
			if (service != null) {
				return parseValueIncludeApp(service.getPartner());
			} else {
				TPojo pojo = i.getPojo();
				if (pojo != null) {
					return parseValue(pojo.getPartner());
				} else {
					return "null";
				}
			}
		} else if (activity instanceof TView) {
			TView view = (TView) activity;
			String uri = view.getUri();
			// A variable URI is read from the context as a String at run time; otherwise the URI
			// is quoted as written.
			if (view.isVariableUri()) {
				return XPathType.buildScopedContextGetter(uri,
						"java.lang.String");
			}
			return "\"" + uri + "\"";
		} else if (activity instanceof TSubprocess) {
			TSubprocess subProcess = (TSubprocess) activity;
			TOperand op = subProcess.getFlow().getPartner();
			return parseValueIncludeApp(op);
		} else if (activity instanceof TSubPageFlow) {
			TSubPageFlow subFlow = (TSubPageFlow) activity;
			// Example: sub-flow id a.b with action go gives "a.b.flow?_eosFlowAction=go".
			String subFlowID = subFlow.getSubFlowID() + ".flow";
            if (subFlow.getSubFlowAction() != null) {
                subFlowID = subFlowID + "?_eosFlowAction=" + subFlow.getSubFlowAction();
            }
            return "\"" + subFlowID + "\"";

		} else {
			return "null";
		}
	}

	/**
	 * Drops one leading '$' and then keeps only the text after the next '$'. For example,
	 * "$app$com.x.Svc" becomes "com.x.Svc", and a value with no '$' is kept whole.
	 */
	protected String parseValueIncludeApp(TOperand op) {
		String allPath = (String) op.getMixed().getValue(0);
		if (allPath.charAt(0) == '$') {
			allPath = allPath.substring(1);
		}
		String targetName = "";
		if (allPath.indexOf("$") > -1) {
			targetName = allPath.substring(allPath.indexOf("$") + 1);
		} else {
			targetName = allPath;
		}
		// A query is read from the context as a String, and a literal or an untyped value is
		// escaped and quoted. Any other type is parenthesized as a raw expression.
		String type = op.getType();
		if ("query".equalsIgnoreCase(type)) {
			return XPathType.buildScopedContextGetter(targetName,
					"java.lang.String");
		} else if (type == null || type.length() < 1
				|| "literal".equalsIgnoreCase(type)) {
			return "\"" + EngineHelper.toJavaSource(targetName) + "\"";
		}
		return "(" + targetName + ")";
	}

	/**
	 * Same rules as parseValueIncludeApp, but the first mixed value is used unchanged, with no '$'
	 * prefix handling.
	 */
	protected String parseValue(TOperand op) {
		String type = op.getType();
		if ("query".equalsIgnoreCase(type)) {
			return XPathType.buildScopedContextGetter((String) op.getMixed()
					.getValue(0), "java.lang.String");
		} else if (type == null || type.length() < 1
				|| "literal".equalsIgnoreCase(type)) {
			return "\""
					+ EngineHelper.toJavaSource((String) op.getMixed()
							.getValue(0)) + "\"";
		}
		return "(" + (String) op.getMixed().getValue(0) + ")";
	}
}
