package com.allavan.engine.core;

import com.peldelia.engine.core.impl.process.PageflowInstance;

/**
 * Told when a stateful page-flow instance ends by timeout or is destroyed by the user. Configured
 * by class name under Engine/Pageflow-InstanceListeners; needs a public no-argument constructor.
 */
public interface IPageflowInstanceListener {

	/**
	 * Gets the concrete PageflowInstance, so a listener can reach more than IPageflowInstance
	 * offers.
	 */
	public void instanceTimeout(PageflowInstance instance);

	public void instanceUserDestroy(PageflowInstance instance);
}
