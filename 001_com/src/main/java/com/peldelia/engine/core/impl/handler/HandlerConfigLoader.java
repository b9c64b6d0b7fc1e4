/*
 * Loads handler configuration and builds a HandlerManager; HandlerFactory calls only
 * buildHandlerManager.
 */
package com.peldelia.engine.core.impl.handler;

import com.allavan.system.exception.EOSException;

public interface HandlerConfigLoader {

    public void loadConfig() throws EOSException;

    public HandlerManager buildHandlerManager() throws EOSException;

}
