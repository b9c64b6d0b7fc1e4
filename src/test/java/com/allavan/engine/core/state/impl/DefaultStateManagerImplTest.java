package com.allavan.engine.core.state.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.allavan.engine.core.state.IStateManager;

import org.junit.Test;

/**
 * The state manager keeps each state under a key of its own until it is removed.
 */
public class DefaultStateManagerImplTest {

	@Test
	public void aStateIsKeptUnderItsKeyUntilRemoved() {
		IStateManager states = new DefaultStateManagerImpl();
		String first = states.saveState("order 7");
		String second = states.saveState("order 8");
		// Each save must hand out a key of its own, so that removing the first state below can
		// leave the second one in place.
		assertNotEquals(first, second);
		assertEquals("order 7", states.loadState(first));
		// Removing gives back the state that was held, and after that the key loads nothing.
		assertEquals("order 7", states.removeState(first));
		assertNull(states.loadState(first));
		assertEquals("order 8", states.loadState(second));
	}
}
