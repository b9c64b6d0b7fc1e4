/*
 * Stand-in for the hosting platform: the later name of com.allavan.sca.host.IServiceInvoker
 * (the engine's generated code uses both); every invoker is both.
 */
package com.peldelia.ext.sca.host;

public interface IServiceInvoker extends com.allavan.sca.host.IServiceInvoker {
}
