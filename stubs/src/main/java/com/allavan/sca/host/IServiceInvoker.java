/*
 * Stand-in for the hosting platform: calls an operation of a service by name. The result holds
 * one value per output of the operation.
 */
package com.allavan.sca.host;

public interface IServiceInvoker {

	Object invoke(String operation, Object[] args) throws Exception;
}
