/*
 * Supplies the file suffix that marks page-flow resources.
 */
package com.peldelia.ext.engine.core.processor;

public class RequestType {
	
	public static String getPageFlowSuffix(){
		return ".flow";
	}
	
}
