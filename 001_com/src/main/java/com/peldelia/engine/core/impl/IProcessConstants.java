package com.peldelia.engine.core.impl;

public interface IProcessConstants {
/**
 *start activity 
	 */
	String ACTIVITY_TYPE_START = "start";
	
	/**
	 * end activity
	 */
	String ACTIVITY_TYPE_END = "end";
	
	/**
	 * switch activity 
	 */
	String ACTIVITY_TYPE_SWITCH = "switch";
	
	/**
	 * assign activity
	 */
	String ACTIVITY_TYPE_ASSIGN = "assign";

	/**
	 * empty activity
	 */
	String ACTIVITY_TYPE_EMPTY = "empty";
	
	/**
	 * invoke service activity
	 */
	String ACTIVITY_TYPE_INVOKE = "invoke";
	
	/**
	 * snippet activity
	 */
	String ACTIVITY_TYPE_SNIPPET = "snippet";
	
	/**
	 * invoke5x activity
	 */
	String ACTIVITY_TYPE_INVOKE5X = "invoke5x";
	
	/**
	 * subprocess5x activity
	 */
	String ACTIVITY_TYPE_SUBPROCESS5X = "subprocess5x";
	
	/**
	 * foreachstart activity
	 */
	String ACTIVITY_TYPE_FOREACHSTART = "foreachstart";
	
	/**
	 * foreachend activity
	 */
	String ACTIVITY_TYPE_FOREACHEND = "foreachend";
	
	/**
	 * whilestart activity
	 */
	String ACTIVITY_TYPE_WHILESTART = "whilestart";
	
	/**
	 * whileend activity
	 */
	String ACTIVITY_TYPE_WHILEEND = "whileend";
	
	/**
	 * catchstart activity
	 */
	String ACTIVITY_TYPE_CATCHSTART = "catchstart";
	
	/**
	 * catchend activity
	 */
	String ACTIVITY_TYPE_CATCHEND = "catchend";
	
	/**
	 * throw activity
	 */
	String ACTIVITY_TYPE_THROW = "throw";
	
	/**
	 *subprocess activity
	 */
	String ACTIVITY_TYPE_SUBPROCESS = "subprocess";
	
	/**
	 * transaction start activity 
	 */
	String ACTIVITY_TYPE_TRANSACTIONBEGIN = "transactionbegin";
	/**
	 * transaction commit activity
	 */
	String ACTIVITY_TYPE_TRANSACTIONCOMMIT = "transactioncommit";
	
	/**
	 * transaction rollback activity
	 */
	String ACTIVITY_TYPE_TRANSACTIONROLLBACK = "transactionrollback";

	/**
	 * view activity
	 */
	String ACTIVITY_TYPE_VIEW = "view";
	
	/**
	 * refering to other pageflow
	 */
	String ACTIVITY_TYPE_SUBPAGEFLOW = "subpageflow";
	
	
	/**
	 * link types
	 */
	
	/** 
	 * transition link
	 */	
	String ATTRIBUTE_LINK_TYPE_TRANSACTION = "transition";
	
	/**
	 * break link
	 */
	String ATTRIBUTE_LINK_TYPE_BREAK        = "break";
	
	/**
	 * continue link
	 */
	String ATTRIBUTE_LINK_TYPE_CONTINUE     = "continue";

	/**
	 * exception link
	 */
	String ATTRIBUTE_LINK_TYPE_EXCEPTION    = "exception";
	
	/**
	 * represent navigation
	 */
	String ATTRIBUTE_LINK_TYPE_ACTION    = "action";

	/***************************************************************************
	 * operand attributes 
	 */
	
	
	/**
	 * operand type, literal
	 */
	String ATTRIBUTE_OPERAND_TYPE_LITERAL = "literal";
	
	/**
	 * operand type, variable
	 */
	String ATTRIBUTE_OPERAND_TYPE_QUERY = "query";
	
	/**
	 * operand type, expression
	 */
	String ATTRIBUTE_OPERAND_TYPE_EXPRESSION = "expression";
	
	/**
	 * variable passed by reference
	 */
	String ATTRIBUTE_VARIABLE_BYREFERENCE = "reference";
	
	/**
	 * variable passed by value
	 */
	String ATTRIBUTE_VARIABLE_BYVALUE = "value";
	
	/***********************
	 * transaction types
	 */
	
	 /**
	  * join the current transaction.
	  */
	 String ATTRIBUTE_TRANSACTIONTYPE_JONIN = "join";
	 
	 /**
	  * suspend the current transaction.
	  */
	 String ATTRIBUTE_TRANSACTIONTYPE_SUSPEND = "suspend";
	 
	 /**
	  * reserve.
	  */
	 String ATTRIBUTE_TRANSACTIONTYPE_NONE = "none";
	 
   /*****************************
	 * Attribute constants of pojo element 
	 */
	
	 /**
	  * Static Method
	  */
	 String ATTRIBUTE_POJO_METHODTYPE_STATIC = "static";
	 
	 /**
	  * Instance Method
	  */
	 String ATTRIBUTE_POJO_METHODTYPE_INSTANCE = "instance";
	 
	 /**
	  * using XPath
	  */
	 String ATTRIBUTE_POJO_METHODTYPE_XPATH = "xpath";

	 
	 /**
		 * if - (then-else) structure. Condition operator:
		 *      <code>==</code>,<code>></code>,<code>>=</code>,<code><</code>,<code><=</code>,<code><></code>
		 */
		String ATTRIBUTE_CONDITION_OPERATOR_E = "EQ";
		/**
		 * Comparison operator codes; the stored value is the short code, not the symbol shown
		 * above.
		 */
		String ATTRIBUTE_CONDITION_OPERATOR_LT = "LT";
		String ATTRIBUTE_CONDITION_OPERATOR_LE = "LE";
		String ATTRIBUTE_CONDITION_OPERATOR_GE = "GE";
		String ATTRIBUTE_CONDITION_OPERATOR_GT = "GT";
		String ATTRIBUTE_CONDITION_OPERATOR_NE = "NE";
	 
        /**
         * if - (then-else) structure. Condition operator:
         *      <code>==</code>,<code>!=</code>
         */
        String ATTRIBUTE_CONDITION_OPERATOR_OBJ_NE = "OBJNE";
        /**
         * Object comparison variants, kept separate from the value comparisons above.
         */
        String ATTRIBUTE_CONDITION_OPERATOR_OBJ_EQ = "OBJEQ";
        
	     /**
         * if - (then-else) structure. Condition operator:
         *      null checks
         */
        String ATTRIBUTE_CONDITION_OPERATOR_ISNULL = "ISNULL";
        /**
         * Null-check operators take no second operand.
         */
        String ATTRIBUTE_CONDITION_OPERATOR_NOTNULL = "NOTNULL";
        
        /**
         * Matches when the value is null or empty.
         */
        String ATTRIBUTE_CONDITION_OPERATOR_NULLOREMPTY = "NULLOREMPTY";
        
        String ATTRIBUTE_CONDITION_OPERATOR_NOTNULLANDEMPTY = "NOTNULLANDEMPTY";
        
        /**
         * History state location values; "client" and "server" match the save-copy values in the
         * pageflow interface, and "none" is the third option here.
         */
        String ATTRIBUTE_HISTORYSTATELOCATION_NONE = "none";
        
        String ATTRIBUTE_HISTORYSTATELOCATION_CLIENT = "client";
        
        String ATTRIBUTE_HISTORYSTATELOCATION_SERVER = "server";
        
        /**
         * Every implementor must supply this conversion from a string to an int; constants alone
         * do not satisfy the interface.
         */
        int convert(String jvr);
}
