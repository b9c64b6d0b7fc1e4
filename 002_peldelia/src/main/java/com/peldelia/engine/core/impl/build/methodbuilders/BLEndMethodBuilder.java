/*
 * Generates the Java statements that fill the __results array for an end activity. buildBody
 * writes one allocation sized to the end node's return list, then one assignment per return
 * operand, with the operand's id as the array slot. parseOperand builds each right-hand side from
 * the operand's kind and from whether its path names an input, a field or neither. The output
 * variable for an operand is found by position, so operand id n pairs with the n-th entry in the
 * iteration order of the class builder's output variables.
 */
package com.peldelia.engine.core.impl.build.methodbuilders;

import com.peldelia.emf.core.process.TActivity;
import com.peldelia.emf.core.process.TEnd;
import com.peldelia.emf.core.process.TOperand;
import com.peldelia.emf.core.process.TProcess;
import com.peldelia.emf.core.process.TReturns;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.Variable;
import com.peldelia.engine.core.impl.build.BLClassBuilder;
import com.peldelia.engine.core.impl.build.types.ExpressionType;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.build.types.XPathType;
import com.peldelia.engine.core.impl.helper.DataBuilder;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * 业务逻辑End节点构造器.
 */
public class BLEndMethodBuilder extends MethodBuilder {

    /*
     * (非Javadoc)
     * @see com.peldelia.engine.core.impl.build.methodbuilders.MethodBuilder#buildBody(com.peldelia.emf.core.process.TProcess, com.peldelia.emf.core.process.TActivity, java.util.Map, java.util.Map)
     */
    @Override
    String buildBody(TProcess process, TActivity activity, Map<String, Variable> inputs, Map<String, Variable> fields) {

        StringBuilder sb = new StringBuilder();
        // Activities other than TEnd, and ends with no returns or an empty return list, produce an
        // empty body.
        if (activity instanceof TEnd) {

            TEnd end = (TEnd) activity;
            TReturns returns = end.getReturns();
            if (returns != null) {
                @SuppressWarnings("unchecked")
                EList<TOperand> returnList = returns.getReturn();
                if (returnList != null) {
                    int size = returnList.size();
                    if (size > 0) {
                        // Two returns give "  __results = new Object[2];" followed by lines like "
                        // __results[0]=...;". The slot is the operand id, not the loop counter, so
                        // the array only holds ids from 0 to size-1.
                        sb.append("  __results = new Object[").append(size).append("];").append("\n");
                        for (int i = 0; i < size; i++) {
                            TOperand operand = returnList.get(i);
                            sb.append("  __results[" + operand.getId() + "]=");
                            String returnCode = parseOperand(operand, operand.getId(), inputs, fields);
                            sb.append(returnCode).append(";\n");
                        }
                    }
                }
            }
        }

        return sb.toString();
    }

    /**
     * 解析TOperand，返回文件组装语句。
     * 组装方式：
     * 
     * <pre>
     * 1).简单类型    literal组装方式
     *    简单类型是正确的，或不支持的? 假定简单类型正确，后通过普通转型处理
     *    自定义表达式 以()运算符方式组装。
     * 
     * 2).复杂变量类型 query组装方式
     *    query方式组装方式
     * </pre>
     */
    protected String parseOperand(TOperand operand, int index, Map<String, Variable> inputs, Map<String, Variable> fields) {

        // The operand's text (a literal, a path or an expression) is read as the first entry of
        // its mixed content.
        String valueOrXPath = (String) operand.getMixed().getValue(0);

        BLClassBuilder classBuilder = (BLClassBuilder) this.getClassBuilder();
        Variable variable = null;
        int i = 0;
        // With outputs a, b, c and index 1, the walk stops on b. An index past the end leaves the
        // last variable selected, and an empty map leaves variable null.
        Iterator<Variable> iterator = classBuilder.getOutputVariables().values().iterator();
        while (iterator.hasNext()) {

            variable = iterator.next();

            if (i == index) {
                break;
            }
            i++;
        }

        /**
         * json查询串
         * <operand type="query" id="0">/bo/userid</operand>
         */
        String type = operand.getType();

        // 基本数据类型
        if ("literal".equals(type)) {

            // A literal cannot fill an array-typed output, so this raises ClassBuildException;
            // otherwise LiteralType converts the literal to the variable's class.
            if (variable.isArray()) { // 原子类型数组不支持
                throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100000);
            }

            return LiteralType.toTypedStmt(valueOrXPath, variable.getTypeClass().getName());

        } else if (type == null || type.length() < 1 || "query".equals(type)) { // 缺省

            // A missing or empty type counts as query. The scope prefix is split from the bare
            // name, which is checked among inputs first and then fields, so an input wins over a
            // field with the same name.
            if (variable.isArray()) {
                // 默认不支持变量，xpath引用
                String xpath = XPathType.unscope(valueOrXPath);
                String xpathScope = XPathType.getScope(valueOrXPath);
                // 首先到输入中找对应的返回值Xpath表达式。
                if (inputs.containsKey(xpath)) {
                    // Scope "m" reads through a context getter even when the name matches an
                    // input; any other scope uses the input variable itself.
                    if (xpathScope != null && "m".equals(xpathScope)) { // 上下文中的xpath前缀变量

                        return XPathType.buildScopedContextGetter(valueOrXPath, variable.getTypeClass().getName(), false);
                    } else { // 自身变量
                        return xpath;
                    }
                }
                // 然后再到字段中找对应的返回值Xpath表达式。
                else if (fields.containsKey(xpath)) {
                    if (xpathScope != null && "m".equals(xpathScope)) { // 上下文中的xpath前缀变量
                        return XPathType.buildScopedContextGetter(valueOrXPath, variable.getTypeClass().getName(), false);
                    } else { // 自身变量
                        return "this." + xpath;
                    }
                } else {
                    // A name in neither map is read from __context, converted by
                    // DataBuilder.list2Array and cast to the element type's array, e.g.
                    // "(T[])...list2Array(__context.get("/bo/list"),T.class);".
                    return "(" + variable.getTypeName() + "[]" + ")" + DataBuilder.class.getName() + ".list2Array("
                            + "__context" + ".get(\"" + xpath + "\")," + variable.getTypeClass().getCanonicalName() + ".class" + ");";
                }

            } else { // 非数组类型
                String xpath = XPathType.unscope(valueOrXPath);
                String xpathScope = XPathType.getScope(valueOrXPath);
                // 首先到输入中找对应的返回值Xpath表达式。
                if (inputs.containsKey(xpath)) {
                    if (xpathScope != null && "m".equals(xpathScope)) { // 上下文中的xpath前缀变量

                        return XPathType.buildScopedContextGetter(valueOrXPath, variable.getTypeClass().getName(), false);
                    } else { // 自身变量
                        // ExpressionType wraps the input for the variable's class; when there is
                        // no class, the bare name is used as it is.
                        if (variable.getTypeClass() != null) {
                            return ExpressionType.toTypedStmt(xpath, variable.getTypeClass().getName(), false);
                        } else {
                            return xpath;
                        }
                    }
                }
                // 然后再到字段中找对应的返回值Xpath表达式。
                else if (fields.containsKey(xpath)) {
                    if (xpathScope != null && "m".equals(xpathScope)) { // 上下文中的xpath前缀变量
                        return XPathType.buildScopedContextGetter(valueOrXPath, variable.getTypeClass().getName(), false);
                    } else { // 自身变量
                        if (variable.getTypeClass() != null) {
                            return ExpressionType.toTypedStmt("this." + xpath, variable.getTypeClass().getName(), false);
                        } else {
                            return "this." + xpath;
                        }
                    }
                }
                // 结果类型表达式从context中取数据。
                else {
                    // A name in neither map falls back to a typed context getter for the full
                    // scoped path.
                    return XPathType.buildScopedContextGetter(valueOrXPath, variable.getTypeClass().getName(), false);
                }
            }
        }
        // 自定义表达式
        else {
            // Any other operand type is taken as a Java expression and put in parentheses, so it
            // binds as one term in the assignment.
            return "(" + valueOrXPath + ")";
        }
    }

}
