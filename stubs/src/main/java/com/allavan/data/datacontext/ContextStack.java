/*
 * Stand-in for the hosting platform: the contexts (flow runtime contexts) running on one thread,
 * innermost last. While the stack is not empty it keeps one id for the whole chain of calls;
 * the id is dropped when the last context is popped.
 */
package com.allavan.data.datacontext;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ContextStack {

	private final List<Object> contexts = new ArrayList<Object>();

	private String uniqueID;

	public void push(Object context) {
		contexts.add(context);
	}

	/** Removes the innermost context; does nothing on an empty stack. */
	public void pop() {
		if (!contexts.isEmpty()) {
			contexts.remove(contexts.size() - 1);
		}
		if (contexts.isEmpty()) {
			uniqueID = null;
		}
	}

	/** Index 0 is the outermost context, size() - 1 the innermost. */
	public Object get(int index) {
		return contexts.get(index);
	}

	public int size() {
		return contexts.size();
	}

	public String getUniqueID() {
		if (uniqueID == null) {
			uniqueID = UUID.randomUUID().toString();
		}
		return uniqueID;
	}
}
