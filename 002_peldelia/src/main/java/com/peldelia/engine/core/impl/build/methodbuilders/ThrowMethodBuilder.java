/*
 * Generates the Java statement that throws the exception configured on a throw activity, taking
 * the current exception from __context as the cause. buildBody loads the configured exception
 * class at build time to pick the constructor form. buildParams turns the configured arguments
 * into a comma-separated list of Java expressions for the Object[] argument. The generated method
 * declares Throwable, and the constructor switches supportHandlers off.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.allavan.runtime.core.TraceLoggerFactory;
import com.allavan.system.exception.EOSException;
import com.allavan.system.exception.EOSRuntimeException;
import com.allavan.system.logging.Logger;
import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TArgs;
import com.peldelia.emf.core.process.TException;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TPageFlow;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TThrow;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.EngineHelper;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.types.ExpressionType;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class ThrowMethodBuilder extends MethodBuilder {

	final static Logger logger = TraceLoggerFactory.getLogger(ThrowMethodBuilder.class);

	public ThrowMethodBuilder() {
		supportHandlers = false;
	}

	/**
	 * Any activity that is not a TThrow fails the build instead of producing empty code.
	 */
	String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields) throws Exception {

		if (!(activity instanceof TThrow)) {
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100020, new Object[] { TThrow.class.getName(), activity });
		}

		TThrow t = (TThrow) activity;
		TException e = t.getException();
		String message = e.getMessage();
		String code = e.getCode();
		String type = e.getType();
		boolean exceptionAssignable = false;
		boolean hasDesiredConstructor = false;
		// The exception class must be loadable by the builder; an unknown type fails the build
		// with CLASSBUILD_16100001. The code/message/args form is used only for subclasses of
		// EOSException or EOSRuntimeException that also have a (String, String, Object[])
		// constructor; a missing constructor is caught and leaves hasDesiredConstructor false.
		try {
			Class<?> exceptionCls = Class.forName(type);
			if (EOSException.class.isAssignableFrom(exceptionCls) || EOSRuntimeException.class.isAssignableFrom(exceptionCls)) {
				exceptionAssignable = true;
				// has a constructor of type
				// (String,String,Object[])?
				exceptionCls.getConstructor(new Class[] { String.class, String.class, Object[].class });
				hasDesiredConstructor = true;
			}
		} catch (NoSuchMethodException ex) {
		} catch (ClassNotFoundException ex) {
			logger.error("class not found exception:" + type, ex);
			throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100001, new Object[] { type });
		}

		boolean callFromPageFlow = false;
		if (process instanceof TPageFlow) {
			callFromPageFlow = true;
		}
		StringBuilder argsBuilder = new StringBuilder();
		argsBuilder.append(buildParams(e, inputs, fields, callFromPageFlow));
		StringBuilder sb = new StringBuilder();
		sb.append("  " + Throwable.class.getSimpleName() + " __t = __context.getException();\n");
		sb.append("  throw new ").append(type).append("(");
		// With only a code, the message slot is a null String; with only a message, the code slot
		// is null. The (String) casts keep overload resolution unambiguous. If neither is set, or
		// the class fails either check, the generated constructor call has no arguments.
		if (exceptionAssignable && hasDesiredConstructor) {
			if (code != null && message != null) {
				sb.append("\"").append(EngineHelper.toJavaSource(code)).append("\",\"").append("").append("\",new Object[]{" + argsBuilder.toString() + "},__t");
			} else if (code != null) {
				sb.append("\"").append(EngineHelper.toJavaSource(code)).append("\",(String)null,new Object[]{" + argsBuilder.toString() + "},__t");
			} else if (message != null) {
				sb.append("(String)null,").append("\"").append(EngineHelper.toJavaSource(message)).append("\",new Object[]{" + argsBuilder.toString() + "},__t");
			}	
		}
		sb.append(");").append("\n");
		return sb.toString();
	}

	/**
	 * Builds each argument according to its operand type. "literal" becomes a typed literal, with
	 * null treated as empty text; "expression" is emitted through ExpressionType; "query" is
	 * resolved as below. Any other type adds no expression, though a separating comma is still
	 * written after it.
	 */
	private String buildParams(TException e, Map<String, Variable> inputs, Map<String, Variable> fields, boolean callFromPageFlow) {
		StringBuilder tmpBuilder = new StringBuilder();
		TArgs args = e.getArgs();
		if (args != null) {
			int size = 0;
			@SuppressWarnings("unchecked")
			EList<TOperand> arg = args.getArg();
			if (arg != null && (size = arg.size()) > 0) {
				for (int i = 0; i < size; i++) {
					TOperand operand = arg.get(i);
					String xpathOrValue = (String) operand.getMixed().getValue(0);
					String fromType = operand.getType();
					if ("literal".equals(fromType)) {
						if (xpathOrValue == null) {
							xpathOrValue = "";
						}
						tmpBuilder.append(LiteralType.toTypedStmt(xpathOrValue, null));
					} else if ("query".equals(fromType)) {
						// The scope prefix is stripped before lookup. A flow-context scope maps to
						// a this-field when one exists. Otherwise an input variable wins, then a
						// field unless called from a page flow, and anything unmatched falls back
						// to a scoped context getter.
						String contextName = XPathType.getContextName(xpathOrValue);
						String xpathOrValueNotIncludeScope = XPathType.unscope(xpathOrValue);
						if ("__flowContextThread.get()".equals(contextName)) {
							if (fields.containsKey(xpathOrValueNotIncludeScope)) {
								tmpBuilder.append(ExpressionType.toTypedStmt("this." + xpathOrValueNotIncludeScope, null, false));
							} else {
								tmpBuilder.append(XPathType.buildScopedContextGetter(xpathOrValue, "", false));
							}
						} else if (inputs.containsKey(xpathOrValueNotIncludeScope)) {
							tmpBuilder.append(ExpressionType.toTypedStmt(xpathOrValueNotIncludeScope, null, false));
						} else if (fields.containsKey(xpathOrValueNotIncludeScope) && !callFromPageFlow) {
							tmpBuilder.append(ExpressionType.toTypedStmt("this." + xpathOrValueNotIncludeScope, null, false));
						} else {
							tmpBuilder.append(XPathType.buildScopedContextGetter(xpathOrValue, "", false));
						}
					} else if ("expression".equals(fromType)) {
						tmpBuilder.append(ExpressionType.toTypedStmt(xpathOrValue, null, false));
					}
					if (i != size - 1) {
						tmpBuilder.append(",");
					}
				}
			}
		}
		return tmpBuilder.toString();
	}

	/**
	 * Both transition slots stay null.
	 */
	protected String[] buildTransitions(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields) {
		String[] ts = new String[2];
		return ts;
	}

	protected String getThrows() {
		return Throwable.class.getName();
	}

}
