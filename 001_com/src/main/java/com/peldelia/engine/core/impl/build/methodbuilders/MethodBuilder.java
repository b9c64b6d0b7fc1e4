/*
 * Generates the Java source text of one private method per flow activity, for business-logic
 * ("bl") and page-flow ("pf") flows. A static registry, filled once per class load from built-in
 * builders plus service-loaded extensions, maps each category and activity type to a builder
 * instance. build assembles the method in a fixed order: header, activity bookkeeping on the
 * context, handler calls, the subclass body, the transition code, catch clauses and finally. Each
 * generated method returns the unique int of the next activity in __eosCurrentActivityID.
 * Subclasses override buildBody, getFinally and getThrows, and reuse the static condition and
 * operand helpers.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.allavan.engine.core.exception.HandlerTerminateException;
import com.allavan.internal.utility.ServiceLoader;
import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.logging.Logger;
import com.peldelia.emf.core.NodeElement;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TBusinessLogic;
import com.peldelia.emf.core.process.TCloneableOperand;
import com.peldelia.emf.core.process.TComplexCondition;
import com.peldelia.emf.core.process.TCondition;
import com.peldelia.emf.core.process.TInvoke;
import com.peldelia.emf.core.process.TLink;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * Builders are registered as single shared instances per category and type, so state set on one,
 * such as classBuilder, is seen by every later lookup of that entry.
 */
public abstract class MethodBuilder implements Const {
	private static final Logger logger = TraceLoggerFactory.getLogger(MethodBuilder.class);
	/**
	 * Set through setClassBuilder; because registry instances are shared, the last value set is
	 * the one every later user of that builder sees.
	 */
	AbstractClassBuilder classBuilder = null;
	/**
	 * When true, the generated method is wrapped in try/finally with before, after, exception and
	 * finally handler calls, and a catch for HandlerTerminateException is added.
	 */
	protected boolean supportHandlers = true;
	/**
	 * Only read by checkAssignedVariables, where it selects the scoped context setter for field
	 * variables instead of the unscoped one.
	 */
	protected boolean pageflowBuilders = false;
	/**
	 * Keyed first by category ("bl" or "pf"), then by activity type; a type key may also map to
	 * null if an extension supplies no builder.
	 */
	private static Map<String, Map<String, MethodBuilder>> builders = new HashMap<String, Map<String, MethodBuilder>>();
	static {
		// The loop types foreachstart and loopstart (and their ends) get separate instances of the
		// same builder classes, so they generate identically but share no instance state.
		Map<String, MethodBuilder> blBuilders = new HashMap<String, MethodBuilder>();
		builders.put("bl", blBuilders);
		blBuilders.put("start", new StartMethodBuilder());
		blBuilders.put("end", new BLEndMethodBuilder());
		blBuilders.put("assign", new AssignMethodBuilder(true));
		blBuilders.put("catchstart", new TryCatchStartBuilder());
		blBuilders.put("catchend", new TryCatchEndBuilder());
		blBuilders.put("foreachstart", new LoopStartMethodBuilder());
		blBuilders.put("foreachend", new LoopEndMethodBuilder());
		blBuilders.put("loopstart", new LoopStartMethodBuilder());
		blBuilders.put("loopend", new LoopEndMethodBuilder());
		blBuilders.put("invoke", new InvokeMethodBuilder(true));
		blBuilders.put("invoke5x", new InvokeMethodBuilder(true));
		blBuilders.put("snippet", new SnippetMethodBuilder());
		blBuilders.put("subprocess", new SubProcessMethodBuilder(true));
		blBuilders.put("subprocess5x", new NullOPMethodBuilder());
		blBuilders.put("switch", new NullOPMethodBuilder());
		blBuilders.put("throw", new ThrowMethodBuilder());
		blBuilders.put("transactionbegin", new TransactionBeginMethodBuilder());
		blBuilders.put("transactioncommit", new TransactionCommitMethodBuilder());
		blBuilders.put("transactionrollback", new TransactionRollbackMethodBuilder());
		blBuilders.put("whileend", new NullOPMethodBuilder());
		blBuilders.put("whilestart", new NullOPMethodBuilder());

		blBuilders.put("webService", new InvokeWebServiceBuilder(true));

		// Extensions are added after the built-ins, so an extension whose type matches a built-in
		// key replaces it; extensions that are null or report a null type are skipped.
		ServiceLoader<IMethodBuilderExtension> blloader = ServiceLoader.load(IMethodBuilderExtension.class, MethodBuilder.class.getClassLoader());
		IMethodBuilderExtension builderExtension = null;
		for(Iterator<IMethodBuilderExtension> bliterator = blloader.iterator(); bliterator.hasNext();) {
			builderExtension = (IMethodBuilderExtension) bliterator.next();
			if (null != builderExtension && builderExtension.getType() != null)
				blBuilders.put(builderExtension.getType(), builderExtension.getMethodBuilder());
		}

		// The page-flow set has view and subpageflow but no catch, loop, throw or while entries,
		// so those types are unknown in the "pf" category.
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
		pfBuilders.put("transactionbegin", new TransactionBeginMethodPageflowBuilder());
		pfBuilders.put("transactioncommit", new TransactionCommitMethodPageflowBuilder());
		pfBuilders.put("transactionrollback", new TransactionRollbackMethodPageflowBuilder());
		pfBuilders.put("view", new ViewMethodBuilder());
		pfBuilders.put("subpageflow", new SubPageflowMethodBuilder());

		pfBuilders.put("webService", new InvokeWebServiceBuilder(true));

		// Extensions are loaded a second time for the page-flow map, with the same override and
		// skip rules as the business-logic map.
		ServiceLoader<IMethodBuilderExtension> pfloader = ServiceLoader.load(IMethodBuilderExtension.class, MethodBuilder.class.getClassLoader());
		for (Iterator<IMethodBuilderExtension> pfiterator = pfloader.iterator(); pfiterator.hasNext();) {
			builderExtension = (IMethodBuilderExtension) pfiterator.next();
			if (null != builderExtension && builderExtension.getType() != null)
				pfBuilders.put(builderExtension.getType(), builderExtension.getMethodBuilder());
		}

	}

	/**
	 * Tells whether the type has a key in the category, even a key mapped to null; an unregistered
	 * category throws ClassBuildException instead of returning false.
	 */
	public static boolean isKnownActivty(String activityType, String buildersCategory) {
		Map<String, MethodBuilder> buildersByCategory = (Map<String, MethodBuilder>) builders.get(buildersCategory);
		if (buildersByCategory == null) {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100022, new Object[] { buildersByCategory });
		}
		return buildersByCategory.containsKey(activityType);
	}

	/**
	 * Unlike isKnownActivty, returns false for a type whose key exists but maps to null, which
	 * happens when an extension's getMethodBuilder returns null.
	 */
	public static boolean isMethodBuilt(String activityType, String buildersCategory) {
		Map<String, MethodBuilder> buildersByCategory = (Map<String, MethodBuilder>) builders
				.get(buildersCategory);
		if (buildersByCategory == null) {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100022, new Object[] { buildersByCategory });
		}
		return buildersByCategory.get(activityType) != null;
	}

	/**
	 * Returns null for an unknown type, so callers must check; only an unknown category throws.
	 */
	public static MethodBuilder getBuilder(String activityType, String buildersCategory) {
		Map<String, MethodBuilder> buildersByCategory = (Map<String, MethodBuilder>) builders
				.get(buildersCategory);
		if (buildersByCategory == null) {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100022, new Object[] { buildersByCategory });
		}
		return(MethodBuilder) buildersByCategory.get(activityType);
	}

	public String build(TProcess process, TActivity activity, String inputParamsDecl, String inputParamsCall,
			Map<String, Variable> inputs, Map<String, Variable> fields, String serviceParamsDecl) throws Exception {
		// The seq of -1 means no numeric suffix, because beginMethod appends one only for seq > 0.
		return  build(process, activity, -1, inputParamsDecl, inputParamsCall, inputs, fields, serviceParamsDecl);
	}

	/**
	 * Output shape when handlers are on: header, try{ bookkeeping, beforeHandlers, body,
	 * transitions, afterHandlers, return }, the transition catches, a catch(Throwable) unless one
	 * is already present, then finally{ finally statements, finallyHandlers }, and the closing
	 * brace.
	 */
	public String build(TProcess process, TActivity activity, int seq, String inputParamsDecl, String inputParamsCall,
			Map<String, Variable> inputs, Map<String, Variable> fields, String serviceParamsDecl) throws Exception {
		StringBuilder sb = new StringBuilder();
		sb.append(beginMethod(activity, seq, inputParamsDecl, serviceParamsDecl));
		// Marks the offset just after the header's local declarations, so that a try{ can be
		// inserted there later when only catch clauses need one.
		int pos = sb.length();
		boolean hasFinally = false;
		String finallyStmts = getFinally(process, activity, inputs, fields);
		if ((finallyStmts != null) && (finallyStmts.length() > 0)) {
			hasFinally = true;
		}
		if((activity instanceof TInvoke)) {
			// Declared before the try, so the generated body, catch and finally blocks can all
			// read it.
			sb.append("boolean __oldStatusService = com.peldelia.ext.access.ejb.jta.JtaContextManager.current().isWithinJta();\n");
		}
		// A try is opened whenever a finally block or handler calls will follow; without either, a
		// try may still be inserted later if exception links produce catches.
		if ((hasFinally) || (supportHandlers)) {
			sb.append("try{\n");
		}
		// The id is written unescaped while the name and type go through toJavaSource, so the id
		// must already be valid inside a Java string literal.
		sb.append(XPathType.getDefaultContextName()).append(".setCurrentActivityID(\"")
				.append(activity.getId()).append("\");").append("\n");
		sb.append(XPathType.getDefaultContextName()).append(".setCurrentActivityName(\"")
				.append(EngineHelper.toJavaSource(activity.getName())).append("\");").append("\n");
		sb.append(XPathType.getDefaultContextName()).append(".setCurrentActivityType(\"")
				.append(EngineHelper.toJavaSource(activity.getType())).append("\");").append("\n");
		sb.append(XPathType.getDefaultContextName()).append(".setCurrentActivityValue(")
				.append(getActivityValue(activity)).append(");").append("\n");
		if (supportHandlers) {
			sb.append("this.beforeHandlers(\"").append(activity.getId()).append("\",")
					.append(XPathType.getDefaultContextName()).append(");").append("\n");
		}
		// Subclasses supply the activity-specific statements; the base version returns an empty
		// string, which is skipped.
		String body = buildBody(process, activity, inputs, fields, inputParamsCall);
		if((body != null) && (body.length() > 0)){
			sb.append(body);
		}
		// results[0] is the transition code that sets the next activity id, results[1] the catch
		// clauses built from exception links.
		String[] results = buildTransitions(process, activity, inputs, fields);
		if((results[0] != null) && (results[0].length() > 0)){
			sb.append(results[0]);
		}
		// afterHandlers runs and the method returns whenever transitions were built, also when
		// they are empty because every outgoing link is an exception link. A snippet ending in a
		// throw builds none, so no unreachable return follows the throw.
		if ((supportHandlers) && (results[0] != null)) {
			// Runs only on the normal path; the return here sends back the id set by the
			// transitions, or -1 when none set it.
			sb.append("  this.afterHandlers(\"").append(activity.getId()).append("\",")
					.append(XPathType.getDefaultContextName()).append(");").append("\n");
			sb.append("  return __eosCurrentActivityID;\n");
		}
		if ((hasFinally) || (supportHandlers)) {
			// Closes the try opened above; the transition catches attach directly to it.
			sb.append("}");
			if((results[1] != null) && (results[1].length() > 0)) {
				sb.append(results[1]);
			}
		} else if((results[1] != null) && (results[1].length() > 0)) {
			// Without handlers or finally no try was opened, so one is inserted right after the
			// header for the exception-link catches to attach to.
			sb.insert(pos, "try{\n");
			sb.append("}");
			sb.append(results[1]);
		}
		if (supportHandlers) {
			// A catch-all is added only if no transition catch already catches Throwable, since a
			// second Throwable catch would not compile; the check is textual and covers both
			// spellings.
			boolean appendThrowable = true;
			if ((results[1] != null) && (results[1].length() > 0)) {
				if (results[1].indexOf("catch(Throwable __ex") >= 0)
					appendThrowable = false;
				if (results[1].indexOf("catch(java.lang.Throwable __ex") >= 0) {
					appendThrowable = false;
				}
			}
			if (appendThrowable) {
				// The generated catch-all stores the exception in the context, runs the exception
				// handlers, prints a message with flow name, activity name and id when the
				// EOS_DEBUG system property is "true", and rethrows.
				sb.append("catch(Throwable ").append(" __ex){\n");
				sb.append("  __context.set(\"__exception\",__ex);\n");
				sb.append("  this.exceptionHandlers(\"").append(activity.getId()).append("\",")
						.append(XPathType.getDefaultContextName()).append(",__ex);").append("\n");
				sb
						.append(
								"  String __errorMessage = \"[FlowName=\"+this.getQName()+\"][activity name=")
						.append(EngineHelper.toJavaSource(activity.getName())).append(
								"][activity id=").append(activity.getId())
						.append("][exception=\" +__ex.toString()+\"]\"; ").append("\n");
				sb.append("  if(\"true\".equals(System.getProperty(\"EOS_DEBUG\"))){\n");
				sb.append("    System.err.println(__errorMessage);\n");
				sb.append("  }\n");
				sb.append("  throw __ex;\n");
				sb.append("}\n");
			}
		}
		if ((hasFinally) || (supportHandlers)) {
			// finallyHandlers is emitted in every generated finally block, so it also runs after a
			// catch returns or rethrows.
			sb.append("finally{\n");
			if (hasFinally) {
				sb.append(finallyStmts);
			}
			sb.append("  this.finallyHandlers(\"").append(activity.getId()).append("\",")
					.append(XPathType.getDefaultContextName()).append(");").append("\n");
			sb.append("}\n");
		}

		sb.append("}").append("\n");
		return sb.toString();
	}

	/**
	 * Passes seq 0, which produces no suffix, same as -1.
	 */
	protected String beginMethod(TActivity activity,  String inputParams,String serviceParamsDecl) {
		return beginMethod( activity,  0,  inputParams,serviceParamsDecl);
	}

	/**
	 * Produces "private int <id>[_<seq>](RuntimeContext
	 * __context[,<inputParams>][,<serviceParamsDecl>])", e.g. id "a1", seq 2 and inputParams
	 * "String x" give "private int a1_2(RuntimeContext __context,String x)".
	 */
	protected String beginMethod(TActivity activity, int seq, String inputParams,String serviceParamsDecl) {
		StringBuilder sb = new StringBuilder();
		sb.append("private int ").append(activity.getId());
		if (seq > 0)
			sb.append(new StringBuilder().append("_").append(Integer.toString(seq)).toString());
		if ((inputParams != null) && (inputParams.length() >= 1))
			sb.append("(RuntimeContext __context,");
		else
			sb.append("(RuntimeContext __context");
		sb.append(inputParams);
		// Service parameters are added only for invoke activities that have a service and a
		// non-empty declaration.
		if((activity instanceof TInvoke)) {
			TInvoke invoke = (TInvoke)activity;
			TService service = invoke.getService();
			if((service != null)&&(serviceParamsDecl != null) && (serviceParamsDecl.length() >0)) {
				sb.append("," + serviceParamsDecl);
			}
		}
		sb.append(")");
		String throwsClause = getThrows();
		if ((throwsClause != null) && (throwsClause.length() > 0)) {
			sb.append(" throws ").append(throwsClause);
		}
		sb.append("{").append("\n");
		sb.append("com.allavan.data.datacontext.IDataContext context = __context;\n");
		// Starts at -1 so a method whose transitions set nothing still returns -1.
		sb.append("  int __eosCurrentActivityID = -1;\n");
		return sb.toString();
	}

	/**
	 * Default throws clause; an override returning null or empty omits the throws clause entirely.
	 */
	protected String getThrows() {
		return "Throwable";
	}

	/**
	 * Non-exception links become if blocks in source order; the first default link is held back
	 * and built last as an unconditional assignment, so it only takes effect when no earlier
	 * conditional link returned.
	 */
	protected String[] buildTransitions(TProcess process, TActivity activity, Map<String, Variable> inputs,
			Map<String, Variable> fields) {
		boolean isPageFlow = false;
		if ((process instanceof TPageFlow))
			isPageFlow = true;
		TLink defaultLink = null;
		StringBuilder catches = new StringBuilder();
		List<TLink> exceptionLinks = new ArrayList<TLink>();
		StringBuilder sb = new StringBuilder();
		EList conns = activity.getSourceConnections();
		int size;
		// With no outgoing connections the method just sets -1, meaning there is no next activity.
		if ((conns != null) && ((size = conns.size()) > 0)) {
			TLink link = null;
			for (int i = 0; i < size; i++) {
				Object o = conns.get(i);
				if ((o instanceof TLink)) {
					link = (TLink) o;
					if ("exception".equalsIgnoreCase(link.getType())) {
						String exception = link.getException();
						// A link with no exception class catches java.lang.Exception, as the
						// sorting of several links also sets it.
						if ((exception == null) || (exception.trim().length() < 1)) {
							// Writes the default back into the model link, so later readers of the
							// link see the same class.
							exception = "java.lang.Exception";
							link.setException(exception);
						}
						exception = exception.trim();
						// Links catching HandlerTerminateException are left out here because the
						// supportHandlers catch below rethrows that exception instead of routing
						// it.
						if (!exception.endsWith(HandlerTerminateException.class.getSimpleName())) {
							exceptionLinks.add(link);
						}
					} else if (link.isIsDefault()) {
						// A second default link is logged as an error and built as an ordinary
						// link, using its own condition.
						if (defaultLink != null) {
							sb.append(buildLink(isPageFlow, (TLink) o, inputs, fields));
							logger.error("multiple default links from activity: {0}", new Object[] { activity.getId() });
						} else {
							defaultLink = link;
						}
					} else
						sb.append(buildLink(isPageFlow, (TLink) o, inputs, fields));
				}
			}
			if (defaultLink != null)
				sb.append(buildLink(isPageFlow, defaultLink, inputs, fields, true));
		} else {
			sb.append("  __eosCurrentActivityID=-1;\n");
		}
		if (exceptionLinks.size() > 0) {
			EngineHelper.sortExceptionLinks(exceptionLinks);
			for (TLink link : exceptionLinks) {
				// Each generated catch runs the exception handlers, stores the exception, sets the
				// next id to the link target, logs, and returns that id; the generated finally
				// still runs after that return.
				catches.append("catch(").append(link.getException()).append(" __ex){\n");
				catches.append("  this.exceptionHandlers(\"").append(activity.getId()).append("\",")
						.append(XPathType.getDefaultContextName()).append(",__ex);").append("\n");
				catches.append("  __context.set(\"__exception\",__ex);\n");
				catches.append("  ").append("__eosCurrentActivityID=").append(
						Unique.getUniqueInt(link.getTargetNode().getId())).append(";").append("\n");
				// The local logger declaration is emitted only for business-logic and page-flow
				// processes.
				if ((process instanceof TBusinessLogic)){
					catches.append("  Logger logger = TraceLoggerFactory.getLogger(this.getClass());\n");
				} else if ((process instanceof TPageFlow)){
					catches.append("  Logger logger = TraceLoggerFactory.getLogger(this.getClass());\n");
				}

				catches
						.append("  logger.error(\"[Name=\"+this.getQName()+\"][activity name=")
						.append(EngineHelper.toJavaSource(activity.getName())).append(
								"][activity id=").append(activity.getId()).append("] throw an exception:")
						.append(link.getException()).append(",exception :").append("\"").append(",__ex")
						.append(");").append("\n");
				catches.append("  return ").append("__eosCurrentActivityID;\n");
				catches.append("}\n");
			}
		}
		if (supportHandlers) {
			StringBuilder c = new StringBuilder();
			// Inserted at the front so this clause comes before every exception-link catch; it
			// stores the exception and rethrows it instead of following a link.
			c.append("catch(").append(HandlerTerminateException.class.getName()).append(" __ex){\n");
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
	 * Builds the link as a normal, non-default link that returns once its condition holds.
	 */
	protected String buildLink(boolean isPageFlow, TLink link, Map<String, Variable> inputs,
			Map<String, Variable> fields) {
		return buildLink(isPageFlow, link, inputs, fields, false);
	}

	/**
	 * Keeps the return after a satisfied condition; only asDefaultLink varies here.
	 */
	protected String buildLink(boolean isPageFlow, TLink link, Map<String, Variable> inputs,
			Map<String, Variable> fields, boolean asDefaultLink) {
		return buildLink(isPageFlow, link, inputs, fields, asDefaultLink, true);
	}

	/**
	 * nextID is the target node's unique int, or -1 without a target; a conditional link that is a
	 * break or continue uses -4 or -5 instead.
	 */
	public String buildLink(boolean isPageFlow, TLink link, Map<String, Variable> inputs,
			Map<String, Variable> fields, boolean asDefaultLink, boolean shouldReturn) {
		int nextID = -1;
		NodeElement node = link.getTargetNode();
		if (node != null) {
			nextID = Unique.getUniqueInt(node.getId());
		}
		StringBuilder sb = new StringBuilder();
		TCondition condition = link.getTransitionCondition();
		// A default link ignores its condition and always assigns, which is what makes it the
		// fallback.
		if ((condition != null) && (!asDefaultLink)) {
			if ("break".equalsIgnoreCase(link.getType()))
				nextID = -4;
			else if ("continue".equalsIgnoreCase(link.getType())) {
				nextID = -5;
			}
			TComplexCondition cc = condition.getComplexCondition();
			if (cc != null) {
				String code = cc.getCode();
				// Complex condition code is inserted verbatim; variables it assigns are then
				// written back to the context by checkAssignedVariables.
				sb.append("  if(").append(code).append("){").append("\n");
				sb.append(checkAssignedVariables(code, inputs, fields));
				sb.append("    __eosCurrentActivityID=").append(nextID).append(";").append("\n");
				// With shouldReturn false the if only sets the id, so later link code can still
				// overwrite it.
				if (shouldReturn)
					sb.append("    return __eosCurrentActivityID;\n");
				sb.append("  }\n");
			} else {
				TSimpleCondition sc = condition.getSimpleCondition();
				if (sc != null) {
					sb.append("  if(").append(parseSimpleCondition(isPageFlow, sc, inputs, fields))
							.append("){").append("\n");
					sb.append("    __eosCurrentActivityID=").append(nextID).append(";").append("\n");
					if (shouldReturn) {
						sb.append("    return __eosCurrentActivityID;\n");
					}
					sb.append("  }\n");
				} else {
					// A condition with neither a complex nor a simple part assigns
					// unconditionally.
					sb.append("  __eosCurrentActivityID=").append(nextID).append(";").append("\n");
				}
			}
		} else if ("break".equalsIgnoreCase(link.getType()))
			sb.append("  __eosCurrentActivityID = -4;\n");
		else {
			sb.append("  __eosCurrentActivityID=").append(nextID).append(";").append("\n");
		}
		return sb.toString();
	}

	/**
	 * Emits a call to SimpleConditionHelper.compare with left operand, right operand and operator
	 * name, e.g. ISNULL on literal "a" yields compare("a", (Object)null ,"ISNULL").
	 */
	public static String parseSimpleCondition(boolean isPageFlow, TSimpleCondition sc, Map<String, Variable> inputs,
			Map<String, Variable> fields) {
		StringBuilder sb = new StringBuilder();
		String op = sc.getOperator();
		sb.append("  " + SimpleConditionHelper.class.getName() + ".compare(");
		parseConditionOperand(isPageFlow, inputs, fields, sb, sc.getLeftOperand());
		sb.append(",");
		// These operators take no right operand; the match is case-sensitive, so other spellings
		// still parse the right operand.
		List ops = Arrays.asList(new String[] { "ISNULL", "NOTNULL", "NULLOREMPTY", "NOTNULLANDEMPTY" });
		if (!ops.contains(op)) {
			parseConditionOperand(isPageFlow, inputs, fields, sb, sc.getRightOperand());
		} else {
			sb.append(" (Object)null ");
		}
		sb.append(",\"").append(op).append("\")");
		return sb.toString();
	}

	/**
	 * Returning null or empty means no finally statements; a finally block is still emitted if
	 * supportHandlers is set.
	 */
	protected String getFinally(TProcess process, TActivity activity, Map<String, Variable> inputs,
			Map<String, Variable> fields) {
		return null;
	}

	/**
	 * Appends a Java expression for the operand: empty text or type "literal" becomes an escaped
	 * string literal, "query" becomes a variable reference or context getter, and any other type,
	 * including null with text, is inserted as raw code.
	 */
	public static void parseConditionOperand(boolean isPageFlow, Map<String, Variable> inputs,
			Map<String, Variable> fields, StringBuilder sb, TOperand op) {
		String rawXPath = "";
		String xpath = "";
		if (op.getMixed().size() > 0) {
			rawXPath = (String) op.getMixed().getValue(0);
			rawXPath = XPathType.escape(rawXPath);
			xpath = XPathType.unscope(rawXPath);
		}
		String type = op.getType();
		if ((rawXPath == null) || (rawXPath.length() < 1) || ("literal".equals(type))) {
			sb.append("\"").append(EngineHelper.toJavaSource(rawXPath)).append("\"");
		} else if("query".equals(type)){
			String name = xpath;
			String xPathScope = XPathType.getScope(rawXPath);
			// A query name is matched after its scope is stripped; in a business-logic flow a
			// field always resolves to this.<name>, while a page flow uses the field only for an
			// "f" or "flow" scope.
			if (fields.containsKey(xpath)) {
				if (isPageFlow) {
					if ((xPathScope != null) && (("f".equals(xPathScope)) || ("flow".equals(xPathScope)))) {
						name = "this." + name;
						sb.append(name);
					} else if (inputs.containsKey(xpath)) {
						sb.append(name);
					} else {
						sb.append(XPathType.buildScopedContextGetter(rawXPath, (String) null));
					}
				} else {
					name = "this." + name;
					sb.append(name);
				}
			} else if (inputs.containsKey(xpath)) {
				sb.append(name);
			} else {
				// A name that is neither input nor field is read from the context using the scoped
				// raw path.
				sb.append(XPathType.buildScopedContextGetter(rawXPath, (String) null));
			}
		} else {
			sb.append(rawXPath);
		}
	}

	/**
	 * Inputs take precedence over fields; a field yields a this-qualified name and an unknown name
	 * yields null.
	 */
	protected String getInputOrFieldVariableName(Map<String, Variable> input,
			Map<String, Variable> fields, String name) {
		if (input.containsKey(name)) {
			return name;
		}
		if (fields.containsKey(name)) {
			return "this." + name;
		}
		return null;
	}

	/**
	 * Inputs match for null, empty or "r" scope, fields for null, empty, "f" or "flow"; with
	 * callFromFlow a field needs an explicit "f" or "flow" scope, so name "x" only in fields with
	 * null scope returns null.
	 */
	protected String getInputOrFieldVariableName(Map<String, Variable> input,
			Map<String, Variable> fields, String name, String scope, boolean callFromFlow) {
		if (((scope == null) || (scope.length() < 1) || ("r".equals(scope)) || ("r".equals(scope)))
				&& (input.containsKey(name))) {
			return name;
		}
		if (((scope == null) || (scope.length() < 1) || ("f".equals(scope)) || ("flow".equals(scope)))
				&& (fields.containsKey(name))) {
			if (callFromFlow) {
				if (("f".equals(scope)) || ("flow".equals(scope))) {
					return "this." + name;
				}
				return null;
			}
			return "this." + name;
		}
		return null;
	}

	/**
	 * Same scope rules as the name lookup above, without the callFromFlow case, and it returns the
	 * Variable itself.
	 */
	protected Variable getInputOrFieldVariable(Map<String, Variable> input,
			Map<String, Variable> fields, String name, String scope) {
		if (((scope == null) || (scope.length() < 1) || ("r".equals(scope)) || ("r".equals(scope)))
				&& (input.containsKey(name))) {
			return input.get(name);
		}
		if (((scope == null) || (scope.length() < 1) || ("f".equals(scope)) || ("flow".equals(scope)))
				&& (fields.containsKey(name))) {
			return fields.get(name);
		}
		return null;
	}

	/**
	 * True only for scope exactly "r" with the name in the input map.
	 */
	protected boolean isInputVariable(Map<String, Variable> input, String name, String scope) {
		return (("r".equals(scope)) || ("r".equals(scope))) && (input.containsKey(name));
	}

	/**
	 * True only for scope exactly "r" with the name in the given fields map.
	 */
	protected boolean isFieldVariable(Map<String, Variable> fields, String name, String scope) {
		return (("r".equals(scope)) || ("r".equals(scope))) && (fields.containsKey(name));
	}

	/**
	 * inputParamsCall is dropped here; a subclass needing it overrides this variant, others
	 * override the four-argument one.
	 */
	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields,String inputParamsCall)
			throws Exception {
		return buildBody(process, activity, inputs, fields);
	}

	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs,
			Map<String, Variable> fields) throws Exception {
		return "";
	}

	/**
	 * Builds an Operand from the model: value text, data type, array flag, category, type kind and
	 * pass-by-value, then initTypeJavaClass resolves the class from those settings, which is why
	 * it is called last.
	 */
	protected Operand buildOperand(TOperand operand) throws ClassNotFoundException {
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
			dataType = "java.lang.Object";
		}
		// A trailing [] sets the array flag and is stripped, e.g. "com.x.Foo[]" becomes array type
		// "com.x.Foo".
		if (dataType.endsWith("[]")) {
			op.setArray(true);
			dataType = dataType.substring(0, dataType.length() - 2);
		}
		// Primitive and DataObject both map to category "DataObject"; a type unknown to
		// EOSDataTypes uses the SDO DataObject class with the original name kept as the
		// data-object type.
		if (("DataObject".equals(dataTypeCategory)) || ("Primitive".equals(dataTypeCategory))) {
			op.setDataTypeCategory("DataObject");
			int intType = EOSDataTypes.name2Type(dataType);
			if (intType == -1) {
				op.setTypeName(DataObject.class.getName());
				op.setDataObjectType(dataType);
			} else {
				op.setTypeName(EOSDataTypes.toJavaType(intType).getName());
				op.setDataObjectType(dataType);
			}
		} else if ("mime".equals(dataTypeCategory)){
			op.setDataTypeCategory("mime");
			op.setTypeName(dataType);
		} else {
			op.setDataTypeCategory("java");
			op.setTypeName(dataType);
		}
		String type = operand.getType();
		op.setType(type);

		// Pass-by-value is set only for cloneable operands; other operands keep the Operand
		// default.
		if ((operand instanceof TCloneableOperand)) {
			if ("value".equals(((TCloneableOperand) operand).getPattern()))
				op.setPassByValue(true);
			else {
				op.setPassByValue(false);
			}
		}
		op.initTypeJavaClass();
		return op;
	}

	public AbstractClassBuilder getClassBuilder() {
		return this.classBuilder;
	}

	/**
	 * Affects every user of this registry instance, since the same object is returned for each
	 * lookup of its type.
	 */
	public void setClassBuilder(AbstractClassBuilder classBuilder) {
		this.classBuilder = classBuilder;
	}

	/**
	 * Emits a context write-back for each variable EngineHelper finds assigned in the code: inputs
	 * from the local name, fields from this.<name>; other names are ignored and an input wins over
	 * a field of the same name.
	 */
	public String checkAssignedVariables(String code, Map<String, Variable> inputs,
			Map<String, Variable> fields) {
		StringBuilder sb = new StringBuilder();
		if (code != null) {
			String[] assignedVariables = EngineHelper.getAssignedVariables(code);
			if (assignedVariables != null) {
				for (String v : assignedVariables) {
					if (inputs.containsKey(v)) {
						sb.append(XPathType.buildUnscopedContextSetter(v, (String) null, v));
						sb.append(";\n");
					} else if (fields.containsKey(v)) {
						if(pageflowBuilders) {
							sb.append(XPathType.buildScopedContextSetter(v, (String) null, "this." + v));
						} else {
							sb.append(XPathType.buildUnscopedContextSetter(v, (String) null, "this." + v));
						}
						sb.append(";\n");
					}
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Returns Java source for the activity value: service or pojo partner for invokes, the view
	 * URI, the subprocess partner, or a quoted "<id>.flow" path for sub page flows; anything else,
	 * including an invoke with neither, yields "null".
	 */
	protected String getActivityValue(TActivity activity) {
		if ((activity instanceof TInvoke)) {
			TInvoke i = (TInvoke) activity;
			TService service = i.getService();
			if(service != null) {
				return parseValueIncludeApp(service.getPartner());
			}
			TPojo pojo=i.getPojo();
			if (pojo!=null) {
				return parseValue(pojo.getPartner());
			}
		} else if ((activity instanceof TView)) {
			TView view = (TView) activity;
			String uri = view.getUri();
			if (view.isVariableUri())
				return XPathType.buildScopedContextGetter(uri, "java.lang.String");
			// A fixed URI is quoted without escaping, unlike partner literals.
			return "\"" + uri + "\"";
		} else if ((activity instanceof TSubprocess)) {
			TSubprocess subProcess = (TSubprocess) activity;
			TOperand op = subProcess.getFlow().getPartner();
			return parseValueIncludeApp(op);
		} else if ((activity instanceof TSubPageFlow)) {
			TSubPageFlow subFlow = (TSubPageFlow) activity;
			// With an action the value becomes, e.g., "a.b.flow?_eosFlowAction=go" for sub-flow
			// "a.b" and action "go".
			String subFlowID = subFlow.getSubFlowID() + ".flow";
			if (subFlow.getSubFlowAction() != null)
				subFlowID =subFlowID+ "?_eosFlowAction="+subFlow.getSubFlowAction();
			return "\"" + subFlowID + "\"";
		}
		return "null";
	}

	/**
	 * Drops one leading $ and everything up to the next $, e.g. "$app$com.x.Svc" gives
	 * "com.x.Svc", then renders it by type: context getter for query, escaped literal for null,
	 * empty or literal, parenthesized code otherwise.
	 */
	protected String parseValueIncludeApp(TOperand op) {
		String allPath = (String) op.getMixed().getValue(0);
		if(allPath.charAt(0) == '$')
			allPath = allPath.substring(1);
		String targetName = "";
		if(allPath.indexOf("$") > -1){
			targetName = allPath.substring(allPath.indexOf("$") + 1);
		} else {
			targetName = allPath;
		}
		String type = op.getType();
		if ("query".equalsIgnoreCase(type)){
			return XPathType.buildScopedContextGetter(targetName, "java.lang.String");
		} else if ((type == null) || (type.length() < 1) || ("literal".equalsIgnoreCase(type))) {
			return "\"" + EngineHelper.toJavaSource(targetName) + "\"";
		} else {
			return "(" + targetName + ")";
		}
	}

	/**
	 * Same type rules as parseValueIncludeApp but uses the operand text whole, with no $ handling;
	 * type names are matched case-insensitively.
	 */
	protected String parseValue(TOperand op) {
		String type = op.getType();
		if ("query".equalsIgnoreCase(type))
			return XPathType.buildScopedContextGetter((String) op.getMixed().getValue(0),
					"java.lang.String");
		if ((type == null) || (type.length() < 1) || ("literal".equalsIgnoreCase(type))) {
			return "\"" + EngineHelper.toJavaSource((String) op.getMixed().getValue(0)) + "\"";
		}
		return "(" + (String) op.getMixed().getValue(0) + ")";
	}
}
