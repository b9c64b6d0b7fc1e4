/*
 * Stand-in for the hosting platform: a handler the engine keeps per activity for an asynchronous
 * call (the engine only stores and hands it back).
 */
package com.allavan.common.asyn;

public interface IAsynHandler {
}
