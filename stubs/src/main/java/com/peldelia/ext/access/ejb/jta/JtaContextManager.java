/*
 * Stand-in for the hosting platform: remembers, per thread, whether the running call takes part
 * in a container (JTA) transaction. Generated code sets it around sub-process and service calls.
 */
package com.peldelia.ext.access.ejb.jta;

public class JtaContextManager {

	private static final ThreadLocal<JtaContextManager> CURRENT = ThreadLocal.withInitial(JtaContextManager::new);

	private boolean withinJta;

	public static JtaContextManager current() {
		return CURRENT.get();
	}

	public boolean isWithinJta() {
		return withinJta;
	}

	public void setWithinJta(boolean withinJta) {
		this.withinJta = withinJta;
	}
}
