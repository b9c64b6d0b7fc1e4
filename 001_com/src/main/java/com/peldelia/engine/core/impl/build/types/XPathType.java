package com.peldelia.engine.core.impl.build.types;

import com.allavan.data.datacontext.DataContextManager;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.helper.DataCopier;
import com.peldelia.ext.engine.core.ExceptionConstant;

import commonj.sdo.DataObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * XPath辅助类。
 */
public class XPathType {
	/**
	 * These are not scope prefixes but Java expressions that generated code evaluates to reach
	 * each data context, so they must stay valid source text.
	 */
	public static final String DEFAULT_SCOPE_NAME = "__context",
			SESSION_SCOPE_NAME = "sessionContext",
			MUO_SCOPE_NAME_ = DataContextManager.class.getName()
					+ ".current().getMUODataContext()",
			APPLICATION_SCOPE_NAME = DataContextManager.class.getName()
					+ ".current().getApplicationCtx()",
			FLOW_SCOPE_NAME = "__flowContextThread.get()";
	public static final String DEFAULT_SCOPE = "r", // 默认scope
			DEFAULT_SCOPE_FULLNAME = "request", // 默认scope
			FLOW_SCOPE = "f", // 流程数据区，包括此流程内的所有子流程
			FLOW_SCOPE_FULLNAME = "flow", // 流程数据区，包括此流程内的所有子流程
			SESSION_SCOPE = "s", // 会话数据区
			SESSION_SCOPE_FULLNAME = "session", // 会话数据区
			MUO_SCOPE = "m", // session作用域中的瞬态值
			APPLICATION_SCOPE = "a", // 应用程序数据区
			APPLICATION_SCOPE_FULLNAME = "application"; // 应用程序数据区

	/**
	 * Maps both the one-letter and the full scope prefix to the context expression; a prefix
	 * missing here is rejected by getScope.
	 */
	private static Map<String, String> CONTEXT_SCOPE = new HashMap<String, String>();

	static {
		// 添加MUO作用域
		CONTEXT_SCOPE.put(MUO_SCOPE, MUO_SCOPE_NAME_);

		// "r" and "request" share one context, so either prefix yields the same generated getter
		// or setter.
		CONTEXT_SCOPE.put(DEFAULT_SCOPE, DEFAULT_SCOPE_NAME);
		CONTEXT_SCOPE.put(DEFAULT_SCOPE_FULLNAME, DEFAULT_SCOPE_NAME);

		CONTEXT_SCOPE.put(SESSION_SCOPE, SESSION_SCOPE_NAME);
		CONTEXT_SCOPE.put(SESSION_SCOPE_FULLNAME, SESSION_SCOPE_NAME);

		CONTEXT_SCOPE.put(FLOW_SCOPE, FLOW_SCOPE_NAME);
		CONTEXT_SCOPE.put(FLOW_SCOPE_FULLNAME, FLOW_SCOPE_NAME);

		CONTEXT_SCOPE.put(APPLICATION_SCOPE, APPLICATION_SCOPE_NAME);
		CONTEXT_SCOPE.put(APPLICATION_SCOPE_FULLNAME, APPLICATION_SCOPE_NAME);
	}

	/**
	 * 获 取XPath路径中包含的作用区域名称。如果没有定义作用区域，则返回<code>null</code>；
	 * 
	 * @param xpath
	 *            A xpath string
	 * @return A scope name
	 */
	public static String getScope(String xpath) {
		if (xpath == null || xpath.length() < 1) {
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100027);
		}

		String contextScope = null;
		// Only the first colon separates the scope, so "s:a:b" has scope "s" and unscopes to
		// "a:b".
		int pos = xpath.indexOf(':');
		if (pos >= 0) {
			contextScope = xpath.substring(0, pos);
			// An unknown prefix is an error rather than falling back to the default scope.
			if (CONTEXT_SCOPE.containsKey(contextScope)) {
				return contextScope;
			} else {
				throw new ClassBuildException(
						ExceptionConstant.CLASSBUILD_16100028,
						new Object[] { contextScope });
			}
		}
		// A null return means there is no prefix, and getContextName then uses the request
		// context.
		return null;
	}

	/**
	 * 获取作用区域名称对应的上下文实例名称。
	 * 
	 * @param xpath
	 * @return
	 */
	public static String getContextName(String xpath) {
		String scope = getScope(xpath);
		// A null scope finds no entry in the map, which triggers the default context.
		String contextName = (String) CONTEXT_SCOPE.get(scope);
		if (contextName == null) {
			contextName = getDefaultContextName();
		}
		return contextName;
	}

	/**
	 * 获取默认上下文实例名称。
	 * 
	 * @return
	 */
	public static String getDefaultContextName() {
		return (String) CONTEXT_SCOPE.get(DEFAULT_SCOPE);
	}

	/**
	 * 去除XPath路径中的作用域。
	 * 
	 * @param xpath
	 *            A xpath string
	 * @return A unscoped xpath string
	 */
	public static String unscope(String xpath) {
		// An empty or null path throws here, while hasScope returns false for the same input.
		if (xpath == null || xpath.length() < 1) {
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100029);
		}

		int pos = xpath.indexOf(':');
		if (pos >= 0) {
			return xpath.substring(pos + 1);
		} else {
			return xpath;
		}
	}

	/**
	 * 判断是否数组（修饰），如果是，则转化为数组元素。
	 * 
	 * @param xpath
	 *            A xpath string
	 * @return XPath string without array or not
	 */
	public static String unarray(String xpath) {
		String remainingXPath = xpath;

		// 从第一个段开始（注意对于绝对路径，第一个“/”之前的字符串时无意义，因此要忽略）
		int index = xpath.indexOf('/');
		if (index == 0) {
			index = xpath.indexOf('/', 1);
		}
		if (index > 0) {
			xpath = xpath.substring(0, index);
		}
		// The bracket must come after position 0, so "a[1]" returns "a" and "[1]" is left
		// unchanged.
		if (xpath.indexOf('[') > 0) {
			if (xpath.endsWith("]")) {
				// 后面不能再有'/'了，以保证没有后代元素，否则数组都不对了。
				if (xpath.indexOf('/') < 0) {
					return xpath.substring(0, xpath.indexOf('['));
				}
			}
		}
		// If no array suffix is stripped, the whole original path is returned, not the cut first
		// segment.
		return remainingXPath;
	}

	/**
	 * 获取该XPath中的第一个Path Seg
	 * 
	 * @param xpath
	 * @return
	 */
	public static String firstPath(String xpath) {
		// 从第一个段开始（注意对于绝对路径，第一个“/”之前的字符串时无意义，因此要忽略）
		int index = xpath.indexOf('/');
		if (index == 0) {
			index = xpath.indexOf('/', 1);
		}
		if (index > 0) {
			xpath = xpath.substring(0, index);
		}
		if (xpath.indexOf('[') > 0) {
			if (xpath.endsWith("]")) {
				// 后面不能再有'/'了，以保证没有后代元素，否则数组都不对了。
				if (xpath.indexOf('/') < 0) {
					return xpath.substring(0, xpath.indexOf('['));
				}
			}
		}
		// Unlike unarray, this returns the cut first segment even with no array suffix, so "a/b"
		// yields "a".
		return xpath;
	}

	/**
	 * 通过XPath路径获取内容。
	 * 
	 * @param xpath
	 *            A xpath string
	 * @return A scoped getter string
	 */
	public static String buildScopedContextGetter(String xpath) {
		return buildScopedContextGetter(xpath, (String) null, false);
	}

	/**
	 * 通过XPath路径获取指定类型的内容。
	 * 
	 * @param xpath
	 *            A xpath string
	 * @param requiredTypeName
	 *            A required class
	 * @return A scoped getter string
	 */
	public static String buildScopedContextGetter(String xpath,
			String requiredTypeName) {
		return buildScopedContextGetter(xpath, requiredTypeName, false);
	}

	/**
	 * 通过XPath路径获取指定类型的内容。
	 * 
	 * @param xpath
	 *            A xpath string
	 * @param passByValue
	 *            A flag indicate whether XPath should be passed by value
	 * @return A scoped getter string
	 */
	public static String buildScopedContextGetter(String xpath,
			boolean passByValue) {
		return buildScopedContextGetter(xpath, (String) null, passByValue);
	}

	/**
	 * 通过XPath路径获取指定类型的内容。
	 * 
	 * @param xpath
	 *            A xpath string
	 * @param requiredClassString
	 *            A required class name
	 * @param passByValue
	 *            A flag indicate whether XPath should be passed by value
	 * @return A scoped getter string
	 */
	public static String buildScopedContextGetter(String xpath,
			String requiredClassString, boolean passByValue) {
		// The context must be resolved before unscope drops the prefix, or every path would fall
		// to the default scope.
		String contextName = getContextName(xpath);

		xpath = unscope(xpath);

		StringBuffer buf = new StringBuffer();
		if (requiredClassString == null || requiredClassString.length() < 1) {
			if (passByValue) {
				// With passByValue set, the fetched value is wrapped in DataCopier.copy in the
				// generated code.
				buf.append(DataCopier.class.getName()).append(".copy(").append(
						contextName).append(".get(\"").append(xpath).append(
						"\"))");
			} else {
				// The path is placed inside quotes without escaping, so a path containing a double
				// quote yields invalid source.
				buf.append(contextName).append(".get(\"").append(xpath).append(
						"\")");
			}
		} else if (LiteralType.isJavaPrimitive(requiredClassString)) {
			buf.append(contextName).append(".")
					.append(LiteralType.getFunctionName(requiredClassString))
					.append("(\"").append(xpath).append("\")");
		} else {
			try {
				String str = OtherContextSupportedTypes
						.contextGetString(
								contextName,
								xpath,
								requiredClassString,
								passByValue);
				buf.append(str);
			} catch (Exception e) {
				e.printStackTrace();
				buf.append("null");
			}
		}
		return buf.toString();
	}

	/**
	 * 通过XPath路径获取指定类型的内容。
	 * 
	 * @param xpath
	 *            A xpath string
	 * @param requiredClass
	 *            A required class
	 * @param passByValue
	 *            A flag indicate whether XPath should be passed by value
	 * @return A scoped getter string
	 */
	public static String buildScopedContextGetter(String xpath,
			Class<?> requiredClass, boolean passByValue) {
		if (requiredClass == null) {
			return buildScopedContextGetter(xpath, passByValue);
		} else {
			return buildScopedContextGetter(xpath, requiredClass
					.getCanonicalName(), passByValue);
		}
	}

	/**
	 * 通过XPath路径获取指定类型的内容。
	 * 
	 * @param xpath
	 *            A xpath string
	 * @param requiredClass
	 *            A required class
	 * @return A scoped getter string
	 */
	public static String buildScopedContextGetter(String xpath,
			Class<?> requiredClass) {
		return buildScopedContextGetter(xpath, requiredClass, false);
	}

	/**
	 * 通过XPath路径获取指定类型的内容。
	 * 
	 * @param xpath
	 *            A xpath string
	 * @param targetClass
	 *            A target class
	 * @param valueName
	 *            A value name
	 * @return A scoped setter statement
	 */
	public static String buildScopedContextSetter(String xpath,
			Class<?> targetClass, String valueName) {
		String contextName = getContextName(xpath);

		String unscopedXPath = unscope(xpath);

		// An unknown type produces the untyped set call.
		if (targetClass == null) {
			// don't know the type of target value
			return contextName + ".set(\"" + unscopedXPath + "\"," + valueName + ")";
		}

		// For a primitive such as int, the delegate produces setInt.
		if (targetClass.isPrimitive()) {
			return buildScopedContextSetter(xpath,
					(String) targetClass.getCanonicalName(), valueName);
		}

		// byte[] is checked before the general array test so that it maps to setBytes; other
		// arrays use the untyped set.
		if (targetClass == byte[].class) {
			return buildScopedContextSetter(xpath, "Bytes", valueName);
		}

		if (targetClass.isArray()) {
			return buildScopedContextSetter(xpath, (String) null, valueName);
		}

		if (targetClass == String.class) {
			return buildScopedContextSetter(xpath, "String", valueName);
		}

		if (targetClass == BigDecimal.class) {
			return buildScopedContextSetter(xpath, "BigDecimal", valueName);
		}

		if (targetClass == BigInteger.class) {
			return buildScopedContextSetter(xpath, "BigInteger", valueName);
		}

		if (targetClass == Date.class) {
			return buildScopedContextSetter(xpath, "Date", valueName);
		}

		if (targetClass == DataObject.class) {
			return buildScopedContextSetter(xpath, "DataObject", valueName);
		}

		// Only List itself matches here; its subclasses fall to the untyped set, unlike
		// buildUnscopedContextSetter.
		if (targetClass == List.class) {
			return buildScopedContextSetter(xpath, "List", valueName);
		}
		// The xpath still carries its scope here, so the delegate resolves the matching
		// context.
		return buildScopedContextSetter(xpath, (String) null, valueName);
	}

	/**
	 * 设置数据上下文数据。
	 * 
	 * @param xpath
	 *            A new xpath string without scope
	 * @param valueClassString
	 *            A value class string
	 * @param valueName
	 *            A variant name
	 * @return A scoped setter statement
	 */
	public static String buildScopedContextSetter(String xpath,
			String valueClassString, String valueName) {
		if (valueClassString == null || valueClassString.length() < 1) {
			return getContextName(xpath) + ".set(\"" + unscope(xpath) + "\","
					+ valueName + ")";
		} else if (LiteralType.isJavaPrimitive(valueClassString)) {
			// This capitalises the type name, so "int" becomes setInt and "boolean" becomes
			// setBoolean.
			return getContextName(xpath)
					+ ".set"
					+ Character.toUpperCase(valueClassString.charAt(0))
					+ valueClassString.substring(1) + "(\"" + unscope(xpath)
					+ "\"," + valueName + ")";
		} else {
			// Supported types are reduced to their short name first, so a full class name becomes
			// a set<ShortName> call.
			if (OtherContextSupportedTypes.isSupported(valueClassString)) {
				valueClassString = OtherContextSupportedTypes
						.getShortName(valueClassString);
				return getContextName(xpath)
						+ ".set"
						+ Character.toUpperCase(valueClassString.charAt(0))
						+ valueClassString.substring(1) + "(\""
						+ unscope(xpath) + "\"," + valueName + ")";
			} else {
				return getContextName(xpath) + ".set(\"" + unscope(xpath)
						+ "\"," + valueName + ")";
			}
		}
	}

	/**
	 * 设置数据上下文数据。
	 * 
	 * @param xpath
	 *            A xpath string without scope
	 * @param valueClassString
	 *            A value class string
	 * @param valueName
	 *            A variant name
	 * @return A scoped setter statement
	 */
	public static String buildUnscopedContextSetter(String xpath,
			String valueClassString, String valueName) {
		// Scoped paths are rejected here, so contextName is always the default context.
		if (hasScope(xpath)) {
			throw new ClassBuildException(
					ExceptionConstant.CLASSBUILD_16100026,
					new Object[] { xpath });
		}

		String contextName = getContextName(xpath);

		xpath = unscope(xpath);

		StringBuffer buf = new StringBuffer();
		// Only the untyped set is ever emitted; valueClassString is not used.
		buf.append(contextName).append(".set");
		buf.append("(\"").append(xpath).append("\", ").append(valueName).append(
				")");

		return buf.toString();
	}

	/**
	 * 设置数据上下文数据。
	 * 
	 * @param xpath
	 *            A xpath string without scope
	 * @param targetClass
	 *            A value class
	 * @param valueName
	 *            A variant name
	 * @return A scoped setter statement
	 */
	public static String buildUnscopedContextSetter(String xpath,
			Class<?> targetClass, String valueName) {
		if (targetClass == null) {
			// don't know the type of target value
			return buildUnscopedContextSetter(xpath, (String) null, valueName);
		}

		if (targetClass.isPrimitive()) {
			return buildUnscopedContextSetter(xpath, (String) targetClass
					.getCanonicalName(), valueName);
		}

		if (targetClass == byte[].class) {
			return buildUnscopedContextSetter(xpath, "Bytes", valueName);
		}

		if (targetClass.isArray()) {
			return buildUnscopedContextSetter(xpath, (String) null, valueName);
		}

		if (targetClass == String.class) {
			return buildUnscopedContextSetter(xpath, "String", valueName);
		}

		if (targetClass == BigDecimal.class) {
			return buildUnscopedContextSetter(xpath, "BigDecimal", valueName);
		}

		if (targetClass == BigInteger.class) {
			return buildUnscopedContextSetter(xpath, "BigInteger", valueName);
		}

		if (targetClass == Date.class) {
			return buildUnscopedContextSetter(xpath, "Date", valueName);
		}

		if (targetClass == DataObject.class) {
			return buildUnscopedContextSetter(xpath, "DataObject", valueName);
		}

		// Any List implementation such as ArrayList maps to "List", but the String overload
		// ignores that type anyway.
		if (targetClass == List.class || List.class.isAssignableFrom(targetClass)) {
			return buildUnscopedContextSetter(xpath, "List", valueName);
		}
		return buildUnscopedContextSetter(xpath, (String) null, valueName);
	}

	/**
	 * 判断XPath路径是否包含作用域。
	 * 
	 * @param xpath
	 *            A xpath string
	 * @return <code>true</code> if scope exists else <code>false</code>
	 */
	public static boolean hasScope(String xpath) {
		if (xpath == null || xpath.length() < 1) {
			return false;
		}
		return xpath.indexOf(':') >= 0;
	}

	/**
	 * 对字符串进行转义，用于生成代码。对双引号进行转义。
	 * 
	 * @param s
	 *            A source string
	 * @return A destination string
	 */
	public static String escape(String s) {
		if (s == null) {
			return s;
		}
		StringBuilder ret = new StringBuilder(s.length());
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			char c = chars[i];
			// A backslash and the following character are copied unchanged, so an escaped quote is
			// not escaped twice.
			if (c == '\\') {
				ret.append(c);
				i++; // 取下一个字符
				// A trailing lone backslash has no following character and is copied alone.
				if (i < chars.length) {
					ret.append(chars[i]);
				}
			} else if (c == '"') {
				ret.append('\\').append(c);
			} else {
				ret.append(c);
			}
		}
		return ret.toString();
	}
}
