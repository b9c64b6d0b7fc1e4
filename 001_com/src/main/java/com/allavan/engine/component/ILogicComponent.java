package com.allavan.engine.component;

import com.allavan.engine.core.IVariable;

import java.util.Map;

/**
 * This class is the common interface of BizFlow and PageFlow.
 * 
 * 
 */

public interface ILogicComponent {

	/**
	 * Gets variable-array from the definition of method. This method is only
	 * used by WSDL
	 * 
	 * @param methodName
	 *            method-name
	 * @return Variable-Array of input parameters
	 */
	public IVariable[] getParameterTypes(String methodName);

	/**
	 * Gets variable-array from the definition of method. This method is only
	 * used by WSDL
	 * 
	 * @param methodName
	 *            method-name
	 * @return Variable-Array of output parameters
	 */
	public IVariable[] getReturnTypes(String methodName);

	/**
	 * Gets the definition of component.
	 * 
	 * @return Definition of component
	 */
	public ILogicComponentDefine getDefine();

	/**
	 * Gets all references of component.
	 * 
	 * @return a read-only map of all references.
	 */
	public Map<String, Object> getReferences();

	/**
	 * Gets all properties of component.
	 * 
	 * @return a read-only map of all properties.
	 */
	public Map<String, Object> getProperties();

	/**
	 * Gets reference by its name, local and remote references are all that by
	 * name.
	 * 
	 * @param name
	 *            the reference's name.
	 * @return the reference.
	 */
	public Object getReference(String name);

	/**
	 * Get local reference of given name.
	 * 
	 * @param name
	 *            reference name.
	 * @return reference object.
	 */
	public Object getLocalReference(String name);

	/**
	 * Get remote reference of given name.
	 * 
	 * @param name
	 *            reference name.
	 * @return reference object.
	 */
	public Object getRemoteReference(String name);

	/**
	 * Get default reference of given name.
	 * 
	 * @param name
	 *            reference name.
	 * @return reference object.
	 */
	public Object getDefaultReference(String name);

	/**
	 * Tells whether the default reference is a web service.
	 * 
	 * @return true if the default reference is a web service.
	 */
	public boolean isDefaultReferenceIsWebService();

	/**
	 * Changes reference of the given name.
	 * 
	 * @param name
	 *            the name of reference.
	 * @param reference
	 *            the new reference.
	 */
	public void setReference(String name, Object reference);

	/**
	 * Changes remote reference of the given name.
	 * 
	 * @param name
	 *            the name of remote reference.
	 * @param reference
	 *            the new remote reference.
	 */
	public void setRemoteReference(String name, Object reference);

	/**
	 * Gets property by its name.
	 * 
	 * @param name
	 *            the name of property.
	 * @return the property.
	 */
	public Object getProperty(String name);

	/**
	 * Changes property of the given name.
	 * 
	 * @param name
	 *            the name of property.
	 * @param property
	 *            the new property.
	 */
	public void setProperty(String name, Object property);

	/**
	 * @param methodName
	 *            method name to be invoked
	 * @param args
	 *            arguments of method call
	 * @return return value of method call
	 * @throws Throwable
	 *             During invoking this component, if any exception happened,
	 *             throws the exception.
	 */
	public Object[] invoke(String methodName, Object[] args) throws Throwable;

	/**
	 * This method can be invoked asynchronously within one SCA node or between
	 * SCA nodes.
	 * 
	 * @param methodName
	 *            method name to be invoked.
	 * @param args
	 *            arguments of method call.
	 * @param logicComponent
	 *            uri the asynchronous callback logic component. If
	 *            logicComponent = null, then, this asynchronous invoking needs
	 *            no callback, that is: Callback is not necessary.This
	 *            logicComponent uri is a key, it will be used to find the
	 *            callback during SCA nodes invoking.
	 * @return return value of method call or null, null means that the process
	 *         architecture can get no return value until the callback method
	 *         invoked.
	 * @throws Throwable
	 *             During invoking this component, if any exception happened,
	 *             throws the exception.
	 */
	public Object[] invoke(String methodName, Object[] args, String logicComponent) throws Throwable;
}
