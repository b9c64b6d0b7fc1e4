/*
 * Holds the reference type names and setting keys used for component references. LogicCompoment
 * matches "Local" ignoring case, but "WebService" and "EOSEJB" must match exactly.
 */
package com.peldelia.engine.component.impl;

public class IConst {
	public static String DEFAULT_REFERENCE_TYPE_LOCAL = "Local";
	public static String DEFAULT_REFERENCE_TYPE_WEBSERVICE = "WebService";
	public static String DEFAULT_REFERENCE_TYPE_EOSEJB = "EOSEJB";

	public static String EOSCOMPONENTTYPE_REFERENCENAME = "referenceName";
	public static String EOSCOMPONENTTYPE_DEFAULTVALUE = "defaultValue";
	public static String EOSCOMPONENTTYPE_REFERENCETYPE = "referenceType";
	public static String EOSCOMPONENTTYPE_POLICYNAME = "policyName";
	public static String EOSCOMPONENTTYPE_SERVICE_REFERENCES = "serviceReferences";
	public static String EOSCOMPONENTTYPE_SERVICE_REFERENCE = "serviceReference";

}
