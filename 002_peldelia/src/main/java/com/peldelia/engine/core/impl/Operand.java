/*
 * Holds one operand of a process activity: its name, how its value is given (literal, query or
 * expression), its type name and data category, array and pass-by-value flags, its xpath value and
 * the TOperand model element. initTypeJavaClass turns the type name into a Class, rewrites
 * typeName to that class's canonical name and caches the result in typeJavaClass. setArray must be
 * called before initTypeJavaClass for the array class to be produced.
 */
package com.peldelia.engine.core.impl;

import com.peldelia.emf.core.process.TOperand;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.lang.reflect.Array;

/**
 * class Operand
 * 
 * 
 */
public class Operand {
    public static final String SDO_TYPE = "DataObject";
    public static final String Primitive_TYPE = "Primitive";
    public static final String JAVA_TYPE = "java";
    /**
     * 变量名
     */
    private String name;
    /**
     * 参数类型：一般参数，工厂参数
     */
    private String type;
    /**
     * 数据类型的种类：Java变量、SDO变量
     */
    private String dataTypeCategory;
    /**
     * 数据类型的名称：字符串型、容器类型、POJO类型（一般为类名）、SDO类型（SDO类型的qName）
     */
    private String typeName;
    /**
     * 变量的Java对应的Class
     */
    private Class typeJavaClass;
    /**
     * 数据类型：数据类型的名称，SDO类型的qName，对应Java Class的类名
     */
    private String dataObjectType;
    /**
     * 变量类型：数组类型，非数组类型
     */
    private boolean array = false;
    /**
     * 参数传递方式：默认为值传递
     */
    private boolean passByValue = true;
    /**
     * 一般参数的值或者工厂参数的值
     */
    private String xpathValue;
    /**
     * Model element this operand was built from; it is only stored and returned here.
     */
    private TOperand tOperand;

    /**
     * The three type tests compare case-sensitively against fixed strings, so a null or
     * differently cased type makes all three false.
     */
    public boolean isLiteral() {
        return "literal".equals(type);
    }

    public boolean isQuery() {
        return "query".equals(type);
    }

    public boolean isExpression() {
        return "expression".equals(type);
    }

    /**
     * 根据类型名称解析出对应的Java Class，数组类型时返回数组Class
     * 
     * @return 解析出的Class
     */
    public Class initTypeJavaClass() {
        // A null type name clears the cached class and returns null rather than throwing.
        if (typeName == null) {
            this.typeJavaClass = null;
            return null;
        }
        // Primitive names such as "int" are tried first, since Class.forName cannot load a
        // primitive type by name.
        Class clazz = LiteralType.javaPrimitiveClass(typeName);
        if (clazz == null) {
            try {
                clazz = Class.forName(typeName);
            } catch (ClassNotFoundException e) {
                // Fallback for generic names: "java.util.List<String>" is retried as
                // "java.util.List". Without '<' the error reports the full name, and a failed
                // retry reports only the raw part.
                int op = typeName.indexOf('<');
                if (op == -1) {
                    throw new ClassBuildException(
                            ExceptionConstant.CLASSBUILD_16100001,
                            new Object[] { typeName });
                }
                try {
                    clazz = Class.forName(typeName.substring(0, op));
                } catch (ClassNotFoundException e1) {
                    throw new ClassBuildException(
                            ExceptionConstant.CLASSBUILD_16100001,
                            new Object[] { typeName.substring(0, op) });
                }
            }
        }
        // typeName becomes the canonical element name, so a generic name loses its type arguments
        // and, for arrays, keeps the element name rather than the array name.
        typeName = clazz.getCanonicalName();
        if (isArray()) {
            // A zero-length array instance supplies the array class, e.g. java.lang.String becomes
            // String[].class.
            clazz = Array.newInstance(clazz, 0).getClass();
        }
        this.typeJavaClass = clazz;
        return clazz;
    }

    public boolean isArray() {
        return array;
    }

    /**
     * @param array
     */
    public void setArray(boolean array) {
        this.array = array;
    }

    public String getDataObjectType() {
        return dataObjectType;
    }

    /**
     * @param dataObjectType
     */
    public void setDataObjectType(String dataObjectType) {
        this.dataObjectType = dataObjectType;
    }

    public String getDataTypeCategory() {
        return dataTypeCategory;
    }

    /**
     * @param dataTypeCategory
     */
    public void setDataTypeCategory(String dataTypeCategory) {
        this.dataTypeCategory = dataTypeCategory;
    }

    /**
     * @return name name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return tOperand tOperand
     */
    public TOperand getTOperand() {
        return tOperand;
    }

    /**
     * @param operand operand
     */
    public void setTOperand(TOperand operand) {
        tOperand = operand;
    }

    /**
     * @return type type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type type
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return xpathValue xpathValue
     */
    public String getXpathValue() {
        return xpathValue;
    }

    /**
     * @param xpathValue xpathValue
     */
    public void setXpathValue(String xpathValue) {
        this.xpathValue = xpathValue;
    }

    /**
     * @return typeName typeName
     */
    public String getTypeName() {
        return typeName;
    }

    /**
     * @param typeClassName typeClassName
     */
    public void setTypeName(String typeClassName) {
        this.typeName = typeClassName;
    }

    /**
     * @return passByValue passByValue
     */
    public boolean isPassByValue() {
        return passByValue;
    }

    /**
     * @param passByValue passByValue
     */
    public void setPassByValue(boolean passByValue) {
        this.passByValue = passByValue;
    }

    /**
     * @return typeJavaClass typeJavaClass
     */
    public Class getTypeJavaClass() {
        return typeJavaClass;
    }

    /**
     * @param typeJavaClass typeJavaClass
     */
    public void setTypeJavaClass(Class typeJavaClass) {
        // Sets the cached class directly, without updating typeName or the array flag.
        this.typeJavaClass = typeJavaClass;
    }

}
