/*
 * Holds the string error codes that the logic-component classes pass as the first argument to
 * LogicComponentException; the private constructor keeps the class from being instantiated.
 */
package com.peldelia.ext.engine.component;

public class ExceptionConstant {

	private ExceptionConstant() {
		
	}

	public static String LogicComponentException_16101000 = "16101000"; 
	public static String LogicComponentException_16101001 = "16101001";
	
	public static String LogicComponentException_16101004 = "16101004"; 	
	public static String LogicComponentException_16101005 = "16101005"; 	
	public static String LogicComponentException_16101006 = "16101006"; 	
	public static String LogicComponentException_16101007 = "16101007"; 	
	public static String LogicComponentException_16101008 = "16101008"; 	
	public static String LogicComponentException_16101009 = "16101009"; 	
}
