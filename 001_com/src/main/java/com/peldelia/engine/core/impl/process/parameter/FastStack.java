package com.peldelia.engine.core.impl.process.parameter;

import java.util.ArrayList;

/**
 * A stack of the xpaths met while reading a JSON document; peek gives null when it is empty.
 */
public class FastStack {

	private final ArrayList<String> items;

	public FastStack(int initialCapacity) {
		items = new ArrayList<String>(initialCapacity);
	}

	public void push(String item) {
		items.add(item);
	}

	public void pop() {
		// On an empty stack this throws IndexOutOfBoundsException; callers must not pop more than
		// they pushed.
		items.remove(items.size() - 1);
	}

	public String peek() {
		return items.isEmpty() ? null : items.get(items.size() - 1);
	}
}
