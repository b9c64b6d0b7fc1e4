/*
 * Holds one default reference's settings: the type that LogicCompoment.getDefaultReference
 * switches on, the value handed to the service lookup or the invoker factory, and the policy name,
 * which is read only for web service references.
 */
package com.peldelia.engine.component.impl;

public class ReferenceModel {
	private String referenceType;
	private String defaultValue;
	private String policyName;

	public ReferenceModel() {
	}

	/**
	 * This constructor leaves policyName null, so a web service reference built from it gets a
	 * null policy.
	 */
	public ReferenceModel(String referenceType, String defaultValue) {
		this.defaultValue = defaultValue;
		this.referenceType = referenceType;
	}
	
	public ReferenceModel(String referenceType, String defaultValue,String policyName) {
		this.defaultValue = defaultValue;
		this.referenceType = referenceType;
		this.policyName = policyName;
	}


	public String getReferenceType() {
		return referenceType;
	}

	public void setReferenceType(String referenceType) {
		this.referenceType = referenceType;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

  public String getPolicyName() {
    return policyName;
  }

  public void setPolicyName(String policyName) {
    this.policyName = policyName;
  }
	
	
}
