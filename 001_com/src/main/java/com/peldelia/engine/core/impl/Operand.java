/*
 * Holds the description of one process operand or variable and resolves its Java class. Setters
 * fill the raw attributes first; initTypeJavaClass then turns typeName into a Class, rewrites
 * typeName to the resolved class's name and stores the class in typeJavaClass. The type field
 * selects the literal, query or expression kind. dataTypeCategory marks mime data, which is
 * carried as Object while the original name moves to mimeType.
 */
package com.peldelia.engine.core.impl;

import com.peldelia.emf.core.process.TOperand;
import com.peldelia.engine.core.exception.ClassBuildException;
import com.peldelia.engine.core.impl.build.types.LiteralType;
import com.peldelia.engine.core.impl.helper.ClassHelper;
import com.peldelia.ext.engine.core.ExceptionConstant;

import java.lang.reflect.Array;

public class Operand  {
		/**
		 * Category values for dataTypeCategory; of these, only MIME_TYPE is compared anywhere in
		 * this class.
		 */
		public static final String SDO_TYPE = "DataObject";
		public static final String Primitive_TYPE = "Primitive";
		public static final String JAVA_TYPE = "java";
		public static final String MIME_TYPE = "mime";
		

		/**
		 * Operand name
		 */
		private String name ;
		private String type;
		
		private String dataTypeCategory;

		private String typeName;
		
		private Class typeJavaClass;

		private String mimeType;
		
		private String dataObjectType;
		
		/******************************
		 * applied in Place of Variable
		 */
		private boolean array = false;
		private boolean passByValue = true;
		
		
		/******************************
		 * values for assign
		 */
		private String xpathValue;
		
		
		private TOperand tOperand;

		/**
		 * Returns a boolean indicating if this operand is a literal.
		 *
		 * @return a boolean indicating if this operand is a literal.
		 */
		public boolean isLiteral() {
			// Exact match against the type string; a null type makes isLiteral, isQuery and
			// isExpression all false.
			return "literal".equals(type);
		}

		/**
		 * Returns a boolean indicating if this operand is a query.
		 *
		 * @return a boolean indicating if this operand is a query.
		 */
		public boolean isQuery() {
			return "query".equals(type);
		}


		/**
		 * Returns a boolean indicating if this operand is an expression.
		 *
		 * @return a boolean indicating if this operand is an expression.
		 */
		public boolean isExpression() {
			return "expression".equals(type);
		}

		
		/**
		 * Returns whether the data type category is mime.
		 */		
		public boolean isMimeType(){			
			return MIME_TYPE.equals(dataTypeCategory);
		}
		

		public Class initTypeJavaClass() {
			// With no type name there is no class, so a previously resolved typeJavaClass is
			// cleared as well.
			if(typeName == null) {
				typeJavaClass = null;
				return null;
			}
			if(isMimeType()){
				// This return comes before the array step, so a mime operand resolves to Object
				// even when array is set.
				mimeType = typeName;
				typeName = "java.lang.Object";
				typeJavaClass = Object.class;
				return Object.class;
			}
			
			
			// Primitive names are tried first through LiteralType; only when that gives null is
			// the name loaded as a class.
			Class clazz = LiteralType.javaPrimitiveClass(typeName);
			
			if(clazz == null){
				try {
					clazz = ClassHelper.getClass(typeName);
				} catch (ClassNotFoundException e) {
					// retry with the generic arguments stripped
					int genericStart = typeName.indexOf('<');
					// For example, java.util.List<String> fails to load and java.util.List is
					// retried. A name without an angle bracket fails at once with
					// CLASSBUILD_16100001.
					if(genericStart == -1){
					throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100001, new Object[]{ typeName});
					}else{
							try {
								clazz = ClassHelper.getClass(typeName.substring(0, genericStart));
							} catch (ClassNotFoundException e1) {
								throw new ClassBuildException(ExceptionConstant.CLASSBUILD_16100001,  new Object[]{ typeName.substring(0, genericStart) });
							}
					}

				}
			}
			
			// Enums keep the binary name from getName, which uses $ for a nested enum where
			// getCanonicalName would use a dot. Every other type takes the canonical name, so a
			// stripped generic name stays without its arguments.
			if(Enum.class.isAssignableFrom(clazz)){
				typeName = clazz.getName();
			}else{
				typeName = clazz.getCanonicalName();
			}
			
			if(isArray()){
				// Builds the one-dimensional array class of the element type, e.g. int becomes
				// int[], while typeName keeps the element name.
				clazz = Array.newInstance(clazz, 0).getClass();
			}
			
			typeJavaClass = clazz;
			return clazz;
		}

		
		public boolean isArray() {
			return array;
		}



		public void setArray(boolean array) {
			this.array = array;
		}

		public String getDataObjectType() {
			return dataObjectType;
		}

		public void setDataObjectType(String dataObjectType) {
			this.dataObjectType = dataObjectType;
		}

		public String getDataTypeCategory() {
			return dataTypeCategory;
		}

		public void setDataTypeCategory(String dataTypeCategory) {
			this.dataTypeCategory = dataTypeCategory;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public TOperand getTOperand() {
			return tOperand;
		}

		public void setTOperand(TOperand operand) {
			tOperand = operand;
		}
		public String getType() {
			return type;
		}

		public void setType(String type) {
			this.type = type;
		}

		public String getXpathValue() {
			return xpathValue;
		}

		public void setXpathValue(String xpathValue) {
			this.xpathValue = xpathValue;
		}

		
		public String getTypeName() {
			return typeName;
		}

		public void setTypeName(String typeClassName) {
			this.typeName = typeClassName;
		}

		public boolean isPassByValue() {
			return passByValue;
		}

		public void setPassByValue(boolean passByValue) {
			this.passByValue = passByValue;
		}

		public Class getTypeJavaClass() {
			return typeJavaClass;
		}

		public void setTypeJavaClass(Class typeJavaClass) {
			this.typeJavaClass = typeJavaClass;
		}

		public String getMimeType() {
			return mimeType;
		}
}
