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
 * Maps the scope prefix of an expression such as "r:page1/val" to the Java expression of the
 * context that holds it, for use in generated source.
 */
public class XPathType {
    /** MUO Scope name */
    public static final String MUO_SCOPE_NAME_;
    /**
     * The MUO scope has only the short key "m" in the scope map, so "m:" is accepted but no full
     * name is.
     */
    public static final String MUO_SCOPE = "m";
    /** Default scope */
    public static final String DEFAULT_SCOPE = "r";
    /** Default scope */
    public static final String DEFAULT_SCOPE_FULLNAME = "request";
    /** Flow scope */
    public static final String FLOW_SCOPE = "f";
    public static final String FLOW_SCOPE_FULLNAME = "flow";
    /** Session scope */
    public static final String SESSION_SCOPE = "s";
    public static final String SESSION_SCOPE_FULLNAME = "session";
    /** Application scope */
    public static final String APPLICATION_SCOPE = "a";
    public static final String APPLICATION_SCOPE_FULLNAME = "application";
    //上面的这些字符都是构建上下文的,例如__flowContextThread.get().get("abc")
    
    /** Context name for default scope */
    public static final String DEFAULT_SCOPE_NAME = "__context";
    /** Context name for flow scope */
    public static final String FLOW_SCOPE_NAME = "__flowContextThread.get()";
    /** Context name for session scope */
    public static final String SESSION_SCOPE_NAME = "sessionContext";
    /** Context name for application scope */
    public static final String APPLICATION_SCOPE_NAME;
    /** Context name container */
    private static Map<String, String> CONTEXT_SCOPE = new HashMap<String, String>();

    static {
    	//将作用域名字和对应的上下文相关联
        MUO_SCOPE_NAME_ = DataContextManager.class.getName() + ".current().getMUODataContext()";
        APPLICATION_SCOPE_NAME = DataContextManager.class.getName() + ".current().getApplicationCtx()";
        // Both short and full names map to the same context expression, so "s:x" and "session:x"
        // resolve identically.
        CONTEXT_SCOPE.put(MUO_SCOPE, MUO_SCOPE_NAME_);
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
     * Get scope from a xpath. For example, "r" is contained in "r:abcd.efg" <br>
     * S -> scope ':' xpath <br>
     * scope -> replace-with specified scope name <br>
     * ':' -> fixed delimiter <br>
     * xpath -> any character string <br>
     * <br>
     */
    public static String getScope(String xpath) {
        // An empty or null expression is rejected here, so getContextName,
        // buildScopedContextGetter and buildScopedContextSetter all throw on it too.
        if (xpath == null || xpath.length() < 1) {
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100027);
        }
        // Only the first ':' counts, so "f:a:b" has scope "f" and the rest "a:b" is kept whole by
        // unscope.
        int pos = xpath.indexOf(':');
        if (pos >= 0) {
            String contextScope = xpath.substring(0, pos);
            // An unknown prefix such as "x:abc" throws rather than falling back to the request
            // scope, but a leading ':' gives the empty prefix, which is not a key and also throws.
            if (CONTEXT_SCOPE.containsKey(contextScope)) {
                return contextScope;
            } else {
                throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100028,
                        new Object[] { contextScope });
            }
        }
        // No ':' means no scope; the caller then uses the default request context.
        return null;
    }

    public static String getContextName(String xpath) {
    	//获得上下文的作用域
        String scope = getScope(xpath);
        //获得上下文的名字
        String contextName = CONTEXT_SCOPE.get(scope);
        // Only reached for unscoped expressions, because a scoped one with an unknown prefix has
        // already thrown in getScope.
        if (contextName == null) {
            return getDefaultContextName();
        }
        return contextName;
    }

    /**
     * Get default context name.
     * 
     * @return name of default context
     */
    public static String getDefaultContextName() {
        return CONTEXT_SCOPE.get(DEFAULT_SCOPE);
    }

    /**
     * Remove scope from a xpath. <br>
     * 
     * @param xpath xpath with scope <br>
     * @return xpath without scope <br>
     */
    public static String unscope(String xpath) {
        if (xpath == null || xpath.length() < 1) {
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100029);
        }
        // Unlike getScope, the prefix is not checked here, so "x:abc" yields "abc".
        int pos = xpath.indexOf(':');
        if (pos >= 0) {
            return xpath.substring(pos + 1);
        }
        return xpath;
    }

    /**
     * Get root name from a xpath. <br>
     * 
     * @param xpath xpath <br>
     * @return first path segment without its array index if it has one, otherwise the xpath itself <br>
     */
    public static String unarray(String xpath) {
        String rawXPath = xpath;
        int index = xpath.indexOf('/');
        // A leading '/' is skipped so "/a[1]/b" is cut at the second slash, giving "/a[1]".
        if (index == 0) {
            index = xpath.indexOf('/', 1);
        }
        if (index > 0) {
            xpath = xpath.substring(0, index);
        }
        // Index at 0 is excluded, so "[1]" alone is left untouched; "a[2]/b" returns "a", while
        // "a/b" returns "a/b" itself, not "a".
        if (xpath.indexOf('[') > 0 && xpath.endsWith("]") && xpath.indexOf('/') < 0) {
            return xpath.substring(0, xpath.indexOf('['));
        }
        // When there is no array index the full original expression comes back, not the first
        // segment.
        return rawXPath;
    }

    /**
     * Same cut as unarray, but without an index it returns the first segment: "a/b" gives "a",
     * "/a/b" gives "/a".
     */
    public static String firstPath(String xpath) {
        int index = xpath.indexOf('/');
        if (index == 0) {
            index = xpath.indexOf('/', 1);
        }
        if (index > 0) {
            xpath = xpath.substring(0, index);
        }
        if (xpath.indexOf('[') > 0 && xpath.endsWith("]") && xpath.indexOf('/') < 0) {
            return xpath.substring(0, xpath.indexOf('['));
        }
        return xpath;
    }

    /** Build getter string for xpath in specified scope */
    public static String buildScopedContextGetter(String xpath) {
        return XPathType.buildScopedContextGetter(xpath, (String) null, false);
    }

    /** Build getter string for xpath in specified scope */
    public static String buildScopedContextGetter(String xpath, String className) {
        return XPathType.buildScopedContextGetter(xpath, className, false);
    }
    /** Build getter string for xpath in specified scope */
    public static String buildScopedContextGetter(String xpath, boolean passByValue) {
        return XPathType.buildScopedContextGetter(xpath, (String) null, passByValue);
    }
    /**
     * Build string for accessing xpath in situated scope. <br>
     * S -> scope ':' xpath <br>
     * scope -> replace-with specified scope name <br>
     * ':' -> fixed delimiter <br>
     * xpath -> any character string <br>
     * 
     * @param xpath : reference string to a xpath in special scope, for example, "r:page1/root/val"
     * @param javaTypeName : canonical java Class name string for xpath, for example, "java.lang.String"
     * @param passByValue : if copy value
     * @return string for accessing value <br>
     */
    public static String buildScopedContextGetter(String xpath, String javaTypeName, boolean passByValue) {
        String contextName = XPathType.getContextName(xpath);
        xpath = XPathType.unscope(xpath);
        if (javaTypeName == null || javaTypeName.length() < 1) {
            if (passByValue) {
                // The xpath is inserted between quotes unescaped, so a '"' or '\' in it breaks the
                // generated source.
                return DataCopier.class.getName() + ".copy(" + contextName + ".get(\"" + xpath
                        + "\"))";
            }
            return contextName + ".get(\"" + xpath + "\")";
        } else if (LiteralType.isJavaPrimitive(javaTypeName)) {
            // Primitive types use a typed getter named by LiteralType, so no cast is needed in the
            // generated code.
            return contextName + "." + LiteralType.getFunctionName(javaTypeName) + "(\"" + xpath
                    + "\")";
        } else {
            // Support for more types than just literals
            try {
                return OtherContextSupportedTypes.contextGetString(contextName, xpath,
                        javaTypeName, passByValue);
            } catch (Exception e) {
                // Any failure to build a typed getter stops the build rather than generating
                // code that always reads null.
                throw new IllegalArgumentException("Cannot build getter for type " + javaTypeName
                        + " at " + xpath, e);
            }
        }
    }

    /** Build getter string for xpath in specified scope */
    public static String buildScopedContextGetter(String xpath, Class requiredClass) {
        return buildScopedContextGetter(xpath, requiredClass, false);
    }
    /** Build getter string for xpath in specified scope */
    public static String buildScopedContextGetter(String xpath, Class requiredClass,
            boolean passByValue) {
        if (requiredClass == null) {
            return buildScopedContextGetter(xpath, passByValue);
        } else {
            // The canonical name is passed, so arrays arrive as e.g. "byte[]".
            return buildScopedContextGetter(xpath, requiredClass.getCanonicalName(), passByValue);
        }
    }

    /** Build setter string for xpath in specified scope */
    public static String buildScopedContextSetter(String xpath, Class clazz, String name) {
        String contextName = XPathType.getContextName(xpath);
        // The scoped xpath is still passed on below so the target context is kept
        String unscopedXPath = XPathType.unscope(xpath);
        if (clazz == null) {
            return contextName + ".set(\"" + unscopedXPath + "\"," + name+")";
        } else if (clazz.isPrimitive()) {
            return buildScopedContextSetter(xpath, clazz.getCanonicalName(), name);
        }
        // Here more types can be placed, followling return with specified java policy
        if (clazz == byte[].class) {
            return buildScopedContextSetter(xpath, "Bytes", name);
        } else if (clazz.isArray()) {
            return buildScopedContextSetter(xpath, (String)null, name);
        } else if (clazz == String.class) {
            return buildScopedContextSetter(xpath, "String", name);
        } else if (clazz == BigDecimal.class) {
            return buildScopedContextSetter(xpath, "BigDecimal", name);
        } else if (clazz == BigInteger.class) {
            return buildScopedContextSetter(xpath, "BigInteger", name);
        } else if (clazz == Date.class) {
            return buildScopedContextSetter(xpath, "Date", name);
        } else if (clazz == DataObject.class) {
            return buildScopedContextSetter(xpath, "DataObject", name);
        } else if (clazz == List.class) {
            return buildScopedContextSetter(xpath, "List", name);
        }
        // Hereto
        return buildScopedContextSetter(xpath, (String)null, name);
    }

    public static String buildScopedContextSetter(String xpath, String javaTypeName, String name) {
        if (javaTypeName == null || javaTypeName.length() < 1) {
            return getContextName(xpath) + ".set(\"" + unscope(xpath) + "\"," + name + ")";
        } else if (LiteralType.isJavaPrimitive(javaTypeName)) {
            // The setter name is built by capitalising the type, e.g. "int" gives
            // "setInt(\"a\",v)".
            return getContextName(xpath) + ".set" + Character.toUpperCase(javaTypeName.charAt(0))
                    + javaTypeName.substring(1) + "(\"" + unscope(xpath) + "\"," + name + ")";
        } else if (OtherContextSupportedTypes.isSupported(javaTypeName)) {
            // Other types not listed here, like Bytes, BigDecimal and so on
            javaTypeName = OtherContextSupportedTypes.getShortName(javaTypeName);
            return getContextName(xpath) + ".set" + Character.toUpperCase(javaTypeName.charAt(0))
                    + javaTypeName.substring(1) + "(\"" + unscope(xpath) + "\"," + name + ")";
        }
        return getContextName(xpath) + ".set(\"" + unscope(xpath) + "\"," + name + ")";
    }
    /**
     * Build string for accessing xpath without scope. <br>
     * S -> xpath <br>
     * xpath -> any character string without scope <br>
     */
    public static String buildUnscopedContextSetter(String xpath, String javaTypeName, String name) {
        // Any ':' makes this throw, so the context found below is always the default request
        // context.
        if (hasScope(xpath)) {
            throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100026,
                    new Object[] { xpath });
        }

        String contextName = getContextName(xpath);
        xpath = unscope(xpath);
        // The type name is ignored; every unscoped set is an untyped set call with a space after
        // the comma.
        return contextName + ".set(\"" + xpath + "\", " + name + ")";

    }
    public static String buildUnscopedContextSetter(String xpath, Class clazz, String name) {
        if (clazz == null) {
            return buildUnscopedContextSetter(xpath, (String)null, name);
        } else if (clazz.isPrimitive()) {
            return buildUnscopedContextSetter(xpath, clazz.getCanonicalName(), name);
        }
        // Here more types can be placed, followling return with specified java policy
        if (clazz == byte[].class) {
            return buildUnscopedContextSetter(xpath, "Bytes", name);
        } else if (clazz.isArray()) {
            return buildUnscopedContextSetter(xpath, (String)null, name);
        } else if (clazz == String.class) {
            return buildUnscopedContextSetter(xpath, "String", name);
        } else if (clazz == BigDecimal.class) {
            return buildUnscopedContextSetter(xpath, "BigDecimal", name);
        } else if (clazz == BigInteger.class) {
            return buildUnscopedContextSetter(xpath, "BigInteger", name);
        } else if (clazz == Date.class) {
            return buildUnscopedContextSetter(xpath, "Date", name);
        } else if (clazz == DataObject.class) {
            return buildUnscopedContextSetter(xpath, "DataObject", name);
        } else if (clazz == List.class || List.class.isAssignableFrom(clazz)) {
            return buildUnscopedContextSetter(xpath, "List", name);
        }
        // Hereto
        return buildUnscopedContextSetter(xpath, (String)null, name);
    }
    
    
    /**
     * Check if specified xpath has scope
     * @param xpath reference string to a xpath, for example, "r:page1/root/val"
     * @return flag if scoped xpath <br>
     */
    public static boolean hasScope(String xpath) {
        if (xpath == null || xpath.length() < 1) {
            return false;
        }
        // Only the presence of ':' is checked; the prefix is not validated.
        return xpath.indexOf(':') >= 0;
    }
}
